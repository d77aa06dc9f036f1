/*
 * Shows a full-screen dialog whose tip view is placed directly below an anchor view, and closes it
 * on a tap anywhere on the mask. show(View) sets the content and window size, reads the anchor's
 * position and height, then calls Dialog.show. The anchor must therefore already be laid out when
 * it is passed in.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.mask;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zentafen.android.R;

/**
 * A full-screen mask that points at the car type pager once, to introduce the surprise car type.
 * Any tap closes it.
 */
public class SurpriseCarTypeTipsDialog extends Dialog {

    public SurpriseCarTypeTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(View anchor) {
        setContentView(R.layout.dialog_surprise_car_type_tips_home);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View tips = findViewById(R.id.ll_surprise_car_type_tips);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips.getLayoutParams();
        // The tip's top margin is the anchor's top within its window plus the anchor's height; for
        // example, an anchor at y 300 that is 120 high puts the tip at 420.
        params.topMargin = location[1] + anchor.getHeight();
        tips.setLayoutParams(params);
        findViewById(R.id.fl_surprise_car_type_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
