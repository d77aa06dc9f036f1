/*
 * Map state for a trip in progress. The constructor sets up the car animation and a billing
 * manager. onStateStart frames the points, requests the driver location under this class's tag,
 * hides the rider's own marker and starts the billing loop. onStateStop cancels the tagged
 * requests and stops the loop. Driver fixes drive the smooth car animation toward the destination,
 * and a meter marker above the car shows time and distance or, for billed products, a wider layout
 * that adds the fare.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import android.text.TextUtils;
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

public class DriverStartServiceTS extends TravelBaseState
{
    /**
     * Full class name used as the request tag, so onStateStop cancels only this state's
     * driver-location requests.
     */
    String tag=DriverStartServiceTS.class.getName();
    public DriverStartServiceTS(TravelMapViewInterface mapView, OrderInfo modle,TSMListener listener)
    {
        super(mapView, modle,listener);
        initCarAmin();
        initOrderBillingManager();
    }



    @Override
    public void onStateStart()
    {
        movePointsToScreen();
        getDriverLocation(tag);
        if (mTravelMapView != null)
            mTravelMapView.removeMyLocationMarker();

        if (orderBillingManager != null)
            orderBillingManager.startLoop();
    }


    @Override
    public void onStateStop()
    {
        YDNetworkUtils.getInstance().cancelRequestWithTag(tag);;
        if (orderBillingManager != null)
        orderBillingManager.stopLoop();
    }

    @Override
    protected YCLatLng getStateCenterlatlng()
    {
        // Order of preference: the animated car position, then the listener's car point, then the
        // order's expected destination.
        YCLatLng carLatLng=null;
        if(smoothCarManager!=null)
          carLatLng=smoothCarManager.getCarPoint();
        if (carLatLng == null && mTSMListener != null)
            carLatLng = mTSMListener.getCarPoint();

        if(carLatLng==null)
            carLatLng=new YCLatLng(mOrderDetailModle.getExpect_end_latitude(),
                    mOrderDetailModle.getExpect_end_longitude(), YCCoordType.BAIDU);
        return carLatLng;
    }

    @Override
    public void handDriverLocationPoint(ISmoothCarManager.PointType type, BDLocation bdLocation)
    {
        // Each driver fix is handed to the smooth car manager, which moves the car toward it.
        if(smoothCarManager != null)
        smoothCarManager.moveToDestination(bdLocation);

    }

    @Override
    public void setMyLocationHeadImage(YCLatLng currentYCLatLng)
    {
        // Does not call the base method, so the rider's own marker stays removed for the whole
        // ride.
        if(mTravelMapView != null)
        mTravelMapView.removeMyLocationMarker();
    }

    @Override
    public LatLng getCarAnimEndAddress()
    {
        return getOrderEndLocation();
    }


    @Override
    public void initCarTopMarker(LatLng runAnimEndLatLng)
    {

        Log.e(TAG, "initCarTopMarker---------service------");
        if (mOrderDetailModle != null && mTravelMapView != null && mTravelMapView.getBaiDuMap() != null)
        {
            int productType = mOrderDetailModle.getProductTypeId();
            //产品类型 11、12、13 不显示计价条
            if (productType == 11
                    || productType == 12
                    || productType == 13)
            {
                return;
            }
            //如果两个都不为空 那么就刷新一下位置
            if(carBgMarker != null && carTextMarker != null)
            {
                if (carTextMarker != null)
                    carTextMarker.setPosition(runAnimEndLatLng);
                if (carBgMarker != null)
                    carBgMarker.setPosition(runAnimEndLatLng);
                return;
            }
            Log.e(TAG, "initCarTopMarker---------service------1");
            carMeterBg = new CarMeterBg(300, 200);
            BitmapDescriptor desBg = carMeterBg.getMarkerIconBillingBg();
            MarkerOptions oBg = new MarkerOptions().position(runAnimEndLatLng).zIndex(2)
                    .icon(desBg);

            // The map is checked again before each addOverlay, and the text marker is raised above
            // the background.
            if (mTravelMapView.getBaiDuMap() != null)
                carBgMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(oBg);

            carMeter = new CarMeter(ContextHolder.getContext(),300, 200);
            MarkerOptions oTv = new MarkerOptions().position(runAnimEndLatLng).zIndex(3)
                    .icon(carMeter.setText("正在加载中..."));

            if (mTravelMapView.getBaiDuMap() != null)
            {
                carTextMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(oTv);
                carTextMarker.setToTop();
            }
        }

    }

    /**
     * Redraws the meter label from the latest time, distance and duration strings. It uses the
     * meters and markers created by initCarTopMarker, so it must run after that method has added
     * them.
     */
    @Override
    public void rerefreshCarPositionTextByState(String tvTime, String tvDistance, String tvDuration, int orderBillingState) {
        super.rerefreshCarPositionTextByState(tvTime, tvDistance, tvDuration, orderBillingState);


        if (mOrderDetailModle == null)
            return;

        int productType = mOrderDetailModle.getProductTypeId();


        //产品类型 11、12、13 不显示计价条
        if (productType == 11
                ||productType == 12
                || productType == 13)
        {
            return;
        }

        // There are three layouts. Products other than 7 and 8 that are not taxis and have a
        // billing manager show time, duration, distance and fare at 550 by 200 once carBilling
        // holds a value other than empty or "0", and a loading label otherwise. All remaining
        // products show time and distance at 300 by 200.
        if (orderBillingManager != null && productType != 7 &&
                productType != 8 && !mOrderDetailModle.isTaxi()
          )
        {
            if (!"0".equals(carBilling) && !TextUtils.isEmpty(carBilling))
            {
                // The bitmaps are rebuilt only when the background size differs. For example, the
                // first fare after the 300-wide loading layout widens both meters to 550 and swaps
                // the background icon.
                if (carMeterBg.getBgWidth() != 550 || carMeterBg.getBgHeight() != 200)
                {
                    carMeterBg.init(550, 200);
                    carBgMarker.setIcon(carMeterBg.getMarkerIconBillingBg());
                    carMeter.init(550, 200);
                }
                carTextMarker.setIcon(carMeter.setText(tvTime, tvDuration, tvDistance, carBilling));
            }
            else
            {
                if (carMeterBg.getBgWidth() != 300 || carMeterBg.getBgHeight() != 200)
                {
                    carMeterBg.init(300, 180);
                    carBgMarker.setIcon(carMeterBg.getMarkerIconBillingBg());
                    carMeter.init(300, 180);
                }
                carTextMarker.setIcon(carMeter.setText("正在加载中..."));
            }
        }
        else
        {
            if(carMeterBg.getBgWidth() != 300 || carMeterBg.getBgHeight()!=200)
            {
                carMeterBg.init(300, 200);
                carBgMarker.setIcon(carMeterBg.getMarkerIconBillingBg());
                carMeter.init(300, 200);
            }
            carTextMarker.setIcon(carMeter.setText(tvTime, tvDistance));
        }

    }
}
