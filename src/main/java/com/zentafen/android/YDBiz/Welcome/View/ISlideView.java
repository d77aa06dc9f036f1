/*
 * Implemented by SlideActivity; its click handler calls both, opening the home page and stopping
 * the video.
 */
package com.zentafen.android.YDBiz.Welcome.View;

public interface ISlideView {
    void stopPlay();
    void gotoHomePage();
}
