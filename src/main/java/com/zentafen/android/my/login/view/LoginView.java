/*
 * Callback a login screen implements to handle registration advertisement data.
 */
package com.zentafen.android.my.login.view;

public interface LoginView {
    /**
     * 处理注册广告
     */
    void handRegisterAdvertisment(String[] spec);
}
