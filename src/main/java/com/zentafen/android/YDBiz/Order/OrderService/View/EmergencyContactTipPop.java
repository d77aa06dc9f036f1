/*
 * Shows a full-screen tip about emergency contacts, anchored to the bottom of the activity's decor
 * view. The single button records in shared preferences that the tip has been shown, then closes
 * the popup. A tap outside the popup closes it without saving that flag.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;

public class EmergencyContactTipPop extends PopupWindow implements View.OnClickListener {
    /**
     * show casts this to Activity, so callers must pass an Activity, not another kind of Context.
     */
    private Context context;
    private Button btn_use_this_way;

    public EmergencyContactTipPop(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emergency_contact_popup, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        this.setAnimationStyle(R.style.MoreViewPopAnimation);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        initView(view);
    }

    private void initView(View view) {
        btn_use_this_way = (Button) view.findViewById(R.id.btn_use_this_way);
        btn_use_this_way.setOnClickListener(this);
    }

    public void show() {
        // A finishing activity is skipped so the window is never attached to a window that is
        // being torn down.
        if (!((Activity) context).isFinishing()) {
            // Any exception thrown while attaching the window is printed and swallowed, so the tip
            // simply does not appear.
            try {
                View decorView = ((Activity) context).getWindow().getDecorView();
                showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use_this_way:
                // The flag is set only from this button, so closing the popup by an outside tap or
                // the back key leaves it unset.
                YDSharePreference.getInstance().setIsEmergencyContactPopShown(true);
                dismiss();
                break;
        }
    }
}
