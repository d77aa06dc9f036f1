/*
 * Parses a response whose data key holds a list of invoice records into invoice entries carrying
 * content, title, mailing address and postal code, each defaulting to an empty string.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户发票的基本信息
 * 
 * 
 */
public class UserInvoiceEntrty {

    public static final String TAG = UserInvoiceEntrty.class.getSimpleName();

    /** 发票内容 */
    private String invoiceContent = "";

    /** 发票抬头 */
    private String invoiceHead = "";

    /** 发票寄送地址 */
    private String invoiceAddress = "";

    /** 邮编 */
    private String postalCode = "";

    /**
     * @return the invoiceContent
     */
    public String getInvoiceContent() {
        return invoiceContent;
    }

    /**
     * @param invoiceContent
     *            the invoiceContent to set
     */
    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    /**
     * @return the invoiceHead
     */
    public String getInvoiceHead() {
        return invoiceHead;
    }

    /**
     * @param invoiceHead
     *            the invoiceHead to set
     */
    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    /**
     * @return the invoiceAddress
     */
    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    /**
     * @param invoiceAddress
     *            the invoiceAddress to set
     */
    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    /**
     * @return the postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * @param postalCode
     *            the postalCode to set
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Always returns a list, never null: an absent data key, an empty array or any exception
     * yields whatever was collected so far, possibly nothing.
     */
    public static ArrayList<UserInvoiceEntrty> parseInvoice(JSONObject jobject) {
        ArrayList<UserInvoiceEntrty> userInvoices = new ArrayList<UserInvoiceEntrty>();
        try {
            // This logs before the null check, so a null jobject throws NullPointerException here;
            // the catch below swallows it and the empty list is returned, the same result the
            // check gives.
            Logger.d(TAG, jobject.toString());
            if (jobject == null) {
                return userInvoices;
            }
            if (jobject.isNull("data")) {
                return userInvoices;
            }
            UserInvoiceEntrty userInvoice;
            // data is read as text and parsed again into an array; text that is not a JSON array
            // throws and ends parsing with an empty list.
            JSONArray data = new JSONArray(jobject.getString("data"));
            if (data.length() <= 0) {
                return userInvoices;
            }
            // A record that fails, such as an element that is not an object, stops the loop;
            // records before it stay in the list.
            for (int i = 0; i < data.length(); i++) {
                JSONObject json = data.getJSONObject(i);
                userInvoice = new UserInvoiceEntrty();
                userInvoice.setInvoiceContent(json.isNull("receipt_content") ? "" : json.getString("receipt_content"));
                userInvoice.setInvoiceHead(json.isNull("receipt_title") ? "" : json.getString("receipt_title"));
                userInvoice.setInvoiceAddress(json.isNull("address") ? "" : json.getString("address"));
                userInvoice.setPostalCode(json.isNull("postcode") ? "" : json.getString("postcode"));
                userInvoices.add(userInvoice);
            }

        } catch (Exception e) {
        }
        return userInvoices;
    }

}
