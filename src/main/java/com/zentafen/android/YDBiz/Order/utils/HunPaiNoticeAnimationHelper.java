/*
 * Slides a notice view down from above its resting position, holds it, and optionally slides it
 * back up, reporting its visible height while it moves. The constructor calls init, which hides
 * the view above its own height once layout gives it a size. startAnimation builds a new
 * AnimatorSet on each call and plays one or two animators on the view's y property together; their
 * start delays make them run one after the other. The set's listener and stopAnimation update
 * isPlaying, isCancel and isFinished. init, the end callback and stopAnimation share viewHeight to
 * hide the view again.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * 浑牌提示动画
 */
public class HunPaiNoticeAnimationHelper {
    private static final String TAG = HunPaiNoticeAnimationHelper.class.getSimpleName();
    /**
     * Under playTogether these delays both count from the start: the view slides in during
     * 1000–1500 ms and out during 3000–3500 ms, so it stays fully shown for 1.5 s.
     */
    private static final long START_ANIMATOR_DELAY = 1000;
    private static final long END_ANIMATOR_DELAY = 3000;
    private static final long ANIMATOR_DURATION = 500;
    private View showView;
    /**
     * Last measured height, used as the hidden offset; it is 0 if init runs before the view has
     * been laid out.
     */
    private int viewHeight;
    private AnimatorSet animatiorSet;
    private ArrayList<Animator> animators;
    private OnAnimationFinishedListener onAnimationFinishedListener;
    private ArrayList<OnViewHightChangeListener> onViewHightChangeListeners;

    /**
     * 是否在播放中
     */
    private boolean isPlaying;
    /**
     * 本次动画是否被用户人为取消。
     */
    private boolean isCancel;
    /**
     * 本次动画是否已结束。
     */
    private boolean isFinished;

    /**
     * 是否需要回放，如果为true则在显示一段时间后会自动回归屏幕最上方
     */
    private boolean canBack = true;

    public int getViewHeight() {
        return viewHeight;
    }

    public HunPaiNoticeAnimationHelper(View view) {
        this.showView = view;
        init();
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    /**
     * @param onAnimationFinishedListener
     */
    public void setOnAnimationFinishedListener(final OnAnimationFinishedListener onAnimationFinishedListener) {
        this.onAnimationFinishedListener = onAnimationFinishedListener;
    }

    /**
     * @param onViewHightChangeListener
     */
    public void addOnViewHightChangeListener(OnViewHightChangeListener onViewHightChangeListener) {
        if (onViewHightChangeListeners == null) {
            onViewHightChangeListeners = new ArrayList<>();
        }
        onViewHightChangeListeners.add(onViewHightChangeListener);
    }

    public void init() {
        if (showView == null) {
            return;
        }
        //初始化前先取出view的高度，避免出现show时动画的bug
        viewHeight = showView.getHeight();
        showView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for the first layout pass with a real height, then hides the view above by
                // that height and removes the listener so later layouts do not hide it again.
                if (showView.getHeight() > 0) {
                    viewHeight = showView.getHeight();
                    showView.setTranslationY(-viewHeight);
                    showView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    private void iniAnimation() {
        if (animatiorSet != null) {
            // Ends any previous set and hides the view again before a new set is built.
            stopAnimation();
        }
        animatiorSet = new AnimatorSet();
        animatiorSet.setInterpolator(new DecelerateInterpolator());
        animatiorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isFinished = false;
                isPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A stop requested through stopAnimation sets isCancel, so that run is not marked
                // finished; the flag is then cleared for the next run.
                if (!isCancel) {
                    isFinished = true;
                }
                isCancel = false;
                isPlaying = false;
                // Re-reads the height after each run so the next hide offset matches the current
                // content.
                viewHeight = showView.getHeight();
                if (onAnimationFinishedListener != null) {
                    // Also called for stopped runs, because stopAnimation ends the set rather than
                    // cancelling it.
                    onAnimationFinishedListener.onAnimationFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (!isCancel) {
                    isFinished = true;
                }
                isCancel = false;
                isPlaying = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        if (animators != null) {
            animators.clear();
        }

        animators = new ArrayList<Animator>();
        // Slides the view in: y goes from minus the current height to 0 after the 1 s delay.
        ObjectAnimator animatorOfBack = ObjectAnimator.ofFloat(showView, "y", new float[]{-showView.getHeight(), 0});
        animatorOfBack.setStartDelay(START_ANIMATOR_DELAY);
        animatorOfBack.setDuration(ANIMATOR_DURATION);
        animatorOfBack.addUpdateListener(new MyAnimatorUpdateListener());
        animators.add(animatorOfBack);

        // Without canBack only the slide-in runs, and the view stays shown when the set ends.
        if (canBack) {
            ObjectAnimator animatorOfForth = ObjectAnimator.ofFloat(showView, "y",
                    new float[]{0, -showView.getHeight()});
            animatorOfForth.setStartDelay(END_ANIMATOR_DELAY);
            animatorOfForth.setDuration(ANIMATOR_DURATION);
            animatorOfForth.addUpdateListener(new MyAnimatorUpdateListener());
            animators.add(animatorOfForth);
        }
    }

    public void startAnimation() {
        iniAnimation();
        if (animatiorSet != null && animators != null) {
            animatiorSet.playTogether(animators);
            animatiorSet.start();
        }
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * 结束动画，动画当时的状态动画的过程。
     */
    public void stopAnimation() {
        if (animatiorSet != null) {
            // isCancel is set only for a run still in progress, so stopping an already finished
            // run does not mark the next one as cancelled.
            if (animatiorSet.isRunning() && !isFinished) {
                isCancel = true;
            }
            animatiorSet.end();
        }
        if (showView != null) {
            // Forces the hidden position even when canBack left the view shown.
            showView.setTranslationY(-viewHeight);
        }
    }

    /**
     * 动画更新的时候才回调。
     */
    private class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (onViewHightChangeListeners != null && showView != null) {
                int size = onViewHightChangeListeners.size();
                for (int i = 0; i < size; i++) {
                    if (onViewHightChangeListeners.get(i) != null) {
                        // Reports height plus translationY: a height of 120 with translationY -30
                        // gives 90, a fully hidden view gives 0 and a fully shown one gives 120.
                        onViewHightChangeListeners.get(i).onViewHightChange(
                                (int) (showView.getHeight() + showView.getTranslationY()));
                    }
                }
            }
        }

    }


    public interface OnAnimationFinishedListener {
        /**
         * 外边要结束时回调。
         */
        void onAnimationFinished();
    }

    public interface OnViewHightChangeListener {
        /**
         * 外边通知高度变化了就可以确定位置(顶端到view底端的高度，不是移动一直动的高度！！！。)
         *
         * @param currentViewHeight 当前后高度
         */
        void onViewHightChange(int currentViewHeight);
    }

}
