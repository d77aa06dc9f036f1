/*
 * Gson-shaped wrapper for a response holding a comment_tag object and a comment_text object, each
 * of which wraps a data map with string keys. The two getters unwrap those maps, one to lists of
 * CommentEntity tags and one to plain strings.
 */
package com.zentafen.android.BaseData.Model.comment;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderCommentStarTagsEntity implements Serializable {
    public static class CommentTag implements Serializable {
        HashMap<String, ArrayList<CommentEntity>> data;

        public HashMap<String, ArrayList<CommentEntity>> getData() {
            return data;
        }
    }

    public static class CommentTextTag implements Serializable {
        HashMap<String, String> data;

        public HashMap<String, String> getData() {
            return data;
        }
    }

    @SerializedName("comment_tag")
    private CommentTag commentTag;

    @SerializedName("comment_text")
    private CommentTextTag commentTextTag;

    /**
     * Returns null both when comment_tag was absent and when it had no data, so callers treat the
     * two cases alike with one null check.
     */
    public HashMap<String, ArrayList<CommentEntity>> getCommentTags() {
        if (commentTag == null) {
            return null;
        } else {
            return commentTag.getData();
        }
    }

    public HashMap<String, String> getCommentTexts() {
        if (commentTextTag == null) {
            return null;
        } else {
            return commentTextTag.getData();
        }
    }
}
