/*
 * Manages one shared connection to the push service. Callers schedule a connect through a timer,
 * and the deferred task reads login state, device id, access token and user id. It then stops any
 * live connection and reconnects either as the logged-in user or anonymously with user id 0. Two
 * public flags record whether the last connect used a user identity and whether a login failure
 * has been reported since then. Separate methods subscribe and unsubscribe per-driver, per-order
 * location updates.
 */
package com.zentafen.android.mclib.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.component.groundhog.ILoginStatusListener;
import com.zentafen.component.groundhog.push.PushService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class McPushConnectUtil {
    private static String TAG = "McPushConnectUtil";
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static McPushConnectUtil mInstance;
    McContectJob mMcContectJob;
    Timer mTimer;
    //是否登录时候连接socket
    public boolean mIsuserConnect = false;
    /**
     * Set to true before each connect attempt; only the login-failure listener sets it back to
     * false, and it stays false until the next attempt.
     */
    public boolean mcIsConnect = true;

    public static McPushConnectUtil getInstance() {
        if (mInstance == null)
            mInstance = new McPushConnectUtil();
        return mInstance;

    }

    /**
     * Drops any pending connect and discards the timer, because a cancelled Timer cannot schedule
     * again; the next startTimerMcContect then builds a new one.
     */
    public void cancalJob() {
        if (mMcContectJob != null) {
            mMcContectJob.cancel();
            mMcContectJob = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    public void startTimerMcContect(Context context) {
        // A TimerTask can be scheduled only once, so the previous job is cancelled and replaced by
        // a fresh one on every call.
        if (mMcContectJob != null) {
            mMcContectJob.cancel();
            mMcContectJob = null;
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mMcContectJob == null) {
            mMcContectJob = new McContectJob(context);
        }
        // One-shot run after 1000 ms, so several calls in quick succession result in only the last
        // scheduled job connecting.
        mTimer.schedule(mMcContectJob, 1000);
    }

    private class McContectJob extends TimerTask {
        private Context context;

        public McContectJob(Context context) {
            this.context = context;
        }


        public void run() {
            McPushConnectUtil.this.startMCPush(context);
        }
    }

    /**
     * Runs on the Timer thread, and every failure inside it is caught and only logged.
     */
    private void startMCPush(final Context context) {
        try {
            // Asks the message bus for the user-center protocol; a failed cast or any other
            // exception here ends up in the catch block below.
            YDUserCenterProtocol mUsercenterProtocol =
                    (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
            // The old connection is stopped before any check, so if a check below returns early,
            // the client is left disconnected.
            stopMC(context);
            final String deviceId = YDNetworkUtils.getInstance().getDeviceId();
            final String userId;
            final String accessToken;
            if (TextUtils.isEmpty(deviceId))
                return;
            if (mUsercenterProtocol != null && mUsercenterProtocol.isLogin()) {
                accessToken = NetSharePreference.getInstance().getAccessToken();
                if (TextUtils.isEmpty(accessToken))
                    return;
//                此处先判断是否为登录如果登录了,拿不到userId 确实异常.但是MC推送需要userId 不连接,不作处理.
                userId = NetSharePreference.getInstance().getUserID();
                // The literal string "null" is treated as a missing user id, the same as an empty
                // one.
                if (TextUtils.isEmpty(userId) || "null".equals(userId)) {
                    Log.i(TAG, "=======登录但UserId异常 不作处理=======");
                    return;
                }
                // Both flags are set before actionInit. A later login failure clears only
                // mcIsConnect, so mIsuserConnect keeps saying a user connect was attempted.
                mcIsConnect = true;
                mIsuserConnect = true;
                // A non-numeric userId makes Long.parseLong throw, which is caught below, so no
                // connect happens; deviceId goes through BaseTypeUtils.stol with 0 as its fallback
                // argument.
                PushService.actionInit(context, "PA", Long.parseLong(userId),
                        BaseTypeUtils.stol(deviceId, 0), accessToken, new ILoginStatusListener() {
                            // Reports the disconnect to analytics under event "userlog_mc" with
                            // the user id, then marks the connection as down.
                            public void onLoginFailed() {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("user_userid", userId);
                                map.put("mc_status", "mc_掉线了");
                                Eganalytics.getListStatisticalData(context, map, "userlog_mc");
                                mcIsConnect = false;
                            }
                        });
                Log.i(TAG, "1========>   userId =" + userId + "deviceId=" + deviceId);
            } else {
                // 没有登录时 userId 应为空, 以0连接
                accessToken = NetSharePreference.getInstance().getAccessToken();
                userId = NetSharePreference.getInstance().getUserID();
                // Not logged in but a stored user id exists: the state is inconsistent, so no
                // anonymous connect is made.
                if (!TextUtils.isEmpty(userId) && !"null".equals(userId)) {
                    Log.d(TAG, "=======没有登录,异常请求连接 不作处理=======");
                    return;
                }
                mIsuserConnect = false;
                mcIsConnect = true;
                // Anonymous connect uses user id 0. The access token is passed unchecked and may
                // be empty in this branch.
                PushService.actionInit(context, "PA", 0, BaseTypeUtils.stol(deviceId, 0), accessToken, new ILoginStatusListener() {
                    public void onLoginFailed() {
                        Map<String, String> map = new HashMap<String, String>();
                        // Here userId is empty or the string "null", so that is what the analytics
                        // map records.
                        map.put("user_userid", userId);
                        map.put("mc_status", "mc_掉线了");
                        Eganalytics.getListStatisticalData(context, map, "userlog_mc");
                        mcIsConnect = false;
                    }
                });
                Log.i(TAG, "2========>   userId =" + userId + "deviceId=" + deviceId);
            }
        } catch (Exception e) {
            Log.e(TAG, "e.getMessage()=" + e.getMessage());
        }
    }

    /**
     * Only stops when the push service reports a live connection, so calling it while disconnected
     * does nothing.
     */
    public void stopMC(final Context context) {
        if (PushService.isConnected())
            PushService.actionStop(context);
    }

    /**
     * Subscribes to location updates for one driver and order pair; exceptions are printed and
     * logged, never rethrown.
     */
    public void startMCPushForDriverLocation(Context context, long driver_id, long order_id) {
        try {
            PushService.subscribe(context, driver_id, order_id);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("McPushDebug", "---------subscribe----->>" + e.getMessage());
        }
    }

    /**
     * Mirror of the subscribe call with the same ids; failures are likewise only logged.
     */
    public void stopMCPushForDriverLocation(Context context, long driver_id, long order_id) {
        try {
            PushService.unsubscribe(context, driver_id, order_id);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("McPushDebug", "--------unsubscribe------>>" + e.getMessage());
        }
    }
}
