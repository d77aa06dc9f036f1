/*
 * Shared helpers for presenters: network checks, a single waiting dialog, and toasts for network
 * and business errors. A response counts as successful only when its retCode is 200. Error
 * handling prefers the server's message and falls back to the generic network-error text.
 */
package com.zentafen.android.my.snsbind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;

public abstract class BasePresenter  {

    // 检查网络状态
    protected boolean checkNetState(Context context) {
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return false;
        }
        return true;
    }

    // 检查网络状态(不显示提示)
    protected boolean checkNetStateWithoutToast(Context context) {
        if (!NetUtil.isNetAvaliable(context)) {
            return false;
        }
        return true;
    }

    // 显示等待框
    protected void showProgress(Context context, String message) {
        // A null or empty message falls back to the default waiting text, so the dialog never
        // shows blank.
        YDProgress.showProgress(context, TextUtils.isEmpty(message) ? context.getString(R.string.my_common_waitting) : message);
    }

    // 显示等待框
    protected void showProgress(Context context) {
        YDProgress.showProgress(context, context.getString(R.string.my_common_waitting));
    }

    // 隐藏等待框
    protected void closeProgress() {
        YDProgress.closeProgress();
    }

    // 网络错误处理
    protected void onNetworkError(Context context) {
        YDToastUtils.toastMsg(context, R.string.net_error);
    }

    // 业务判断 retCode=200  成功 ； 其余为失败
    protected boolean checkBussinessResult(BaseResult result) {
        // A null result counts as failure, the same as any code other than 200.
        if (result != null && result.getRetCode() == 200) {
            return true;
        }
        return false;
    }

    // 业务错误处理
    protected void onBussinessError(Context context, BaseResult result) {
        // With no result or an empty retMsg there is nothing specific to show, so the generic
        // network-error toast is used.
        if (result != null && !TextUtils.isEmpty(result.getRetMsg())) {
            YDToastUtils.toastMsg(context, result.getRetMsg());
        } else {
            onNetworkError(context);
        }
    }

    /**
     * 如果 msg 有值则 toast 它，否则 toast strResId
     *
     * @param msg
     * @param strResId
     */
    protected void toastServerMsgOrDefault(Context context, String msg, int strResId) {
        // With a null context nothing is shown; otherwise getString would be called on null.
        if (context == null) {
            return;
        }
        YDToastUtils.showCenterToast(context, TextUtils.isEmpty(msg) ? context.getString(strResId) : msg);
    }
}
