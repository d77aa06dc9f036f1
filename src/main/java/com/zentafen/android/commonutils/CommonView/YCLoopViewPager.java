/*
 * A ViewPager that can turn its pages on a timer and can refuse finger swipes. One Runnable posted
 * on the main looper advances a page and reschedules itself; schedule always removes the pending
 * post first, so at most one is queued, and posts again only while both autoLoop and resumed are
 * set. A touch holds the timer from down to up, and detaching from the window drops the pending
 * post.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可自动轮播的 ViewPager：setAutoLoop(true) 后每 3 秒翻到下一页，到最后一页后回到第一页；
 * setResume(false) 暂停轮播；setNoScroll(true) 禁止手指滑动。
 */
public class YCLoopViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoLoop;
    /**
     * True by default, so setAutoLoop(true) alone starts the timer.
     */
    private boolean resumed = true;
    private boolean noScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps past the last page: with 4 pages, page 3 goes to 0; with one page or none
                // it stays put but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            schedule();
        }
    };

    public YCLoopViewPager(Context context) {
        super(context);
    }

    public YCLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        schedule();
    }

    public void setResume(boolean resume) {
        resumed = resume;
        schedule();
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (autoLoop && resumed) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the pager never takes touches from its children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // The touch isn't consumed, so no paging happens.
            return false;
        }
        // A finger on the pager holds the automatic turning until it is lifted.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reattaching doesn't restart the timer; it runs again only when setAutoLoop, setResume or
        // a lifted touch calls schedule.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
