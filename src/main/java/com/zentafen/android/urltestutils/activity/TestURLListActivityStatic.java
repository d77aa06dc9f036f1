/*
 * Maps two config classes to their activity classes on the MessageBus. The mapping happens when
 * this class is initialized.
 */
package com.zentafen.android.urltestutils.activity;

import com.pellarel.activity.UrlListActivityLib;
import com.zentafen.android.messagebus.configs.testurl.TestLocationActivityConfig;
import com.zentafen.android.messagebus.configs.testurl.TestURLActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

public class TestURLListActivityStatic implements StaticInterface {

    static {
        // Registration runs in the static initializer, so nothing is registered until something
        // loads this class.
        MessageBus.getInstance()
                .registerActivity(TestURLActivityConfig.class,UrlListActivityLib.class);

        MessageBus.getInstance()
                .registerActivity(TestLocationActivityConfig.class,TestLocationActivity.class);


        }
}
