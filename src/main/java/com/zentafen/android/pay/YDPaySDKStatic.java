/*
 * Registers, when the class is loaded, a message-bus task that answers the pay-init message with a
 * fresh YDPaySDK.
 */
package com.zentafen.android.pay;

import com.zentafen.android.messagebus.lib.StaticInterface;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

public class YDPaySDKStatic implements StaticInterface {
    static {
        LeMessageManager.getInstance().registerTask(new LeMessageTask(LeMessageIds.MSG_PAY_INIT, new LeMessageTask.TaskRunnable() {
            @Override
            public LeResponseMessage run(LeMessage msg) {
                // A message without a context fails here with NullPointerException, though the
                // context is not otherwise used.
                if (msg.getContext() == null) {
                    throw new NullPointerException("context must be not null");
                }
                // A new instance is built per message; it holds no state, so instances are
                // interchangeable.
                YDPaySDK yaPaySDK = new YDPaySDK();
                return new LeResponseMessage(LeMessageIds.MSG_SHARE_INIT, yaPaySDK);
            }
        }));
    }
}
