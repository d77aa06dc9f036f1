/*
 * Lets the user pick an airport in a city and can switch to another city through a result from a
 * child screen. loadIntentData reads the service type, any preselected airport and the city from
 * the intent, falling back to the application's current location. refreshAirportList then shows
 * either a sorted list or an empty-state message. The static helpers build their airport lists
 * from ConfigData's city map, so the list UI and key lookups use the same source and order.
 * onActivityResult changes currentCity and rebuilds the list.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectAirportActivity extends BaseActivity {

    /**
     * Service type from the intent, defaulting to 8. It picks the service label shown in the empty
     * message, and a value of 8 hides the city-switch entry.
     */
    private int planeType = 8;

    private ListView airportList;
    private TextView emptyView;
    private String cityShort;
    private String cityHan;
    private RelativeLayout switchEntrance;

    private Airport selectedAirport = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_airport);

        setPageId(STYLE_TITLE_DC);
        initViews();
        loadIntentData();
    }

    @Override
    protected void initViews() {
        this.titleText.setText("选择机场");
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setBackgroundResource(R.drawable.back_arrow_normal);
        this.backButton.setOnClickListener(new AirportBackListener(this));
        this.rightPanel.setVisibility(View.GONE);
        this.airportList = (ListView) findViewById(R.id.list_view_select_airport);
        this.emptyView = (TextView) findViewById(R.id.list_view_select_airport_empty);

        this.switchEntrance = (RelativeLayout) findViewById(R.id.lay_switch_airport_entrance);
        this.switchEntrance.setOnClickListener(new EntranceClickListener(this));
    }

    @Override
    protected void loadIntentData() {
        Intent i = getIntent();
        this.planeType = i.getIntExtra("_plane_type", 8);
        // The preselected airport is passed under this class's simple name as the extra key.
        this.selectedAirport = (Airport) i.getSerializableExtra(SelectAirportActivity.class.getSimpleName());

        this.cityShort = i.getStringExtra("city_name_short");
        this.cityHan = i.getStringExtra("city_name_han");

        // A missing or blank city code falls back to the location's short code, and the display
        // name is then looked up from ConfigData.
        if (cityShort == null || cityShort.trim().length() < 1) {
            cityShort = ZentafenApplication.instance.getPoi()
                    .getEnShort();
            this.cityHan = ConfigData.getCityName(cityShort);
        }

        this.currentCity = this.cityShort;
        this.currentCityName = this.cityHan;
        refreshAirportList();

        // 送机的时候，不显示切换城市的入口
        if (this.planeType == 8) {
            this.switchEntrance.setVisibility(View.GONE);
        }
    }

    /**
     * The city whose airports are currently shown; it starts as cityShort and changes after a
     * city-switch result.
     */
    String currentCity;
    private String currentCityName;

    private void refreshAirportList() {
        List<Airport> list = SelectAirportActivity.getAirportsByCity(this.currentCity);
        if (list == null || list.size() < 1) {
            this.emptyView.setText(getString(R.string.order_car_no_service,
                    this.currentCityName, this.planeType == 7 ? "接机" : "送机"));
            this.emptyView.setVisibility(View.VISIBLE);
            this.airportList.setVisibility(View.GONE);
        } else {
            AirportListAdapter adapter = null;
            // The incoming selection is highlighted only while the original city is shown, because
            // that airport belongs to cityShort.
            if (this.currentCity.equals(this.cityShort)) {
                adapter = new AirportListAdapter(this, list, this.selectedAirport);
            } else {
                adapter = new AirportListAdapter(this, list, null);
            }

            this.airportList.setAdapter(adapter);
            adapter.setOnSelectListener(new AirportSelectListener(this));

            this.emptyView.setVisibility(View.GONE);
            this.airportList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据城市的简写获取开通此城市的所有机场
     */
    public static List<Airport> getAirportsByCity(String cityShort) {
        List<Airport> list = new ArrayList<Airport>();
        Map<String, CityEntry> cityMap = ConfigData.getCityMap();

        CityEntry get = null;
        // An unknown city or a missing city map gives an empty list, which the caller shows as the
        // no-service message.
        if (cityMap != null) {
            get = cityMap.get(cityShort);
        }

        if (get != null) {
            HashMap<String, Airport> map = get.getAirport_map();
            Set<String> keyButs = map.keySet();
            for (String key : keyButs) {
                list.add(map.get(key));
            }
        }
        // The list is sorted by CityEntry.AirportComparator, so the displayed order does not
        // depend on HashMap iteration order.
        Comparator<? super Airport> comp = new CityEntry.AirportComparator();
        Collections.sort(list, comp);
        return list;
    }

    /**
     * 通过机场的key获取airport对象
     */
    public static Airport findAirportByKey(String cityShort, String key) {
        List<Airport> list = new ArrayList<Airport>();
        Map<String, CityEntry> cityMap = ConfigData.getCityMap();
        CityEntry get = null;
        if (cityMap != null)
            get = cityMap.get(cityShort);
        if (get != null) {
            HashMap<String, Airport> map = get.getAirport_map();
            Set<String> keyButs = map.keySet();
            for (String keyBut : keyButs) {
                list.add(map.get(keyBut));
            }
        }

        Comparator<? super Airport> comp = new CityEntry.AirportComparator();
        Collections.sort(list, comp);
        // Never returns null: a city with no airports, or a key with no match, yields a new
        // default Airport. Matching scans in sorted order and returns the first airport whose key
        // equals the given key.
        Airport empty = new Airport();

        if (list.size() > 0) {
            for (Airport airport : list) {
                if (airport.getKey().equals(key)) {
                    return airport;
                }
            }
            return empty;
        }

        return empty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 is handled, whatever the request code. Null data means the current
        // location's city; otherwise a CityEntry is read from the "data" extra.
        switch (resultCode) {
            case 110:
                if (data == null) {
                    currentCity = ZentafenApplication.instance
                            .getPoi().getEnShort();
                    currentCityName = ZentafenApplication.instance.getPoi().getRegion().cn;
                } else {
                    CityEntry city = (CityEntry) data.getExtras().getSerializable("data");
                    currentCity = city.getShortName();
                    currentCityName = city.getName();
                }

                refreshAirportList();
                break;

            default:
                break;
        }
    }

}
