/*
 * Share payload passed between components as a Parcelable, carrying a title, text, target link and
 * image URLs and image ids for three channels. Each convenience constructor fills the channels it
 * is not given by copying a value it was given, so a caller can pass one image for all of them.
 * writeToParcel and the private Parcel constructor move the same ten fields in the same order, and
 * CREATOR joins them. addUrlParams is a static helper that tags a link with a from parameter
 * chosen by one of the SHARE_TYPE_* codes.
 */
package com.zentafen.android.messagebus.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareData implements Parcelable {
    /**
     * Int channel codes accepted by addUrlParams; any other value still appends from, but with an
     * empty value.
     */
    public static final int SHARE_TYPE_WEIBO = 1;
    public static final int SHARE_TYPE_WEICHAT = 2;
    public static final int SHARE_TYPE_FRIENDS = 3;
    public static final int SHARE_TYPE_SMS = 4;
    public static final int SHARE_TYPE_QRCODE = 5;

    public String mainTitle = "";
    public String text = "";
    public String weiboImageUrl = "";
    public String wechatImageUrl = "";
    public String wechatFriendImageUrl = "";
    /**
     * -1 stands for no image id. The no-argument and four-argument constructors do not touch the
     * ids, so all three stay at -1.
     */
    public int weiboImageId = -1;
    public int wechatImageId = -1;
    public int wechatFriendImageId = -1;
    public String url = "";
    public String source = "";
    public String imageUrl;

    private static final long serialVersionUID = -3967690457286744970L;

    /**
     * Reuses the weibo image URL for both WeChat targets, and the WeChat id for the friend id.
     */
    public ShareData(String mainTitle, String text, String weiboImageUrl, int weiboImageId, int wechatImageId,
                     String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = weiboImageUrl;
        this.wechatFriendImageUrl = weiboImageUrl;
        this.weiboImageId = weiboImageId;
        this.wechatImageId = wechatImageId;
        this.wechatFriendImageId = wechatImageId;
        this.url = url;
    }

    public ShareData(String mainTitle, String text, String weiboImageUrl, String wechatImageUrl, int weiboImageId, int wechatImageId,
                     String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = wechatImageUrl;
        this.wechatFriendImageUrl = wechatImageUrl;
        this.weiboImageId = weiboImageId;
        this.wechatImageId = wechatImageId;
        this.wechatFriendImageId = wechatImageId;
        this.url = url;
    }

    public ShareData(String mainTitle, String text, String weiboImageUrl, String wechatImageUrl, String wechatFriendImageUrl,
                     int weiboImageId, int wechatImageId, String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = wechatImageUrl;
        this.wechatFriendImageUrl = wechatFriendImageUrl;
        this.weiboImageId = weiboImageId;
        this.wechatImageId = wechatImageId;
        // The friend image id is copied from wechatImageId here; only the nine-argument
        // constructor sets it on its own.
        this.wechatFriendImageId = wechatImageId;
        this.url = url;
    }

    public ShareData(String mainTitle, String text, String weiboImageUrl, String wechatImageUrl, String wechatFriendImageUrl,
                     int weiboImageId, int wechatImageId, int wechatFriendImageId, String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = wechatImageUrl;
        this.wechatFriendImageUrl = wechatFriendImageUrl;
        this.weiboImageId = weiboImageId;
        this.wechatImageId = wechatImageId;
        this.wechatFriendImageId = wechatFriendImageId;
        this.url = url;
    }

    /**
     * One URL and one id serve all three channels.
     */
    public ShareData(String mainTitle, String text, String weiboImageUrl, int weiboImageId, String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = weiboImageUrl;
        this.wechatFriendImageUrl = weiboImageUrl;
        this.weiboImageId = weiboImageId;
        this.wechatImageId = weiboImageId;
        this.wechatFriendImageId = weiboImageId;
        this.url = url;
    }

    /**
     * Copies the single image URL into every URL field, including imageUrl, which only this
     * constructor sets.
     */
    public ShareData(String mainTitle, String text, String weiboImageUrl, String url) {
        this.mainTitle = mainTitle;
        this.text = text;
        this.weiboImageUrl = weiboImageUrl;
        this.wechatImageUrl = weiboImageUrl;
        this.wechatFriendImageUrl = weiboImageUrl;
        this.imageUrl = weiboImageUrl;
        this.url = url;
    }

    public ShareData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ten values in a fixed order. The private Parcel constructor must read them in exactly this
     * sequence, since any mismatch puts every later value in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainTitle);
        dest.writeString(this.text);
        dest.writeString(this.weiboImageUrl);
        dest.writeString(this.wechatImageUrl);
        dest.writeString(this.wechatFriendImageUrl);
        dest.writeInt(this.weiboImageId);
        dest.writeInt(this.wechatImageId);
        dest.writeInt(this.wechatFriendImageId);
        dest.writeString(this.url);
        dest.writeString(this.source);
    }

    private ShareData(Parcel in) {
        this.mainTitle = in.readString();
        this.text = in.readString();
        this.weiboImageUrl = in.readString();
        this.wechatImageUrl = in.readString();
        this.wechatFriendImageUrl = in.readString();
        this.weiboImageId = in.readInt();
        this.wechatImageId = in.readInt();
        this.wechatFriendImageId = in.readInt();
        this.url = in.readString();
        this.source = in.readString();
    }

    /**
     * Rebuilds instances through the private Parcel constructor; from outside the class, that
     * constructor is reached only through this creator.
     */
    public static final Parcelable.Creator<ShareData> CREATOR = new Parcelable.Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel source) {
            return new ShareData(source);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

    /**
     * Returns "" for a null or empty url; otherwise appends from with the channel name. Example:
     * "page" with SHARE_TYPE_SMS gives "page?from=sms".
     */
    public static String addUrlParams(String url, int type) {
        if (!TextUtils.isEmpty(url)) {
            String from = "";
            switch (type) {
                case ShareData.SHARE_TYPE_WEIBO:
                    from = "weibo";
                    break;
                case ShareData.SHARE_TYPE_WEICHAT:
                    from = "singlemessage";
                    break;
                case ShareData.SHARE_TYPE_FRIENDS:
                    from = "timeline";
                    break;
                case ShareData.SHARE_TYPE_SMS:
                    from = "sms";
                    break;
                case ShareData.SHARE_TYPE_QRCODE:
                    from = "qrcode";
                    break;
            }

            // A ? after index 0 means a query already exists, so the parameter is joined with &:
            // "page?id=7" with SHARE_TYPE_FRIENDS becomes "page?id=7&from=timeline".
            if (url.indexOf("?") > 0) {
                url += "&from=" + from;
            } else {
                url += "?from=" + from;
            }
            return url;

        }
        return "";
    }
}
