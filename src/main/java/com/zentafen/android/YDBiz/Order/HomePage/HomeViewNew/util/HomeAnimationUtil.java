/*
 * Static helpers for home page transitions. One animates a view's height by rewriting its layout
 * params each frame. One maps an entry direction code to a loaded enter or exit view Animation. A
 * matched pair of property animations slides three stacked layouts out of view and back.
 * pageOutAnimator moves views by their height plus a margin, and pageInAnimator returns each view
 * from its current translationY to 0, so a pageIn after a pageOut undoes it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zentafen.android.R;

public class HomeAnimationUtil {

    /**
     * Direction codes for getAnimation; ENTER_NO_ANIMATION, and any other value, make it return
     * null.
     */
    public static final int ENTER_NO_ANIMATION = 0;
    public static final int ENTER_FROM_LEFT = 1;
    public static final int ENTER_FROM_RIGHT = 2;

    public interface AnimatorCallBack{
        void onAnimationEnd();
    }

    /**
     * Returns the started animator, or null when the view already has the target height.
     */
    public static ValueAnimator changeViewHeight(final View rl_content_layout, int preLetLayoutHeight, int lastLetLayoutHeight){

        if(rl_content_layout.getHeight() != lastLetLayoutHeight)
        {
            // A height of 0 means the view has not been laid out, so preLetLayoutHeight serves as
            // the start: with height 0, pre 400 and last 600, the view animates from 400 to 600.
            ValueAnimator letLayoutValueAnimator = ValueAnimator.ofInt(rl_content_layout.getHeight() != 0 ?rl_content_layout.getHeight():preLetLayoutHeight, lastLetLayoutHeight);

            letLayoutValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    int height = ((Integer)valueAnimator.getAnimatedValue()).intValue();
                    ViewGroup.LayoutParams layoutParams = rl_content_layout.getLayoutParams();

                    // Changing the params alone does not resize the view; requestLayout applies
                    // the new height on the next layout pass.
                    layoutParams.height = height;

                    rl_content_layout.requestLayout();
                }
            });

            letLayoutValueAnimator.setDuration(300);
            letLayoutValueAnimator.start();
            return  letLayoutValueAnimator;
        }

        return null;
    }


    public static Animation getAnimation(Context context, boolean isEnter,int type){

        Animation animation = null;

        switch (type){
            case ENTER_FROM_LEFT:

                // Left entry pairs with exit to the right, and right entry with exit to the left.
                animation = isEnter?AnimationUtils.loadAnimation(context,R.anim.window_in_from_left):
                        AnimationUtils.loadAnimation(context,R.anim.window_out_from_right);
                break;
            case ENTER_FROM_RIGHT:
                animation = isEnter?AnimationUtils.loadAnimation(context,R.anim.window_in_from_right):
                        AnimationUtils.loadAnimation(context,R.anim.window_out_from_left);
                break;
        }


        return animation;
    }



    /**
     *
     * @param rl_order_home_layout ,内容元素[out]
     * @param horizontal_let_layout,内容元素[out]
     * @param content_let_title [out]
     * @param animatorCallBack 动画完成回调
     * @param isOutHomeMapLayout 是否要[out] rl_order_home_layout
     */
    public static void pageOutAnimator(FrameLayout rl_order_home_layout,
                                       final FrameLayout horizontal_let_layout,
                                       FrameLayout content_let_title,
                                       final AnimatorCallBack animatorCallBack,
                                       boolean isOutHomeMapLayout){

        AnimatorSet animatorSet = new AnimatorSet();

        if(rl_order_home_layout == null||horizontal_let_layout == null){
            return;
        }

        // The set's duration overrides each child's, so all the views move for 200 ms.
        animatorSet.setDuration(200);

        FrameLayout.MarginLayoutParams marginLayoutParams = (FrameLayout.MarginLayoutParams) horizontal_let_layout.getLayoutParams();

        // This layout moves down by its height plus its bottom margin (80 + 16 slides it 96 px
        // down), while the title moves up by its height plus its top margin.
        ObjectAnimator leftticketlitAnim = ObjectAnimator.ofFloat(horizontal_let_layout, "translationY", new float[]{0.0F, horizontal_let_layout.getHeight() + marginLayoutParams.bottomMargin});

        FrameLayout.MarginLayoutParams marginLayoutParams1 = (FrameLayout.MarginLayoutParams) content_let_title.getLayoutParams();

        ObjectAnimator letLayoutAnim = ObjectAnimator.ofFloat(content_let_title, "translationY", new float[]{0.0F, -(content_let_title.getHeight() + marginLayoutParams1.topMargin)});

        // The callback is attached only to the home layout animator, so animatorCallBack runs only
        // when isOutHomeMapLayout is true.
        if(isOutHomeMapLayout){
            FrameLayout.MarginLayoutParams marginLayoutParams2 = (FrameLayout.MarginLayoutParams) rl_order_home_layout.getLayoutParams();
            ObjectAnimator fragmentAnim = ObjectAnimator.ofFloat(rl_order_home_layout, "translationY", new float[]{0.0F, -(rl_order_home_layout.getHeight() + marginLayoutParams2.topMargin)});
            fragmentAnim.addListener(new Animator.AnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if(animatorCallBack != null){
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

            // play and with start all three animators together.
            animatorSet.play(fragmentAnim).with(leftticketlitAnim).with(letLayoutAnim);

        }else{
            animatorSet.play(leftticketlitAnim).with(letLayoutAnim);
        }

        animatorSet.start();
    }

    public static void pageInAnimator(FrameLayout rl_order_home_layout,final FrameLayout horizontal_let_layout,FrameLayout content_let_title){

        AnimatorSet animatorSet = new AnimatorSet();

        if(rl_order_home_layout == null||horizontal_let_layout == null){
            return;
        }

        animatorSet.setDuration(200);

        // Each view starts from its current translation rather than a fixed offset, so this also
        // returns views after an interrupted pageOut.
        ObjectAnimator leftticketlitAnim = ObjectAnimator.ofFloat(horizontal_let_layout, "translationY", new float[]{horizontal_let_layout.getTranslationY(), 0.0F});

        ObjectAnimator letLayoutAnim = ObjectAnimator.ofFloat(rl_order_home_layout, "translationY", new float[]{rl_order_home_layout.getTranslationY(), 0.0F});

        ObjectAnimator contentTitleAnim = ObjectAnimator.ofFloat(content_let_title, "translationY", new float[]{content_let_title.getTranslationY(), 0.0F});
        animatorSet.play(letLayoutAnim).with(leftticketlitAnim).with(contentTitleAnim);

        animatorSet.start();
    }


}
