/*
 * Gets the device's latest location on demand and turns it into a request to open the
 * address-selection screen. sendLocation registers the shared listener with YCLocationManager,
 * sets isSend, shows a progress dialog and asks for the latest location. The listener then closes
 * the progress. On success it opens the picker through the message bus, using the located point,
 * or the default city's centre when no point arrives. On failure it starts the picker directly for
 * a result, using the last known city's centre. isSend gates the success path, so a location
 * update with no pending send is ignored.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Utils;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.messagebus.configs.my.address.SelectAddressCommonAConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.favor.SelectAddressCommonActivity;

public class ChatHelper {

    private final String TAG = ChatHelper.class.getSimpleName();


    private Activity mContext;

    private OrderInfo mBOrderEntity;

    /**
     * True from sendLocation until the first callback consumes it; while it is false, onSuccess
     * only closes the progress.
     */
    boolean isSend = false;

    public ChatHelper(Activity context, OrderInfo orderEntity) {
        mContext = context;
        mBOrderEntity = orderEntity;
    }


    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }


    /**
     * Kept in a field so the same listener object goes to both addLocationListener and
     * removeLocationListener.
     */
    private YCLocationInterface.LocationPoiListener callback = new YCLocationInterface.LocationPoiListener() {

        @Override
        public String getObserverTag() {
            return ChatHelper.class.getSimpleName();
        }

        @Override
        public void onSuccess(YCLatLngPoi poi, String cacheKey) {
            YDProgress.closeProgress();
            // Updates with no pending send are dropped here, and in that case the listener stays
            // registered.
            if (!isSend) {
                return;
            }
            // Cleared before any further work, so a later success callback for the same request
            // returns at the check above.
            isSend = false;
            //赋值一个默认城市
            String cityShort = MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getPoi()
                    .getEnShort();

            CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityShort);
            // Without a city entry or its position there is no fallback coordinate, so the
            // listener is removed and no picker is opened.
            if (cityEntry == null || cityEntry.getPosition() == null) {
                cleanUpLocation();
                return;
            }

            final String cityEn = cityEntry.getEn();
            final String cityName = cityEntry.getName();

            final AddressFromWebEntity fromWebEntity = new AddressFromWebEntity();
            // A null poi falls back to the city centre's coordinates with no address text.
            // Otherwise the poi's coordinates and address are used, and the order's city field is
            // overwritten with the poi's city short code.
            if (poi == null) {
                fromWebEntity.lat = String.valueOf(cityEntry.getPosition().getLat());
                fromWebEntity.lng = String.valueOf(cityEntry.getPosition().getLng());
            } else {
                fromWebEntity.lat = poi.getLatlng().getLatitude() + "";
                fromWebEntity.lng = poi.getLatlng().getLongitude() + "";
                fromWebEntity.address = poi.address;
                fromWebEntity.address_desc = poi.address;
                mBOrderEntity.city = poi.getEnShort();
            }
            // The listener is detached before the picker opens, so further location updates no
            // longer reach this helper.
            cleanUpLocation();

            // The picker opens via MSG_ACTION_GO_ACTIVITY with the same arguments as the direct
            // intent in onFailed, plus the TravelActivity tag as the caller.
            LeMessage leMessage = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new SelectAddressCommonAConfig(mContext).create(true,
                    "位置", cityShort, cityEn, cityName, false, false, 2, fromWebEntity, TravelActivity.class.getSimpleName()));
            LeMessageManager.getInstance().dispatchMessage(mContext, leMessage);
        }

        @Override
        public void onFailed(int errorCode, String errorInfo) {
            YDProgress.closeProgress();
            isSend = false;
            cleanUpLocation();

            // This path reads initLastLocation rather than the initLastShow used on success, so
            // the fallback city can differ between the two paths.
            String cityShort = MapUtils.initLastLocation(YDSharePreference.getInstance().getSharedPreferences()).getPoi()
                    .getEnShort();
            CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityShort);
            // A missing city entry opens nothing; the progress and the listener were already
            // cleaned up above.
            if (cityEntry == null || cityEntry.getPosition() == null) {
                return;
            }

            final String cityEn = cityEntry.getEn();
            final String cityName = cityEntry.getName();

            Intent intent;
            final AddressFromWebEntity fromWebEntity = new AddressFromWebEntity();
            fromWebEntity.lat = String.valueOf(cityEntry.getPosition().getLat());
            fromWebEntity.lng = String.valueOf(cityEntry.getPosition().getLng());

            // Unlike onSuccess, the picker is started directly with a "from" extra and request
            // code 2, so its result returns to mContext's onActivityResult under that code.
            intent = SelectAddressCommonActivity.newIntent(mContext, true,
                    "位置", cityShort, cityEn, cityName, false, false, 2, fromWebEntity);

            intent.putExtra("from", TravelActivity.class.getSimpleName());
            mContext.startActivityForResult(intent, 2);
        }

    };


    /**
     * 发送位置
     */
    public void sendLocation() {

        // Registered before the request is made, so the listener is in place when
        // getLatestLocation reports.
        YCLocationManager.getInstance().addLocationListener(callback);

        isSend = true;
        YDProgress.showProgress(mContext, "");
        YCLocationManager.getInstance().getLatestLocation();
    }

    /**
     * Public so callers can detach the listener themselves; both callback paths also call it.
     */
    public void cleanUpLocation() {
        YCLocationManager.getInstance().removeLocationListener(callback);
    }
}
