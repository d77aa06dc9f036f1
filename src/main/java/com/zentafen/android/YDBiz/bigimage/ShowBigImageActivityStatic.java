/*
 * Registers ShowBigImageActivity for ShowBigImageActivityConfig with the MessageBus singleton in a
 * static block, so the mapping is made once, when this class is initialized.
 */
package com.zentafen.android.YDBiz.bigimage;

import com.zentafen.android.messagebus.configs.journey.ShowBigImageActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

public class ShowBigImageActivityStatic implements StaticInterface {
    static {
        MessageBus.getInstance().registerActivity(
                ShowBigImageActivityConfig.class, ShowBigImageActivity.class);
    }
}
