package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of creating an order: the order made, or what stands in the way (a bidding offer, a risk
 * check, an account problem with its buttons).
 */
public class CreateOrderResult implements Serializable {
    public OrderInfo orderinfo;
    public String health_desc;
    public BiddingEntity bidding;
    public WindControlResEntity wind;
    public String content;
    public List<CreateOrderAccountButton> btns;
}
