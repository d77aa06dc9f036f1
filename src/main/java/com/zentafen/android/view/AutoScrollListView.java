/*
 * ListView that, after each layout, brings a pending position into view about a third of the way
 * down the list. The position is read once in layoutChildren and then cleared. It is reached
 * either with a direct jump or with a short jump followed by a smooth scroll, depending on
 * smoothScroll. Below API 11 nothing extra happens.
 */
package com.zentafen.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView
        extends ListView {
    /**
     * True below HONEYCOMB, where setSelectionFromTop and smoothScrollToPositionFromTop are not
     * used.
     */
    private static boolean legacyVersion = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
    private int pendingPosition = -1;
    private boolean smoothScroll;
    private String buildDisplay = null;

    public AutoScrollListView(Context context) {
        super(context);
        readBuildDisplay();
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readBuildDisplay();
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readBuildDisplay();
    }

    private void readBuildDisplay() {
        this.buildDisplay = Build.DISPLAY;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void layoutChildren() {
        super.layoutChildren();
        if ((!legacyVersion) && (this.pendingPosition != -1)) {
            int position = this.pendingPosition;
            // Cleared before scrolling so the nested super.layoutChildren calls below do not
            // handle the same position again.
            this.pendingPosition = -1;
            // The +1 treats the first visible row, which may be only partly shown, as out of view,
            // so it is scrolled too.
            int firstVisible = getFirstVisiblePosition() + 1;
            int lastVisible = getLastVisiblePosition();
            if ((position < firstVisible) || (position > lastVisible)) {
                // With a height of 900 px the target row ends up 297 px from the top.
                int offsetTop = (int) (getHeight() * 0.33F);
                if (!this.smoothScroll) {
                    setSelectionFromTop(position, offsetTop);
                    super.layoutChildren();
                } else {
                    // Jump close to the target first so the smooth scroll stays short
                    int step = 5 * (lastVisible - firstVisible);
                    // Suppose rows 10 to 20 are visible (first 11, last 20), so step is 45. A
                    // target of 100 jumps to 55 and then scrolls smoothly. A target of 0 gives 45,
                    // which is not before 11, so there is no jump and the whole distance is
                    // scrolled.
                    if (position < firstVisible) {
                        int target = position + step;
                        if (target >= getCount()) {
                            target = getCount() - 1;
                        }
                        // Jumps only if the intermediate row is still above the view; otherwise
                        // the jump would move away from or past the target.
                        if (target < firstVisible) {
                            setSelection(target);
                            super.layoutChildren();
                        }
                    } else {
                        int target = position - step;
                        if (target < 0) {
                            target = 0;
                        }
                        if (target > lastVisible) {
                            setSelection(target);
                            super.layoutChildren();
                        }
                    }
                    smoothScrollToPositionFromTop(position, offsetTop);
                }
            }
        }
    }
}
