/*
 * Lets a disabled layout still react to taps: while disabled, a press that starts on it and is
 * released inside its bounds shows a fixed toast.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zentafen.android.commonutils.UiUtils.YDToastUtils;

/**
 * Layout that, while disabled, still tracks taps and shows a toast when a press is released inside it.
 */
public class DisableReceiveRelativeLayout extends RelativeLayout {

	private Rect touchRect;
	private boolean touchDown = false;

	public DisableReceiveRelativeLayout(Context context) {
		super(context);
	}

	public DisableReceiveRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DisableReceiveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchDown = true;
				touchRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
			}

			if (event.getAction() == MotionEvent.ACTION_UP && touchDown) {
				// The rect is in parent coordinates but getX and getY are local, so left and top
				// are added back; left 100 plus x 30 tests 130.
				if (touchRect.contains(getLeft() + (int) event.getX(), getTop() + (int) event.getY())) {
					YDToastUtils.showToast(getContext(), "该车型不支持选司机");
				}
				touchDown = false;
			}
		}

		// A disabled view only receives the later ACTION_UP if this call consumed ACTION_DOWN,
		// which holds when the layout is clickable.
		return super.onTouchEvent(event);
	}

}
