package com.zentafen.android.my.manager;

import com.zentafen.android.config.WebUrls;
import com.zentafen.android.model.MessageGroup;
import com.zentafen.android.model.MessageItem;
import com.zentafen.android.network.utils.NetSharePreference;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user-centre entries the server configures for the signed-in user ("/user/myinfo"): the
 * entries of the my page ("my", a MessageGroup), the pay options of orders ("order_pay_info")
 * and the user's session. Kept from the last refresh.
 */
public class MyInfoManager {

    private static final MyInfoManager INSTANCE = new MyInfoManager();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile JSONObject result;
    private volatile MessageGroup messageGroup;

    public static MyInfoManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the entries again; the answer replaces the kept ones when it arrives. */
    public void refresh() {
        Request request = new Request.Builder().url(WebUrls.BASE_URL + "/user/myinfo")
                .header("Authorization", "Bearer " + NetSharePreference.getInstance().getAccessToken())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    if (body.optInt("ret_code") == 200 && body.optJSONObject("result") != null) {
                        result = body.getJSONObject("result");
                        messageGroup = MessageGroup.parse(result.optJSONObject("my"));
                    }
                } catch (Exception e) {
                    // keeps the entries it had
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The my page entries, or null before the first answer. */
    public MessageGroup getMessageGroup() {
        return messageGroup;
    }

    public MessageItem getItem(String key) {
        return messageGroup == null ? null : messageGroup.getItem(key);
    }

    /** The session of the signed-in user, or null when there is none. */
    public String getSession() {
        return result == null || result.isNull("session") ? null : result.optString("session", null);
    }

    JSONObject getOrderPayInfo() {
        return result == null ? null : result.optJSONObject("order_pay_info");
    }
}
