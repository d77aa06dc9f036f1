/*
 * Supplies the menu views that MenuAction shows, hides and fades.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.view.View;

/**
 * desc   : 引用 菜单View,即操作View对外接口
 */
public interface IMenuAnimationView {

    View getAllMenuOpenBtn();

    View getCommonMenuLayout();

    View getAllMenuTitle();

    View getAllMenuClose();
}
