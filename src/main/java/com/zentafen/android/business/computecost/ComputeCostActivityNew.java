/*
 * Shows a fare estimate screen for one order: the order entity, fare result and flags come from
 * the launching intent, a view pager shows the car models, and the price area is filled in for the
 * selected car. onCreate calls initImageOptions, readIntent, bindClickListeners and initViews in
 * that order; initViews relies on readIntent having set orderEntity, carfare and hasDetailList.
 * hasDetailList picks one of two layouts: a title plus a head row and list of detail items, or a
 * three-number summary with no list. refreshPrices reads the pager's current item back, so it must
 * run after the pager is attached and positioned.
 */
package com.zentafen.android.business.computecost;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.R;
import com.zentafen.android.business.model.CarModelRepository;
import com.zentafen.android.business.model.CommitOrderEntity;
import com.zentafen.android.business.model.CarModel;
import com.zentafen.android.business.ordercar.price.CarfareInfo;
import com.zentafen.android.business.ordercar.price.CarfareItem;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.utils.OrderUtil;
import com.zentafen.android.utils.FormatUtils;
import com.zentafen.android.utils.DensityUtil;
import com.zentafen.android.commonutils.CommonView.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ComputeCostActivityNew extends BaseActivity2{

    public static final String TAG = ComputeCostActivityNew.class.getSimpleName();

    private TextView titleText;
    /** 标题下左台的数字、解释1 、解释2 **/
    private TextView leftNumText;
    private TextView leftExplain1Text;
    private TextView leftExplain2Text;
    /** 标题下中台的数字 **/
    private TextView centerNumText;
    /** 标题下右台的数字 **/
    private TextView rightNumText;
    /** 明细折叠的下半部分区域 **/
    private RelativeLayout expandLayout;
    /** 价格子项listview **/
    private ListView itemListView;
    /**
     * Stays null until refreshPrices first finds detail items; refreshPrices then creates it and
     * sets it on the list itself.
     */
    private CostItemAdapter costAdapter;
    /** 明细首项的价格 **/
    private TextView priceValueText;
    /** 收缩高度 **/
    private final int collapsedHeight = 150;
    /** 展开高度 **/
    private final int expandedHeight = 218;
    /** 明细折叠区域 **/
    private RelativeLayout descriptionLayout;
    /** 关闭按钮 **/
    private ImageView closeButton;
    public TextView bottomTextView;
    /** 默认是 "" **/
    private String planFlag = "";

    /** 明细首项的名称 **/
    private TextView unitPriceText;
    /** 明细首项的说明 **/
    private TextView unitDescText;
    /** 计价结果，其中包括各车型的价格项 **/
    CarfareInfo carfare;
    /** 每种车型对应的价格项 **/
    List<CarfareItem> priceItems;
    /** 选中条目所对应点车型 **/
    private int selectedIndex = 0;
    /** 选中车型的明细价格项，滑动后会发生变化 **/
    private FareItem[] extraFares;
    /** 价格明细 **/
    private TextView detailsText;
    /** ViewPager小组件 **/
    private ViewPager viewPager;
    /** ViewPager指示器 **/
    private CirclePageIndicator pageIndicator;
    /** 车型图片加载 **/
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    protected CommitOrderEntity orderEntity;
    /** 车型展示数据 **/
    List<CarModel> carModels;
    /** 展开的明细子项的数据源 **/
    private List<FareItem> extraItems;
    /** true：有明细，false：没有明细 **/
    boolean hasDetailList;
    /** 价格计算界面从什么地方进入的 **/
    private boolean carfareFromIntent;
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_computecost_demo);
        // Applied after the content is set so the window fills the screen in both directions.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        initImageOptions();
        readIntent();
        bindClickListeners();
        initViews();
    }

    private void initImageOptions() {
        imageLoader = ImageLoader.getInstance();
        // Failed loads and empty URIs both fall back to the same car icon; RGB_565 stores two
        // bytes per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.driver_info_car_icon).showImageForEmptyUri(R.drawable.driver_info_car_icon)
                .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
    }

    /**
     * 读界面传递进来的参数
     */
    private void readIntent() {
        // orderEntity is dereferenced later in this method and in initViews, so this extra must be
        // present.
        orderEntity = (CommitOrderEntity) getIntent().getSerializableExtra("BusinessCommitOrderEntity");
        carfare = (CarfareInfo) getIntent().getSerializableExtra("business_carfare");
        planFlag = getIntent().getStringExtra("business_is_plande");
        carfareFromIntent = getIntent().getBooleanExtra("carfare_from", false);
        cityName = getIntent().getStringExtra("city_name_short");
        if (hasValidPlan()) {
            hasDetailList = true;
        } else {
            hasDetailList = false;
        }
        // Car models for the pager are chosen by city, product type, plan flag and car type of the
        // order.
        carModels = CarModelRepository.getInstance().getCarModels(cityName, orderEntity.productType, planFlag, true,
                orderEntity.carType);
        extraItems = new ArrayList<FareItem>();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_computecosttitle);
        // The list is looked up only in detail mode; in the other mode itemListView stays null,
        // and refreshPrices touches it only in detail mode.
        if (hasDetailList) {
            itemListView = (ListView) findViewById(R.id.lv_computecost);
            itemListView.setAdapter(costAdapter);
        }
        descriptionLayout = (RelativeLayout) findViewById(R.id.ll_description);

        expandLayout = (RelativeLayout) findViewById(R.id.expand_value);
        LinearLayout collapsedRelayout = (LinearLayout) findViewById(R.id.ll_downplacecontainer);
        leftNumText = (TextView) findViewById(R.id.leftNum);
        leftExplain1Text = (TextView) findViewById(R.id.leftExplain1);
        leftExplain2Text = (TextView) findViewById(R.id.leftExplain2);
        centerNumText = (TextView) findViewById(R.id.centerNum);
        rightNumText = (TextView) findViewById(R.id.rightNum);
        if (hasDetailList) {// 有明细（包括差价和子单项）
            // Detail mode takes its panel height from a dimension resource; the summary mode uses
            // a fixed 142dp converted to pixels.
            setDescriptionHeight(getResources().getDimensionPixelSize(
                            R.dimen.computecost_bottomlayout_height));
            collapsedRelayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            // Duration is cast to long and integer-divided by 60, so it is treated as seconds and
            // truncated: 1559 gives 25 minutes.
            String title = String.format("本次行程预计%s，%s分钟",
                    FormatUtils.formatDecimal(carfare.getDistance(), 1), (long) carfare.getDuration() / 60L);
            titleText.setText(title + "");

        } else {
            setDescriptionHeight(DensityUtil.dip2px(ComputeCostActivityNew.this, 142.0F));
            expandLayout.setVisibility(View.VISIBLE);
            collapsedRelayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
        priceValueText = (TextView) findViewById(R.id.tv_computecostunit_price_value);
        unitPriceText = (TextView) findViewById(R.id.tv_computecostunit_price);
        unitDescText = (TextView) findViewById(R.id.tv_computecostunit_desc);
        // The loop has no break, so the last matching index wins: keys [A, B, A] with product key
        // A select 2; with no match the index stays 0. orderEntity.productKey must be non-null
        // because equals is called on it.
        priceItems = carfare.getCarfareItems();
        if (priceItems != null) {
            //默认选择已勾选的产品
            for (int i = 0; i < priceItems.size(); i++) {
                if (orderEntity.productKey.equals(priceItems.get(i).getProductKey())) {
                    selectedIndex = i;
                }
            }
        }
        /** 车型ViewPager **/
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_computecost);
        viewPager = (ViewPager) findViewById(R.id.vp_computecostvp);
        // The adapter must be set before the indicator binds to the pager.
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(pageChangeListener);
        // Positioning the pager before refreshPrices matters, because refreshPrices overwrites
        // selectedIndex with the pager's current item.
        viewPager.setCurrentItem(selectedIndex);
        refreshPrices();
    }

    /**
     * Replaces any layout params from XML, pinning the panel to the parent's bottom at full width
     * with the given pixel height.
     */
    private void setDescriptionHeight(int height) {
        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        descriptionLayout.setLayoutParams(lp);
    }

    /**
     * 给界面组件绑定点击事件
     */
    private void bindClickListeners() {
        detailsText = (TextView) findViewById(R.id.tv_costdetails);
        // Both listeners receive the activity itself rather than a single view.
        detailsText.setOnClickListener(new DetailsClickListener(
                ComputeCostActivityNew.this));
        closeButton = (ImageView) findViewById(R.id.iv_computecostclose);
        closeButton.setOnClickListener(new CloseClickListener(ComputeCostActivityNew.this));
    }

    /**
     * 页面滑动监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(ComputeCostActivityNew.this);

    /**
     * ViewPager适配器
     */
    PagerAdapter pagerAdapter = new CostPagerAdapter(ComputeCostActivityNew.this);

    protected void refreshPrices() {
        selectedIndex = viewPager.getCurrentItem();
        if (priceItems == null) {
            return;
        }

        // The summary array needs at least three entries: 0 is shown left, 1 center and 2 right.
        FareItem[] fareItems = priceItems.get(selectedIndex).getFareSummary();
        FareItem leftItem = fareItems[0];
        FareItem rightItem = fareItems[2];
        FareItem centerItem = fareItems[1];

        if (!hasDetailList) {// 没明细
            // A null value is shown as "0" instead of the formatted price.
            if (null != leftItem.getValue()) {
                leftNumText.setText(OrderUtil.formatPrice(leftItem.getValue()) + "");
            } else {
                leftNumText.setText("0");
            }

            if (null != centerItem.getValue()) {
                centerNumText.setText(OrderUtil.formatPrice(centerItem.getValue()) + "");
            } else {
                centerNumText.setText("0");
            }
            if (null != rightItem.getValue()) {
                rightNumText.setText(OrderUtil.formatPrice(rightItem.getValue()) + "");
            } else {
                rightNumText.setText("0");
            }
            // INVISIBLE keeps the second explanation line's space so the left column does not
            // shift; the first explanation line is never set here.
            if (null != leftItem.getDescription()) {
                leftExplain2Text.setVisibility(View.VISIBLE);
                leftExplain2Text.setText(leftItem.getDescription() + "");
            } else {
                leftExplain2Text.setVisibility(View.INVISIBLE);
            }
        } else {// 有明细
            // Cleared before refilling so a page change does not append the previous car's items.
            extraItems.clear();
            if (hasDetailList) {
                extraFares = priceItems.get(selectedIndex).getDetailItems();
                if (extraFares != null) {
                    // Index 0 is skipped because it goes to the head row: four detail items give
                    // one head row and three list rows.
                    for (int i = 0; i < extraFares.length; i++) {
                        if (i != 0) {
                            extraItems.add(extraFares[i]);
                        }
                    }

                    unitPriceText.setText(extraFares[0].name + "");
                    priceValueText.setText(extraFares[0].value + "");
                    if (extraFares[0].description != null) {
                        unitDescText.setText(extraFares[0].description + "");
                    } else {
                        unitDescText.setText("");
                    }
                    // Created only once; later refreshes reuse it with the same extraItems
                    // instance, and notifyDataSetChanged makes the list redraw the refilled
                    // contents.
                    if (costAdapter == null) {
                        costAdapter = new CostItemAdapter();
                        costAdapter.setItems(extraItems);
                    }
                    itemListView.setAdapter(costAdapter);
                    costAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Renders each FareItem as a name, description and value row; getItem and getItemId return
     * null and 0, so rows are looked up only by position in getView.
     */
    private class CostItemAdapter extends BaseAdapter {

        private List<FareItem> items;

        public void setItems(List<FareItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items.size() == 0 || items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row
            // starts with default visibility.
            View view = View.inflate(ComputeCostActivityNew.this,
                    R.layout.computcost_listview_item, null);
            TextView nameText = (TextView) view.findViewById(R.id.tv_computecostitem_name);
            TextView descText = (TextView) view.findViewById(R.id.tv_computecostitem_desc);
            TextView valueText = (TextView) view.findViewById(R.id.tv_computecostitem_value);
            /** 根据位置position获取extraItems 的数据 **/
            FareItem fareItem = items.get(position);
            if (fareItem.name != null) {
                nameText.setText(fareItem.name + "");
            }
            // Null or empty descriptions hide the text with INVISIBLE, keeping the row's layout
            // space.
            if (fareItem.description != null && !fareItem.description.equals("")) {
                descText.setText(fareItem.description + "");
            } else {
                descText.setVisibility(View.INVISIBLE);
            }
            if (fareItem.value != null) {
                valueText.setText(fareItem.value + "");
            } else {
                // A missing value is shown as "0元".
                valueText.setText("0元");
            }
            return view;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with a slide-out animation, then the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(0, R.anim.push_up_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a link from the order id with a suffix chosen by product type. The order id comes
     * from the parameter, while the product type, flag and car type come from the activity's own
     * orderEntity field. Type 15 keeps the trial page link, 1 and unlisted positive types add
     * "_sz", 11 and 12 add "_rz", and zero or negative types return the base link.
     * Integer.parseInt throws NumberFormatException on a non-numeric product type.
     */
    protected String buildUrl(CommitOrderEntity orderEntity) {
        String orderId = orderEntity.orderId;
        String url = "http://www.carservice.example/app/jijia.html#" + orderId;
        String newUrl = "http://www.carservice.example/app/trial.html?city=" + orderId;
        if (orderEntity != null && Integer.parseInt(this.orderEntity.productType) > 0) {
            if (15 == Integer.parseInt(this.orderEntity.productType)) {
                // 保留试算页地址
            } else if (1 == Integer.parseInt(this.orderEntity.productType)) {
                newUrl = url + "_sz";
            } else if (7 == Integer.parseInt(this.orderEntity.productType) || 8 == Integer.parseInt(this.orderEntity.productType)) {
                if (carfareFromIntent)
                {
                    newUrl = url + "_jsz";
                } else
                {
                    newUrl = url + "_jsj";
                }
            } else if (11 == Integer.parseInt(this.orderEntity.productType)) {
                newUrl = url + "_rz";
            } else if (12 == Integer.parseInt(this.orderEntity.productType)) {
                newUrl = url + "_rz";
                // Only for type 12, an asapFlag of "1" also records a tracking event while the
                // link is built.
                if (this.orderEntity.asapFlag.equals("1")) {
                    trackEvent(this, "AsapFarePage_Explanation");
                }
            } else if (13 == Integer.parseInt(this.orderEntity.productType)) {
                // With carType "3" the link ends in "_rm_3"; a null or empty car type leaves
                // "_rm_" with nothing after it.
                String carType = "";
                if (this.orderEntity.carType != null && !(this.orderEntity.carType.equals(""))) {
                    carType = this.orderEntity.carType;
                }
                newUrl = url + "_rm" + "_" + carType;
            } else {
                newUrl = url + "_sz";
            }
        } else {
            newUrl = url;
        }
        return newUrl;
    }

    /**
     * Decides between the two layouts. After the OrderUtil.isBlank check on the six location
     * fields, the plan is rejected only when the end latitude and end longitude are each blank or
     * "0": endLatitude "0" with endLongitude "116.4" still returns true.
     */
    private boolean hasValidPlan() {
        if ((OrderUtil.isBlank(orderEntity.startLatitude, orderEntity.startLongitude, orderEntity.endLatitude,
                orderEntity.endLongitude, orderEntity.startAddress, orderEntity.endAddress))) {
            return false;
        } else {
            if (OrderUtil.isBlank(orderEntity.endLatitude)
                    || "0".equals(orderEntity.endLatitude)) {
                if (OrderUtil.isBlank(orderEntity.endLongitude)
                        || "0".equals(orderEntity.endLongitude)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

}
