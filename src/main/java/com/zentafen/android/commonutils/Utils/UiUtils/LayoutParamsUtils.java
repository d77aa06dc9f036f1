/*
 * Factory methods for layout params in code-built layouts. Each method creates a new params object
 * of the matching type, then applies margins, a RelativeLayout rule, LinearLayout gravity or
 * weight as its arguments ask.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 代码布局用的 LayoutParams 构造
 */
public class LayoutParamsUtils {

    public static ViewGroup.MarginLayoutParams create(int width, int height) {
        return new ViewGroup.MarginLayoutParams(width, height);
    }

    /**
     * Margins are in pixels, in left, top, right, bottom order, like setMargins.
     */
    public static ViewGroup.MarginLayoutParams create(int width, int height, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.setMargins(left, top, right, bottom);
        return lp;
    }

    /**
     * RelativeLayout params with margins and one rule such as RelativeLayout.CENTER_HORIZONTAL.
     */
    public static RelativeLayout.LayoutParams create(int width, int height, int left, int top, int right, int bottom, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.setMargins(left, top, right, bottom);
        // addRule(int) adds a rule with no anchor view, so only parent-relative verbs such as
        // CENTER_HORIZONTAL or ALIGN_PARENT_TOP fit here.
        lp.addRule(rule);
        return lp;
    }

    /**
     * gravity places the child within its slot of a LinearLayout, not its own content.
     */
    public static LinearLayout.LayoutParams createWithGravity(int width, int height, int gravity) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.gravity = gravity;
        return lp;
    }

    public static LinearLayout.LayoutParams createWithGravity(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // Builds on the gravity-only overload, then adds the margins.
        LinearLayout.LayoutParams lp = createWithGravity(width, height, gravity);
        lp.setMargins(left, top, right, bottom);
        return lp;
    }

    /**
     * The int weight is widened to the float weight parameter of the LinearLayout.LayoutParams
     * constructor.
     */
    public static LinearLayout.LayoutParams createWeighted(int width, int height, int weight) {
        return new LinearLayout.LayoutParams(width, height, weight);
    }
}
