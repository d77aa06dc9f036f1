/*
 * Generic response envelope that Gson fills from JSON: ret_code, ret_msg and is_encrypt map
 * through @SerializedName, while the payload of type T binds to the JSON key result by its field
 * name.
 */
package com.zentafen.android.network.utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseBean<T> implements Serializable{

    @SerializedName("ret_code")
    public int retCode;
    @SerializedName("ret_msg")
    public String retMsg;
    /**
     * Java serialization of the bean succeeds only if the stored result is itself serializable or
     * null.
     */
    private T result;
    @SerializedName("is_encrypt")
    private int isEncrypt;
    public int getRetCode() {
        return retCode;
    }

    public T getResult() {
        return result;
    }
    public void setResult(T result) {
        this.result = result;
    }
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }


    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int is_encrypt) {
        this.isEncrypt = is_encrypt;
    }
}
