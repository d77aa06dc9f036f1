/*
 * Fills the start-address picker's shared result list from two sources and then refreshes the list
 * view: addresses returned by loadYCAddress, and places near a chosen point. initloadYCAddress
 * runs first. For a logged-in user it requests addresses and, once they arrive, may call
 * loadNearAddress; a signed-out user goes straight to loadNearAddress when the chosen address lies
 * in the current city. loadNearAddress chooses between a server search and a Baidu reverse geocode
 * according to the city's region. Each successful path merges into the inherited resAddressList,
 * removes duplicates and redraws only while the view reports input.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.OSearchAddressStartActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.View.OISelectAddressView;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.AccurateResponse;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SearchParams;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class OStartAddressPresenter extends OASearchAddressPresenter {

    /**
     * Holds the entries found near the point most recently passed to loadNearAddress; they reach
     * the view only after being copied into resAddressList.
     */
    public List<SearchAddressEntity> nearAddressList = new ArrayList<>();

    public OStartAddressPresenter(Context mContext, OISelectAddressView searchIView) {
        super(mContext, searchIView);
    }

    @Override
    protected void initloadYCAddress() {
        if (UserCenter.getInstance().isLogin()) {
            String targetLat = "";
            String targetLng = "";
            // The search point comes from mAddressModle when one is set; otherwise it is the
            // current city's stored point, turned into strings by concatenation, e.g. 31.23
            // becomes "31.23".
            if (mAddressModle != null) {
                targetLat = mAddressModle.getLat();
                targetLng = mAddressModle.getLng();
            } else {
                targetLat = "" + mCurrentAddressCity.getmYCLatLng().getLatitude();
                targetLng = "" + mCurrentAddressCity.getmYCLatLng().getLongitude();
            }
            loadYCAddress(mCurrentAddressCity.getCityShort(), true, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), targetLat, targetLng, new SearchYCAddressCallBack() {
                @Override
                public void onSucess(List<SearchAddressEntity> resultList) {
                    // A null or empty result leaves every list and the view untouched; only a
                    // non-empty result clears the four lists, splits the entries again and makes
                    // ycAddressList the new base of resAddressList.
                    if (resultList != null && resultList.size() > 0) {
                        commonAddressList.clear();
                        ycAddressList.clear();
                        resAddressList.clear();
                        nearAddressList.clear();
                        split2List(resultList);
                        handleCommonAddress(commonAddressList);
                        resAddressList.addAll(ycAddressList);
                        // The common-address section is shown only when at least one such entry
                        // exists and the user is still logged in when the callback runs.
                        if (commonAddressList.size() > 0 && UserCenter.getInstance().isLogin()) {
                            mOISelectAddressView.showSearchResultList(true);
                        } else {
                            mOISelectAddressView.showSearchResultList(false);
                        }
                        mOSelectAddressAdapter.hideFooterView();
                        notifyDataSetChanged();
                    }

                    // The near lookup runs whether or not results came back, but only when the
                    // chosen address belongs to the current city; Double.parseDouble throws
                    // NumberFormatException on a non-numeric lat or lng string.
                    if(mAddressModle != null && mCurrentAddressCity.getCityShort().equals(mAddressModle.cityShort)){
                        loadNearAddress(new LatLng(Double.parseDouble(mAddressModle.lat), Double.parseDouble(mAddressModle.lng)));
                    }
                }

                @Override
                public void onFail() {
                    // A failed request starts no near lookup.
                    resAddressList.clear();
                    handleCommonOnFail();
                }
            });

        } else {
            // Signed-out users get no address request: the lists are emptied, and only the near
            // lookup can refill them.
            commonAddressList.clear();
            resAddressList.clear();

            if(mAddressModle != null && mCurrentAddressCity.getCityShort().equals(mAddressModle.cityShort)) {
                loadNearAddress(new LatLng(Double.parseDouble(mAddressModle.lat), Double.parseDouble(mAddressModle.lng)));
            }else{
                resAddressList.clear();
                commonAddressList.clear();
                if (commonAddressList.size() > 0 && UserCenter.getInstance().isLogin()) {
                    mOISelectAddressView.showSearchResultList(true);
                } else {
                    mOISelectAddressView.showSearchResultList(false);
                }
                mOSelectAddressAdapter.hideFooterView();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void jumpToCitySelect() {
        // mContext must be an OSearchAddressStartActivity or this cast throws ClassCastException;
        // the origin value 2 and the open-service flag go to the city picker as extras.
        final Intent mIntent = SelectCityZCActivity.newIntent((OSearchAddressStartActivity) mContext, mYCProduct);
        mIntent.putExtra("City_from", 2);
        mIntent.putExtra("has_judge_open_service", hasJudgeOpenService);
        mContext.startActivity(mIntent);
    }

    /**
     * Returning true makes buildParams mark every near search from this presenter as a
     * start-address search.
     */
    @Override
    public boolean hasStartAddress() {
        return true;
    }

    @Override
    protected void searchForServerByCityVague(SearchParams params){

    }

    @Override
    public void loadNearAddress(final LatLng currentlatlng){
        // resAddressList is not cleared here, so new near entries are merged into whatever it
        // already holds.
        nearAddressList.clear();

        YCRegion mYCRegion = YCRegion.findServiceRegionByEnShort(mCurrentAddressCity.getCityShort());

        // Domestic path: it needs a known region with a non-null country that isForeignForSearch
        // rejects; every other case, including a city with no region, takes the else branch with
        // is_inland false.
        if(mYCRegion != null && mYCRegion.country != null && !YCRegion.isForeignForSearch(mYCRegion.country)){
            if(isSearchForServer) {
                SearchParams params = buildParams(true, currentlatlng);
                // Pending requests tagged TAG are cancelled before sending, and this callback uses
                // the same tag.
                YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
                AddressServiceImp.getInstance().getAccurateSearchAddress(params, new RequestCallBack<List<AccurateResponse>>(TAG) {
                    @Override
                    public void onNext(BaseResult<List<AccurateResponse>> result) {
                        super.onNext(result);
                        if (result != null) {
                            if (result.getRetCode() == 200) {
                                List<AccurateResponse> accurateResponseList = result.getResult();
                                if (accurateResponseList != null && accurateResponseList.size() > 0) {
                                    List<SearchAddressEntity> nearList = accurateSearch2SearchAddressEntity(accurateResponseList);
                                    // nearAddressList is cleared when the lookup starts, so it
                                    // holds only this point's entries. removeRepeatObj then drops
                                    // the repeats.
                                    nearAddressList.addAll(nearList);
                                    // On this path the near entries go after the existing ones and
                                    // the list is not sorted, whereas the overseas and
                                    // reverse-geocode paths insert at the front and sort.
                                    resAddressList.addAll(nearAddressList);
                                    removeRepeatObj(resAddressList);
                                    if (mOISelectAddressView.hasInput()) {
                                        if (commonAddressList.size() > 0 && UserCenter.getInstance().isLogin()) {
                                            mOISelectAddressView.showSearchResultList(true);
                                        } else {
                                            mOISelectAddressView.showSearchResultList(false);
                                        }
                                        mOSelectAddressAdapter.hideFooterView();
                                        notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A non-200 code, a null result or an error falls back to reverse
                                // geocoding the same point; a 200 with an empty list triggers no
                                // fallback.
                                reverseGeoCode(currentlatlng);
                            }
                        } else {
                            reverseGeoCode(currentlatlng);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reverseGeoCode(currentlatlng);
                    }
                });
            }else{
                reverseGeoCode(currentlatlng);
            }

        }else{
            SearchParams params = buildParams(false, currentlatlng);
            YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
            AddressServiceImp.getInstance().getAccurateSearchAddress(params,new RequestCallBack<List<AccurateResponse>>(TAG){
                @Override
                public void onNext(BaseResult<List<AccurateResponse>> result) {
                    super.onNext(result);
                    if (result != null && result.getRetCode() == 200) {
                        List<AccurateResponse> accurateResponseList = result.getResult();

                        if (accurateResponseList != null && accurateResponseList.size() > 0) {
                            List<SearchAddressEntity> nearList = accurateSearch2SearchAddressEntity(accurateResponseList);

                            nearAddressList.addAll(nearList);
                            // Because near entries are put first and removeRepeatObj keeps first
                            // occurrences, the near copy wins when an entry repeats;
                            // Collections.sort is stable, so that order holds among entries that
                            // compare equal.
                            resAddressList.addAll(0, nearAddressList);

                            removeRepeatObj(resAddressList);
                            Collections.sort(resAddressList);
                            if (mOISelectAddressView.hasInput()) {
                                mOSelectAddressAdapter.hideFooterView();
                                notifyDataSetChanged();
                            }
                        }
                    }
                }

                // This path has no fallback: a failed overseas search leaves the lists as they
                // are.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }

    }

    /**
     * Returns true only for a city with a known service region whose country isForeignForSearch
     * rejects; unlike loadNearAddress, it does not check country for null first.
     */
    @Override
    protected boolean isNotForeignForSearch(){
        YCRegion mYCRegion = YCRegion.findServiceRegionByEnShort(mCurrentAddressCity.getCityShort());
        if(mYCRegion != null && !YCRegion.isForeignForSearch(mYCRegion.country)){
            return true;
        }

        return false;
    }

    /**
     * Deduplicates in place using the entities' equals and hashCode, keeping the first occurrence
     * and the original order, e.g. [A, B, A] becomes [A, B]; it returns the same list object.
     */
    private List<SearchAddressEntity> removeRepeatObj(List<SearchAddressEntity> list){
        LinkedHashSet set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * isInLand becomes is_inland. The centre city is the current address city's Chinese name, or
     * else the shown map region's name, or null if neither exists. The device's own position and
     * city are sent separately as the local fields.
     */
    private SearchParams buildParams(Boolean isInLand, LatLng currentLatlng){
        SearchParams params = new SearchParams();

        params.setRadius(2000l);
        params.setPlaceType(2);

        params.setLat(currentLatlng.latitude);
        params.setLng(currentLatlng.longitude);
        //搜索目标地点坐标类型
        params.setInCoordType("baidu");
        //输出地图坐标类型
        params.setOutCoordType("baidu");
        String centerCity = null;
        if(mCurrentAddressCity != null){
            centerCity = mCurrentAddressCity.getCityCn();
        }else{
            if(MapCurrentInfo.getInstance().getCurrentShowCityRegion() != null){
                centerCity = MapCurrentInfo.getInstance().getCurrentShowCityRegion().cn;
            }
        }
        params.setCity(centerCity);
        params.setIs_inland(isInLand);
        params.setLocalCity(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn);
        params.setLocalLng(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
        params.setLocalLat(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
        params.setSessionId(sessionId);
        params.setIsStartAddress(hasStartAddress());
        // Mobile stays unset when the user has no phone number.
        if (!StringUtils.isEmpty(UserCenter.getInstance().getUserPhone())) {
            params.setMobile(UserCenter.getInstance().getUserPhone());
        }
        return params;
    }

    /**
     * Created on the first reverseGeoCode call and reused afterwards; its listener is registered
     * once, so every later reverse-geocode result goes through the same merge.
     */
    private GeoCoder mGeoCoder;
    /**
     * @param currentLatlng
     * 逆地址解析
     */
    private void reverseGeoCode(LatLng currentLatlng){
        if(mGeoCoder == null){
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // Only a successful result with at least one POI changes the lists; any other
                    // result is dropped with no further fallback.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        List<PoiInfo> poiList = result.getPoiList();
                        if (poiList != null && poiList.size() > 0) {
                            List<SearchAddressEntity> searchAddressEntityList = null;
                            searchAddressEntityList = nearPoi2YCSearchAddress(poiList);
                            nearAddressList.addAll(searchAddressEntityList);
                            resAddressList.addAll(0, nearAddressList);
                            removeRepeatObj(resAddressList);
                            Collections.sort(resAddressList);
                            if(mOISelectAddressView.hasInput()){
                                mOSelectAddressAdapter.hideFooterView();
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }

        // The request is sent only while the context is an Activity that is not finishing;
        // mContext must be an Activity or the cast throws, and the geocoder is still created when
        // no request goes out.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatlng));
        }
    }
}
