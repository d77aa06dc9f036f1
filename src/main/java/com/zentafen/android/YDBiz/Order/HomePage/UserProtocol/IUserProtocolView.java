/*
 * Gives the protocol presenter the screen's WebView and a switch for the error state.
 */
package com.zentafen.android.YDBiz.Order.HomePage.UserProtocol;

import android.webkit.WebView;

public interface IUserProtocolView {
    WebView getWebView();

    void setErrorViewShow(boolean isShow);

}
