package com.zentafen.videofragmentlib.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zentafen.android.config.WebUrls;

/**
 * Requests of the video list.
 */
public class VideoUtils {

    /**
     * Path of the video list on the API host; the reply is a VideoResult as JSON.
     */
    public static final String VIDEO_LIST_PATH = "/video/list";

    public static void getVideoData(StringCallback callback) {
        OkGo.get(WebUrls.BASE_URL + VIDEO_LIST_PATH).execute(callback);
    }
}
