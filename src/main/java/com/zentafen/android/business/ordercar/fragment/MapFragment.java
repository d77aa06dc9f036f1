package com.zentafen.android.business.ordercar.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.UserDecideData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The map of the car choice: the start of the order, the cars around it while drivers are
 * sought, then the drivers who took the order (a tapped one is shown in the tool below). The map
 * type is 32 while waiting (back asks to cancel) and 33 after the list was shown.
 */
public class MapFragment extends BaseUserdecideFragment {

    public boolean fromShortcut;

    private int mapType;
    private MapView mapView;
    private BaiduMap map;
    private TextView tipView;
    private BitmapDescriptor carIcon;
    private boolean paused;
    private final HashMap<Marker, UserDecideData> driverMarkers = new HashMap<Marker, UserDecideData>();
    private final List<UserDecideData> shownDrivers = new ArrayList<UserDecideData>();
    private List<LatLng> nearbyCars = new ArrayList<LatLng>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_userdecide_map_business, container, false);
        mapView = (MapView) root.findViewById(R.id.userdecide_map_view);
        tipView = (TextView) root.findViewById(R.id.userdecide_map_tip);
        map = mapView.getMap();
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                UserDecideData data = driverMarkers.get(marker);
                if (data == null) {
                    return false;
                }
                selectDriver(shownDrivers.indexOf(data));
                return true;
            }
        });
        root.findViewById(R.id.userdecide_map_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderCarHost().showListView();
            }
        });
        LatLng start = getStart();
        if (start != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(start, 16));
        }
        drawStart();
        return root;
    }

    private LatLng getStart() {
        BOrderEntity order = getOrderCarHost() == null ? null : getOrderCarHost().getOrderEntity();
        if (order == null || order.expectStartPostion == null) {
            return null;
        }
        return new LatLng(order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());
    }

    private void drawStart() {
        LatLng start = getStart();
        if (start != null) {
            map.addOverlay(new MarkerOptions().position(start)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start)));
        }
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The driver at the index of the shown ones goes to the tool below the map; -1 clears it.
     */
    public void selectDriver(int index) {
        if (index >= 0 && index < shownDrivers.size()) {
            getOrderCarHost().updateCarItem(shownDrivers.get(index));
        } else {
            getOrderCarHost().clearDriverList();
        }
    }

    public void setTipText(String text) {
        if (tipView != null) {
            tipView.setText(text);
        }
    }

    /**
     * The drivers of the given car types (all without types) as markers; with fit the map goes to
     * the start of the order.
     */
    public void showDrivers(List<UserDecideData> drivers, boolean fit, List<Integer> carTypeIds) {
        if (paused || map == null) {
            return;
        }
        clearMap();
        for (UserDecideData driver : drivers) {
            if (carTypeIds != null && !carTypeIds.contains(driver.getCar_type_id())) {
                continue;
            }
            if (driver.getLatitude() == 0 && driver.getLongitude() == 0) {
                continue;
            }
            shownDrivers.add(driver);
            Marker marker = (Marker) map.addOverlay(new MarkerOptions()
                    .position(new LatLng(driver.getLatitude(), driver.getLongitude()))
                    .icon(carIcon != null ? carIcon : BitmapDescriptorFactory.fromResource(R.drawable.icon_pop_animation_car_top)));
            driverMarkers.put(marker, driver);
        }
        if (fit) {
            animateTo(null, 500);
        }
    }

    /**
     * Moves the map to the point (the start of the order when null).
     */
    public void animateTo(LatLng target, int durationMs) {
        LatLng point = target != null ? target : getStart();
        if (point != null && map != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(point), durationMs);
        }
    }

    public void clearMap() {
        if (map == null) {
            return;
        }
        map.clear();
        driverMarkers.clear();
        shownDrivers.clear();
        drawStart();
    }

    /** The map stops following the drivers (while the choice is being confirmed). */
    public void pauseUpdates() {
        paused = true;
    }

    public void resumeUpdates() {
        paused = false;
    }

    /** The free cars around the start, while no driver took the order yet. */
    public void showNearbyCars(List<LatLng> cars) {
        nearbyCars = cars;
        if (map == null || !shownDrivers.isEmpty()) {
            return;
        }
        for (LatLng car : cars) {
            map.addOverlay(new MarkerOptions().position(car)
                    .icon(carIcon != null ? carIcon : BitmapDescriptorFactory.fromResource(R.drawable.icon_pop_animation_car_top)));
        }
    }

    /** The picture of the order's car type, used for the car markers from now on. */
    public void setCarIcon(Bitmap icon) {
        carIcon = BitmapDescriptorFactory.fromBitmap(icon);
        if (shownDrivers.isEmpty() && map != null) {
            clearMap();
            showNearbyCars(nearbyCars);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }
}
