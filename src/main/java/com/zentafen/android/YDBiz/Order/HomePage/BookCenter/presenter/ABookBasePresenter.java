/*
 * Drives a car-booking page: it picks the product, corporate account, car type, pickup time,
 * addresses and passenger, stores them in the shared mYCProduct, mirrors them to mIBookPageView
 * and requests fare estimates. initAllViewsData and refreshAllViewsData run a fixed sequence where
 * the account comes before the car type, and the car model comes before time and estimate, since
 * each step reads what the one before stored. hasEstimate stays false during that sequence so
 * address handlers skip their own requests. The cached estimate in mCarfareResult serves car
 * switches and goCreateOrder, which validates, may confirm through dialogs, then calls
 * CreateOrderUtil.createOrder.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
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
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.EstimateModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.Util.BaseDataUtil;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.Utils.AppCommonUtils;
import com.zentafen.android.YDBiz.BaseModles.Utils.YCProductUtils;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.AnimationBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.IBaseBookPageView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.NormalBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.SwitchBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtil;
import com.zentafen.android.YDBiz.Order.utils.BookCarDateTime;
import com.zentafen.android.YDBiz.Order.utils.TypeConversionUtils;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResultEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.PhoneUtils;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Abstract base for the booking pages; the concrete subclass supplies initYCProduct,
 * isLeftSelected and getSelectProductPosition, which this class calls but does not define. Many
 * methods dereference mYCProduct and globleYCRegion directly, so initAllViewsData must run before
 * them.
 */
public abstract class ABookBasePresenter implements IBookPagePresenter {
    /**
     * Receives every display update; the presenter reads nothing back from it except
     * isShowFareEstimateLoading in goCreateOrder.
     */
    protected IBaseBookPageView mIBookPageView;
    /**
     * Pickup clock shown on the page; replaced by each loadBookCarDateTime call and then changed
     * in place by handleDate, which expects it to be non-null.
     */
    protected BookCarDateTime bcDateTime;
    /**
     * Travel reason set from outside and passed unchanged to CreateOrderUtil.createOrder in
     * doRealCreateOrder.
     */
    private String useCarReasonStr;
    /**
     * Set by handleAsapVisiable only for product ID 1 in asap mode, and null for every other
     * product.
     */
    public BookCarModle cacheAsap;
    /**
     * Current selection that every load and handler writes into; refreshSelectYCProduct and
     * changeCitybySearchAddress replace the whole object rather than editing it.
     */
    public YCProduct mYCProduct;
    /**
     * City the page works in; its enShort is the city argument of every catalogue query and
     * estimate request, and its timezone feeds loadBookCarDateTime.
     */
    public YCRegion globleYCRegion;
    /**
     * Gate for the address, airport and station handlers: while false they only store and display,
     * so the load sequence sends one estimate request instead of one per address.
     */
    public boolean hasEstimate = false;
    /**
     * Product list holder; getSelectYCProduct searches it, and changeCitybySearchAddress swaps in
     * the list for a new city.
     */
    public BookCarModle mBookCarModle;
    /**
     * Cast to MainActivity for city names and map calls and to Activity for order creation, so it
     * must be that activity.
     */
    public Context mContext;
    /**
     * Latest estimate from a 200 response; handleCarModle reuses it when the car type changes, and
     * goCreateOrder refuses to proceed while it is null.
     */
    CarfareResult mCarfareResult;
    /**
     * Copied from time_control == 1 in initAllViewsData and reused unchanged by
     * refreshAllViewsData and changAccountInitData.
     */
    boolean showNowtime = false;
    /**
     * Network tag for estimate requests; created on first use and then reused, so each new request
     * cancels the previous one under the same tag.
     */
    String currtag = "";

    /**
     * Only stores its arguments; nothing is loaded until initAllViewsData.
     */
    public ABookBasePresenter(IBaseBookPageView baseBookPageView, Context context, BookCarModle bookCarModle) {
        this.mBookCarModle = bookCarModle;
        this.mIBookPageView = baseBookPageView;
        this.mContext = context;
    }

    public BookCarModle getmBookCarModle() {
        return mBookCarModle;
    }

    public void setUseCarReasonStr(String useCarReasonStr) {
        this.useCarReasonStr = useCarReasonStr;
    }

    @Override
    public YCProduct getYCProduct() {
        return mYCProduct;
    }

