/*
 * Sending is pulled by sendData, which reads the server URL from the SDK instance, checks the
 * current network against a bit mask, then loops: it reads a batch of queued events from
 * DbManager, posts it, and deletes it. The loop stops at the first empty batch or failed post.
 * Rows that were not sent stay queued for a later call. The only shared state is the single
 * instance and its network mask, which setFlushNetworkPolicy replaces.
 */
package com.zentafen.eganalyticssdk;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.eganalyticssdk.db.DbManager;
import com.zentafen.eganalyticssdk.utils.EGLog;
import com.zentafen.eganalyticssdk.utils.EGUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the queued events to the analytics endpoint (the SDK's server URL) in batches, oldest
 * first, on the networks the flush policy allows; a batch leaves the queue only once the server
 * has answered 2xx.
 */
class NetManager {
    private static final String TAG = NetManager.class.getSimpleName();
    /**
     * At most 50 rows go in one POST, so a queue of 120 goes out as 50, 50 and 20, and then a null
     * batch ends the loop.
     */
    private static final int BATCH_SIZE = 50;

    /** Bits of setFlushNetworkPolicy: 2G, 3G, 4G, WIFI; 5G and unknown go with 4G. */
    private static final int TYPE_2G = 1;
    private static final int TYPE_3G = 1 << 1;
    private static final int TYPE_4G = 1 << 2;
    private static final int TYPE_WIFI = 1 << 3;
    /**
     * 0xFF covers all four type bits, so with this default every connected network may send.
     */
    private static final int TYPE_ALL = 0xFF;

    private static NetManager singleton;
    private int mFlushNetworkPolicy = TYPE_ALL;

    static synchronized NetManager getInstance() {
        if (singleton == null) {
            singleton = new NetManager();
        }
        return singleton;
    }

    /**
     * type is a mask of the TYPE bits; for example 8 allows only Wi-Fi, and 0 makes
     * isNetworkAllowed refuse every network.
     */
    void setFlushNetworkPolicy(int type) {
        mFlushNetworkPolicy = type;
    }

    void sendData(Context context, DbManager dbManager) {
        String serverUrl = EGAnalyticsSDK.getInstance(context).getServerUrl();
        if (TextUtils.isEmpty(serverUrl) || !isNetworkAllowed(context)) {
            return;
        }
        // The loop ends on a null batch (an empty table or a failed read) or on a failed post. A
        // failed batch is not deleted and is sent again on the next call.
        while (true) {
            String[] batch = dbManager.generateDataString(DbManager.Table.EVENTS, BATCH_SIZE);
            if (batch == null || !post(serverUrl, batch[1])) {
                return;
            }
            // Deletion runs only after a 2xx answer and removes every row whose id is at most the
            // batch's last id.
            dbManager.cleanupEvents(batch[0], DbManager.Table.EVENTS);
        }
    }

    private boolean isNetworkAllowed(Context context) {
        String type = EGUtils.networkType(context);
        int bit;
        // With no connection nothing is sent, whatever the mask says.
        if ("NULL".equals(type)) {
            return false;
        } else if ("WIFI".equals(type)) {
            bit = TYPE_WIFI;
        } else if ("2G".equals(type)) {
            bit = TYPE_2G;
        } else if ("3G".equals(type)) {
            bit = TYPE_3G;
        } else {
            // For example, with a mask of WIFI|4G (12) a "5G" network takes bit 4, and 12 & 4 is
            // non-zero, so it may send.
            bit = TYPE_4G;
        }
        return (mFlushNetworkPolicy & bit) != 0;
    }

    private boolean post(String serverUrl, String data) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            EGLog.i(TAG, "flush " + serverUrl + " -> " + code);
            // Any 2xx counts as taken; 3xx, 4xx and 5xx all leave the batch queued.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            // Timeouts, a malformed URL and write errors all end up here and count as a failed
            // post.
            EGLog.i(TAG, "flush failed", e);
            return false;
        } finally {
            // The connection is released whether the post succeeded, failed or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
