/*
 * Serves as the search-address presenter for picking a trip's end point. Nearby lookups do nothing
 * here, no start address is reported, and city picking opens the end-address city screen. The
 * initial load resolves one coordinate pair and passes it to loadYCAddress along with the city
 * short name and the shown city's coordinate type. A non-empty reply rebuilds the three inherited
 * lists, lets handleCommonAddress process the common entries, shows the rest and refreshes the
 * adapter. Vague city searches get a fixed place type and coordinate system, plus fallback
 * coordinates when there is no address model.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.OSelectCityForEndAddressActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.View.OISelectAddressView;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SearchParams;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class OEndAddressPresenter extends OASearchAddressPresenter {

    public OEndAddressPresenter(Context context, OISelectAddressView mOISelectAddressView) {
        super(context, mOISelectAddressView);
    }

    /**
     * Left empty, so the end-point screen never runs a nearby-address lookup for a map position.
     */
    @Override
    public void loadNearAddress(LatLng latLng) {
        //ignore
    }

    @Override
    public void initloadYCAddress() {
        mOISelectAddressView.hideCommonAddressView();
        // Both stay empty strings when none of the three sources below yields a coordinate.
        String lat = "";
        String lng = "";
        // The address model's coordinates come first, then the current city's own LatLng, then the
        // city entry looked up by short name. For example, a city with no LatLng but a known entry
        // uses the entry's position.
        if (mAddressModle != null) {
            lat = mAddressModle.getLat();
            lng = mAddressModle.getLng();
        } else {
            if (mCurrentAddressCity != null && mCurrentAddressCity.getmYCLatLng() != null) {
                // Concatenating with "" turns each double into its decimal text form.
                lat = mCurrentAddressCity.getmYCLatLng().getLatitude() + "";
                lng = mCurrentAddressCity.getmYCLatLng().getLongitude() + "";
            } else if (mCurrentAddressCity != null) {
                CityEntry entry = AssetsDataManager.getInstance().queryCityEntryByCityShort(mCurrentAddressCity.getCityShort());
                if (entry != null) {
                    lat = String.valueOf(entry.getPosition().getLat());
                    lng = String.valueOf(entry.getPosition().getLng());
                }
            }
        }
        loadYCAddress(mCurrentAddressCity.getCityShort(), false,
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                lat, lng, new SearchYCAddressCallBack() {
                    @Override
                    public void onSucess(List<SearchAddressEntity> responseObj) {
                        // A null or empty reply only hides the result list, and the three lists
                        // keep their earlier content.
                        if (responseObj != null && responseObj.size() > 0) {
                            // All three lists are cleared before splitting, so entries from a
                            // previous load are not doubled.
                            commonAddressList.clear();
                            ycAddressList.clear();
                            resAddressList.clear();
                            split2List(responseObj);
                            handleCommonAddress(commonAddressList);
                            resAddressList.addAll(ycAddressList);
                            // The true variant is used only when there is at least one common
                            // address and the user is logged in.
                            if (commonAddressList.size() > 0 && UserCenter.getInstance().isLogin())
                                mOISelectAddressView.showSearchResultList(true);
                            else
                                mOISelectAddressView.showSearchResultList(false);
                            // Dropping the footer removes the extra trailing row from the
                            // adapter's item count before the refresh.
                            mOSelectAddressAdapter.hideFooterView();
                            notifyDataSetChanged();
                        } else {
                            mOISelectAddressView.hideSearchResultList();
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure only the displayed list is emptied. The common and yc lists
                        // are left as they were.
                        resAddressList.clear();
                        handleCommonOnFail();
                    }
                });
    }

    @Override
    public void jumpToCitySelect() {
        Intent intent = new Intent(mContext, OSelectCityForEndAddressActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void searchForServerByCityVague(SearchParams searchParams) {
        // These two values are set on every call, whether or not coordinates are filled in below.
        searchParams.setPlaceType(1);
        searchParams.setInCoordType("baidu");
        // Only without an address model are the coordinates taken from the current city, or from
        // its city entry when the city has none. Otherwise
        // the params keep whatever coordinates they already hold.
        if (mAddressModle == null) {
            if (mCurrentAddressCity.getmYCLatLng() != null) {
                searchParams.setLat(mCurrentAddressCity.getmYCLatLng().getLatitude());
                searchParams.setLng(mCurrentAddressCity.getmYCLatLng().getLongitude());
            } else {
                CityEntry entry = AssetsDataManager.getInstance().queryCityEntryByCityShort(mCurrentAddressCity.getCityShort());
                if (entry != null) {
                    searchParams.setLat(entry.getPosition().getLat());
                    searchParams.setLng(entry.getPosition().getLng());
                }
            }
        }
    }

    @Override
    protected boolean isNotForeignForSearch() {
        // Reports a search as domestic exactly when isInForeign is false.
        return !isInForeign();
    }

    @Override
    public boolean hasStartAddress() {
        // Always false, so no start address is reported from this presenter.
        return false;
    }
}
