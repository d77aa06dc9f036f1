/*
 * Shows four certification entries for a driver, each with an image, a title and a content text.
 * The DriverInfo arrives as the "extradata" intent extra. onCreate takes its
 * certified_car_info_msg list, binds the views in initView, sets up the title bar and then fills
 * the views in initData. Entries 0 to 3 map in order to the driver, car, service and pay views, so
 * the list needs at least four entries.
 */
package com.zentafen.android.driver.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.apilib.entity.driver.entity.CertifiedCarDetailEntity;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.driver.R;

import java.util.List;

public class VerifiedCarActivity extends YDTitleActivity {

    /**
     * Filled once in onCreate and read by fixed index in initData.
     */
    private List<CertifiedCarDetailEntity> certified_car_info_msg;
    ImageView iv_veryfieddetail_driver;
    ImageView iv_veryfieddetail_car;
    ImageView iv_veryfieddetail_service;
    ImageView iv_veryfieddetail_pay;
    TextView tv_driver_title_detail;
    TextView tv_car_title_detail;
    TextView tv_service_title_detail;
    TextView tv_pay_title_detail;
    TextView tv_driver_content_detail;
    TextView tv_car_content_detail;
    TextView tv_service_content_detail;
    TextView tv_pay_content_detail;
    /**
     * The library's shared loader instance, used for all four images.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Left empty: this screen starts no tagged requests that would need cancelling.
     */
    @Override
    protected void onFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key here is the literal "extradata", not the class-name key that
        // DriverInfoCommentActivity reads.
        DriverInfo driverInfo = (DriverInfo) getIntent().getSerializableExtra("extradata");
        certified_car_info_msg = driverInfo.certified_car_info_msg;
        setContentView(R.layout.activity_veryfied_driver);

        // Views must be bound before initData writes images and text into them.
        initView();

        mBtnTitleMiddle.setText("认证专车");

        mBtnTitleMiddle.setTextColor(Color.parseColor("#333333"));
        mBtnTitleLeft.setVisibility(View.VISIBLE);

        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);

        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back button only closes this screen, through exit().
                exit();
            }
        });

        initData();
    }

    /**
     * 退出
     */
    private void exit() {
        VerifiedCarActivity.this.finish();
    }

    @Override
    protected void initView() {
        iv_veryfieddetail_driver = (ImageView) findViewById(R.id.iv_veryfieddetail_driver);
        iv_veryfieddetail_car = (ImageView) findViewById(R.id.iv_veryfieddetail_car);
        iv_veryfieddetail_service = (ImageView) findViewById(R.id.iv_veryfieddetail_service);
        iv_veryfieddetail_pay = (ImageView) findViewById(R.id.iv_veryfieddetail_pay);
        tv_driver_title_detail = (TextView) findViewById(R.id.tv_driver_title_detail);
        tv_driver_content_detail = (TextView) findViewById(R.id.tv_driver_content_detail);
        tv_car_title_detail = (TextView) findViewById(R.id.tv_car_title_detail);
        tv_car_content_detail = (TextView) findViewById(R.id.tv_car_content_detail);
        tv_service_title_detail = (TextView) findViewById(R.id.tv_service_title_detail);
        tv_service_content_detail = (TextView) findViewById(R.id.tv_service_content_detail);
        tv_pay_title_detail = (TextView) findViewById(R.id.tv_pay_title_detail);
        tv_pay_content_detail = (TextView) findViewById(R.id.tv_pay_content_detail);
    }

    @Override
    protected void initData() {
        // One options object is used for all four images, so a failed load or an empty URI shows
        // the same default drawable in each slot.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                // 图片加载失败时显示这张图片
                .showImageOnFail(R.drawable.driver_info_default)
                // 图片URI为空时显示这张图片
                .showImageForEmptyUri(R.drawable.driver_info_default)
                // 图片加载应用缓存要将其加入该设置
                .cacheOnDisk(true)
                // 内存缓存
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                // 解码选项：RGB_565比ARGB_8888要少消耗一半的内存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build(); // 创建配置好的DisplayImageOptions对象

        // img_outer of each entry is the image URI; the index picks the slot, with 0 for driver, 1
        // for car, 2 for service and 3 for pay.
        imageLoader.displayImage(certified_car_info_msg.get(0).img_outer, iv_veryfieddetail_driver, options);
        imageLoader.displayImage(certified_car_info_msg.get(1).img_outer, iv_veryfieddetail_car, options);
        imageLoader.displayImage(certified_car_info_msg.get(2).img_outer, iv_veryfieddetail_service, options);
        imageLoader.displayImage(certified_car_info_msg.get(3).img_outer, iv_veryfieddetail_pay, options);

        // Titles and contents come from the same entries as the images, so each slot's image and
        // text always describe one entry.
        tv_driver_title_detail.setText(certified_car_info_msg.get(0).title);
        tv_driver_content_detail.setText(certified_car_info_msg.get(0).content);
        tv_car_title_detail.setText(certified_car_info_msg.get(1).title);
        tv_car_content_detail.setText(certified_car_info_msg.get(1).content);
        tv_service_title_detail.setText(certified_car_info_msg.get(2).title);
        tv_service_content_detail.setText(certified_car_info_msg.get(2).content);
        tv_pay_title_detail.setText(certified_car_info_msg.get(3).title);
        tv_pay_content_detail.setText(certified_car_info_msg.get(3).content);
    }

}
