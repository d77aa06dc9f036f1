/*
 * Response model for force-update information: getResult returns one AppForceUpdateInfo that holds
 * the prompt text and the download address, both as strings.
 */
package com.zentafen.android.apilib.entity.update;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;

/**
 * 获取应用强制更新的信息
 */
public class GetAppForceUpdateInfoResult extends BaseResult {
    /**
     * Null until setResult assigns it, so callers check it before reading the nested fields.
     */
    private AppForceUpdateInfo result;

    public AppForceUpdateInfo getResult() {
        return result;
    }

    public void setResult(AppForceUpdateInfo result) {
        this.result = result;
    }

    public static class AppForceUpdateInfo implements Serializable {
        /**
         * 升级提示内容
         */
        private String upgrade_text;
        /**
         * 升级地址
         */
        private String upgrade_app_url;

        public String getUpgrade_text() {
            return upgrade_text;
        }

        public void setUpgrade_text(String upgrade_text) {
            this.upgrade_text = upgrade_text;
        }

        /**
         * Returned exactly as stored; nothing here checks that the text is a well-formed address.
         */
        public String getUpgrade_app_url() {
            return upgrade_app_url;
        }

        public void setUpgrade_app_url(String upgrade_app_url) {
            this.upgrade_app_url = upgrade_app_url;
        }
    }
}
