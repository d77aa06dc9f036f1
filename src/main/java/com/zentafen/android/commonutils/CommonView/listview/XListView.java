/*
 * Extends the pull-to-refresh list from another package with its own listener interface and a way
 * for an outer view to trigger loading. setXListViewListener both keeps the listener and adapts it
 * to the parent's type, and setPullLoadEnable records the state that loadMoreAtEnd checks before
 * calling onLoadMore.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载的列表（com.zentafen.android.view.XListView），监听接口为 IXListViewListener。
 */
public class XListView extends com.zentafen.android.view.XListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Kept here as well so loadMoreAtEnd can call it directly.
     */
    private IXListViewListener listener;
    private boolean pullLoadEnabled;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setXListViewListener(final IXListViewListener l) {
        listener = l;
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

    @Override
    public void setPullLoadEnable(boolean enable) {
        super.setPullLoadEnable(enable);
        // Mirrors the parent's setting, false until this setter is called.
        pullLoadEnabled = enable;
    }

    /**
     * Asks the listener for the next page when loading more is on (used when an outer scroll view
     * reaches its end).
     */
    public void loadMoreAtEnd() {
        if (pullLoadEnabled && listener != null) {
            listener.onLoadMore();
        }
    }
}
