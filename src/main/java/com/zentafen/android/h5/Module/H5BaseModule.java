/*
 * Holds the state of an H5 page as plain get/set properties. These cover the loaded url, title,
 * share parameters, share image Uri and link, payment type and parameters, a recharge order
 * number, a receipt job id, a contact map and a dialog flag. The class has no logic of its own,
 * and each value stays as set until it is replaced.
 */
package com.zentafen.android.h5.Module;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 逻辑通用Module
 */
public class H5BaseModule {
    private String receiptJobId;
    /**
     * Starts as null, unlike contact and h5ToPayParams, so callers must handle a missing share
     * map.
     */
    private Map<String, String> shareParams;
    private String data;
    /**
     * Defaults to 0 until set.
     */
    private int payType;

    /**
     * Defaults to false until set.
     */
    private boolean isShowDialog;
    /**
     * Created empty in the constructor, so getContact returns a map unless setContact was given
     * null.
     */
    private Map<String, String> contact;

    private String titleStr;

    private Uri shareBitmapUrl;
    /**
     * Defaults to an empty string rather than null, so an unset share link reads as empty.
     */
    private String shareUrl = "";

    private String rechargeTranscationId;//充值H5传递订单编号

    /**
     * Created empty when the object is built. setH5ToPayParams replaces the whole map rather than
     * merging into it.
     */
    private Map<String, String> h5ToPayParams = new HashMap<>(); //H5 跳转支付页面需要参数
    private String url; //加载的链接
    public H5BaseModule() {
        contact = new HashMap<>();
    }

    public String getReceiptJobId() {
        return receiptJobId;
    }

    public void setReceiptJobId(String receiptJobId) {
        this.receiptJobId = receiptJobId;
    }

    /**
     * Returns the stored map itself, so changes made through the result show up here.
     */
    public Map<String, String> getShareParams() {
        return shareParams;
    }

    public void setShareParams(Map<String, String> shareParams) {
        this.shareParams = shareParams;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public Uri getShareBitmapUrl() {
        return shareBitmapUrl;
    }

    public void setShareBitmapUrl(Uri shareBitmapUrl) {
        this.shareBitmapUrl = shareBitmapUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRechargeTranscationId() {
        return rechargeTranscationId;
    }

    public void setRechargeTranscationId(String rechargeTranscationId) {
        this.rechargeTranscationId = rechargeTranscationId;
    }

    public Map<String, String> getH5ToPayParams() {
        return h5ToPayParams;
    }

    public void setH5ToPayParams(Map<String, String> h5ToPayParams) {
        this.h5ToPayParams = h5ToPayParams;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
