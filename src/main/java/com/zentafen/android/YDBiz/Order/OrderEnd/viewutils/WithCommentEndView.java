/*
 * Base for end-of-trip views that carry a comment widget; subclasses look up comment_ly, and
 * clearCommentView resets its rating.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Comment.View.CommentForEndTripView;

/**
 * (带评论)行程结束页，如果行程结束页带评论view，继承此类
 */
public abstract class WithCommentEndView extends ATripEndView {
    protected CommentForEndTripView comment_ly;


    public WithCommentEndView(Context context, OrderInfo orderDetailModle) {
        super(context, orderDetailModle);
    }

    /**
     * 描述：清除评论
     */
    public void clearCommentView() {
        // Does nothing until a subclass has assigned comment_ly.
        if (comment_ly != null) {
            this.comment_ly.initRating();
        }
    }


}
