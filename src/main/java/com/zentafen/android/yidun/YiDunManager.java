package com.zentafen.android.yidun;

/**
 * Holds the device token of the anti-fraud check that the order request carries as
 * yidun_id_token. The anti-fraud SDK is not part of this build, so no token is ever gathered and
 * the request goes out with an empty one.
 */
public class YiDunManager {

    private static final YiDunManager instance = new YiDunManager();

    private String tokenId = "";

    private YiDunManager() {
    }

    public static YiDunManager getInstance() {
        return instance;
    }

    public String getTokenId() {
        return tokenId;
    }
}
