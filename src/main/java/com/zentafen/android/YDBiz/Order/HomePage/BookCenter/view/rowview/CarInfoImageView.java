/*
 * Holds one car image page for the car-info pager. It inflates car_info_image_view and loads a URL
 * into its ImageView through the Universal Image Loader singleton, or falls back to a bundled
 * drawable. Only the constructor that takes DisplayImageOptions inflates the layout and finds the
 * image view, and initViewData depends on that.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.R;

public class CarInfoImageView extends RelativeLayout {

    ImageView iv_car_type_img1;

    /**
     * Passed to displayImage on every load. It stays null when the view comes from the XML
     * constructors.
     */
    DisplayImageOptions carImageOptions;

    public CarInfoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CarInfoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoImageView(Context context, DisplayImageOptions options) {
        super(context);
        this.carImageOptions = options;
        initView();
    }

    public void initView () {
        inflate(getContext(), R.layout.car_info_image_view, this);
        iv_car_type_img1 = (ImageView) findViewById(R.id.iv_car_type_img1);
    }


    public void initViewData(String url) {
        // An empty or null URL shows car_type_default instead of starting a load.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, iv_car_type_img1, this.carImageOptions);
        } else {
            iv_car_type_img1.setImageResource(R.drawable.car_type_default);
        }
    }

}
