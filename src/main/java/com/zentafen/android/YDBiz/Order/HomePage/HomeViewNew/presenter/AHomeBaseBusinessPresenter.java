/*
 * Base presenter for the home-page booking tabs: it holds a BookCarModle whose product list backs
 * the tab row, tracks the selected product by index, and routes start and end addresses, airports,
 * stations, flight info and chosen times into that product. Changes go out to the page through
 * IHomeBasePageView, while map moves, city switching and opening the booking page go through the
 * Context cast to MainActivity. The expected call order is the constructor, setContext,
 * setmBookCarModle, optionally setMovetoYCProduct, then initData. Shared state is currindex with
 * mCurrYCProduct, the lazily filled globleYCRegion, bcDateTime, and the view's ShareAddressModle,
 * which records the last map-derived start address and its status.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.AppConstants;
import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.HotLineYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.TimeHireYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeBusinessTabItem;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeBasePageView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.utils.BookCarDateTime;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class AHomeBaseBusinessPresenter implements IHomeBusinessPresenter {


    /**
     * Page view that every UI update goes through; some methods check it for null and others call
     * it directly.
     */
    protected IHomeBasePageView mIHomeBasePageView;
    public String TAG = AHomeBaseBusinessPresenter.class.getSimpleName();

    public AHomeBaseBusinessPresenter(IHomeBasePageView mIHomeBasePageView) {
        this.mIHomeBasePageView = mIHomeBasePageView;
    }

    /**
     * Position of the selected tab in mBookCarModle's product list; refreshAddress, clearStartTime
     * and gotoBookPage read it, so it must stay in step with mCurrYCProduct.
     */
    protected volatile int currindex;
    /**
     * Selected product, normally the list element at currindex; initTitle, onClickTitle and
     * refreshCurrentProduct set both together.
     */
    protected volatile YCProduct mCurrYCProduct;
    protected BookCarModle mBookCarModle;
    /**
     * City currently shown, filled lazily by getCurrentYCRegion and replaced by
     * refreshCurrentYCRegion; its enShort is compared with address city codes throughout.
     */
    public YCRegion globleYCRegion;
    /**
     * Booking time holder, created only by loadBookCarDateTime; handleDateSelectedResult
     * dereferences it, so that load must run first.
     */
    protected BookCarDateTime bcDateTime;
    /**
     * Expected to be a MainActivity, because many methods cast it to one to move the map or open
     * the booking page.
     */
    protected Context context;
    /**
     * One-shot request for which product tab to select next; getMoveYCProductIndex reads it and
     * then always resets it to null.
     */
    protected YCProduct movetoYCProduct;

    public void setContext(Context context) {
        this.context = context;
    }

    public void initData(){

        // Live banner and tab row come first; initTitle picks mCurrYCProduct, which the time setup
        // below needs.
        initLiveView();

        initTitle(mBookCarModle);

        // getCurrentYCRegion also fills globleYCRegion as a side effect, so
        // globleYCRegion.timezone on the next lines is non-null whenever this test passes.
        if (getCurrentYCRegion() != null && mCurrYCProduct != null) {
            if (mIHomeBasePageView != null) {
                // The view's time picker is limited to the product's maximum booking days, and the
                // flag is true only when is_asap equals 1.
                mIHomeBasePageView.initTimeView(mCurrYCProduct.getOrder_max_days(),mCurrYCProduct.getIs_asap() ==1 );
            }
            loadBookCarDateTime(globleYCRegion.timezone, mCurrYCProduct.getmCarModle());
        }
    }

    public void initLiveView() {
        // An entry is shown only when it exists and is_show is 1; otherwise empty strings are
        // passed so the view gets an explicit empty state.
        LiveConfigEntity liveConfigEntity = AssetsDataManager.getInstance().getLiveConfigEntity();
        if (liveConfigEntity != null && liveConfigEntity.getIs_show() == 1) {
            mIHomeBasePageView.initLiveImage(liveConfigEntity.getIcon_image_url(), liveConfigEntity.getContent_url());
        } else {
            mIHomeBasePageView.initLiveImage("", "");
        }
    }

    public void initTitle(BookCarModle YCBookCarModle) {
        // The tab row is rebuilt only for a non-null model with at least one product; otherwise
        // nothing changes and an error is logged.
        if (YCBookCarModle != null && mIHomeBasePageView != null && YCBookCarModle.getYcProductList() != null && YCBookCarModle.getYcProductList().size() > 0) {

            mIHomeBasePageView.removeAllMenuView();
            // Computed before the loop because getMoveYCProductIndex consumes movetoYCProduct; see
            // that method for how the index is picked.
            int index = getMoveYCProductIndex(YCBookCarModle.getYcProductList(), movetoYCProduct);

            for (int i = 0; i < YCBookCarModle.getYcProductList().size(); i++) {
                YCProduct ycProduct = YCBookCarModle.getYcProductList().get(i);
                // Each rebuild of the tabs clears the end address of any product with ID 8, using
                // the unconditional setter.
                if (ycProduct!=null&&8==ycProduct.getmProductID()){
                    if (ycProduct.getmEndAddress()!=null){
                        ycProduct.setEndAddressWithoutCondition(null);
                    }
                }
                HomeBusinessTabItem menuItemCommonHomeBookCarMenu = mIHomeBasePageView.getNewTitleView();
                menuItemCommonHomeBookCarMenu.setTitle(ycProduct.getInModle().getName());
                // The tab carries its list position under this view id, so a click handler can map
                // the tab back to the list index.
                menuItemCommonHomeBookCarMenu.setTag(R.id.lay_home_business_switch_tab, i);
                mIHomeBasePageView.addTitleViewAddIndex(i, menuItemCommonHomeBookCarMenu);
                if (index == i) {
                    currindex = index;
                    mCurrYCProduct = ycProduct;
                    // The chosen tab's click is simulated after currindex and mCurrYCProduct are
                    // set, so its click handling runs just as it would for a user tap.
                    menuItemCommonHomeBookCarMenu.performClick();
                }
            }
        } else {
            Logger.e(TAG, "菜单数据异常");
        }
    }

    public boolean checkCurrShowCurrcityIsOpen() {
        // False when no region is known yet, as well as when the asset data does not list the
        // region's city short code as open.
        if (globleYCRegion != null && AssetsDataManager.getInstance().isOpenCityEntryByCityShort(globleYCRegion.enShort)) {
            return true;
        }
        return false;
    }

    public void setShareStartAddress(AddressModle address, AddressModle guesswhere) {
        if (mIHomeBasePageView != null && mIHomeBasePageView.getShareAddress() != null) {
            mIHomeBasePageView.getShareAddress().setAddress(address);
            mIHomeBasePageView.getShareAddress().setGuesswhere(guesswhere);
        }
    }

    public void setShareStartAddressMapStatus(int map_status) {
        if (mIHomeBasePageView != null && mIHomeBasePageView.getShareAddress() != null) {
            mIHomeBasePageView.getShareAddress().setMap_status(map_status);
        }
    }

    /**
     * Synchronized variant that writes the status, address and guess-where together, so a reader
     * holding the same lock never sees a status paired with a stale address.
     */
    public synchronized void setShareStartAddress(int map_status, AddressModle address, AddressModle guesswhere) {
        if (mIHomeBasePageView != null && mIHomeBasePageView.getShareAddress() != null) {
            mIHomeBasePageView.getShareAddress().setMap_status(map_status);
            mIHomeBasePageView.getShareAddress().setAddress(address);
            mIHomeBasePageView.getShareAddress().setGuesswhere(guesswhere);
        }
    }

    private void initStartAddressData(YCProduct ycProduct) {
        // Priority order: a locked start from the product, then a HotLine default start, then the
        // map-shared address judged by its status.
        if (ycProduct != null && ycProduct.is_lock_start == 1) {
            handleStartAddress((AddressModle) ycProduct.getmStartAddress(), true);
        } else if (ycProduct != null && ycProduct instanceof HotLineYCProduct && ycProduct.getDefaultStartAddress() != null) {
            handleStartAddress((AddressModle) ycProduct.getDefaultStartAddress(), true);

        } else {
            ShareAddressModle shareAddressModle = mIHomeBasePageView.getShareAddress();
            if (shareAddressModle != null) {
                if (shareAddressModle.getMap_status() == ShareAddressModle.MAP_STATUS_SUCCESS) {
                    if (shareAddressModle.getAddress() != null) {
                        // A successful map address from another city is dropped from the shared
                        // state rather than applied; for example, a shown city "A" and an address
                        // in "B" clears it.
                        if (!globleYCRegion.enShort.equals(shareAddressModle.getAddress().getCityShort())) {
                            setShareStartAddress(null, null);
                        } else {
                            handleStartAddress(shareAddressModle.getAddress(), true);
                        }
                    }
                } else if (shareAddressModle.getMap_status() == ShareAddressModle.MAP_STATUS_FAILE) {
                    // When the map lookup failed, MainActivity is asked to recompute the map
                    // centre, which should later feed this shared state again.
                    if (context != null) {
                        ((MainActivity) context).refreshCurrentCenter();
                    }
                } else if (shareAddressModle.getMap_status() == ShareAddressModle.MAP_STATUS_JZ_OR_JJ) {
                    // When the shown city is also the device's located city, the view relocates
                    // instead of reusing the saved address.
                    if (globleYCRegion.enShort.equals(MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort)) {
                        mIHomeBasePageView.reLocation();
                    } else {
                        // Otherwise the saved address is reused when it lies in the shown city or
                        // when the shown city is listed in SWITCH_CITY_FILTERS.
                        if ((shareAddressModle.getAddress() != null && globleYCRegion.enShort.equals(shareAddressModle.getAddress().getCityShort())) || AppConstants.SWITCH_CITY_FILTERS.contains(globleYCRegion.enShort)) {
                            handleStartAddress(shareAddressModle.getAddress(), true);
                        }
                    }
                }
            }
        }

    }

    /**
     * Applies the lock flags, then shows an error hint when the city is not open; otherwise it
     * fills the start point according to the product type.
     */
    @Override
    public void loadAddress(YCProduct ycProduct) {
        mIHomeBasePageView.setStartLocationLock(ycProduct.getIs_lock_start() == 1);
        mIHomeBasePageView.setEndLocationLock(ycProduct.getIs_lock_end() == 1);
        if (!checkCurrShowCurrcityIsOpen()) {
            mIHomeBasePageView.setStartAddress(context.getString(R.string.tips_error_input_start_address3));
        } else {
            // These four product types take their start from the user or the map, so the
            // shared-address rules in initStartAddressData apply.
            if (ycProduct instanceof TimeHireYCProduct || ycProduct instanceof HotLineYCProduct || ycProduct instanceof GiveStationYCProduct || ycProduct instanceof GivePlaneYCProduct) {
                initStartAddressData(ycProduct);
            }
            if (ycProduct instanceof MeetStationYCProduct) {
                // Meet-station and meet-plane take their start from a station or airport, so the
                // shared status is set to JZ_OR_JJ before that location is applied with
                // needGotoBook true.
                setShareStartAddressMapStatus(ShareAddressModle.MAP_STATUS_JZ_OR_JJ);
                StationModle stationModle = (StationModle) ycProduct.getmStartAddress();
                handleStation(stationModle, true);
            } else if (ycProduct instanceof MeetPlaneYCProduct) {
                setShareStartAddressMapStatus(ShareAddressModle.MAP_STATUS_JZ_OR_JJ);
                AirportModle airportModle = (AirportModle) ycProduct.getmStartAddress();
                handleAirPort(airportModle, true);
            }
        }
    }

    /*********************************************************处理产品切换************************************************************/

    /**
     * 获取默认碰面，还是即有
     */
    public int getMoveYCProductIndex(List<YCProduct> ycProductList, YCProduct ycProduct) {
        // Defaults to the first tab; for example, with products whose IDs are [1, 8, 7] and a
        // GivePlaneYCProduct request with ID 8, the loop returns 1.
        int index = 0;
        // Matching runs only for lists with two or more products and a non-null request; within a
        // match, ID 8 needs a Give type and ID 7 needs a Meet type, and the last matching position
        // wins.
        if (ycProductList != null && ycProductList.size() > 1 && ycProduct != null) {
            for (int i = 0; i < ycProductList.size(); i++) {
                YCProduct ycProduct1 = ycProductList.get(i);
                if (ycProduct1 != null && ycProduct1.getmProductID() == ycProduct.getmProductID()) {
                    // The switch tests the movetoYCProduct field rather than the parameter;
                    // initTitle passes that same field, so the two agree there.
                    switch (ycProduct1.getmProductID()) {
                        case 8:
                            if (movetoYCProduct instanceof GiveStationYCProduct || movetoYCProduct instanceof GivePlaneYCProduct) {
                                index = i;
                            }
                            break;
                        case 7:
                            if (movetoYCProduct instanceof MeetStationYCProduct || movetoYCProduct instanceof MeetPlaneYCProduct) {
                                index = i;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // With no request the current tab is kept if still in range; for example, currindex 2 in a
        // three-item list gives 2, while currindex 5 falls back to 0.
        if (ycProductList != null && ycProduct == null) {
            if (currindex < ycProductList.size()) {
                index = currindex;
            }
        }
        movetoYCProduct = null;
        return index;
    }

    /**
     * 顶部tab 切换
     */
    public void onClickTitle(int index) {
        if (mBookCarModle == null || mBookCarModle.getYcProductList() == null) {
            return;
        }
        // Out-of-range indexes are ignored, leaving the current selection untouched.
        if (index < mBookCarModle.getYcProductList().size()) {
            currindex = index;
            mCurrYCProduct = mBookCarModle.getYcProductList().get(currindex);
            // For airport products in a city listed in SWITCH_CITY_FILTERS, MainActivity is told
            // not to switch city.
            if (mCurrYCProduct instanceof MeetPlaneYCProduct || mCurrYCProduct instanceof GivePlaneYCProduct) {
                String shortEn = ((MainActivity) context).getCurrentShowCityEn();
                if (AppConstants.SWITCH_CITY_FILTERS.contains(shortEn)) {
                    ((MainActivity) context).setNeedSwitchCity(false);
                }
            }
            // Content layout is refreshed before the analytics calls, so the view changes even if
            // no tracking event matches.
            mIHomeBasePageView.refreshContentLayout(this.mBookCarModle.getmType(), mCurrYCProduct);
            MobclickAgent.onEvent(context, "hp_secondfirm_select", mCurrYCProduct.inModle.getName());
            if (context != null) {
                // The extra statistics event fires only for the tabs whose names are the literal
                // strings "现在" or "预约"; other names send only the umeng event.
                if (mCurrYCProduct.inModle.getName().equals("现在")) {
                    Eganalytics.getStatisticalData(
                            context
                            , "now"
                            , "HomeGeneralCarNow"
                            , "home_HomeGeneralCarNow_now_click"
                            , "home"
                            , "click");
                } else if (mCurrYCProduct.inModle.getName().equals("预约")) {
                    Eganalytics.getStatisticalData(
                            context
                            , "order"
                            , "HomeGeneralCarNow"
                            , "home_HomeGeneralCarNow_order_click"
                            , "home"
                            , "click");
                }
            }
        }
    }

    public void setMovetoYCProduct(YCProduct movetoYCProduct) {
        this.movetoYCProduct = movetoYCProduct;
    }

    public YCProduct getmCurrYCProduct() {
        return mCurrYCProduct;
    }

    public void setmBookCarModle(BookCarModle mBookCarModle) {
        this.mBookCarModle = mBookCarModle;
    }

    /**
     * 获取全局城市信息
     *
     * @return
     */
    @Override
    public YCRegion getCurrentYCRegion() {
        // Lazy: the map's shown-city region is read once, and MainActivity's shown city codes
        // replace its enShort and cn; later calls return the cached object until
        // refreshCurrentYCRegion runs.
        if (globleYCRegion == null) {
            globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
            if(context!=null&&globleYCRegion!=null){
                globleYCRegion.enShort = ((MainActivity)context).getCurrentShowCityEn();
                globleYCRegion.cn = ((MainActivity) context).getCurrentShowCityCn();
            }
        }
        return globleYCRegion;
    }

    public void refreshCurrentYCRegion() {
        // Always re-reads the region, unlike getCurrentYCRegion, and then re-syncs mCurrYCProduct
        // to the list element at currindex.
        globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        if(context!=null&&globleYCRegion!=null){
            globleYCRegion.enShort = ((MainActivity)context).getCurrentShowCityEn();
            globleYCRegion.cn = ((MainActivity) context).getCurrentShowCityCn();
        }
        refreshCurrentProduct();
    }

    private void refreshCurrentProduct() {
        // Same range guard as refreshAddress: an absent or empty list, or a stale currindex,
        // leaves mCurrYCProduct unchanged.
        if (mBookCarModle == null || mBookCarModle.getYcProductList() == null || mBookCarModle.getYcProductList().size() <= 0 || currindex >= mBookCarModle.getYcProductList().size()) {
            return;
        }
        YCProduct ycProduct = mBookCarModle.getYcProductList().get(currindex);
        if (ycProduct != null) {
            mCurrYCProduct = ycProduct;
        }
    }

    /**************************************** 处理poi地址点击 ********************************************/
    @Override
    public void handleStartAddressFromPoi(AddressModle addressModle, AddressModle recommendModle) {
        // For the four user-chosen-start types, the POI is always recorded as a successful shared
        // address, but it is applied to the product only when the start is unlocked.
        if (mCurrYCProduct instanceof TimeHireYCProduct || mCurrYCProduct instanceof HotLineYCProduct || mCurrYCProduct instanceof GiveStationYCProduct || mCurrYCProduct instanceof GivePlaneYCProduct) {
            setShareStartAddress(ShareAddressModle.MAP_STATUS_SUCCESS, addressModle, recommendModle);
            if (!(mCurrYCProduct.is_lock_start == 1)) {
                handleStartAddress(addressModle, false);
            }

        } else {
            // For other types the POI is recorded as JZ_OR_JJ only when the shown city differs
            // from the located city and the address lies in the shown city, or the shown city is
            // listed in SWITCH_CITY_FILTERS.
            if (!globleYCRegion.enShort.equals(MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort)
                    && ((addressModle != null && globleYCRegion.enShort.equals(addressModle.getCityShort())) || AppConstants.SWITCH_CITY_FILTERS.contains(globleYCRegion.enShort))) {
                setShareStartAddress(ShareAddressModle.MAP_STATUS_JZ_OR_JJ, addressModle, recommendModle);
            }
        }
        // The guess-where suggestion refreshes only for product ID 1 with is_asap 1 and an
        // unlocked end; mCurrYCProduct must be non-null by this point.
        if (mIHomeBasePageView != null && !(mCurrYCProduct.getIs_lock_end() == 1) && 1 == mCurrYCProduct.getmProductID() && 1 == mCurrYCProduct.getIs_asap()) {
            mIHomeBasePageView.refreshGuessWhereView(recommendModle);
        }
    }

    @Override
    public void handleStartAddressFromPoi(String address, boolean setStartAddressFail) {

        // Only the start text changes here; no address object is stored, and a failed lookup sets
        // the shared status to FAILE.
        if (mCurrYCProduct instanceof TimeHireYCProduct || mCurrYCProduct instanceof HotLineYCProduct || mCurrYCProduct instanceof GiveStationYCProduct || mCurrYCProduct instanceof GivePlaneYCProduct) {
            if (!(mCurrYCProduct.is_lock_start == 1)) {
                mIHomeBasePageView.setStartAddress(address);
            }

            if (setStartAddressFail)
                setShareStartAddressMapStatus(ShareAddressModle.MAP_STATUS_FAILE);

        }
    }

    /**
     * 刷新起终点地址
     *
     * @param object
     * @param isStartAddress
     */

    private void refreshAddress(Object object, boolean isStartAddress) {
        // Writes into the list element at currindex as well, so the model sent to the booking page
        // carries the address even when that element is not the same object as mCurrYCProduct.
        if (mBookCarModle == null || mBookCarModle.getYcProductList() == null || mBookCarModle.getYcProductList().size() <= 0 || currindex >= mBookCarModle.getYcProductList().size()) {
            return;
        }
        YCProduct ycProduct = mBookCarModle.getYcProductList().get(currindex);
        if (ycProduct != null) {
            if (isStartAddress) {
                ycProduct.setStartAddress(object);
            } else {
                ycProduct.setEndAddress(object);
            }
        }
    }

    @Override
    public void handleStartAddress(AddressModle addressModle, boolean needMove) {
        // A null address only blanks the start text and leaves the product's start address as it
        // was.
        if (addressModle == null) {
            mIHomeBasePageView.setStartAddress("");
        } else {
            mCurrYCProduct.setStartAddress(addressModle);
            refreshAddress(addressModle, true);
            mIHomeBasePageView.setStartAddress(addressModle.getHomeAddress());

            if (needMove) {
                // The map move uses BY_SEARCH_ADDRESS when the address has no name and
                // BY_SEARCH_ADDRESS_COMMONT when it has one.
                if (context != null) {
                    ((MainActivity) context).setAddressBySearchInMap(addressModle, TextUtils.isEmpty(addressModle.getName()) ? MovePoiFromTypes.BY_SEARCH_ADDRESS : MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT, MapContract.MAP_MODEL.NORMAL);
                }
            }
        }
    }

    @Override
    public void handleEndAddress(AddressModle addressModle, boolean needGotoBook) {
        if (addressModle == null) {
            mIHomeBasePageView.setEndAddress("");
        } else {
            mCurrYCProduct.setEndAddress(addressModle);
            refreshAddress(addressModle, false);
            mIHomeBasePageView.setEndAddress(addressModle.getHomeAddress());

            // For product ID 1 the model type follows is_asap: 1 gives ASAP and any other value
            // gives YYYC.
            if (mCurrYCProduct.getmProductID() == 1) {
                mBookCarModle.setmType(mCurrYCProduct.is_asap == 1 ? BookCarModle.ProductType.ASAP : BookCarModle.ProductType.YYYC);
            }
            if (needGotoBook) {
                gotoBookPage();
            }
        }
    }

    @Override
    public void handleRecomendEndLocationClick() {
        if (mCurrYCProduct != null && mCurrYCProduct.getDefaultEndAddress() != null) {
            // Dispatches on the runtime type of the default end; any other type is ignored, and
            // each handler is asked to continue to booking.
            Object object = mCurrYCProduct.getDefaultEndAddress();
            if (object instanceof AddressModle) {
                handleEndAddress((AddressModle) object, true);
            } else if (object instanceof AirportModle) {
                handleAirPort((AirportModle) object, true);
            } else if (object instanceof StationModle) {
                handleStation((StationModle) object, true);
            }
        }
    }

    @Override
    public void handleAirPort(AirportModle airportModle, boolean needGotoBook) {
        // Give-plane stores the airport as the end point and meet-plane stores it as the start
        // point, which also sets the model type to JSJ.
        if (mCurrYCProduct instanceof GivePlaneYCProduct) {
            if (airportModle == null) {
                mIHomeBasePageView.setEndAddress("");
                // A null airport blanks the text and returns early, skipping handleAddress and the
                // booking step below.
                return;
            } else {
                mCurrYCProduct.setEndAddress(airportModle);
                refreshAddress(airportModle, false);
                mIHomeBasePageView.setEndAddress(airportModle.getName());
            }
        } else if (mCurrYCProduct instanceof MeetPlaneYCProduct) {
            if (airportModle == null) {
                mIHomeBasePageView.setStartAddress("");
                return;
            } else {
                mCurrYCProduct.setStartAddress(airportModle);
                refreshAddress(airportModle, true);
                mBookCarModle.setmType(BookCarModle.ProductType.JSJ);
                mIHomeBasePageView.setStartAddress(airportModle.getName());
                if (needGotoBook && context != null) {
                    // The airport position is passed to the map as BAIDU coordinates.
                    YCLatLng latLng = new YCLatLng(airportModle.getPosition().getLat(), airportModle.getPosition().getLng(), YCCoordType.BAIDU);
                    ((MainActivity) context).setLatLngInMap(latLng, MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL);
                }
            }
        }
        if (needGotoBook) {
            handleAddress(mCurrYCProduct.getmStartAddress(), mCurrYCProduct.getmEndAddress(), MovePoiFromTypes.BY_SEARCH_ADDRESS);
        }
        // Only product ID 8 opens the booking page from here; other products stop after
        // handleAddress.
        if (8 == mCurrYCProduct.getmProductID() && needGotoBook)
            gotoBookPage();
    }

    public void gotoBookPage() {
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            // The selected index is written into the model before navigating, so the booking page
            // knows which product to use; with a null context nothing happens.
            mBookCarModle.setCurrIndex(currindex);
            mainActivity.gotoBookPage(mBookCarModle);
        }
    }

    @Override
    public void handleStation(StationModle stationModle, boolean needGotoBook) {
        // Mirrors handleAirPort: give-station stores the station as the end point, meet-station
        // stores it as the start point, and a null station blanks the matching text and returns
        // early.
        if (mCurrYCProduct instanceof GiveStationYCProduct) {
            if (stationModle == null) {
                mIHomeBasePageView.setEndAddress("");
                return;
            } else {
                mCurrYCProduct.setEndAddress(stationModle);
                refreshAddress(stationModle, false);
                mIHomeBasePageView.setEndAddress(stationModle.getName());
            }
        } else if (mCurrYCProduct instanceof MeetStationYCProduct) {
            if (stationModle == null) {
                mIHomeBasePageView.setStartAddress("");
                return;
            } else {
                refreshAddress(stationModle, true);
                mCurrYCProduct.setStartAddress(stationModle);
                mIHomeBasePageView.setStartAddress(stationModle.getName());
                if (needGotoBook && context != null) {
                    YCLatLng latLng = new YCLatLng(stationModle.getPosition().getLat(), stationModle.getPosition().getLng(), YCCoordType.BAIDU);
                    ((MainActivity) context).setLatLngInMap(latLng, MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL);
                }
            }
        }
        if (needGotoBook) {
            handleAddress(mCurrYCProduct.getmStartAddress(), mCurrYCProduct.getmEndAddress(), MovePoiFromTypes.BY_SEARCH_ADDRESS);
        }
        if (8 == mCurrYCProduct.getmProductID() && needGotoBook)
            gotoBookPage();
    }

    /**
     * Empty in this class, so the calls from handleAirPort and handleStation have an effect only
     * when a subclass overrides it.
     */
    @Override
    public void handleAddress(Object startAddress, Object endAddress, MovePoiFromTypes movePoiFromTypes) {

    }

    @Override
    public void handleDateSelectedResult(Date date) {
        handleDateSelectedResult(date, false);
    }

    @Override
    public void handleDateSelectedResult(Date date, boolean needChageTab) {
        // Non-positive times are ignored; otherwise the product leaves ASAP mode and stores
        // seconds, so 90000 ms becomes 90.
        if ((date.getTime()) > 0) {
            mCurrYCProduct.is_asap = 0;
            mCurrYCProduct.start_time = date.getTime() / 1000;
            if(mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size()>0){
                // The list element is indexed by currindex without a range check, so a stale index
                // throws and the exception is caught and printed instead of propagating.
                try {
                    YCProduct ycProduct = mBookCarModle.getYcProductList().get(currindex);
                    if(ycProduct != null){
                        ycProduct.setStart_time(date.getTime() / 1000);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // bcDateTime must already exist from loadBookCarDateTime; the hour and minute are set
            // from the Date's own fields in the device's default time zone.
            bcDateTime.parseDate(date);
            bcDateTime.setHour(date.getHours() + "");
            bcDateTime.setMinute(date.getMinutes() + "");
            StringBuilder dataTime = new StringBuilder();
            String textDay = bcDateTime.getDayText();
            dataTime.append(bcDateTime.getMonth() + "月" + bcDateTime.getDay() + "日")
                    .append(bcDateTime.getHour() + ":")
                    .append(bcDateTime.getMinute());
            // The day label is passed only when getDayText returns "今天" or "明天"; any other day
            // sends an empty label with the full month, day and time text.
            if ("今天".equals(textDay) || "明天".equals(textDay)) {
                mIHomeBasePageView.setDataTime(textDay, dataTime.toString(), needChageTab);
            } else {
                mIHomeBasePageView.setDataTime("", dataTime.toString(), needChageTab);
            }
        }
    }

    @Override
    public void handleFlightNumber(FlightInfoModle flightInfoModle) {
        // A null flight is ignored rather than clearing it, and only meet-plane products hold
        // flight info.
        if (flightInfoModle == null)
            return;
        if (getmCurrYCProduct() instanceof MeetPlaneYCProduct)
            ((MeetPlaneYCProduct) getmCurrYCProduct()).setmFlightInfoModle(flightInfoModle);
    }

    @Override
    public void clearFlightNumber() {
        if (getmCurrYCProduct() instanceof MeetPlaneYCProduct)
            ((MeetPlaneYCProduct) getmCurrYCProduct()).setmFlightInfoModle(null);
    }

    @Override
    public void clearStartAddress() {
        // While a meet product is selected, this clears the start of the list element at index 1,
        // not the current product, unless that start is locked; lists of fewer than two products
        // are left alone.
        if (getmCurrYCProduct() instanceof MeetPlaneYCProduct || getmCurrYCProduct() instanceof MeetStationYCProduct) {
            if (mBookCarModle == null || mBookCarModle.getYcProductList() == null || mBookCarModle.getYcProductList().size() <= 1) {
                return;
            }
            YCProduct ycProduct = mBookCarModle.getYcProductList().get(1);
            if (ycProduct != null && !(ycProduct.getIs_lock_start() == 1)) {
                ycProduct.setStartAddress(null);
            }
        }
    }

    /**
     * 清空终点地址
     */

    @Override
    public void clearEndAddress() {
        // A locked end leaves everything untouched, including the view text.
        if (getmCurrYCProduct() != null && getmCurrYCProduct().getIs_lock_end() == 1) {
            return;
        }
        if (mIHomeBasePageView != null) {
            mIHomeBasePageView.setEndAddress(null);
        }
        if (mBookCarModle == null || mBookCarModle.getYcProductList() == null) {
            return;
        }
        // Every product in the list is reset, not only the current one: end address, taximeter
        // flag, the only-select-car map and the bargain amount of 0.
        for (YCProduct ycProduct : mBookCarModle.getYcProductList()) {
            if (ycProduct != null) {
                ycProduct.setEndAddressWithoutCondition(null);
                ycProduct.setIs_taximeter(false);
                ycProduct.clearIs_only_select_carMap();
                ycProduct.setPa_bargain_amount(0);
            }
        }
    }

    @Override
    public void resetAsapStatus() {
        // Only product ID 1 has its is_asap restored to its default.
        if (getmCurrYCProduct() != null && 1 == getmCurrYCProduct().getmProductID()) {
            getmCurrYCProduct().setIs_asap(getmCurrYCProduct().getDefaultIsAsap());
        }
    }

    @Override
    public void loadBookCarDateTime(String TZ, CarModle carModle){
        // A new holder replaces the old one on each call; the time zone is set only for a
        // non-empty TZ, then the time is now plus the minimum response time, normalised by
        // analyzeMinute.
        bcDateTime = new BookCarDateTime();
        if (!TextUtils.isEmpty(TZ)){
            bcDateTime.setTimeZone(TimeZone.getTimeZone(TZ));
        }   // 设置时区

        int service_waittime = getMinResponseTime();

        bcDateTime.initNow().addMinute(service_waittime);
        bcDateTime.parseDate(BookCarDateTime.analyzeMinute(bcDateTime.toDate()));
    }

    @Override
    public Date getBcDateTime() {
        // Null until loadBookCarDateTime has run.
        if (bcDateTime != null) {
            return bcDateTime.toDate();
        }
        return null;
    }

    @Override
    public Date getLowerLimitDate() {
        // Built fresh on each call, without the region time zone or the analyzeMinute step used in
        // loadBookCarDateTime.
        return new BookCarDateTime().initNow().addMinute(getMinResponseTime()).toDate();
    }

    public int getMinResponseTime() {
        // 10 minutes by default and 60 for product IDs 11 and 12; mCurrYCProduct must be non-null.
        int miniute = 10;
        if (12 == (mCurrYCProduct.getmProductID()) || 11 == (mCurrYCProduct.getmProductID())) {
            miniute = 60;
        }
        return miniute;
    }

    @Override
    public void clearStartTime() {
        // Only the list element at currindex is reset, and only when the index is in range;
        // mCurrYCProduct is not touched directly.
        if (mBookCarModle == null || mBookCarModle.getYcProductList() == null || mBookCarModle.getYcProductList().size() <= 0 || mBookCarModle.getYcProductList().size() <= currindex) {
            return;
        }
        YCProduct ycProduct = mBookCarModle.getYcProductList().get(currindex);
        if (ycProduct != null) {
            ycProduct.setStart_time(0);
        }
    }

    @Override
    public AirportModle getYCAirport() {
        // Give-plane keeps the airport as its end and meet-plane keeps it as its start; any other
        // product returns null.
        if (mCurrYCProduct != null && mCurrYCProduct instanceof GivePlaneYCProduct) {
            return (AirportModle) mCurrYCProduct.getmEndAddress();
        } else if (mCurrYCProduct != null && mCurrYCProduct instanceof MeetPlaneYCProduct) {
            return (AirportModle) mCurrYCProduct.getmStartAddress();
        } else {
            return null;
        }
    }

    @Override
    public StationModle getYCStation() {
        // Same split for stations: give-station reads its end, meet-station reads its start, and
        // any other product returns null.
        if (mCurrYCProduct != null && mCurrYCProduct instanceof GiveStationYCProduct) {
            return (StationModle) mCurrYCProduct.getmEndAddress();
        } else if (mCurrYCProduct != null && mCurrYCProduct instanceof MeetStationYCProduct) {
            return (StationModle) mCurrYCProduct.getmStartAddress();
        } else {
            return null;
        }
    }

}
