/*
 * Slides a title bar and a layout below it together in from above or back out of view. It keeps
 * one AnimatorSet for each direction, and starting either direction cancels the other's running
 * set. Both methods do nothing unless both views are given and the title has a measured height
 * above zero. Offsets are computed from the views' current heights at call time. Only the slide-in
 * direction reports back through AnimatorCallBack.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

public class ContentLetTitleVisibilieAnimatorUtil {

    /**
     * Set for the slide-in; it is rebuilt on every call, and an earlier run's listener is detached
     * after that run is cancelled.
     */
    private AnimatorSet titleVisibileanimSet;
    private AnimatorSet titleGoneAnimSet;
    /**
     * Milliseconds applied both to each set and to each child animator.
     */
    private final long  ANIMATOR_PALY_TIME = 300;

    /**
     * Called when the slide-in set ends. Animator.cancel also ends a set, so it runs on
     * cancellation as well, for example when setTitleGoneAnimation cancels the slide-in.
     */
    public interface AnimatorCallBack {
        void onAnimationEnd();
    }

    public void setTitleVisibileAnimation(final FrameLayout content_let_title, final FrameLayout horizontal_let_layout, final AnimatorCallBack animatorCallBack) {

        // A zero height means the title has not been laid out, so the start offset would be 0 and
        // nothing would move.
        if (content_let_title == null ||
                content_let_title.getHeight() <= 0 ||
                horizontal_let_layout == null) {
            return;
        }

        // Cancelling before removing listeners means the previous run's callback still fires
        // through its end event before it is detached.
        if (this.titleVisibileanimSet != null) {
            this.titleVisibileanimSet.cancel();
            this.titleVisibileanimSet.removeAllListeners();
        }

        this.titleVisibileanimSet = new AnimatorSet();
        this.titleVisibileanimSet.setDuration(ANIMATOR_PALY_TIME);

        this.titleVisibileanimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorCallBack != null) {
                    animatorCallBack.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The title moves from one full height above its place down to its place: with height 120
        // it runs from -120 to 0.
        ObjectAnimator titleVisibileAnim = ObjectAnimator.ofFloat(content_let_title, "translationY", new float[]{-content_let_title.getHeight(), 0.0F});
        titleVisibileAnim.setDuration(ANIMATOR_PALY_TIME);

        this.titleVisibileanimSet.play(titleVisibileAnim);

        // The cast assumes the layout's params carry margins. The top margin is added so the
        // layout starts fully clear: height 80 and topMargin 16 start it at -96.
        FrameLayout.MarginLayoutParams marginLayoutParams = (FrameLayout.MarginLayoutParams) horizontal_let_layout.getLayoutParams();

        ObjectAnimator letLayoutVisibileAnim = ObjectAnimator.ofFloat(horizontal_let_layout, "translationY", new float[]{-(horizontal_let_layout.getHeight() + marginLayoutParams.topMargin), 0.0F});
        letLayoutVisibileAnim.setDuration(ANIMATOR_PALY_TIME);

        this.titleVisibileanimSet.play(letLayoutVisibileAnim);

        // Stops a running slide-out so that two sets do not drive translationY on the same views
        // at once.
        if (titleGoneAnimSet != null) {
            titleGoneAnimSet.cancel();
        }

        this.titleVisibileanimSet.start();

    }

    public void setTitleGoneAnimation(final FrameLayout content_let_title, final FrameLayout horizontal_let_layout) {
        if (content_let_title == null ||
                content_let_title.getHeight() <= 0 ||
                horizontal_let_layout == null) {
            return;
        }

        if (titleGoneAnimSet != null) {
            titleGoneAnimSet.cancel();
            titleGoneAnimSet.removeAllListeners();
        }

        titleGoneAnimSet = new AnimatorSet();
        titleGoneAnimSet.setDuration(ANIMATOR_PALY_TIME);

        // Mirror of the slide-in, from the title's place to minus its height, with no end
        // callback.
        ObjectAnimator contentTitleAnim = ObjectAnimator.ofFloat(content_let_title, "translationY", new float[]{0.0F, -content_let_title.getHeight()});
        contentTitleAnim.setDuration(ANIMATOR_PALY_TIME);
        titleGoneAnimSet.play(contentTitleAnim);

        FrameLayout.MarginLayoutParams marginLayoutParams = (FrameLayout.MarginLayoutParams) horizontal_let_layout.getLayoutParams();


        // This child has no duration of its own; the set's setDuration gives it 300 ms.
        ObjectAnimator letLayoutAnim = ObjectAnimator.ofFloat(horizontal_let_layout, "translationY", new float[]{0.0F, -(horizontal_let_layout.getHeight() + marginLayoutParams.topMargin)});

        titleGoneAnimSet.play(letLayoutAnim);

        if (titleVisibileanimSet != null) {
            titleVisibileanimSet.cancel();
        }

        titleGoneAnimSet.start();
    }
}
