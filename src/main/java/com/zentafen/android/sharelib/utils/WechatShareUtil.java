/*
 * Shares content to WeChat contacts or moments through the WeChat open SDK, with a thumbnail image
 * taken from a URL or a local drawable. The constructors register the app ID with an IWXAPI
 * instance. share() checks the network, picks the image fields by type, and either decodes a
 * resource at once or evicts the URL from the image loader caches and loads it asynchronously.
 * Every outcome reaches shareToWechatAndFriendNew, which shrinks oversized bitmaps, checks the
 * client, builds a webpage or image message with a thumbnail, and sends it to the scene matching
 * type.
 */
package com.zentafen.android.sharelib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.sharelib.R;

public class WechatShareUtil {

    /**
     * Threshold compared against BitmapUtils.getBitmapSize (10 × 1024 × 1024 = 10485760); bitmaps
     * above it are scaled down before sending.
     */
    public static final int MAX_BITMAP_SIZE = 10 * 1024 * 1024;

    public final static int SHARE_TO_WECHAT = 1;// 分享到微信

    public final static int SHARE_TO_WECHAT_MOMENTS = 2;// 分享到微信朋友圈

    /**
     * Lowest getWXAppSupportAPI() value for which a moments share goes ahead; below it a toast is
     * shown and nothing is sent.
     */
    public final static int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    // 缩略图的大小
    private static final int THUMB_SIZE = 100;

    private Context mContext;

    private IWXAPI iwxapi;//微信分享API

    /**
     * Any value other than SHARE_TO_WECHAT makes share() use the moments image fields, and only
     * SHARE_TO_WECHAT_MOMENTS selects the timeline scene.
     */
    private int type;//1 微信，2 朋友圈

    private ShareData mShareData;

    private int shareType = SHARE_TO_WECHAT;

    /**
     * Leaves share data unset and type at 0, which share() routes through the moments image branch
     * but sends to the session scene.
     */
    public WechatShareUtil(Context mContext) {
        super();
        this.mContext = mContext;
        initWechatShareEnv();
    }

    public WechatShareUtil(Context mContext, ShareData shareData, int type) {
        super();
        this.mContext = mContext;
        this.mShareData = shareData;
        this.type = type;
        initWechatShareEnv();
    }

    public WechatShareUtil(Context mContext, ShareData shareData) {
        // Defaults type to 1, SHARE_TO_WECHAT, so the share goes to contacts.
        this(mContext,shareData,1);
    }

    /**
     * Runs from every constructor, so iwxapi exists and is registered before share() or any send
     * uses it.
     */
    private void initWechatShareEnv() {
        iwxapi = WXAPIFactory.createWXAPI(mContext, Constants.getWechatAppId(), true);
        iwxapi.registerApp(Constants.getWechatAppId());
    }

