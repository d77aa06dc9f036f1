package com.zentafen.android.business.assess;

import com.zentafen.android.YCSharedPreferences;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the comment tag list: keeps it with its version and shows it; on failure the tags
 * kept before are shown.
 */
public class CommentTagCallback implements HttpRequestTaskListener {

    private final CommentActivity activity;
    private final String version;

    public CommentTagCallback(CommentActivity activity, String version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        YCSharedPreferences config = ZentafenApplication.getInstance().getConfig();
        String tags = config.getPreferences().getString("comment_tag", null);
        if (rstCode == CommonUtils.HTTP_OK && o != null) {
            try {
                JSONObject json = new JSONObject(o.toString());
                JSONArray result = json.optJSONArray("result");
                if (json.optInt("ret_code") == CommonUtils.HTTP_OK && result != null) {
                    tags = result.toString();
                    config.getPreferences().edit().putString("comment_tag", tags).apply();
                    config.setLocalCommentTagVersion(version);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.showComments(tags);
    }
}
