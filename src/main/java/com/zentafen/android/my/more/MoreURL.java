/*
 * Holds the web addresses of the settings pages and opens any of them in the shared web view
 * screen through the message bus. Each address is fixed once at class load. In the cloud
 * environment its scheme is http or https depending on a second environment flag, and elsewhere it
 * is always https.
 */
package com.zentafen.android.my.more;

import android.app.Activity;
import android.text.TextUtils;

import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;

/**
 * The constants are computed in static initialisers, so the environment flags have to be set
 * before this class is first used.
 */
public class MoreURL {

    /*******************************更多页面URL**********************************/

    /**
     * 经营许可证
     */
    public static final String BUSINESS_LICENSE_URL = EnvConfigHolder.isTencentCloudEnv()
            ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http://" : "https://") + "www.company.example/cms/page/businessLicense.html"
            :"https://www.company.example/cms/page/businessLicense.html";

    /**
     * 客诉处理流程
     */
    public static final String PASSENGER_COMPLAINT_HANDLING_SYSTEM_URL = EnvConfigHolder.isTencentCloudEnv()
            ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http://" : "https://") + "www.company.example/cms/page/PassengerComplaintHandlingSystem.html"
            : "https://www.company.example/cms/page/PassengerComplaintHandlingSystem.html";

    /** 服务反馈网页 */
    public static final String FEED_BACK_URL =EnvConfigHolder.isTencentCloudEnv()
            ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http://" : "https://") + "online-service.company.example/callCenter/html/callCenter.html#!/feedback"
            :"https://online-service.company.example/callCenter/html/callCenter.html#!/feedback";

    /**用户协议*/
    public static final String USER_PROTOCOL_URL =EnvConfigHolder.isTencentCloudEnv()
            ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http://" : "https://") + "www.company.example/cms/page/userProtocol.html"
            :"https://www.company.example/cms/page/userProtocol.html";


    public static void intentActivity(Activity activity, String url) {
        // A null activity or an empty URL returns without dispatching or animating.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }

        // A MSG_ACTION_GO_ACTIVITY message carries a web view config built from the activity with
        // an empty first argument and the URL, and the message manager acts on it.
        LeMessageManager.getInstance().dispatchMessage(activity,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(activity).create("", url)));

        // The push-in animation is applied after dispatch, matching forward navigation elsewhere
        // in these screens.
        activity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);

    }

    /*******************************更多页面URL**********************************/
}
