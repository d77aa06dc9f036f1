/*
 * Serializable bean carrying one order's rating: the star level, the tags picked for that level
 * and the free-text remark. Equality and hashing depend on the order id alone, so two ratings for
 * the same order compare equal whatever their stars, tags or text.
 */
package com.zentafen.android.BaseData.Model.comment;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

import java.io.Serializable;
import java.util.List;

public class CommentOrderEntity implements Serializable {
    /**
     * orderId
     */
    private String orderId;
    /**
     * 星级
     */
    private int starLevel;
    /**
     * 点星标签
     */
    private List<CommentEntity> commentStarTags;
    /**
     * 评论内容
     */
    private String commnetDesc;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public List<CommentEntity> getCommentStarTags() {
        return commentStarTags;
    }

    public void setCommentStarTags(List<CommentEntity> commentStarTags) {
        this.commentStarTags = commentStarTags;
    }

    public String getCommnetDesc() {
        return commnetDesc;
    }

    public void setCommnetDesc(String commnetDesc) {
        this.commnetDesc = commnetDesc;
    }

    /**
     * Only orderId is compared: two entities with null ids are equal, and starLevel, tags and text
     * are ignored, so a HashSet keeps one entry per order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        CommentOrderEntity that = (CommentOrderEntity) o;

        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;

    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0 and any other id uses its own hash, so equal
        // entities always share a hash code.
        return orderId != null ? orderId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The tag list is printed through the list's own toString, so each CommentEntity shows
        // however that class formats itself.
        return "CommentOrderEntity{" +
                "orderId='" + orderId + '\'' +
                ", starLevel=" + starLevel +
                ", commentStarTags=" + commentStarTags +
                ", commnetDesc='" + commnetDesc + '\'' +
                '}';
    }
}
