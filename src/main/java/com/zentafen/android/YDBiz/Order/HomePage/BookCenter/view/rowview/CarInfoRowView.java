/*
 * Shows a row where the user picks a car type from a horizontally paged gallery, with a detail
 * panel below showing the fare for the page in view. initCarInfoRowData stores the caller's model
 * and fare results, then either builds the gallery or shows the no-car tips. The gallery lists
 * only car types that have a fare entry. Page selection and scroll callbacks refresh the panel and
 * report the chosen car through CarInfoRowViewChangeCallBack, and taps on the gallery or panel
 * open a fare estimate pop-up. The paging, touch and pop-up code all index the shared modelist by
 * pager position, so it must hold exactly the shown cars.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.adapter.CarInfoPagerAdapter;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.mask.SurpriseCarTypeTipsDialog;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.transformer.SelectCarPageTransformer;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.OFareEstimatePopWindow;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResultEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车的自定义行
 */
public class CarInfoRowView extends BaseRowView implements View.OnClickListener {
    /**
     * Scroll offset at which the detail panel's alpha reaches zero and its content switches from
     * the current page's car to the next one.
     */
    private static final float pageSwitchPoint = 0.5f;
    /**
     * 用于比较允许误差的范围
     */
    private static final float pageSwitchPointRange = 0.01f;

    /**
     * Car types the account is limited to; a non-empty array selects the id-filtered price query
     * in initViewPage and the account-specific no-car message.
     */
    Integer[] car_type_ids;
    int product_id;
    int fix_produce_id;
    int is_asap = 0;
    String city;
    String estimateInfoUrl;
    CarModle carModle;

    /**
     * Fare results: initViewPage keeps only car types with an entry here, and updateCurCarInfo and
     * the pop-up read prices from it.
     */
    CarfareResult mCarfareResult;
    /**
     * Set true once initViewData builds the gallery, and false on the no-car path or while an
     * estimate is loading.
     */
    boolean isCarShow = false;
    /**
     * One of the conditions in showSurpriseCarTypeTipsMask; it is cleared after the mask is shown.
     */
    private boolean isFirstShowSurpriseCarTypeTipsMask = false;

    DisplayImageOptions carImageOptions;

    RelativeLayout rl_layout;
    View no_car_tips_layout1;
    private View view_page_layout;

    private View loading_layout;
    private View loading_ProgressBar;
    private View no_car_tips;
    private View no_network_layout;
    private TextView tv_no_car_tips1;

    /**
     * 用来记录用户是否点击，或者是滑动
     */
    private float oriX;

    /**
     * 车型数据
     */
    List<CarModle> modelist;


    /**
     * 用以和ViewPager结合实现画廊效果
     */
    CarInfoPagerAdapter mAdapter;

    /**
     * ViewPager的内容视图
     */
    private ViewPager viewpage;
    /**
     * 车信息布局
     */
    private CarInfoItemView carInfoItemView;
    CarInfoRowViewChangeCallBack carInfoRowViewChangeCallBack;
    /**
     * Last positionOffset seen by calculateScrollDirection, compared against the next offset to
     * tell the scroll direction.
     */
    private float cacheOffset;

    /**
     * Car last chosen by swiping; when set, initCarInfoRowData uses it instead of the passed
     * model, so a refresh keeps the user's choice.
     */
    private CarModle currentSelectedCar;

    /**
     * 是否是企业账号
     */
    boolean isCorporateAccount = false;

    /**
     * Created on the first tap and reused afterwards.
     */
    OFareEstimatePopWindow mOFareEstimatePopWindow;

    public CarInfoRowView(Context context) {
        super(context);
    }

    public CarInfoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarInfoRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        no_car_tips = findViewById(R.id.no_car_tips);
        rl_layout = (RelativeLayout) findViewById(R.id.rl_layout);
        no_car_tips_layout1 = findViewById(R.id.no_car_tips_layout_1);
        view_page_layout = findViewById(R.id.view_page_layout);
        tv_no_car_tips1 = (TextView) findViewById(R.id.tv_no_car_tips1);

