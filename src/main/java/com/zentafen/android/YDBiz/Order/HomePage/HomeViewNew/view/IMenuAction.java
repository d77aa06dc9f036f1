package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.Animator;

/**
 * desc   : 设置 弹出菜单功能包含展示动画/移除动画
 */
public interface IMenuAction {
    /****
     * 更多 菜单 显示动画
     *
     * @return
     */
    Animator getShowMenuAnimator();

    Animator getDismissMenuAnimator();
}
