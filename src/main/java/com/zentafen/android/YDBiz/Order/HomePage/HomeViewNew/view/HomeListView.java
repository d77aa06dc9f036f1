/*
 * A ListView for a home page that fills its viewport with a header and decides on each touch-down
 * whether the list or whatever lies beneath it gets the gesture. It also flips a title-visible
 * state as a marker view crosses a height threshold. setmHeaderView adds the header and hooks the
 * parent's layout so the header is sized from the parent's height. onScroll feeds
 * praseChildScroll, which reports title changes to the listener and darkens or clears the
 * background, and titleVisibile is shared between that scroll logic and the touch test. Background
 * and header updates are posted through mHandler rather than applied inline.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.ArrayList;

public class HomeListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Pixel form of MIN_SCROLL_HIEGHT_DP; it stays 0 until initView converts it, e.g. 48dp at
     * density 3 gives 144px.
     */
    private int MIN_SCROLL_HIEGHT = 0;

    private View mHeaderView;// 用于显示listView 头部View
    private OnTitleVisibileListener onTitleVisibileListener;
    private float contentViewH;// 内容区域总高度
    private int preCount;// 记录上次listView总个数
    /**
     * Last state from onScrollStateChanged; it starts at 0, which is SCROLL_STATE_IDLE.
     */
    private int scrollState;

    private float startAnimationHeight;// 开始播动画的视图高度
    private View topStartAnimatorView;

    private final static int BG_DARK_ALPHA = 192;
    private final static int REFRESH_HEADERVIEW = 2333;
    private final static int REFRESH_BG = 222;
    /**
     * The initial -1 makes sendBgAlpha do nothing until initView loads the color.
     */
    private int bgColor = -1;
    ColorDrawable colorDrawable;

    /**
     * Once non-empty, a touch on the header is kept only when it lands on one of these views,
     * found by a recursive search.
     */
    private ArrayList<View> canTouchScrollViews;// 能响应滑动手势的区域

    /**
     * Created lazily and reused; starting either one cancels the other, so only one drives the
     * alpha at a time.
     */
    private ValueAnimator bgDarkAnimSet, bgNomalAnimSet;

    public OnTitleVisibileListener getOnTitleVisibileListener() {
        return onTitleVisibileListener;
    }

    public void setOnTitleVisibileListener(OnTitleVisibileListener onTitleVisibileListener) {
        this.onTitleVisibileListener = onTitleVisibileListener;
    }

    public interface OnTitleVisibileListener {
        /**
         * @param visible 是否为可见状态
         */
        void onTitleVisibile(boolean visible);
    }

    public HomeListView(Context context) {
        super(context);
        initView(context);
    }

    public HomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        bgColor = context.getResources().getColor(R.color.cor_000000);
        MIN_SCROLL_HIEGHT = UIUtils.dip2px(context, MIN_SCROLL_HIEGHT_DP);
        setOnScrollListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is tested. Returning false there means this view is not sent the
        // rest of that gesture, so the parent can offer it to views underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The test works on a copy that is recycled right after, and ev itself goes on to
            // super.
            MotionEvent copy = MotionEvent.obtain(ev);
            boolean hit = praseTouchEvent(copy);
            copy.recycle();
            if (!hit) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean praseTouchEvent(MotionEvent ev) {
        // With the title hidden, the list is treated as covering everything, so every touch is
        // kept.
        if (!titleVisibile)
            return true;

        float x = ev.getX();
        float y = ev.getY();
        // Adding the list's scroll offset moves the point into the frame that the children's hit
        // rects use.
        float x_ = x + getScrollX();
        float y_ = y + getScrollY();
        float headerViewsCount = getHeaderViewsCount();
        int childCount = getChildCount();
        // Walks from the last child down, so children drawn later, on top, are tested first.
        for (int i = childCount - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE || view.getAnimation() != null) {
                Rect rect = new Rect();
                view.getHitRect(rect); //Returns the visible hit rectangle, in parent coordinates
                if (rect.contains((int) x_, (int) y_)) {// 判断触摸区域是否在child view区域内
                    // When headers exist, the child at index 0 is treated as the header, and the
                    // point is made header-relative before the search descends.
                    if (headerViewsCount > 0 && i == 0) //HeaderView
                    {
                        if (canTouchScrollViews == null || canTouchScrollViews.size() == 0) {
                            return praseHeaderViewTouchEvent(view, x_ - view.getLeft(), y_ - view.getTop());
                        }

                        return praseChildTouchEvent((ViewGroup) view, x_ - view.getLeft(), y_ - view.getTop());
                    }
                    // A hit on any non-header row keeps the touch.
                    return true;
                }
            }
        }
        // A point in no child, e.g. below the last row, is given up.
        return false;
    }

    private boolean praseHeaderViewTouchEvent(View view, float x, float y) {
        float x_ = x + view.getScrollX();
        float y_ = y + view.getScrollY();

        // A header that is not a ViewGroup accepts every touch inside it.
        if (!(view instanceof ViewGroup)) {
            return true;
        }

        // Only direct children count, so a touch on the header's empty background falls through,
        // e.g. a transparent header lets the view behind it be tapped.
        int childCount = ((ViewGroup) view).getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE || child.getAnimation() != null) {
                Rect rect = new Rect();
                child.getHitRect(rect); //Returns the visible hit rectangle, in parent coordinates
                if (rect.contains((int) x_, (int) y_)) {// 判断触摸区域是否在child view区域内
                    return true;
                }
            }
        }

        return false;
    }

    private boolean praseChildTouchEvent(ViewGroup father, float x, float y) {
        float x_ = x + father.getScrollX();
        float y_ = y + father.getScrollY();

        int childCount = father.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View child = father.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE || child.getAnimation() != null) {
                Rect rect = new Rect();
                child.getHitRect(rect); //Returns the visible hit rectangle, in parent coordinates
                if (rect.contains((int) x_, (int) y_)) {// 判断触摸区域是否在child view区域内
                    // A registered view accepts the touch. Otherwise the search descends into a
                    // ViewGroup child and returns its verdict without trying the siblings below
                    // it, and a plain unregistered child is skipped while the loop goes on.
                    if (canTouchScrollViews != null && canTouchScrollViews.contains(child)) {
                        return true;
                    } else if (child instanceof ViewGroup) {
                        return praseChildTouchEvent((ViewGroup) child, x_ - child.getLeft(), y_ - child.getTop());
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each call adds the header and, if a parent is already attached, a new layout listener on
     * that parent; with no parent yet, no resizing ever happens.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
        addHeaderView(mHeaderView);
        if (getParent() != null && getParent() instanceof View) {
            View parent = (View) getParent();
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ParentOnGlobalLayoutListener(parent));
        }
    }

    class ParentOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View parent;

        public ParentOnGlobalLayoutListener(View parent) {
            this.parent = parent;
        }

        /**
         * Runs after each layout pass of the parent and passes the parent's current height on.
         */
        @Override
        public void onGlobalLayout() {
            if (parent == null) return;
            sendCurrentHeight(parent.getHeight());
        }
    }

    public void setTopStartAnimatorView(View topStartAnimatorView) {
        this.topStartAnimatorView = topStartAnimatorView;
    }

    private boolean showBgAnimation = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // During a drag or fling, the title check runs on every scroll callback.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == OnScrollListener.SCROLL_STATE_FLING) {// 手动滑动或惯性滑动
            praseChildScroll();
            preCount = getCount();
        } else {
            // While idle, a callback only matters when the item count changed, since new data can
            // move the marker view without any scroll.
            if (preCount != getCount()) {// 数据变化
                praseChildScroll();
                preCount = getCount();
            }
        }
    }

    private final long ANIMATOR_PALY_TIME = 300;

    /**
     * 处理子视图滑动互动效果
     */
    private void praseChildScroll() {
        // A zero threshold, as before contentViewH is first measured, skips the check.
        if (topStartAnimatorView != null && getStartAnimationHeight() != 0) {
            int[] location = new int[2];
            // The window y of the marker's top is compared with the threshold. E.g. with the
            // default threshold of half of an 1800px content height, y above 900 keeps the title
            // visible and y at or below 900 hides it.
            topStartAnimatorView.getLocationInWindow(location);

            if (location[1] > getStartAnimationHeight()) {
                // Acts only on a change of state, so the listener and the background fire once per
                // crossing.
                if (!titleVisibile) {
                    titleVisibile = true;
                    if (onTitleVisibileListener != null) {
                        onTitleVisibileListener.onTitleVisibile(true);
                    }
                    if (showBgAnimation) {
                        setBgNomalAnimation();
                    } else {
                        sendBgAlpha(0);
                    }
                }
            } else {
                if (titleVisibile) {
                    titleVisibile = false;
                    if (onTitleVisibileListener != null) {
                        onTitleVisibileListener.onTitleVisibile(false);
                    }
                    if (showBgAnimation) {
                        setBgDarkAnimation();
                    } else {
                        sendBgAlpha(BG_DARK_ALPHA);
                    }
                }
            }
        }
    }

    private void sendBgAlpha(int alpha) {
        // Skipped while bgColor still holds its initial -1.
        if (bgColor == -1) return;
        Message msg1 = Message.obtain();
        msg1.what = REFRESH_BG;
        msg1.arg1 = alpha;
        // Posted rather than applied, so animator frames and scroll callbacks update the
        // background in order on the handler's thread.
        mHandler.sendMessage(msg1);
    }

    /**
     * Package-visible and starts true; praseTouchEvent reads it, and praseChildScroll and
     * resetListView write it.
     */
    boolean titleVisibile = true;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_HEADERVIEW:
                    if (mHeaderView != null) {
                        mHeaderView.requestLayout();
                    }
                    break;
                case REFRESH_BG:
                    // Alpha runs from 0 to 255, so BG_DARK_ALPHA of 192 leaves the color about 75%
                    // opaque.
                    colorDrawable = new ColorDrawable(bgColor);
                    colorDrawable.setAlpha(msg.arg1);
                    HomeListView.this.setBackgroundDrawable(colorDrawable);
                    break;
            }
        }
    };

    private static final int MIN_SCROLL_HIEGHT_DP = 48;// 最小滑动范围

    private void sendCurrentHeight(int currentHeight) {
        if (mHeaderView != null && mHeaderView.getLayoutParams() != null) {
            // The header height is the parent height minus the 48dp strip when the adapter has
            // rows beyond headers and footers, else the full height; e.g. a parent of 1800px at
            // density 3 gives 1800 - 144 = 1656px.
            int minScrollHeight = ((getAdapter() != null && getAdapter().getCount() > (getHeaderViewsCount() + getFooterViewsCount())) ? MIN_SCROLL_HIEGHT
                    : 0);
            int oldh = mHeaderView.getLayoutParams().height;
            int newh = currentHeight - minScrollHeight;
            // The height is written and a relayout requested only when the value changed. Since
            // requestLayout leads to another global layout, this check is what ends the cycle.
            if (oldh != newh) {
                mHeaderView.getLayoutParams().height = newh;
                Message msg2 = Message.obtain();
                msg2.what = REFRESH_HEADERVIEW;
                mHandler.sendMessage(msg2);

            }
            // Stored even when unchanged, because getStartAnimationHeight falls back to half of
            // it.
            contentViewH = currentHeight;
        }
    }

    public boolean isCurrentTop() {
        // True only when the first adapter position is shown with its top flush at 0.
        return getFirstVisiblePosition() == 0 && getChildCount() != 0 && getChildAt(0) != null && getChildAt(0).getTop() == 0;
    }

    /**
     * 使视图归位
     */
    public void resetListView() {
        setSelection(0);
        sendBgAlpha(0);
        // The state is reset directly, without calling onTitleVisibileListener.
        titleVisibile = true;
    }

    private float getStartAnimationHeight() {
        float result = 0;
        // Falls back to half the content height when no explicit value was set or no header
        // exists.
        if (startAnimationHeight == 0 || mHeaderView == null) {
            result = contentViewH / 2;
        } else {
            result = startAnimationHeight;
        }
        return result;
    }

    public void setStartAnimationHeight(float startAnimationHeight) {
        this.startAnimationHeight = startAnimationHeight;
    }

    public void addTouchScrollView(View canTouchScrollView) {
        // A null is ignored and a duplicate is added only once; the list is created on first use.
        if (canTouchScrollView == null) return;
        if (this.canTouchScrollViews == null) {
            this.canTouchScrollViews = new ArrayList<View>();
        }
        if (!this.canTouchScrollViews.contains(canTouchScrollView))
            this.canTouchScrollViews.add(canTouchScrollView);
    }

    public void setShowBgAnimation(boolean showBgAnimation) {
        this.showBgAnimation = showBgAnimation;
    }

    public void setBgDarkAnimation() {
        if (bgDarkAnimSet == null) {
            // Always runs from 0 up to BG_DARK_ALPHA over 300ms, even if the background was
            // partway there, and each frame goes through sendBgAlpha.
            bgDarkAnimSet = ValueAnimator.ofInt(0, BG_DARK_ALPHA);
            bgDarkAnimSet.setDuration(ANIMATOR_PALY_TIME);
            bgDarkAnimSet.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (Integer) animation.getAnimatedValue();
                    sendBgAlpha(alpha);
                }
            });
        } else {
            // A reused animator is cancelled so the start below begins again from its first value.
            bgDarkAnimSet.cancel();
        }

        if (bgNomalAnimSet != null) {
            bgNomalAnimSet.cancel();
        }

        bgDarkAnimSet.start();
    }

    public void setBgNomalAnimation() {
        if (bgNomalAnimSet == null) {
            // Mirror of the dark animation, running from BG_DARK_ALPHA down to 0.
            bgNomalAnimSet = ValueAnimator.ofInt(BG_DARK_ALPHA, 0);
            bgNomalAnimSet.setDuration(ANIMATOR_PALY_TIME);
            bgNomalAnimSet.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (Integer) animation.getAnimatedValue();
                    sendBgAlpha(alpha);
                }
            });
        } else {
            bgNomalAnimSet.cancel();
        }

        if (bgDarkAnimSet != null) {
            bgDarkAnimSet.cancel();
        }

        bgNomalAnimSet.start();
    }
}
