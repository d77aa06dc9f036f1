/*
 * Callbacks for a map page: a request starting, a finished MapResponse, or a failure code.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapResponse;

public interface MainPageMapListener {
    void onOperationSuccess(MapResponse response); //成功

    void onOperationFailed(int code);//失败

    void onOperationProssorStart();//开始请求

}
