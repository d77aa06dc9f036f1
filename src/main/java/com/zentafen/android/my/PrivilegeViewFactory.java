/*
 * Builds the privilege list's views in code: a one-pixel grey divider, or a clickable row.
 * createItem returns a builder holding the row and its third text. setExtra fills that text and
 * returns the builder for chaining, and build hands back the row.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The rows of the privilege page's list: a divider, or a row with title, subtitle and extra text.
 */
class PrivilegeViewFactory {

    /**
     * The row and its extra text are kept together so setExtra can fill the text after creation.
     */
    private final LinearLayout row;
    private final TextView extraText;

    private PrivilegeViewFactory(LinearLayout row, TextView extraText) {
        this.row = row;
        this.extraText = extraText;
    }

    static View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // Height 1 is in pixels, so the line stays one device pixel on every screen density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    static PrivilegeViewFactory createItem(Context context, String title, String subtitle, View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(context);
        // Padding values are raw pixels, not dp.
        row.setPadding(30, 30, 30, 30);
        row.setOnClickListener(listener);
        TextView extra = new TextView(context);
        // Each of the three texts gets weight 1 and width 0, so they split the row into equal
        // thirds; the order of adding sets children 0, 1 and 2.
        for (TextView text : new TextView[]{new TextView(context), new TextView(context), extra}) {
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((TextView) row.getChildAt(0)).setText(title);
        ((TextView) row.getChildAt(1)).setText(subtitle);
        // The constructor is private, so rows come only from this method.
        return new PrivilegeViewFactory(row, extra);
    }

    /**
     * Returns this so calls chain, e.g. createItem(...).setExtra("x").build().
     */
    PrivilegeViewFactory setExtra(String extra) {
        extraText.setText(extra);
        return this;
    }

    View build() {
        return row;
    }
}
