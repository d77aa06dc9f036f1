/*
 * Map state for when the driver has reached the pickup point. The constructor prepares the walking
 * route and the car animation. onStateStart frames the points and requests the driver location
 * under this class's tag; onStateStop cancels those requests and stops the walking animation. Each
 * driver-location callback routes through initCarTopMarker, which creates a two-layer "vehicle
 * arrived" label on first use and afterwards only moves it. The listener's car marker is moved to
 * the same point.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeter;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeterBg;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.ISmoothCarManager;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

public class DriverArriveStartLocationTS extends TravelBaseState
{
    /**
     * Full class name used as the network request tag, so onStateStop cancels only the requests
     * started by getDriverLocation in this state.
     */
    String tag=DriverArriveStartLocationTS.class.getName();
    public DriverArriveStartLocationTS(TravelMapViewInterface mapView, OrderInfo modle,TSMListener listener)
    {
        super(mapView, modle,listener);
        initWalkRoule();
        initCarAmin();
    }

    @Override
    public void onStateStart()
    {
        movePointsToScreen();
        getDriverLocation(tag);
    }


    @Override
    public void onStateStop()
    {
        YDNetworkUtils.getInstance().cancelRequestWithTag(tag);

        if (mWalkAnimManage != null)
            mWalkAnimManage.onStop();
    }

    @Override
    protected YCLatLng getStateCenterlatlng() {

        // Prefers the car point reported by the listener and falls back to the order's expected
        // start in Baidu coordinates.
        YCLatLng carLatLng=null;
        if(mTSMListener!=null)
           carLatLng= mTSMListener.getCarPoint();
        if(carLatLng==null)
            carLatLng=new YCLatLng(mOrderDetailModle.getExpect_start_latitude(),
                    mOrderDetailModle.getExpect_start_longitude(), YCCoordType.BAIDU);
        return carLatLng;
    }

    @Override
    public void handDriverLocationPoint(ISmoothCarManager.PointType type, BDLocation bdLocation) {
        // Moves the listener's car marker first, then the arrived label. Any exception while
        // placing the label is printed and swallowed, so one bad fix does not stop later updates.
        if(mTSMListener!=null&&mTSMListener.getCarMark()!=null&&bdLocation!=null){
            mTSMListener.getCarMark().setPosition(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
        }
        if(bdLocation!=null) {
            try {
                Log.e(TAG,"handDriverLocationPoint---------todrivearrived------"+bdLocation);
                initCarTopMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public LatLng getCarAnimEndAddress()
    {
        // The car animation ends at the pickup point.
        return getStartLatLng();
    }

    @Override
    public void initCarTopMarker(LatLng runAnimEndLatLng)
    {
        // The markers are created only when both are missing; once built, each call only
        // repositions them.
        if (carBgMarker == null && carTextMarker == null && mTravelMapView != null)
        {
            Log.e(TAG,"initCarTopMarker---------todrivearrived------");
            // The 300 by 180 background sits at z-index 2 and the text marker at z-index 3, raised
            // to the top, so the label sits over the background.
            carMeterBg = new CarMeterBg(300, 180);
            BitmapDescriptor desBg = carMeterBg.getMarkerIconSingleDistanceAndTimeBg();

            MarkerOptions oBg = new MarkerOptions().position(runAnimEndLatLng).zIndex(2)
                    .icon(desBg);
            carBgMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(oBg);

            carMeter = new CarMeter(ContextHolder.getContext(),300, 180);
            MarkerOptions oTv = new MarkerOptions().position(runAnimEndLatLng).zIndex(3)
                    .icon(carMeter.setText("车辆已到达"));
            carTextMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(oTv);
            carTextMarker.setToTop();

        }

        else {
            if (carTextMarker != null)
                carTextMarker.setPosition(runAnimEndLatLng);
            if (carBgMarker != null)
            carBgMarker.setPosition(runAnimEndLatLng);

        }
    }

    @Override
    public synchronized void refreshCarPositionText(BDLocation location)
    {
        // The base refresh runs first. Then the arrived label and the listener's car marker both
        // move to the new location, with any exception printed and swallowed.
        super.refreshCarPositionText(location);
        if(location!=null) {
            try {
                Log.e(TAG,"refreshCarPositionText---------todrivearrived------"+location);
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                initCarTopMarker(point);
                if(mTSMListener!=null&&mTSMListener.getCarMark()!=null){
                    mTSMListener.getCarMark().setPosition(point);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    public void setMyLocationHeadImage(YCLatLng currentYCLatLng)
    {
        super.setMyLocationHeadImage(currentYCLatLng);
        if(currentYCLatLng != null && mTravelMapView != null)
        {
            mTravelMapView.refreshMyLocationMarker(currentYCLatLng);
        }
    }

    @Override
    public void onRefreshDriverLocation(BDLocation location) {
        // Same follow-up as refreshCarPositionText: the arrived label and the listener's car
        // marker both follow the reported location.
        super.onRefreshDriverLocation(location);
        if(location!=null) {
            try {
                Log.e(TAG,"onRefreshDriverLocation---------todrivearrived------"+location);
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                initCarTopMarker(point);
                if(mTSMListener!=null&&mTSMListener.getCarMark()!=null){
                    mTSMListener.getCarMark().setPosition(point);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
