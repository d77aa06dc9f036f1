/*
 * Pairs a card number with a status that is stored as text and returned as an int.
 */
package com.zentafen.android.apilib.entity.order;

import android.text.TextUtils;

import java.io.Serializable;

public class CardInfo implements Serializable {
    String card_no;
    String card_status;

    public CardInfo(String card_no, String card_status) {
        this.card_no = card_no;
        this.card_status = card_status;
    }

    public String getCard_no() {
        return card_no;
    }

    /**
     * Parses the stored status text. Null, empty or non-numeric text all give 1, so "2" gives 2
     * and "x" gives 1.
     */
    public int getCard_status() {
        if (!TextUtils.isEmpty(card_status)) {
            try {
                return Integer.parseInt(card_status);
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        return 1;
    }
}
