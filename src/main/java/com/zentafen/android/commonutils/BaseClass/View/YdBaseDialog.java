/*
 * Dialog subclass that adds nothing. Both constructors pass straight to Dialog, the second with a
 * theme resource id.
 */
package com.zentafen.android.commonutils.BaseClass.View;

import android.app.Dialog;
import android.content.Context;

/**
 * 描述：Dialog 基类
 */
public class YdBaseDialog extends Dialog {

    public YdBaseDialog(Context context) {
        super(context);
    }

    public YdBaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
