/*
 * Draws a vertical strip of index letters and reports which letter a finger is over. setLetters
 * stores the strings and requests a redraw, and onDraw splits the height into equal slots with one
 * centred letter in each. dispatchTouchEvent maps the touch y to a slot, tells the listener when
 * the slot changes, and keeps that slot in choose so the next draw highlights it.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义字母列表控件
 * 
 */
public class LetterListView extends View {
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	private String[] letters;
	/**
	 * Index of the highlighted letter, or -1 for none; lifting the finger sets it back to -1.
	 */
	private int choose = -1;
	private Paint paint = new Paint();
	private boolean showBkg = false;
	private float textSize = -1;
	/**
	 * Until a color is set, onDraw draws in black.
	 */
	private int textColor = -1;
	private boolean textColorSet = false;

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LetterListView(Context context) {
		super(context);
	}

	/**
	 * Takes effect only on the next redraw, because no invalidate is requested here.
	 */
	public void setTextSizeAndColor(float textSize, int textColor) {
		this.textSize = textSize;
		this.textColor = textColor;
		this.textColorSet = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters != null && letters.length > 0) {
			if (showBkg) {
			}
			int height = getHeight();
			int width = getWidth();
			// Each letter gets an equal slot, e.g. a 520 px tall view with 26 letters gives 20 px
			// slots.
			float singleHeight = (float) (height * 1.0 / letters.length);
			for (int i = 0; i < letters.length; i++) {

				// 设置文本字体颜色
				if (textColorSet) {
					paint.setColor(textColor);
				} else {
					paint.setColor(Color.BLACK);
				}

				// 设置文本字体大小
				if (textSize > 0) {
					paint.setTextSize(textSize);
				} else {
					paint.setTextSize(20);
				}
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setAntiAlias(true);
				if (i == choose)
				{
					paint.setColor(Color.parseColor("#3399ff"));
					paint.setFakeBoldText(true);
				}
				float x = width / 2 - paint.measureText(letters[i]) / 2;
				Paint.FontMetrics fontMetrics = paint.getFontMetrics();
				// Puts the glyph's vertical middle on the slot centre: slot 2 of 20 px has its
				// centre at 50, and with ascent -15 and descent 5 the baseline is 50 + 10 - 5 =
				// 55.
				float y = singleHeight * i + singleHeight / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
				canvas.drawText(letters[i], x, y, paint);
				// The reset stops the highlight colour and fake bold from reaching the next
				// letter, which is why every setting is applied again on each pass.
				paint.reset();
			}
		}
	}

	public void setLetters(String[] letters) {
		this.letters = letters;
		invalidate();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = choose;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		boolean handled = false;
		if  (letters != null)
		{
			// Gives the slot under the finger, e.g. y 130 on a 520 px view with 26 letters gives
			// 6.5, cut to 6. The cast truncates toward zero, so a small negative y also gives 0,
			// and a y past the bottom gives an index that the range checks skip.
			final int c = (int) (y / getHeight() * letters.length);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				showBkg = true;
				// With no listener set, choose is never updated, so no letter is highlighted.
				if (oldChoose != c && listener != null) {
					if (c >= 0 &&  c < letters.length) {
						listener.onTouchingLetterChanged(letters[c]);
						choose = c;
						invalidate();
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (oldChoose != c && listener != null) {
					if (c >= 0 &&  c < letters.length) {
						listener.onTouchingLetterChanged(letters[c]);
						choose = c;
						invalidate();
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				showBkg = false;
				choose = -1;
				invalidate();
				break;
			}
			handled = true;
		}
		
		// Returns false when no letters are set, so the view does not take the gesture.
		return handled;
	}

	/**
	 * The dispatchTouchEvent above never calls the superclass, so this view's own dispatch does
	 * not reach this method.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

}
