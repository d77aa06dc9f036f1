/*
 * Drives the order-cancellation reason screen. createCancelReasonData hands the view a fixed list
 * of reason entries. check validates the user's choice, and submit posts it to the order service
 * while a progress indicator is shown. A successful reply ends in startActivityToMain, which
 * returns to an open order list if there is one, otherwise to the main screen, and finishes the
 * hosting activity. The activity given to the constructor is used for every toast, dialog and
 * navigation step.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderService.ICancelReasonView;
import com.zentafen.android.YDBiz.Order.OrderService.Model.CancelOrderReasonEntity;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface.ICancelReasonPresenter;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonSingleDialog;
import com.zentafen.android.my.order.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonPresenter implements ICancelReasonPresenter {
    private Activity mActivity;
    private static final String TAG = CancelReasonPresenter.class.getName();
    /**
     * createCancelReasonData appends to this list without clearing it, so calling that method
     * twice hands the view each reason twice.
     */
    List<CancelOrderReasonEntity> cancelReasonEntityList = new ArrayList<>();
    private ICancelReasonView iCancelReasonView;

    public CancelReasonPresenter(Activity mactivity, ICancelReasonView iCancelReasonView) {
        this.mActivity = mactivity;
        this.iCancelReasonView = iCancelReasonView;
    }

    /**
     * Reason 0 means nothing is selected and stops with a toast. Reason 107, the catch-all last
     * entry built in createCancelReasonData, is the only one whose typed text is sent, and empty
     * text stops it with a toast. Every other id is submitted with a null detail, so any typed
     * text is dropped; for example check(id, 101, "late", r) submits detail null.
     */
    @Override
    public void check(String orderId, int reasonID, String detailReason, String risk) {
        Log.i("QWC", "reasonID=" + reasonID);
        if (reasonID == 0) {
            VdsAgent.showToast(Toast.makeText(mActivity, "请选择一项原因", Toast.LENGTH_SHORT));
            return;
        }
        if (reasonID == 107) {
            if (TextUtils.isEmpty(detailReason)) {
                VdsAgent.showToast(Toast.makeText(mActivity, "请填写您的理由", Toast.LENGTH_SHORT));
            } else {
                submit(orderId, reasonID, detailReason, risk);
            }
        } else {
            submit(orderId, reasonID, null, risk);
        }
    }

    /**
     * The reason id is sent as a string. Both callback paths close the progress indicator before
     * doing anything else, so it never outlives the request.
     */
    private void submit(final String orderId, final int reasonID, final String detailReason, String risk) {
        YDProgress.showProgress(mActivity, "提交中，请稍候...");
        OrderServiceImpl.getInstance().submitCancelOrderReason(orderId, String.valueOf(reasonID), detailReason, risk, new RequestCallBack(TAG) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDToastUtils.showToast(mActivity, "提交失败");
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                // Only retCode 200 counts as success. A null result or any other code shows the
                // server message if there is one, else the generic failure text, and the user
                // stays on this screen to try again.
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    // Reason 110, the entry created with a warning text, delays navigation until
                    // the user confirms a dialog, instead of leaving at once.
                    if (reasonID == 110) {
                        YCCommonSingleDialog dialog = new YCCommonSingleDialog();
                        dialog.show(mActivity, "已收到您的反馈", mActivity.getString(R.string.cancel_reason_feedback), "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                startActivityToMain();
                            }
                        });

                    } else {
                        // For other reasons the server message is toasted only when it is
                        // non-empty, and navigation follows immediately.
                        if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                            YDToastUtils.showToast(mActivity, baseResult.getRetMsg());
                        }
                        startActivityToMain();
                    }
                } else {
                    if (baseResult != null && !TextUtils.isEmpty(baseResult.getRetMsg())) {
                        YDToastUtils.showToast(mActivity, baseResult.getRetMsg());
                    } else {
                        YDToastUtils.showToast(mActivity, "提交失败");
                    }
                }
            }
        });
    }


    @Override
    public void createCancelReasonData() {
        // The order of these adds is the order the view receives. Ids are not in numeric order, so
        // a reason's position in the list does not equal its id.
        cancelReasonEntityList.add(new CancelOrderReasonEntity(101, "我需要重新修改订单信息"));
        cancelReasonEntityList.add(new CancelOrderReasonEntity(109, "出行计划有变，我不需要用车了"));
        cancelReasonEntityList.add(new CancelOrderReasonEntity(102, "与司机友好协商后取消订单"));
        cancelReasonEntityList.add(new CancelOrderReasonEntity(110, "司机因个人原因无法服务", "请谨慎选择，您的选择可对司机的信誉造成一定影响"));
        cancelReasonEntityList.add(new CancelOrderReasonEntity(106, "系统为我选择的接单司机距离太远"));
        cancelReasonEntityList.add(new CancelOrderReasonEntity(107, "其他"));
        iCancelReasonView.initCancelReason(cancelReasonEntityList);
    }

    /**
     * The destination depends on whether ActivityControl still tracks a MyOrderActivity. CLEAR_TOP
     * brings that existing instance forward and drops the screens above it. The other branch
     * starts MainActivity and posts the home page switch event. Both branches finish this
     * activity, so Back does not return to the cancelled order.
     */
    @Override
    public void startActivityToMain() {
        //从我的订单进来，就跳转到 我的订单
        if (ActivityControl.getInstance().findActivity(MyOrderActivity.class)) {
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else {
            Intent intent = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent);
            PageSwitchEvent.sendRxBusToSwitchHomeAnim();
            mActivity.finish();
        }
    }


}
