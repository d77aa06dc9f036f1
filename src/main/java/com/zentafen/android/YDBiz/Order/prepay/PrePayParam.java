/*
 * Serializable bundle of an order plus four settings for the decision screen, passed to
 * PrePayActivity as an intent extra and read back through the getters. The fields are set only in
 * the constructor, and OrderInfo must itself be serializable for the extra to be written.
 */
package com.zentafen.android.YDBiz.Order.prepay;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

import java.io.Serializable;

public class PrePayParam
    implements Serializable {

  private OrderInfo orderInfo;
  private int showFewCarTip;
  private int isSupportSystemDecide;
  private String bindingId;
  private String bindingRate;

  public PrePayParam(
      OrderInfo orderInfo,
      int showFewCarTip,
      int isSupportSystemDecide,
      String bindingId,
      String bindingRate) {
    this.orderInfo = orderInfo;
    this.showFewCarTip = showFewCarTip;
    this.isSupportSystemDecide = isSupportSystemDecide;
    this.bindingId = bindingId;
    this.bindingRate = bindingRate;
  }

  public OrderInfo getOrderInfo() {
    return orderInfo;
  }

  public int getShowFewCarTip() {
    return showFewCarTip;
  }

  public int getIsSupportSystemDecide() {
    return isSupportSystemDecide;
  }

  public String getBindingId() {
    return bindingId;
  }

  public String getBindingRate() {
    return bindingRate;
  }
}
