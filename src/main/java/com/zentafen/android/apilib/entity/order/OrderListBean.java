/*
 * Serializable container for a user's orders, split into two lists of OrderInfo, unfinished and
 * history, plus an invoice switch. The switch is kept as a string, so callers compare against "1"
 * or "0" rather than a number.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
	// 是否开通电子发票功能,1 开启 ；0 关闭',
	private String invoice_switch;
    /**
     * Each list stays null until set, and the getters return the held list itself rather than a
     * copy.
     */
    private List<OrderInfo> unfinished;
    private List<OrderInfo> history;

	public String getInvoice_switch() {
		return invoice_switch;
	}

	public void setInvoice_switch(String invoice_switch) {
		this.invoice_switch = invoice_switch;
	}

    public List<OrderInfo> getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(List<OrderInfo> unfinished) {
        this.unfinished = unfinished;
    }

    public List<OrderInfo> getHistory() {
        return history;
    }

    public void setHistory(List<OrderInfo> history) {
        this.history = history;
    }
}
