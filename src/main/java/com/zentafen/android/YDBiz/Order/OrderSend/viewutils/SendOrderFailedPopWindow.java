/*
 * A full-window popup offered when an order could not be sent, with cancel and book-again buttons.
 * Button clicks go to a PopClickBtn listener and then dismiss the popup. The constructor inflates
 * and wires the layout, and show attaches the popup centred on the activity's decor view.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;

public class SendOrderFailedPopWindow extends PopupWindow implements View.OnClickListener {
	private Activity mContext;

	public interface PopClickBtn {
		void onClickCancle();

		void onClickBookCar();

		void onClickCredit();
	}

	private PopClickBtn mClickPopBtn;
	Button btnBookAgain;
	Button btnCancel;


	public SendOrderFailedPopWindow(Activity context, PopClickBtn popClick, OrderInfo orderInfo, int cancelType) {
		this.mContext = context;
		this.mClickPopBtn = popClick;

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.send_order_fail_pop, null);
		// The popup covers the whole window.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(contentView);
		setOutsideTouchable(false);
		setFocusable(false);
		setBackgroundDrawable(new BitmapDrawable());

		initView(contentView);

		contentView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the release of the back key is reported, as a cancel. Returning false
				// leaves the event unconsumed, and the popup is not dismissed here.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (mClickPopBtn != null) {
						mClickPopBtn.onClickCancle();
					}
				}
				return false;
			}
		});
	}

	private void initView(View view) {
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnBookAgain = (Button) view.findViewById(R.id.btn_book_car);

		btnCancel.setOnClickListener(this);
		btnBookAgain.setOnClickListener(this);
	}

	public void show() {

		// Nothing is shown once the activity is finishing, and a second call while the popup is
		// already showing is ignored.
		if (mContext.isFinishing()) {
			return;
		}

		if (isShowing()) {
			return;
		}

		View parent = mContext.getWindow().getDecorView();
		if (!(this instanceof PopupWindow)){
			showAtLocation(parent, Gravity.CENTER, 0, 0);
		}else {
			VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		// Without a listener the click is ignored and the popup stays open.
		if (mClickPopBtn == null)
			return;

		switch (view.getId()) {
		case R.id.btn_cancel:
			mClickPopBtn.onClickCancle();
			break;
		case R.id.btn_book_car:
			mClickPopBtn.onClickBookCar();
			break;
		// Any other view id is treated as a cancel.
		default:
			mClickPopBtn.onClickCancle();
		}

		// Dismissal comes after the callback, so the listener runs while the popup is still
		// showing.
		dismiss();
	}
}
