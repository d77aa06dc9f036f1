/*
 * Wraps the swipe list view from another package, adapting this package's
 * XListView.IXListViewListener to that view's own listener type and giving a few of its setters
 * new names. Each method here only forwards to a parent method.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可左滑露出右侧按钮的 XListView（com.zentafen.android.view.SwipeXListView），监听接口为 XListView.IXListViewListener。
 */
public class SwipeXListView extends com.zentafen.android.view.SwipeXListView {

    public SwipeXListView(Context context) {
        super(context);
    }

    public SwipeXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeXListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setXListViewListener(final XListView.IXListViewListener l) {
        // Each callback is forwarded to l; a null l passes null on to the parent.
        setXListViewListener(l == null ? null : new XListViewListener() {
            @Override
            public void onRefresh() {
                l.onRefresh();
            }

            @Override
            public void onLoadMore() {
                l.onLoadMore();
            }
        });
    }

    /** Hides the right-hand buttons of the row that shows them. */
    public void reset() {
        notifyScrollUpdate();
    }

    public void setSupportLeftSlip(boolean support) {
        // Turns left-swiping on or off for the rows.
        setCanSwipe(support);
    }

    /** Rows before this position can't be swiped. */
    public void setCannotSwipeItem(int position) {
        // The position is passed on to the parent as a count of rows.
        setCannotSwipeCount(position);
    }

    /**
     * Turns pull-to-refresh and load-more on or off together in one call.
     */
    public void setHeaderFooterEnabled(boolean refreshEnabled, boolean loadEnabled) {
        setPullRefreshEnable(refreshEnabled);
        setPullLoadEnable(loadEnabled);
    }
}
