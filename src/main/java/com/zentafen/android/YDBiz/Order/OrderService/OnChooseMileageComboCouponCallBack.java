package com.zentafen.android.YDBiz.Order.OrderService;

/**
 * Description 里程套餐模式-选择套餐回调函数
 */
public interface OnChooseMileageComboCouponCallBack {

    /**
     * 继续使用原计价方式
     */
    void onChooseOtherWay();

    /**
     * 改用此种计费方式
     */
    void onChooseThisWay();
}
