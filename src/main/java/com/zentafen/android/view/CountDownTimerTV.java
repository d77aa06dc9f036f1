/*
 * TextView that starts empty and stores a countdown listener and a paused flag. pause() sets the
 * flag but leaves the text as it is.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTimerTV
        extends TextView {
    private OnCountDownListener countDownListener;
    private boolean paused;

    public CountDownTimerTV(Context context) {
        super(context);
        resetText();
    }

    public CountDownTimerTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetText();
    }

    public CountDownTimerTV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetText();
    }

    /**
     * Called after super in every constructor, so any text set in XML is replaced by an empty
     * string.
     */
    private void resetText() {
        setText("");
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.countDownListener = listener;
    }

    /**
     * Marks the count as stopped; the text keeps its last value.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Marker interface with no methods.
     */
    public static abstract interface OnCountDownListener
    {
    }
}
