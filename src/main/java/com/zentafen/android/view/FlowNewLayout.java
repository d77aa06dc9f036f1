package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout that shows two rows of labels unless its config allows more.
 */
public class FlowNewLayout extends FlowLayout {

    /**
     * With more set, all rows are shown; otherwise the first two.
     */
    public static class LayoutConfig {
        private boolean more;

        public LayoutConfig setMore(boolean more) {
            this.more = more;
            return this;
        }
    }

    private final LayoutConfig config = new LayoutConfig();

    public FlowNewLayout(Context context) {
        super(context);
    }

    public FlowNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutConfig getLayoutConfig() {
        return config;
    }

    @Override
    protected int getMaxRows() {
        return config.more ? 0 : 2;
    }
}
