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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Module mediator that maps each model class to its generated proxy and performs
 * the copy-or-update dispatch for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies obj into realm through the proxy made for its model class, or updates the stored
     * object when update is true, and returns what that proxy returns. realm, update and cache go
     * unchanged to the chosen proxy, and this method keeps no state of its own. obj must not be
     * null: obj.getClass() runs before any branch, so null fails with NullPointerException, not
     * the missing-proxy exception below.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxy instances subclass the model class, so resolve them to the model class itself.
        Class<?> clazz = ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class.equals is an exact match. A subclass of a listed model that is not itself a proxy
        // matches no branch and ends in the exception below. getSuperclass above climbs only one
        // level, so a proxy must extend its model directly to be resolved. No two branches can
        // match the same class, so branch order changes only how many comparisons run, never which
        // proxy is picked.
        if (clazz.equals(AppVersion.class)) {
            // clazz.cast checks the proxy's result against the resolved model class at runtime, so
            // a wrong type fails here with ClassCastException. The (E) cast after it is unchecked
            // and adds no check. The class test, the cast of obj and the proxy class in one branch
            // must all name the same model. Mixing them still compiles, because obj is cast
            // explicitly, and only fails when that branch runs.
            return (E) clazz.cast(AppVersionRealmProxy.copyOrUpdate(realm, (AppVersion) obj, update, cache));
        } else if (clazz.equals(CarPrice.class)) {
            // Each model handled by this mediator needs exactly one branch in this form. A model
            // class with no branch here still compiles, but copying one of its instances reaches
            // getMissingProxyClassException the first time it happens.
            return (E) clazz.cast(CarPriceRealmProxy.copyOrUpdate(realm, (CarPrice) obj, update, cache));
        } else if (clazz.equals(ImageGroupBean.class)) {
            return (E) clazz.cast(ImageGroupBeanRealmProxy.copyOrUpdate(realm, (ImageGroupBean) obj, update, cache));
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return (E) clazz.cast(YLProtoConfigEntityRealmProxy.copyOrUpdate(realm, (YLProtoConfigEntity) obj, update, cache));
        } else if (clazz.equals(ROLoadingList.class)) {
            return (E) clazz.cast(ROLoadingListRealmProxy.copyOrUpdate(realm, (ROLoadingList) obj, update, cache));
        }else if (clazz.equals(RobustEntity.class)) {
            // This model comes from a different package than its neighbours, but dispatch only
            // looks at the class, so it follows the same one-branch rule as the others.
            return (E) clazz.cast(RobustEntityRealmProxy.copyOrUpdate(realm, (RobustEntity) obj, update, cache));
        } else if (clazz.equals(CityEntry.class)) {
            return (E) clazz.cast(CityEntryRealmProxy.copyOrUpdate(realm, (CityEntry) obj, update, cache));
        } else if (clazz.equals(ROConfigVersion.class)) {
            return (E) clazz.cast(ROConfigVersionRealmProxy.copyOrUpdate(realm, (ROConfigVersion) obj, update, cache));
        } else if (clazz.equals(AlertBean.class)) {
            return (E) clazz.cast(AlertBeanRealmProxy.copyOrUpdate(realm, (AlertBean) obj, update, cache));
        } else if (clazz.equals(ROMemberRights.class)) {
            return (E) clazz.cast(ROMemberRightsRealmProxy.copyOrUpdate(realm, (ROMemberRights) obj, update, cache));
        } else if (clazz.equals(AirportModle.class)) {
            return (E) clazz.cast(AirportModleRealmProxy.copyOrUpdate(realm, (AirportModle) obj, update, cache));
        } else if (clazz.equals(MemberInfoBean.class)) {
            return (E) clazz.cast(MemberInfoBeanRealmProxy.copyOrUpdate(realm, (MemberInfoBean) obj, update, cache));
        } else if (clazz.equals(PriceAll.class)) {
            return (E) clazz.cast(PriceAllRealmProxy.copyOrUpdate(realm, (PriceAll) obj, update, cache));
        } else if (clazz.equals(UserInfoBean.class)) {
            return (E) clazz.cast(UserInfoBeanRealmProxy.copyOrUpdate(realm, (UserInfoBean) obj, update, cache));
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return (E) clazz.cast(OrderLocalHistoryEntityRealmProxy.copyOrUpdate(realm, (OrderLocalHistoryEntity) obj, update, cache));
        } else if (clazz.equals(CorporateEntity.class)) {
            return (E) clazz.cast(CorporateEntityRealmProxy.copyOrUpdate(realm, (CorporateEntity) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(AppPageStringBean.class)) {
            return (E) clazz.cast(AppPageStringBeanRealmProxy.copyOrUpdate(realm, (AppPageStringBean) obj, update, cache));
        } else if (clazz.equals(PortList.class)) {
            return (E) clazz.cast(PortListRealmProxy.copyOrUpdate(realm, (PortList) obj, update, cache));
        } else if (clazz.equals(ROIndustryDic.class)) {
            return (E) clazz.cast(ROIndustryDicRealmProxy.copyOrUpdate(realm, (ROIndustryDic) obj, update, cache));
        } else if (clazz.equals(BannerRecharge.class)) {
            return (E) clazz.cast(BannerRechargeRealmProxy.copyOrUpdate(realm, (BannerRecharge) obj, update, cache));
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return (E) clazz.cast(RegisterSuccessPageRealmProxy.copyOrUpdate(realm, (RegisterSuccessPage) obj, update, cache));
        } else if (clazz.equals(LayoutTemplate.class)) {
            return (E) clazz.cast(LayoutTemplateRealmProxy.copyOrUpdate(realm, (LayoutTemplate) obj, update, cache));
        } else if (clazz.equals(AroundCity.class)) {
            return (E) clazz.cast(AroundCityRealmProxy.copyOrUpdate(realm, (AroundCity) obj, update, cache));
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return (E) clazz.cast(PageChoosePassengerDataRealmProxy.copyOrUpdate(realm, (PageChoosePassengerData) obj, update, cache));
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return (E) clazz.cast(ShareUserLevelInfoRealmProxy.copyOrUpdate(realm, (ShareUserLevelInfo) obj, update, cache));
        } else if (clazz.equals(PageMyData.class)) {
            return (E) clazz.cast(PageMyDataRealmProxy.copyOrUpdate(realm, (PageMyData) obj, update, cache));
        } else if (clazz.equals(ROSavaStrings.class)) {
            return (E) clazz.cast(ROSavaStringsRealmProxy.copyOrUpdate(realm, (ROSavaStrings) obj, update, cache));
        } else if (clazz.equals(PageMy.class)) {
            // Pairs such as PageMy and PageMyData, or RegionBean and RegionEntity, each have their
            // own branch. Nothing here walks from one object to another, so a proxy is reached
            // only for an object whose own class is listed.
            return (E) clazz.cast(PageMyRealmProxy.copyOrUpdate(realm, (PageMy) obj, update, cache));
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return (E) clazz.cast(DispatchTipsEntityRealmProxy.copyOrUpdate(realm, (DispatchTipsEntity) obj, update, cache));
        } else if (clazz.equals(ROPosition.class)) {
            return (E) clazz.cast(ROPositionRealmProxy.copyOrUpdate(realm, (ROPosition) obj, update, cache));
        } else if (clazz.equals(RoMap.class)) {
            return (E) clazz.cast(RoMapRealmProxy.copyOrUpdate(realm, (RoMap) obj, update, cache));
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return (E) clazz.cast(ROIndustryEntryRealmProxy.copyOrUpdate(realm, (ROIndustryEntry) obj, update, cache));
        } else if (clazz.equals(AppPageString.class)) {
            return (E) clazz.cast(AppPageStringRealmProxy.copyOrUpdate(realm, (AppPageString) obj, update, cache));
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return (E) clazz.cast(HomeMsgIMInfoBeanRealmProxy.copyOrUpdate(realm, (HomeMsgIMInfoBean) obj, update, cache));
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return (E) clazz.cast(SystemCommonWordBeanRealmProxy.copyOrUpdate(realm, (SystemCommonWordBean) obj, update, cache));
        } else if (clazz.equals(ROFontInfo.class)) {
            return (E) clazz.cast(ROFontInfoRealmProxy.copyOrUpdate(realm, (ROFontInfo) obj, update, cache));
        } else if (clazz.equals(ROLevelRights.class)) {
            return (E) clazz.cast(ROLevelRightsRealmProxy.copyOrUpdate(realm, (ROLevelRights) obj, update, cache));
        } else if (clazz.equals(HomeMarkup.class)) {
            return (E) clazz.cast(HomeMarkupRealmProxy.copyOrUpdate(realm, (HomeMarkup) obj, update, cache));
        } else if (clazz.equals(ROOrder.class)) {
            return (E) clazz.cast(ROOrderRealmProxy.copyOrUpdate(realm, (ROOrder) obj, update, cache));
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return (E) clazz.cast(ROAirPortPositionRealmProxy.copyOrUpdate(realm, (ROAirPortPosition) obj, update, cache));
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return (E) clazz.cast(ROChangePhoneTipsBeanRealmProxy.copyOrUpdate(realm, (ROChangePhoneTipsBean) obj, update, cache));
        } else if (clazz.equals(CityAgent.class)) {
            return (E) clazz.cast(CityAgentRealmProxy.copyOrUpdate(realm, (CityAgent) obj, update, cache));
        } else if (clazz.equals(CommentEntity.class)) {
            return (E) clazz.cast(CommentEntityRealmProxy.copyOrUpdate(realm, (CommentEntity) obj, update, cache));
        } else if (clazz.equals(TooFewCarTip.class)) {
            return (E) clazz.cast(TooFewCarTipRealmProxy.copyOrUpdate(realm, (TooFewCarTip) obj, update, cache));
        } else if (clazz.equals(RegionEntity.class)) {
            return (E) clazz.cast(RegionEntityRealmProxy.copyOrUpdate(realm, (RegionEntity) obj, update, cache));
        } else if (clazz.equals(RegionBean.class)) {
            return (E) clazz.cast(RegionBeanRealmProxy.copyOrUpdate(realm, (RegionBean) obj, update, cache));
        } else if (clazz.equals(CityOrderShortData.class)) {
            return (E) clazz.cast(CityOrderShortDataRealmProxy.copyOrUpdate(realm, (CityOrderShortData) obj, update, cache));
        } else if (clazz.equals(ROSystemDecision.class)) {
            return (E) clazz.cast(ROSystemDecisionRealmProxy.copyOrUpdate(realm, (ROSystemDecision) obj, update, cache));
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return (E) clazz.cast(ShareTravelUrlBeanRealmProxy.copyOrUpdate(realm, (ShareTravelUrlBean) obj, update, cache));
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return (E) clazz.cast(ROPCurrentDistanceRealmProxy.copyOrUpdate(realm, (ROPCurrentDistance) obj, update, cache));
        } else if (clazz.equals(RODecision.class)) {
            return (E) clazz.cast(RODecisionRealmProxy.copyOrUpdate(realm, (RODecision) obj, update, cache));
        } else if (clazz.equals(AddressEntity.class)) {
            return (E) clazz.cast(AddressEntityRealmProxy.copyOrUpdate(realm, (AddressEntity) obj, update, cache));
        } else if (clazz.equals(ROPayType.class)) {
            return (E) clazz.cast(ROPayTypeRealmProxy.copyOrUpdate(realm, (ROPayType) obj, update, cache));
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return (E) clazz.cast(YLSpecialFontEntityRealmProxy.copyOrUpdate(realm, (YLSpecialFontEntity) obj, update, cache));
        } else if (clazz.equals(ROConfigApp.class)) {
            return (E) clazz.cast(ROConfigAppRealmProxy.copyOrUpdate(realm, (ROConfigApp) obj, update, cache));
        } else if (clazz.equals(ROCommonTag.class)) {
            return (E) clazz.cast(ROCommonTagRealmProxy.copyOrUpdate(realm, (ROCommonTag) obj, update, cache));
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return (E) clazz.cast(AroundCitiesBeanRealmProxy.copyOrUpdate(realm, (AroundCitiesBean) obj, update, cache));
        } else if (clazz.equals(CarType.class)) {
            return (E) clazz.cast(CarTypeRealmProxy.copyOrUpdate(realm, (CarType) obj, update, cache));
        } else if (clazz.equals(FavorBean.class)) {
            return (E) clazz.cast(FavorBeanRealmProxy.copyOrUpdate(realm, (FavorBean) obj, update, cache));
        } else if (clazz.equals(StationModle.class)) {
            return (E) clazz.cast(StationModleRealmProxy.copyOrUpdate(realm, (StationModle) obj, update, cache));
        } else if (clazz.equals(CityOSRootBean.class)) {
            return (E) clazz.cast(CityOSRootBeanRealmProxy.copyOrUpdate(realm, (CityOSRootBean) obj, update, cache));
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return (E) clazz.cast(PageChoosePassengerRealmProxy.copyOrUpdate(realm, (PageChoosePassenger) obj, update, cache));
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return (E) clazz.cast(HomeNotificationEntityRealmProxy.copyOrUpdate(realm, (HomeNotificationEntity) obj, update, cache));
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return (E) clazz.cast(OrderHistoryAddressEntityRealmProxy.copyOrUpdate(realm, (OrderHistoryAddressEntity) obj, update, cache));
        } else if (clazz.equals(LabelEntity.class)) {
            return (E) clazz.cast(LabelEntityRealmProxy.copyOrUpdate(realm, (LabelEntity) obj, update, cache));
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return (E) clazz.cast(OrderShortContentBeanRealmProxy.copyOrUpdate(realm, (OrderShortContentBean) obj, update, cache));
        } else if (clazz.equals(WholeCityBean.class)) {
            return (E) clazz.cast(WholeCityBeanRealmProxy.copyOrUpdate(realm, (WholeCityBean) obj, update, cache));
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return (E) clazz.cast(RegisterSuccessPageDataRealmProxy.copyOrUpdate(realm, (RegisterSuccessPageData) obj, update, cache));
        } else if (clazz.equals(WholeCityEntity.class)) {
            return (E) clazz.cast(WholeCityEntityRealmProxy.copyOrUpdate(realm, (WholeCityEntity) obj, update, cache));
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return (E) clazz.cast(CancelEntranceBeanRealmProxy.copyOrUpdate(realm, (CancelEntranceBean) obj, update, cache));
        } else if (clazz.equals(Businesses.class)) {
            return (E) clazz.cast(BusinessesRealmProxy.copyOrUpdate(realm, (Businesses) obj, update, cache));
        } else if (clazz.equals(ROCityData.class)) {
            return (E) clazz.cast(ROCityDataRealmProxy.copyOrUpdate(realm, (ROCityData) obj, update, cache));
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return (E) clazz.cast(LiveConfigEntityRealmProxy.copyOrUpdate(realm, (LiveConfigEntity) obj, update, cache));
        } else if (clazz.equals(BannerBean.class)) {
            return (E) clazz.cast(BannerBeanRealmProxy.copyOrUpdate(realm, (BannerBean) obj, update, cache));
        } else {
            // Reached for any class with no branch above, including subclasses of listed models.
            // The base mediator builds the exception and this method throws it, so it never
            // returns null and never falls back to another proxy.
            throw getMissingProxyClassException(clazz);
        }
    }
}
