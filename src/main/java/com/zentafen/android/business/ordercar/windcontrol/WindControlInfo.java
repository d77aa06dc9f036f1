package com.zentafen.android.business.ordercar.windcontrol;

import java.io.Serializable;

/**
 * Why the backend held an order back: the amount that guarantees it and the user's bank card.
 */
public class WindControlInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The amount to guarantee, as the backend sends it (e.g. "100").
     */
    public String assureAmount = "0";
    public CardInfo cardInfo;

    public CardInfo getCard_info() {
        return cardInfo;
    }
}
