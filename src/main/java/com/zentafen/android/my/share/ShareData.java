package com.zentafen.android.my.share;

import com.zentafen.android.config.AppConfig;

import java.io.Serializable;

/**
 * What is shared: a title, a text, an image (an address, or a resource id; -1 for none) and the
 * page the share links to. weiboContent and wechatContent, when set, replace the text on that
 * channel.
 */
public class ShareData implements Serializable {

    public String title;
    public String content;
    public String imageUrl;
    public int imageId;
    public String shareUrl;
    public String weiboContent;
    public String wechatContent;

    public ShareData(String title, String content, String imageUrl, int imageId, String shareUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.imageId = imageId;
        this.shareUrl = shareUrl;
    }

    /** The share page of a user's share code, marked with the channel. */
    public static String getShareUrl(String shareCode, int type) {
        return buildUrl(AppConfig.shareUrlPrefix + shareCode, type);
    }

    public static String buildChannelUrl(String url, int type) {
        return buildUrl(url, type);
    }

    /**
     * Adds the channel the link was shared on as "from" (1 weibo, 2 WeChat, 3 moments, 4 SMS,
     * 5 QR code) to the url.
     */
    public static String buildUrl(String url, int type) {
        return com.zentafen.android.messagebus.entity.ShareData.addUrlParams(url, type);
    }

    /** The same share in the form the share library sends. */
    com.zentafen.android.messagebus.entity.ShareData toLibraryData(boolean wechat) {
        String text = wechat ? (wechatContent != null ? wechatContent : content) : (weiboContent != null ? weiboContent : content);
        return new com.zentafen.android.messagebus.entity.ShareData(title, text, imageUrl, imageId, shareUrl);
    }
}
