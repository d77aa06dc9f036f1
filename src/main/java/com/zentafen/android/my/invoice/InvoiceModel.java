/*
 * Serializable invoice record holding a title, content and price as strings, filled either by
 * setters or by the three-argument constructor.
 */
package com.zentafen.android.my.invoice;

import java.io.Serializable;

public class InvoiceModel implements Serializable {

    private String title;
    private String price;
    private String content;

    public InvoiceModel() {
    }
    
     /**
      * Arguments come in title, content, price order, which differs from the field order above.
      */
     public InvoiceModel(String _title, String _content, String _price) {
		this.title = _title;
		this.content = _content;
		this.price = _price;
	}

	public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
