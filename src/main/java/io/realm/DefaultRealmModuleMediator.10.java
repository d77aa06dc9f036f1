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
 * Realm's default module, which routes per-class work to the generated proxy for each model class
 * listed below. A model class with no branch in this mediator cannot be written through it, so
 * adding a model class means adding a matching branch here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object, managed or unmanaged, through the generated proxy for its exact
     * class. A null object fails with a NullPointerException at getClass() before any branch is
     * tried. The cache map is passed unchanged to every proxy call and is never read or written
     * here, so all objects handled under one top-level call share the same map.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

        // Matching uses equals on the resolved class, not instanceof, so at most one branch can
        // match and the order of the branches does not change the result. A subclass of a listed
        // model that is not a Realm proxy resolves to its own class and reaches the final
        // exception. Because clazz equals the named class, each cast in the matching branch cannot
        // fail. Each model class must be paired with the proxy of the same name; pairing it with
        // another proxy would fail to compile on the cast.
        if (clazz.equals(AppVersion.class)) {
            // The proxy named after the model does the actual write. The cache lets linked objects
            // met more than once during one call map to a single stored row.
            AppVersionRealmProxy.insertOrUpdate(realm, (AppVersion) object, cache);
        } else if (clazz.equals(CarPrice.class)) {
            CarPriceRealmProxy.insertOrUpdate(realm, (CarPrice) object, cache);
        } else if (clazz.equals(ImageGroupBean.class)) {
            ImageGroupBeanRealmProxy.insertOrUpdate(realm, (ImageGroupBean) object, cache);
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            YLProtoConfigEntityRealmProxy.insertOrUpdate(realm, (YLProtoConfigEntity) object, cache);
        } else if (clazz.equals(ROLoadingList.class)) {
            ROLoadingListRealmProxy.insertOrUpdate(realm, (ROLoadingList) object, cache);
        } else if (clazz.equals(CityEntry.class)) {
            CityEntryRealmProxy.insertOrUpdate(realm, (CityEntry) object, cache);
        } else if (clazz.equals(ROConfigVersion.class)) {
            ROConfigVersionRealmProxy.insertOrUpdate(realm, (ROConfigVersion) object, cache);
        } else if (clazz.equals(AlertBean.class)) {
            AlertBeanRealmProxy.insertOrUpdate(realm, (AlertBean) object, cache);
        } else if (clazz.equals(RobustEntity.class)) {
            RobustEntityRealmProxy.insertOrUpdate(realm, (RobustEntity) object, cache);
        } else if (clazz.equals(ROMemberRights.class)) {
            ROMemberRightsRealmProxy.insertOrUpdate(realm, (ROMemberRights) object, cache);
        } else if (clazz.equals(AirportModle.class)) {
            AirportModleRealmProxy.insertOrUpdate(realm, (AirportModle) object, cache);
        } else if (clazz.equals(MemberInfoBean.class)) {
            MemberInfoBeanRealmProxy.insertOrUpdate(realm, (MemberInfoBean) object, cache);
        } else if (clazz.equals(PriceAll.class)) {
            PriceAllRealmProxy.insertOrUpdate(realm, (PriceAll) object, cache);
        } else if (clazz.equals(UserInfoBean.class)) {
            UserInfoBeanRealmProxy.insertOrUpdate(realm, (UserInfoBean) object, cache);
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            OrderLocalHistoryEntityRealmProxy.insertOrUpdate(realm, (OrderLocalHistoryEntity) object, cache);
        } else if (clazz.equals(CorporateEntity.class)) {
            CorporateEntityRealmProxy.insertOrUpdate(realm, (CorporateEntity) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else if (clazz.equals(AppPageStringBean.class)) {
            AppPageStringBeanRealmProxy.insertOrUpdate(realm, (AppPageStringBean) object, cache);
        } else if (clazz.equals(PortList.class)) {
            PortListRealmProxy.insertOrUpdate(realm, (PortList) object, cache);
        } else if (clazz.equals(ROIndustryDic.class)) {
            ROIndustryDicRealmProxy.insertOrUpdate(realm, (ROIndustryDic) object, cache);
        } else if (clazz.equals(BannerRecharge.class)) {
            BannerRechargeRealmProxy.insertOrUpdate(realm, (BannerRecharge) object, cache);
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            RegisterSuccessPageRealmProxy.insertOrUpdate(realm, (RegisterSuccessPage) object, cache);
        } else if (clazz.equals(LayoutTemplate.class)) {
            LayoutTemplateRealmProxy.insertOrUpdate(realm, (LayoutTemplate) object, cache);
        } else if (clazz.equals(AroundCity.class)) {
            AroundCityRealmProxy.insertOrUpdate(realm, (AroundCity) object, cache);
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            PageChoosePassengerDataRealmProxy.insertOrUpdate(realm, (PageChoosePassengerData) object, cache);
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            ShareUserLevelInfoRealmProxy.insertOrUpdate(realm, (ShareUserLevelInfo) object, cache);
        } else if (clazz.equals(PageMyData.class)) {
            PageMyDataRealmProxy.insertOrUpdate(realm, (PageMyData) object, cache);
        } else if (clazz.equals(ROSavaStrings.class)) {
            ROSavaStringsRealmProxy.insertOrUpdate(realm, (ROSavaStrings) object, cache);
        } else if (clazz.equals(PageMy.class)) {
            PageMyRealmProxy.insertOrUpdate(realm, (PageMy) object, cache);
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            DispatchTipsEntityRealmProxy.insertOrUpdate(realm, (DispatchTipsEntity) object, cache);
        } else if (clazz.equals(ROPosition.class)) {
            ROPositionRealmProxy.insertOrUpdate(realm, (ROPosition) object, cache);
        } else if (clazz.equals(RoMap.class)) {
            RoMapRealmProxy.insertOrUpdate(realm, (RoMap) object, cache);
        } else if (clazz.equals(ROIndustryEntry.class)) {
            ROIndustryEntryRealmProxy.insertOrUpdate(realm, (ROIndustryEntry) object, cache);
        } else if (clazz.equals(AppPageString.class)) {
            AppPageStringRealmProxy.insertOrUpdate(realm, (AppPageString) object, cache);
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            HomeMsgIMInfoBeanRealmProxy.insertOrUpdate(realm, (HomeMsgIMInfoBean) object, cache);
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            SystemCommonWordBeanRealmProxy.insertOrUpdate(realm, (SystemCommonWordBean) object, cache);
        } else if (clazz.equals(ROFontInfo.class)) {
            ROFontInfoRealmProxy.insertOrUpdate(realm, (ROFontInfo) object, cache);
        } else if (clazz.equals(ROLevelRights.class)) {
            ROLevelRightsRealmProxy.insertOrUpdate(realm, (ROLevelRights) object, cache);
        } else if (clazz.equals(HomeMarkup.class)) {
            HomeMarkupRealmProxy.insertOrUpdate(realm, (HomeMarkup) object, cache);
        } else if (clazz.equals(ROOrder.class)) {
            ROOrderRealmProxy.insertOrUpdate(realm, (ROOrder) object, cache);
        } else if (clazz.equals(ROAirPortPosition.class)) {
            ROAirPortPositionRealmProxy.insertOrUpdate(realm, (ROAirPortPosition) object, cache);
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            ROChangePhoneTipsBeanRealmProxy.insertOrUpdate(realm, (ROChangePhoneTipsBean) object, cache);
        } else if (clazz.equals(CityAgent.class)) {
            CityAgentRealmProxy.insertOrUpdate(realm, (CityAgent) object, cache);
        } else if (clazz.equals(CommentEntity.class)) {
            CommentEntityRealmProxy.insertOrUpdate(realm, (CommentEntity) object, cache);
        } else if (clazz.equals(TooFewCarTip.class)) {
            TooFewCarTipRealmProxy.insertOrUpdate(realm, (TooFewCarTip) object, cache);
        } else if (clazz.equals(RegionEntity.class)) {
            RegionEntityRealmProxy.insertOrUpdate(realm, (RegionEntity) object, cache);
        } else if (clazz.equals(RegionBean.class)) {
            RegionBeanRealmProxy.insertOrUpdate(realm, (RegionBean) object, cache);
        } else if (clazz.equals(CityOrderShortData.class)) {
            CityOrderShortDataRealmProxy.insertOrUpdate(realm, (CityOrderShortData) object, cache);
        } else if (clazz.equals(ROSystemDecision.class)) {
            ROSystemDecisionRealmProxy.insertOrUpdate(realm, (ROSystemDecision) object, cache);
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            ShareTravelUrlBeanRealmProxy.insertOrUpdate(realm, (ShareTravelUrlBean) object, cache);
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            ROPCurrentDistanceRealmProxy.insertOrUpdate(realm, (ROPCurrentDistance) object, cache);
        } else if (clazz.equals(RODecision.class)) {
            RODecisionRealmProxy.insertOrUpdate(realm, (RODecision) object, cache);
        } else if (clazz.equals(AddressEntity.class)) {
            AddressEntityRealmProxy.insertOrUpdate(realm, (AddressEntity) object, cache);
        } else if (clazz.equals(ROPayType.class)) {
            ROPayTypeRealmProxy.insertOrUpdate(realm, (ROPayType) object, cache);
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            YLSpecialFontEntityRealmProxy.insertOrUpdate(realm, (YLSpecialFontEntity) object, cache);
        } else if (clazz.equals(ROConfigApp.class)) {
            ROConfigAppRealmProxy.insertOrUpdate(realm, (ROConfigApp) object, cache);
        } else if (clazz.equals(ROCommonTag.class)) {
            ROCommonTagRealmProxy.insertOrUpdate(realm, (ROCommonTag) object, cache);
        } else if (clazz.equals(AroundCitiesBean.class)) {
            AroundCitiesBeanRealmProxy.insertOrUpdate(realm, (AroundCitiesBean) object, cache);
        } else if (clazz.equals(CarType.class)) {
            CarTypeRealmProxy.insertOrUpdate(realm, (CarType) object, cache);
        } else if (clazz.equals(FavorBean.class)) {
            FavorBeanRealmProxy.insertOrUpdate(realm, (FavorBean) object, cache);
        } else if (clazz.equals(StationModle.class)) {
            StationModleRealmProxy.insertOrUpdate(realm, (StationModle) object, cache);
        } else if (clazz.equals(CityOSRootBean.class)) {
            CityOSRootBeanRealmProxy.insertOrUpdate(realm, (CityOSRootBean) object, cache);
        } else if (clazz.equals(PageChoosePassenger.class)) {
            PageChoosePassengerRealmProxy.insertOrUpdate(realm, (PageChoosePassenger) object, cache);
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            HomeNotificationEntityRealmProxy.insertOrUpdate(realm, (HomeNotificationEntity) object, cache);
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            OrderHistoryAddressEntityRealmProxy.insertOrUpdate(realm, (OrderHistoryAddressEntity) object, cache);
        } else if (clazz.equals(LabelEntity.class)) {
            LabelEntityRealmProxy.insertOrUpdate(realm, (LabelEntity) object, cache);
        } else if (clazz.equals(OrderShortContentBean.class)) {
            OrderShortContentBeanRealmProxy.insertOrUpdate(realm, (OrderShortContentBean) object, cache);
        } else if (clazz.equals(WholeCityBean.class)) {
            WholeCityBeanRealmProxy.insertOrUpdate(realm, (WholeCityBean) object, cache);
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            RegisterSuccessPageDataRealmProxy.insertOrUpdate(realm, (RegisterSuccessPageData) object, cache);
        } else if (clazz.equals(WholeCityEntity.class)) {
            WholeCityEntityRealmProxy.insertOrUpdate(realm, (WholeCityEntity) object, cache);
        } else if (clazz.equals(CancelEntranceBean.class)) {
            CancelEntranceBeanRealmProxy.insertOrUpdate(realm, (CancelEntranceBean) object, cache);
        } else if (clazz.equals(Businesses.class)) {
            BusinessesRealmProxy.insertOrUpdate(realm, (Businesses) object, cache);
        } else if (clazz.equals(ROCityData.class)) {
            ROCityDataRealmProxy.insertOrUpdate(realm, (ROCityData) object, cache);
        } else if (clazz.equals(LiveConfigEntity.class)) {
            LiveConfigEntityRealmProxy.insertOrUpdate(realm, (LiveConfigEntity) object, cache);
        } else if (clazz.equals(BannerBean.class)) {
            BannerBeanRealmProxy.insertOrUpdate(realm, (BannerBean) object, cache);
        } else {
            // Reached only when the resolved class matches none of the listed models, for example
            // a class that was never added to this module. Nothing has been written by this point,
            // since no proxy was called.
            throw getMissingProxyClassException(clazz);
        }
    }
}
