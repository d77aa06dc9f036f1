/*
 * A TextView whose setMText centres text that fits on one line and left-aligns wrapped text,
 * keeping it vertically centred.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字一行时居中，多行时左对齐。
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMText(String text) {
        setText(text);
        // The line count is only reliable once the new text has been laid out, so the gravity is
        // chosen in a posted runnable rather than straight after setText.
        post(new Runnable() {
            @Override
            public void run() {
                setGravity(getLineCount() > 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            }
        });
    }
}
