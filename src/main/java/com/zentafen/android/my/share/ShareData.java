package com.zentafen.android.my.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentafen.android.config.AppConfig;

/**
 * What is shared: a title, a text, an image (an address, or a resource id; -1 for none) and the
 * page the share links to. weiboContent, wechatContent and momentsContent, when set, replace the
 * text on that channel.
 */
public class ShareData implements Parcelable {

    public String title;
    public String content;
    public String imageUrl;
    public int imageId;
    public String shareUrl;
    public String weiboContent;
    public String wechatContent;
    public String momentsContent;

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

    /** The same share in the form the share library sends, with the channel's text when it has one. */
    com.zentafen.android.messagebus.entity.ShareData toLibraryData(String channelContent) {
        String text = channelContent != null ? channelContent : content;
        return new com.zentafen.android.messagebus.entity.ShareData(title, text, imageUrl, imageId, shareUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeInt(imageId);
        dest.writeString(shareUrl);
        dest.writeString(weiboContent);
        dest.writeString(wechatContent);
        dest.writeString(momentsContent);
    }

    public static final Parcelable.Creator<ShareData> CREATOR = new Parcelable.Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            ShareData data = new ShareData(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString());
            data.weiboContent = in.readString();
            data.wechatContent = in.readString();
            data.momentsContent = in.readString();
            return data;
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };
}
