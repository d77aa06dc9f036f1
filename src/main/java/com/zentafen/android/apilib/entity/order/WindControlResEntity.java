/*
 * Serializable result carrying a hint, a footer, reimbursement quota and payment amounts, related
 * order ids, card info and an unpaid order count. The amounts and the count are strings, so
 * callers must parse them before doing arithmetic. Only hint, account_amount and card_info have
 * setters.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;
import java.util.List;

public class WindControlResEntity implements Serializable {

    private String hint;
    private String footer;
    private String measure_unit;  //报销额度 如：5万，就是5
    private String pay_amount;    //支付金额
    private String account_amount;//报销额度剩余
    /**
     * Returned as held, without copying, so a caller that changes the list changes this entity.
     */
    private List<String> order_ids;
    private CardInfo card_info;
    private String unpaid_order_count;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getFooter() {
        return footer;
    }

    public String getMeasure_unit() {
        return measure_unit;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public List<String> getOrder_ids() {
        return order_ids;
    }

    public CardInfo getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfo card_info) {
        this.card_info = card_info;
    }

    public String getUnpaid_order_count() {
        return unpaid_order_count;
    }
}
