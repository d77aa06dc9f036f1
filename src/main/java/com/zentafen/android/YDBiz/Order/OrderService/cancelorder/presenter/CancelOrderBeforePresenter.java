/*
 * Presenter for the step before an order is cancelled, holding the order, the pre-quit check
 * result, the host activity and an optional view, all fixed at construction. It opens the
 * cancellation rule web page and, on cancel, uses the pre-quit result code to choose between
 * asking the view for a tips dialog and handing the order to CancelManager.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.CancelManager;
import com.zentafen.android.apilib.entity.order.PreQuitEntity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.h5.View.CommonWebViewActivity;

public class CancelOrderBeforePresenter implements ICancelOrderBeforePresenter {
    private OrderInfo orderDetailModle;
    private PreQuitEntity orderPrequitEntityResult;
    private Activity mActivity;

    private ICancelOrderBeforeView iCancelOrderBeforeView;
    public CancelOrderBeforePresenter(OrderInfo orderDetailModle, PreQuitEntity orderPrequitEntityResult, Activity mActivity, ICancelOrderBeforeView iCancelOrderBeforeView) {
        this.orderDetailModle = orderDetailModle;
        this.orderPrequitEntityResult = orderPrequitEntityResult;
        this.mActivity = mActivity;
        this.iCancelOrderBeforeView = iCancelOrderBeforeView;
    }
    @Override
    public void jumpToCancelTripRule() {
        // The rule page opens in the shared web view screen; the target address travels in the
        // "url" extra.
        Intent intent = new Intent(mActivity,CommonWebViewActivity.class);
        String http = "http";
        // The scheme is http only when both cloud-environment flags are true; in every other case
        // it is https.
        if(EnvConfigHolder.isTencentCloudEnv() && EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal()){
            http = "http";
        }else {
            http = "https";
        }
        // Outside the cloud environment the computed scheme is ignored and the https address is
        // always used.
        intent.putExtra("url",EnvConfigHolder.isTencentCloudEnv()?http + "://www.ridehail.example/cms/page/quxiaoguize.html":"https://www.ridehail.example/cms/page/quxiaoguize.html");
        mActivity.startActivity(intent);
    }
    @Override
    public void cancelTrip() {
        int currentVersionCode = YDCommonUtils.getCurrentVersionCode(mActivity);
        // The notice check is keyed on the current app version code. Code 1003 with the notice not
        // yet recorded for that version shows the tips dialog and returns without cancelling.
        if (1003 == orderPrequitEntityResult.getCode() && !YDSharePreference.getInstance().alreadyShowCancelTripNoticeDialogSP(currentVersionCode)) {//只显示一次
            // With no view attached the method simply returns, so nothing is cancelled on this
            // call.
            if(iCancelOrderBeforeView != null){
                iCancelOrderBeforeView.showCancelTipsDialog();
            }
            return;
        }

        // Codes 1003 and 1004 cancel with true and 1005 with false; any other code falls through
        // and nothing happens.
        switch (orderPrequitEntityResult.getCode()) {
            case 1003:
            case 1004:
                CancelManager.cancelOrder(mActivity, orderDetailModle, null, String.valueOf(orderPrequitEntityResult.getCode()), true);
                break;
            case 1005:
                CancelManager.cancelOrder(mActivity, orderDetailModle, null, String.valueOf(orderPrequitEntityResult.getCode()), false);
                break;
        }
    }
}
