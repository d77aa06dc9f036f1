/*
 * Lists the stations of one city, sorted, for selection, with the city taken from intent extras
 * or, failing that, from the application's current POI. The trainType value picks the empty-list
 * wording, with 7 meaning pick-up, and hides the switch-entrance row for 8. A result code of 110
 * replaces the city and reloads the list. The static helpers read ConfigData's city map and can be
 * used without an instance.
 */
package com.zentafen.android.business.ordercar.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStationActivity  extends BaseActivity{
	
	private ListView stationList;
	private TextView emptyView;
	
	private RelativeLayout switchEntrance;
	private TextView switchText;
	private String cityHanName;
	String cityShortName;
	
	private Station initialStation = null;
	/**
	 * The default of 8 also applies when the "_train_type" extra is missing.
	 */
	private int trainType = 8;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_airport);
		setBarMode(STYLE_TITLE_DC);
		initTitleBar();
		initData();
	}

	protected void initTitleBar(){
		titleView.setText("选择车站");
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
		leftButton.setOnClickListener(new BackClickListener(this));
		rightView.setVisibility(View.GONE);
		stationList = (ListView)findViewById(R.id.list_view_select_airport);
		emptyView = (TextView)findViewById(R.id.list_view_select_airport_empty);
		switchText = (TextView) findViewById(R.id.tv_switch_airport_entrance);
		switchText.setText(R.string.txt_switch_station_entrance);
		switchEntrance = (RelativeLayout) findViewById(R.id.lay_switch_airport_entrance);
		switchEntrance.setOnClickListener(new EntranceClickListener(this));
	}
	
	@Override
	protected void initData(){
		Intent intent = getIntent();
		trainType = intent.getIntExtra("_train_type", 8);
		// The preselected station is stored under the class's simple name and passed to the
		// adapter.
		initialStation = (Station) intent.getSerializableExtra(SelectStationActivity.class.getSimpleName());
		cityShortName = intent.getStringExtra("city_name_short");
		cityHanName = intent.getStringExtra("city_name_han");
		// A missing or blank short name falls back to the POI's short name, and in that case the
		// Han name is recomputed, discarding any passed value.
		if(cityShortName == null ||(cityShortName.trim().length()<1)){
			cityShortName = ZentafenApplication.appInstance.getPoi().getEnShort();
			cityHanName = ConfigData.getCityHanName(cityShortName);
		}
		loadStations();
		// This runs after loadStations, so the entrance row stays visible for any trainType other
		// than 8.
		if(trainType == 8){
			switchEntrance.setVisibility(View.GONE);
		}
	}
	
	private void loadStations(){
		List<Station> stations = getStationList(cityShortName);
		// An empty or null list shows a message built from the city's Han name and the pick-up or
		// drop-off wording.
		if(stations != null && stations.size() >= 1){
			StationListAdapter adapter = new StationListAdapter(this, stations, initialStation);
			stationList.setAdapter(adapter);
			adapter.setStationSelectListener(new StationSelectListener(this));
			emptyView.setVisibility(View.GONE);
			stationList.setVisibility(View.VISIBLE);
		}else{
			emptyView.setText(getString(R.string.order_car_no_service,cityHanName, trainType == 7 ? "接站" : "送站"));
			emptyView.setVisibility(View.VISIBLE);
			stationList.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Never returns null: it is empty when the map or the city is absent, and otherwise it is
	 * sorted with CityEntry.StationComparator.
	 */
	public static List<Station> getStationList(String shortCityName){
		List<Station> stationList = new ArrayList<Station>();
		Map<String,CityEntry> map = ConfigData.getCityMap();
		CityEntry city = null;
		if(map!=null){
			city = map.get(shortCityName);
		}
		if(city!=null){
			HashMap<String,Station> stationMap = city.getStation_map();
			for(String key : stationMap.keySet()){
				stationList.add(stationMap.get(key));
			}
		}
		
		Collections.sort(stationList, new CityEntry.StationComparator());
		return stationList;
	}

	/**
	 * On no match, this returns a new empty Station rather than null; the match uses
	 * getKey().equals(stationKey) in a linear scan.
	 */
	public static Station findStation(String shortCityName, String stationKey){
		List<Station> stationList = new ArrayList<Station>();
		Map<String,CityEntry> map = ConfigData.getCityMap();
		CityEntry city = null;
		if(map!=null){
			city = map.get(shortCityName);
		}
		if(city!=null){
			HashMap<String,Station> stationMap = city.getStation_map();
			for(String key : stationMap.keySet()){
				stationList.add(stationMap.get(key));
			}
		}
		Station station = new Station();
		if(stationList.size()>0){
			for(Station thisStation : stationList){
				if(thisStation.getKey().equals(stationKey)){
					station = thisStation;
					break;
				}
			}
		}
		return station;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, whatever the request code. With null data, the city
		// falls back to the POI's short name and its region's cn name; otherwise a CityEntry is
		// read from the "data" extra.
		switch(resultCode){
		case 110:
			if(data==null){
				cityShortName = ZentafenApplication.appInstance.getPoi().getEnShort();
				cityHanName = ZentafenApplication.appInstance.getPoi().getRegion().cn;
			}else{
				CityEntry city = (CityEntry) data.getExtras().getSerializable("data");
				cityShortName = city.getShortName();
				cityHanName = city.getName();
			}
			loadStations();
			break;
		}
	}
}
