/*
 * Compound view showing an icon image with a caption and a red-point image, sized and filled from
 * XML attributes. The constructor reads caption, icon and icon size into fields first, then
 * initView inflates the children and applies those fields, so the reads must come before
 * inflation. Once a ToActivityListener is set, onTouchEvent takes over touches: it shows a pressed
 * background on press, clears it when the finger leaves the slop-widened bounds or the gesture is
 * cancelled, and calls onRelease only when the finger lifts inside them.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.R;

public class HomeQuickView extends RelativeLayout {

	private String name;
	private Context context;
	private Drawable iconDrawable;
	private ImageView iconView;
	private ImageView redPointView;
	private TextView nameView;

	/**
	 * Icon size in pixels read from XML; when the attribute is absent it falls back to 50 raw
	 * pixels, since getDimension does not scale its default.
	 */
	private float iconWidth;
	private float iconHeight;
	/**
	 * System touch slop for this screen density, used to widen the hit area so a small drift past
	 * the edge still counts as inside.
	 */
	private int touchSlop;
	
	private ToActivityListener listener;
	private RelativeLayout mainButton;
	private RelativeLayout iconLayout;

	/**
	 * Takes a View visibility constant such as VISIBLE or GONE; it does nothing if the red-point
	 * view was not found.
	 */
	public void setRedPointVisibile(int visibile) {
		if (redPointView != null) {
			redPointView.setVisibility(visibile);
		}
	}

	public HomeQuickView(Context context, AttributeSet set) {
		super(context, set);
		TypedArray ta = context.obtainStyledAttributes(set,
				R.styleable.home_quick_view);
		name = ta.getString(R.styleable.home_quick_view_name);
		iconDrawable = ta.getDrawable(R.styleable.home_quick_view_icon);
		iconWidth = ta.getDimension(R.styleable.home_quick_view_iconW,
				50.0F);
		iconHeight = ta.getDimension(R.styleable.home_quick_view_iconH,
				50.0F);
		// Recycled only after every attribute has been read, because the TypedArray must not be
		// used afterwards.
		ta.recycle();
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflating with this view as root attaches the layout's children to it and returns this
		// view, so v is this view.
		View v = inflate(context, R.layout.home_quick_view,
				this);
		mainButton = (RelativeLayout) v.findViewById(R.id.rl_main_button);
		iconLayout = (RelativeLayout) v.findViewById(R.id.rl_icon);
		nameView = (TextView) v.findViewById(R.id.name);
		iconView = (ImageView) v.findViewById(R.id.icon);
		redPointView = (ImageView) v.findViewById(R.id.red_point);
		nameView.setText(name);

		iconView.setImageDrawable(iconDrawable);
		ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
		// The cast truncates fractional pixels, so 50.7 becomes 50.
		layoutParams.width = (int) iconWidth;
		layoutParams.height = (int) iconHeight;
		iconView.setLayoutParams(layoutParams);
	}

	/**
	 * Attaches to the icon view rather than this view; a null listener is ignored instead of
	 * clearing one already set.
	 */
	public void setToucheListener(OnTouchListener listener) {
		if (listener != null) {
			iconView.setOnTouchListener(listener);
		}
	}

	public void setIcon(int redID) {
		ImageLoader.getInstance().displayImage("drawable://" + redID, iconView);
	}
	
	public void setIconBitmap(Bitmap bitmap) {
		iconView.setImageBitmap(bitmap);
	}

	public void setText(String name) {
		nameView.setText(name);
	}

	public void setTextColor(int color) {
		nameView.setTextColor(color);
	}

	public ImageView getIcon() {
		return iconView;
	}

	@Override
	public boolean callOnClick() {
		return super.callOnClick();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no ToActivityListener the normal RelativeLayout touch handling runs and none of the
		// pressed-state logic applies.
		if (listener == null) {
	        return super.onTouchEvent(event);
		}

		final int action = event.getAction();
		// The cases are the MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel.
		switch (action) {
        case 0:
        	iconLayout.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.mainactivity_button_pressed));
            break;

        case 1:
        	iconLayout.setBackgroundDrawable(null);
        	// getX and getY are relative to this view, so only its width and height matter; with a
        	// width of 100 and slop 16, x from -16 up to just under 116 counts as inside.
        	if (listener != null && isInsideView(event.getX(), event.getY(), this.touchSlop, getRight(), getLeft(), getBottom(), getTop())) {
        		listener.onRelease();
			}
            
            break;

        case 3:
        	iconLayout.setBackgroundDrawable(null);
            break;

        case 2:
        	int right = getRight();
        	int left = getLeft();
        	int bottom = getBottom();
        	int top = getTop();
        	// Leaving the bounds only clears the pressed background; if the finger then lifts
        	// outside, the up case also skips onRelease.
        	if (!isInsideView(event.getX(), event.getY(), this.touchSlop, right, left, bottom, top)) {
	        	iconLayout.setBackgroundDrawable(null);
				
			}
            break;
		}
		// Consuming every event, down included, keeps the later move, up and cancel events coming
		// to this view.
		return true;
	}
	
	public interface ToActivityListener {
		public void onRelease();
	}

	public void setToActivityListener(ToActivityListener listener) {
		this.listener = listener;
	}
	
	// Whether the point lies within the view's bounds, widened by the touch slop.
	private boolean isInsideView(float x, float y, float slop, float right, float left, float bottom, float top)
	  {
	    return (x >= -slop) && (y >= -slop) && (x < right - left + slop) && (y < bottom - top + slop);
	  }
}
