/*
 * Shows one image full screen in a zoomable PhotoView, with the title bar hidden. The URI is read
 * from the IMAGE_URI_KEY extra before anything loads, and Universal Image Loader then fetches it
 * using memory and disk caching. The same error drawable stands in while loading, for an empty URI
 * and on failure. The shared ImageLoader must already be configured when onCreate runs.
 */
package com.zentafen.android.business.journey;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.view.photoview.PhotoView;

public class ShowBigImageActivity extends BaseActivity {
    public static String IMAGE_URI_KEY = "imageUri";
    public static String TITLE_KEY = "title";
    private String imageUri;
    private String imageDesc = "";
    private PhotoView photoView;
    DisplayImageOptions displayOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        // If the intent has no extras, imageUri stays null, and the loader shows the empty-URI
        // drawable.
        loadImageUri();
        initViews();
        displayOptions  = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.net_error_icon)
                .showImageForEmptyUri(R.drawable.net_error_icon)
                .showImageOnFail(R.drawable.net_error_icon)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        photoView =  (PhotoView)this.findViewById(R.id.image);
        ImageLoader.getInstance().displayImage(imageUri, photoView, displayOptions);
    }

    private void loadImageUri(){
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUri = getIntent().getExtras().getString(IMAGE_URI_KEY);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(){
        getTitleBar().setVisibility(View.GONE);
    }
}
