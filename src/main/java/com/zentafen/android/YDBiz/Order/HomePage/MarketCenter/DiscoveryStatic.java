/*
 * Registers DiscoveryMainActivity as the activity for the DiscoveryMainActivityConfig message-bus
 * key inside a static initializer, so the mapping happens once, when the class is first loaded.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketCenter;

import com.zentafen.android.messagebus.configs.market.DiscoveryMainActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

public class DiscoveryStatic implements StaticInterface{
    static {
        //market
        MessageBus.getInstance().registerActivity(DiscoveryMainActivityConfig.class,
                DiscoveryMainActivity.class);
    }
}
