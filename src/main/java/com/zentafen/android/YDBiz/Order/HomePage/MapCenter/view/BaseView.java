/*
 * A view that is handed its presenter through setPresenter.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
