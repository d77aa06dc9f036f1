package com.zentafen.android.business.model;

/**
 * An account an order can be paid from: the private account (id 0) or a company account. The list
 * shows its name.
 */
public class AccountInfo {

    private String name;
    private long corporateId;

    public void setName(String name) {
        this.name = name;
    }

    public void setCorporateId(long corporateId) {
        this.corporateId = corporateId;
    }

    public long getCorporateId() {
        return corporateId;
    }

    @Override
    public String toString() {
        return name;
    }
}
