/*
 * Shows one image, given as a uri string, in a single ImageView through Universal Image Loader,
 * and closes when the image is tapped. getIntent builds the launch intent, onCreate reads its
 * extras, and initData sets the load options, using the given drawable for empty uris and
 * failures.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.R;

public class ImageBrowserActivity extends YDTitleActivity implements View.OnClickListener {
    private ImageView mImage;
    private DisplayImageOptions imageOptions;
    public static String IMAGEURI = "imageUri";
    public static String DEFAULT_DRAWABLE = "default_drawable";
    private String mImageUri;
    private int mDefaultDrawable;

    /**
     * Returns null for a drawable id of zero or less, so callers must check it before starting the
     * activity.
     */
    public static Intent getIntent(Context context, String imageUri, int defaultDrawable){
        if(defaultDrawable <= 0)
            return null;
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtra(IMAGEURI, imageUri);
        intent.putExtra(DEFAULT_DRAWABLE, defaultDrawable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_imgbrowser,false);
        Intent intent = getIntent();
        mImageUri = intent.getStringExtra(IMAGEURI);
        // The fallback drawable applies only when the extra is absent, which getIntent never
        // allows.
        mDefaultDrawable = intent.getIntExtra(DEFAULT_DRAWABLE, R.drawable.default_driver_head);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mImage = (ImageView) findViewById(R.id.image);
        mImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        boolean bl=false;
        if (!TextUtils.isEmpty(mImageUri))
            bl = !mImageUri.startsWith("file://");
        // RGB_565 uses 2 bytes per pixel instead of 4, and EXIF orientation is applied when
        // decoding.
        imageOptions = new DisplayImageOptions.Builder().showImageOnFail(mDefaultDrawable)
                .showImageForEmptyUri(mDefaultDrawable).cacheOnDisk(bl)
                .cacheInMemory(bl).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .build();
         ImageLoader.getInstance().displayImage(mImageUri, mImage, imageOptions);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        finish();
    }

    @Override
    protected void onFinish() {
    }
}
