package com.zentafen.android.business.assess;

import com.zentafen.android.business.model.CommentEntity;

/**
 * A good tag changed: the page of bad tags shows the conflicting tag cleared.
 */
public class GoodTagListener implements TagPageView.OnTagChangedListener {

    private final CommentActivity activity;

    public GoodTagListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagChanged(CommentEntity tag) {
        if (activity.badTagPage != null) {
            activity.badTagPage.refresh();
        }
    }
}
