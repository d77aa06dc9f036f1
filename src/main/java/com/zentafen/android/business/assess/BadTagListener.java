package com.zentafen.android.business.assess;

import com.zentafen.android.business.model.CommentEntity;

/**
 * A bad tag changed: the page of good tags shows the conflicting tag cleared.
 */
public class BadTagListener implements TagPageView.OnTagChangedListener {

    private final CommentActivity activity;

    public BadTagListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagChanged(CommentEntity tag) {
        if (activity.goodTagPage != null) {
            activity.goodTagPage.refresh();
        }
    }
}
