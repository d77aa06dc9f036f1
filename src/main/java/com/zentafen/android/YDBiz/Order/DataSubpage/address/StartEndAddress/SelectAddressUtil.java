/*
 * Opens the pick-up or drop-off address search screen and reports the user's choice back through
 * an AddressCallBack. selectStartAddressUtil resolves a product, derives a seed address from the
 * product's existing address, station or airport, and wraps region, seed and product in a
 * SearchAddressTransmit. It subscribes to RxBus on the main thread before starting the screen, so
 * events posted while it is open reach the callback. The subscription ends itself after a finish
 * event or a bus error. The Context must be an Activity because of the transition override at the
 * end.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.AddressRxBusEvent;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.SearchAddressTransmit;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.my.utils.UserCenter;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectAddressUtil {
    public static final String TAG = SelectAddressUtil.class.getSimpleName();
    /**
     * Intent extra key under which the SearchAddressTransmit bundle is passed.
     */
    public static final String TO_SELECT_ADDRESS_TRANSMITKEY = "to_select_address_transmitkey";
    /**
     * Intent extra key for the hasJudgeOpenService flag, passed through unchanged.
     */
    public static final String HAS_JUDGE_OPEN_SERVICE = "has_judge_open_service";

    /**
     * Implemented by the caller; all three methods are invoked on the Android main thread because
     * the subscription observes there.
     */
    public static interface AddressCallBack {

        void startSelectAddressAnim();

        void selectAddressbackAnim();

        /**
         * isDepartureAddr receives the isStart value given to selectStartAddressUtil.
         */
        void onSelectAddressSucess(AddressModle address, boolean isDepartureAddr);
    }

    /**
     * Convenience overload that passes true for hasJudgeOpenService.
     */
    public static void selectStartAddressUtil(final Context mContext, final boolean isStart, final YCRegion orignalYCRegion,
                                              YCProduct mYCProduct,
                                              boolean allowSelectCityAnimation, AddressCallBack mAddressCallBack) {
        selectStartAddressUtil(mContext, isStart, orignalYCRegion, mYCProduct, allowSelectCityAnimation, true, mAddressCallBack);
    }

    /**
     * 打开上/下车地址搜索页，并通过RxBus接收选择结果
     */
    public static void selectStartAddressUtil(final Context mContext, final boolean isStart, final YCRegion orignalYCRegion,
                                              YCProduct mYCProduct,
                                              boolean allowSelectCityAnimation,boolean hasJudgeOpenService,
                                              AddressCallBack mAddressCallBack) {
        // Without a product, falls back to the first product of queryBookService("bj"); if none is
        // found the method returns without opening anything.
        YCProduct ycProductIn = mYCProduct;
        if (ycProductIn == null) {
            BookCarModle mBookCarModle = YCProductFactory.queryBookService("bj");
            if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
                   ycProductIn = mBookCarModle.getYcProductList().get(0);
            }
            if (ycProductIn == null) {
                return;
            }
        }
        // Gives up when the address on the side being edited exists but is not an AddressModle,
        // such as a station or airport start with isStart true.
        if (isStart){
            if (ycProductIn.getmStartAddress() != null && ! (ycProductIn.getmStartAddress() instanceof AddressModle)){
                return;
            }
        }else{
            if (ycProductIn.getmEndAddress() != null && ! (ycProductIn.getmEndAddress() instanceof AddressModle)){
                return;
            }
        }

        YCRegion searchRegion = orignalYCRegion;
        AddressModle mTempAddressModle = null;

        if(ycProductIn != null){
            // With a plain address start, the seed is the start or end address for the chosen side
            // and may be null.
            if(ycProductIn.getmStartAddress() instanceof AddressModle){
                if(isStart){
                    mTempAddressModle = (AddressModle) ycProductIn.getmStartAddress();
                }else{
                    mTempAddressModle = (AddressModle) ycProductIn.getmEndAddress();
                }
            }  else if( ycProductIn.getmStartAddress() instanceof StationModle){
                // Only the drop-off side reaches here, because a station start with isStart true
                // returned earlier; an existing end address is reused, otherwise the station
                // itself becomes the seed.
                if(ycProductIn.getmEndAddress() != null && !isStart){
                    mTempAddressModle = (AddressModle) ycProductIn.getmEndAddress();
                }else{
                    StationModle mStationModle = (StationModle) ycProductIn.getmStartAddress();
                    if(mStationModle != null){
                        // The display city name comes from the asset city table looked up by the
                        // station's short city code, falling back to the code itself when not
                        // found.
                        WholeCityEntity mWholeCityEntity = AssetsDataManager.getInstance().queryAllWholeCityEntityByShort(mStationModle.getCity());
                        mTempAddressModle = new AddressModle(mStationModle.getName(),mStationModle.getName(),mStationModle.getCity(),(mWholeCityEntity != null ? mWholeCityEntity.getCity_name() : mStationModle.getCity()),
                                mStationModle.getPosition().getLat()+"",mStationModle.getPosition().getLng() +"");
                    }
                }

            }  else if( ycProductIn.getmStartAddress() instanceof AirportModle){
                // As with stations, only the drop-off side reaches here; an existing end address
                // is reused as the seed.
                if(ycProductIn.getmEndAddress() != null && !isStart){
                    mTempAddressModle = (AddressModle) ycProductIn.getmEndAddress();
                }else{
                    // For an airport-pickup product with flight info no seed is built; the search
                    // region becomes the flight's arrival city, from its CityEntry when the short
                    // code is known, else from the code string alone.
                    if(ycProductIn instanceof MeetPlaneYCProduct && !isStart
                            && ((MeetPlaneYCProduct) ycProductIn).getmFlightInfoModle() != null){
                        MeetPlaneYCProduct mMeetPlaneYCProduct = (MeetPlaneYCProduct) ycProductIn;
                        FlightInfoModle mFlightInfoModle = mMeetPlaneYCProduct.getmFlightInfoModle();
                        CityEntry mCityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(mFlightInfoModle.getFlight_arr_city());
                        if (mCityEntry != null) {
                            searchRegion = new YCRegion(mCityEntry);
                        } else {
                            searchRegion = new YCRegion(mFlightInfoModle.getFlight_arr_city());
                        }
                    }else{
                        // Otherwise the airport becomes the seed, with the city name resolved the
                        // same way as for stations.
                        AirportModle mAirportModle = (AirportModle) ycProductIn.getmStartAddress();
                        if(mAirportModle != null){
                            WholeCityEntity mWholeCityEntity = AssetsDataManager.getInstance().queryAllWholeCityEntityByShort(mAirportModle.getCity());
                            mTempAddressModle = new AddressModle(mAirportModle.getName(),mAirportModle.getName(),mAirportModle.getCity(),(mWholeCityEntity != null ? mWholeCityEntity.getCity_name() : mAirportModle.getCity()),
                                    mAirportModle.getPosition().getLat()+"",mAirportModle.getPosition().getLng() +"");
                        }
                    }

                }
            }
        }
        //没有地址，或地址的城市名与searchRegion的cn不同但包含cn时，改用searchRegion中的城市位置作为地址
        if(searchRegion != null && searchRegion.getLatlng()!= null){
            // A null seed, or one whose city name differs from the region's cn but contains it, is
            // replaced by the region's centre; for example a seed city "Suzhou Industrial Park"
            // against region "Suzhou" is replaced, while "Suzhou" or an unrelated city keeps the
            // seed.
            if(mTempAddressModle ==  null || ( !mTempAddressModle.getCityName().equals(searchRegion.cn) && mTempAddressModle.getCityName().contains(searchRegion.cn))){
                // Uses the region's Chinese name as both name and address and enShort as city
                // code, with coordinates turned into strings.
                mTempAddressModle = new AddressModle(searchRegion.cn,searchRegion.cn,searchRegion.enShort,
                        searchRegion.cn,searchRegion.getLatlng().getLatitude()+"", searchRegion.getLatlng().getLongitude() +"");
            }
        }
        SearchAddressTransmit mSearchAddressTransmit = new SearchAddressTransmit(searchRegion,mTempAddressModle, ycProductIn);
        // Holds the single bus subscription so both actions can unsubscribe it; it is created
        // before sub so the anonymous actions can capture it.
        final CompositeSubscription mSubscription = new CompositeSubscription();
        // Subscribes before startActivity so events posted by the search screen are not missed;
        // every bus object arrives here and is filtered below.
        Subscription sub = RxBus.getInstance().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Null and any other event type are ignored, so unrelated bus traffic
                        // neither reaches the callback nor ends the subscription.
                        if (o == null || (o != null && o instanceof AddressRxBusEvent == false)) {
                            return;
                        }
                        final HashMap mMapList = new HashMap();
                        AddressRxBusEvent mAddressRxBusEvent = (AddressRxBusEvent) o;
                        // A start event only triggers the animation and keeps listening.
                        if (mAddressRxBusEvent.getTypeFrom() == AddressRxBusEvent.StartSearch) {//显示 选择城市动画
                            mAddressCallBack.startSelectAddressAnim();
                        } else if (mAddressRxBusEvent.getTypeFrom() == AddressRxBusEvent.finishSearchBack) {
                            // A finish without an address is treated as a cancel: only the back
                            // animation runs and nothing is logged.
                            if (mAddressRxBusEvent.getmSearchAddressEntity() == null) {
                                mAddressCallBack.selectAddressbackAnim();
                            } else {
                                mAddressCallBack.onSelectAddressSucess(mAddressRxBusEvent.getmSearchAddressEntity(), isStart);
                                // Records address, coordinates, the pick-up or drop-off label and,
                                // when a user id exists, that id, then sends them as the
                                // userlog_recommend_address event.
                                mMapList.put("address", mAddressRxBusEvent.getmSearchAddressEntity().getAddress());
                                mMapList.put("lat", mAddressRxBusEvent.getmSearchAddressEntity().getLat());
                                mMapList.put("lng", mAddressRxBusEvent.getmSearchAddressEntity().getLng());
                                if (isStart) {
                                    mMapList.put("address_type", "上车");
                                } else {
                                    mMapList.put("address_type", "下车");
                                }
                                String userId = UserCenter.getInstance().getUserId();
                                if (!TextUtils.isEmpty(userId)) {
                                    mMapList.put("user_userid", userId);
                                }
                                Eganalytics.getListStatisticalData(mContext, mMapList, "userlog_recommend_address");//选择地址的接口(上，下车地址直接点击城市下的推荐点)
                            }
                            // Any finish event, with or without an address, ends the subscription
                            // so events from later searches do not reach this callback.
                            if (mSubscription != null && mSubscription.hasSubscriptions()) {
                                mSubscription.unsubscribe();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A bus error also ends the subscription, and the callback receives
                        // nothing.
                        if (mSubscription != null && mSubscription.hasSubscriptions()) {
                            mSubscription.unsubscribe();
                        }
                    }
                });

        // Registers sub in the composite; until this runs hasSubscriptions is false, so the
        // unsubscribe calls in the actions cannot reach it.
        if(!mSubscription.hasSubscriptions()){
            mSubscription.add(sub);
        }
        // Picks the start or end search activity by isStart and passes the bundle and the flag as
        // extras.
        Intent intent = new Intent(mContext, (isStart ? OSearchAddressStartActivity.class : OSearchAddressEndActivity.class));
        intent.putExtra(SelectAddressUtil.TO_SELECT_ADDRESS_TRANSMITKEY, mSearchAddressTransmit);
        intent.putExtra(SelectAddressUtil.HAS_JUDGE_OPEN_SERVICE,hasJudgeOpenService);
        // The following line casts mContext to Activity to turn off the transition animation, so a
        // non-Activity context throws ClassCastException there after the screen has been started.
        mContext.startActivity(intent);
        ((Activity)mContext).overridePendingTransition(0,0);
    }
}
