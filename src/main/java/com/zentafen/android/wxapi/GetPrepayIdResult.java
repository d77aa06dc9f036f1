/*
 * Serializable holder for a prepay-id response: app id, key, nonce, package value, sign, prepay
 * id, timestamp and partner id, plus error and return codes and messages. parseJson is the only
 * builder here. It copies each field from one flat JSONObject with org.json opt getters, so a
 * missing key leaves a default instead of throwing. Being Serializable, the result can be stored
 * or put into an Intent extra.
 */
package com.zentafen.android.wxapi;

import java.io.Serializable;

import org.json.JSONObject;

public class GetPrepayIdResult implements Serializable {
	/**
	 * A fixed UID keeps serialized copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 3426793972542330565L;

	private String appId;
	
	private String appKey;
	
	private String nonceStr;
	
	private String packageValue;
	
	private String sign;
	
	private String prepayId;
	
	/**
	 * Parsed with optLong, so an absent timestamp reads as 0.
	 */
	private long timeStamp;
	
	private String partnerId;
	
	/**
	 * This is -1 when the response has no errcode, which keeps absence distinct from a code of 0.
	 */
	private int errCode;
	
	private String errMsg;
	
	private String data;
	
	private String retRechargeTransactionId;
	
	private String retMsg;
	
	/**
	 * This is 0 when the response has no ret_code, so absence reads the same as an explicit 0.
	 */
	private int retCode;
	
	
	
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	
	
	public String getRetRechargeTransactionId() {
		return retRechargeTransactionId;
	}

	public void setRetRechargeTransactionId(String retRechargeTransactionId) {
		this.retRechargeTransactionId = retRechargeTransactionId;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	/**
	 * The JSON keys are lower-case or snake_case and differ from the field names, so renaming a
	 * key means changing it here. jsonObject must be non-null.
	 */
	public static GetPrepayIdResult parseJson(JSONObject jsonObject)
	 {
		GetPrepayIdResult result = new GetPrepayIdResult();
		
		result.setAppId(jsonObject.optString("appid"));
		
		result.setAppKey(jsonObject.optString("appkey"));
		
		result.setNonceStr(jsonObject.optString("noncestr"));
		
		// When the response lacks a package key, the fixed value "Sign=WXpay" is used.
		result.setPackageValue(jsonObject.optString("package", "Sign=WXpay"));
		
		result.setTimeStamp(jsonObject.optLong("timestamp"));
		
		result.setSign(jsonObject.optString("sign"));
		
		result.setPartnerId(jsonObject.optString("partnerid"));
		
		result.setErrCode(jsonObject.optInt("errcode", -1));
		
		result.setErrMsg(jsonObject.optString("errmsg"));
		
		result.setPrepayId(jsonObject.optString("prepayid"));
		
		result.setData(jsonObject.optString("data"));
		
		result.setRetCode(jsonObject.optInt("ret_code", 0));
		
		result.setRetMsg(jsonObject.optString("ret_msg"));
		
		result.setRetRechargeTransactionId(jsonObject.optString("ret_recharge_transaction_id"));
		
		return result;
	}

	
}
