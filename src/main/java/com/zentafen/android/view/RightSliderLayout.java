/*
 * Lets a content view be dragged left to reveal a slider view on its right, then settles open or
 * closed on release. With two children, child 1 is the content at the left and child 0 sits just
 * past its right edge; a single child is the content. onInterceptTouchEvent takes a gesture once a
 * horizontal drag passes the touch slop. onTouchEvent follows the finger within 0 to 280dp of
 * scroll and picks open or close on release. The Scroller finishes the move through computeScroll.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.zentafen.android.utils.DensityUtils;

public class RightSliderLayout extends ViewGroup {
    private enum SlideState {
        STANDBY, SCROLLING
    }

    private Scroller scroller;

    private float lastX, lastY;

    private int touchSlop;

    private VelocityTracker velocityTracker;

    private int maxFlingVelocity;

    private int minFlingVelocity;

    private int maxScrollX;

    private int childWidth;

    /**
     * SCROLLING marks a gesture this layout owns; up or cancel returns it to STANDBY.
     */
    private SlideState state = SlideState.STANDBY;

    /**
     * Set when a gesture ends. While no slide is running, touches outside the content's hit
     * rectangle are then left unconsumed.
     */
    private boolean touchFinished = false;

    private View contentView = null;

    /**
     * The offset onMeasure re-applies, so a remeasure does not snap a dragged or settled layout
     * back to 0.
     */
    private int currentScrollX = 0;

    private OnSliderStateListener listener = null;

    private boolean isOpen = false;

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    private boolean enabled = true;

    public RightSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        maxScrollX = DensityUtils.dip2px(context, 280);
        childWidth = DensityUtils.dip2px(context, 60);
        minFlingVelocity = DensityUtils.dip2px(context, 150);
        maxFlingVelocity = DensityUtils.dip2px(context, 1000);

    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("RightSliderLayout only canmCurScreen" +
                    " run at EXACTLY mode!");
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("RightSliderLayout only can run at EXACTLY mode!");
        }

        int count = getChildCount();
        // Children at index 2 and above are removed, which keeps at most two.
        for (int i = count - 1; i >= 2; i--) {
            removeViewAt(i);
        }

        count = getChildCount();
        if (count > 0) {
            if (count > 1) {
                contentView = getChildAt(1);
                getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
            } else {
                contentView = getChildAt(0);
            }

            contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        scrollTo(currentScrollX, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (count > 0) {
            if (contentView != null) {
                contentView.layout(l, t, contentView.getMeasuredWidth() + l,
                        contentView.getMeasuredHeight() + t);
            }
            if (count > 1) {
                final View slider = getChildAt(0);
                final ViewGroup.LayoutParams params = slider.getLayoutParams();
                // Falls back to 60dp when the slider asks for MATCH_PARENT or WRAP_CONTENT.
                int width = childWidth;
                if (params.width != LayoutParams.MATCH_PARENT &&
                        params.width != LayoutParams.WRAP_CONTENT) {
                    width = params.width;
                }
                // Example: content 1080 px wide with l at 0 and a slider 180 px wide puts the
                // slider from x 1080 to 1260, off-screen until the layout scrolls.
                slider.layout(contentView.getMeasuredWidth() + l, t, width + contentView.getMeasuredWidth() + l,
                        slider.getMeasuredHeight() + t);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public void setOnRightSliderLayoutListener(OnSliderStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onInterceptTouchEvent(event);
        }

        // A listener returning false from onPreTouch stops interception and leaves the touch to
        // the children.
        if (listener != null && !listener.onPreTouch(event)) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE &&
                state != SlideState.STANDBY) {
            return true;
        }

        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A down that arrives while the scroller is still settling is intercepted at once,
                // so the finger catches the moving content.
                state = scroller.isFinished() ? SlideState.STANDBY : SlideState.SCROLLING;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                state = SlideState.STANDBY;
                break;
            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(lastX - x);
                int yDiff = (int) Math.abs(lastY - y);
                System.out.println("tester.........................xDiff:" + xDiff + ",xDiff" + xDiff);
                // With integer division, yDiff / xDiff < 1 means yDiff < xDiff. For example, xDiff
                // 20 past a slop of 16 with yDiff 10 counts as horizontal.
                if (xDiff > touchSlop && yDiff / xDiff < 1) {
                    state = SlideState.SCROLLING;
                }
                break;
        }
        return state != SlideState.STANDBY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        if (contentView != null && state != SlideState.SCROLLING && touchFinished) {
            Rect rect = new Rect();
            contentView.getHitRect(rect);
            // Adding the scroll offset maps the event's x into the content's frame before the hit
            // test.
            if (!rect.contains((int) event.getX() + getScrollX(), (int) event.getY())) {
                return false;
            }
        }

        trackVelocity(event);
        final int action = event.getAction();
        final float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                touchFinished = false;
                lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                if (getScrollX() > 0) {
                    final int xVelocity = (int) velocityTracker.getXVelocity();
                    // A leftward fling (negative velocity) opens and a rightward one closes.
                    // Slower releases snap by position: with maxScrollX at 840 px, a release at
                    // 420 or more opens.
                    if (xVelocity < -minFlingVelocity) {
                        open();
                    } else if (xVelocity > minFlingVelocity) {
                        close();
                    } else {
                        if (getScrollX() >= getMaxScrollX() / 2) {
                            open();
                        } else {
                            close();
                        }
                    }
                } else {
                    if (getScrollX() > 0) {
                        smoothScrollTo(-getScrollX());
                    }
                    setState(false);
                }
                releaseVelocityTracker();
                state = SlideState.STANDBY;
                touchFinished = true;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Dragging left gives a positive delta, which scrolls the content left and reveals
                // the slider.
                int deltaX = (int) (lastX - x);
                if (getScrollX() + deltaX < getMinScrollX()) {
                    deltaX = getMinScrollX() - getScrollX();
                    // When clamped, lastX moves only by the amount applied, so the overshoot must
                    // be undone before scrolling reverses. At the limit with lastX 100, moving to
                    // 80 and then 90 scrolls nothing; only past 100 does it scroll back.
                    lastX -= deltaX;
                } else if (getScrollX() + deltaX > getMaxScrollX()) {
                    deltaX = getMaxScrollX() - getScrollX();
                    lastX -= deltaX;
                } else {
                    lastX = x;
                }

                if (deltaX != 0) {
                    scrollBy(deltaX, 0);
                }
                currentScrollX = getScrollX();
            }
            break;
        }
        return true;
    }

    /**
     * Takes a distance, not a target. The duration equals the distance in ms, so a 420 px glide
     * lasts 420 ms.
     */
    void smoothScrollTo(int dx) {
        if (dx != 0) {
            scroller.startScroll(getScrollX(), 0, dx, 0,
                    Math.abs(dx));
            invalidate();
        }
    }

    private int getMaxScrollX() {
        return maxScrollX;
    }

    private int getMinScrollX() {
        return 0;
    }

    public void open() {
        if (enabled) {
            // open and close do nothing when disabled. Otherwise they record the final state right
            // away, while the glide is still running.
            final int distance = getMaxScrollX() - getScrollX();
            smoothScrollTo(distance);
            setState(true);
        }
    }

    public void close() {
        if (enabled) {
            final int distance = -getScrollX();
            smoothScrollTo(distance);
            setState(false);
        }
    }

    private void setState(boolean open) {
        // The listener fires only when the open flag actually flips.
        final boolean stateChanged = (isOpen && !open) ||
                (!isOpen && open);
        isOpen = open;
        currentScrollX = open ? getMaxScrollX() : 0;
        if (stateChanged && listener != null) {
            listener.onStateChanged(open);
        }
    }

    /**
     * onPreTouch runs before each intercept decision, and onStateChanged reports each open or
     * closed transition.
     */
    public interface OnSliderStateListener {
        public void onStateChanged(boolean open);

        public boolean onPreTouch(MotionEvent event);
    }

}
