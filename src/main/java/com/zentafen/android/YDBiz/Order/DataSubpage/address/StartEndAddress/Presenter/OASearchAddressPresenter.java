/*
 * Backs a screen where the user picks a start or end address. It scopes searches to a current city
 * and runs keyword searches in two modes, vague suggestions and accurate results, through the
 * app's own address server when configured, falling back to the Baidu map SDK on failure. Every
 * result source is converted to SearchAddressEntity and copied into resAddressList, which the
 * adapter displays. A tap stores the pick in itemSelectedRes and finishes the screen, and
 * getItemSelectedRes turns that pick into an AddressModle. Expected call order is: construct,
 * setTransmitData, initSuggestionAndPoiSearch and initLoad before any search, and
 * onDestoryPresenter at the end to release the SDK searchers and cancel pending requests.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.AddressCityEntity;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.SearchAddressTransmit;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.View.OISelectAddressView;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.AccurateResponse;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SuggestResponse;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SearchParams;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.UploadPassengerSelectPoiParams;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.my.address.FavouriteAddrEditActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.utils.NetSharePreference;

import java.util.ArrayList;
import java.util.List;

public abstract class OASearchAddressPresenter {

    /**
     * Tag attached to every server request made here; cancelRequestWithTag(TAG) runs before each
     * new request and on destroy, so it cancels any request still pending under this tag,
     * including one started by a different search method.
     */
    public static final String TAG = OASearchAddressPresenter.class.getName();

    public Context mContext;
    public OISelectAddressView mOISelectAddressView;
    /**
     * City that searches are scoped to, set by setTransmitData or setAddressCityEntity. Its
     * cityShort is read without a null check by accurateSearch2SearchAddressEntity and by
     * suggest2SearchAddressEntityByNet when the city lookup fails, so it must be set before such
     * results arrive.
     */
    public AddressCityEntity mCurrentAddressCity;
    /**
     * Address handed in through setTransmitData. Its lat and lng become the search center only
     * when both are non-empty, and its cityName and cityShort fill in the city of nearby POIs that
     * carry no city.
     */
    public AddressModle mAddressModle;
    public YCProduct mYCProduct;
    /**
     * Last city and keyword, overwritten at the start of each vague or accurate search. They feed
     * the no-result message, the city filter in the suggestion converters, and the data uploaded
     * when a result is tapped, so they reflect the most recent search, not necessarily the one
     * whose response is arriving.
     */
    public String cacheCity;
    public String cacheWordKey;
    /**
     * Only stored by setTransmitData; nothing else reads it.
     */
    public boolean hasJudgeOpenService;
    /**
     * Created in initSuggestionAndPoiSearch and null before that; every POI fallback checks it for
     * null and does nothing when it is missing. Its result listener is attached just before each
     * request rather than once at creation.
     */
    protected PoiSearch mPoiSearch;

    /**
     * The suggestion searcher gets its listener once at creation. The option object is reused, and
     * each request sets both city and keyword again, so no value from an earlier request is
     * carried over.
     */
    protected SuggestionSearch mSuggestionSearch;
    protected SuggestionSearchOption mSuggestionSearchOption;

    /**
     * Click listener handed to the adapter in initLoad. Item taps, taps on the footer search
     * action and taps on the door control all arrive here.
     */
    public OSelectAddressAdapter.RecycleItemClick onItemClick = new OSelectAddressAdapter.RecycleItemClick() {
        @Override
        public void onItemClick(View view, SearchAddressEntity selectAddressResInfo, int position) {

            // Only entries marked fromSource 1 are reported back to the server: server search and
            // suggestion results, plus history and hot entries marked by split2List. Index is
            // 1-based, so the first row is sent as 1. The search word and city come from the
            // cached last search, not from the entry.
            if (selectAddressResInfo.getFromSource() == 1) {
                UploadPassengerSelectPoiParams uploadPassengerSelectPoiParams = new UploadPassengerSelectPoiParams();
                uploadPassengerSelectPoiParams.setPoi_id(selectAddressResInfo.getPoi_id());
                uploadPassengerSelectPoiParams.setProvider(selectAddressResInfo.getProvider());
                uploadPassengerSelectPoiParams.setIndex(position + 1);
                uploadPassengerSelectPoiParams.setName(selectAddressResInfo.getAddress());
                uploadPassengerSelectPoiParams.setLat(selectAddressResInfo.getLat());
                uploadPassengerSelectPoiParams.setLng(selectAddressResInfo.getLng());
                uploadPassengerSelectPoiParams.setSo_word(cacheWordKey);
                uploadPassengerSelectPoiParams.setSo_city(cacheCity);
                uploadPassengerSelectPoiParams.setCoord_type("baidu");
                // so_type 1 means the screen is picking a start address and 2 means an end
                // address. The same mapping is used in loadYCAddress.
                uploadPassengerSelectPoiParams.setSo_type(hasStartAddress() ? 1 : 2);
                uploadPassengerSelectPoiParams.setSession_id(sessionId);
                AddressServiceImp.getInstance().uploadPassengerSelectPoi(uploadPassengerSelectPoiParams, null);
            }

            // The analytics event depends on start versus end and on the entry's provider.
            // Providers other than the three listed, such as "hot" or none at all, log no event
            // but are still selected.
            if (selectAddressResInfo != null) {
                if (hasStartAddress()) {
                    if ("search".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_search_accurate");
                    } else if ("suggesion".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_recommend_address");
                    } else if ("history".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_history_address");
                    }
                } else {
                    if ("search".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_search_accurate");
                    } else if ("suggesion".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_search_vague");
                    } else if ("history".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_history_address");
                    }
                }


                // The pick is only stored here. It is turned into an AddressModle later by
                // getItemSelectedRes, after the view has been asked to finish.
                itemSelectedRes = selectAddressResInfo;
                mOISelectAddressView.onFinishActivity();
            }
        }

        @Override
        public void onClickToSearch() {
            // Re-runs the last keyword and city as an accurate search. The list is emptied and
            // hidden first, and the loading state is shown until one of the accurate result
            // handlers replaces it.
            resAddressList.clear();
            mOISelectAddressView.hideSearchResultList();
            mOISelectAddressView.showSearchLoading();
            searchByCityAccurate(cacheWordKey, cacheCity);
        }

        @Override
        public void onClickDoor(SearchAddressEntity selectAddressResInfo) {
            if (selectAddressResInfo != null) {
                if (hasStartAddress()) {
                    if ("search".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_search_accurate");
                    } else if ("suggesion".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_recommend_address");
                    } else if ("history".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "start_history_address");
                    }
                } else {
                    if ("search".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_search_accurate");
                    } else if ("suggesion".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_search_vague");
                    } else if ("history".equals(selectAddressResInfo.getProvider())) {
                        MobclickAgent.onEvent(mContext, "end_history_address");
                    }
                }


                itemSelectedRes = selectAddressResInfo;
                mOISelectAddressView.onFinishActivity();
            }
        }
    };//添加项目的点击监听器


    /**
     * The displayed results. This same list instance is given to the adapter in initLoad, and
     * every result handler refills it in place with clear and addAll, so reassigning the field
     * would leave the adapter showing the old list.
     */
    public List<SearchAddressEntity> resAddressList = new ArrayList<>();
    /**
     * Filled by split2List: entries with address type 1 go to the common list, and every other
     * entry goes to the second list.
     */
    public List<SearchAddressEntity> commonAddressList = new ArrayList<>();
    public List<SearchAddressEntity> ycAddressList = new ArrayList<>();
    public OSelectAddressAdapter mOSelectAddressAdapter = null;
    /**
     * Chooses between the app's server and the Baidu SDK for domestic searches. It starts true and
     * initLoad sets it from the config, true only when lbs_type equals "2" and false when no
     * config exists.
     */
    protected Boolean isSearchForServer = true;
    /**
     * Built once per presenter from the device UUID and the creation time in milliseconds. It is
     * sent with every server search and selection upload from this screen.
     */
    public String sessionId = "android" + "_" + NetSharePreference.getInstance().getDeviceUUID() + "_" + System.currentTimeMillis();

    /**
     * Null until the user taps a result or a common-address slot.
     */
    public SearchAddressEntity itemSelectedRes = null;

    public OASearchAddressPresenter(Context mContext, OISelectAddressView mOISelectAddressView) {
        this.mContext = mContext;
        this.mOISelectAddressView = mOISelectAddressView;
    }

    /**
     * Returns null when nothing has been picked yet.
     */
    public AddressModle getItemSelectedRes() {
        return itemSelectResChange(itemSelectedRes);
    }


    /**
     * Copies the picked entity's display name, city code, city name, address, detail and
     * coordinates into a new AddressModle, converting the coordinates to strings with
     * String.valueOf. A null input gives null.
     */
    public AddressModle itemSelectResChange(SearchAddressEntity selectAddressEntity) {
        if (selectAddressEntity == null) {
            return null;
        } else {
            AddressModle addressModle = new AddressModle();
            addressModle.name = selectAddressEntity.getAddressName();
            addressModle.cityShort = selectAddressEntity.getCity();
            addressModle.cityName = selectAddressEntity.getCityName();
            addressModle.address = selectAddressEntity.getAddress();
            addressModle.address_desc = selectAddressEntity.getAddressDetail();
            addressModle.lat = String.valueOf(selectAddressEntity.getLat());
            addressModle.lng = String.valueOf(selectAddressEntity.getLng());

            return addressModle;
        }
    }

    public abstract void jumpToCitySelect();

    /**
     * A null config makes isSearchForServer false, so searches then go straight to the SDK. The
     * adapter is built over resAddressList before the subclass loads its initial data, so that
     * data has an adapter to notify. handleCommonOnFail uses the adapter without a null check and
     * therefore depends on this method having run.
     */
    public void initLoad() {
        ConfigSingleAttribute configSingleAttribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        isSearchForServer = configSingleAttribute != null ? "2".equals(configSingleAttribute.getLbs_type()) : false;
        mOSelectAddressAdapter = new OSelectAddressAdapter(mContext, resAddressList, onItemClick);
        mOISelectAddressView.initRecyclerView(mOSelectAddressAdapter);
        initloadYCAddress();

    }

    /**
     * Subclass hook that loads the initial lists; initLoad calls it last.
     */
    protected abstract void initloadYCAddress();


    /**
     * Looks up the app's city record by its Chinese name. It returns null for a null or empty name
     * and passes through whatever the lookup returns when no city matches.
     */
    public WholeCityEntity PoiChangeCity(String cityCn) {
        WholeCityEntity wholeCityEntity = null;
        if (!TextUtils.isEmpty(cityCn)) {
            wholeCityEntity = AssetsDataManager.getInstance().queryAllWholeCityEntity(cityCn);
        }
        return wholeCityEntity;
    }

    public abstract boolean hasStartAddress();

    /**
     * 传输各种初始化的数据
     *
     * @param mSearchAddressTransmit
     * @param hasJudgeOpenService
     */
    public void setTransmitData(SearchAddressTransmit mSearchAddressTransmit, boolean hasJudgeOpenService) {
        this.hasJudgeOpenService = hasJudgeOpenService;

        YCRegion showYCRegion;

        if (mSearchAddressTransmit == null) {
            showYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        } else {
            showYCRegion = mSearchAddressTransmit.getmYCRegion();
            this.mAddressModle = mSearchAddressTransmit.getmAddressModle();
            this.mYCProduct = mSearchAddressTransmit.getmYCProduct();
        }
        if (mAddressModle != null) {
            String mLat = mAddressModle.lat;
            String mLng = mAddressModle.lng;
            if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng)) {

                if (!TextUtils.isEmpty(mAddressModle.cityName) && !TextUtils.isEmpty(mAddressModle.cityShort)) {
                    // Double.parseDouble throws NumberFormatException on non-numeric text; the
                    // emptiness check only rules out empty strings.
                    YCLatLng ycLatLng = new YCLatLng(Double.parseDouble(mLat), Double.parseDouble(mLng), YCCoordType.BAIDU);

                    this.mCurrentAddressCity = new AddressCityEntity(
                            mAddressModle.cityName,
                            mAddressModle.cityShort,
                            ycLatLng);

                } else {
                    if (showYCRegion != null) {
                        this.mCurrentAddressCity = new AddressCityEntity(
                                showYCRegion.cn,
                                showYCRegion.enShort,
                                showYCRegion.getLatlng());
                    }
                }
            } else {
                if (showYCRegion != null) {
                    this.mCurrentAddressCity = new AddressCityEntity(
                            showYCRegion.cn,
                            showYCRegion.enShort,
                            showYCRegion.getLatlng());
                }
            }
        } else {

            if (showYCRegion != null) {
                this.mCurrentAddressCity = new AddressCityEntity(
                        showYCRegion.cn,
                        showYCRegion.enShort,
                        showYCRegion.getLatlng());
            }
        }

    }

    /**
     * The city label is updated only when a city with a non-empty Chinese name is set; otherwise
     * the view keeps its current text.
     */
    public void initCityText() {
        if (mCurrentAddressCity != null && !TextUtils.isEmpty(mCurrentAddressCity.getCityCn())) {
            mOISelectAddressView.setCityText(mCurrentAddressCity.getCityCn());
        }
    }

    /**
     * Replaces the search city, typically after a city is chosen elsewhere. It does not refresh
     * the city label; initCityText does that.
     */
    public void setAddressCityEntity(AddressCityEntity addressCityEntity) {
        this.mCurrentAddressCity = addressCityEntity;
    }

    /**
     * Must run before any search. Until it does, the SDK searchers are null and every SDK fallback
     * silently does nothing.
     */
    public void initSuggestionAndPoiSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mOnGetSuggestionResultListener);
        mSuggestionSearchOption = new SuggestionSearchOption();
    }


    /**
     * Both SDK searchers are destroyed but the fields keep their references, so this is meant to
     * be the presenter's last call. Any server request still pending under TAG is cancelled as
     * well.
     */
    public void onDestoryPresenter() {
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        if (mSuggestionSearch != null)
            mSuggestionSearch.destroy();

        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    /**
     * Returns a drawable id. The home and company icons are chosen only when the item has icon 0
     * and its name is exactly "家" or "公司". Every other case, including a null item or a non-zero
     * icon, gets the general common-address icon.
     */
    public int getDefaultIcon(SearchAddressEntity item) {
        int defaultIcon = R.drawable.icon_common_address_all;

        if (item != null && 0 == item.getIcon()) {
            if ("家".equals(item.getAddressName())) {
                defaultIcon = R.drawable.select_address_icon1;
            } else if ("公司".equals(item.getAddressName())) {
                defaultIcon = R.drawable.select_address_icon2;
            }
        }
        return defaultIcon;
    }


    /**
     * Fills up to four common-address slots in the order home, company, common 3, common 4. The
     * first slot after the last entry shows a "添加" placeholder that opens the editor, and any
     * later slots are hidden. Example: a list of 2 fills home and company from the list, makes
     * slot 3 a placeholder and hides slot 4. If the user center returns no user, nothing is
     * touched. A null list hides the section, and an empty list goes to handleCommonOnFail. A list
     * longer than four matches no branch, so the slots stay as they were.
     */
    public void handleCommonAddress(final List<SearchAddressEntity> list) {
        LeMessage message = new LeMessage(LeMessageIds.MSG_USERCENTER_INIT);
        LeMessage messageReturn = LeMessageManager.getInstance().dispatchMessage(message);
        YDUserCenterProtocol user = (YDUserCenterProtocol) messageReturn.getData();
        if (user == null) {
            return;
        }

        if (list == null) {
            mOISelectAddressView.hideCommonAddressView();
        } else {
            int addressSize = list.size();
            if (addressSize == 0) {
                handleCommonOnFail();
            } else if (addressSize == 1 || addressSize == 2 || addressSize == 3 || addressSize == 4) {
                // 家 -- 公司 -- 常用3 -- 常用4  顺序显示
                mOISelectAddressView.showCommonAddressView();

                // 处理家
                SearchAddressEntity addHomeAddress = list.get(0);
                // Slots are filled in a nested chain. A null entry at any index stops the chain,
                // and later slots keep their earlier state.
                if (addHomeAddress != null) {
                    mOISelectAddressView.setCommonAddressHomeView(true
                            , false
                            , addHomeAddress.getAddressName()
                            , addHomeAddress
                            , addHomeAddress.getGray() == 1 ? new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    if (hasStartAddress()) {
                                        MobclickAgent.onEvent(mContext, "start_common_address");
                                    } else {
                                        MobclickAgent.onEvent(mContext, "end_common_address");
                                    }
                                    addAddress(addHomeAddress.getAddressName());


                                }
                            } : new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    if (hasStartAddress()) {
                                        MobclickAgent.onEvent(mContext, "start_common_address");
                                    } else {
                                        MobclickAgent.onEvent(mContext, "end_common_address");
                                    }
                                    // Reads the entry from the captured list when the tap happens,
                                    // not when the listener is created.
                                    itemSelectedRes = list.get(0);
                                    mOISelectAddressView.onFinishActivity();
                                }
                            });

                    // 处理公司
                    if (addressSize == 1) {
                        mOISelectAddressView.setCommonAddressCompanyView(true, true, "添加", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                addAddress();
                            }
                        });
                        mOISelectAddressView.setCommonAddress3View(false, false, "", null, null);
                        mOISelectAddressView.setCommonAddress4View(false, false, "", null, null);
                    } else {
                        // Index 1 exists here because the size is between 2 and 4.
                        SearchAddressEntity addCompanyAddress = list.get(1);
                        if (addCompanyAddress != null) {
                            mOISelectAddressView.setCommonAddressCompanyView(true, false, addCompanyAddress.getAddressName(), addCompanyAddress,
                                    addCompanyAddress.getGray() == 1 ? new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            if (hasStartAddress()) {
                                                MobclickAgent.onEvent(mContext, "start_common_address");
                                            } else {
                                                MobclickAgent.onEvent(mContext, "end_common_address");
                                            }
                                            addAddress(addCompanyAddress.getAddressName());

                                        }
                                    } : new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            if (hasStartAddress()) {
                                                MobclickAgent.onEvent(mContext, "start_common_address");
                                            } else {
                                                MobclickAgent.onEvent(mContext, "end_common_address");
                                            }
                                            itemSelectedRes = list.get(1);
                                            mOISelectAddressView.onFinishActivity();
                                        }
                                    });

                            // 处理常用3
                            if (addressSize == 2) {
                                mOISelectAddressView.setCommonAddress3View(true, true, "添加", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        addAddress();
                                    }
                                });
                                mOISelectAddressView.setCommonAddress4View(false, false, "", null, null);
                            } else {
                                SearchAddressEntity addCommonAddress = list.get(2);
                                if (addCommonAddress != null) {
                                    // Slot 3 has no gray check, so tapping it always selects the
                                    // entry and finishes the screen.
                                    mOISelectAddressView.setCommonAddress3View(true, false, addCommonAddress.getAddressName(), addCommonAddress, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            if (hasStartAddress()) {
                                                MobclickAgent.onEvent(mContext, "start_common_address");
                                            } else {
                                                MobclickAgent.onEvent(mContext, "end_common_address");
                                            }
                                            itemSelectedRes = list.get(2);
                                            mOISelectAddressView.onFinishActivity();
                                        }
                                    });

                                    // 处理常用4
                                    if (addressSize == 3) {
                                        mOISelectAddressView.setCommonAddress4View(true, true, "添加", null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                VdsAgent.onClick(this, view);
                                                addAddress();
                                            }
                                        });
                                    } else {
                                        SearchAddressEntity addCommonAddress2 = list.get(3);
                                        if (addCommonAddress2 != null) {
                                            // Slot 4 also has no gray check and always selects its
                                            // entry.
                                            mOISelectAddressView.setCommonAddress4View(true, false, addCommonAddress2.getAddressName(), addCommonAddress2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    VdsAgent.onClick(this, view);
                                                    if (hasStartAddress()) {
                                                        MobclickAgent.onEvent(mContext, "start_common_address");
                                                    } else {
                                                        MobclickAgent.onEvent(mContext, "end_common_address");
                                                    }
                                                    itemSelectedRes = list.get(3);
                                                    mOISelectAddressView.onFinishActivity();
                                                }
                                            });
                                            mOISelectAddressView.showCommonAddressView();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the message bus a request to open the favourite-address editor with a new entity
     * marked gray 1 and prefilled with the given name. This is the path taken by common slots
     * whose entry is gray.
     */
    public void addAddress(String key) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setGray(1);
        addressEntity.setAddressName(key);

        LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY
                , new FavouriteAddrEditActivityConfig(mContext).create(addressEntity)));

    }

    /**
     * Opens the same editor with no entity, used by the "添加" placeholders.
     */
    public void addAddress() {
        LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY
                , new FavouriteAddrEditActivityConfig(mContext).create()));

    }

    /**
     * @Description 是否是国外的
     */
    public boolean isInForeign() {
        // Reads the map's current shown region rather than mCurrentAddressCity, so the answer
        // follows the shown region even after the search city has been changed.
        if (MapCurrentInfo.getInstance().getCurrentShowCityRegion().isForeignForSearch()) {
            return true;
        }
        return false;
    }

    /**
     * 将地址列表数据渲染成两个列表
     *
     * @param detailAddress
     */
    public void split2List(List<SearchAddressEntity> detailAddress) {
        // Both lists are cleared first, so a null input leaves them empty. Type 1 entries go to
        // the common list unchanged. Every other type goes to the second list, and types 2 and 4
        // are also tagged fromSource 1 with provider "history" or "hot", which makes taps on them
        // uploaded and, for history, logged.
        commonAddressList.clear();
        ycAddressList.clear();
        if (detailAddress != null) {
            for (int startc = 0; startc < detailAddress.size(); startc++) {
                SearchAddressEntity addressResInfo = detailAddress.get(startc);
                if (addressResInfo.getAddressType() == 1) {
                    commonAddressList.add(addressResInfo);
                } else {
                    if (addressResInfo.getAddressType() == 2) {
                        addressResInfo.setFromSource(1);
                        addressResInfo.setProvider("history");
                    } else if (addressResInfo.getAddressType() == 4) {
                        addressResInfo.setFromSource(1);
                        addressResInfo.setProvider("hot");
                    }

                    ycAddressList.add(addressResInfo);
                }
            }
        }
    }


    /**
     * 网络请求获取列表数据
     */
    public void loadYCAddress(String keyWord, boolean hasStartAddress, String mLat, String mLng, String mCityCode, final SearchYCAddressCallBack mSearchYCAddressCallBack) {
        // This cancel also drops any search request still pending under the same tag. Success
        // requires retCode 200 and a non-empty list; a null result, another code, an empty list or
        // an error all call onFail. hasStartAddress is sent as "1" for start and "2" for end, and
        // the coordinate type comes from the map's current shown city.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        AddressServiceImp.getInstance().getRecommendAddress(MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue()
                , keyWord, String.valueOf(hasStartAddress ? 1 : 2), mLat, mLng, mCityCode
                , new RequestCallBack<List<SearchAddressEntity>>(TAG) {
                    @Override
                    public void onNext(BaseResult<List<SearchAddressEntity>> tBaseResult) {
                        super.onNext(tBaseResult);
                        if (tBaseResult != null && tBaseResult.getRetCode() == 200 && tBaseResult.getResult() != null && tBaseResult.getResult().size() > 0) {
                            mSearchYCAddressCallBack.onSucess(tBaseResult.getResult());
                        } else {
                            mSearchYCAddressCallBack.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable tThrowable) {
                        super.onError(tThrowable);
                        mSearchYCAddressCallBack.onFail();
                    }
                });
    }

    /**
     * Package-private callback for loadYCAddress. Exactly one of the two methods is called per
     * completed request.
     */
    interface SearchYCAddressCallBack {
        void onSucess(List<SearchAddressEntity> list);

        void onFail();
    }


    //周边搜索获取数据
    public abstract void loadNearAddress(LatLng latLng);


    /**
     * The counter grows only for entries that have an address, so empty-address entries do not use
     * up the limit. Example: 8 POIs of which 2 have empty addresses give the first 5 addressed
     * ones and return as soon as a sixth is reached. The city comes from the POI's own city
     * through the lookup, or from mAddressModle when the POI has no city; if the lookup finds
     * nothing, city fields stay unset.
     */
    public List<SearchAddressEntity> nearPoi2YCSearchAddress(List<PoiInfo> poiinfos) {

        List<SearchAddressEntity> resultList = new ArrayList<>();
        if (poiinfos == null || poiinfos.size() <= 0)
            return resultList;
        int size = 0;
        for (PoiInfo info : poiinfos) {
            if (info.address.equals("")) {
                continue;
            }
            // at most five entries with an address
            if (++size > 5) {
                return resultList;
            }
            SearchAddressEntity addressEntity = new SearchAddressEntity();
            addressEntity.setAddressType(0);
            addressEntity.setAddress(info.name);
            addressEntity.setAddressDetail(info.address);
            if (!TextUtils.isEmpty(info.city)) {
                WholeCityEntity wholeCityEntity = PoiChangeCity(info.city);
                if (wholeCityEntity != null) {
                    addressEntity.setCityName(wholeCityEntity.getCity_name());
                    addressEntity.setCity(wholeCityEntity.getYd_code());
                }
            } else if (mAddressModle != null) {
                addressEntity.setCityName(mAddressModle.cityName);
                addressEntity.setCity(mAddressModle.cityShort);
            }

            addressEntity.setLat(info.location.latitude + "");
            addressEntity.setLng(info.location.longitude + "");
            resultList.add(addressEntity);
        }

        return resultList;
    }

    //模糊搜索
    public void searchByCityVague(String address, String cityName) {
        cacheCity = cityName;
        cacheWordKey = address;
        if (isNotForeignForSearch()) {
            if (isSearchForServer) {
                SearchParams searchParams = new SearchParams();
                searchParams.setKeyWords(address);
                searchParams.setCity(cityName);
                searchParams.setOutCoordType("baidu");
                // The local city and coordinates come from the device's current location,
                // independent of the city being searched.
                searchParams.setLocalCity(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn);
                searchParams.setLocalLng(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
                searchParams.setLocalLat(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
                // Baidu-type coordinates of the passed address, when present, are sent as the
                // search center.
                if (mAddressModle != null && !TextUtils.isEmpty(mAddressModle.lat) && !TextUtils.isEmpty(mAddressModle.lng)) {
                    // mAddressModle.lat and lng are used only when both are non-empty.
                    // Double.parseDouble throws on non-numeric strings.
                    searchParams.setLat(Double.parseDouble(mAddressModle.lat));
                    searchParams.setLng(Double.parseDouble(mAddressModle.lng));
                }
                // The subclass hook runs before isStartAddress, sessionId and mobile are set, so
                // those three values overwrite anything the hook writes to them.
                searchForServerByCityVague(searchParams);
                searchParams.setIsStartAddress(hasStartAddress());
                searchParams.setSessionId(sessionId);
                if (!StringUtils.isEmpty(UserCenter.getInstance().getUserPhone())) {
                    searchParams.setMobile(UserCenter.getInstance().getUserPhone());
                }
                // Cancels any pending request under this tag so an older response cannot arrive
                // after this one.
                YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
                AddressServiceImp.getInstance().getSuggestSearchAddress(searchParams, new RequestCallBack<List<SuggestResponse>>(TAG) {
                    @Override
                    public void onNext(BaseResult<List<SuggestResponse>> listBaseResult) {
                        super.onNext(listBaseResult);
                        if (listBaseResult == null) {
                            // mContext is cast to Activity, so it must be one. The SDK request is
                            // skipped once the activity is finishing. SDK results arrive in
                            // mOnGetSuggestionResultListener.
                            if (mSuggestionSearch != null && mContext != null && !((Activity) mContext).isFinishing()) {
                                mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.city(cityName).keyword(address));
                            }
                        } else {
                            if (listBaseResult.getRetCode() != 200) {
                                if (mSuggestionSearch != null && mContext != null && !((Activity) mContext).isFinishing()) {
                                    mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.city(cityName).keyword(address));
                                }
                            } else {

                                List<SuggestResponse> listRecordList = listBaseResult.getResult();
                                // A null list shows no results at once. A non-null but empty list,
                                // or one whose entries are all filtered out, reaches
                                // handleResultForSuggest, which shows the same message.
                                if (listRecordList == null) {
                                    mOISelectAddressView.hideSearchLoading();
                                    mOISelectAddressView.hideSearchResultList();
                                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                                } else {
                                    List<SearchAddressEntity> resultList = suggest2SearchAddressEntityByNet(listRecordList);
                                    handleResultForSuggest(resultList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable tThrowable) {
                        super.onError(tThrowable);
                        if (mSuggestionSearch != null && mContext != null && !((Activity) mContext).isFinishing()) {
                            mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.city(cityName).keyword(address));
                        }
                    }
                });
            } else {
                if (mSuggestionSearch != null) {
                    if (mContext != null && !((Activity) mContext).isFinishing()) {
                        mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.city(cityName).keyword(address));
                    }
                }
            }
        } else {
            SearchParams searchParams = new SearchParams();
            searchParams.setKeyWords(address);
            searchParams.setCity(cityName);
            searchParams.setPlaceType(1);
            searchParams.setInCoordType("baidu");
            searchParams.setOutCoordType("baidu");
            searchParams.setLocalCity(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn);
            searchParams.setLocalLng(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
            searchParams.setLocalLat(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
            if (mAddressModle != null && !TextUtils.isEmpty(mAddressModle.lat) && !TextUtils.isEmpty(mAddressModle.lng)) {
                searchParams.setLat(Double.parseDouble(mAddressModle.lat));
                searchParams.setLng(Double.parseDouble(mAddressModle.lng));
            }
            searchParams.setIsStartAddress(hasStartAddress());
            // In the foreign path, the search city's coordinates, when present, replace the passed
            // address's coordinates set just above. Example: an address at A and a current city at
            // B send B.
            if (mCurrentAddressCity != null && mCurrentAddressCity.getmYCLatLng() != null) {
                searchParams.setLat(mCurrentAddressCity.getmYCLatLng().getLatitude());
            }
            if (mCurrentAddressCity != null && mCurrentAddressCity.getmYCLatLng() != null) {
                searchParams.setLng(mCurrentAddressCity.getmYCLatLng().getLongitude());
            }
            // Marks the request as non-inland; the domestic accurate path sends true.
            searchParams.setIs_inland(false);
            if (!StringUtils.isEmpty(UserCenter.getInstance().getUserPhone())) {
                searchParams.setMobile(UserCenter.getInstance().getUserPhone());
            }
            searchParams.setSessionId(sessionId);
            YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
            AddressServiceImp.getInstance().getAccurateSearchAddress(searchParams, new RequestCallBack<List<AccurateResponse>>(TAG) {
                @Override
                public void onNext(BaseResult<List<AccurateResponse>> listBaseResult) {
                    super.onNext(listBaseResult);
                    if (listBaseResult == null) {
                        mOISelectAddressView.hideSearchLoading();
                        mOISelectAddressView.hideSearchResultList();
                        // The foreign-path messages use the method's own arguments rather than the
                        // cached values, so the text stays tied to this request even if a newer
                        // search has changed the cache.
                        mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                    } else {
                        if (listBaseResult.getRetCode() != 200) {
                            mOISelectAddressView.hideSearchLoading();
                            mOISelectAddressView.hideSearchResultList();
                            mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                        } else {
                            List<AccurateResponse> listRecordList = listBaseResult.getResult();
                            List<SearchAddressEntity> resultList = accurateSearch2SearchAddressEntity(listRecordList);
                            // Foreign vague results go through the suggestion display, which skips
                            // the footer only when isInForeign is true.
                            handleResultForSuggest(resultList);
                        }
                    }
                }

                @Override
                public void onError(Throwable tThrowable) {
                    super.onError(tThrowable);
                    mOISelectAddressView.hideSearchLoading();
                    mOISelectAddressView.hideSearchResultList();
                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                }
            });

        }
    }

    /**
     * Subclass decision that selects the domestic paths of both search methods.
     */
    protected abstract boolean isNotForeignForSearch();

    /**
     * Subclass hook that may adjust the server suggestion parameters before the request is sent.
     */
    protected abstract void searchForServerByCityVague(SearchParams params);

    /**
     * A non-empty list replaces the displayed results, adds the footer unless the shown region is
     * foreign, refreshes and scrolls to the top, then swaps loading for the list. A null or empty
     * list shows the no-result message built from the cached city and keyword.
     */
    protected void handleResultForSuggest(List<SearchAddressEntity> listRecordList) {
        if (listRecordList != null && listRecordList.size() > 0) {
            resAddressList.clear();
            resAddressList.addAll(listRecordList);
            if (!isInForeign()) {
                mOISelectAddressView.showRecyclerFooterView(mOSelectAddressAdapter);
            }
            notifyDataSetChanged();
            mOISelectAddressView.hideSearchLoading();
            mOISelectAddressView.showSearchResultList(false);
            mOISelectAddressView.hideNoResultView();
        } else {
            mOISelectAddressView.hideSearchLoading();
            mOISelectAddressView.hideSearchResultList();
            mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
        }
    }

    /**
     * Keeps only suggestions with a non-empty city and a non-null name whose city text contains
     * the cached city as a substring. For example, a suggestion city of "X市" passes a cached city
     * of "X". The detail is city plus district, or city alone when the district is empty. The city
     * code comes from the lookup, or from mCurrentAddressCity when the lookup fails. Entries are
     * tagged fromSource 1 and provider "suggesion", so taps are uploaded and logged.
     */
    protected List<SearchAddressEntity> suggest2SearchAddressEntityByNet(List<SuggestResponse> list) {
        List<SearchAddressEntity> resultList = new ArrayList<>();
        for (SuggestResponse suggestion : list) {
            if (!TextUtils.isEmpty(suggestion.getCity())
                    && suggestion.getName() != null) {
                if (suggestion.getCity().contains(cacheCity)) {
                    SearchAddressEntity addressEntity = new SearchAddressEntity();
                    addressEntity.setPoi_id(suggestion.getPoi_id());
                    addressEntity.setProvider("suggesion");
                    addressEntity.setFromSource(1);
                    addressEntity.setAddressType(0);
                    addressEntity.setAddress(suggestion.getName());
                    if (!StringUtils.isEmpty(suggestion.getDistrict()))
                        addressEntity.setAddressDetail(suggestion.getCity() + suggestion.getDistrict());
                    else
                        addressEntity.setAddressDetail(suggestion.getCity());
                    WholeCityEntity wholeCityEntity = PoiChangeCity(suggestion.getCity());
                    if (wholeCityEntity != null) {
                        addressEntity.setCityName(wholeCityEntity.getCity_name());
                        addressEntity.setCity(wholeCityEntity.getYd_code());
                    } else {
                        addressEntity.setCityName(suggestion.getCity());
                        addressEntity.setCity(mCurrentAddressCity.getCityShort());
                    }

                    addressEntity.setLat(suggestion.getLat() + "");
                    addressEntity.setLng(suggestion.getLng() + "");
                    addressEntity.setSub_poi(suggestion.getSub_poi());
                    resultList.add(addressEntity);
                }
            }
        }

        return resultList;
    }

    /**
     * SDK counterpart of the server conversion. It keeps suggestions with a non-empty city
     * containing the cached city and a non-null point. Entries are tagged fromSource 2 with no
     * provider, so taps on them are neither uploaded nor logged. When the city lookup fails, the
     * city fields stay unset.
     */
    private List<SearchAddressEntity> suggest2SearchAddressEntity(List<SuggestionResult.SuggestionInfo> list) {
        List<SearchAddressEntity> resultList = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo suggestion : list) {
            if (!TextUtils.isEmpty(suggestion.city)
                    && suggestion.pt != null) {
                if (suggestion.city.contains(cacheCity)) {
                    SearchAddressEntity addressEntity = new SearchAddressEntity();
                    addressEntity.setFromSource(2);
                    addressEntity.setAddressType(0);
                    addressEntity.setAddress(suggestion.key);
                    addressEntity.setAddressDetail(suggestion.city + suggestion.district);
                    WholeCityEntity wholeCityEntity = PoiChangeCity(suggestion.city);
                    if (wholeCityEntity != null) {
                        addressEntity.setCityName(wholeCityEntity.getCity_name());
                        addressEntity.setCity(wholeCityEntity.getYd_code());
                    }
                    addressEntity.setLat(suggestion.pt.latitude + "");
                    addressEntity.setLng(suggestion.pt.longitude + "");
                    resultList.add(addressEntity);
                }
            }
        }

        return resultList;
    }

    /**
     * Handles SDK suggestion results. A null result, an empty list or an empty converted list
     * shows the no-result message; otherwise the list is replaced and shown. Unlike
     * handleResultForSuggest, the footer is always added here.
     */
    private OnGetSuggestionResultListener mOnGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            if (res == null) {
                mOISelectAddressView.hideSearchLoading();
                mOISelectAddressView.hideSearchResultList();
                mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                return;
            } else {
                List<SuggestionResult.SuggestionInfo>  list = res.getAllSuggestions();
                if (list == null || list.size() <= 0) {
                    mOISelectAddressView.hideSearchLoading();
                    mOISelectAddressView.hideSearchResultList();
                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                } else {
                    List<SearchAddressEntity> resultList = suggest2SearchAddressEntity(list);
                    if (resultList != null && resultList.size() > 0) {
                        resAddressList.clear();
                        resAddressList.addAll(resultList);
                        mOISelectAddressView.showRecyclerFooterView(mOSelectAddressAdapter);
                        notifyDataSetChanged();
                        mOISelectAddressView.hideSearchLoading();
                        mOISelectAddressView.showSearchResultList(false);
                        mOISelectAddressView.hideNoResultView();
                    } else {
                        mOISelectAddressView.hideSearchLoading();
                        mOISelectAddressView.hideSearchResultList();
                        mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                    }

                }
            }
        }
    };


    //精确搜索
    public void searchByCityAccurate(String address, String cityName) {
        cacheCity = cityName;
        cacheWordKey = address;

        if (isNotForeignForSearch()) {
            if (isSearchForServer) {
                SearchParams searchParams = new SearchParams();
                searchParams.setKeyWords(address);
                searchParams.setCity(cityName);
                searchParams.setPlaceType(1);
                searchParams.setInCoordType("baidu");
                searchParams.setOutCoordType("baidu");
                searchParams.setLocalCity(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn);
                searchParams.setLocalLng(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
                searchParams.setLocalLat(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
                if (mAddressModle != null && !TextUtils.isEmpty(mAddressModle.lat) && !TextUtils.isEmpty(mAddressModle.lng)) {
                    searchParams.setLat(Double.parseDouble(mAddressModle.lat));
                    searchParams.setLng(Double.parseDouble(mAddressModle.lng));
                }
                searchParams.setIsStartAddress(hasStartAddress());
                searchParams.setIs_inland(true);
                if (!StringUtils.isEmpty(UserCenter.getInstance().getUserPhone())) {
                    searchParams.setMobile(UserCenter.getInstance().getUserPhone());
                }
                searchParams.setSessionId(sessionId);
                YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
                AddressServiceImp.getInstance().getAccurateSearchAddress(searchParams, new RequestCallBack<List<AccurateResponse>>(TAG) {
                    @Override
                    public void onNext(BaseResult<List<AccurateResponse>> listBaseResult) {
                        super.onNext(listBaseResult);
                        if (listBaseResult == null) {

                            // The POI fallback runs only with a created searcher, a non-null city
                            // and keyword, and an activity that is not finishing. The listener is
                            // attached each time, the search is limited to one page of 20, and
                            // results arrive in mPoiSearchListener.
                            if (mPoiSearch != null && cityName != null && address != null) {
                                if (mContext!=null && !((Activity)mContext).isFinishing()) {
                                    mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener);
                                    mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(address).pageCapacity(20));
                                }
                            }
                        } else {
                            if (listBaseResult.getRetCode() != 200) {
                                if (mPoiSearch != null && cityName != null && address != null) {
                                    if (mContext!=null && !((Activity)mContext).isFinishing()) {
                                        mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener);
                                        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(address).pageCapacity(20));
                                    }
                                }
                            } else {

                                List<AccurateResponse> listRecordList = listBaseResult.getResult();
                                // A 200 response with no items shows no results directly, without
                                // trying the SDK.
                                if (listRecordList == null || listRecordList.size() <= 0) {
                                    mOISelectAddressView.hideSearchLoading();
                                    mOISelectAddressView.hideSearchResultList();
                                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                                } else {
                                    List<SearchAddressEntity> resultList = accurateSearch2SearchAddressEntity(listRecordList);
                                    handleResultForAccurate(resultList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable tThrowable) {
                        super.onError(tThrowable);
                        if (mPoiSearch != null && cityName != null && address != null) {
                            if (mContext!=null && !((Activity)mContext).isFinishing()) {
                                mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener);
                                mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(address).pageCapacity(20));
                            }
                        }
                    }
                });
            } else {
                if (mPoiSearch != null && cityName != null && address != null) {
                    if (mContext!=null && !((Activity)mContext).isFinishing()) {
                        mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener);
                        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(address).pageCapacity(20));
                    }
                }
            }
        } else {
            SearchParams searchParams = new SearchParams();
            searchParams.setKeyWords(address);
            searchParams.setCity(cityName);
            searchParams.setPlaceType(1);
            searchParams.setInCoordType("baidu");
            searchParams.setOutCoordType("baidu");
            searchParams.setLocalCity(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn);
            searchParams.setLocalLng(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
            searchParams.setLocalLat(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
            if (mAddressModle != null && !TextUtils.isEmpty(mAddressModle.lat) && !TextUtils.isEmpty(mAddressModle.lng)) {
                searchParams.setLat(Double.parseDouble(mAddressModle.lat));
                searchParams.setLng(Double.parseDouble(mAddressModle.lng));
            }
            searchParams.setIsStartAddress(hasStartAddress());
            searchParams.setIs_inland(false);
            // As in the foreign vague search, the current city's coordinates replace those of the
            // passed address when both exist.
            if (mCurrentAddressCity != null && mCurrentAddressCity.getmYCLatLng() != null) {
                searchParams.setLat(mCurrentAddressCity.getmYCLatLng().getLatitude());
            }
            if (mCurrentAddressCity != null && mCurrentAddressCity.getmYCLatLng() != null) {
                searchParams.setLng(mCurrentAddressCity.getmYCLatLng().getLongitude());
            }
            if (!StringUtils.isEmpty(UserCenter.getInstance().getUserPhone())) {
                searchParams.setMobile(UserCenter.getInstance().getUserPhone());
            }
            searchParams.setSessionId(sessionId);
            YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
            AddressServiceImp.getInstance().getAccurateSearchAddress(searchParams, new RequestCallBack<List<AccurateResponse>>(TAG) {
                @Override
                public void onNext(BaseResult<List<AccurateResponse>> listBaseResult) {
                    super.onNext(listBaseResult);
                    if (listBaseResult == null) {
                        mOISelectAddressView.hideSearchLoading();
                        mOISelectAddressView.hideSearchResultList();
                        mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                    } else {
                        if (listBaseResult.getRetCode() != 200) {
                            mOISelectAddressView.hideSearchLoading();
                            mOISelectAddressView.hideSearchResultList();
                            mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                        } else {
                            List<AccurateResponse> suggestResponses = listBaseResult.getResult();
                            List<SearchAddressEntity> resultList = accurateSearch2SearchAddressEntity(suggestResponses);
                            // Foreign accurate results use the accurate display, which hides the
                            // footer.
                            handleResultForAccurate(resultList);
                        }
                    }
                }

                @Override
                public void onError(Throwable tThrowable) {
                    super.onError(tThrowable);
                    mOISelectAddressView.hideSearchLoading();
                    mOISelectAddressView.hideSearchResultList();
                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cityName, address));
                }
            });

        }
    }

    /**
     * Mirrors handleResultForSuggest but hides the footer instead of showing it. With no adapter,
     * the list is still refilled but neither refreshed nor scrolled to the top.
     */
    protected void handleResultForAccurate(List<SearchAddressEntity> listRecordList) {
        if (listRecordList == null || listRecordList.size() <= 0) {
            mOISelectAddressView.hideSearchResultList();
            mOISelectAddressView.hideSearchLoading();
            mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
        } else {
            resAddressList.clear();
            resAddressList.addAll(listRecordList);
            if (mOSelectAddressAdapter != null) {
                mOSelectAddressAdapter.hideFooterView();
                notifyDataSetChanged();
            }
            mOISelectAddressView.hideSearchLoading();
            mOISelectAddressView.showSearchResultList(false);
            mOISelectAddressView.hideNoResultView();
        }
    }

    /**
     * Skips items whose address is an empty string. Entries are tagged fromSource 1 and provider
     * "search", so taps are uploaded and logged as accurate picks. The city name is the server's
     * raw city, while the city code always comes from mCurrentAddressCity, which must therefore be
     * set. A null or empty input gives an empty list.
     */
    public List<SearchAddressEntity> accurateSearch2SearchAddressEntity(List<AccurateResponse> poiinfos) {

        List<SearchAddressEntity> resultList = new ArrayList<>();
        if (poiinfos != null && poiinfos.size() > 0) {
            for (AccurateResponse info : poiinfos) {
                if (info.getAddress().equals("")) {
                    continue;
                } else {
                    SearchAddressEntity addressEntity = new SearchAddressEntity();
                    addressEntity.setFromSource(1);
                    addressEntity.setPoi_id(info.getPoi_id());
                    addressEntity.setProvider("search");
                    addressEntity.setAddressType(0);
                    addressEntity.setAddress(info.getName());
                    if (!StringUtils.isEmpty(info.getAddress()))
                        addressEntity.setAddressDetail(info.getAddress());
                    addressEntity.setCityName(info.getCity());
                    addressEntity.setCity(mCurrentAddressCity.getCityShort());
                    addressEntity.setLng(info.getLng() + "");
                    addressEntity.setLat(info.getLat() + "");
                    addressEntity.setLabel(info.getLabel());
                    addressEntity.setSub_poi(info.getSub_poi());
                    resultList.add(addressEntity);
                }
            }
        }

        return resultList;
    }

    /**
     * Keeps a POI only if its address and city are non-empty, its city is found by the lookup, and
     * the found city name equals the cached city exactly. This is stricter than the substring test
     * used for suggestions. Example: a POI whose looked-up name differs from cacheCity by any
     * character is dropped. Entries are tagged fromSource 2 with no provider.
     */
    public List<SearchAddressEntity> poiSearch2YCSearchAddress(List<PoiInfo> poiinfos) {
        List<SearchAddressEntity> resultList = new ArrayList<>();
        if (poiinfos != null && poiinfos.size() > 0) {
            for (PoiInfo info : poiinfos) {
                if (info.address.equals("")) {
                    continue;
                } else {
                    SearchAddressEntity addressEntity = new SearchAddressEntity();
                    addressEntity.setFromSource(2);
                    addressEntity.setAddressType(0);
                    addressEntity.setAddress(info.name);
                    addressEntity.setAddressDetail(info.address);
                    if (!TextUtils.isEmpty(info.city)) {
                        WholeCityEntity wholeCityEntity = PoiChangeCity(info.city);
                        if (wholeCityEntity != null) {
                            if (wholeCityEntity.getCity_name().equals(cacheCity)) {
                                addressEntity.setCityName(wholeCityEntity.getCity_name());
                                addressEntity.setCity(wholeCityEntity.getYd_code());
                                addressEntity.setLat(info.location.latitude + "");
                                addressEntity.setLng(info.location.longitude + "");
                                resultList.add(addressEntity);
                            }
                        }
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Receives results for every SDK POI fallback. Only the city-search callback does anything;
     * the detail and indoor callbacks are left empty.
     */
    protected OnGetPoiSearchResultListener mPoiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // result.getAllPoi is called without a null check on result. An empty list, or one
            // that is entirely filtered out, shows the cached no-result message.
            List<PoiInfo> listRecordList = result.getAllPoi();
            if (listRecordList == null || listRecordList.size() <= 0) {
                mOISelectAddressView.hideSearchLoading();
                mOISelectAddressView.hideSearchResultList();
                mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
            } else {
                List<SearchAddressEntity> resultList = poiSearch2YCSearchAddress(listRecordList);
                if (resultList == null || resultList.size() <= 0) {
                    mOISelectAddressView.hideSearchResultList();
                    mOISelectAddressView.hideSearchLoading();
                    mOISelectAddressView.showNoResultView(String.format("在%s没有搜索到“%s”", cacheCity, cacheWordKey));
                } else {
                    resAddressList.clear();
                    resAddressList.addAll(resultList);
                    if (mOSelectAddressAdapter != null) {
                        // POI fallback results are shown without the footer, the same as accurate
                        // server results.
                        mOSelectAddressAdapter.hideFooterView();
                        notifyDataSetChanged();
                    }
                    mOISelectAddressView.hideSearchLoading();
                    mOISelectAddressView.showSearchResultList(false);
                    mOISelectAddressView.hideNoResultView();
                }

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Refreshes the adapter when it exists and always asks the view to scroll the list back to the
     * top, so each new result set starts at its first row.
     */
    protected void notifyDataSetChanged() {
        if (mOSelectAddressAdapter != null) {
            mOSelectAddressAdapter.notifyDataSetChanged();
        }
        mOISelectAddressView.gotoListTop();
    }

    /**
     * Used when the common-address list is empty. The home slot becomes the "添加" placeholder and
     * the other three slots are hidden. The adapter is used without a null check, so initLoad must
     * have run first.
     */
    protected void handleCommonOnFail() {
        mOSelectAddressAdapter.notifyDataSetChanged();
        mOISelectAddressView.showSearchResultList(true);
        mOISelectAddressView.setCommonAddressHomeView(true, true, "添加", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                addAddress();
            }
        });
        mOISelectAddressView.setCommonAddressCompanyView(false, false, "", null, null);
        mOISelectAddressView.setCommonAddress3View(false, false, "", null, null);
        mOISelectAddressView.setCommonAddress4View(false, false, "", null, null);
    }
}
