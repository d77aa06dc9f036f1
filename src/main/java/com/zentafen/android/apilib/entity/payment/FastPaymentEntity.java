/*
 * Models the pay summary for an order: amounts, balance usage and prepayment flags, the list of
 * FastPaymentBean channels and the order's pay status. Int flags are read through helpers that
 * each compare against one fixed value: 1 for prepayment, prepayment-enough and show-balance, and
 * 2 for a part-paid order. PayMethod groups the String codes for pay method kinds.
 */
package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;
import java.util.List;

public class FastPaymentEntity implements Serializable {

    /**
     * Codes are Strings, not ints, so compare them with equals rather than ==; interface fields
     * are implicitly public static final, so the explicit modifiers on THIRD_AFTER_PART_PAY change
     * nothing.
     */
    public static interface PayMethod {
        /**
         * 普通支付方式
         */
        String THIRD = "1";
        String BALANCE = "2";

        /**
         * 组合支付方式
         */
        String ZUHE = "3";

        /**
         * 第三方余额不足继续支付
         */
        public static final String THIRD_AFTER_PART_PAY = "4";

    }

    private float other_pay;

    private float amount;

    private float pay_amount;

    /**
     * 个人余额是否可以全额支付订单，0-部分支付，1-全额支付
     */
    private int is_enough_pay;

    /**
     * 是否开通使用余额混合支付功能（0：否，1：是）
     */
    private int is_mix_payment;
    /**
     * 0为未选择使用余额支付，1为选择使用余额支付
     */
    private int is_use_balance;
    /**
     * 是否显示余额，1为显示
     */
    private int is_show_balance;
    /**
     * 是否预付款订单(0否 1是)
     */
    public int is_prepayment;
    /**
     * 预付款金额是否大于应付金额(0否 1是)
     */
    public int is_prepayment_enough;

    /**
     * Public with no accessors, like is_prepayment and prepayment_copywriting; which of the two
     * texts to show is decided by callers, not here.
     */
    public String open_balance_prepayment_copywriting;
    public String close_balance_prepayment_copywriting;

    /**
     * 预付款文案
     */
    public String prepayment_copywriting;

    public float all_cash_amount;

    private float usable_amount;

    private String account_icon;

    private String account_empty_icon;

    /**
     * Returned as the stored list itself by getPay_list, and null when never set.
     */
    private List<FastPaymentBean> pay_list;


    /**
     * Only the value 2 is interpreted here, by isPartPayOrder; every other status reads as not
     * part-paid.
     */
    private int pay_status;

    /**
     * True only when is_prepayment is exactly 1; the default 0 gives false.
     */
    public boolean isPrepayOrder() {
        return 1 == is_prepayment;
    }

    /**
     * Checks is_prepayment_enough alone and does not consult isPrepayOrder, so callers needing
     * both must test both.
     */
    public boolean isPrepayEnough() {
        return 1 == is_prepayment_enough;
    }

    public int getIs_mix_payment() {
        return is_mix_payment;
    }

    public void setIs_mix_payment(int is_mix_payment) {
        this.is_mix_payment = is_mix_payment;
    }

    public int getIs_use_balance() {
        return is_use_balance;
    }

    public void setIs_use_balance(int is_use_balance) {
        this.is_use_balance = is_use_balance;
    }

    public float getUsable_amount() {
        return usable_amount;
    }

    public void setUsable_amount(float usable_amount) {
        this.usable_amount = usable_amount;
    }

    /**
     * pay_status 为 2 时是部分支付订单
     */
    public boolean isPartPayOrder() {
        // Compares with 2, so a status of 0 or 1 yields false.
        return 2 == pay_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * Goes through getIs_show_balance and returns true only when that value is 1.
     */
    public boolean isShowBalance() {
        return 1 == getIs_show_balance();
    }

    public int getIs_show_balance() {
        return is_show_balance;
    }

    public void setIs_show_balance(int is_show_balance) {
        this.is_show_balance = is_show_balance;
    }

    public float getOther_pay() {
        return other_pay;
    }

    public void setOther_pay(float other_pay) {
        this.other_pay = other_pay;
    }


    public String getAccount_icon() {
        return account_icon;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public String getAccount_empty_icon() {
        return account_empty_icon;
    }

    public void setAccount_empty_icon(String account_empty_icon) {
        this.account_empty_icon = account_empty_icon;
    }

    public List<FastPaymentBean> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<FastPaymentBean> pay_list) {
        this.pay_list = pay_list;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(float pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getIs_enough_pay() {
        return is_enough_pay;
    }

    public void setIs_enough_pay(int is_enough_pay) {
        this.is_enough_pay = is_enough_pay;
    }
}
