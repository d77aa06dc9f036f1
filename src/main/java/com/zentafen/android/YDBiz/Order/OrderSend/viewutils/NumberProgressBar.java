/*
 * Draws a horizontal bar whose filled part is currentProgress out of maxProgress of the width left
 * over after the "Ns" label. The label is drawn where the fill ends, and the grey rest follows it.
 * The setters clamp and invalidate, and onDraw works everything out again from the current size,
 * so no layout values are kept between draws.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown bar of the driver list: the reached part shrinks as the seconds left go down, and the
 * seconds left are written at its end.
 */
public class NumberProgressBar extends View {

    private int maxProgress = 100;
    private int currentProgress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.parseColor("#FF6A3B"));
        unreachedPaint.setColor(Color.parseColor("#E5E5E5"));
        textPaint.setColor(Color.parseColor("#FF6A3B"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentProgress(int progress) {
        // Clamps into 0..maxProgress: with a max of 60, 75 becomes 60 and -3 becomes 0.
        currentProgress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setMaxAndCurrentProgress(int max, int progress) {
        // A max of 0 or less becomes 1, so onDraw never divides by zero; the max is set first so
        // the clamp below uses the new value.
        maxProgress = max > 0 ? max : 1;
        setCurrentProgress(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the label: 12sp at a scaledDensity of 2 is 24px, giving 36px plus
        // padding, and resolveSize lets an exact or smaller parent spec win.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = currentProgress + "s";
        float textWidth = textPaint.measureText(text);
        // The label width is taken off so the label fits between the fill and the rest.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        // Worked example: width 300, no padding, a 20px label and progress 30 of 60 give a
        // barWidth of 280 and a reachedEnd of 140; the label covers 140 to 160 and the grey part
        // 160 to 300.
        float reachedEnd = getPaddingLeft() + barWidth * currentProgress / maxProgress;
        float centerY = getHeight() / 2f;
        float barHeight = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        canvas.drawRect(reachedEnd + textWidth, centerY - barHeight / 2, getWidth() - getPaddingRight(),
                centerY + barHeight / 2, unreachedPaint);
        // Moving the baseline by half of ascent plus descent centres the label vertically on
        // centerY.
        canvas.drawText(text, reachedEnd, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
