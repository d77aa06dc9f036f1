/*
 * ListView that calls an optional listener each time its own onTouchEvent runs, before normal list
 * handling; other touch dispatch is unchanged.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ChatListView extends ListView {


    private OnTouchListViewListener onTouchListViewListener;

    public ChatListView(Context context){
        super(context);
    }
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing null stops notifications.
     */
    public void setOnTouchListViewListener(OnTouchListViewListener onTouchListViewListener) {
        this.onTouchListViewListener = onTouchListViewListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Runs for every event the list itself handles, including moves and ups, so the listener can
     * fire many times per gesture. Events a child view consumes never reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchListViewListener != null) {
            onTouchListViewListener.onTouchListViewListener();
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTouchListViewListener {
        public void onTouchListViewListener();
    }
}
