/*
 * Contract for wind-control order screens: reading intent data, checking and binding a credit
 * card, submitting, paying by card, WeChat or Alipay, and confirming or cancelling the order.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

public interface IWindControl {
    //初始化页面展示
    public void getTransIntentData();
    //判断是否绑定过信用卡
    public boolean hasBindCredit();
    //绑定或更换信任卡
    public void bindOrUpCreditCard(int requestCode);
    //执行风控初次用车原因或直接支付原因
    public void submitOrder();
    //信用卡执行支付
    public void creditPay(float price);
    //微信执行支付
    public void WXPay(float price,String reason);
    //支付宝执行支付
    public void AliPay(float price,String reason);
    //执行原本订单操作
    public void confirmOrder(boolean isPassAlloc);
    //取消订单
    public void cancelOrder();

    /**
     * Request codes for the bind-card and change-card flows.
     * OrderCarWindControlAssureNoCreditActivity treats a successful result from either one the
     * same way.
     */
    int REQUESTCODE_BIND_CREDIT_CARD = 0;
    int REQUESTCODE_UPDATE_CREDIT_CARD = 1;

    String DEBT_FROM_KEY = "debt_from_key";
}
