/*
 * Singleton that stores one target Class and one Bundle for after login, plus a credit target
 * Class, in static maps under fixed keys. Because the maps are static, every instance and caller
 * shares them, and only getSwitch is synchronized.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.os.Bundle;

import java.util.HashMap;

// 控制登陆后跳转的界面
public class ControlSwitchActivity {
    private static final String CREDITFLAG = "creditFlag";
    private static final String LOGINFLAG = "loginFlag";
    private static HashMap<String, Class<?>> creditMap = new HashMap<>();
    private static HashMap<String, Class<?>> loginMap = new HashMap<>();
    private static HashMap<String, Bundle> loginMapData = new HashMap<>();

    private static ControlSwitchActivity controlSwitchActivity = null;

    /**
     * Created lazily on the first call, which also seeds each key with null; the getters return
     * null both before a put and after a clear.
     */
    public static synchronized ControlSwitchActivity getSwitch() {
        if (controlSwitchActivity == null) {
            controlSwitchActivity = new ControlSwitchActivity();
            creditMap.put(CREDITFLAG, null);
            loginMap.put(LOGINFLAG, null);
            loginMapData.put(LOGINFLAG, null);
        }
        return controlSwitchActivity;
    }

    public Class<?> getCreditToClass() {
        return creditMap.get(CREDITFLAG);
    }

    public Class<?> getLoginToClass() {
        return loginMap.get(LOGINFLAG);
    }

    public Bundle getLoginToIntentData() {
        return loginMapData.get(LOGINFLAG);
    }

    public void putLoginToClass(Class<?> cls) {
        loginMap.put(ControlSwitchActivity.LOGINFLAG, cls);
    }

    public void putLoginToData(Bundle dataBundle) {
        loginMapData.put(ControlSwitchActivity.LOGINFLAG, dataBundle);
    }

    public void clearLoginClassMap() {
        loginMap.clear();
        loginMapData.clear();
    }

    public void clearCreditClassMap() {
        creditMap.clear();
    }

}
