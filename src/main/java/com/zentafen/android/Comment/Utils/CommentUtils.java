/*
 * Static filters that pick entries out of a comment-entity list by a single field value. Each
 * filter returns a new list in the input order and leaves the input unchanged.
 */
package com.zentafen.android.Comment.Utils;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

import java.util.ArrayList;

public class CommentUtils {

    public static ArrayList<CommentEntity> getChoiceCommentList(ArrayList<CommentEntity> list){
        ArrayList<CommentEntity> arrayList = new ArrayList<>();
        // A null list throws NullPointerException here. An empty list gives an empty result.
        for (CommentEntity commentEntity : list){
            // Only entries whose isChoice is exactly 2 are kept. Any other value is dropped.
            if (commentEntity.getIsChoice() == 2){
                arrayList.add(commentEntity);
            }
        }
        return arrayList;
    }

    public static ArrayList<CommentEntity> getGoodTag(ArrayList<CommentEntity> list) {
        ArrayList<CommentEntity> arrayList = new ArrayList<>();
        for (CommentEntity commentEntity : list){
            // Entries whose type is neither 1 nor -1 end up in neither this list nor getBadTag's.
            if (commentEntity.getType() == 1){
                arrayList.add(commentEntity);
            }
        }
        return arrayList;
    }
    public static ArrayList<CommentEntity> getBadTag(ArrayList<CommentEntity> list){
        ArrayList<CommentEntity> arrayList = new ArrayList<>();
        for (CommentEntity commentEntity : list){
            if (commentEntity.getType() == -1){
                arrayList.add(commentEntity);
            }
        }
        return arrayList;
    }
}
