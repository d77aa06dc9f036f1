/*
 * Shows the airports of a city for a pickup or a drop-off and returns the tapped one to the caller
 * as an activity result. The city starts from the intent's short code or, when that is blank, the
 * map's current city. refreshAirportList rebuilds the list for whichever city is current. For
 * pickups, a header opens the city picker, whose choice comes back as a SelectCityBean on the
 * RxBus. That subscription lives from onStart to onDestroy; it swaps the city and refreshes. The
 * previously chosen airport, passed in the intent, goes to the adapter only while the original
 * city is shown.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.airport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 选择机场界面
 */
public class SelectAirportActivity extends YCActivity {

    private ListView listView;
    private TextView tvEmpty;
    private RelativeLayout lay_switch_airport_entrance;
    private AirportModle isCheckedAirport = null;
    private String original_city_short,change_city_short;
    /**
     * Set on the returned intent. Callers read the airport extra keyed by this class's simple name
     * and the city extra keyed by that name with "_city" appended.
     */
    public static final int RESULT_CODE = 141;
    public static final String PLANE_TYPE = "_plane_type";
    private int planeType = 8;//7，代表接，8代表送

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_airport);
        setTitleStyle(35);

        // The views must be found before initData runs, since refreshAirportList and the entrance
        // toggle use them.
        initView();
        initData();
    }

    protected void initView() {
        mBtnTitleMiddle.setText("选择机场");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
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
        lay_switch_airport_entrance = (RelativeLayout) findViewById(R.id.lay_switch_airport_entrance);
        lay_switch_airport_entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent city = new Intent(SelectAirportActivity.this,
                        SelectCityZCActivity.class);
                // 5 marks this caller; onEventHandleRxBus accepts only city events whose source is
                // 5.
                city.putExtra("City_from", 5);
                // Only pickups forward the order entity to the city picker.
                if (planeType == 7) {
                    city.putExtra("commit_order_entity", getIntent().getSerializableExtra("commit_order_entity"));
                }
                startActivity(city);
                SelectAirportActivity.this.overridePendingTransition(R.anim.anim_up_in, 0);
            }
        });
    }

    protected void initData() {
        Intent intent = getIntent();
        // Defaults to drop-off (8) when the extra is absent, which also hides the city-switch
        // entrance below.
        planeType = intent.getIntExtra(PLANE_TYPE, 8);
        isCheckedAirport = (AirportModle) intent.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
        original_city_short = intent.getStringExtra("city_name_short");
        // A null, empty or whitespace-only code falls back to the short code of the city currently
        // shown on the map.
        if (null == original_city_short || original_city_short.trim().length() < 1)
            original_city_short = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
        change_city_short = original_city_short;
        refreshAirportList();


        if (planeType == 8) {
            lay_switch_airport_entrance.setVisibility(View.GONE);
        }
    }

    private void refreshAirportList() {
        // Queried anew on each refresh with the current city and plane type.
        List<AirportModle> airportList = AssetsDataManager.getInstance().queryAirportsByCityShort(change_city_short, planeType);
        if (null != airportList && airportList.size() >= 1) {
            Collections.sort(airportList, new CityEntry.AirportComparator());
            AirportListAdapter adapter ;
            // After a switch to another city the preselection is dropped, so the adapter gets
            // null.
            if (change_city_short.equals(original_city_short)) adapter = new AirportListAdapter(this, airportList, isCheckedAirport);
            else adapter = new AirportListAdapter(this, airportList, null);
            listView.setAdapter(adapter);
            adapter.setOnAirportClickListener(new AirportListAdapter.OnAirportClickListener() {
                @Override
                public void onClick(AirportModle airport) {
                    Intent intent = new Intent();
                    intent.putExtra(SelectAirportActivity.class.getSimpleName(), airport);
                    // The extra holds this same object until the intent is parcelled, so the
                    // cleared positions are not carried back. A tapped row hands over the list
                    // item itself, which loses them too.
                    airport.setB_positions(null);
                    intent.putExtra(SelectAirportActivity.class.getSimpleName() + "_city", change_city_short);
                    SelectAirportActivity.this.setResult(RESULT_CODE, intent);
                    SelectAirportActivity.this.finish();
                }

            });
            tvEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            // The empty message names the city with the result of queryCityHanNameByCityShort and
            // says whether pickup or drop-off is not served there.
            tvEmpty.setText(getString(R.string.order_car_no_service,
                    AssetsDataManager.getInstance().queryCityHanNameByCityShort(change_city_short),
                    (planeType == 7) ? "接机" : "送机"));
            tvEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    private CompositeSubscription mSubscription;

    public void registerRxBus() {
        if(mSubscription == null){
            mSubscription = new CompositeSubscription();
        }
        // onStart runs on every return to the foreground, so this check keeps a single
        // subscription alive instead of adding one per visit.
        if(!mSubscription.hasSubscriptions()){
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            onEventHandleRxBus(o);
                        }
                    },new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    }));
        }
    }

    public void onEventHandleRxBus(Object o) {
        if (o instanceof SelectCityBean) {
            SelectCityBean selectCityBean = (SelectCityBean) o;
            if (null != selectCityBean && selectCityBean.getFromAct() == 5) {
                CityEntry curcity = selectCityBean.getmCityEntry();

                // A null city and a city equal to the map's current city both resolve to the
                // current city's short code.
                if (null != curcity && !curcity.getCity_short().equals(
                        MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort())) {
                    change_city_short = curcity.getCity_short();
                } else {
                    change_city_short = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
                }
                refreshAirportList();
            }
        }
    }

    public void unRegisterRxBus() {
        if(mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so it is
        // dropped here and a fresh one is built on the next register.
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
