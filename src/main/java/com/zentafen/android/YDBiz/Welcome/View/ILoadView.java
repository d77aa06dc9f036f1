/*
 * View contract for a loading screen: ad image with jump URL, skip label, loading indicator, next
 * activity and its Context.
 */
package com.zentafen.android.YDBiz.Welcome.View;

import android.content.Context;

public interface ILoadView {
    void setAdImg(String result, String jumpUrl);
    void setTvJumpoverShow();
    void startActivity();
    void showLoadingData();
    void hideLoadingData();
    Context getContext();
}