        loading_layout = findViewById(R.id.ll_car_info_loading);
        // A tap on the loading area asks the owner to estimate again; showNoNetWork leaves this
        // area visible, so it also acts as the retry after a network error.
        loading_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (carInfoRowViewChangeCallBack != null) {
                    carInfoRowViewChangeCallBack.reEstimate();
                }
            }
        });

        loading_ProgressBar = findViewById(R.id.loading_ProgressBar);
        no_network_layout = findViewById(R.id.car_info_no_network);

        viewpage = (ViewPager) findViewById(R.id.view_page);
        // Every image state falls back to the default car drawable; images are cached in memory
        // and on disk, and the custom displayer sets the bitmap directly with no display effect.
        carImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.car_type_default)
                .showImageOnFail(R.drawable.car_type_default).showImageOnLoading(R.drawable.car_type_default)
                .resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new BitmapDisplayer() {

                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        imageAware.setImageBitmap(bitmap);
                    }
                }).build();
        // An empty adapter lets the pager exist before any data arrives; initViewPage replaces it.
        mAdapter = new CarInfoPagerAdapter();
        viewpage.setAdapter(mAdapter);
        viewpage.setPageTransformer(false, new SelectCarPageTransformer());
        // Keeps three pages on each side attached, so neighbouring cars stay drawn for the gallery
        // effect.
        viewpage.setOffscreenPageLimit(3);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The car is read at getCurrentItem() and guarded by the list size so an index
                // past modelist cannot throw; the callback only fires when one is registered.
                MobclickAgent.onEvent(getContext(), "determine_slidecar");
                if (modelist != null && modelist.size() > viewpage.getCurrentItem()) {
                    if (carInfoRowViewChangeCallBack != null) {
                        currentSelectedCar = modelist.get(viewpage.getCurrentItem());
                        carInfoRowViewChangeCallBack.changCarModel(currentSelectedCar);
                    }
                }
                // Scrolling may leave the panel half faded, so its content and full alpha are
                // restored once a page settles.
                updateCurCarInfo(position);
                carInfoItemView.setAlpha(1.0f);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                handleItemInfoSwitch(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        carInfoItemView = (CarInfoItemView) findViewById(R.id.car_info_item_view);
        // Sends every event on the panel to the pager as well, so swiping over the panel also
        // pages the gallery; returning true consumes the events.
        carInfoItemView.setOnTouchListener(new View.OnTouchListener() {
            private float downInScreenX;
            private float downInScreenY;
            private float currentInScreenX;
            private float currentInScreenY;

            private boolean isMoved() {
                // A touch counts as moved when it drifts more than 10 px on either axis; for
                // example, a down at (100,200) and an up at (105,215) give dy = 15, so no pop-up
                // opens.
                if (Math.abs(downInScreenX - currentInScreenX) > 10 || Math.abs(downInScreenY - currentInScreenY) > 10) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwarded before the action switch so the pager sees the full down, move and up
                // sequence.
                viewpage.onTouchEvent(event);
                currentInScreenX = event.getRawX();
                currentInScreenY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downInScreenX = event.getRawX();
                        downInScreenY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMoved()) {
                            oFareEstimateShow();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        setLayout();

        // Only acts when the adapter has pages; events go to the pager, and an up within 10 px
        // horizontally of the down counts as a click (for example, down x=50 and up x=57 give 7
        // px), which reaches onClick and opens the pop-up.
        view_page_layout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (viewpage != null && viewpage.getAdapter() != null && viewpage.getAdapter().getCount() > 0) {
                    viewpage.onTouchEvent(event);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            oriX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!(Math.abs(event.getX() - oriX) < 10.0f)) {
                            } else {
                                view_page_layout.performClick();
                            }
                            break;
                    }
                }
                return true;
            }
        });

        view_page_layout.setOnClickListener(this);
    }

    /**
     * Sets rl_layout to 126 dp in pixels; its layout params must be LinearLayout params or the
     * cast throws.
     */
    private void setLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_layout.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(getContext(), 126);
        rl_layout.setLayoutParams(layoutParams);
    }

    /**
     * 车信息视图初始化
     */
    public void initCarInfoRowData(CarModle mCurrCarModle, CarfareResult mCarfareResult, String mCity, int productId,
                                   int fixProduceId, Integer[] car_type_ids, int is_asap, String estimateInfoUrl, boolean isCorporateAccount) {
        // A car the user already swiped to wins over the one passed in.
        if (currentSelectedCar != null) {
            carModle = currentSelectedCar;
        } else {
            carModle = mCurrCarModle;
        }
        this.mCarfareResult = mCarfareResult;
        this.city = mCity;
        this.product_id = productId;
        this.fix_produce_id = fixProduceId;
        this.car_type_ids = car_type_ids;
        this.is_asap = is_asap;
        this.estimateInfoUrl = estimateInfoUrl;
        this.isCorporateAccount = isCorporateAccount;
        // Must run after all fields above are set, because the price query and filtering read
        // them.
        initViewData();
    }

    public boolean isCarShow() {
        return isCarShow;
    }

    public void setNoCarTipsLayout(int visible) {
        // The parameter is the tips' visibility, and the gallery gets the opposite: GONE shows the
        // gallery, and any other value hides it.
        view_page_layout.setVisibility(GONE == visible ? VISIBLE : GONE);
        // Runs after the gallery visibility is set, because the mask requires the gallery to be
        // visible.
        showSurpriseCarTypeTipsMask();
        loading_layout.setVisibility(GONE);
        no_car_tips.setVisibility(visible);
        if (visible == View.VISIBLE) {
            // This layout is only ever made visible here, never hidden.
            no_car_tips_layout1.setVisibility(View.VISIBLE);
        }
    }

    private void showSurpriseCarTypeTipsMask() {
        // The mask opens only if the row is fully on screen, the current car's type id is 37, both
        // the field flag and the stored preference flag allow it, and the gallery is visible; the
        // stored flag is then saved false, so later launches skip it.
        if (!isCover() && null != carModle && carModle.getmROCartype().getCar_type_id() == 37 &&
                isFirstShowSurpriseCarTypeTipsMask && YDSharePreference.getInstance().getSurpriseCarTypeTipsMaskFlag()
                && view_page_layout.getVisibility() == View.VISIBLE) {
            new SurpriseCarTypeTipsDialog(getContext(), R.style.SurpriseCarTypeTipsDialogStyle).show(viewpage);
            isFirstShowSurpriseCarTypeTipsMask = false;
            YDSharePreference.getInstance().saveSurpriseCarTypeTipsMaskFlag(false);
        }
    }

    /**
     * Returns false only when the on-screen rectangle covers the full measured size; for example,
     * a 1080×378 view with only 1080×200 visible counts as covered.
     */
    private boolean isCover() {
        Rect rect = new Rect();
        boolean isVisible = getGlobalVisibleRect(rect);
        if (isVisible && rect.width() >= getMeasuredWidth() && rect.height() >= getMeasuredHeight()) {
            return !isVisible;
        }
        return true;
    }

    /**
     * 初始化viewpage的车型视图 初始化车辆信息
     */
    public void initViewPage() {
        List<CarInfoImageView> mViewList = new ArrayList<CarInfoImageView>();
        int location = 0;

        // Corporate accounts with type ids query by those ids; other corporate accounts pass true,
        // and personal accounts pass false.
        if (isCorporateAccount) {
            if (car_type_ids != null && car_type_ids.length > 0) {
                modelist = AssetsDataManager.getInstance().queryCarPrice(city, product_id, fix_produce_id, car_type_ids, is_asap);
            } else {
                modelist = AssetsDataManager.getInstance().queryCarPrice(city, product_id, fix_produce_id, is_asap, true);
            }
        } else {
            modelist = AssetsDataManager.getInstance().queryCarPrice(city, product_id, fix_produce_id, is_asap, false);
        }

        List<CarModle> shownList = new ArrayList<CarModle>();
        for (int j = 0; j < modelist.size(); j++) {
            CarModle carModle = modelist.get(j);
            // 添加非首次请求价格，不能为空的项目
            if (carModle != null && mCarfareResult.getCurrCarfareResultByCarTypeId(carModle.getmROCartype().getCar_type_id()) != null) {
                CarInfoImageView view = new CarInfoImageView(getContext(), carImageOptions);
                view.initViewData(carModle.getmROCartype().getImg_xhdpi());
                view.setOnClickListener(this);
                mViewList.add(view);
                shownList.add(carModle);

                // The loop variable shadows the field, hence this.carModle. location is the
                // matching car's index in the shown list, or 0 if none matches; for example, with
                // shown [A,B,C] and carModle B, location is 1.
                if (this.carModle.getmROCartype().getCar_type_id() == carModle.getmROCartype().getCar_type_id()) {
                    location = shownList.size() - 1;
                }
            }
        }
        // Swapped for the filtered list so pager positions index it directly.
        modelist = shownList;

        if (mViewList.size() > 0) {
            // A fresh adapter is built for each data load instead of updating the old one.
            mAdapter = new CarInfoPagerAdapter();
            mAdapter.setListView(mViewList);
            viewpage.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            //车型中找不到定位车型的ID,定位到默认车型的位置
            viewpage.setCurrentItem(location);

            CarModle car = modelist.get(location);

            if (modelist.size() > location && carInfoRowViewChangeCallBack != null) {
                carInfoRowViewChangeCallBack.changCarModel(car);
            }
            updateCurCarInfo(viewpage.getCurrentItem());
            carInfoItemView.setOnClickListener(this);
            // GONE shows the gallery and hides the tips.
            setNoCarTipsLayout(GONE);
        } else {
            setNoCarTipsLayout(VISIBLE);
            initNoCarTips(null != car_type_ids && car_type_ids.length > 0);
        }
    }

    /**
     * 刷新车信息视图
     * @param position
     */
    private void updateCurCarInfo(int position) {
        // handleItemInfoSwitch can pass position + 1 past the last page, and this check ignores
        // it.
        if (position < 0 || position >= modelist.size()) {
            return;
        }
        CarModle curModel = modelist.get(position);
        CarfareResultEntity resultEntity = mCarfareResult.getCurrCarfareResultByCarTypeId(curModel.getmROCartype().getCar_type_id());
        // The panel gets the car, its fare entry (null if missing) and the result's time length.
        carInfoItemView.initViewData(curModel, resultEntity, mCarfareResult.getTime_length());
    }

    private void initViewData() {
        // Both a model and fare results are needed to build the gallery; otherwise the no-car tips
        // show.
        if (carModle != null && mCarfareResult != null) {
            initViewPage();
            isCarShow = true;
        } else {
            setNoCarTipsLayout(View.VISIBLE);
            isCarShow = false;
            initNoCarTips(null != car_type_ids && car_type_ids.length > 0);
        }
    }

    /**
     * 初始化无车提示
     * @param isCarDispatch 是否指定了车型
     */
    public void initNoCarTips(boolean isCarDispatch) {
        // The message names the account when car types were restricted, and the city otherwise.
        setNoCarTipsLayout(View.VISIBLE);
        if (isCarDispatch) {
            setNoCarTipsText(getContext().getResources().getString(R.string.no_car_by_account));
        } else {
            setNoCarTipsText(getContext().getResources().getString(R.string.no_car_by_city));
        }
    }

    public void loadingEstimateContent(boolean isEstimate) {
        // true shows the spinner and hides the gallery, tips and network error; false shows the
        // gallery without setting isCarShow back.
        if (isEstimate) {
            loading_layout.setVisibility(View.VISIBLE);
            loading_ProgressBar.setVisibility(View.VISIBLE);
            no_network_layout.setVisibility(View.GONE);
            view_page_layout.setVisibility(GONE);
            no_car_tips.setVisibility(GONE);
            isCarShow = false;
        } else {
            no_car_tips.setVisibility(GONE);
            loading_layout.setVisibility(View.GONE);
            loading_ProgressBar.setVisibility(View.GONE);
            no_network_layout.setVisibility(View.GONE);
            view_page_layout.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示无网络错误
     */
    public void showNoNetWork() {
        // Keeps the loading area visible so its tap can trigger reEstimate, with the spinner
        // swapped for the error view.
        loading_layout.setVisibility(View.VISIBLE);
        loading_ProgressBar.setVisibility(View.GONE);
        no_network_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks from page images and the gallery container open the pop-up; other views routed
        // here do nothing.
        if (v instanceof CarInfoImageView || v.getId() == R.id.view_page_layout) {
            oFareEstimateShow();
        }
    }

    private void oFareEstimateShow() {
        // Reads the car at the pager's current item; modelist must be non-empty here. Type id 78
        // returns before any tracking or pop-up.
        CarModle car = modelist.get(viewpage.getCurrentItem());
        if (car.getmROCartype().getCar_type_id() == 78) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "determine_check_price");

        // Sends a tracking event that depends on the car's type id.
        if (getContext() != null) {
            if (car.getmROCartype().getCar_type_id() == 37) {
                Eganalytics.getStatisticalData(getContext(), "YdPicture", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_YdPicture_click", "home", "click");
            } else if (car.getmROCartype().getCar_type_id() == 5) {
                Eganalytics.getStatisticalData(getContext(), "ZcPicture", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_ZcPicture_click", "home", "click");
            } else if (car.getmROCartype().getCar_type_id() == 5) {
                Eganalytics.getStatisticalData(getContext(), "SwcPicture", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_SwcPicture_click", "home", "click");
            }
        }
        int selectItem = viewpage.getCurrentItem();
        if (mOFareEstimatePopWindow == null) {
            // The context must be an Activity, or this cast throws.
            mOFareEstimatePopWindow = new OFareEstimatePopWindow((Activity) getContext());
        }
        mOFareEstimatePopWindow.show(mCarfareResult, modelist.get(selectItem), estimateInfoUrl);
    }

    @Override
    public int contentView() {
        return R.layout.order_row_car_info_layout_new;
    }

    public void setNoCarTipsText(String str) {
        tv_no_car_tips1.setText(str);
    }

    public void setCarInfoRowViewChangeCallBack(CarInfoRowViewChangeCallBack carInfoRowViewChangeCallBack) {
        this.carInfoRowViewChangeCallBack = carInfoRowViewChangeCallBack;
    }

    /**
     * changCarModel reports the selected car, and reEstimate is requested by a tap on the loading
     * area.
     */
    public interface CarInfoRowViewChangeCallBack {
        void changCarModel(CarModle carModle);
        void reEstimate();
    }

    /**
     * 判断翻页方向的枚举
     */
    enum PageScrollDirection {
        LEFT,
        RIGHT
    }

    private PageScrollDirection calculateScrollDirection(float offset) {
        // RIGHT when the offset grew since the last call, and LEFT otherwise, including when it is
        // equal; for example, 0.3 followed by 0.4 gives RIGHT. Each call updates cacheOffset.
        PageScrollDirection scrollDirection = PageScrollDirection.LEFT;
        if (offset - cacheOffset > 0) {
            scrollDirection = PageScrollDirection.RIGHT;
        } else {
            scrollDirection = PageScrollDirection.LEFT;

        }
        cacheOffset = offset;
        return scrollDirection;

    }

    private void handleItemInfoSwitch(int position, float positionOffset, int positionOffsetPixels) {
        // Fades the panel as alpha = |2·offset − 1|, so it vanishes at 0.5 and returns by 1. Past
        // 0.5 it shows the next page's car; for example, offset 0.25 gives alpha 0.5 with car
        // position, and 0.75 gives alpha 0.5 with car position + 1.
        PageScrollDirection scrollDirection = calculateScrollDirection(positionOffset);
        switch (scrollDirection) {
            case RIGHT:
                int toPage2Set = position + 1;
                // On the last page there is no next car, so the panel is left unchanged.
                if (toPage2Set >= mAdapter.getCount()) {
                    return;
                }

                if (positionOffset <= pageSwitchPoint) {
                    carInfoItemView.setAlpha(1 - 2 * positionOffset);
                } else {
                    carInfoItemView.setAlpha(2 * positionOffset - 1);
                }
                if (positionOffset > pageSwitchPoint) {
                    updateCurCarInfo(toPage2Set);
                } else {
                    updateCurCarInfo(position);
                }
                break;
            case LEFT:
                if (positionOffset >= pageSwitchPoint) {
                    carInfoItemView.setAlpha(2 * positionOffset - 1);
                } else {
                    carInfoItemView.setAlpha(1 - 2 * positionOffset);
                }
                if (positionOffset > pageSwitchPoint) {
                    // position + 1 may be past the end; updateCurCarInfo ignores it.
                    updateCurCarInfo(position + 1);
                } else {
                    updateCurCarInfo(position);
                }
                break;
        }
    }
}
