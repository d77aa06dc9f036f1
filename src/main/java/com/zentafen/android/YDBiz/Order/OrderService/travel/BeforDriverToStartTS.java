/*
 * Map state for an order whose driver has not yet set out. It frames the rider's location, the
 * order's destination and the pickup on screen, and centres on the expected start. Driver-location
 * and car-marker callbacks do nothing here. The walking route is set up in the constructor only
 * when departure is within half an hour.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.ISmoothCarManager;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

import java.util.ArrayList;
import java.util.List;

public class BeforDriverToStartTS extends TravelBaseState
{
    @Override
    public void onStateStart() {
        movePointsToScreen();

    }

    @Override
    public void onStateStop()
    {

    }

    @Override
    protected YCLatLng getStateCenterlatlng() {
        // Null when there is no order; otherwise the expected start in Baidu coordinates.
        YCLatLng centerLatLng = null;
        if (mOrderDetailModle != null)
        {
            centerLatLng = new YCLatLng(mOrderDetailModle.getExpect_start_latitude(),
                    mOrderDetailModle.getExpect_start_longitude(), YCCoordType.BAIDU);
        }
        return centerLatLng;
    }


    /**
     * 司机未出发，如果离发车时间小于30分钟则将步行路线画出
     */
    public BeforDriverToStartTS(TravelMapViewInterface mapView, OrderInfo modle)
    {
        super(mapView, modle);

        // Checked once at construction, so an order that crosses the half-hour mark later does not
        // get the route from this instance.
        if (isOderLeftTimeWithHalfHour())
            initWalkRoule();

    }


    private boolean isOderLeftTimeWithHalfHour()
    {
        if (mOrderDetailModle == null)
        {
            return false;
        }
        else //找到距离出车时间还有半小时的订单
        {
            long currentTime = System.currentTimeMillis();
            // The expected start is in seconds and is scaled to milliseconds with a long multiply.
            // For example, a start 20 minutes ahead gives 1,200,000 ms, below the 1,800,000 ms
            // limit, so the result is true. A start already past gives a negative difference,
            // which is also true.
            long expectedStartTime = mOrderDetailModle.getExpectStartTime() * 1000L;
            if (expectedStartTime - currentTime < (60 * 30 * 1000))
            {
                return true;
            }
        }


        return false;
    }

    @Override
    public void movePointsToScreen()
    {
        if (mTravelMapView != null)
        {
            List<LatLng> latLngList = new ArrayList<>();

            if(mTravelMapView.getMyLocationLatLng() != null) {
                LatLng myLocation=new LatLng(mTravelMapView.getMyLocationLatLng().getLatitude()
                        ,mTravelMapView.getMyLocationLatLng().getLongitude());
                latLngList.add(myLocation);
            }

            if(getOrderEndLocation() != null)
            {
                latLngList.add(getOrderEndLocation());
            }

            if(getStartLatLng() != null)
            {
                latLngList.add(getStartLatLng());
            }

            // Two or three points are fitted together. With fewer there is nothing to frame, so
            // the map centres at zoom 18 instead.
            if (latLngList.size() > 1)
            {
                mTravelMapView.handleZoom4Points(latLngList);
            }
            else
            {
                moveToMapCenter(18);
            }

        }
    }


    /**
     * Driver positions are not drawn before the driver sets out.
     */
    @Override
    public void handDriverLocationPoint(ISmoothCarManager.PointType type, BDLocation bdLocation)
    {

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
    public void initCarTopMarker(LatLng runAnimEndLatLng)
    {

    }

    @Override
    public LatLng getCarAnimEndAddress()
    {
        // Null, because this state has no car animation target.
        return  null;
    }
}
