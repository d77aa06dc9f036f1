package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class ToastDialog {
	View mNextView;
	final Context mContext;
	private Toast mToast;
	private boolean mCancel = true;
	private Handler mHandler;
	private final Runnable mReshow = new Runnable() {

		@Override
		public void run() {
			showUntilCancel();
		}
	};
	
	/**
	 * -1 is distinct from the platform duration values and means show until cancel() is called.
	 */
	public final static int LENGTH_MAX = -1;

	/**
	 * Construct an empty Toast wrapper. Use {@link #makeText} to build one
	 * with content.
	 * 
	 * @param context
	 *            The context to use. Usually your {@link android.app.Activity}
	 *            object.
	 */
	public ToastDialog(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
		// The single-argument constructor creates its Handler on the calling thread, so that
		// thread needs a Looper.
		mToast = new Toast(mContext);
	}

	public ToastDialog(Context context) {
		this(context, new Handler());
	}

	/**
	 * Close the view if it's showing, or don't show it if it isn't showing yet.
	 * You do not normally have to call this. Normally view will disappear on
	 * its own after the appropriate duration.
	 */
	public void cancel() {
		mToast.cancel();
		// Stops the re-show loop.
		mCancel = true;
		mHandler.removeCallbacks(mReshow);
	}

	/**
	 * Return the view.
	 */
	public View getView() {
		return mNextView;
	}

	/**
	 * Make a standard toast that just contains a text view.
	 * 
	 * @param context
	 *            The context to use. Usually your {@link android.app.Activity}
	 *            object.
	 * @param text
	 *            The text to show. Can be formatted text.
	 * 
	 */
	public static ToastDialog makeText(Context context, CharSequence text) {
		ToastDialog result = new ToastDialog(context);

		// Placed at the top center, 150dp down from the top.
		result.mToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, UIUtils.dip2px(context, 150));

		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.toast_layout_no_location, null);
		TextView tv = (TextView) v.findViewById(R.id.message);
		tv.setText(text);

		result.mNextView = v;
		result.mToast.setView(v);
		return result;
	}

	/**
	 * Whether the toast is kept showing until cancelled.
	 */
	public boolean isShowing(){
		return !mCancel;
	}
	
	/**
	 * Show the view for the specified duration; {@link #LENGTH_MAX} keeps it
	 * showing until {@link #cancel} is called.
	 */
	public void show(int duration) {
		if(duration != LENGTH_MAX){
			mToast.setDuration(duration);
			if(mToast instanceof Toast)
				VdsAgent.showToast(mToast);
			else
				mToast.show();
		}else if(mCancel){
			mToast.setDuration(Toast.LENGTH_LONG);
			mCancel = false;
			showUntilCancel();
		}
	}
	
	/**
	 * Re-shows the toast every 3000 ms until cancel() sets mCancel.
	 */
	private void showUntilCancel(){
		if(mCancel)
			return;
		if(mToast instanceof Toast)
			VdsAgent.showToast(mToast);
		else
			mToast.show();
		mHandler.postDelayed(mReshow, 3000);
	}

}
