package com.zentafen.android.my.modifyPhone.presenter.BasePresenter;

public interface SmsVerification {
    /**
     *  短信验证 Http460
     *  token过期,需要重新验证
     * @param countryCode        电话号码归属地编号
     * @param cellphoneNo       用户电话号码
     * @param isDelaySMS          false：立即发送验证码短信  true：延时发送验证码短信
     *          发验证码给到服务器
     */
    public void onRetCode460(String countryCode, String cellphoneNo,Boolean isDelaySMS);
}
