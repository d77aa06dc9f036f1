/*
 * A vertical picker that draws the adapter's items around a centre row and lets the user drag or
 * fling between them. Its state is currentItem plus a pixel offset; scrollBy adds to the offset
 * and steps currentItem whenever a whole row has passed, clamping at the first and last items.
 * Drags feed scrollBy directly, while flings and animated setCurrentItem calls drive a Scroller
 * whose deltas computeScroll hands to scrollBy. When a touch ends or the scroller stops, justify
 * snaps to the nearest row and then finishScrolling sends the finished callback that pairs with
 * the started one from the first movement.
 */
package com.zentafen.android.commonutils.CommonView.Wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：显示 VISIBLE_ITEMS 行，中间一行为当前项。拖动或快速滑动后停在最近的一项，
 * 并通知 OnWheelScrollListener（开始 / 结束）与 OnWheelChangedListener（当前项变化）。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xff999999;
    private static final int CURRENT_TEXT_COLOR = 0xff333333;
    private static final int LINE_COLOR = 0xffdcdcdc;

    private WheelAdapter adapter;
    /**
     * Index of the item drawn on the centre row.
     */
    private int currentItem;
    /** Pixels the wheel is dragged away from the current item; positive shows earlier items. */
    private float offset;
    /**
     * True between the started and finished callbacks, so each is sent once per gesture.
     */
    private boolean scrolling;
    /**
     * Scroller position already applied; computeScroll passes only the change since then to
     * scrollBy, so it is reset to 0 before each new scroll.
     */
    private int lastScrollerY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // scaledDensity follows the user's font size setting, so the text is 16sp.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap so the finger takes over.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old position minus the new one, so it is negated: dragging down
                // by 10px adds 10 and shows earlier items.
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollerY = 0;
                // The fling is bounded to one list height each way, at least one row: 120px rows
                // and 20 items give plus or minus 2400px.
                int range = getItemHeight() * Math.max(1, getCount());
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A current index past the new list's end moves to its last item, or 0 for an empty list;
        // no change callback is sent for this.
        if (currentItem >= getCount()) {
            currentItem = Math.max(0, getCount() - 1);
        }
        offset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item; an index outside the adapter is ignored. animated scrolls there.
     */
    public void setCurrentItem(int index, boolean animated) {
        // An out-of-range index, which is any index when there is no adapter, leaves the wheel
        // unchanged.
        if (index < 0 || index >= getCount()) {
            return;
        }
        // Stops any running scroll so its remaining deltas don't add to this move.
        scroller.forceFinished(true);
        if (animated && index != currentItem) {
            lastScrollerY = 0;
            // Scrolls by the rows between the items less the current offset: from item 2 to item 5
            // with 60px rows and no offset this is -180px, moving rows up; the item changes as
            // scrollBy crosses them.
            scroller.startScroll(0, 0, 0, (currentItem - index) * getItemHeight() - (int) offset, 300);
            invalidate();
            return;
        }
        // Without animation the offset is dropped and the new item applied at once.
        offset = 0;
        changeCurrent(index);
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Each of the five visible rows gets a fifth of the height; before layout, with a height
        // of 0, rows come from the text size, so 48px text gives 120px rows.
        int h = getHeight() / VISIBLE_ITEMS;
        return h > 0 ? h : (int) (textPaint.getTextSize() * 2.5f);
    }

    private void changeCurrent(int index) {
        // Setting the same index again sends no change callback.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    /** Moves the wheel by dy pixels, stepping the current item as whole rows pass the centre. */
    private void scrollBy(float dy) {
        int itemHeight = getItemHeight();
        offset += dy;
        // Whole rows covered by the offset, truncated toward zero: an offset of 250 with 100px
        // rows gives 2, leaving 50.
        int steps = (int) (offset / itemHeight);
        // A positive offset shows earlier items, so the index falls.
        int target = currentItem - steps;
        if (target < 0) {
            target = 0;
            // At the top the offset may go at most half a row past the first item: from item 3
            // with 100px rows it is capped at 350.
            offset = Math.min(offset, itemHeight * currentItem + itemHeight / 2f);
        } else if (target > getCount() - 1) {
            target = Math.max(0, getCount() - 1);
            // Likewise at the bottom: with 10 items, at item 7 and 100px rows, the offset can't go
            // below -250.
            offset = Math.max(offset, -itemHeight * (getCount() - 1 - currentItem) - itemHeight / 2f);
        }
        int moved = currentItem - target;
        if (moved != 0) {
            // Removes the rows just stepped over so the offset stays relative to the new current
            // item.
            offset -= moved * itemHeight;
            changeCurrent(target);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while disabled or with no items.
        if (!isEnabled() || getCount() == 0) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A lift during a fling leaves the snap to computeScroll, which calls justify when the
            // scroller ends.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    /** Snaps the partly moved wheel onto the nearest row. */
    private void justify() {
        int itemHeight = getItemHeight();
        // Beyond half a row, first moves the rest of the way to the next row in that direction so
        // the nearer item becomes current: with 100px rows an offset of 70 adds 30.
        if (Math.abs(offset) > itemHeight / 2f) {
            scrollBy(offset > 0 ? itemHeight - offset % itemHeight : -itemHeight - offset % itemHeight);
        }
        // The remaining offset is animated back to zero over 200ms; when it is already zero the
        // scroll is over.
        int distance = Math.round(-offset);
        if (distance != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, distance, 200);
            invalidate();
        } else {
            offset = 0;
            invalidate();
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Applies only the scroller's movement since the last frame.
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            // When the fling or snap ends, justify aligns the wheel, which may start one more
            // short snap or finish scrolling.
            if (scroller.isFinished()) {
                justify();
            } else {
                invalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, five rows sized from the text size are asked for.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (textPaint.getTextSize() * 2.5f) * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shift from a row's centre to the text baseline so each item sits centred vertically.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // Draws one row past the visible ones on each side, three each way, so rows sliding in
        // aren't blank; indices with no text are skipped.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Each row's centre moves with the offset.
            float y = centerY + i * itemHeight + offset;
            // The centre item is highlighted only while it stays within half a row of the centre.
            textPaint.setColor(i == 0 && Math.abs(offset) < itemHeight / 2f ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            canvas.drawText(text, centerX, y + baseline, textPaint);
        }
    }
}
