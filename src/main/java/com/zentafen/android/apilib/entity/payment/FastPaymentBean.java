/*
 * Describes one channel offered for quick payment: channel id and name, icons, discount details
 * and int flags for recommendation and small password-free payment. Flags stay raw ints, and only
 * is_discount gets a boolean helper.
 */
package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

public class FastPaymentBean implements Serializable {

    /**
     * Read by isDiscount, where only the value 1 counts; 0, which an absent value also leaves,
     * means no discount.
     */
    private int is_discount; //是否有优惠
    private String discount_content; //优惠信息提示
    private float discount_amount; //优惠 金额

    private String channel; //接入渠道
    private String channel_name; // 接入渠道名称
    /**
     * Kept as a raw int with no boolean helper, so callers compare the value themselves, as they
     * must for is_secret_free too.
     */
    private int is_recommend; // 是否快捷支付推荐渠道
    private int is_secret_free; // 是否开通小额免密支付权限
    private String pay_channel; // 支付渠道类型

    private String channel_icon; //渠道icon

    private String union_icon;
    /**
     * 预付款文案
     */
    public String prepayment_copywriting;

    public int getIs_discount() {
        return is_discount;
    }

    /**
     * True only when is_discount equals 1; for example 1 gives true, while 0 or 2 give false.
     */
    public boolean isDiscount() {
        return 1 == getIs_discount();
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_content() {
        return discount_content;
    }

    public void setDiscount_content(String discount_content) {
        this.discount_content = discount_content;
    }

    public float getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_secret_free() {
        return is_secret_free;
    }

    public void setIs_secret_free(int is_secret_free) {
        this.is_secret_free = is_secret_free;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getChannel_icon() {
        return channel_icon;
    }

    public void setChannel_icon(String channel_icon) {
        this.channel_icon = channel_icon;
    }

    public String getUnion_icon() {
        return union_icon;
    }

    public void setUnion_icon(String union_icon) {
        this.union_icon = union_icon;
    }
}
