/*
 * Single process-wide entry point that wires activity navigation into the message manager. init
 * loads static classes through PackageHelper, then registers a task for MSG_ACTION_GO_ACTIVITY.
 * That task takes a LeIntentConfig from the message, looks up the activity class mapped to the
 * config's exact class, attaches it and runs the config. registerActivity fills the static map the
 * task reads.
 */
package com.zentafen.android.messagebus.lib;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.manager.PackageHelper;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;

import java.util.HashMap;
import java.util.Map;

public class MessageBus {
    private static MessageBus instance;
    /**
     * Static, so the mappings are shared by all callers. Lookup uses the config's runtime class,
     * so each subclass needs its own entry.
     */
    private static Map<Class<?>, Class<?>> mActivityMap = new HashMap<>();

    private MessageBus() {

    }

    public static MessageBus getInstance() {
        if (instance == null) {
            synchronized (MessageBus.class) {
                if (instance == null) {
                    instance = new MessageBus();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        PackageHelper.loadAllStaticClass(context);
        initIntentTask();
    }

    private void initIntentTask() {
        LeMessageTask.TaskRunnable runnable = new LeMessageTask.TaskRunnable() {
            @Override
            public LeResponseMessage run(LeMessage msg) {
                Logger.d("messagebus", "页面跳转 task run...");
                // When the validity check fails, the task returns null without navigating.
                if (!LeMessage.checkMessageValidity(msg, LeIntentConfig.class)) {
                    return null;
                }
                LeIntentConfig config = (LeIntentConfig) msg.getData();
                // Null when the config's class was never registered.
                Class<?> componentClass = mActivityMap.get(config.getClass());
                config.setComponentClass(componentClass);
                config.run();
                return null;
            }
        };

        LeMessageTask task = new LeMessageTask(LeMessageIds.MSG_ACTION_GO_ACTIVITY, runnable);
        LeMessageManager.getInstance().registerTask(task);
    }


    /**
     * Config和Activity的对应关系
     *
     * @param cls
     * @param activity
     */
    public void registerActivity(Class<?> cls, Class<?> activity) {
        mActivityMap.put(cls, activity);
    }

}
