/*
 * Registers a message-bus task for message id 401 once, when this class is first loaded, and that
 * task starts an update check. RespEvent is a serializable holder whose constructor sets only
 * object and action, leaving isMust, content and http_url at their defaults.
 */
package com.zentafen.android.vupdate;

import com.zentafen.android.messagebus.lib.StaticInterface;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;

import java.io.Serializable;

public class UpdateStatic implements StaticInterface {

    public static class RespEvent implements Serializable {
        public boolean isMust;
        public Object object;
        public String content;
        public String action;
        public String http_url;

        public RespEvent(Object object, String action) {
            this.object = object;
            this.action = action;
        }
    }

    static {
        // Message 401 carries a Boolean flag that is handed on to the update check
        LeMessageManager.getInstance().registerTask(new LeMessageTask(401, new LeMessageTask.TaskRunnable() {
            @Override
            public LeResponseMessage run(LeMessage message) {
                // Only messages that pass the Boolean validity check reach the cast and the update
                // call; any other message is ignored.
                if (LeMessage.checkMessageValidity(message, Boolean.class)) {
                    boolean isToast = (Boolean) message.getData();
                    com.zentafen.android.vupdate.Utils.UpdateUtils.checkUpdateForFragment(message.getContext(), isToast);
                }
                // Null is returned on every path, so the sender never receives a response message.
                return null;
            }
        }));
    }
}
