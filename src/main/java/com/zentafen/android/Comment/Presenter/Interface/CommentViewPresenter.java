/*
 * Declares a second set of comment-screen operations, adding showing and launching from an
 * Activity.
 */
package com.zentafen.android.Comment.Presenter.Interface;

import android.app.Activity;

public interface CommentViewPresenter {
    void show();

    void intentActivity(Activity activity);

    void submitComment();

    void getCommentTag();

    void finish();

    void clickRefushView(int i);
}
