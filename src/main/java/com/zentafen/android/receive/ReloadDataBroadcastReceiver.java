/*
 * Refreshes location-based data when a "com.zentafen.reload" broadcast arrives. It starts a price
 * download, which is cached on its own, and a location lookup. The first fix, or fixed fallback
 * coordinates on failure, triggers a request to the app endpoint. That reply's config_version
 * decides whether the full config is fetched and stored. Then lat/lng are reverse-geocoded into a
 * city that selects the car price list and the order's city. The receiver is the callback for
 * every request it starts, so callbackOrder tells which CommonService reply has arrived, and lat,
 * lng and configVersion carry data between the steps.
 */
package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.City;
import com.zentafen.android.model.CityInfoEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.Provice;
import com.zentafen.android.net.service.CityService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.PriceService;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.util.location.YcLocationListener;
import com.zentafen.util.location.ZentafenLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReloadDataBroadcastReceiver extends BroadcastReceiver implements CommonService
        .CommonCallback, PriceService.IPriceCallBack, CityService.IcityCallBack {

    private static final String TAG = ReloadDataBroadcastReceiver.class.getSimpleName();
    /**
     * This holds the version read from the app reply until the config body arrives and both are
     * saved together.
     */
    private int configVersion;
    /**
     * These are written by the location listener before getCity_version runs and are read each
     * time a reverse lookup is built.
     */
    private double lat, lng;
    private enum CallbackOrder { ONE, TWO };
    /**
     * ONE means the next CommonService reply comes from the app endpoint, and TWO means it comes
     * from the config endpoint. This relies on the two replies arriving one at a time in that
     * order.
     */
    private CallbackOrder callbackOrder = CallbackOrder.ONE;//为了能够正常处理获取config数据和数据存储之后的操作
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zentafen.reload")) {
            ZentafenApplication.getApplication().getLocationManager().getCurrentLocation(3,
                    new YcLocationListener() {
                        // The located flag makes sure getCity_version runs at most once per
                        // listener, whichever of the fail or change callbacks fires first.
                        private boolean located;

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {

                        }

                        @Override
                        public void onProviderEnabled(String provider) {

                        }

                        @Override
                        public void onProviderDisabled(String provider) {

                        }

                        @Override
                        public void onLocationFail(String reason) {
                            if (located) {
                                return;
                            }
                            located = true;
                            // These fixed coordinates stand in for a position so that the chain
                            // can continue without a fix.
                            lat = 39.92;
                            lng = 116.46;
                            getCity_version();
                        }

                        @Override
                        public void onLocationChanged(ZentafenLocation location) {

                            // The coordinates are updated on every change, even after the first,
                            // but only the first one starts the version request.
                            lat = location.getLatitude();
                            lng = location.getLongitude();
                            if (!located) {
                                located = true;
                                getCity_version();
                            }
                        }
                    });
            // The price request runs independently of the location chain, and its reply goes to
            // onPriceSuccess.
            PriceService pService = new PriceService(
                    ZentafenApplication.getApplication().getBaseContext(), this);

            pService.start();
        }
    }

    @Override
    public void onCommonSuccess(JSONObject obj) {
        if (obj != null) {
            Logger.d(TAG, "oncommonsuccess:" + obj);
            if (callbackOrder.equals(CallbackOrder.ONE)){
                try {
                    // A missing config_version counts as 0. For example, a stored 5 against a
                    // reply of 6 fetches the config. A stored 6 against 6 skips the fetch only if
                    // the "config" key is already in the city preferences.
                    configVersion = obj.isNull("config_version") ? 0 : obj.getInt
                            ("config_version");
                    int tVersion = ZentafenApplication.getApplication().getCityConfigVersion();
                    if (tVersion < configVersion || !ZentafenApplication.getApplication()
                            .getCityPreferces().contains("config")) {
                            // The order is switched before the request starts so that the config
                            // reply is routed to the TWO branch.
                            callbackOrder = CallbackOrder.TWO;
                            CommonService service = new CommonService(ZentafenApplication
                                    .getApplication().getBaseContext(), this);
                            service.setRequestParams("http://open.ride.example/config", null);
                            service.start();
                    }
                    // The reverse lookup runs only when readConfig("city") is non-empty. If the
                    // config fetch was also started, the TWO branch issues another lookup after
                    // saving.
                    if (!"".equals(CommonUtil.readConfig("city"))) {
                        CityService LatService = new CityService(ZentafenApplication
                                .getApplication().getBaseContext(), this);
                        Map<String, Object> paras = new HashMap<String, Object>();
                        paras.put("lat", lat);
                        paras.put("lng", lng);
                        LatService.setRequestParams("http://open.ride.example/map/reverse", paras);
                        LatService.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, e.getMessage());
                }

            }else if (callbackOrder.equals(CallbackOrder.TWO)){
                // The order is reset first so that the next reload's app reply is read as ONE
                // again.
                callbackOrder = CallbackOrder.ONE;
                // The new version is stored only together with the config body, so the version is
                // never raised without a saved config.
                ZentafenApplication.getApplication().setCityConfigVersion(configVersion);
                Logger.i(TAG, "===" + obj.toString());
                ZentafenApplication.getApplication().getCityPreferces().edit()
                        .putString("config", obj.toString())
                        .commit();
                CityService LatService = new CityService(ZentafenApplication
                        .getApplication().getBaseContext(), this);
                Map<String, Object> paras = new HashMap<String, Object>();
                paras.put("lat", lat);
                paras.put("lng", lng);
                LatService.setRequestParams("http://open.ride.example/map/reverse", paras);
                LatService.start();
            }
        }
    }

    @Override
    public void onCommonFail(String message) {
        Logger.e(TAG, message);
    }

    @Override
    public void onPriceSuccess(JSONObject obj) {
        if (obj != null) {
            Logger.d(TAG, obj);
            // The parsed list goes to the application, and the raw JSON is kept in city
            // preferences so that it can be parsed again later.
            ZentafenApplication.getApplication().setListPrice(PriceEntry.parserJSONObject(obj));
            ZentafenApplication application = ZentafenApplication.getApplication();
            //存储获取的便宜信息到cityPreferces中，key = PRICE_ENTRY_SAVE_PREFERCES
            application.getCityPreferces().edit().putString
                    ("PRICE_ENTRY_SAVE_PREFERCES", obj.toString()).commit();

        }

    }

    /**
     * This requests the app endpoint with no parameters. Its reply is handled by the ONE branch of
     * onCommonSuccess.
     */
    private void getCity_version() {
        CommonService service = new CommonService(ZentafenApplication.getApplication()
                .getBaseContext(),
                this);
        service.setRequestParams("http://open.ride.example/app", null);
        service.start();
    }

    @Override
    public void onPriceFail(String message) {
        Logger.e(TAG, message);
    }

    @Override
    public void onCitySuccess(JSONObject obj) {

        if (obj != null) {
            Logger.d(TAG, obj);
            CityInfoEntry cityInfo = CityInfoEntry.parserObjectJson(obj);
            String city_str;
            City city;
            Provice provice;
            String provice_str;
            city = cityInfo.getCity();
            provice = cityInfo.getProvice();
            provice_str = provice.getName();
            city_str = city.getName();
            // The city name is preferred, then the province name, and otherwise the code falls
            // back to "bj"/"北京". The last character of the name is dropped before it is converted
            // to a short pinyin key. For example, a three-character name keeps its first two
            // characters.
            if (!"".equals(city_str)){
                int len = city_str.length();
                String sh_city = city_str.substring(0, len-1);
                String city_short_name = CommonUtil.hanzi_convert_short_pinyin(sh_city);
                List<PriceEntry> carRankList = CommonUtil.getPriceListByCity(city_short_name);
                ZentafenApplication.getApplication().setCarRankList(carRankList);
                ZentafenApplication.getApplication().setLat_city(sh_city);
                OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
            }else if (!"".equals(provice_str)){
                    // The province name is used in the same way when the city name is empty.
                    city_str = provice.getName();
                    int len = city_str.length();
                    String sh_city = city_str.substring(0, len-1);
                    String city_short_name = CommonUtil.hanzi_convert_short_pinyin(sh_city);
                    List<PriceEntry> carRankList = CommonUtil.getPriceListByCity(city_short_name);
                    ZentafenApplication.getApplication().setCarRankList(carRankList);
                    ZentafenApplication.getApplication().setLat_city(sh_city);
                    OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
            }else {
                // This is the fixed default used when the lookup returned neither name.
                String city_short_name = "bj";
                List<PriceEntry> carRankList = CommonUtil.getPriceListByCity(city_short_name);
                ZentafenApplication.getApplication().setCarRankList(carRankList);
                ZentafenApplication.getApplication().setLat_city("北京");
                OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
            }
        }

    }

    @Override
    public void onCityFail(String message) {
        // The failure message from the city lookup is shown as a long toast.
        Toast.makeText(ZentafenApplication.getApplication()
                .getBaseContext(), message, Toast.LENGTH_LONG).show();
    }


}
