/*
 * Shows one image full screen in a PhotoView under the inherited title bar, with a back button and
 * an optional title. onCreate first reads the image URI and the title from the launching intent's
 * extras, then builds the loader options and the views from those values.
 */
package com.zentafen.android.YDBiz.bigimage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.view.photoview.PhotoView;

public class ShowBigImageActivity extends YDTitleActivity {
    DisplayImageOptions imageOptions;

    private PhotoView image;

    public static String IMAGEURI = "imageUri";
    public static String TITLE = "title";

    private String imageUri;
    private String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        // initData must run before initView, because initView passes imageUri to the image loader
        // and checks title to decide whether the middle title is shown.
        initData();
        initView();
    }

    @Override
    protected void initView() {

        // One error drawable serves three cases: the placeholder while loading, a null or empty
        // URI, and a failed load. RGB_565 decoding uses two bytes per pixel instead of the four of
        // ARGB_8888, which halves memory for large images.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.net_error_icon)
                // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.net_error_icon)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.net_error_icon)
                // 设置图片加载/解码过程中错误时候显示的图片
                .resetViewBeforeLoading(true)
                // 设置图片在下载前是否重置，复位
                .cacheOnDisk(true)
                // 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                // 设置缓存到内存中
                .imageScaleType(ImageScaleType.EXACTLY)
                // 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置图片的解码类型
                .considerExifParams(true)
                // 是否考虑JPEG图像EXIF参数（旋转，翻转)
                .build();
        image = (PhotoView) findViewById(R.id.image);
        // The loader fetches the image asynchronously and caches it both in memory and on disk, so
        // reopening the same URI can skip the download.
        ImageLoader.getInstance().displayImage(imageUri, image, imageOptions);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click is first handed to the GrowingIO agent, and then the activity closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // getString returns null when the extra is absent, and isEmpty treats null the same as "",
        // so the middle title stays hidden in both cases.
        if (!TextUtils.isEmpty(title)) {
            mBtnTitleMiddle.setText(title);
            mBtnTitleMiddle.setVisibility(View.VISIBLE);
        }
        mBtnTitleLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void initData() {
        // Without extras both fields keep their defaults: imageUri stays null, which shows the
        // empty-URI drawable, and title stays "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUri = getIntent().getExtras().getString(IMAGEURI);
            title = getIntent().getExtras().getString(TITLE);
        }

    }



}
