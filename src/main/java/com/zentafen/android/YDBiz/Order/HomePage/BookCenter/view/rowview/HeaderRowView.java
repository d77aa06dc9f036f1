/*
 * Builds the booking page's header row in one of five layouts, chosen by an integer type. For the
 * airport layout the row is filled from flight values passed to initFlightTypeData; for the others
 * it is filled from a BookCarModle supplied through HeaderDataProvider. init(int) switches the
 * type and rebuilds the row. initView then binds only the views that layout has, wires clicks in
 * initEvent and loads data in initBussinessData. The two-title layouts act as left/right tabs: a
 * click updates isLeftSelected, restyles the views (or, for JSJ business, swaps between the normal
 * and input layouts) and reports the choice through HeaderCallBack.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductInModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.View.QueryFlightActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.commonutils.CommonView.RoundRectImageView;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

public class HeaderRowView extends BaseRowView {
    /**
     * 两个标题栏
     */
    public final static int TYPE_NORMAL = 1;
    /**
     * 两个标题栏，带航班号输入栏
     */
    public final static int TYPE_INPUT = 2;
    /**
     * 接机/送机
     */
    public final static int TYPE_AIRPORT = 3;
    /**
     * 租车
     */
    public final static int TYPE_RENT = 4;
    /**
     * 热门线路
     */
    public final static int TYPE_HOTLINE = 5;

    /**
     * Starts at 0, which matches no TYPE_ constant, so the first init(int) call with any of them
     * takes the rebuild branch.
     */
    private int type = 0;
    /**
     * Replaced by the model's type in initOtherTypeData and set to JSJ by initFlightTypeData;
     * updateShow reads it to decide whether a tab change swaps layouts.
     */
    private BookCarModle.ProductType bussinessType = BookCarModle.ProductType.JSZ;// 业务类型，默认JSZ
    /**
     * Kept across layout rebuilds, so initEvent and initOtherTypeData restore the same tab after
     * init() runs for a new type.
     */
    private boolean isLeftSelected = true;
    /**
     * initView binds only the fields used by the current type's layout; the others keep whatever
     * they held before.
     */
    private TextView leftTitle;
    private TextView rightTitle;
    private TextView leftTime;
    private TextView rightTime;
    private TextView middleText;
    private TextView airportText;
    // TYPE_HOTLINE
    private TextView hotlineTitle;
    private TextView hotlineDetail;
    private RoundRectImageView hotlineImg;
    private HeaderCallBack callBack;
    private HeaderDataProvider dataProvider;
    /**
     * Both descriptions are cached from the product list so a tab switch can swap airportText
     * without asking dataProvider again.
     */
    private String leftDescription;

    private String rightDescription;


    public HeaderRowView(Context context) {
        super(context);
    }

    public HeaderRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(HeaderCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDataProvider(HeaderDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    int contentView() {
        // Any value outside the five constants, including the initial 0, gives layout id 0.
        switch (type) {
            case TYPE_NORMAL:
                return R.layout.book_header_normal_layout;
            case TYPE_INPUT:
                return R.layout.book_header_input_layout;
            case TYPE_AIRPORT:
                return R.layout.book_header_airpor_layout;
            case TYPE_RENT:
                return R.layout.book_header_rent_layout;
            case TYPE_HOTLINE:
                return R.layout.book_header_hotline_layout;
        }
        return 0;
    }

    /**
     * A new type rebuilds the row through the base init(); the same type only refills data. So
     * calling init(TYPE_NORMAL) twice keeps the views and the tab state and just reloads text from
     * dataProvider.
     */
    public void init(int type) {
        if (this.type != type) {
            this.type = type;
            init();
        } else {// 更新数据
            initBussinessData(this.type);
        }
    }

    @Override
    void initView() {
        // TYPE_INPUT and TYPE_NORMAL share the same ids; TYPE_RENT binds only middleText and
        // airportText, and TYPE_HOTLINE binds none of the tab views.
        switch (type) {
            case TYPE_INPUT:
            case TYPE_NORMAL:
                leftTitle = (TextView) findViewById(R.id.title_tl);
                rightTitle = (TextView) findViewById(R.id.title_tr);
                middleText = (TextView) findViewById(R.id.middle_img);
                airportText = (TextView) findViewById(R.id.airport_number);
                break;
            case TYPE_RENT:
                middleText = (TextView) findViewById(R.id.middle_img);
                airportText = (TextView) findViewById(R.id.airport_number);
                break;
            case TYPE_AIRPORT:
                leftTime = (TextView) findViewById(R.id.time_tl);
                rightTime = (TextView) findViewById(R.id.time_tr);
                leftTitle = (TextView) findViewById(R.id.title_tl);
                rightTitle = (TextView) findViewById(R.id.title_tr);
                middleText = (TextView) findViewById(R.id.middle_img);
                airportText = (TextView) findViewById(R.id.airport_number);
                break;
            case TYPE_HOTLINE:
                hotlineTitle = (TextView) findViewById(R.id.hotline_title);
                hotlineDetail = (TextView) findViewById(R.id.hotline_detail);
                hotlineImg = (RoundRectImageView) findViewById(R.id.hotline_img);
                break;
        }
        // Clicks are wired before data is loaded; both steps use the fields bound just above.
        initEvent();
        initBussinessData(type);
    }

    private void initEvent() {
        switch (type) {
            case TYPE_INPUT:
            case TYPE_NORMAL:
                leftTitle.setOnClickListener(this);
                rightTitle.setOnClickListener(this);
                // 设置默认选中
                leftTitle.setSelected(isLeftSelected);
                rightTitle.setSelected(!isLeftSelected);
                // The selected title is bold and the other plain; after a JSJ layout swap in
                // updateShow, this is what restores the tab the user picked.
                leftTitle.setTypeface(isLeftSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                rightTitle.setTypeface(isLeftSelected ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                // Only the input layout makes the flight-number text clickable; in TYPE_NORMAL
                // that view shows a tab description instead.
                if (type == TYPE_INPUT) {
                    airportText.setOnClickListener(this);
                }
                break;
            case TYPE_RENT:
                break;
            case TYPE_AIRPORT:
                // In the airport layout, tapping the flight number reaches searchAirportNumber
                // through onClick.
                airportText.setOnClickListener(this);
                break;
            case TYPE_HOTLINE:
                break;
        }
    }

    /**
     * 设置热门线路图片为默认图片
     */
    public void loadHotLineDefaultImg() {
        setHotLineImg(BitmapFactory.decodeResource(getResources(), R.drawable.book_hotline_default_img));
    }

    /**
     * 设置热门线路图片为网络图片
     *
     * @param url 图片地址
     */
    public void loadHotLineNetImg(String url) {
        // An empty or null url leaves whatever image is already shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Images are cached on disk and in memory, scaled to an exact size and decoded as RGB_565,
        // which uses two bytes per pixel instead of four for ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new BitmapDisplayer() { /* skip image fade-in animation */
            @Override
            public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                imageAware.setImageBitmap(bitmap);
            }
        }).build();

        // The default image is drawn when loading starts and replaced on success; failure and
        // cancel leave the default in place.
        ImageLoader.getInstance().loadImage(url, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                loadHotLineDefaultImg();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                setHotLineImg(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * 设置热门线路图片
     *
     * @param loadedImage 图片
     */
    private void setHotLineImg(Bitmap loadedImage) {
        BitmapDrawable drawable;

        // The bitmap is scaled by zoomImageHorizontal against hotlineImg's measured width.
        drawable = BitmapUtils.zoomImageHorizontal(getContext(), loadedImage, hotlineImg.getMeasuredWidth());

        // Casts the row's own layout params, so the row must sit in a RelativeLayout. Its height
        // becomes the scaled bitmap height plus 10dp, e.g. a 300px bitmap gives 300px plus the
        // pixel value of 10dp.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) getLayoutParams());
        params.height = drawable.getBitmap().getHeight() + UIUtils.dip2px(getContext(), 10);

        //设置圆角大小
        int pix = UIUtils.dip2px(getContext(), 4);
        float topLeftRadius = pix, topRightRadius = pix, bottomLeftRadius = 0, bottomRightRadius = 0;
        // Radii go in pairs per corner: both top corners round at 4dp, both bottom corners stay
        // square.
        float[] rids = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius};
        hotlineImg.setRids(rids);
        hotlineImg.setImageDrawable(drawable);
    }

    /**
     * 初始化返回的类型的数据
     */
    public void initBussinessData(int businessType) {
        // Airport data does not come from dataProvider; it arrives through initFlightTypeData, so
        // this returns before reading the model.
        if (businessType == HeaderRowView.TYPE_AIRPORT) return;

        // Without a provider, or when it returns null, the views keep their current text.
        if (dataProvider != null && dataProvider.getInitData() != null) {
            BookCarModle initData = dataProvider.getInitData();
            initOtherTypeData(initData);
        }
    }

    /**
     * Marks the business as JSJ and fills the airport layout. initView binds leftTime and
     * rightTime only for TYPE_AIRPORT, so the row must already be in that type.
     */
    public void initFlightTypeData(String flightNumber, String leftTitle, String rightTitle, String leftTime, String rightTime) {
        bussinessType = BookCarModle.ProductType.JSJ;
        this.leftTitle.setText(leftTitle);
        this.rightTitle.setText(rightTitle);
        this.leftTime.setText(leftTime);
        this.rightTime.setText(rightTime);
        airportText.setText(flightNumber);
    }


    private void initOtherTypeData(BookCarModle initData) {
        bussinessType = initData.getmType();
        List<YCProduct> ycProductList = initData.getYcProductList();
        YCProductInModle leftModle = null, rightModle = null;
        // Only the first two products are used: the first feeds the left tab or the hot-line text,
        // the second the right tab. With a one-item list, leftTitle shows its name while
        // rightTitle and rightDescription get "".
        if (ycProductList != null && ycProductList.size() > 0) {
            leftModle = ycProductList.get(0).getInModle();
            if (ycProductList.size() > 1) rightModle = ycProductList.get(1).getInModle();
        }

        if (type == TYPE_HOTLINE) {
            hotlineTitle.setText(leftModle != null ? leftModle.getName() : "");
            hotlineDetail.setText(leftModle != null ? leftModle.getDescription() : "");
        } else if (type == TYPE_RENT) {
            // The rent layout shows the model's own name and introduction, not product data.
            middleText.setText(initData.getName());
            airportText.setText(initData.getIntroduction());
        } else {
            leftTitle.setText(leftModle != null ? leftModle.getName() : "");
            rightTitle.setText(rightModle != null ? rightModle.getName() : "");
            leftDescription = leftModle != null ? leftModle.getDescription() : "";
            rightDescription = rightModle != null ? rightModle.getDescription() : "";

            // The input layout shows a fixed hint in the flight-number field; the normal layout
            // shows the selected tab's description.
            if (type == TYPE_INPUT) {
                airportText.setText(getResources().getString(R.string.book_airport_input_tip));
            } else {
                airportText.setText(isLeftSelected ? leftDescription : rightDescription);
            }
        }
    }

    /**
     * searchAirportNumber is called when the flight-number text is tapped; onTabSelected is called
     * after each tab change, with true for left.
     */
    public interface HeaderCallBack {
        void searchAirportNumber();

        void onTabSelected(boolean atLeft);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.title_tl:
                // Tapping the already selected tab returns early, so there is no rebuild and no
                // onTabSelected call.
                if (isLeftSelected) return;
                showLeftOrRightStatus(true);
                break;
            case R.id.title_tr:
                if (!isLeftSelected) return;
                showLeftOrRightStatus(false);
                break;
            case R.id.airport_number:
                // Logs an Umeng event before handing the search to the callback.
                MobclickAgent.onEvent(getContext(), "determine_flightnumber");

                if (callBack != null) callBack.searchAirportNumber();
                break;
        }
    }

    /**
     * Also callable by the owner to set the tab directly. The field is written before updateShow
     * because a JSJ rebuild reads it in initEvent. Here the callback fires even if the tab did not
     * change.
     */
    public void showLeftOrRightStatus(boolean isLeftSelected) {
        this.isLeftSelected = isLeftSelected;
        updateShow(isLeftSelected);
        if (callBack != null) callBack.onTabSelected(isLeftSelected);
    }

    private void updateShow(boolean isLeftSelected) {

        // For JSJ, selecting left on the normal layout switches to the input layout, and selecting
        // right on the input layout switches back; other combinations change nothing. Other
        // business types restyle the same layout in place.
        if (bussinessType == BookCarModle.ProductType.JSJ) {
            if (type == TYPE_NORMAL && isLeftSelected) {
                type = TYPE_INPUT;
                init();
            } else if (type == TYPE_INPUT && !isLeftSelected) {
                type = TYPE_NORMAL;
                init();
            }
        } else {
            updateShowOnSelectChanged();
        }
    }

    /**
     * Uses leftTitle, rightTitle and airportText, so it needs a two-title layout already filled by
     * initOtherTypeData.
     */
    private void updateShowOnSelectChanged() {
        leftTitle.setSelected(isLeftSelected);
        rightTitle.setSelected(!isLeftSelected);
        leftTitle.setTypeface(isLeftSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        rightTitle.setTypeface(isLeftSelected ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        airportText.setText(isLeftSelected ? leftDescription : rightDescription);
    }

    /**
     * 返回航班号
     */
    public String getFlightNumber() {
        // Only the airport layout holds a flight number; every other type gives "".
        if (type == TYPE_AIRPORT) {
            return airportText.getText().toString();
        } else {
            return "";
        }
    }


    /**
     * 搜索航班号
     */
    public void selectFlightNumber(BaseBookFragment fragment, String number) {
        // The context is cast to Activity, so the row must live in an Activity; a finishing one
        // starts nothing.
        if (getContext() == null || ((Activity) getContext()).isFinishing()) {
            return;
        }
        Intent intent = new Intent(getContext(), QueryFlightActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The flight number extra is added only when non-empty; the screen is started from the
        // fragment without waiting for a result.
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("flight_number", number);
        }
        fragment.startActivity(intent);
    }

    /**
     * Supplies the BookCarModle read by initBussinessData on each refresh; a null result leaves
     * the row unchanged.
     */
    public interface HeaderDataProvider {
        BookCarModle getInitData();
    }
}
