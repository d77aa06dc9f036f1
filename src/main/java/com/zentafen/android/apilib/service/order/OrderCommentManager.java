/*
 * Validates and submits order comments, and fetches the comment tag set, through the
 * OrderServiceImpl singleton. It adds the stored access token and the last tag version read from
 * shared preferences.
 */
package com.zentafen.android.apilib.service.order;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.BaseData.Model.comment.CommentOrderEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.network.utils.NetSharePreference;

import java.util.List;

/**
 * 订单评论模块
 */

public class OrderCommentManager {

    private static OrderCommentManager instance = null;

    private OrderCommentManager() {
    }

    public static OrderCommentManager getInstance() {
        if (instance == null) {
            synchronized (OrderCommentManager.class) {
                if (instance == null) {
                    instance = new OrderCommentManager();
                }
            }
        }
        return instance;
    }

    public void submitOrderComment(CommentOrderEntity commentEntity, RequestCallBack callBack) {
        // A null entity or an empty order id fails at once through callBack.onError, without any
        // request. With a null callback the call simply returns.
        if (commentEntity == null || TextUtils.isEmpty(commentEntity.getOrderId())) {
            if (callBack != null)
                callBack.onError(new Throwable("参数错误!"));
            return;
        }
        // The star level becomes text by appending an empty string, and the selected tags are sent
        // as one comma-separated id string.
        OrderServiceImpl.getInstance().orderComment(commentEntity.getOrderId(), commentEntity.getStarLevel() + "", commentEntity.getCommnetDesc(),
                NetSharePreference.getInstance().getAccessToken(),
                convertStrFromEntity(commentEntity.getCommentStarTags()), callBack);
    }

    public void getOrderCommentStarTags(RequestCallBack callBack) {
        // The version read from YDSharePreference is passed on unchanged, even when it is empty.
        String lastvesion = YDSharePreference.getInstance().getLastCommentTagVersion();
        OrderServiceImpl.getInstance().getOrderCommentStarTags(lastvesion, callBack);
    }


    /**
     * Joins the tag ids with commas, then trims the trailing one: ids 3 and 7 build "3,7," and end
     * as "3,7". An empty list gives an empty string, which the length check leaves alone.
     */
    private String convertStrFromEntity(List<CommentEntity> commentStarTags) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < commentStarTags.size(); i++) {
            sb.append(commentStarTags.get(i).getComment_tag_id() + ",");
        }
        if (sb.length() != 0) {
            sb = sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }
}
