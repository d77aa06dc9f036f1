/*
 * Presenter that only passes its view to AHomeBaseBusinessPresenter's constructor and adds no
 * behaviour of its own.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter;

import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeBasePageView;

public class AHomeRMLXBusinessPresenter extends AHomeBaseBusinessPresenter {
    public AHomeRMLXBusinessPresenter(IHomeBasePageView view) {
        super(view);
    }
}