    /**
     *
     * @param type
     *            , SHARE_TO_WECHAT = 1; 分享到微信联系人, SHARE_TO_WECHAT_MOMENTS
     *            = 2; 分享到微信朋友圈
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shows a network error toast and returns before touching share data when offline. Otherwise
     * each path ends in exactly one call to shareToWechatAndFriendNew, either synchronously with a
     * decoded resource or later from the image loader callback.
     */
    public void share() {
        if (!NetUtil.isNetAvaliable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_LONG).show();
            return;
        }
        if(type==SHARE_TO_WECHAT){
            if(mShareData.wechatImageUrl==null||"".equals(mShareData.wechatImageUrl)){
                // An image ID of -1 means none was given, so the library's share_logo drawable is
                // used instead.
                if(mShareData.wechatImageId!=-1){
                    shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatImageId),type);
                }else {
                    shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                }
                return;
            }else {
                String wechatImageUrl = mShareData.wechatImageUrl;
                // Evicting the URL from both disk and memory caches forces a fresh download, so an
                // image changed at the same URL is not served stale.
                DiskCacheUtils.removeFromCache(wechatImageUrl, ImageLoader.getInstance().getDiscCache());
                MemoryCacheUtils.removeFromCache(wechatImageUrl, ImageLoader.getInstance().getMemoryCache());
                // The loader works asynchronously, so share() returns before the message is sent.
                ImageLoader.getInstance().loadImage(wechatImageUrl,new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The anonymous listener reads the type field when the callback fires, so
                        // a setType call made before loading finishes changes which fallback
                        // drawable is used.
                        if(type==SHARE_TO_WECHAT){
                            if(mShareData.wechatImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }else {
                            if(mShareData.wechatFriendImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatFriendImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The downloaded bitmap goes out as is; shareToWechatAndFriendNew handles
                        // any resizing.
                        shareToWechatAndFriendNew(loadedImage,type);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        // A cancelled load falls back to the local drawable just as a failed one
                        // does, so a share is still attempted.
                        if(type==SHARE_TO_WECHAT){
                            if(mShareData.wechatImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }else {
                            if(mShareData.wechatFriendImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatFriendImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }
                    }
                });
            }
        }else {
            // Mirrors the contacts branch but reads wechatFriendImageUrl and wechatFriendImageId.
            if(mShareData.wechatFriendImageUrl==null||"".equals(mShareData.wechatFriendImageUrl)){
                if(mShareData.wechatFriendImageId!=-1){
                    shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatFriendImageId),type);
                }else {
                    shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                }
                return;
            }else {
                String wechatImageUrl = mShareData.wechatFriendImageUrl;
                DiskCacheUtils.removeFromCache(wechatImageUrl, ImageLoader.getInstance().getDiscCache());
                MemoryCacheUtils.removeFromCache(wechatImageUrl, ImageLoader.getInstance().getMemoryCache());
                ImageLoader.getInstance().loadImage(wechatImageUrl,new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        if(type==SHARE_TO_WECHAT){
                            if(mShareData.wechatImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }else {
                            if(mShareData.wechatFriendImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatFriendImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        shareToWechatAndFriendNew(loadedImage,type);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        if(type==SHARE_TO_WECHAT){
                            if(mShareData.wechatImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }else {
                            if(mShareData.wechatFriendImageId!=-1){
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), mShareData.wechatFriendImageId),type);
                            }else {
                                shareToWechatAndFriendNew(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo),type);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Scales the bitmap when too large. Dividing each side by sqrt(size/MAX + 1) divides the pixel
     * count by that rate; e.g. size 25 MiB gives rate 3.5 and scale about 1.87, so 2000×1500
     * becomes about 1069×802. The +1 keeps size/rate below the limit when size tracks pixel count.
     */
    private void shareToWechatAndFriendNew(Bitmap bitmap,int type) {
        float size = BitmapUtils.getBitmapSize(bitmap);
        if (size > MAX_BITMAP_SIZE) {
            double zoomRate = (double) (size / MAX_BITMAP_SIZE) + 1;
            double zoomScale = Math.sqrt(zoomRate);
            double bmWidth = bitmap.getWidth() / zoomScale;
            double bmHeight = bitmap.getHeight() / zoomScale;
            bitmap = BitmapUtils.zoomBitmap(bitmap, bmWidth, bmHeight);
        }
        // Checked after resizing, so the scaling work is done even when the client turns out to be
        // missing and nothing is sent.
        if (!iwxapi.isWXAppInstalled()) {
            //提醒用户没有安装微信客户端
            Toast.makeText(mContext, R.string.wechat_client_inavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only moments shares need the version check; contact shares skip it.
        if(type == SHARE_TO_WECHAT_MOMENTS && iwxapi.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION){
            //显示不支持朋友圈
            Toast.makeText(mContext, "您的微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
            return;
        }

        WXMediaMessage msg = new WXMediaMessage();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // No URL means a pure image message carrying the full bitmap; otherwise a webpage link
        // whose URL is tagged by addUrlParams with 2 for contacts or 3 for moments, while SMS uses
        // 4.
        if (TextUtils.isEmpty(mShareData.url)) {
            msg.mediaObject = new WXImageObject(bitmap);
            req.transaction = buildTransaction("img");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            if(type==SHARE_TO_WECHAT){
                webpage.webpageUrl =  ShareData.addUrlParams(mShareData.url,2);
            }else {
                webpage.webpageUrl =  ShareData.addUrlParams(mShareData.url,3);
            }
            msg.mediaObject = webpage;
            req.transaction = buildTransaction("webpage");
        }
        msg.title = mShareData.mainTitle;
        msg.description = mShareData.text;
        // Fixing both sides at THUMB_SIZE yields a square thumbnail, stretching non-square images.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE,
                    true);
            // createScaledBitmap may return the same instance when no scaling is needed
            if (thumbBmp != bitmap) {
                bitmap.recycle();
            }
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
        }

        req.message = msg;
        // Moments go to the timeline scene; every other type, including 0, goes to a chat session.
        req.scene = type == SHARE_TO_WECHAT_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Appends the current millisecond time to the label, e.g. "img" plus the millis, so requests
     * get distinct transaction strings; a null label yields just the millis.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 设置微信分享的类型
     */
    public void setShareType(int type){
        shareType = type;
    }
}
