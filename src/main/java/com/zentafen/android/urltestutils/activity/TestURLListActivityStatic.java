package com.zentafen.android.urltestutils.activity;

import com.zentafen.android.messagebus.configs.testurl.TestLocationActivityConfig;
import com.zentafen.android.messagebus.configs.testurl.TestURLActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

public class TestURLListActivityStatic implements StaticInterface {

    static {
        MessageBus.getInstance()
                .registerActivity(TestURLActivityConfig.class,TestURLListActivity.class);

        MessageBus.getInstance()
                .registerActivity(TestLocationActivityConfig.class,TestLocationActivity.class);


        }
}