    /**
     * Builds the first state of the page in a fixed order: city, product, account, car, clock,
     * addresses, time, estimate, passenger, map and the asap time button.
     */
    @Override
    public void initAllViewsData() {
        // The region comes from the map's current city, but MainActivity's city names overwrite
        // enShort and cn so queries use the city the activity shows.
        globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        if (mContext != null && globleYCRegion != null) {
            globleYCRegion.enShort = ((MainActivity) mContext).getCurrentShowCityEn();
            globleYCRegion.cn = ((MainActivity) mContext).getCurrentShowCityCn();
        }
        // initYCProduct is the subclass's choice of starting product; every later step reads it
        // through mYCProduct.
        mYCProduct = initYCProduct();
        // Account is loaded first because loadCarModle passes its ID on, and a corporate account
        // limits which car types may be picked.
        loadCorporateModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        // A missing corporate model becomes ID 0, for which getCorporateEntityCarTypeIds returns
        // an empty array and no account restriction applies.
        loadCarModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getCar_type_id(), mYCProduct.getmCorporateModle() == null ? 0 : mYCProduct.getmCorporateModle().getId(), mYCProduct.getIs_asap());
        // Runs after the car model is set because the taxi row options depend on that model's
        // price and car type fields.
        refreshTaxiRowViewStatus();
        // Needs the chosen car model for its minimum response time; with no model it falls back to
        // the first priced car.
        loadBookCarDateTime(globleYCRegion.timezone, mYCProduct.getmCarModle());
        loadAddress(mYCProduct);
        // Set only here, so later refreshes keep the value computed for the first product.
        showNowtime = mYCProduct.getTime_control() == 1 ? true : false;
        loadStartTime(showNowtime, mYCProduct.getIs_asap() == 1 ? true : false);
        // Explicit request: hasEstimate is still false, so the address handlers called above sent
        // none.
        loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getIs_asap());
        loadPassenger();
        // Moves the map to the loaded addresses; handleAddress does nothing unless the left tab is
        // selected.
        handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), MovePoiFromTypes.BY_CITYORDERSHORT);
        handleAsapVisiable();
        // From now on each address change triggers its own estimate request.
        hasEstimate = true;
    }

    /**
     * Reloads the page after the product, city or asap mode changed, keeping the time mode flag
     * from initAllViewsData and leaving the asap time button as it was.
     */
    @Override
    public void refreshAllViewsData() {
        // Suppresses handler-side estimates during the reload, as in initAllViewsData.
        hasEstimate = false;

        if (mYCProduct != null) {
            // Drops the old car so a product or city change cannot keep a model from another
            // catalogue; if no car matches the new one, the model stays null and the estimate
            // below sends nothing.
            mYCProduct.setCarModle(null);
        }
        loadCorporateModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        // Passes the product's default car type here, whereas initAllViewsData passes car_type_id;
        // loadCarTypeID makes the final choice in both cases.
        loadCarModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getDefault_car_type_id(), mYCProduct.getmCorporateModle() == null ? 0 : mYCProduct.getmCorporateModle().getId(), mYCProduct.getIs_asap());
        refreshTaxiRowViewStatus();
        loadBookCarDateTime(globleYCRegion.timezone, mYCProduct.getmCarModle());
        loadAddress(mYCProduct);
        loadStartTime(showNowtime, mYCProduct.getIs_asap() == 1 ? true : false);
        loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getIs_asap());
        loadPassenger();
        handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), MovePoiFromTypes.BY_CITYORDERSHORT);
        hasEstimate = true;
    }

    /**
     * Fetches the region lazily, then always refreshes its enShort and cn from MainActivity, so
     * callers see the city the activity shows.
     */
    @Override
    public YCRegion getCurrentYCRegion() {
        if (globleYCRegion == null) {
            globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        }
        if (mContext != null && globleYCRegion != null) {
            globleYCRegion.enShort = ((MainActivity) mContext).getCurrentShowCityEn();
            globleYCRegion.cn = ((MainActivity) mContext).getCurrentShowCityCn();
        }
        return globleYCRegion;
    }

    /**
     * The IDs always come from the product's own corporate model; corpId is only tested against 0,
     * so the personal default entity with ID 0 yields an empty array, as does a missing model.
     */
    @Override
    public Integer[] getCorporateEntityCarTypeIds(long corpId) {
        if (corpId != 0 && getYCProduct() != null && getYCProduct().getmCorporateModle() != null) {
            return TypeConversionUtils.getIntegerArray(getYCProduct().getmCorporateModle().getCarTypeIds());
        } else {
            return new Integer[]{};
        }
    }

    /**
     * Chooses the account for the page. A logged-in user with has_corporate == 1 gets the stored
     * account if it exists locally and either has no car type limit or at least one of its car
     * types is bookable for this city, product and asap mode; both cases return early with the
     * corporate label. Every other logged-in case ends with the personal default entity, with the
     * account row shown only for corporate users. Logged-out users get no account and a hidden
     * row.
     */
    @Override
    public void loadCorporateModle(String city_code, int product_type_id, int
            fixed_product_type_id, int asap) {
        if (UserCenter.getInstance().isLogin()) {
            UserInfoBean userInfoBean = UserCenter.getInstance().getUserInfoFromDB();
            if (userInfoBean != null && userInfoBean.getHas_corporate() == 1) {
                // Stored per user as two longs that together key the local corporate record; the
                // first must be positive for a stored account to be used.
                long corporateInfo[] = YDSharePreference.getInstance().getCorporate(UserCenter.getInstance().getUserId());
                if (corporateInfo[0] > 0) {
                    CorporateEntity corporateEntity = UserDataRealmManage.getInstance().getCorporateEntity(corporateInfo[0], corporateInfo[1]);
                    if (corporateEntity != null) {
                        // An empty car type list means no limit, so the account is accepted
                        // without checking the catalogue.
                        if (TextUtils.isEmpty(corporateEntity.getCarTypeIds())) {
                            mYCProduct.setmCorporateModle(corporateEntity);
                            mIBookPageView.setAccountText(mContext.getResources().getString(R.string.select_account_ly_tip4));
                            mIBookPageView.showOrHideAccount(true);
                            return;
                        } else {
                            List<Integer> carTypeIds = BaseDataUtil.getIntegerList(corporateEntity.getCarTypeIds());
                            Integer[] intArray = carTypeIds.toArray(new Integer[carTypeIds.size()]);
                            // Accepts the account when any of its car types exists for this city,
                            // product and asap mode; for allowed types 2 and 5, at least one of
                            // them must be offered.
                            boolean isHaveCarType = AssetsDataManager.getInstance().hasCarType(city_code, product_type_id, fixed_product_type_id, intArray, asap, true);
                            if (isHaveCarType) {
                                mYCProduct.setmCorporateModle(corporateEntity);
                                mIBookPageView.setAccountText(mContext.getResources().getString(R.string.select_account_ly_tip4));
                                mIBookPageView.showOrHideAccount(true);
                                return;
                            }
                        }
                    }
                }
                // No stored account qualified, yet the user has corporate access, so the row stays
                // visible for a manual choice while the default entity below is applied.
                mIBookPageView.showOrHideAccount(true);
            } else {
                // has_corporate is not 1 or no user info was found, so the account row is hidden.
                mIBookPageView.showOrHideAccount(false);
            }
            //初始化一个默认企业账户
            initMyCorporateEntity();
        } else {
            // Logged out: clears any account left from before, so getCorporateID returns 0.
            mIBookPageView.showOrHideAccount(false);
            mYCProduct.setmCorporateModle(null);
        }
    }

    /**
     * Returns 0 both when no account is set and for the personal default entity from
     * initMyCorporateEntity.
     */
    @Override
    public long getCorporateID() {
        if (getYCProduct() != null && getYCProduct().getmCorporateModle() != null) {
            return getYCProduct().getmCorporateModle().getId();
        } else {
            return 0;
        }
    }

    //初始化一个默认企业账户
    public void initMyCorporateEntity() {
        // ID 0 and department 0 make this the personal entry: isCorporateAccount stays false and
        // getCorporateEntityCarTypeIds returns no limits. Its name doubles as the account label.
        CorporateEntity corporateEntity = new CorporateEntity();
        corporateEntity.setId(0);
        corporateEntity.setDeptId(0);
        corporateEntity.setName(mContext.getResources().getString(R.string.select_account_ly_tip5));
        corporateEntity.setDeptName(corporateEntity.getName());
        mIBookPageView.setAccountText(corporateEntity.getName());
        mYCProduct.setmCorporateModle(corporateEntity);
    }

    /**
     * Only a positive ID counts, so the personal default entity is treated as no corporate
     * account.
     */
    public boolean isCorporateAccount() {
        if (mYCProduct != null && mYCProduct.getmCorporateModle() != null && mYCProduct.getmCorporateModle().getId() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the car type ID and stores it in mYCProduct. A product default wins when it is forced,
     * when no history exists, or the first time that default appears; otherwise the last chosen
     * type from history is used. The result is then checked against the corporate list and the
     * priced catalogue and replaced with the first valid type when it fails. Example: default 4
     * already shown, history 7, corporate list [2, 3]; 7 is not in the list, so the first bookable
     * of 2 and 3 is taken.
     */
    @Override
    public void loadCarTypeID(String city_code, int product_type_id, int
            fixed_product_type_id, int car_type_id, long corporateID, int asap) {
        // 0 means not chosen yet; every later step tests for it.
        int carid = 0;
        if (mYCProduct != null && mYCProduct.getDefault_car_type_id() > 0) {
            //强制走默认车型
            if (1 == mYCProduct.is_always_show_default_car_type) {
                // Forced default: marking it shown keeps the history branch from treating it as
                // new on later loads.
                carid = mYCProduct.default_car_type_id;
                //设置选择车型
                YDSharePreference.getInstance().setShowedDefaultCarType(mYCProduct.default_car_type_id, true);
            } else {
                //读取缓存中选择过的车型
                long carTypeId = YDSharePreference.getInstance().getCarTypeHistory();
                // No history yet, so the default is used and marked shown.
                if (carTypeId <= 0) {
                    //如果从未选择过车型，走默认车型
                    carid = mYCProduct.default_car_type_id;
                    //设置选择车型
                    YDSharePreference.getInstance().setShowedDefaultCarType(mYCProduct.default_car_type_id, true);
                } else {
                    // History exists, but a default not yet shown for this ID takes over once;
                    // after that the history choice is kept on later loads.
                    if (!YDSharePreference.getInstance().isShowedDefaultCarType(mYCProduct.default_car_type_id)) {
                        //如果默认车型未显示，就显示
                        carid = mYCProduct.default_car_type_id;
                        //设置选择车型
                        YDSharePreference.getInstance().setShowedDefaultCarType(mYCProduct.default_car_type_id, true);
                    }
                }
            }
        }
        // Neither rule set a type, so the history value is used; it is 0 when nothing was ever
        // chosen.
        if (carid == 0) {
            carid = YDSharePreference.getInstance().getCarTypeHistory();
        }
        // A positive ID is the only test for corporate pricing in the catalogue queries below.
        boolean isCorp = corporateID > 0 ? true : false;
        // Empty for personal or unrestricted use, which sends the code down the plain catalogue
        // branches.
        Integer[] carTypeIds = getCorporateEntityCarTypeIds(corporateID);
        // With nothing remembered, the first bookable type is taken, from the corporate list when
        // one exists.
        if (carid == 0) { //缓存的车型ID从未选择过
            if (carTypeIds != null && carTypeIds.length > 0) {
                carid = AssetsDataManager.getInstance().getFirstCarTyIDByCarTypeID(city_code, product_type_id, fixed_product_type_id, carTypeIds, asap, isCorp);
            } else {
                //取第一个有价格的车型
                carid = AssetsDataManager.getInstance().getFirstCarTyID(city_code, product_type_id, fixed_product_type_id, asap, isCorp);
            }
        } else {
            if (carTypeIds != null && carTypeIds.length > 0) {  //有企业账户
                // carTypeIds is Integer[], so Arrays.asList gives a List<Integer> and the int
                // carid is boxed for contains.
                if (!Arrays.asList(carTypeIds).contains(carid)) {
                    //有企业账户时，选择车型和企业账户不同，取企业第一个有可叫车车型为默认车型
                    carid = AssetsDataManager.getInstance().getFirstCarTyIDByCarTypeID(city_code, product_type_id, fixed_product_type_id, carTypeIds, asap, isCorp);
                } else {
                    //有企业帐户时，从缓存拿到的车型ID在这个城市下没有这个车型的价格，企业账户有可叫车车型为默认车型
                    if (!AssetsDataManager.getInstance().hasCarPriceByCarTypeID(city_code, product_type_id, fixed_product_type_id, carid, asap, isCorp)) {
                        carid = AssetsDataManager.getInstance().getFirstCarTyIDByCarTypeID(city_code, product_type_id, fixed_product_type_id, carTypeIds, asap, isCorp);
                    }
                }
            } else {
                //从缓存拿到的车型ID在这个城市下没有这个车型的价格
                if (!AssetsDataManager.getInstance().hasCarPriceByCarTypeID(city_code, product_type_id, fixed_product_type_id, carid, asap, isCorp)) {
                    // A remembered type without a price for this city, product and mode is swapped
                    // for the first priced type.
                    carid = AssetsDataManager.getInstance().getFirstCarTyID(city_code, product_type_id, fixed_product_type_id, asap, isCorp);
                }
            }
        }
        // Stored as is; when no model is then found, handleCarModle shows the no-car tip if this
        // ID is -1.
        mYCProduct.setCar_type_id(carid);
    }

    /**
     * Resolves the car type ID, loads its full model for the city and product, and forces it into
     * mYCProduct through handleCarModle with showCarModel true.
     */
    @Override
    public void loadCarModle(String city_code, int product_type_id, int
            fixed_product_type_id, int car_type_id, long corporateID, int asap) {
        loadCarTypeID(city_code, product_type_id, fixed_product_type_id, car_type_id, corporateID, asap);
        CarModle carModle = AssetsDataManager.getInstance().queryCarInfoAll(city_code, product_type_id, fixed_product_type_id, mYCProduct.getCar_type_id(), asap);
        handleCarModle(carModle, true);
    }

    /**
     * Applies a car model. With showCarModel false the model is replaced only when none is set or
     * its type differs; true always replaces. Every non-null model resets the decision and bargain
     * state, toggles the only-select row, and, if the cached estimate holds an entry for this
     * type, applies its price and bargain range without a new request. A null model shows the
     * no-car tip only when the stored type ID is -1.
     */
    @Override
    public void handleCarModle(CarModle carModle, boolean showCarModel) {
        if (carModle != null) {
            if (mYCProduct.getmCarModle() == null || mYCProduct.getCar_type_id() != carModle.getmROCartype().getCar_type_id() || showCarModel) {
                mYCProduct.setCarModle(carModle);

                // Keeps car_type_id in step with the model's own type.
                mYCProduct.setCar_type_id(carModle.getmROCartype().getCar_type_id());

            }
            // Resets bargaining on every model change so an amount set for the previous car is not
            // reused.
            initUserSelectCarButton();
            // The only-select row needs both the target type ID and its name.
            if (carModle.getmROCartype() != null && !TextUtils.isEmpty(carModle.getmROCartype().getOnly_car_type_id()) && !TextUtils.isEmpty(carModle.getmROCartype().getOnly_car_type_name())) {
                mIBookPageView.setOnlySelectLuxuryTxtAndStatus(carModle.getmROCartype().getOnly_car_type_name(), mYCProduct.is_only_select_car());
                mIBookPageView.setOnlySelectLuxuryVisiable(true);
            } else {
                mIBookPageView.setOnlySelectLuxuryVisiable(false);
            }
            // Switching cars reuses the last estimate's per-type entries; a type missing from it
            // leaves the old estimate model and range untouched.
            if (mCarfareResult != null) {
                CarfareResultEntity entity = mCarfareResult.getCurrCarfareResultByCarTypeId(carModle.getmROCartype().getCar_type_id());
                if (entity != null) {
                    handleEstimate(mCarfareResult, entity);

                    if (entity.getBargain_info() != null) {
                        int min = entity.getBargain_info().getMin_bargain_amount();
                        int max = entity.getBargain_info().getMax_bargain_amount();
                        // Passes the entity's minimum and maximum bargain amounts, e.g. 5 and 20,
                        // to the bargain editor along with the taxi prompt.
                        mIBookPageView.setEditBargainValueRange(min, max);
                        mIBookPageView.setEditBargainTaxiTips(entity.getTaxi_prompt());
                    } else {
                        // 0 to 0 when the type has no bargain info; the taxi prompt is left as it
                        // was.
                        mIBookPageView.setEditBargainValueRange(0, 0);
                    }
                }
            }
        } else {  //无可叫车车型
            int type = mYCProduct.getCar_type_id();
            if (type == -1) {
                // The tip differs for a corporate account, judged by a positive ID.
                boolean showCorporateType = mYCProduct.getmCorporateModle() != null && mYCProduct.getmCorporateModle().getId() > 0;
                mIBookPageView.initNOCarTips(showCorporateType);
            }
        }
    }

    /**
     * 刷新可议价、打表、只选车型的状态
     */
    @Override
    public void refreshTaxiRowViewStatus() {
        if (mYCProduct == null) return;
        // Only-select counts as available when either the target type name or the target type ID
        // is set.
        boolean isSelctOnlyCar = mYCProduct.mCarModle != null && mYCProduct.mCarModle.mROCartype != null && (!TextUtils.isEmpty(mYCProduct.mCarModle.mROCartype.getOnly_car_type_name()) || !TextUtils.isEmpty(mYCProduct.mCarModle.mROCartype.getOnly_car_type_id()));
        boolean isShowBargaining = isShowBargaining();
        if (mIBookPageView != null) {
            // Bargaining is always hidden for car type 78, whatever the price allows; the meter
            // option comes straight from show_table_to_connect.
            mIBookPageView.refreshTaxiRowViewStatus(mYCProduct,
                    mYCProduct.car_type_id != 78 ? isShowBargaining : false,
                    mYCProduct.show_table_to_connect,
                    isSelctOnlyCar);
        }
    }

    /**
     * True only when the current car's price has is_bargain 1 and decision_type other than 1; any
     * missing link in the chain gives false.
     */
    private boolean isShowBargaining() {
        if (mYCProduct != null && mYCProduct.mCarModle != null && mYCProduct.mCarModle.getmROCarPrice() != null && mYCProduct.mCarModle.getmROCarPrice().getIs_bargain() == 1 && mYCProduct.getmCarModle().getmROCarPrice().getDecision_type() != 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a fresh pickup clock: region time zone, then now plus the minimum response minutes,
     * passed through BookCarDateTime.analyzeMinute and parsed back.
     */
    @Override
    public void loadBookCarDateTime(String timeZoneName, CarModle carModle) {
        bcDateTime = new BookCarDateTime();

        // An empty zone name leaves BookCarDateTime's own zone in place.
        if (!TextUtils.isEmpty(timeZoneName)) {
            bcDateTime.setTimeZone(TimeZone.getTimeZone(timeZoneName));
        }

        // Starts at the default 600, which becomes 10 minutes, in case no car model is found.
        int minute = getMinResponseTime(null);

        if (carModle == null) {
            if (mYCProduct != null) {
                // Without a chosen car, the first priced car of the current product supplies the
                // response time, queried with the corporate flag.
                List<CarModle> carModles = AssetsDataManager.getInstance().queryCarPrice(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getIs_asap(), isCorporateAccount());
                if (carModles != null && carModles.size() > 0) {
                    minute = getMinResponseTime(carModles.get(0));
                }
            }
        } else {
            minute = getMinResponseTime(carModle);
        }
        // Example: min_response_time 1800 gives 30 minutes, so the clock starts half an hour from
        // now before analyzeMinute adjusts it.
        bcDateTime.initNow().addMinute(minute);
        bcDateTime.parseDate(BookCarDateTime.analyzeMinute(bcDateTime.toDate()));
    }

    /**
     * Null until loadBookCarDateTime has run.
     */
    @Override
    public BookCarDateTime getBcDateTime() {
        if (bcDateTime != null) {
            return bcDateTime;
        } else {
            return null;
        }

    }

    /**
     * Earliest bookable time, rebuilt from now on each call using the current car; with no car the
     * default 600 gives 10 minutes.
     */
    @Override
    public Date getLowerLimitDate() {
        BookCarDateTime bookCarDateTime = new BookCarDateTime();
        int minute = getMinResponseTime(mYCProduct.getmCarModle());
        bookCarDateTime.initNow().addMinute(minute);
        return bookCarDateTime.toDate();
    }

    /**
     * Converts the price's min_response_time to whole minutes by integer division; without a price
     * 600 gives 10. Values below 60 give 0, and 90 gives 1.
     */
    public int getMinResponseTime(CarModle carModle) {
        int minute = 600;
        if (carModle != null && carModle.getmROCarPrice() != null) {
            minute = (int) carModle.getmROCarPrice().getMin_response_time();
        }
        minute /= 60;
        return minute;
    }

    /**
     * Shows the product's stored start and end without moving the map or, during loading,
     * requesting an estimate. Time-hire and hot-line products have two plain addresses,
     * give-station and give-plane a plain start with a station or airport end, and meet-station a
     * station start with a plain end; any other product only gets its lock flags and the switch
     * state.
     */
    @Override
    public void loadAddress(YCProduct ycProduct) {
        if (ycProduct instanceof TimeHireYCProduct || ycProduct instanceof HotLineYCProduct) {
            handleStartAddress((AddressModle) ycProduct.getmStartAddress(), false);
            handleEndAddress((AddressModle) ycProduct.getmEndAddress(), false);
        } else if (ycProduct instanceof GiveStationYCProduct) {
            handleStartAddress((AddressModle) ycProduct.getmStartAddress(), false);
            handleStation((StationModle) ycProduct.getmEndAddress(), false);

        } else if (ycProduct instanceof GivePlaneYCProduct) {
            handleStartAddress((AddressModle) ycProduct.getmStartAddress(), false);
            handleAirPort((AirportModle) ycProduct.getmEndAddress(), false);

        }
        if (ycProduct instanceof MeetStationYCProduct) {
            handleStation((StationModle) ycProduct.getmStartAddress(), false);
            handleEndAddress((AddressModle) ycProduct.getmEndAddress(), false);

        }
        // A flag of 1 locks that end in the view.
        mIBookPageView.setStartLocationLock(ycProduct.getIs_lock_start() == 1);
        mIBookPageView.setEndLocationLock(ycProduct.getIs_lock_end() == 1);
        // Re-evaluated here because the addresses just loaded decide whether swapping is allowed.
        refreshAddressSwitchViewStatus();
    }

    /**
     * Stores a plain start address, shows its home-address text, re-estimates when hasEstimate is
     * set, and with isNeedSetCenter moves the map, using the common-address move type when the
     * address has a name.
     */
    @Override
    public void handleStartAddress(AddressModle addressModle, boolean isNeedSetCenter) {
        // A null address only clears the text; the product keeps its previous start address.
        if (addressModle == null) {
            mIBookPageView.setStartAddress("");
            return;
        }
        mYCProduct.setStartAddress(addressModle);
        mIBookPageView.setStartAddress(addressModle.getHomeAddress());
        if (hasEstimate) {
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        }
        if (isNeedSetCenter) {
            handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), TextUtils.isEmpty(addressModle.getName()) ? MovePoiFromTypes.BY_SEARCH_ADDRESS : MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT);
        }
    }

    /**
     * Same flow as handleStartAddress for the destination; a null address clears the text but
     * keeps the stored end.
     */
    @Override
    public void handleEndAddress(AddressModle addressModle, boolean isNeedSetCenter) {
        if (addressModle == null) {
            mIBookPageView.setEndAddress("");
            return;
        }
        mYCProduct.setEndAddress(addressModle);
        mIBookPageView.setEndAddress(addressModle.getHomeAddress());
        if (hasEstimate) {
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        }
        if (isNeedSetCenter) {
            handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), TextUtils.isEmpty(addressModle.getName()) ? MovePoiFromTypes.BY_SEARCH_ADDRESS : MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT);
        }
    }

    /**
     * Applies an airport to the side the product uses: the destination for give-plane products,
     * where null falls back to the product's default end airport, and the start for meet-plane
     * products, where null just clears the text. Other products store nothing but still
     * re-estimate and move the map.
     */
    @Override
    public void handleAirPort(AirportModle addressModle, boolean isNeedSetCenter) {
        if (mYCProduct instanceof GivePlaneYCProduct) {
            if (addressModle == null) {
                if (mYCProduct.getDefaultEndAddress() != null) {
                    addressModle = (AirportModle) mYCProduct.getDefaultEndAddress();
                } else {
                    mIBookPageView.setEndAddress("");
                    return;
                }
            }
            mYCProduct.setEndAddress(addressModle);
            mIBookPageView.setEndAddress(addressModle.getName());
        } else if (mYCProduct instanceof MeetPlaneYCProduct) {
            if (addressModle == null) {
                mIBookPageView.setStartAddress("");
                return;
            }
            mYCProduct.setStartAddress(addressModle);
            mIBookPageView.setStartAddress(addressModle.getName());
        }

        if (hasEstimate) {
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        }
        if (isNeedSetCenter) {
            handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), MovePoiFromTypes.BY_SEARCH_ADDRESS);
        }
    }


    /**
     * Station counterpart of handleAirPort, with the same sides and fallbacks for give-station and
     * meet-station products.
     */
    @Override
    public void handleStation(StationModle address, boolean isNeedSetCenter) {
        if (mYCProduct instanceof GiveStationYCProduct) {
            if (address == null) {
                if (mYCProduct.getDefaultEndAddress() != null) {
                    address = (StationModle) mYCProduct.getDefaultEndAddress();
                } else {
                    mIBookPageView.setEndAddress("");
                    return;
                }
            }
            mYCProduct.setEndAddress(address);
            mIBookPageView.setEndAddress(address.getName());
        } else if (mYCProduct instanceof MeetStationYCProduct) {
            if (address == null) {
                mIBookPageView.setStartAddress("");
                return;
            }
            mYCProduct.setStartAddress(address);
            mIBookPageView.setStartAddress(address.getName());
        }
        if (hasEstimate) {
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        }
        if (isNeedSetCenter) {
            handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), MovePoiFromTypes.BY_SEARCH_ADDRESS);
        }
    }

    /**
     * Reads the airport from whichever side the product stores it on; null for products without
     * one.
     */
    @Override
    public AirportModle getYCAirport() {
        if (mYCProduct != null && mYCProduct instanceof GivePlaneYCProduct) {
            return (AirportModle) mYCProduct.getmEndAddress();
        }
        if (mYCProduct != null && mYCProduct instanceof MeetPlaneYCProduct) {
            return (AirportModle) mYCProduct.getmStartAddress();
        }
        return null;
    }

    /**
     * Station counterpart of getYCAirport.
     */
    @Override
    public StationModle getYCStation() {
        if (mYCProduct != null && mYCProduct instanceof GiveStationYCProduct) {
            return (StationModle) mYCProduct.getmEndAddress();
        }
        if (mYCProduct != null && mYCProduct instanceof MeetStationYCProduct) {
            return (StationModle) mYCProduct.getmStartAddress();
        }
        return null;
    }

    /**
     * Positions the map: a start alone centers on it, an end alone centers on it marked as the
     * end, both draw a route, neither does nothing. Skipped when the left tab is not selected or
     * no context is set.
     */
    @Override
    public void handleAddress(Object startAddress, Object endAddress, MovePoiFromTypes froms) {

        boolean showLeft = isLeftSelected();
        if (!showLeft) return;

        if (mContext == null)
            return;
        YCLatLng start_latLng = null;
        YCLatLng end_latLng = null;

        if (startAddress != null) {
            start_latLng = getStartAddressLatLng(startAddress);
        }

        if (endAddress != null) {
            end_latLng = getEndAddressLatLng(endAddress);
        }

        if (start_latLng != null && end_latLng == null) {
            ((MainActivity) mContext).setLatLngInMap(start_latLng, froms, MapContract.MAP_MODEL.ROUNLIE);
        } else if (start_latLng == null && end_latLng != null) {
            ((MainActivity) mContext).setLatLngInMap(end_latLng, froms, MapContract.MAP_MODEL.ROUNLIE, MapCenter.ReceiverLocationPoint.LatLngType.END_ADDRESS);
        } else if (start_latLng != null && end_latLng != null) {
            ((MainActivity) mContext).routeLine(start_latLng, end_latLng);
        }
    }

    /**
     * Converts a start of any of the three address kinds to a map point: plain addresses carry lat
     * and lng directly, airports and stations through getPosition. The coordinate type is the
     * current city's; any other object gives null.
     */
    @Override
    public YCLatLng getStartAddressLatLng(Object startAddress) {

        if (startAddress != null) {
            if (startAddress instanceof AddressModle) {
                AddressModle ycAddress = (AddressModle) startAddress;
                return new YCLatLng(ycAddress.getLat(), ycAddress.getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            } else if (startAddress instanceof AirportModle) {
                AirportModle ycAddress = (AirportModle) startAddress;
                return new YCLatLng(ycAddress.getPosition().getLat(), ycAddress.getPosition().getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            } else if (startAddress instanceof StationModle) {
                StationModle ycAddress = (StationModle) startAddress;
                return new YCLatLng(ycAddress.getPosition().getLat(), ycAddress.getPosition().getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            }
        }
        return null;
    }

    /**
     * Same conversion as getStartAddressLatLng, applied to the destination.
     */
    @Override
    public YCLatLng getEndAddressLatLng(Object endAddress) {
        if (endAddress != null) {
            if (endAddress instanceof AddressModle) {
                AddressModle ycAddress = (AddressModle) endAddress;
                return new YCLatLng(ycAddress.getLat(), ycAddress.getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            } else if (endAddress instanceof AirportModle) {
                AirportModle ycAddress = (AirportModle) endAddress;
                return new YCLatLng(ycAddress.getPosition().getLat(), ycAddress.getPosition().getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            } else if (endAddress instanceof StationModle) {
                StationModle ycAddress = (StationModle) endAddress;
                return new YCLatLng(ycAddress.getPosition().getLat(), ycAddress.getPosition().getLng(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType());
            }
        }
        return null;
    }

    /**
     * Shows the time selector and restores a pickup time into it. Meet-plane products use the
     * flight's scheduled time or else a positive stored start; other products reuse a stored start
     * only while it lies in the future, and otherwise fall back to now for asap products or clear
     * the time.
     */
    @Override
    public void loadStartTime(boolean showNowtime, boolean asap) {
        if (mYCProduct == null) return;
        mIBookPageView.initTimeView(showNowtime, mYCProduct.getOrder_max_days(), asap);

        if (mYCProduct instanceof MeetPlaneYCProduct) {
            FlightInfoModle flightInfoModle = ((MeetPlaneYCProduct) mYCProduct).getmFlightInfoModle();
            if (flightInfoModle != null) {
                // Scaled by 1000 to milliseconds, so the flight value is treated as seconds.
                Date date = new Date(Long.valueOf(flightInfoModle.getFlight_sta()) * 1000L);
                handleDate(date, false);
            } else {
                if (getYCProduct().getStart_time() > 0) {
                    Date date = new Date(Long.valueOf(mYCProduct.getStart_time()).longValue() * 1000L);
                    handleDate(date, false);
                }
            }
        } else if (mYCProduct.getStart_time() > 0 && mYCProduct.getStart_time() * 1000L > System.currentTimeMillis()) {
            // start_time is in seconds; a stored time already past falls through to the branches
            // below.
            Date date = new Date(mYCProduct.getStart_time() * 1000L);
            handleDate(date, false);
        } else {
            if (mYCProduct.getIs_asap() == 1) {
                // Date(0) is the marker handleDate reads as now.
                Date date = new Date(0);
                handleDate(date, false);
            } else {
                // Zeroed so goCreateOrder asks for a time; Date(-1) is neither the now marker nor
                // positive, so handleDate changes nothing.
                mYCProduct.start_time = 0L;
                Date date = new Date(-1);
                handleDate(date, false);
            }
        }
    }

    /**
     * Only product ID 1 switches between asap and scheduled variants; it moves to the sibling
     * whose default asap flag equals is_asap.
     */
    public void changeProduce(int is_asap) {
        if (mYCProduct.getmProductID() == 1) {
            YCProduct product = getSelectYCProduct(is_asap);
            refreshSelectYCProduct(product);
        }
    }

    /**
     * Returns the first product in the list whose default asap flag equals asap, after setting its
     * is_asap to that value; null for other product IDs or when none matches.
     */
    public YCProduct getSelectYCProduct(int asap) {
        if (mYCProduct.getmProductID() == 1) {
            if (mBookCarModle != null && mBookCarModle.getYcProductList() != null) {
                for (YCProduct ycproducy : mBookCarModle.getYcProductList()) {
                    if (ycproducy.getDefaultIsAsap() == asap) {
                        ycproducy.setIs_asap(asap);
                        return ycproducy;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Moves the user's current state onto the sibling product, then reloads the page with it.
     * Addresses, car type, start time, passenger and account always move; bargain amount and
     * taximeter choice move only when both products support them. The copied car type is
     * recomputed by loadCarTypeID during the reload.
     */
    public void refreshSelectYCProduct(final YCProduct selectProduct) {
        selectProduct.setStartAddress(mYCProduct.getmStartAddress());
        selectProduct.setEndAddress(mYCProduct.getmEndAddress());

        selectProduct.setCar_type_id(mYCProduct.getCar_type_id());

        selectProduct.setStart_time(mYCProduct.getStart_time());
        selectProduct.setmPassagerModle(mYCProduct.getmPassagerModle());

        if (selectProduct.isShow_bargaining() && mYCProduct.isShow_bargaining()) { //上个产品可议价
            selectProduct.setPa_bargain_amount(mYCProduct.getPa_bargain_amount());
        }

        selectProduct.setmCorporateModle(mYCProduct.getmCorporateModle());

        if (selectProduct.isShow_table_to_connect() && mYCProduct.isShow_table_to_connect()) { //可打表
            selectProduct.setIs_taximeter(mYCProduct.is_taximeter());
        }
        mYCProduct = selectProduct;
        refreshAllViewsData();
    }

    /**
     * Applies a picked time. Date(0) means now: a scheduled product switches to its asap sibling,
     * and an asap product resets the clock and shows the now label. A positive date on an asap
     * product is stored and the scheduled sibling takes over; on a scheduled product it is stored
     * in seconds and shown as month, day and hour:minute. Other dates are ignored.
     */
    @Override
    public void handleDate(Date date, boolean isLoadEstimateData, boolean isASAP) {
        if (date.compareTo(new Date(0)) == 0) {
            if (mYCProduct.getIs_asap() == 0) {
                // -1 marks now; loadEstimateData sends the current time for it and goCreateOrder
                // accepts it.
                mYCProduct.start_time = -1L;
                changeProduce(1);
            } else {
                mYCProduct.start_time = -1L;
                bcDateTime.initNow();
                bcDateTime.parseDate(BookCarDateTime.analyzeMinute(bcDateTime.toDate()));
                mIBookPageView.setDataTime("现在", "", isASAP);
                handleDateCallBack(isLoadEstimateData);
            }

        } else if (date.getTime() > 0) {
            if (mYCProduct.getIs_asap() == 1) {
                // Stored before switching so refreshSelectYCProduct copies it, and loadStartTime,
                // seeing a future time, calls back here on the scheduled product, which then shows
                // it.
                mYCProduct.start_time = date.getTime() / 1000L;
                changeProduce(0);
            } else {
                mYCProduct.is_asap = 0;
                // Example: a picked time of 1,700,000,000,000 ms is stored as 1,700,000,000
                // seconds.
                mYCProduct.start_time = date.getTime() / 1000L;
                bcDateTime.parseDate(date);
                bcDateTime.setHour(date.getHours() + "");
                bcDateTime.setMinute(date.getMinutes() + "");
                StringBuilder stringBuilder = new StringBuilder();
                String dayText = bcDateTime.getDayText();
                stringBuilder.append(bcDateTime.getMonth()).
                        append("月").
                        append(bcDateTime.getDay()).
                        append("日").
                        append("\n").
                        append(bcDateTime.getHour()).
                        append(":").
                        append(bcDateTime.getMinute());
                // Only the today and tomorrow labels from getDayText appear beside the date; any
                // other day shows the date alone.
                if ("今天".equals(dayText) || "明天".equals(dayText)) {
                    mIBookPageView.setDataTime(dayText, stringBuilder.toString(), isASAP);
                } else {
                    mIBookPageView.setDataTime("", stringBuilder.toString(), isASAP);
                }
                handleDateCallBack(isLoadEstimateData);
            }
        }
    }


    @Override
    public void handleDate(Date date, boolean isLoadEstimateData) {
        handleDate(date, isLoadEstimateData, false);
    }

    /**
     * Requests a new estimate only when the caller asked for it; loading paths pass false.
     */
    public void handleDateCallBack(boolean isLoadEstimateData) {
        if (isLoadEstimateData)
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
    }


    /**
     * Requests a fare estimate for all car types of the current city and product. Nothing is sent
     * without a car model, or when the city, coordinate type or car type list is empty. A start
     * time of -1 or 0 is sent as the current Unix second. On a 200 reply the result is cached, the
     * map marks distance and duration, and the car info view is filled; any other reply or an
     * error shows the no-network state.
     */
    public void loadEstimateData(final String cityEn, final int product_type_id, final int
            fixed_product_type_id, final int is_asap) {
        if (mYCProduct.getmCarModle() == null)
            return;
        String time_length = mYCProduct.getmCarModle().getmROCarPrice().getTime_length() + "";
        long start_time = mYCProduct.getStart_time() == -1 || mYCProduct.getStart_time() == 0 ? (System.currentTimeMillis() / 1000L) : mYCProduct.getStart_time();
        String in_coord_type = mYCProduct.getIn_coord_type();
        // Empty string with no account, "0" for the personal default entity.
        String corp_id = mYCProduct.getmCorporateModle() != null ? String.valueOf(mYCProduct.getmCorporateModle().getId()) : "";
        String airport_code = YCProductFactory.getPortCode(mYCProduct);

        // All car type IDs of the catalogue go into one request, so the reply can hold entries per
        // type, which handleCarModle looks up later.
        String car_type_id = TypeConversionUtils.getString(AssetsDataManager.getInstance().queryCarTypeIDS(cityEn, product_type_id, fixed_product_type_id, is_asap, isCorporateAccount()));
        // Airport and station ends are converted to plain addresses with coordinates so both sides
        // fill the same fields.
        final AddressModle end_ycAddress = mYCProduct.getmEndAddress() != null ? YCProductUtils.getLatLngByAddress(mYCProduct.getmEndAddress()) : null;

        final AddressModle start_ycAddress = mYCProduct.getmStartAddress() != null ? YCProductUtils.getLatLngByAddress(mYCProduct.getmStartAddress()) : null;

        if (TextUtils.isEmpty(cityEn) || TextUtils.isEmpty(time_length) || TextUtils.isEmpty(in_coord_type) || TextUtils.isEmpty(car_type_id)) {
            return;
        }

        // goCreateOrder will not proceed while the view reports this loading state.
        mIBookPageView.showFareEstimateLoading();

        // A tag already set means an earlier estimate may still be running; it is cancelled and
        // the same tag is reused for the new one.
        if (!TextUtils.isEmpty(currtag)) {
            YDNetworkUtils.getInstance().cancelRequestWithTag(currtag);
        } else {
            currtag = "Main_Estimate" + System.currentTimeMillis();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("city", cityEn);
        map.put("car_type_id", car_type_id);
        map.put("product_type_id", product_type_id + "");
        map.put("time_length", time_length);
        map.put("start_time", start_time);
        map.put("in_coord_type", in_coord_type);
        map.put("corp_id", corp_id);
        if (start_ycAddress != null) {
            map.put("start_latitude", start_ycAddress.getLat());
            map.put("start_longitude", start_ycAddress.getLng());
            map.put("start_city", start_ycAddress.getCityName());
            map.put("start_address", start_ycAddress.getAddress_desc());
            map.put("start_position", start_ycAddress.getAddress());
        }

        if (end_ycAddress != null) {
            map.put("end_latitude", end_ycAddress.getLat());
            map.put("end_longitude", end_ycAddress.getLng());
            map.put("end_city", end_ycAddress.getCityName());
            map.put("end_address", end_ycAddress.getAddress_desc());
            map.put("dest_city", end_ycAddress.getCityShort());
            map.put("end_position", end_ycAddress.getAddress());
        }
        map.put("fixed_product_id", fixed_product_type_id + "");
        map.put("airport_code", airport_code);
        map.put("is_asap", mYCProduct.getIs_asap() + "");
        // Only-select sends both the current type and the target type from the car model.
        if (mYCProduct.is_only_select_car() && mYCProduct.getmCarModle().getmROCartype() != null && !TextUtils.isEmpty(mYCProduct.getmCarModle().getmROCartype().getOnly_car_type_id())) {
            map.put("put_car_type_id", mYCProduct.getCar_type_id() + "");
            map.put("to_car_type_id", mYCProduct.getmCarModle().getmROCartype().getOnly_car_type_id() + "");
        }
        OrderServiceImpl.getInstance().getEstimatedCost(map, new RequestCallBack<CarfareResult>(currtag) {
            @Override
            public void onNext(BaseResult<CarfareResult> result) {
                super.onNext(result);
                // Only code 200 counts as success.
                if (result != null && result.getRetCode() == 200) {
                    // Cached even if the body is null, which goCreateOrder then treats as no
                    // estimate.
                    mCarfareResult = result.getResult();

                    if (mCarfareResult != null) {
                        ((MainActivity) mContext).startMark(mCarfareResult.getDistance(), mCarfareResult.getTime_length());
                    }

                    if (mCarfareResult != null && mYCProduct != null && mYCProduct.getmCarModle() != null) {

                        // Pricing-rules link for this city, product, station flag and asap mode,
                        // handed to the view with the car info.
                        String url = AppCommonUtils.getValuationInstructionsUrl(cityEn, product_type_id, fixed_product_type_id, YCProductFactory.isStation(mYCProduct), is_asap);

                        mIBookPageView.initCarInfoRelevantData(mYCProduct.getmCarModle(), mCarfareResult, cityEn, product_type_id, fixed_product_type_id, getCorporateEntityCarTypeIds(getCorporateID()), mYCProduct.is_asap, url, isCorporateAccount());
                    }
                } else {
                    mIBookPageView.showNoNetwork();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mIBookPageView.showNoNetwork();
            }
        });
    }

    /**
     * Copies the chosen type's price, plus the trip duration and distance that the whole result
     * shares, into a new estimate model on the product; null arguments leave the old model.
     */
    public void handleEstimate(CarfareResult carfareResult, CarfareResultEntity carfareResultEntity) {

        if (carfareResult != null && carfareResultEntity != null) {
            EstimateModle estimateModle = new EstimateModle();
            estimateModle.setEstimate_price(carfareResultEntity.getEstimated_price());
            estimateModle.setEstimate_TimeLength(carfareResult.getTime_length());
            estimateModle.setEstimate_distance(carfareResult.getDistance());
            estimateModle.prepayJson = carfareResultEntity.prepayment;
            mYCProduct.setmEstimateModle(estimateModle);
        }

    }

    /**
     * Logged-in users with stored info become the passenger, their phone split by
     * PhoneUtils.formatCountryPhone into the two parts the model takes; logged-out users keep
     * whatever passenger is set. The passenger row label is the same in both cases.
     */
    @Override
    public void loadPassenger() {
        if (UserCenter.getInstance().isLogin() && UserCenter.getInstance().getUserInfoFromDB() != null) {
            String phone[] = PhoneUtils.formatCountryPhone(UserCenter.getInstance().getUserPhone());
            PassengerModle modle = new PassengerModle(1, UserCenter.getInstance().getUserInfoFromDB().getName(), phone[0], phone[1], UserCenter.getInstance().getUserInfoFromDB().getCountryshort());
            mYCProduct.setmPassagerModle(modle);
            mIBookPageView.setPassenger("换乘车人", "");
        } else {
            mIBookPageView.setPassenger("换乘车人", "");
        }
    }

    /**
     * Called by handleCarModle; it only runs handleSystemOrUserDecision.
     */
    public void initUserSelectCarButton() {
        handleSystemOrUserDecision();
    }

    /**
     * Resets to user decision with no system decision and no bargain amount, then redraws the
     * bargain row, which stays off for car type 78.
     */
    @Override
    public void handleSystemOrUserDecision() {
        if (mYCProduct != null) {
            mYCProduct.setHas_custom_decision(1);
            mYCProduct.setIs_support_system_decision(0);
            mYCProduct.setPa_bargain_amount(0);
            if (mYCProduct.car_type_id == 78) {
                mIBookPageView.resetBargainingViewStatus(mYCProduct, false);
            } else {
                mIBookPageView.resetBargainingViewStatus(mYCProduct, isShowBargaining());
            }
        }
    }

    /**
     * Switches to the account the user chose and reloads what depends on it. The corporate label
     * is used for a positive ID, the personal label otherwise. The car is reloaded with the new ID
     * so a corporate car type list takes effect, then the time view and estimate follow.
     * corporateModel must not be null.
     */
    @Override
    public void changAccountInitData(CorporateEntity corporateModel) {

        mYCProduct.setmCorporateModle(corporateModel);

        if (corporateModel.getId() > 0) {
            mIBookPageView.setAccountText(mContext.getResources().getString(R.string.select_account_ly_tip4));
        } else {
            mIBookPageView.setAccountText(mContext.getResources().getString(R.string.select_account_ly_tip5));
        }
        long corporateID = 0;
        if (mYCProduct.getmCorporateModle() != null) {
            corporateID = mYCProduct.getmCorporateModle().getId();
        }
        loadCarModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getCar_type_id(), corporateID, mYCProduct.getIs_asap());
        mIBookPageView.initTimeView(showNowtime, mYCProduct.getOrder_max_days(), mYCProduct.getIs_asap() == 1);
        loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
    }

    /**
     * Chooses the page fragment for a product type; unlisted types get the normal page, and a
     * missing type gives null.
     */
    public static Fragment getBookFragment(BookCarModle bookCarModle) {
        if (bookCarModle != null && bookCarModle.getmType() != null && bookCarModle.getmType() instanceof BookCarModle.ProductType) {
            BookCarModle.ProductType productType = bookCarModle.getmType();
            switch (productType) {
                case BSYC:
                case RMLX:
                    return NormalBookFragment.newInstance(bookCarModle);
                case YYYC:
                case ASAP:
                    return AnimationBookFragment.newInstance(bookCarModle);
                case JSJ:
                case JSZ:
                    return SwitchBookFragment.newInstance(bookCarModle);
                default:
                    return NormalBookFragment.newInstance(bookCarModle);

            }
        } else {
            return null;
        }
    }

    /**
     * Checks run in order and stop at the first failure: network, product, time, start, end, then
     * car model and a finished estimate.
     */
    @Override
    public void goCreateOrder() {
        if (!NetUtil.isNetAvaliable(mContext)) {
            YDToastUtils.showToast(mContext, R.string.net_error);
            return;
        }
        if (mYCProduct == null) return;

        // 0 means no time was picked; -1 stands for now and passes.
        if (mYCProduct.getStart_time() == 0) {
            mIBookPageView.showTimeSelect();
        } else if (mYCProduct.getmStartAddress() == null) {
            YDDialog.show(mContext, "请选择上车地点", "确定");
        } else if (mYCProduct.getmEndAddress() == null) {
            YDDialog.show(mContext, "请选择下车地点", "确定");
        } else if (mYCProduct.getmCarModle() != null && mCarfareResult != null && !mIBookPageView.isShowFareEstimateLoading()) {
            // Reached only with a car model, a cached estimate and no estimate still loading.
            decideForeignerNo();
        } else {
            // Production shows a generic wait message; other environments show which of the three
            // conditions failed.
            if (EnvConfigHolder.isOnlineEnv()) {
                YDToastUtils.showToast(mContext, "正在获取车型数据,请稍候");
            } else {
                YDToastUtils.showToast(mContext, new StringBuilder()
                        .append("mYCProduct.getmCarModle()=").append(mYCProduct.getmCarModle() == null)
                        .append("mCarfareResult=").append(mCarfareResult == null)
                        .append(",").append(mIBookPageView.isShowFareEstimateLoading()).toString());
            }
        }
    }


    /**
     * Shows the system-decision notice once per product and car type before ordering, when the
     * price's decision_type is 1 and its dialog flag is on; otherwise orders straight away.
     */
    private void decideForeignerNo() {
        if (mYCProduct != null && mYCProduct.getmCarModle() != null && mYCProduct.getmCarModle().getmROCarPrice() != null && mYCProduct.getmCarModle().getmROCarPrice().getDecision_type() == 1 && mYCProduct.getmCarModle().getmROCarPrice().isShowDialogTips() && !YDSharePreference.getInstance().alreadyShowSystemDecideDialog(mYCProduct.getmProductID(), mYCProduct.getCar_type_id())) {
            // Marked shown before the dialog opens, so cancelling still stops it from appearing
            // again for this pair.
            YDSharePreference.getInstance().setShowSystemDecideDialog(mYCProduct.getmProductID(), mYCProduct.getCar_type_id(), true);
            AlertBean alertBean = mYCProduct.getmCarModle().getmROCarPrice().getAlert();
            // Blank button texts get the default cancel and continue labels.
            if (TextUtils.isEmpty(alertBean.getLeft_button())) {
                alertBean.setLeft_button(mContext.getString(R.string.dialog_default_cancel));
            }
            if (TextUtils.isEmpty(alertBean.getRight_button())) {
                alertBean.setRight_button(mContext.getString(R.string.dialog_default_goon_order));
            }

            final YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
            dialog.show(mContext, null, alertBean.getPrompt(), alertBean.getLeft_button(), alertBean.getRight_button()
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left button only closes; no order is created.
                            dialog.close();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.close();
                            doRealCreateOrder();
                        }
                    });
        } else {
            doRealCreateOrder();
        }
    }


    /**
     * Creates the order after an optional country check on the passenger's phone.
     */
    private void doRealCreateOrder() {
        String realPassCounrtyPhone = UserCenter.getInstance().getUserPhone();

        PassengerModle modle = getPassagerModle();
        if (modle != null) {
            String inputPhone = modle.getPhoneNumerWithTelCode();
            // The passenger's phone replaces the account phone when they differ, but only when the
            // account phone is non-empty.
            if (!TextUtils.isEmpty(realPassCounrtyPhone) && !realPassCounrtyPhone.equals(inputPhone)) {
                realPassCounrtyPhone = inputPhone;
            }
        }
        int code = -1;

        if (realPassCounrtyPhone != null) {
            // Text before the first '-' is read as a country code, so "1-5550100" gives 1; without
            // a '-' the whole string is parsed.
            String[] _phones = realPassCounrtyPhone.split("-");
            try {
                code = Integer.parseInt(_phones[0]);
            } catch (NumberFormatException e) {
            }
        }
        // A failed parse leaves -1 and skips the check.
        if (code >= 0) {
            RegionEntity regionEntity = AssetsDataManager.getInstance().getRegionBean(code);
            if (regionEntity != null && globleYCRegion != null) {
                // A region code that differs from the booking region's country shows a warning,
                // and the order is created only when its button is tapped.
                if (regionEntity.getCode() != null && !regionEntity.getCode().equals(globleYCRegion.country)) {
                    //不一致的国家对话框提示
                    YDDialog.show(mContext, "订单中乘车人手机号不属于订车国家，如未开通国际漫游，可能存在联系不上司机风险", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            CreateOrderUtil.createOrder((Activity) mContext, mYCProduct, mCarfareResult, useCarReasonStr);
                        }
                    });
                    // Stops here so the order is not created twice.
                    return;
                }
            }
        }
        CreateOrderUtil.createOrder((Activity) mContext, mYCProduct, mCarfareResult, useCarReasonStr);
    }

    @Override
    public PassengerModle getPassagerModle() {
        if (mYCProduct != null)
            return mYCProduct.getmPassagerModle();
        else return null;
    }

    /**
     * Replaces the passenger without updating the view or the estimate.
     */
    @Override
    public void handlePassenger(PassengerModle passengerModle) {
        mYCProduct.setmPassagerModle(passengerModle);
    }

    /**
     * Moves the page to another city after a start address was found there. The new city's booking
     * data is built; if it has products, the product at the subclass's selected position takes the
     * new start, the old end where allowed, and the flight info for meet-plane products. The
     * current city is then set from that product and address, the region is refreshed, the page
     * reloads and a toast is shown.
     */
    @Override
    public void changeCitybySearchAddress(Object startAddress, String geTui_auto_call_city_sericeName) {
        // Nothing happens without a context or a service name.
        if (mContext == null || TextUtils.isEmpty(geTui_auto_call_city_sericeName)) return;

        BookCarModle carModle = YCProductFactory.creator(YCProductFactory.cityDataOpenService(getYCProduct(), geTui_auto_call_city_sericeName), null);

        if (carModle != null && carModle.getYcProductList() != null && carModle.getYcProductList().size() > 0) {
            this.mBookCarModle = carModle;
            //查询到对应得城市，界面刷新到新得预约界面
            YCProduct product = carModle.getYcProductList().get(getSelectProductPosition());
            product.setStartAddress(startAddress);

            // Give-plane and give-station products keep their own end, and the old end is only
            // copied into an empty slot.
            if (!(product instanceof GivePlaneYCProduct) && !(product instanceof GiveStationYCProduct) && product.getmEndAddress() == null && mYCProduct.getmEndAddress() != null) {
                product.setEndAddress(mYCProduct.getmEndAddress());
            }

            if (product instanceof MeetPlaneYCProduct) {
                ((MeetPlaneYCProduct) product).setmFlightInfoModle(((MeetPlaneYCProduct) mYCProduct).getmFlightInfoModle());
            }

            mYCProduct = product;
        }

        // Runs even when no products were found, so the map city changes while mYCProduct stays
        // the old one.
        MapCurrentInfo.getInstance().getCurrentShowCity().set(YCProductUtils.getYCLatLngPoiByProduct(mYCProduct, startAddress));

        globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        if (mContext != null && globleYCRegion != null) {
            globleYCRegion.enShort = ((MainActivity) mContext).getCurrentShowCityEn();
            globleYCRegion.cn = ((MainActivity) mContext).getCurrentShowCityCn();
        }

        refreshAllViewsData();
        Toast.makeText(mContext, R.string.change_address_city_toast, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reloads only the account and passenger after login; car, time and estimate stay as they
     * were.
     */
    @Override
    public void refreshPageOnLogin() {

        loadCorporateModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.is_asap);
        loadPassenger();
    }

    /**
     * Estimate for the current state; ignored without a product.
     */
    @Override
    public void loadEstimateData() {
        if (mYCProduct != null) {
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getIs_asap());
        }
    }

    /**
     * For product ID 1 in asap mode the time button is clickable only when
     * YCProductFactory.queryBookService returns a model for the city, which is kept in cacheAsap;
     * other products are always clickable and clear the cache.
     */
    @Override
    public void handleAsapVisiable() {
        if (globleYCRegion == null) return;
        if (mYCProduct.getmProductID() == 1 && mYCProduct.getIs_asap() == 1) {
            cacheAsap = YCProductFactory.queryBookService(globleYCRegion.enShort);
            if (cacheAsap != null) {
                mIBookPageView.setTimeClickable(true);
            } else {
                mIBookPageView.setTimeClickable(false);
            }
        } else {
            mIBookPageView.setTimeClickable(true);
            cacheAsap = null;
        }
    }

    /**
     * Only stores the meter choice; no new estimate is requested.
     */
    @Override
    public void handleTaxiChargeMeterSelected(boolean isSelect) {
        if (mYCProduct != null) {
            mYCProduct.setIs_taximeter(isSelect);
        }
    }

    /**
     * The bargain amount is cleared and the estimate reloaded, since the request carries the
     * only-select car types.
     */
    @Override
    public void handleTaxiOnlySelectLuxurySelected(boolean isSelect) {
        if (mYCProduct != null) {
            mYCProduct.setIs_only_select_car(isSelect);
            mYCProduct.setPa_bargain_amount(0);
            loadEstimateData();
        }
    }


    /**
     * Stores the amount only; no estimate follows.
     */
    @Override
    public void handleBargainingSelected(int bargainingPrice) {
        if (mYCProduct != null) {
            mYCProduct.setPa_bargain_amount(bargainingPrice);
        }
    }

    /**
     * Swaps start and end when both are plain addresses, redisplays them, redraws the map and
     * re-estimates once loading is done; an airport or station on either side leaves everything
     * unchanged.
     */
    @Override
    public void switchLocationAddress() {
        if (mYCProduct != null) {
            Object startAddress = mYCProduct.getmStartAddress();
            Object endAddress = mYCProduct.getmEndAddress();
            if (startAddress instanceof AddressModle && endAddress instanceof AddressModle) {
                mYCProduct.setStartAddress(endAddress);
                mYCProduct.setEndAddress(startAddress);
                mIBookPageView.setStartAddress(((AddressModle) mYCProduct.getmStartAddress()).getHomeAddress());
                mIBookPageView.setEndAddress(((AddressModle) mYCProduct.getmEndAddress()).getHomeAddress());
                handleAddress(mYCProduct.getmStartAddress(), mYCProduct.getmEndAddress(), MovePoiFromTypes.BY_CITYORDERSHORT);
                if (hasEstimate) {
                    loadEstimateData();
                }
            }
        }

    }

    /**
     * Swap is enabled only for product ID 1 with both addresses set and in the same city by
     * cityShort; no product disables it.
     */
    @Override
    public void refreshAddressSwitchViewStatus() {
        if (mIBookPageView != null) {
            if (mYCProduct == null) {
                mIBookPageView.refreshAddressSwitchViewStatus(false);
                return;
            }
            boolean isOpen = false;
            if (1 == mYCProduct.getmProductID() && mYCProduct.getmStartAddress() != null && mYCProduct.getmEndAddress() != null) {
                // Product ID 1 is expected to hold plain addresses on both sides here.
                AddressModle startAddr = (AddressModle) mYCProduct.getmStartAddress();
                AddressModle endAddr = (AddressModle) mYCProduct.getmEndAddress();
                isOpen = startAddr.cityShort.equals(endAddr.cityShort);
            }
            mIBookPageView.refreshAddressSwitchViewStatus(isOpen);
        }
    }

}
