/*
 * Registers the config classes of the account, journey cancel and pay method pages with the
 * activities MessageBus should start for them. The static block runs once, when the class is
 * loaded, so these entries exist only after that load.
 */
package com.zentafen.android.messagebus.configs;

import com.zentafen.android.business.journey.AccountActivity;
import com.zentafen.android.business.pay.CancelJourneyActivity;
import com.zentafen.android.business.pay.PaymethodChooseActivity;
import com.zentafen.android.messagebus.configs.app.CancelJourneyActivityConfig;
import com.zentafen.android.messagebus.configs.journey.AccountActivityConfig;
import com.zentafen.android.messagebus.configs.pay.PaymethodChooseActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

/**
 * Joins the configs of the older business pages (account, cancel, pay method) to their screens.
 */
public class BusinessConfigsStatic implements StaticInterface {
    static {
        // All three entries go to the one MessageBus instance, which is shared with the other
        // Static classes.
        MessageBus bus = MessageBus.getInstance();
        bus.registerActivity(AccountActivityConfig.class, AccountActivity.class);
        bus.registerActivity(CancelJourneyActivityConfig.class, CancelJourneyActivity.class);
        bus.registerActivity(PaymethodChooseActivityConfig.class, PaymethodChooseActivity.class);
    }
}
