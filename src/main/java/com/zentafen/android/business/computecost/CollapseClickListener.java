package com.zentafen.android.business.computecost;

import android.view.View;

import com.zentafen.android.R;

/**
 * A tap on the collapsed row: shows or hides the expanded child, turns the arrow and tells the
 * layout's action listener.
 */
public class CollapseClickListener implements View.OnClickListener {

    private final ExpandableLayout layout;

    public CollapseClickListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        boolean expand = !layout.getIsExpand();
        layout.setIsExpand(expand);
        layout.findViewById(R.id.expand_value).setVisibility(expand ? View.VISIBLE : View.GONE);
        View icon = layout.findViewById(R.id.icon_value);
        if (icon != null) {
            icon.setRotation(expand ? 180f : 0f);
        }
        if (layout.listener != null) {
            layout.listener.onClick(v);
        }
    }
}
