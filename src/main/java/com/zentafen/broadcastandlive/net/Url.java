/*
 * Endpoint strings: API paths are appended to the base address, while the H5 page stands alone.
 */
package com.zentafen.broadcastandlive.net;

public class Url {

    private static final String BaseUrl = "https://driver-api.example/";

    public static final String H5_ANCHOR_LIST = "https://broadcast-h5.example/Broadcast/index.html";

    /**
     * 获取主播信息
     */
    public static final String GET_ANCHOR_INFO = BaseUrl + "V7/Broadcast/GetAnchorInfo";
}
