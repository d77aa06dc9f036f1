/*
 * List row that shows one clickable image for a bottom activity. setData stores the image and
 * target URLs and loads the image. A post after inflation records the image view's width and loads
 * again, so the picture is sized even if data arrived before layout. When a load completes, the
 * height is scaled from the bitmap's aspect ratio and clamped between 140 and 160 dp. Clicking the
 * image sends an analytics event and dispatches a message to open the target URL in a web view
 * screen.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityAllPicEntity;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.HashMap;

/**
 * 首页周期性活动列表 全图样式
 *
 */

public class HomeBottomActivityAllPicView extends LinearLayout implements View.OnClickListener {

    /**
     * Found in onFinishInflate; every other method assumes it is non-null.
     */
    private ImageView img_home_bottom_activity_all_pic;
    /**
     * Also sent as ad_url in the click event.
     */
    private String imageUrl;// 图片地址
    /**
     * An empty value makes clicks do nothing.
     */
    private String goToUrl;// 跳转地址
    /**
     * 0 until the posted runnable reads the laid-out width.
     */
    private int imgWidth;

    public HomeBottomActivityAllPicView(Context context) {
        this(context, null);
    }

    public HomeBottomActivityAllPicView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeBottomActivityAllPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HomeBottomActivityAllPicEntity data) {
        // Null data is ignored, so the previous URLs and image stay.
        if (data == null) return;
        imageUrl = data.getImg();
        goToUrl = data.getUrl();
        loadImg(imageUrl);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child comes from the inflated layout, so this view works only when inflated from
        // XML.
        img_home_bottom_activity_all_pic = (ImageView) findViewById(R.id.img_home_bottom_activity_all_pic);
        img_home_bottom_activity_all_pic.setOnClickListener(this);

        // Runs after layout so getWidth is real. It reloads with the current imageUrl, which falls
        // back to the default image if setData has not run.
        img_home_bottom_activity_all_pic.post(new Runnable() {
            @Override
            public void run() {
                imgWidth = img_home_bottom_activity_all_pic.getWidth();
                loadImg(imageUrl);
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadImg(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            imageUrl = "drawable://2131230875";
        BitmapUtils.setRoundedImage(imageUrl, UIUtils.dip2px(getContext(), 4),
                15,
                R.drawable.bg_home_bottom_activity_all_pic_default, img_home_bottom_activity_all_pic, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        // On failure both the image and the background are reset to the default
                        // drawables.
                        img_home_bottom_activity_all_pic.setImageResource(R.drawable.icon_bg_home_bottom_activity_default);
                        img_home_bottom_activity_all_pic.setBackgroundResource(R.drawable.bg_home_bottom_activity_all_pic_default);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Logger.e("cexo", "HomeBottomActivityAllPicView.loadImg().ImageLoadingListener.onLoadingComplete():" + imageUri);
                        // 图片加载结束后根据图片宽度调整其高度
                        adjustHeightByWidth(view, loadedImage);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
    }

    /**
     * 根据图片宽度调整其高度
     */
    private void adjustHeightByWidth(View v, Bitmap loadedImage) {
        // 最大不能超过的高度
        int maxHeight = UIUtils.dip2px(getContext(), 160);
        // 最小不能低于的高度
        int minHeight = UIUtils.dip2px(getContext(), 140);
        // The drawable's minimum width and height are the bitmap's own size, used for the aspect
        // ratio.
        BitmapDrawable drawable = new BitmapDrawable(loadedImage);
        // Covers a load that finishes before the posted runnable runs; if the width is still 0,
        // the height becomes 0 and is clamped to the minimum.
        if (imgWidth <=0) {
            imgWidth = img_home_bottom_activity_all_pic.getWidth();
        }

        // For example, a 1000 px wide view and a 500 by 200 bitmap give scale 2 and height 400. If
        // 140 dp is 420 px, that is raised to 420.
        float scale = (float) imgWidth * 1f / (float) drawable.getMinimumWidth();

        int height = (int) (scale * (float) drawable.getMinimumHeight());
        Logger.e("cexo", "view.getWidth():" + imgWidth + ";drawable.getMinimumWidth():" + drawable.getMinimumWidth() + ";drawable.getMinimumHeight()：" + drawable.getMinimumHeight() + ";height:" + height);
        if (height > maxHeight) {
            height = maxHeight;
        }
        if (height < minHeight) {
            height = minHeight;
        }

        // Width fills the parent and the clamped height is fixed, using LinearLayout.LayoutParams
        // since LayoutParams resolves through the superclass.
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.img_home_bottom_activity_all_pic) {
            // A click does nothing without a target URL.
            if (!TextUtils.isEmpty(goToUrl) && getContext() != null) {
                // 跳转h5
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("button_name", "Ad");
                map.put("current_page", "Home");
                map.put("module", "home");
                map.put("action", "click");
                // The event records the image URL, not the target URL.
                map.put("ad_url", imageUrl);
                Eganalytics.getListStatisticalData(getContext(), map, "home_Bottom_Ad_click");

                // The message carries a web view config built for goToUrl, and the manager
                // dispatches it to open that page.
                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(getContext())
                                .create(null, goToUrl, false));

                LeMessageManager.getInstance().dispatchMessage(getContext(), message);
            }
        }
    }
}
