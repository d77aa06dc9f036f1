/*
 * Style and layout come from resources in the constructor, and a touch outside the dialog does not
 * dismiss it.
 */
package com.zentafen.android.utils;

import android.app.Dialog;
import android.content.Context;

import com.zentafen.android.R;

/**
 * 加载中对话框
 */
public class ZentafenDialog extends Dialog {

    public ZentafenDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.loading_dialog_common_a);
        setCanceledOnTouchOutside(false);
    }
}
