package com.zentafen.android.h5;

import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;

/**
 * 初始化H5模块
 */
public class H5Static implements StaticInterface {

    static {
        // 注册messageCenter
        MessageBus.getInstance().registerActivity(
                CommonWebViewActivityConfig.class,
                CommonWebViewActivity.class
        );
    }

}
