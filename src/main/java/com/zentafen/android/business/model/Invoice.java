/*
 * Carries the details of an invoice request: location and its code, address, postcode, receipt
 * title and content, email, recipient, phone, a list of receipt titles and the rights_explain
 * text. It does no parsing or checking; callers fill and read it through the accessors. Some
 * accessors use snake_case names that differ from their fields, such as getReceipt_titles for
 * receiptTitles.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Invoice implements Serializable {

    /**
     * Fixed so that serialized instances stay readable by this class as long as this value is left
     * unchanged.
     */
    private static final long serialVersionUID = 8242003297567010708L;
    private String location;
    private String locationCode;

    private String address;
    private String postcode;
    private String receiptTitle;
    private String receiptContent;
    private String email;
    private String rightsExplain;// 规则
    private String recipient;//联系人
    private String phone;
    /**
     * The setter stores the list it is given rather than a copy, so later changes the caller makes
     * to that list show up here.
     */
    private ArrayList<String> receiptTitles;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public ArrayList<String> getReceipt_titles() {
        return receiptTitles;
    }

    public void setReceipt_titles(ArrayList<String> receipt_titles) {
        this.receiptTitles = receipt_titles;
    }

    public String getRights_explain() {
        return rightsExplain;
    }

    public void setRights_explain(String rights_explain) {
        this.rightsExplain = rights_explain;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

}
