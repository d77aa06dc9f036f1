/*
 * TextView styled as a small grey, right-aligned, single-line label, with the same 5dp left and
 * 10dp bottom padding as the code field beside it in MaterialLoginLayout.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zentafen.android.commonutils.Utils.UiUtils.DimensionUtils;

public class TextViewTimer extends TextView {

    private Context context;

    public TextViewTimer(Context context) {
        super(context);
        // context must be set before initView, which passes it to dpToPx for the padding.
        this.context = context;
        initView();
    }

    public TextViewTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TextViewTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setTextColor(0xffc8c8c8);
        setSingleLine(true);
        // Left 5dp and bottom 10dp, converted to pixels for this device.
        setPadding(DimensionUtils.dpToPx(context, 5f), 0, 0, DimensionUtils.dpToPx(context, 10f));
    }
}
