/*
 * Runs the trip-cancel flow through static helpers built on OrderServiceImpl. getOrderPrequit asks
 * the server for a pre-quit code. Codes 1001, 1002, 1006 and 1007 show a confirm dialog whose
 * confirm button calls cancelOrder, while 1003–1005 open CancelTripBeforeActivity. cancelOrder
 * submits the quit and handles the same two code groups again; any other code is routed by
 * pay_amount, either straight to the cancel-reason screen or through checkOrderStatus, which
 * reloads the order and picks the debt-payment screen, the cancel-reason screen, or finishing the
 * activity. The two request methods show a progress dialog first and close it in both onError and
 * onNext.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderService.CancelReasonActivity;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorFragment;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view.CancelDebtPayActivity;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view.CancelTripBeforeActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.PreQuitEntity;
import com.zentafen.android.apilib.entity.order.QuitEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

public class CancelManager {
    /**
     * The code constants are compared with getCode() of both PreQuitEntity and QuitEntity; the two
     * methods group them the same way: 1001/1002/1006/1007 lead to a dialog, and 1003/1004/1005
     * lead to CancelTripBeforeActivity.
     */
    public static final int CODE_1001 = 1001;

    public static final int CODE_1002 = 1002;

    public static final int CODE_1003 = 1003;

    public static final int CODE_1004 = 1004;

    public static final int CODE_1005 = 1005;

    public static final int CODE_1006 = 1006;

    public static final int CODE_1007 = 1007;
    /**
     * 取消订单前的预取消
     */
    public static final String ORDER_PREQUIT_KEY = "order_prequit_key";

    /**
     * tag is passed to RequestCallBack and is also compared with
     * TravelOperatorFragment.NETWORK_TAG to decide whether the dialog buttons send analytics.
     */
    public static void getOrderPrequit(final Activity mActivity, final OrderInfo orderDetailModle, final String tag) {
        // The progress dialog is closed in both onError and onNext, so it does not stay on screen
        // after the request ends.
        YDProgress.showProgress(mActivity, "");
        OrderServiceImpl.getInstance().tripPreQuit(orderDetailModle.userId, orderDetailModle.serviceOrderId, String.valueOf(orderDetailModle.productTypeId), new RequestCallBack<PreQuitEntity>(tag) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
            }

            @Override
            public void onNext(BaseResult<PreQuitEntity> bm) {
                super.onNext(bm);
                YDProgress.closeProgress();
                // 200 is treated as success; any other retCode only shows retMsg as a toast, and
                // nothing is shown if retMsg is empty.
                if (bm.getRetCode() == 200) {
                    if (bm == null || bm.getResult() == null)
                        return;
                    final PreQuitEntity orderPrequitEntityResult = bm.getResult();
                    // Codes outside the listed cases do nothing beyond closing the progress
                    // dialog.
                    switch (orderPrequitEntityResult.getCode()) {
                        case CODE_1001:
                        case CODE_1002:
                        case CODE_1006:
                        case CODE_1007:
                            YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
                            // The dialog is shown only while the Activity is alive, because
                            // showing a dialog on a finishing Activity can throw.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                dialog.show(mActivity, "", orderPrequitEntityResult.getMsg(),
                                        "不取消", "确认取消",
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                // The first listener handles the first button label:
                                                // it only records analytics and cancels nothing.
                                                // Event names differ for status below 5 and status
                                                // 5, and any higher status sends no event.
                                                if (!TextUtils.isEmpty(tag) && tag.equals(TravelOperatorFragment.NETWORK_TAG)) {
                                                    if (mActivity != null && !mActivity.isFinishing()) {
                                                        if (orderDetailModle.getStatus() < 5) {
                                                            Eganalytics.getStatisticalData(mActivity, "NoCancel", "CancelOrder", "DecisionNoArrived_CancelOrder_NoCancel_click", "DecisionWaiting", "click");
                                                        } else if (orderDetailModle.getStatus() == 5) {
                                                            Eganalytics.getStatisticalData(mActivity, "NoCancel", "CancelOrder", "DecisionArrived_CancelOrder_NoCancel_click", "DecisionArrived", "click");
                                                        }
                                                    }
                                                }
                                            }
                                        },
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                if (!TextUtils.isEmpty(tag) && tag.equals(TravelOperatorFragment.NETWORK_TAG)) {
                                                    if (mActivity != null && !mActivity.isFinishing()) {
                                                        if (orderDetailModle.getStatus() < 5) {
                                                            Eganalytics.getStatisticalData(mActivity, "cancel", "CancelOrder", "DecisionNoArrived_CancelOrder_cancel_click", "DecisionWaiting", "click");
                                                        } else if (orderDetailModle.getStatus() == 5) {
                                                            Eganalytics.getStatisticalData(mActivity, "cancel", "CancelOrder", "DecisionArrived_CancelOrder_cancel_click", "DecisionArrived", "click");
                                                        }
                                                    }
                                                }
                                                // The confirm button sends the pre-quit code as a
                                                // string with isRelief true; cancelOrder then
                                                // decides the next step.
                                                cancelOrder(mActivity, orderDetailModle, tag, String.valueOf(orderPrequitEntityResult.getCode()), true);
                                            }
                                        }
                                );
                            }
                            break;
                        case CODE_1003:
                        case CODE_1004:
                        case CODE_1005:
                            // The order goes under "borderentity_key" and the pre-quit entity
                            // under ORDER_PREQUIT_KEY; unlike the jump helpers below, the current
                            // Activity is not finished here.
                            Intent intent = new Intent();
                            intent.setClass(mActivity, CancelTripBeforeActivity.class);
                            intent.putExtra("borderentity_key", orderDetailModle);
                            intent.putExtra(ORDER_PREQUIT_KEY, orderPrequitEntityResult);
                            mActivity.startActivity(intent);
                            break;

                        default:
                            break;

                    }
                } else {
                    if (!TextUtils.isEmpty(bm.getRetMsg())) {
                        YDToastUtils.showToast(mActivity, bm.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * prequitCode is sent to the server with the quit request, and isRelief is only passed through
     * to the cancel-reason screen.
     */
    public static void cancelOrder(final Activity mActivity, final OrderInfo orderDetailModle, final String tag, final String prequitCode, final boolean isRelief) {
        YDProgress.showProgress(mActivity, "");
        OrderServiceImpl.getInstance().tripQuit(orderDetailModle.userId, orderDetailModle.serviceOrderId, String.valueOf(orderDetailModle.productTypeId), prequitCode, new RequestCallBack<QuitEntity>(tag) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
            }

            @Override
            public void onNext(BaseResult<QuitEntity> bm) {
                super.onNext(bm);
                YDProgress.closeProgress();
                // Same success and toast rules as in getOrderPrequit.
                if (bm.getRetCode() == 200) {
                    if (bm == null || bm.getResult() == null)
                        return;

                    final QuitEntity result = bm.getResult();
                    final int code = result.getCode();
                    switch (code) {
                        case CODE_1003:
                        case CODE_1004:
                        case CODE_1005:
                            // The QuitEntity fields are copied into a new PreQuitEntity, so
                            // CancelTripBeforeActivity gets the same extra type under
                            // ORDER_PREQUIT_KEY whether it is opened from here or from
                            // getOrderPrequit.
                            PreQuitEntity entity = new PreQuitEntity();
                            entity.setCode(code);
                            entity.setMoney(result.getMoney());
                            entity.setMsg(result.getMsg());
                            entity.setMsg_color(result.getMsg_color());
                            Intent intent = new Intent();
                            intent.setClass(mActivity, CancelTripBeforeActivity.class);
                            intent.putExtra("borderentity_key", orderDetailModle);
                            intent.putExtra(ORDER_PREQUIT_KEY, entity);
                            mActivity.startActivity(intent);
                            break;
                        case CODE_1001:
                        case CODE_1002:
                        case CODE_1006:
                        case CODE_1007:
                            YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
                            if (mActivity != null && !mActivity.isFinishing()) {
                                dialog.show(mActivity, "", result.getMsg(),
                                        "不取消", "确认取消",
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Unlike the pre-quit dialog, declining here
                                                // finishes the calling Activity.
                                                VdsAgent.onClick(this, v);
                                                // 不取消
                                                if (mActivity != null && !mActivity.isFinishing()) {
                                                    mActivity.finish();
                                                }

                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                // Confirming calls cancelOrder again with the code
                                                // just returned, so the dialog can repeat until the
                                                // server answers with a code outside both groups.
                                                cancelOrder(mActivity, orderDetailModle, tag, String.valueOf(code), true);
                                            }
                                        }
                                );
                            }
                            break;
                        default:
                            // The amount chooses the route: 5.0 reloads the order through
                            // checkOrderStatus, 0.0 opens the cancel-reason screen with the
                            // current order data, and a negative value also goes through
                            // checkOrderStatus.
                            float pay_amount = result.getPay_amount();
                            if (pay_amount > 0f) {
                                checkOrderStatus(mActivity, orderDetailModle.serviceOrderId, isRelief);
                            } else if (pay_amount == 0f) {
                                jumpToCancelReason(mActivity, orderDetailModle, isRelief);
                            } else {
                                checkOrderStatus(mActivity, orderDetailModle.serviceOrderId, isRelief);
                            }
                            break;

                    }
                } else {
                    if (!TextUtils.isEmpty(bm.getRetMsg())) {
                        YDToastUtils.showToast(mActivity, bm.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows no progress dialog and uses a null tag. The order is requested with the coordinate
     * type of the city currently shown, and routing uses the fresh order's pay amount rather than
     * the one in the quit result.
     */
    private static void checkOrderStatus(final Activity mActivity, String order_id, final boolean isRelief) {
        OrderServiceImpl.getInstance().getOrderInfo(order_id, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(null) {
            @Override
            public void onError(Throwable e) {
                // On a request error the Activity stays open and nothing else happens.
                super.onError(e);
            }

            @Override
            public void onNext(BaseResult<OrderInfo> bm) {
                super.onNext(bm);
                if (bm != null && bm.getRetCode() == 200) {
                    OrderInfo orderInfo = bm.getResult();
                    // A successful response with no order returns without finishing the Activity,
                    // unlike the other failure paths below.
                    if (orderInfo == null)
                        return;
                    // A positive amount opens debt payment, zero opens the cancel-reason screen
                    // with the fresh order, and a negative amount or a failed response finishes
                    // the Activity.
                    if (orderInfo.getPayAmount() > 0) {
                        jumpToPayDebt(mActivity, orderInfo);
                    } else if (orderInfo.getPayAmount() == 0) {
                        jumpToCancelReason(mActivity, orderInfo, isRelief);
                    } else {
                        mActivity.finish();
                    }
                } else {
                    mActivity.finish();
                }

            }
        });
    }

    /**
     * The int flags driverCollected and is_blacked become booleans that are true only when the
     * flag equals 1. The calling Activity is finished after the new screen starts, so Back does
     * not return to it.
     */
    public static void jumpToCancelReason(Activity activity, OrderInfo orderDetailModle, boolean isRelief) {
        Intent intent = new Intent();
        intent.putExtra("isRelief", isRelief);
        intent.putExtra("driverId", orderDetailModle.driverId);
        intent.putExtra("orderId", orderDetailModle.serviceOrderId);
        intent.putExtra("driverCollected", orderDetailModle.driverCollected == 1);
        intent.putExtra("is_black", orderDetailModle.is_blacked == 1);
        intent.setClass(activity, CancelReasonActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void jumpToPayDebt(Activity activity, OrderInfo entity) {
        // The order is passed under the same "borderentity_key" as the other screens, and the
        // calling Activity is finished after the new screen starts.
        Intent intent = new Intent(activity, CancelDebtPayActivity.class);
        intent.putExtra("borderentity_key", entity);
        activity.startActivity(intent);
        activity.finish();
    }
}
