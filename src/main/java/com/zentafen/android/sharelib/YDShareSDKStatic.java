/*
 * Registers, when the class is loaded, a message-bus task that answers MSG_SHARE_INIT with a new
 * YDShareSDK built on the message's context. Each such message yields a separate instance with its
 * own RxBus subscription, which lasts until that instance's destroy is called.
 */
package com.zentafen.android.sharelib;

import android.content.Context;

import com.zentafen.android.messagebus.lib.StaticInterface;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

public class YDShareSDKStatic implements StaticInterface {
    static {
        LeMessageManager.getInstance().registerTask(
                new LeMessageTask(LeMessageIds.MSG_SHARE_INIT, new LeMessageTask.TaskRunnable() {
                    @Override
                    public LeResponseMessage run(LeMessage message) {
                        Context context = message.getContext();
                        // A null context fails fast here rather than inside YDShareSDK, whose
                        // constructor and share methods all need it.
                        if (context == null)
                            throw new NullPointerException("context must be not null");
                        YDShareSDK shareSDK = new YDShareSDK(context);
                        return new LeResponseMessage(LeMessageIds.MSG_SHARE_INIT, shareSDK);
                    }
                })
        );
    }
}
