/*
 * Registers DriverInfoActivity as the target for DriverInfoActivityConfig on the MessageBus
 * singleton, in a static block that runs when this class is first initialized.
 */
package com.zentafen.android.driver;

import com.zentafen.android.driver.activity.DriverInfoActivity;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

public class DriverStatic implements StaticInterface{
    static {
        MessageBus.getInstance().registerActivity(DriverInfoActivityConfig.class, DriverInfoActivity.class);
    }
}
