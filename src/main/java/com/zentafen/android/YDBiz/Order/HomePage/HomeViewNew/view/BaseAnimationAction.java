/*
 * Builds Animator objects from AnimationParams, ends any animator this instance still has running,
 * and starts the new one. The new one starts at once, or 300 ms later on the main thread if an old
 * one had to be ended. currentAnimator is per instance and marks the latest request, so a delayed
 * start is dropped if a newer request replaced it. The history map is static and shared by all
 * instances. It records, per target view, the animation types of the last started request, and
 * checkLastAnimationResult logs those views' current alpha, translation or scale before the
 * history is replaced.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zentafen.android.commonutils.Utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 动效的实现基类
 */

public class BaseAnimationAction {

    /**
     * Log tag used for every message this class writes.
     */
    protected static String TAG = "animation_tag";

    //记录此时的动画效果，因为不同的动画效果都对应这不同的处理逻辑。需要根据动画的动作类型来处理界面上的动画修改效果
    private static Map<View, List<AnimationParams.AnimationType>> oldAnimationChangeHistory = new WeakHashMap<>();
    /**
     * Gives the start and end alpha pair: true yields 1 to 0 and false yields 0 to 1.
     */
    protected float[] fadeValues(boolean isDisplay) {
        if (isDisplay) {
            return new float[]{1f, 0f};
        } else {
            return new float[]{0f, 1f};
        }
    }

    /**
     * Delay in milliseconds before a new animation starts when an old one had to be ended; the
     * single-params overload uses its own literal 300.
     */
    private final int delayTime = 300;

    /**
     * Same as the full overload with directEnd false.
     */
    protected Animator startAnimation(List<AnimationParams> paramsList, long duration, Animator.AnimatorListener listener, String tag) {
        return startAnimation(paramsList, duration, listener, false, tag);
    }

