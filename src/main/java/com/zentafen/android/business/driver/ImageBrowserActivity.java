package com.zentafen.android.business.driver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

public class ImageBrowserActivity extends BaseActivity implements View.OnClickListener {

    public static String IMAGE_URI_EXTRA = "imageUri";
    public static String DEFAULT_DRAWABLE_EXTRA = "default_drawable";

    private String imageUri;
    private int defaultDrawableRes;

    private DisplayImageOptions displayOptions;
    private ImageView imageView;

    /**
     * Returns null when defaultDrawableRes is zero or negative (for example 0 gives null), so
     * callers must check the result before starting an activity with it. The URI may be null or
     * empty; the fallback drawable is then shown.
     */
    public static Intent createIntent(Context context , String imageUri , int defaultDrawableRes){
        if(defaultDrawableRes <= 0){
            return null;
        }

        Intent intent = new Intent(context , ImageBrowserActivity.class);
        intent.putExtra(IMAGE_URI_EXTRA , imageUri);
        intent.putExtra(DEFAULT_DRAWABLE_EXTRA , defaultDrawableRes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_imgbrowser, false);

        Intent intent = getIntent();
        imageUri = intent.getStringExtra(IMAGE_URI_EXTRA);
        // If the extra is absent, the driver-head drawable is used, so the fallback is never zero
        // here.
        defaultDrawableRes = intent.getIntExtra(DEFAULT_DRAWABLE_EXTRA, R.drawable.default_driver_head);

        // initViews must run first because initData hands imageView to the loader.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 本地文件不做缓存
        boolean isOnline = !TextUtils.isEmpty(imageUri) && !imageUri.startsWith("file://");
        // One drawable covers both a failed load and an empty URI. RGB_565 stores two bytes per
        // pixel instead of four, and EXIF data is read so rotated photos display upright.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(defaultDrawableRes)
                .showImageForEmptyUri(defaultDrawableRes)
                .cacheOnDisk(isOnline)
                .cacheInMemory(isOnline)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().displayImage(imageUri, imageView, displayOptions);
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the tracing agent before the activity closes.
        NBSEventTrace.onClickEvent(v);
        finish();
    }
}
