/*
 * Order list screen where tapping an order uploads that order's car-animation log file, at most
 * once per order. A tap is refused when the order is null or its service order id is already
 * marked as sent in preferences, or when no log file exists. A successful upload marks the id as
 * sent so later taps are refused; a failed one only shows a toast, so it can be retried.
 */
package com.zentafen.android.my.order;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.utils.CarAnimationLogRecorder;

import java.io.File;

/**
 * Description：  选择上传小车动画坐标的类
 */
public class SelectOrderSendCCAcitity extends MyOrderListBaseActivity {


    @Override
    protected void onListItemClick(OrderInfo entity) {

        // The null check comes first, so getServiceOrderId is never called on a null order.
        if (entity == null || YDSharePreference.getInstance().isSendCarCoodr(entity.getServiceOrderId())) {
            toastMsg("该订单上传小车动画坐标已经上传过了");
        } else {

            File file = CarAnimationLogRecorder.getLogFileByOrderId(entity.getServiceOrderId());
            if (file == null || !file.exists()) {

                toastMsg("该订单没有车辆动画日志文件");
            } else {
                UserServiceImpl.getInstance().sendCarCoordinates(file, new RequestCallBack<BaseResult>(SelectOrderSendCCAcitity.class.getName()) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        // An empty service order id still reports success but records nothing, so
                        // that order can be uploaded again.
                        if (entity != null && !TextUtils.isEmpty(entity.getServiceOrderId())) {
                            YDSharePreference.getInstance().setSendCarCoodr(entity.getServiceOrderId());
                            toastMsg("上传小车动画坐标成功");
                        }else {
                            toastMsg("上传小车动画坐标成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastMsg("上传小车动画坐标失败");
                    }
                });
            }

        }
    }

    @Override
    public void setTitle() {

        mBtnTitleMiddle.setText("上传订单的小车动画坐标");
    }

    /**
     * These overrides mark this list as the coordinate-upload page and turn off its checkboxes for
     * the base class.
     */
    @Override
    protected boolean isSendCarCoordinatesPage() {
        return true;
    }

    @Override
    protected boolean isShowCheckBox() {
        return false;
    }
}
