/*
 * Fetches the user level data and shows its rights pages on the privilege screen. The info is
 * shown only when the answer is HTTP 200 with ret_code 200 and parses, and the activity is still
 * open. keep is a hook run just before showing. It does nothing here, and UserPrivilegeCallback
 * overrides it to store the result.
 */
package com.zentafen.android.my;

import com.zentafen.android.config.WebUrls;
import com.zentafen.android.model.UserLevelInfo;
import com.zentafen.android.net.api.Http;

import org.json.JSONObject;

/**
 * The member rights a guest is shown (all of them, as the rights of membership).
 */
class GuestPrivilegeCallback implements Http.Callback {

    /**
     * Package-visible so the subclass shares the same activity reference.
     */
    final MyPrivilegeActivity activity;

    GuestPrivilegeCallback(MyPrivilegeActivity activity) {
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
            // A failed status leaves result null, which is then passed to the parser as null.
            if (code == 200 && json.optInt("ret_code") == 200) {
                result = json.optJSONObject("result");
            }
        } catch (Exception e) {
            // unreadable answer: the rights shown stay
        }
        UserLevelInfo info = UserLevelInfo.getUserLevelInfoByJSONObject(result);
        // When info is null or the screen is closing, nothing is stored or shown and the current
        // pages stay.
        if (info != null && !activity.isFinishing()) {
            // Runs before the activity fields change, so a stored copy exists by the time the
            // pages are drawn.
            keep(result);
            activity.userLevelInfo = info;
            activity.showRightsPages(info.getMlistInfos());
        }
    }

    /**
     * Hook for subclasses; the guest version keeps nothing.
     */
    void keep(JSONObject result) {
    }
}
