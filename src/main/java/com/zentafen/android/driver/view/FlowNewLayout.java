package com.zentafen.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zentafen.android.view.FlowLayout;

/**
 * The driver pages' label layout: two rows of labels, or all of them; with more set every row
 * shows either way.
 */
public class FlowNewLayout extends FlowLayout {

    public static class LayoutConfig {
        private boolean more;

        public LayoutConfig setMore(boolean more) {
            this.more = more;
            return this;
        }
    }

    private final LayoutConfig config = new LayoutConfig();
    private int maxRows = 2;

    public FlowNewLayout(Context context) {
        super(context);
    }

    public FlowNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutConfig setDoubleLine() {
        maxRows = 2;
        return config;
    }

    public LayoutConfig setAllLine() {
        maxRows = 0;
        return config;
    }

    @Override
    protected int getMaxRows() {
        return config.more ? 0 : maxRows;
    }
}
