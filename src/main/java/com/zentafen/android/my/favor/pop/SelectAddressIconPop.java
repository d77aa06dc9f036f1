/*
 * A full-screen popup lets the user pick one of twelve icons and reports the pick as a number
 * through SelectAddressIconCallBack. show() starts the entry animation and then places the popup
 * at the bottom of the activity's decor view. Tapping an icon or the dimmed background runs the
 * exit animation, and the end of its background fade calls dismiss(). The show and hide animations
 * share state, and each start method first ends whichever set is running, so the two never
 * overlap. initView() runs in the constructor because every animator targets views that it looks
 * up.
 */
package com.zentafen.android.my.favor.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

import java.util.ArrayList;

public class SelectAddressIconPop extends PopupWindow implements View.OnClickListener {


    /**
     * Duration in milliseconds for every animator in both sets, so all parts of one transition
     * finish together.
     */
    private static final int ANIMATION_TIME = 300;

    /**
     * 动画效果
     */
    private ArrayList<Animator> stopAnimators, startAnimators;
    /**
     * A new set is built on each show or hide. Each is kept so the opposite transition can end it
     * early, and it is nulled once ended.
     */
    private AnimatorSet stopAnimatorSet, startAnimatorSet;

    public Activity mActivity;
    View  select_address_icon_bg,ll_text_showlayout;

    /**
     * The callback must not be null, because onClick calls it without a check.
     */
    public SelectAddressIconPop(Activity mActivity, SelectAddressIconCallBack mSelectAddressIconCallBack) {
        this.mActivity = mActivity;
        this.mSelectAddressIconCallBack=mSelectAddressIconCallBack;
        initView();
    }




