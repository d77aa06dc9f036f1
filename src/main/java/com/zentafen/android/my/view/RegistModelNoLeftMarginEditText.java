/*
 * Same phone-number input as its parent, inflated from a different layout; the override takes
 * effect because the parent's constructor asks getLayoutResId which layout to use.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zentafen.android.my.R;

public class RegistModelNoLeftMarginEditText extends RegistModelEditText {
    public RegistModelNoLeftMarginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_login_model_no_margeleft_edittext;
    }
}
