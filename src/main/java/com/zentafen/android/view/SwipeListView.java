package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe list whose open row can be closed from code.
 */
public class SwipeListView extends com.zentafen.android.commonutils.CommonView.listview.SwipeListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideRightView() {
        reset();
    }
}
