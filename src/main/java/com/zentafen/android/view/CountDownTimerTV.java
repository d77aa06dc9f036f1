package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is empty after every constructor.
 */
public class CountDownTimerTV
        extends TextView {
    private OnCountDownListener countDownListener;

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

    private void resetText() {
        setText("");
    }

    /**
     * Only stores the listener. OnCountDownListener declares no methods.
     */
    public void setOnCountDownListener(OnCountDownListener listener) {
        this.countDownListener = listener;
    }

    public static abstract interface OnCountDownListener
    {
    }
}
