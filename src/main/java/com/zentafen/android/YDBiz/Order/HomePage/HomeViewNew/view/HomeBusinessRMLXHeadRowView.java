/*
 * Shows a product's hotline card: a title, a description, a short "see detail" label and a rounded
 * banner image. The banner's height follows the image's aspect ratio. Views are bound in
 * onFinishInflate, so initData must run after inflation. initData stores the product, and both the
 * image loader and the click handler read it. The image can load twice: once from a post() after
 * the first layout, and again from initData when the product has its own card image. Each
 * successful load resizes the image and the description block to one height, clamped between 60dp
 * and 80dp.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductInModle;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

public class HomeBusinessRMLXHeadRowView extends RelativeLayout implements View.OnClickListener {

    // 热线title
    private TextView tv_hotline_title;

    // 热线desc
    private TextView tv_hotline_desc;

    // 热线imageview
    private ImageView img_hotline;

    // 热线描述整个布局
    private LinearLayout lay_hotline_desc;

    // 热线查看详情按钮
    private TextView tv_hotline_see_detail;
    /**
     * Stays null until initData gets a non-null product; the image loader then falls back to the
     * bundled drawable, and clicks are ignored.
     */
    private YCProduct ycProduct;
    /**
     * Stays 0 until the post() in initViews runs after layout; the scaling method reads the width
     * again if it is still 0 or less.
     */
    private int imgWidth;

    public HomeBusinessRMLXHeadRowView(Context context) {
        this(context, null);
    }

    public HomeBusinessRMLXHeadRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessRMLXHeadRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void initData(YCProduct ycProduct) {
        // A null product is ignored, so whatever the card showed before stays on screen.
        if (ycProduct == null) {
            return;
        }

        this.ycProduct = ycProduct;
        YCProductInModle inModle = ycProduct.getInModle();
        tv_hotline_title.setText(inModle != null ? inModle.getName() : "");
        tv_hotline_desc.setText(inModle != null ? inModle.getDescription() : "");
        // The label is hidden when the product has no button text.
        tv_hotline_see_detail.setVisibility(TextUtils.isEmpty(ycProduct.getHot_btn_text()) ? GONE : VISIBLE);
        // The button text is cut to its first 6 characters, and " >" is added when a detail URL
        // exists. For example, "View details" with a URL becomes "View d >".
        tv_hotline_see_detail.setText((!TextUtils.isEmpty(ycProduct.getHot_btn_text()) && ycProduct.getHot_btn_text().length() > 6 ? ycProduct.getHot_btn_text().substring(0, 6) : ycProduct.getHot_btn_text()) + (TextUtils.isEmpty(ycProduct.getHot_desc_url()) ? "" : " >"));
        // The card is reloaded only when the product carries its own image. Otherwise the fallback
        // image from the post() is already showing.
        if (inModle != null && !TextUtils.isEmpty(inModle.getHotline_card_image())) {
            loadHotLineDefaultImg();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run first, because initListeners attaches the click handler to
        // img_hotline.
        initViews();
        initListeners();
    }

    private void initViews() {
        img_hotline = (ImageView) findViewById(R.id.img_hotline);
        // Posted so that it runs after layout, when getWidth() returns the real width. The product
        // may still be null here, in which case the fallback drawable is loaded.
        img_hotline.post(new Runnable() {
            @Override
            public void run() {
                imgWidth = img_hotline.getWidth();
                loadHotLineDefaultImg();
            }
        });

        lay_hotline_desc = (LinearLayout) findViewById(R.id.lay_hotline_desc);
        tv_hotline_title = (TextView) findViewById(R.id.tv_hotline_title);
        tv_hotline_desc = (TextView) findViewById(R.id.tv_hotline_desc);
        tv_hotline_see_detail = (TextView) findViewById(R.id.tv_hotline_see_detail);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private void loadHotLineDefaultImg() {
        // Uses the product's card image URL when it is present, otherwise the bundled drawable
        // URI.
        String defaultImage = ycProduct != null && ycProduct.getInModle() != null && !TextUtils.isEmpty(this.ycProduct.getInModle().getHotline_card_image()) ? ycProduct.getInModle().getHotline_card_image() : "drawable://2131230905";
        // Loads with a 4dp corner radius and shows bg_rmlx_characteristic_line as the placeholder;
        // the listener below handles the result.
        BitmapUtils.setRoundedImage(defaultImage, UIUtils.dip2px(getContext(), 4), 3, R.drawable.bg_rmlx_characteristic_line, img_hotline, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // Retries once with the bundled drawable and reuses this listener, so a successful
                // fallback still resizes the row. A failed fallback is not retried.
                if (!"drawable://2131230905".equals(s)) {
                    BitmapUtils.setRoundedImage("drawable://2131230905", UIUtils.dip2px(getContext(), 4), 3, R.drawable.bg_rmlx_characteristic_line, img_hotline, this);
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The view passed in is img_hotline, so the image and the description block are
                // resized to fit the loaded bitmap.
                lsometricScalingHeightByWidth(view, bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * 等比缩放图片高度
     *
     * @param view
     * @param bmp
     */
    private void lsometricScalingHeightByWidth(View view, Bitmap bmp) {
        // The 80dp limit is the largest allowed height and the 60dp limit the smallest, both
        // converted to pixels for this screen.
        int endHeight = UIUtils.dip2px(getContext(), 80);
        int startHeight = UIUtils.dip2px(getContext(), 60);
        BitmapDrawable bmpDraw = new BitmapDrawable(bmp);
        // Covers a load that finishes before the posted width capture has run.
        if (imgWidth <= 0) {
            imgWidth = img_hotline.getWidth();
        }
        Logger.e("rmlx_head", "view.getWidth():" + imgWidth + ";drawable.getMinimumWidth():" + bmpDraw.getMinimumWidth() + ";drawable.getMinimumHeight()：" + bmpDraw.getMinimumHeight());
        // The height scales with the view width at the bitmap's aspect ratio. Example: width
        // 1000px and a 750x300 bitmap give 1000/750*300 = 400. At density 3 that is clamped to
        // 240, the 80dp maximum.
        int scalingHeight = (int) (imgWidth / (float) bmpDraw.getMinimumWidth() * bmpDraw.getMinimumHeight());

        scalingHeight = scalingHeight > endHeight ? endHeight : scalingHeight;

        scalingHeight = scalingHeight < startHeight ? startHeight : scalingHeight;

        // One params object, with full width and the clamped height, is given to both the image
        // and the description layout, so the two always match in height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, scalingHeight);
        view.setLayoutParams(params);
        lay_hotline_desc.setLayoutParams(params);
    }

    private void initListeners() {
        img_hotline.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only image taps count, and only after initData has set a product.
        if (view.getId() == R.id.img_hotline && ycProduct != null) {
            if (!TextUtils.isEmpty(ycProduct.getHot_desc_url())) {
                // Sends a go-activity message carrying a web view config for the detail URL. A
                // product without a URL does nothing on tap.
                LeMessageManager.getInstance().dispatchMessage(getContext(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(getContext()).create("", ycProduct.getHot_desc_url(), false)));
            }
        }
    }
}
