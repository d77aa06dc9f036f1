/*
 * Serializable holder for a card number and an integer card status, exposed through
 * underscore-named accessors.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import java.io.Serializable;

public class CardInfo implements Serializable {

	/**
	 * A fixed ID keeps previously serialized instances readable as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 466050570964051091L;
	String cardNo;
    /**
     * Defaults to 0 with the no-argument constructor. The no-credit assure screen treats 0 and -2
     * differently when choosing the card text.
     */
    int cardStatus = 0;
    
    
    public CardInfo() {

	}
    
    public CardInfo(String cardNo,int status) {
    	this.cardNo=cardNo;
    	this.cardStatus=status;
	}
    
	public String getCard_no() {
		return cardNo;
	}
	public void setCard_no(String card_no) {
		this.cardNo = card_no;
	}
	public int getCard_status() {
		return cardStatus;
	}
	public void setCard_status(int card_status) {
		this.cardStatus = card_status;
	}

	@Override
	public String toString() {
		return "CardInfo [card_no=" + cardNo + ", card_status=" + cardStatus
				+ "]";
	}
    
    
}
