/*
 * Shows a banner image built from the BannerRecharge passed in the launching intent, and closes
 * itself when that data or its Android image URL is missing. The image is fetched asynchronously
 * and set on the view only when loading completes. Tapping the image, when a redirect URL exists,
 * sends a message-bus request to open a web page with the banner's title and URL. Pressing back,
 * or any touch that reaches the activity itself, finishes it.
 */
package com.zentafen.android.Comment.View;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

public class BannerRechargeActivity extends YDBaseActivity {
    private ImageView banner_img;
    private BannerRecharge bannerRecharge;
    /**
     * Images are cached both in memory and on disk and decoded as RGB_565, which uses two bytes
     * per pixel and no alpha channel. The same drawable is set for the empty-URI, failure and
     * loading cases.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false)
            .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
            .showImageForEmptyUri(R.drawable.discovery_loading) //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.discovery_loading) //设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.drawable.discovery_loading)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_recharge_act);
        // The key "banner_recharge" must match the one CommentActivity.gotoBannerRecharge uses
        // when it starts this screen.
        bannerRecharge = (BannerRecharge) getIntent().getSerializableExtra("banner_recharge");
        // The early return is needed because initView dereferences bannerRecharge without checking
        // it.
        if(bannerRecharge==null){
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        banner_img = (ImageView) findViewById(R.id.banner_img);
        
        // Both the image group and its Android URL must be present. Otherwise the else branch
        // closes the screen without showing anything.
        if(bannerRecharge.getImage_group() != null && !TextUtils.isEmpty(bannerRecharge.getImage_group().getAndroid())) {
            // loadImage is not bound to banner_img, so a failed or cancelled load leaves the view
            // as the layout defines it. Only onLoadingComplete changes it.
            ImageLoader.getInstance().loadImage(bannerRecharge.getImage_group().getAndroid(), options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    banner_img.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            // The click listener is attached only on the path where an image URL exists.
            banner_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // With an empty redirect URL, the tap is accepted but does nothing.
                    if(!TextUtils.isEmpty(bannerRecharge.getRedirect_url())){
                        LeMessageManager.getInstance().dispatchMessage(BannerRechargeActivity.this,
                                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(BannerRechargeActivity.this).create(bannerRecharge.getTitle(), bannerRecharge.getRedirect_url(), false)));
                    }
                }
            });
        }else{
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleFinish();
    }

    private void handleFinish(){
        finish();
    }

    /**
     * Touches consumed by a view, such as the clickable banner image, never arrive here. Any other
     * touch finishes the screen, starting with its first ACTION_DOWN event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleFinish();
        return super.onTouchEvent(event);
    }
}
