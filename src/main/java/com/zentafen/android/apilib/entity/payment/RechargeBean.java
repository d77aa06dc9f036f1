/*
 * Gathers into one flat object every field a recharge answer may carry for any pay channel, so
 * fields a channel does not send stay null or 0. Beside the two transaction ids, result, data and
 * tn, it holds appid, partnerid, prepayid, package, noncestr, timestamp and sign, whose lower-case
 * JSON keys SerializedName maps to camel-case fields.
 */
package com.zentafen.android.apilib.entity.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Answer of starting a recharge: the transaction id and what the chosen channel needs (the signed order string, the bank tn or the WeChat request fields).
 */
public class RechargeBean implements Serializable {
    private long recharge_transaction_id;

    public long getRecharge_transaction_id() {
        return recharge_transaction_id;
    }

    private long ret_recharge_transaction_id;

    public long getRet_recharge_transaction_id() {
        return ret_recharge_transaction_id;
    }

    private String result;

    public String getResult() {
        return result;
    }

    private String data;

    public String getData() {
        return data;
    }

    private String tn;

    public String getTn() {
        return tn;
    }

    @SerializedName("appid")
    private String appId;

    public String getAppId() {
        return appId;
    }

    @SerializedName("partnerid")
    private String partnerId;

    public String getPartnerId() {
        return partnerId;
    }

    @SerializedName("prepayid")
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Named packageValue because package is a Java keyword and cannot be a field name, so only the
     * annotation ties it to the key.
     */
    @SerializedName("package")
    private String packageValue;

    public String getPackageValue() {
        return packageValue;
    }

    @SerializedName("noncestr")
    private String nonceStr;

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * A long read from the timestamp key, which stays 0 when the answer lacks it.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    private String sign;

    public String getSign() {
        return sign;
    }
}
