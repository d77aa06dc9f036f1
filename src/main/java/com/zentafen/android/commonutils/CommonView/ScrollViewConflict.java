/*
 * A ScrollViewTitle that, while scrolled downward, asks the attached RollConflictListView to load
 * more once the bottom of its content is reached.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.commonutils.CommonView.listview.RollConflictListView;

/**
 * 包着 RollConflictListView 的 ScrollView：滚到底部时让列表加载下一页；标题监听同 ScrollViewTitle。
 */
public class ScrollViewConflict extends ScrollViewTitle {

    private RollConflictListView listView;

    public ScrollViewConflict(Context context) {
        super(context);
    }

    public ScrollViewConflict(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewConflict(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until a list is set, scrolling only does what ScrollViewTitle does.
     */
    public void setView(RollConflictListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Only downward moves (t above oldt) count, and the bottom is reached when the offset plus
        // the visible height covers the child: a 600px view over a 2000px child triggers from t =
        // 1400.
        if (listView != null && child != null && t > oldt && t + getHeight() >= child.getHeight()) {
            listView.loadMoreAtEnd();
        }
    }
}
