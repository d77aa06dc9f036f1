/*
 * Contract for a comment screen: callers push a banner URL, the list of comment item views, order
 * details, a submit outcome as a boolean and a tips text.
 */
package com.zentafen.android.Comment.View.Interface;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Comment.View.CommentItemView;

import java.util.List;

public abstract interface CommentView {

    public abstract void gotoBannerRecharge(String url);

    public abstract void initPageData(List<CommentItemView> commentEntities);

    public abstract void initDriverData(OrderInfo orderEntity);

    public abstract void submit(boolean status);

    public abstract void setTv_evalute_tips(String commentMsg);
}
