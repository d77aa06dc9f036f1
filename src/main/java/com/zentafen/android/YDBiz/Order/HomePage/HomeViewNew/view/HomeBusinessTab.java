/*
 * A horizontal strip of tab item views, keyed by the caller's position. addTab appends a view and
 * records it, clear drops both the views and the keys, and refreshTabStatus underlines only the
 * item whose key matches.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeBusinessTab extends LinearLayout {
    /**
     * Maps the caller's position to its tab item. refreshTabStatus walks this map rather than the
     * child views.
     */
    private final HashMap<Integer, HomeBusinessTabItem> viewCache = new HashMap<>();
    /**
     * This single LayoutParams instance is passed to every addView call.
     */
    private final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

    public HomeBusinessTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeBusinessTab(Context context) {
        this(context, null);
    }

    public HomeBusinessTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void addTab(int position, HomeBusinessTabItem view) {
        viewCache.put(position, view);
        // Each tab gets 15dp of margin on its left and right.
        lp.setMargins(UIUtils.dip2px(getContext(), 15), 0, UIUtils.dip2px(getContext(), 15), 0);
        addView(view, lp);
    }

    public void clear() {
        removeAllViews();
        viewCache.clear();
    }

    /**
     * An empty map does nothing. If no key equals the index, every tab's underline is hidden.
     */
    public void refreshTabStatus(int noToSelectIndex) {
        if (viewCache != null && viewCache.size() != 0) {
            for (Map.Entry<Integer, HomeBusinessTabItem> entry : viewCache.entrySet()) {
                HomeBusinessTabItem view = entry.getValue();
                if (noToSelectIndex == entry.getKey()) {
                    view.showUnderLineView();
                    continue;
                }
                view.hideUnderLineView();
            }
        }
    }
}
