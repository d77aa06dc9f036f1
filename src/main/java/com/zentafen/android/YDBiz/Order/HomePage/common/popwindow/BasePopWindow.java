/*
 * Shows the popup at the bottom of its host activity's decor view with zero offsets, through
 * VdsAgent.showAtLocation. It does nothing if that activity is finishing or the popup is already
 * showing, and subclasses set mActivity before show() runs.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;

public class BasePopWindow extends PopupWindow {
    public Activity mActivity;

    public boolean isActivityFinishing() {
        boolean bool = false;
        // A null mActivity fails the instanceof test, so it counts as not finishing.
        if (mActivity instanceof Activity) {
            bool = mActivity.isFinishing();
        }
        return bool;
    }

    public void show() {
        if(isActivityFinishing()||isShowing()){
            return;
        }
        View rootView = mActivity.getWindow().getDecorView();
        if (!(this instanceof PopupWindow)) {
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.BOTTOM, 0, 0);
        }
    }
}
