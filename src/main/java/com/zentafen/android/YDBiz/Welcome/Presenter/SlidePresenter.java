/*
 * Thin presenter that passes stop, pause and resume calls on to a CustomVideoView and starts
 * MainActivity from a given Context, tagging the Intent with its origin.
 */
package com.zentafen.android.YDBiz.Welcome.Presenter;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Welcome.View.CustomVideoView;

public class SlidePresenter {
    public void stopPlay(CustomVideoView customVideoView) {
        // A null view is skipped here, so this can run when no view was found; pausePlay and
        // rePlay have no such check.
        if (customVideoView != null)
            customVideoView.stopPlayback();
    }

    public void pausePlay(CustomVideoView customVideoView) {
        customVideoView.pausePlay();
    }

    public void rePlay(CustomVideoView customVideoView) {
        customVideoView.rePaly();
    }

    public void gotoHomePage(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", "SlideActivity");
        context.startActivity(intent);
    }
}
