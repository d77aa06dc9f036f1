/*
 * Drives XNListView's pull-to-refresh header by feeding raw touch events straight into
 * onTouchEvent. It then reads the header's tip text and a counter that the refresh listener bumps.
 * Each gesture goes down at y=0, moves, then lifts. A move of 3 px leaves the tip in its pull
 * state. A second move, to 900 px, switches the tip to its release state, and lifting there fires
 * onRefresh once. onRefreshComplete puts the tip back to the pull text, after which the same
 * gesture refreshes again.
 */
package com.mitenia.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class XNListViewTest {
    /**
     * Counted by each test's own listener; JUnit builds a new test instance per method, so it
     * starts at 0 in both tests.
     */
    private int refreshes;

    /**
     * Down time and event time are the same instant, and x stays at 10 with no meta state, so
     * successive calls differ only in action and y.
     */
    private static void touch(XNListView list, int action, int y) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    /** A long pull from the top, released, refreshes; a short one only springs back; no listener, no pulling. */
    @Test
    public void aLongPullRefreshesAndAShortOneSpringsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with no AttributeSet; its header tip view can already be found right after
        // construction.
        XNListView list = new XNListView(activity, null);
        TextView tips = list.findViewById(R.id.head_tipsTextView);

        // A full 900 px pull and release with no listener yet, so the counter has nothing to
        // record.
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 900);
        touch(list, MotionEvent.ACTION_UP, 900);
        assertEquals(0, refreshes); // pulling is off until a listener is set

        list.setonRefreshListener(new XNListView.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        // A pull that stops after 3 px, which the tip reports as still pulling.
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 3);
        assertEquals("下拉刷新", tips.getText().toString());
        touch(list, MotionEvent.ACTION_UP, 3);
        assertEquals(0, refreshes);

        // Same start as the short pull, then carried on to 900 px before release.
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 3);
        touch(list, MotionEvent.ACTION_MOVE, 900);
        assertEquals("松开刷新", tips.getText().toString());
        touch(list, MotionEvent.ACTION_UP, 900);
        assertEquals(1, refreshes);
        assertEquals("正在刷新…", tips.getText().toString());

        // while refreshing, further pulls are ignored
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 900);
        touch(list, MotionEvent.ACTION_UP, 900);
        assertEquals(1, refreshes);
    }

    /** Once the listener reports its refresh done, the header collapses and the next long pull refreshes again. */
    @Test
    public void aFinishedRefreshLetsTheNextPullRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XNListView list = new XNListView(activity, null);
        TextView tips = list.findViewById(R.id.head_tipsTextView);
        list.setonRefreshListener(new XNListView.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        // Two rounds, each expecting the counter to equal the round number, so the second pull
        // counts only because onRefreshComplete ran after the first.
        for (int i = 1; i <= 2; i++) {
            touch(list, MotionEvent.ACTION_DOWN, 0);
            touch(list, MotionEvent.ACTION_MOVE, 3);
            touch(list, MotionEvent.ACTION_MOVE, 900);
            touch(list, MotionEvent.ACTION_UP, 900);
            assertEquals(i, refreshes);
            list.onRefreshComplete();
            assertEquals("下拉刷新", tips.getText().toString());
        }
    }
}
