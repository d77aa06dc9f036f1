/*
 * Manages a placeholder for a list. setEmptyView inserts the placeholder beside the list with the
 * list's layout params, and showEmpty swaps which of the two is visible.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * 列表为空时显示的占位：setEmptyView 把占位放到列表所在的位置，showEmpty 显示它、隐藏列表。
 */
public class EmptyLayout {

    private final View listView;
    private View emptyView;

    public EmptyLayout(Context context, View listView) {
        this.listView = listView;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        // The placeholder is inserted only when it has no parent yet and the list sits in a
        // ViewGroup. It goes right after the list.
        if (view.getParent() == null && listView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(view, parent.indexOfChild(listView) + 1, listView.getLayoutParams());
        }
        view.setVisibility(View.GONE);
        // For an AdapterView, the adapter's emptiness then also toggles the placeholder.
        if (listView instanceof AdapterView) {
            ((AdapterView<?>) listView).setEmptyView(view);
        }
    }

    public void showEmpty() {
        // Before setEmptyView has been called, this does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