    /**
     * 开始动画
     *
     * @param paramsList
     * @param directEnd    直接结束动画，将界面改变为动画结束后的结果
     * @param duration     动画时长，-1不做处理
     * @param listener     动画监听
     */
    protected Animator startAnimation(List<AnimationParams> paramsList, long duration, Animator.AnimatorListener listener, final boolean directEnd,String tag) {
        // A null or empty list returns null and changes no state, so currentAnimator and the
        // history stay as they were.
        if (paramsList != null && paramsList.size() > 0) {
            // The animator is built first so endCurrentAnimation can register it as
            // currentAnimator before any delay starts.
            final Animator animator = getAnimator(paramsList, duration, listener);
            //检查之前的动画是否结束
            if (endCurrentAnimation(animator)) {

                // The old animator has just been ended, so the start waits delayTime on the main
                // looper.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A later call within the delay replaced currentAnimator, so this animator
                        // is never started even though it was already returned to the caller.
                        if (currentAnimator != animator) {
                            return;
                        }
                        //目前得到的view状态应该是动画结束的最终状态
                        checkLastAnimationResult();
                        // History is recorded after the check so the check logs the previous
                        // request's views, not this one's.
                        recordAnimationHistory(paramsList);
                        startNewAnimation(animator, directEnd,tag);
                    }
                }, delayTime);
            } else {
                //目前得到的view状态应该是动画结束的最终状态
                checkLastAnimationResult();
                recordAnimationHistory(paramsList);
                startNewAnimation(animator, directEnd,tag);
            }
            // Returned even when the start is deferred, so the caller may hold an animator that
            // has not started yet or never will.
            return animator;
        }
        return null;
    }

    /**
     * With directEnd, start followed at once by end jumps the views to their final values and
     * still fires the listener's start and end callbacks.
     */
    private void startNewAnimation(Animator animator, boolean directEnd,String tag) {
        Logger.i(TAG,tag+" start new animation:"+animator+"\n");
        animator.start();
        if (directEnd) {
            animator.end();
        }
    }

    /**
     * Same flow as the list overload for a single AnimationParams, but it never ends directly and
     * uses a literal 300 ms delay.
     */
    protected Animator startAnimation(AnimationParams params, long duration, Animator.AnimatorListener listener,String tag) {
        if (params != null) {
            final Animator animator = getAnimator(params, duration, listener);
            //检查之前的动画是否结束
            if (endCurrentAnimation(animator)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAnimator != animator) {
                            return;
                        }
                        //目前得到的view状态应该是动画结束的最终状态
                        checkLastAnimationResult();
                        recordAnimationHistory(params);
                        startNewAnimation(animator, false,tag);
                    }
                }, 300);

            } else {
                //目前得到的view状态应该是动画结束的最终状态
                checkLastAnimationResult();
                recordAnimationHistory(params);
                startNewAnimation(animator, false,tag);
            }
            return animator;
        }
        return null;
    }

    /**
     * The whole map is cleared first, so only the latest request's targets remain. Entries with a
     * null target or no holders are skipped, and a target that appears twice keeps only its last
     * entry's types.
     */
    private static void recordAnimationHistory(List<AnimationParams> paramsList) {
        oldAnimationChangeHistory.clear();
        if(paramsList!=null&&paramsList.size()>0){
            for (AnimationParams params : paramsList) {
                List<AnimationValueHolder> holders = params.holders;
                View target = params.target;
                if(target!=null&&holders!=null&&holders.size()>0){
                    List<AnimationParams.AnimationType> records = new ArrayList<>();
                    for (AnimationValueHolder holder : holders) {
                        AnimationParams.AnimationType type = holder.type;
                        records.add(type);
                    }
                    oldAnimationChangeHistory.put(target,records);
                }
            }
        }
    }

    /**
     * A null params leaves the history empty; otherwise the params is wrapped in a one-element
     * list and passed to the list version.
     */
    private void recordAnimationHistory(AnimationParams params) {
        oldAnimationChangeHistory.clear();
        if(params!=null){
            List<AnimationParams> paramsList = new ArrayList<>();
            paramsList.add(params);
            recordAnimationHistory(paramsList);
        }
    }

    /**
     * 1.目前得到的view状态应该是动画结束的最终状态
     * 2.获取之前的动画记录，取出里面的view的最终状态经行对比，并打印对比信息
     */
    private void checkLastAnimationResult() {
        // Empty on the first animation, or after a request whose entries were all skipped, so
        // nothing is logged then.
        if (oldAnimationChangeHistory.size() > 0) {
            Logger.i(TAG,"\ncheck old animation result:");
            for (Map.Entry<View, List<AnimationParams.AnimationType>> record : oldAnimationChangeHistory.entrySet()) {
                List<AnimationParams.AnimationType> recordAnimation = record .getValue();
                View recordView = record.getKey();
                Logger.i(TAG,recordView+":");
                String value = null;
                for (AnimationParams.AnimationType animationType : recordAnimation) {
                    // Each recorded type logs only the property it animates; any type other than
                    // FADE, MOVE or SCALE logs nothing.
                    if ( animationType==AnimationParams.AnimationType.FADE) {
                        value = "\t\talpha:" + recordView.getAlpha();
                        Logger.i(TAG,value);
                    } else if ( animationType==AnimationParams.AnimationType.MOVE) {
                        value = "\t\ttranslationY:" + recordView.getTranslationY();
                        Logger.i(TAG,value);
                    } else if ( animationType==AnimationParams.AnimationType.SCALE) {
                        value = "\t\tscaleX:" + recordView.getScaleX() + " scaleY" + recordView.getScaleY();
                        Logger.i(TAG,value);
                    }
                }
            }
            Logger.i(TAG,"\n");
        }
    }

    /**
     * The latest requested animator, set before it starts, including while its start is still
     * pending on the handler.
     */
    private Animator currentAnimator = null;
    /**
     * Bound to the main looper so deferred starts run on the UI thread whatever thread called
     * startAnimation.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 检查正在执行的动画，如果正在执行，判断是否已经执行修改界面逻辑改变界面显示，
     * 如果有执行过修改界面逻辑，则ui更新到动画对应的最终现实状态
     */
    protected boolean endCurrentAnimation(Animator newAnimator) {
        boolean haveLastAnimator = false;
        // Returns true only if the previous animator is still running. A pending, never-started
        // animator reports false, so the new one starts at once and the pending runnable later
        // sees the mismatch and drops itself.
        if (currentAnimator != null) {
            if (currentAnimator.isRunning()) {
                Logger.i(TAG,"end old animation:"+currentAnimator+"\n");
                // end() jumps the old animator to its final values and fires its end callbacks
                // before the new one is set up.
                currentAnimator.end();
                haveLastAnimator = true;
            }
        }
        // The new animator is registered whether or not an old one was ended.
        currentAnimator = newAnimator;
        return haveLastAnimator;
    }

    /**
     * The first params is the anchor, and every later one is ordered relative to that anchor, not
     * to the previous entry. For example, [A, B WITH, C BEFORE] plays A and B together and starts
     * C after A ends. Any order other than WITH or BEFORE, null included, makes the anchor play
     * after that animator. The list must be non-empty because get(0) is read unconditionally.
     */
    protected Animator getAnimator(List<AnimationParams> paramsList, long duration, Animator.AnimatorListener listener) {
        AnimatorSet animationSet = new AnimatorSet();
        AnimatorSet.Builder builder = animationSet.play(paramsList.get(0).createAnimator());
        for (int i = 1; i < paramsList.size(); i++) {
            AnimationParams params = paramsList.get(i);
            if(params.order==AnimationParams.AnimationOrder.WITH){
                builder = builder.with(params.createAnimator());
            }else if(params.order==AnimationParams.AnimationOrder.BEFORE){
                builder = builder.before(params.createAnimator());
            }else{
                builder = builder.after(params.createAnimator());
            }

        }
        // A duration of zero or less keeps each child's own duration; a positive value is applied
        // to every child of the set.
        if (duration > 0) {
            animationSet.setDuration(duration);
        }
        if (listener != null) {
            animationSet.addListener(listener);
        }
        return animationSet;
    }

    /**
     * Single-animator form with the same duration and listener rules as the set form.
     */
    protected Animator getAnimator(AnimationParams params, long duration, Animator.AnimatorListener listener) {
        Animator objectAnimator = params.createAnimator();
        if (duration > 0) {
            objectAnimator.setDuration(duration);
        }
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        return objectAnimator;
    }
}
