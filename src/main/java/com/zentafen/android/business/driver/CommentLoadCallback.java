package com.zentafen.android.business.driver;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Answer of one page of the driver's comments: fills the list and the title count.
 */
public class CommentLoadCallback implements HttpRequestTaskListener {

    private final DriverInfoCommentActivity activity;

    public CommentLoadCallback(DriverInfoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        activity.onLoadFinished();
        if (rstCode != CommonUtils.HTTP_OK || o == null) {
            if (activity.pageIndex > 0) {
                activity.pageIndex--;
            }
            activity.showToast("获取评价列表失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(o.toString());
            JSONObject page = json.optJSONObject("result");
            if (page == null) {
                page = json;
            }
            activity.updateTitle(page.optInt("count"));
            activity.commentAdapter.addComments(page.optJSONArray("list"), activity.pageIndex == 0);
            if (page.optJSONArray("list") == null || page.optJSONArray("list").length() < activity.pageSize) {
                activity.listView.setPullLoadEnable(false);
            }
        } catch (Exception e) {
            activity.showToast("获取评价列表失败");
        }
    }
}
