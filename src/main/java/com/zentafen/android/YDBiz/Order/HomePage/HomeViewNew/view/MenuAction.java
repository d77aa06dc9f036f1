/*
 * Builds the animators that open and close the full menu from the views an IMenuAnimationView
 * supplies. Both share getMenuAnimationParams, which fades the open button and the close button
 * with opposite flags. Each adds a listener that sets the other views' visibility at start and
 * end. Showing hides the open button only at the end, and dismissing hides the close button only
 * at the end, so each stays visible while it fades.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 菜单 弹出 隐藏 动画 逻辑
 */
public class MenuAction extends BaseAnimationAction implements IMenuAction {

    private IMenuAnimationView animationView;

    public MenuAction(IMenuAnimationView animationView) {
        this.animationView = animationView;
    }

    //菜单展示动画
    @Override
    public Animator getShowMenuAnimator() {
        return getAnimator(getMenuAnimationParams(true), 0L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // At start the common menu is hidden, and the title and close button appear.
                animationView.getCommonMenuLayout().setVisibility(View.INVISIBLE);
                animationView.getAllMenuTitle().setVisibility(View.VISIBLE);
                animationView.getAllMenuClose().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationView.getAllMenuOpenBtn().setVisibility(View.INVISIBLE);

            }
        });
    }

    @Override
    public Animator getDismissMenuAnimator() {

        return getAnimator(getMenuAnimationParams(false), 0L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // At start the open button and the common menu come back, and the title is removed
                // at once.
                animationView.getAllMenuOpenBtn().setVisibility(View.VISIBLE);
                animationView.getCommonMenuLayout().setVisibility(View.VISIBLE);
                animationView.getAllMenuTitle().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                animationView.getAllMenuClose().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 菜单伸展
     *
     * @param show
     * @return
     */
    public List<AnimationParams> getMenuAnimationParams(boolean show) {
        // Example: show=true passes fadeValues(true) to the open button and fadeValues(false) to
        // the close button, and dismissing swaps the flags. Both entries use the WITH order.
        List<AnimationParams> params = new ArrayList<>();
        AnimationParams menuFade = AnimationParams.newInstance()
                .target(animationView.getAllMenuOpenBtn())
                .order(AnimationParams.AnimationOrder.WITH)
                .addHolder(AnimationValueHolder.newInstance().type(AnimationParams.AnimationType.FADE)
                        .values(fadeValues(show)));
        AnimationParams menuFadeClaose = AnimationParams.newInstance()
                .target(animationView.getAllMenuClose())
                .order(AnimationParams.AnimationOrder.WITH)
                .addHolder(AnimationValueHolder.newInstance().type(AnimationParams.AnimationType.FADE)
                        .values(fadeValues(!show)));
        params.add(menuFade);
        params.add(menuFadeClaose);
        return params;
    }

}
