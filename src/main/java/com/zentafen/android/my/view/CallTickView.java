/*
 * TextView styled as a small, right-aligned, single-line blue label that starts hidden; each
 * constructor stores the context and then applies that styling through initView.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class CallTickView extends TextView {
    private int tickCount = 0;

    public CallTickView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CallTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CallTickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private Context context;

    private void initView() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setTextColor(0xff1e82e6);
        setSingleLine(true);
        // Starts GONE, so a caller must make it visible before it can be seen or tapped.
        setVisibility(GONE);
    }


}
