/*
 * View interface with a single method that takes an OrderOnKeyUploadCarInfoEntity to refresh a
 * bottom view.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface;

import com.zentafen.android.apilib.entity.order.OrderOnKeyUploadCarInfoEntity;

public interface ITravelViewInterface {




    void refreshBottomOnkeyUploadCarInfoView(OrderOnKeyUploadCarInfoEntity orderOnKeyUploadCarInfoEntity);

}
