/*
 * Declares what the comment screen asks of its presenter: checking and submitting a comment,
 * loading tags and refreshing.
 */
package com.zentafen.android.Comment.Presenter.Interface;

public interface CommentPresenter {
    boolean ableSubmitComment();

    void submitComment(String str);

    void getCommentTag();

    void finish();

    void clickRefushView(int i);
}
