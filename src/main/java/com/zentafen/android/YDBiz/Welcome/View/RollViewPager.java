/*
 * ViewPager that moves forward one page every five seconds and wraps to the first page after the
 * last. startRoll posts ViewPagerTask; the task picks the next index and sends a message. Handling
 * that message shows the page and posts the task again, so the loop repeats until stopRoll clears
 * the handler. SimpleOnPageChangeListener timestamps every page selection, whether from a swipe or
 * from the loop, and the task skips advancing if a selection came within 2200 ms.
 */
package com.zentafen.android.YDBiz.Welcome.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollViewPager extends ViewPager {

    private boolean isRolling;
    private PagerAdapter adapter;
    private ViewPagerTask viewPagerTask;
    private final int ROLL_DURATION = 5000;
    /**
     * Time of the last page selection; it stays 0 until then, so the first check always advances.
     */
    private long currentTimeMillis = 0;
    private int currentItem;
    private boolean mIsChanged = false;

    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (viewPagerTask == null) {
            viewPagerTask = new ViewPagerTask();
        }
    }

    public RollViewPager(Context context) {
        super(context);
        if (viewPagerTask == null) {
            viewPagerTask = new ViewPagerTask();
        }
    }

    public void init(boolean isRoll, PagerAdapter adapter) {
        this.adapter = adapter;
        this.setOnPageChangeListener(new SimpleOnPageChangeListener());
        this.setAdapter(adapter);

        if (isRoll) {
            startRoll();
        }
    }

    public void startRoll() {
        // Prevents a second task from being posted, which would make pages change twice as often.
        if (isRolling) {
            return;
        }
        isRolling = true;
        handler.postDelayed(viewPagerTask, ROLL_DURATION);

    }

    public void stopRoll() {
        isRolling = false;
        // A null token removes every pending task and message, which ends the loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRoll();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setCurrentItem(currentItem);
            handler.postDelayed(viewPagerTask, ROLL_DURATION);
        }
    };

    public class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // With no pages the task reposts itself, so the loop keeps waiting until pages
            // arrive.
            if (adapter.getCount() > 0) {
                //为了避免手动滑动后立即进行跳转 此处进行预判断
                long timeMillis = System.currentTimeMillis();
                long offTime = timeMillis - currentTimeMillis;
                Log.e("handleMessage offTime", offTime + "");
                if (offTime > 2200) {
                    // With three pages, currentItem 2 and offTime 6000 give (2 + 1) % 3 = 0, back
                    // to the first page; a swipe 1000 ms earlier leaves currentItem on the swiped
                    // page.
                    currentItem = (currentItem + 1) % adapter.getCount();
                }

                handler.obtainMessage().sendToTarget();
            } else {
                handler.postDelayed(viewPagerTask, ROLL_DURATION);
            }
        }
    }

    class SimpleOnPageChangeListener implements OnPageChangeListener {

        int oldPosition = 0;

        @Override
        public void onPageSelected(int position) {
            currentTimeMillis = System.currentTimeMillis();
            mIsChanged = true;
            currentItem = position;
            oldPosition = position;

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 滑动停止后按记录的页重新定位
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                // The flag is cleared before repositioning, so the jump without animation happens
                // once per selection.
                mIsChanged = false;
                setCurrentItem(currentItem, false);
            }
        }
    }

}
