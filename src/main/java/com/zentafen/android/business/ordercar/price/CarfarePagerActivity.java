/*
 * Shows fare estimates as a swipeable cover-flow pager with a dot indicator, one page per car
 * type. onCreate reads the order, the estimate result, the price list, the initial page and the
 * car type map from the intent. setupPager then hands them to CarfarePagerAdapter along with a
 * fare rules URL, a flag for whether the route has usable coordinates, and the current location's
 * getEnShort value. Clicking the background or pressing back closes the screen.
 */
package com.zentafen.android.business.ordercar.price;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.commonutils.CommonView.CirclePageIndicator;
import com.zentafen.android.view.coverflow.CoverFlowContainer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 以分页形式显示车费预估的类
 */
public class CarfarePagerActivity extends BaseActivity2 {
	public static final String TAG = CarfarePagerActivity.class.getSimpleName();

	private ViewPager viewPager;
	private CarfarePagerAdapter pagerAdapter;
	private CirclePageIndicator indicator;
	private BusinessCommitOrderEntity commitOrder;
	private CarfareResult carfareResult;
	private HashMap<String, CarTypeEntry> carTypeMap;
	private ArrayList<CarPriceEntity> carPrices;
	private String carfareUrl;
	int selectedCarType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title bar must be removed before setContentView; requesting it later throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_carfare_pager);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		loadIntentData();
		setupPager();
	}

	private void loadIntentData() {
		commitOrder = (BusinessCommitOrderEntity) getIntent()
				.getSerializableExtra("BusinessCommitOrderEntity");
		carfareResult = (CarfareResult) getIntent()
				.getSerializableExtra("business_carfare");
		carPrices = (ArrayList<CarPriceEntity>) getIntent()
				.getSerializableExtra("business_car_prices");
		// A missing order extra leaves commitOrder null, and buildCarfareUrl dereferences it at
		// once.
		carfareUrl = buildCarfareUrl(
				commitOrder,
				getIntent().getBooleanExtra("from_train",
						false));
		selectedCarType = getIntent().getIntExtra(
				"select_cartype", 0);
		carTypeMap =(HashMap<String, CarTypeEntry>) getIntent().getSerializableExtra("base_info");
	}

	// 起终点信息完整，且终点的纬度或经度有效
	private boolean hasValidLocation() {

		// Requires all four coordinates and both position texts to be non-empty, plus at least one
		// end coordinate that is not the string "0". Because && binds tighter than ||, end_lat "0"
		// with end_lng "116.3" still passes.
		return !CommonUtils.isEmpty(new Object[] { commitOrder.start_lat,
				commitOrder.start_lng, commitOrder.end_lat, commitOrder.end_lng,
				commitOrder.from_pos, commitOrder.to_pos })
				&& (!CommonUtils.isEmpty(new Object[] { commitOrder.end_lat })
						&& !"0".equals(commitOrder.end_lat)
						|| !CommonUtils.isEmpty(new Object[] { commitOrder.end_lng })
						&& !"0".equals(commitOrder.end_lng));
	}

	private void setupPager() {

		viewPager = ((CoverFlowContainer) findViewById(R.id.carfare_pager_container))
				.getViewPager();

        ZentafenApplication.getInstance();
		viewPager.setAdapter(pagerAdapter = new CarfarePagerAdapter(this,
				commitOrder.product_type_id
				, carfareResult, carPrices,
                carfareUrl, hasValidLocation(), ZentafenApplication.currentLocation.getPoi().getEnShort()));

		pagerAdapter.setCarTypeMap(carTypeMap);

		// Keeping every page alive means swiping never rebuilds a page.
		viewPager.setOffscreenPageLimit(pagerAdapter.getPageCount());
		viewPager.setOnPageChangeListener(new PageChangeListener(this) );

		indicator = (CirclePageIndicator) findViewById(R.id.carfare_pager_indicator);
		indicator.setViewPager(viewPager);

		// The initial page is the car type index passed as "select_cartype", defaulting to the
		// first page.
		viewPager.setCurrentItem(selectedCarType);

		findViewById(R.id.carfare_pager_background).setOnClickListener(
				new BackgroundClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// The slide-up exit animation replaces the default one; super.onKeyDown still runs
			// afterwards.
			this.overridePendingTransition(0, R.anim.push_up_out);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Uses the same city page and suffix rules as CarfareActivity.getCarfareUrl, but reads a
	 * string product type. Type 13 adds "_rm_" followed by fixed_product_id, or nothing when that
	 * id is null or empty. For example, type 13 with a null id yields the hash page plus the city
	 * plus "_rm_". Integer.parseInt throws NumberFormatException if product_type_id is null or not
	 * numeric.
	 */
	private String buildCarfareUrl(BusinessCommitOrderEntity commitOrder,
			boolean fromCarfare) {

		String carfareUrl = "http://www.ridehail.example/app/jijia.html#"
				+ commitOrder.city;
		String carfareUrlDefalut = "http://www.ridehail.example/app/trial.html?city="
				+ commitOrder.city;
		if (commitOrder == null
				|| Integer.parseInt(commitOrder.product_type_id) <= 0) {
			carfareUrlDefalut = carfareUrl;
		} else {
			// 产品类型15保留默认的试算链接
			if (15 != Integer.parseInt(commitOrder.product_type_id)) {
				if (1 == Integer.parseInt(commitOrder.product_type_id)) {
					carfareUrlDefalut = carfareUrl
							+ "_sz";
				} else {
					if (7 == Integer.parseInt(commitOrder.product_type_id)
							|| 8 == Integer.parseInt(commitOrder.product_type_id)) {
						carfareUrlDefalut = fromCarfare ? (carfareUrl + "_jsz")
								: (carfareUrl + "_jsj");
					} else {
						if (11 == Integer.parseInt(commitOrder.product_type_id)) {
							carfareUrlDefalut = carfareUrl
									+ "_rz";
						} else if (12 == Integer.parseInt(commitOrder.product_type_id)) {
							carfareUrlDefalut = carfareUrl
									+ "_rz";
						} else if (13 == Integer
								.parseInt(commitOrder.product_type_id)) {
							carfareUrlDefalut = carfareUrl
									+ "_rm_"
									+ (commitOrder.fixed_product_id == null || commitOrder.fixed_product_id
											.equals("") ? ""
											: commitOrder.fixed_product_id);
						} else {
							carfareUrlDefalut = carfareUrl
									+ "_sz";
						}
					}
				}
			}
		}

		return carfareUrlDefalut;
	}

}
