/*
 * Draws a fixed column of 28 labels (a word, then A to Z, then "#") and turns touches into a
 * chosen index. onTouchEvent sets choose, fires the listener and redraws. onDraw then paints the
 * chosen label red and the rest gray. Every constructed bar joins a static list that setVisible
 * walks, and detaching removes it from that list.
 */
package com.zentafen.android.ui.view.cityselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar beside the city list: touching a letter reports it and its index to the listener.
 * setVisible hides every bar while the list is filtered.
 */
public class AlphaView extends View {

	public interface OnAlphaChangedListener {
		void OnAlphaChanged(String s, int index);
	}

	private static final String[] ALPHAS = { "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private static final List<AlphaView> views = new ArrayList<AlphaView>();

	private OnAlphaChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index of the highlighted label, or -1 while nothing is touched.
	 */
	private int choose = -1;

	public AlphaView(Context context) {
		super(context);
		views.add(this);
	}

	public AlphaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		views.add(this);
	}

	public static void setVisible(boolean visible) {
		for (AlphaView view : views) {
			view.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	public void setOnAlphaChangedListener(OnAlphaChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each label gets an equal slice of the height. At 560 px a slice is 20 px and the text is
		// 12 px, and label i sits on a baseline 0.8 slice into its own slice, so the first is at
		// 16 px.
		float itemHeight = getHeight() / (float) ALPHAS.length;
		paint.setTextSize(itemHeight * 0.6f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < ALPHAS.length; i++) {
			paint.setColor(i == choose ? Color.RED : Color.GRAY);
			canvas.drawText(ALPHAS[i], getWidth() / 2f, itemHeight * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps the touch height to a slice. For example, y = 45 of 560 gives 45/560*28 = 2.25,
		// which is truncated to 2, "B".
		int index = (int) (event.getY() / getHeight() * ALPHAS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Touches past either end are ignored, and staying inside one slice fires the listener
			// only once.
			if (index >= 0 && index < ALPHAS.length && index != choose) {
				choose = index;
				if (listener != null) {
					listener.OnAlphaChanged(ALPHAS[index], index);
				}
				invalidate();
			}
			return true;
		// Up, cancel and any other action clear the highlight.
		default:
			choose = -1;
			invalidate();
			return true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		views.remove(this);
	}
}
