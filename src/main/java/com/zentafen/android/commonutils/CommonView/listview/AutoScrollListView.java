package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView extends ListView {
    /**
     * Used to indicate a no preference for a position type.
     */
    private static final int NO_POSITION = -1;

    /**
     * How many screens worth of items the list may jump before smooth scrolling to the target
     */
    private static final int NUMBER_OF_SCREENS = 5;

    /**
     * Fraction of the list height used as the offset of the requested item from the top of the list
     */
    private static final float PREFERRED_SELECTION_OFFSET_FROM_TOP = 0.33f;

    /**
     * API level 11; below it requests jump with setSelection and layoutChildren ignores pending
     * positions. Evaluated once per process.
     */
    private static boolean IS_PRE_HONEYCOMB = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    private int mRequestedScrollPosition = NO_POSITION;
    private boolean mSmoothScrollRequested;
    private String mPhoneInfo = null;

    public AutoScrollListView(Context context) {
        super(context);
        initPhoneInfo();
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPhoneInfo();
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPhoneInfo();
    }

    private void initPhoneInfo() {
        mPhoneInfo = Build.DISPLAY;
    }

    /**
     * Requests positioning the given child item near the upper third of the list view (if possible).
     *
     * @param position           the position to request
     * @param smooth             whether to smooth scroll there
     */
    public void requestPositionToScreen(int position, boolean smooth) {
        if (IS_PRE_HONEYCOMB) {
            setSelection(position);
        } else if (mPhoneInfo.contains("Flyme") || mPhoneInfo.contains("Flyme OS")) {
            setSelection(position);
        } else {
            // Only the latest request survives: a second call before layout overwrites the first
            // position and smooth flag.
            mRequestedScrollPosition = position;
            mSmoothScrollRequested = smooth;
            requestLayout();
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (IS_PRE_HONEYCOMB) {
            return;
        }

        if (mRequestedScrollPosition == NO_POSITION) {
            return;
        }

        final int position = mRequestedScrollPosition;
        // Cleared before any scrolling so the extra super.layoutChildren calls below find nothing
        // pending and do not run this block again.
        mRequestedScrollPosition = NO_POSITION;

        // The +1 treats the top row, which is often partly hidden, as not visible, so a target
        // there still gets scrolled.
        final int firstPos = getFirstVisiblePosition() + 1;
        final int lastPos = getLastVisiblePosition();
        if (position >= firstPos && position <= lastPos) {
            // Already visible
            return;
        }

        // For example, a 900 px tall list gives an offset of 297 px.
        final int preferredSelectionOffsetFromTop = (int) (getHeight() * PREFERRED_SELECTION_OFFSET_FROM_TOP);
        if (!mSmoothScrollRequested) {
            setSelectionFromTop(position, preferredSelectionOffsetFromTop);
            // Make sure selection is pushed to the caller in case it
            // has a
            // selection listener
            super.layoutChildren();
            return;
        }

        // Smoothly scroll to the specified position.
        //
        // If the target is more than NUMBER_OF_SCREENS screens away, first jump to an
        // intermediate position NUMBER_OF_SCREENS screens from the target, then smooth
        // scroll the remaining distance.
        final int numberOfScreens = NUMBER_OF_SCREENS * (lastPos - firstPos);
        if (position < firstPos) {
            // Closer to top
            int intermediatePosition = position + numberOfScreens;
            if (intermediatePosition >= getCount()) {
                intermediatePosition = getCount() - 1;
            }
            // Jumps only if the clamped intermediate is still above the viewport; otherwise the
            // smooth scroll alone is short enough.
            if (intermediatePosition < firstPos) {
                setSelection(intermediatePosition);
                // Lays out the jump now so the smooth scroll starts from the intermediate
                // position.
                super.layoutChildren();
            }
        } else {
            int intermediatePosition = position - numberOfScreens;
            if (intermediatePosition < 0) {
                intermediatePosition = 0;
            }
            if (intermediatePosition > lastPos) {
                setSelection(intermediatePosition);
                super.layoutChildren();
            }
        }
        smoothScrollToPositionFromTop(position, preferredSelectionOffsetFromTop);
    }
}
