/*
 * Response wrapper holding one OrderCommentStarTagsEntity, constructible either empty or around a
 * ready payload.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.comment.OrderCommentStarTagsEntity;

public class GetOrderCommentStarTagsResult extends BaseResult {
    OrderCommentStarTagsEntity result;

    /**
     * Stores the given object by reference without copying it.
     */
    public GetOrderCommentStarTagsResult(OrderCommentStarTagsEntity result) {
        this.result = result;
    }

    /**
     * Declared explicitly because adding the one-argument constructor removes Java's implicit
     * no-argument one.
     */
    public GetOrderCommentStarTagsResult() {
    }

    public OrderCommentStarTagsEntity getResult() {
        return result;
    }

    public void setResult(OrderCommentStarTagsEntity result) {
        this.result = result;
    }
}
