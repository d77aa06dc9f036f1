/*
 * Response model wrapping one ResultBean through getResult and setResult; the bean keeps four
 * string fields, each reached through its own getter and setter, with no conversion or validation.
 */
package com.zentafen.android.apilib.entity.payment;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;

public class YdtResult extends BaseResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ResultBean implements Serializable{
        private String ydt_url;//移动通请求链接
        private String is_show;//是否显示移动通 0:否 1：是
        private String ydt_title;//移动通标题
        private String ydt_amount;//移动通抵扣金额

        public String getYdt_url() {
            return ydt_url;
        }

        public void setYdt_url(String ydt_url) {
            this.ydt_url = ydt_url;
        }

        /**
         * Returns the raw string, so callers compare it with the literal values rather than a
         * boolean; it is null when never set.
         */
        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getYdt_title() {
            return ydt_title;
        }

        public void setYdt_title(String ydt_title) {
            this.ydt_title = ydt_title;
        }

        /**
         * The amount stays a string, so any arithmetic needs the caller to parse it and handle
         * null or malformed text.
         */
        public String getYdt_amount() {
            return ydt_amount;
        }

        public void setYdt_amount(String ydt_amount) {
            this.ydt_amount = ydt_amount;
        }
    }
}
