/*
 * Screen contract with one show method for each display state of a comment page. It also has a
 * submit callback that carries a success flag, the order id and a score, plus a tips text setter.
 */
package com.zentafen.android.Comment.View.Interface;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

public interface ICommentView {

  public abstract void gotoBannerRecharge();
    public abstract void showClosedView();

    public abstract void showCommentedView(OrderInfo orderEntity);

    public abstract void showErrorView();

    public abstract void showNomalView();

    public abstract void showloadingView();

    public abstract void submitResult(boolean success, long order_id, int score);

    public abstract void setTv_evalute_tips(String commentMsg);

}
