/*
 * Draws an array of strings as evenly spaced rows down the view and reports which row a finger is
 * over. drawText stores the array and triggers onDraw, which splits the height into equal slots,
 * centres each string in its slot and highlights the slot at index choose. dispatchTouchEvent maps
 * the touch's y to a slot index, updates choose, calls the listener when the index changes, and
 * clears the highlight on lift.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterListView extends View {

    /**
     * 回调方法
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the string of the slot just entered; called only when the index changes and is
         * in range.
         */
        public void onTouchingLetterChanged(String s);
    }

    /**
     * While null, touches still return true but choose never changes, so nothing is highlighted.
     */
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    /**
     * 选中偏移量
     */
    private int choose = -1;

    /**
     * 绘制Paint
     */
    private Paint paint = new Paint();

    /**
     * Zero or below makes onDraw fall back to a text size of 20 px.
     */
    private float textSize = -1;

    /**
     * Until a color is set, onDraw draws in black.
     */
    private int textColor = -1;
    /**
     * A separate flag is needed because -1 is itself a valid color int (opaque white), so
     * textColor alone cannot mark "unset".
     */
    private boolean textColorSet = false;

    /**
     * @param textSize  px
     * @param textColor color-int
     */
    public void setDrawParams(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
        // Takes effect on the next redraw; nothing here calls invalidate.
        this.textColorSet = true;
    }

    /**
     * 内容数组
     */
    private String[] letters;

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters != null && letters.length > 0) {
            int height = getHeight();
            int width = getWidth();
            // 由于View的高及宽都是定值，故可使用单位高度计算偏移量，这里使用float计算可以解决由于整型转换产生的误差
            float eachHeight = (float) (height * 1.0 / letters.length);
            // Example: height 520 with 26 strings gives 20 px per slot, slot i spanning i*20 to
            // (i+1)*20.
            for (int i = 0; i < letters.length; i++) {
                // 颜色设置
                if (textColorSet) {
                    paint.setColor(textColor);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // 字体大小设置
                if (textSize > 0) {
                    paint.setTextSize(textSize);
                } else {
                    paint.setTextSize(20);
                }
                // 加粗
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                // 抗锯齿
                paint.setAntiAlias(true);
                // 根据情况高亮选中的字符
                if (i == choose) {
                    // Overrides the chosen color for the selected slot only; paint.reset at the
                    // loop end keeps it from leaking into later slots.
                    paint.setColor(Color.parseColor("#3399ff"));
                    paint.setFakeBoldText(true);
                }
                // x:文字的向右偏移量、y:文字的向下偏移量
                // 下面这段是用来保证文字是水平居中显示的，位移量是理论宽度-实际宽度
                float xPos = width / 2 - paint.measureText(letters[i]) / 2;
                // Baseline example: slot 20 px, i = 0, ascent -15, descent 4 gives 10 + 9.5 - 4 =
                // 15.5, centring the glyph box in the slot.
                Paint.FontMetrics mFontMetrics = paint.getFontMetrics();
                // eachHeight的一半加上文字高度的一半再减去descent即为baseline的Y坐标
                float yPos = eachHeight * i + eachHeight / 2 + (mFontMetrics.descent - mFontMetrics.ascent) / 2 - mFontMetrics.descent;
                // 绘制文字
                canvas.drawText(letters[i], xPos, yPos, paint);
                // 清除本次的绘制参数
                paint.reset();
            }
        }
    }

    /**
     * 绘制内容
     *
     * @param letters 要绘制的内容数组
     */
    public void drawText(String[] letters) {
        this.letters = letters;
        // Requests a redraw so the new strings replace the old ones.
        this.invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Handles the whole gesture without calling super, returning true so later MOVE and UP
        // events keep arriving; with no strings it returns false.
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        if (letters == null) {
            return false;
        }
        // Example: y = 130 on a 520 px view with 26 strings gives 6.5, truncated to slot 6; a
        // finger dragged below the view gives an index past the end, which the range checks
        // ignore.
        int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 重置
                choose = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Comparing with oldChoose makes repeated events in one slot fire the listener
                // once.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {
                        String targetStr = letters[c];
                        listener.onTouchingLetterChanged(targetStr);
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 改变字母
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {
                        String targetStr = letters[c];
                        listener.onTouchingLetterChanged(targetStr);
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 字母变化监听器，设置此监听器可在字母变化时干事情。
     *
     * @param onTouchingLetterChangedListener 监听器
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

}
