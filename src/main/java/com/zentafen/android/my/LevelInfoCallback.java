package com.zentafen.android.my;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.api.Http;

import org.json.JSONObject;

/**
 * The user's level and rights: kept as the stored level info, then shown on the level screen.
 */
class LevelInfoCallback implements Http.Callback {

    private final UserLevelExplainActivity activity;

    LevelInfoCallback(UserLevelExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return WebUrls.BASE_URL + "/user/level";
    }

    @Override
    public void onResult(int code, String body) {
        JSONObject result = null;
        try {
            JSONObject json = new JSONObject(String.valueOf(body));
            if (code == 200 && json.optInt("ret_code") == 200) {
                result = json.optJSONObject("result");
            }
        } catch (Exception e) {
            // unreadable answer: the stored level info stays shown
        }
        if (result != null) {
            ZentafenApplication.getInstance().getConfig().setUserLevelInfo(result.toString());
            activity.readCachedLevelInfo();
        }
    }
}
