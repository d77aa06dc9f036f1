package com.zentafen.android.YDBiz.Order.OrderService.Model;

/**
 * One cancel reason row: its id sent to the server, its text, an optional warning shown while it
 * is checked, and whether it is checked.
 */
public class CancelOrderReasonEntity {

    private int id;
    private String reasonStr;
    private String subReasonStr;
    private boolean checked;

    public CancelOrderReasonEntity(int id, String reasonStr) {
        this(id, reasonStr, null);
    }

    public CancelOrderReasonEntity(int id, String reasonStr, String subReasonStr) {
        this.id = id;
        this.reasonStr = reasonStr;
        this.subReasonStr = subReasonStr;
    }

    public int getId() {
        return id;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public String getSubReasonStr() {
        return subReasonStr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