    public void initView(){
        View view = LayoutInflater.from(mActivity).inflate(R.layout.select_address_icon,null);
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//有这个属性才能点击Pop框以外的区域关闭框
        
        // ids is a field initializer, so it is already filled when the constructor body calls
        // initView(). Each icon view is routed to onClick below.
        for (int id:ids) {
            view.findViewById(id).setOnClickListener(this);
        }

        select_address_icon_bg=view.findViewById(R.id.select_address_icon_bg);
        // Tapping the background goes through the hide animation rather than calling dismiss()
        // directly, so the fade-out always plays.
        select_address_icon_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startHideAnimation();
            }
        });
        // The panel that slides and fades in both animations.
        ll_text_showlayout =view.findViewById(R.id.ll_text_showlayout);
    }

    SelectAddressIconCallBack mSelectAddressIconCallBack;

    int[]ids={R.id.iv_icon_1,
            R.id.iv_icon_2,
            R.id.iv_icon_3,
            R.id.iv_icon_4,
            R.id.iv_icon_5,
            R.id.iv_icon_6,
            R.id.iv_icon_7,
            R.id.iv_icon_8,
            R.id.iv_icon_9,
            R.id.iv_icon_10,
            R.id.iv_icon_11,
            R.id.iv_icon_12
    };

    public interface SelectAddressIconCallBack{
        void getIconId(int iconId);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        int id=v.getId();

        // iconId stays 0 if the view matches none of the ids. Only the twelve ids get this
        // listener, so a tap gives 1 to 12, e.g. iv_icon_7 gives 7.
        int iconId=0;

        if (id==R.id.iv_icon_1){
            iconId=1;
        }else if (id==R.id.iv_icon_2){
            iconId=2;
        }else if (id==R.id.iv_icon_3){
            iconId=3;
        }else if (id==R.id.iv_icon_4){
            iconId=4;
        }else if (id==R.id.iv_icon_5){
            iconId=5;
        }else if (id==R.id.iv_icon_6){
            iconId=6;
        }else if (id==R.id.iv_icon_7){
            iconId=7;
        }else if (id==R.id.iv_icon_8){
            iconId=8;
        }else if (id==R.id.iv_icon_9){
            iconId=9;
        }else if (id==R.id.iv_icon_10){
            iconId=10;
        }else if (id==R.id.iv_icon_11){
            iconId=11;
        }else if (id==R.id.iv_icon_12){
            iconId=12;
        }
        // The choice is reported before the hide starts, so the caller has it 300 ms before
        // dismiss() runs.
        mSelectAddressIconCallBack.getIconId(iconId);

        startHideAnimation();
    }

    /**
     * 隐藏动画将彻底停止并禁用，包括所有组件部件
     */
    private void stopHideAnimation() {
        if (null != stopAnimatorSet) {
            // end() jumps the animators to their final values and fires onAnimationEnd, so ending
            // a running hide set here still reaches its dismiss() listener.
            stopAnimatorSet.end();
            stopAnimatorSet = null;
        }
        if (null != stopAnimators) {
            stopAnimators.clear();
        }
    }

    /**
     * 启动显示动画
     */
    private void startShowAnimation() {
        // Ending both sets first keeps repeated calls from stacking animators.
        stopShowAnimation();
        stopHideAnimation();// 如果终止隐藏动画

        startAnimators = new ArrayList<>();
        // 透明动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                select_address_icon_bg, "alpha", 0f, 0.8f);
        alphaAnimator.setDuration(ANIMATION_TIME);

        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(
                ll_text_showlayout, "alpha", 0.5f, 1f);
        alphaAnimator2.setDuration(ANIMATION_TIME);

        // The panel rises from 250 pixels below its layout position to 0 while fading from half to
        // full opacity.
        ObjectAnimator animationT = ObjectAnimator.ofFloat(
                ll_text_showlayout, "translationY", 250, 0);
        animationT.setDuration(ANIMATION_TIME);



        startAnimators.add(alphaAnimator);
        startAnimators.add(alphaAnimator2);
        startAnimators.add(animationT);


        startAnimatorSet = new AnimatorSet();
        startAnimatorSet.playTogether(startAnimators);
        startAnimatorSet.start();
    }

    public void startHideAnimation() {

        stopHideAnimation();
        stopShowAnimation(); // 如果终止显示动画

        stopAnimatorSet = new AnimatorSet();
        stopAnimators = new ArrayList<>();
        // 透明动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                select_address_icon_bg, "alpha", 0.8f, 0f);
        // Only the background fade carries the dismiss listener. All three animators share
        // ANIMATION_TIME, so it ends together with the others.
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimator.setDuration(ANIMATION_TIME);

        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(
                ll_text_showlayout, "alpha", 1f, 0.0f);
        alphaAnimator2.setDuration(ANIMATION_TIME);

        ObjectAnimator animationT = ObjectAnimator.ofFloat(
                ll_text_showlayout, "translationY", 0, 250f);
        animationT.setDuration(ANIMATION_TIME);


        stopAnimators.add(alphaAnimator);
        stopAnimators.add(animationT);
        stopAnimators.add(alphaAnimator2);

        stopAnimatorSet.playTogether(stopAnimators);
        stopAnimatorSet.start();
    }

    /**
     * 显示动画即将停止并禁用，包括所有组件的部件
     */
    private void stopShowAnimation() {
        if (null != startAnimatorSet) {
            startAnimatorSet.end();
            startAnimatorSet = null;
        }
        if (null != startAnimators) {
            startAnimators.clear();
        }
    }


    public boolean isActivityFinishing() {
        if (mActivity instanceof Activity) {
            Activity activity = mActivity;
            return activity.isFinishing();
        } else {
            return false;
        }
    }

    public void show() {
        // The check skips a finishing activity. The isShowing() check keeps a second call from
        // restarting the animation on a popup that is already visible.
        if (!isActivityFinishing() && !isShowing()) {
            startShowAnimation();
            View view = mActivity.getWindow().getDecorView();
            // The popup is anchored to the decor view with bottom gravity and no offset. Because
            // it is match-parent in both directions, it fills the window.
            VdsAgent.showAtLocation(this,view, Gravity.BOTTOM, 0, 0);
        }
    }
}
