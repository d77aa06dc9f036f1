/*
 * Serializable holder for an order confirmation result: an order id, an account amount kept as
 * text, and a card number and card status that can be read but have no setters in this class.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

public class OrderConfirmEntity implements Serializable {
   private String order_id;
   private String account_amount;
   String card_no;
   int card_status;

    /**
     * The service_order_id getter and setter read and write the order_id field, so code uses one
     * name while the serialized field keeps the other.
     */
    public String getService_order_id() {
        return order_id;
    }

    public void setService_order_id(String service_order_id) {
        this.order_id = service_order_id;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public String getCard_no() {
        return card_no;
    }

   
    public int getCard_status() {
        return card_status;
    }

}
