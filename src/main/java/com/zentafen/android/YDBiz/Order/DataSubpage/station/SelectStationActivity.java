/*
 * Shows the stations of one city, sorted, for the user to pick, and returns the pick together with
 * the city it came from. The city comes from the launch intent or, when that is blank, from the
 * currently shown map city; refreshStationList rebuilds the list whenever the city changes. A
 * header entry opens a city picker. A city chosen there comes back through the RxBus subscription
 * in mSubscription, which is created in onStart and dropped in onDestroy. trainType, read from the
 * intent with 8 as the default, selects the station query, the label in the empty message, and
 * whether the city switch is shown.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.station;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectStationActivity extends YCActivity {

	private ListView listView;
	private RelativeLayout lay_switch_airport_entrance;
	private TextView tv_switch_airport_entrance;
	/**
	 * The selected station is returned under the class's simple name, and its city under that name
	 * plus "_city".
	 */
	public static final int RESULT_CODE = 0XAB;
	public static final String CHANGE_CITY = "_change_city";
	public static final String TRAIN_TYPE = "_train_type";

	/**
	 * The station preselected by the caller; the adapter marks the row whose name matches it.
	 */
	private StationModle isCheckedStation = null;
	private String city_short;
	private int trainType = 8;
	private TextView tvEmpty;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_airport);
		setTitleStyle(35);
		initView();
		initData();
	}

	protected void initView() {
		mBtnTitleMiddle.setText("选择车站");
		mBtnTitleLeft.setVisibility(View.VISIBLE);
		mBtnTitleLeft
				.setBackgroundResource(R.drawable.back_arrow_normal);
		mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		mBtnTitleRight.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.list_view_select_airport);
		tvEmpty = (TextView) findViewById(R.id.list_view_select_airport_empty);

		tv_switch_airport_entrance = (TextView) findViewById(R.id.tv_switch_airport_entrance);
		tv_switch_airport_entrance
				.setText(R.string.txt_switch_station_entrance);
		lay_switch_airport_entrance = (RelativeLayout) findViewById(R.id.lay_switch_airport_entrance);
		lay_switch_airport_entrance
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						Intent intent = new Intent(SelectStationActivity.this,
								SelectCityZCActivity.class);
						// 6 is the same value onEventHandleRxBus requires from getFromAct before
						// it reloads. Only trainType 7 forwards the order entity from this
						// screen's own intent.
						intent.putExtra("City_from", 6);
						if (trainType == 7) {
							intent.putExtra("commit_order_entity", getIntent().getSerializableExtra("commit_order_entity"));
						}
						startActivity(intent);
						overridePendingTransition(R.anim.anim_up_in,0);
					}
				});
	}

	protected void initData() {
		Intent data = getIntent();
		trainType = data.getIntExtra(TRAIN_TYPE, 8);
		isCheckedStation = (StationModle) data.getSerializableExtra(SelectStationActivity.class.getSimpleName());
		city_short = data.getStringExtra("city_name_short");
		// A missing or whitespace-only value such as "  " trims to length 0, so the short name of
		// the current map city is used instead.
		if (city_short == null || city_short.trim().length() < 1) {
			city_short = MapCurrentInfo.getInstance()
					.getCurrentShowCity().getPoi().getEnShort();
		}
		refreshStationList();
		// With the default trainType of 8 the city switch entry is hidden, so the user cannot
		// change the city from here.
		if (trainType == 8) {
			lay_switch_airport_entrance.setVisibility(View.GONE);
		}
	}

	/**
	 * findStationListByCity never returns null, so the else branch handles an empty list. Its
	 * message is built from the city's name and one of two labels chosen by trainType. Each
	 * refresh creates a new adapter that carries isCheckedStation.
	 */
	private void refreshStationList() {
		List<StationModle> airList = findStationListByCity(city_short);
		if (airList != null && airList.size() >= 1) {
			StationListAdapter adapter = new StationListAdapter(this,
					airList, isCheckedStation);
			listView.setAdapter(adapter);
			adapter.setOnStationClickListener(new StationListAdapter.OnStationClickListener() {
				@Override
				public void onClick(StationModle station) {
					Intent intent = new Intent();
					intent.putExtra(SelectStationActivity.class.getSimpleName(), station);
					intent.putExtra(SelectStationActivity.class.getSimpleName()+"_city",city_short);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
			tvEmpty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			tvEmpty.setText(getString(
					R.string.order_car_no_service,
					AssetsDataManager.getInstance()
							.queryCityHanNameByCityShort(city_short), trainType == 7 ? "接站" : "送站"));
			tvEmpty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Stations come from the asset data for this city and the current trainType and are sorted in
	 * place with StationComparator; a null result becomes an empty list.
	 */
	public List<StationModle> findStationListByCity(
			String city_short) {
		List<StationModle> airlist = AssetsDataManager
				.getInstance().queryStationsByCityShort(city_short,trainType);
		if (airlist != null) {
			Collections.sort(airlist, new CityEntry.StationComparator());
		} else {
			airlist = new ArrayList<StationModle>();
		}
		return airlist;
	}

	private CompositeSubscription mSubscription;

	/**
	 * The hasSubscriptions check stops repeated onStart calls from adding a second bus listener.
	 * Events are observed on the main thread, so the handler can update views.
	 */
	public void registerRxBus() {
		if (null == mSubscription) {
			mSubscription = new CompositeSubscription();
		}
		if (!mSubscription.hasSubscriptions()) {
			mSubscription.add(RxBus
					.getInstance()
					.toObserverable()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Object>() {
						@Override
						public void call(Object event) {
							onEventHandleRxBus(event);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {

						}
					}));
		}
	}

	public void onEventHandleRxBus(Object obj) {
		if (obj instanceof SelectCityBean) {
			SelectCityBean bean = (SelectCityBean) obj;
			if (bean != null)
				if (bean.getFromAct() == 6) {
					CityEntry city = bean.getmCityEntry();

					// A null city and a city equal to the current map city both lead to the map
					// city. For example, choosing any other city sets city_short to that city's
					// short name, and the list reloads for it.
					if (city != null
							&& !city.getCity_short().equals(
							MapCurrentInfo.getInstance()
									.getCurrentShowCity().getPoi()
									.getEnShort())) {
						city_short = city.getCity_short();
					} else {
						city_short = MapCurrentInfo.getInstance()
								.getCurrentShowCity().getPoi().getEnShort();
					}
					refreshStationList();
				}
		}
	}

	/** 取消 registerRxBus() 中的订阅 */
	public void unRegisterRxBus() {
		// An unsubscribed CompositeSubscription also unsubscribes anything added to it later, so
		// the field is set to null and registerRxBus builds a fresh one.
		if (mSubscription != null && mSubscription.hasSubscriptions()) {
			mSubscription.unsubscribe();
		}
		mSubscription = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		registerRxBus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterRxBus();
	}

}
