package io.realm;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOSRootBean;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AppPageString;
import com.zentafen.android.BaseData.Model.ConfigModel.AppPageStringBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.AroundCitiesBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AroundCity;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.Businesses;
import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.DispatchTipsEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.HomeMarkup;
import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassenger;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMy;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROChangePhoneTipsBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCityData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCommonTag;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigApp;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.RODecision;
import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryDic;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLoadingList;
import com.zentafen.android.BaseData.Model.ConfigModel.ROMemberRights;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSystemDecision;
import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionBean;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPage;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPageData;
import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;
import com.zentafen.android.BaseData.Model.ConfigModel.ShareTravelUrlBean;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityBean;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.YLProtoConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.YLSpecialFontEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ROAirPortPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;
import com.zentafen.android.BaseData.Model.PriceAllModel.PortList;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.BannerBean;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.FavorBean;
import com.zentafen.android.BaseData.Model.UserModel.HomeMsgIMInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.BaseData.Model.UserModel.MemberInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.ShareUserLevelInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.Model.robust.RobustEntity;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class of the default module to its generated proxy. This file supplies instance
 * creation and the set of model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The set of model classes this module serves. It should list exactly the classes that
     * newInstance has a branch for.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Creates the proxy object for a model class bound to the given row. baseRealm, row,
     * columnInfo, acceptDefaultValue and excludeFields are not used directly; they are only handed
     * to the object context for the proxy to pick up. The result is typed as E through clazz.cast.
     * The only outcomes are a new proxy or an exception, and null is never returned.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxies below are built with no arguments, so the realm, row, column info,
        // default-value flag and excluded fields reach them only through this context. It is
        // filled before any proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. An argument that is not a BaseRealm
            // throws ClassCastException before any proxy exists, and the finally block still
            // clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check runs after the context is set, inside the try. If it throws, the context
            // is still cleared.
            checkClass(clazz);

            // Matching uses equals on the exact class, not assignability, so a subclass of a model
            // class matches no branch and reaches the exception at the end. Each class can match
            // at most one branch, so the order of the branches does not change the result. A new
            // model class needs its own branch here as well as an entry in MODEL_CLASSES;
            // otherwise it falls through to the exception.
            if (clazz.equals(ImageGroupBean.class)) {
                // clazz.cast checks at run time that the proxy is an instance of the requested
                // class. A proxy that does not extend its model class would throw
                // ClassCastException here instead of returning a wrongly typed object.
                return clazz.cast(new ImageGroupBeanRealmProxy());
            }
            if (clazz.equals(ROPosition.class)) {
                return clazz.cast(new ROPositionRealmProxy());
            }
            if (clazz.equals(CityEntry.class)) {
                return clazz.cast(new CityEntryRealmProxy());
            }
            if (clazz.equals(LayoutTemplate.class)) {
                return clazz.cast(new LayoutTemplateRealmProxy());
            }
            if (clazz.equals(UserInfoBean.class)) {
                return clazz.cast(new UserInfoBeanRealmProxy());
            }
            if (clazz.equals(YLProtoConfigEntity.class)) {
                return clazz.cast(new YLProtoConfigEntityRealmProxy());
            }
            if (clazz.equals(SystemCommonWordBean.class)) {
                return clazz.cast(new SystemCommonWordBeanRealmProxy());
            }
            if (clazz.equals(WholeCityEntity.class)) {
                return clazz.cast(new WholeCityEntityRealmProxy());
            }
            if (clazz.equals(CancelEntranceBean.class)) {
                return clazz.cast(new CancelEntranceBeanRealmProxy());
            }
            if (clazz.equals(ROChangePhoneTipsBean.class)) {
                return clazz.cast(new ROChangePhoneTipsBeanRealmProxy());
            }
            if (clazz.equals(HomeMarkup.class)) {
                return clazz.cast(new HomeMarkupRealmProxy());
            }
            if (clazz.equals(ROAirPortPosition.class)) {
                return clazz.cast(new ROAirPortPositionRealmProxy());
            }
            if (clazz.equals(RODecision.class)) {
                return clazz.cast(new RODecisionRealmProxy());
            }
            if (clazz.equals(CorporateEntity.class)) {
                return clazz.cast(new CorporateEntityRealmProxy());
            }
            if (clazz.equals(AirportModle.class)) {
                return clazz.cast(new AirportModleRealmProxy());
            }
            if (clazz.equals(ROOrder.class)) {
                return clazz.cast(new ROOrderRealmProxy());
            }
            if (clazz.equals(RegisterSuccessPageData.class)) {
                return clazz.cast(new RegisterSuccessPageDataRealmProxy());
            }
            if (clazz.equals(MemberInfoBean.class)) {
                return clazz.cast(new MemberInfoBeanRealmProxy());
            }
            if (clazz.equals(CityAgent.class)) {
                return clazz.cast(new CityAgentRealmProxy());
            }
            if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            }
            if (clazz.equals(TooFewCarTip.class)) {
                return clazz.cast(new TooFewCarTipRealmProxy());
            }
            if (clazz.equals(PageChoosePassengerData.class)) {
                return clazz.cast(new PageChoosePassengerDataRealmProxy());
            }
            if (clazz.equals(AroundCity.class)) {
                return clazz.cast(new AroundCityRealmProxy());
            }
            if (clazz.equals(ROPayType.class)) {
                return clazz.cast(new ROPayTypeRealmProxy());
            }
            if (clazz.equals(AddressEntity.class)) {
                return clazz.cast(new AddressEntityRealmProxy());
            }
            if (clazz.equals(AppPageStringBean.class)) {
                return clazz.cast(new AppPageStringBeanRealmProxy());
            }
            if (clazz.equals(PriceAll.class)) {
                return clazz.cast(new PriceAllRealmProxy());
            }
            if (clazz.equals(ROMemberRights.class)) {
                return clazz.cast(new ROMemberRightsRealmProxy());
            }
            if (clazz.equals(ShareUserLevelInfo.class)) {
                return clazz.cast(new ShareUserLevelInfoRealmProxy());
            }
            if (clazz.equals(OrderLocalHistoryEntity.class)) {
                return clazz.cast(new OrderLocalHistoryEntityRealmProxy());
            }
            if (clazz.equals(BannerBean.class)) {
                return clazz.cast(new BannerBeanRealmProxy());
            }
            if (clazz.equals(CommentEntity.class)) {
                return clazz.cast(new CommentEntityRealmProxy());
            }
            if (clazz.equals(ROLoadingList.class)) {
                return clazz.cast(new ROLoadingListRealmProxy());
            }
            if (clazz.equals(RegisterSuccessPage.class)) {
                return clazz.cast(new RegisterSuccessPageRealmProxy());
            }
            if (clazz.equals(ROIndustryDic.class)) {
                return clazz.cast(new ROIndustryDicRealmProxy());
            }
            if (clazz.equals(RoMap.class)) {
                return clazz.cast(new RoMapRealmProxy());
            }
            if (clazz.equals(ROLevelRights.class)) {
                return clazz.cast(new ROLevelRightsRealmProxy());
            }
            if (clazz.equals(ROCityData.class)) {
                return clazz.cast(new ROCityDataRealmProxy());
            }
            if (clazz.equals(AlertBean.class)) {
                return clazz.cast(new AlertBeanRealmProxy());
            }
            if (clazz.equals(RegionBean.class)) {
                return clazz.cast(new RegionBeanRealmProxy());
            }
            if (clazz.equals(PageMyData.class)) {
                return clazz.cast(new PageMyDataRealmProxy());
            }
            if (clazz.equals(ROFontInfo.class)) {
                return clazz.cast(new ROFontInfoRealmProxy());
            }
            if (clazz.equals(DispatchTipsEntity.class)) {
                return clazz.cast(new DispatchTipsEntityRealmProxy());
            }
            if (clazz.equals(AroundCitiesBean.class)) {
                return clazz.cast(new AroundCitiesBeanRealmProxy());
            }
            if (clazz.equals(AppVersion.class)) {
                return clazz.cast(new AppVersionRealmProxy());
            }
            if (clazz.equals(OrderShortContentBean.class)) {
                return clazz.cast(new OrderShortContentBeanRealmProxy());
            }
            if (clazz.equals(YLSpecialFontEntity.class)) {
                return clazz.cast(new YLSpecialFontEntityRealmProxy());
            }
            if (clazz.equals(FavorBean.class)) {
                return clazz.cast(new FavorBeanRealmProxy());
            }
            if (clazz.equals(WholeCityBean.class)) {
                return clazz.cast(new WholeCityBeanRealmProxy());
            }
            if (clazz.equals(StationModle.class)) {
                return clazz.cast(new StationModleRealmProxy());
            }
            if (clazz.equals(LiveConfigEntity.class)) {
                return clazz.cast(new LiveConfigEntityRealmProxy());
            }
            if (clazz.equals(CityOSRootBean.class)) {
                return clazz.cast(new CityOSRootBeanRealmProxy());
            }
            if (clazz.equals(Businesses.class)) {
                return clazz.cast(new BusinessesRealmProxy());
            }
            if (clazz.equals(OrderHistoryAddressEntity.class)) {
                return clazz.cast(new OrderHistoryAddressEntityRealmProxy());
            }
            if (clazz.equals(ROIndustryEntry.class)) {
                return clazz.cast(new ROIndustryEntryRealmProxy());
            }
            if (clazz.equals(ROPCurrentDistance.class)) {
                return clazz.cast(new ROPCurrentDistanceRealmProxy());
            }
            if (clazz.equals(RobustEntity.class)) {
                return clazz.cast(new RobustEntityRealmProxy());
            }
            if (clazz.equals(AppPageString.class)) {
                return clazz.cast(new AppPageStringRealmProxy());
            }
            if (clazz.equals(CityOrderShortData.class)) {
                return clazz.cast(new CityOrderShortDataRealmProxy());
            }
            if (clazz.equals(HomeMsgIMInfoBean.class)) {
                return clazz.cast(new HomeMsgIMInfoBeanRealmProxy());
            }
            if (clazz.equals(ROSystemDecision.class)) {
                return clazz.cast(new ROSystemDecisionRealmProxy());
            }
            if (clazz.equals(ROCommonTag.class)) {
                return clazz.cast(new ROCommonTagRealmProxy());
            }
            if (clazz.equals(PageChoosePassenger.class)) {
                return clazz.cast(new PageChoosePassengerRealmProxy());
            }
            if (clazz.equals(PortList.class)) {
                return clazz.cast(new PortListRealmProxy());
            }
            if (clazz.equals(ROConfigApp.class)) {
                return clazz.cast(new ROConfigAppRealmProxy());
            }
            if (clazz.equals(CarType.class)) {
                return clazz.cast(new CarTypeRealmProxy());
            }
            if (clazz.equals(HomeNotificationEntity.class)) {
                return clazz.cast(new HomeNotificationEntityRealmProxy());
            }
            if (clazz.equals(ShareTravelUrlBean.class)) {
                return clazz.cast(new ShareTravelUrlBeanRealmProxy());
            }
            if (clazz.equals(RegionEntity.class)) {
                return clazz.cast(new RegionEntityRealmProxy());
            }
            if (clazz.equals(ROConfigVersion.class)) {
                return clazz.cast(new ROConfigVersionRealmProxy());
            }
            if (clazz.equals(PageMy.class)) {
                return clazz.cast(new PageMyRealmProxy());
            }
            if (clazz.equals(BannerRecharge.class)) {
                return clazz.cast(new BannerRechargeRealmProxy());
            }
            if (clazz.equals(LabelEntity.class)) {
                return clazz.cast(new LabelEntityRealmProxy());
            }
            if (clazz.equals(CarPrice.class)) {
                return clazz.cast(new CarPriceRealmProxy());
            }
            if (clazz.equals(ROSavaStrings.class)) {
                return clazz.cast(new ROSavaStringsRealmProxy());
            }
            // This is reached for any class without a branch above. The throw happens inside the
            // try, so the context is cleared before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means a later call never sees this call's realm or row. This
            // holds whether a proxy was returned, no branch matched, or a cast or check threw
            // partway.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared field itself rather than a copy, so every caller sees the same set.
     * Callers should treat it as read-only.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
