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
 * Routes each Realm operation to the generated proxy of the model class it concerns. Every model
 * class stored through this module needs its own branch in each dispatch chain, because a class
 * with no branch ends in getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one object, managed or unmanaged, into the given Realm by handing it to the proxy of
     * its model class. A null object throws NullPointerException at getClass before any branch is
     * tried. The cache map is passed on as it is; this method neither reads nor changes it, so
     * whatever the chosen proxy records there is visible to the caller afterwards.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy subclasses the model class, so dispatch on the model class itself
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses Class.equals, which is an exact comparison, not instanceof. An unmanaged
        // object whose class extends a listed model therefore matches no branch and ends in the
        // exception at the bottom. Each class appears once, so the order of branches never changes
        // which proxy runs. It only sets how many comparisons a class needs; AppVersion needs 1,
        // BannerBean needs all 75.
        if (clazz.equals(AppVersion.class)) {
            // The cast cannot fail: object is either an instance of clazz or of its proxy, which
            // the unwrapping above shows to be a direct subclass of clazz.
            AppVersionRealmProxy.insert(realm, (AppVersion) object, cache);
        } else if (clazz.equals(CarPrice.class)) {
            CarPriceRealmProxy.insert(realm, (CarPrice) object, cache);
        } else if (clazz.equals(ImageGroupBean.class)) {
            ImageGroupBeanRealmProxy.insert(realm, (ImageGroupBean) object, cache);
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            YLProtoConfigEntityRealmProxy.insert(realm, (YLProtoConfigEntity) object, cache);
        } else if (clazz.equals(ROLoadingList.class)) {
            ROLoadingListRealmProxy.insert(realm, (ROLoadingList) object, cache);
        } else if (clazz.equals(CityEntry.class)) {
            CityEntryRealmProxy.insert(realm, (CityEntry) object, cache);
        } else if (clazz.equals(ROConfigVersion.class)) {
            ROConfigVersionRealmProxy.insert(realm, (ROConfigVersion) object, cache);
        } else if (clazz.equals(AlertBean.class)) {
            AlertBeanRealmProxy.insert(realm, (AlertBean) object, cache);
        } else if (clazz.equals(RobustEntity.class)) {
            RobustEntityRealmProxy.insert(realm, (RobustEntity) object, cache);
        } else if (clazz.equals(ROMemberRights.class)) {
            ROMemberRightsRealmProxy.insert(realm, (ROMemberRights) object, cache);
        } else if (clazz.equals(AirportModle.class)) {
            AirportModleRealmProxy.insert(realm, (AirportModle) object, cache);
        } else if (clazz.equals(MemberInfoBean.class)) {
            MemberInfoBeanRealmProxy.insert(realm, (MemberInfoBean) object, cache);
        } else if (clazz.equals(PriceAll.class)) {
            PriceAllRealmProxy.insert(realm, (PriceAll) object, cache);
        } else if (clazz.equals(UserInfoBean.class)) {
            UserInfoBeanRealmProxy.insert(realm, (UserInfoBean) object, cache);
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            OrderLocalHistoryEntityRealmProxy.insert(realm, (OrderLocalHistoryEntity) object, cache);
        } else if (clazz.equals(CorporateEntity.class)) {
            CorporateEntityRealmProxy.insert(realm, (CorporateEntity) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString gets its own branch like any other model, so inserting one directly
            // works the same way as inserting a larger object.
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(AppPageStringBean.class)) {
            AppPageStringBeanRealmProxy.insert(realm, (AppPageStringBean) object, cache);
        } else if (clazz.equals(PortList.class)) {
            PortListRealmProxy.insert(realm, (PortList) object, cache);
        } else if (clazz.equals(ROIndustryDic.class)) {
            ROIndustryDicRealmProxy.insert(realm, (ROIndustryDic) object, cache);
        } else if (clazz.equals(BannerRecharge.class)) {
            BannerRechargeRealmProxy.insert(realm, (BannerRecharge) object, cache);
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            RegisterSuccessPageRealmProxy.insert(realm, (RegisterSuccessPage) object, cache);
        } else if (clazz.equals(LayoutTemplate.class)) {
            LayoutTemplateRealmProxy.insert(realm, (LayoutTemplate) object, cache);
        } else if (clazz.equals(AroundCity.class)) {
            AroundCityRealmProxy.insert(realm, (AroundCity) object, cache);
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            PageChoosePassengerDataRealmProxy.insert(realm, (PageChoosePassengerData) object, cache);
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            ShareUserLevelInfoRealmProxy.insert(realm, (ShareUserLevelInfo) object, cache);
        } else if (clazz.equals(PageMyData.class)) {
            PageMyDataRealmProxy.insert(realm, (PageMyData) object, cache);
        } else if (clazz.equals(ROSavaStrings.class)) {
            ROSavaStringsRealmProxy.insert(realm, (ROSavaStrings) object, cache);
        } else if (clazz.equals(PageMy.class)) {
            PageMyRealmProxy.insert(realm, (PageMy) object, cache);
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            DispatchTipsEntityRealmProxy.insert(realm, (DispatchTipsEntity) object, cache);
        } else if (clazz.equals(ROPosition.class)) {
            ROPositionRealmProxy.insert(realm, (ROPosition) object, cache);
        } else if (clazz.equals(RoMap.class)) {
            RoMapRealmProxy.insert(realm, (RoMap) object, cache);
        } else if (clazz.equals(ROIndustryEntry.class)) {
            ROIndustryEntryRealmProxy.insert(realm, (ROIndustryEntry) object, cache);
        } else if (clazz.equals(AppPageString.class)) {
            AppPageStringRealmProxy.insert(realm, (AppPageString) object, cache);
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            HomeMsgIMInfoBeanRealmProxy.insert(realm, (HomeMsgIMInfoBean) object, cache);
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            SystemCommonWordBeanRealmProxy.insert(realm, (SystemCommonWordBean) object, cache);
        } else if (clazz.equals(ROFontInfo.class)) {
            ROFontInfoRealmProxy.insert(realm, (ROFontInfo) object, cache);
        } else if (clazz.equals(ROLevelRights.class)) {
            ROLevelRightsRealmProxy.insert(realm, (ROLevelRights) object, cache);
        } else if (clazz.equals(HomeMarkup.class)) {
            HomeMarkupRealmProxy.insert(realm, (HomeMarkup) object, cache);
        } else if (clazz.equals(ROOrder.class)) {
            ROOrderRealmProxy.insert(realm, (ROOrder) object, cache);
        } else if (clazz.equals(ROAirPortPosition.class)) {
            ROAirPortPositionRealmProxy.insert(realm, (ROAirPortPosition) object, cache);
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            ROChangePhoneTipsBeanRealmProxy.insert(realm, (ROChangePhoneTipsBean) object, cache);
        } else if (clazz.equals(CityAgent.class)) {
            CityAgentRealmProxy.insert(realm, (CityAgent) object, cache);
        } else if (clazz.equals(CommentEntity.class)) {
            CommentEntityRealmProxy.insert(realm, (CommentEntity) object, cache);
        } else if (clazz.equals(TooFewCarTip.class)) {
            TooFewCarTipRealmProxy.insert(realm, (TooFewCarTip) object, cache);
        } else if (clazz.equals(RegionEntity.class)) {
            RegionEntityRealmProxy.insert(realm, (RegionEntity) object, cache);
        } else if (clazz.equals(RegionBean.class)) {
            RegionBeanRealmProxy.insert(realm, (RegionBean) object, cache);
        } else if (clazz.equals(CityOrderShortData.class)) {
            CityOrderShortDataRealmProxy.insert(realm, (CityOrderShortData) object, cache);
        } else if (clazz.equals(ROSystemDecision.class)) {
            ROSystemDecisionRealmProxy.insert(realm, (ROSystemDecision) object, cache);
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            ShareTravelUrlBeanRealmProxy.insert(realm, (ShareTravelUrlBean) object, cache);
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            ROPCurrentDistanceRealmProxy.insert(realm, (ROPCurrentDistance) object, cache);
        } else if (clazz.equals(RODecision.class)) {
            RODecisionRealmProxy.insert(realm, (RODecision) object, cache);
        } else if (clazz.equals(AddressEntity.class)) {
            AddressEntityRealmProxy.insert(realm, (AddressEntity) object, cache);
        } else if (clazz.equals(ROPayType.class)) {
            ROPayTypeRealmProxy.insert(realm, (ROPayType) object, cache);
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            YLSpecialFontEntityRealmProxy.insert(realm, (YLSpecialFontEntity) object, cache);
        } else if (clazz.equals(ROConfigApp.class)) {
            ROConfigAppRealmProxy.insert(realm, (ROConfigApp) object, cache);
        } else if (clazz.equals(ROCommonTag.class)) {
            ROCommonTagRealmProxy.insert(realm, (ROCommonTag) object, cache);
        } else if (clazz.equals(AroundCitiesBean.class)) {
            AroundCitiesBeanRealmProxy.insert(realm, (AroundCitiesBean) object, cache);
        } else if (clazz.equals(CarType.class)) {
            CarTypeRealmProxy.insert(realm, (CarType) object, cache);
        } else if (clazz.equals(FavorBean.class)) {
            FavorBeanRealmProxy.insert(realm, (FavorBean) object, cache);
        } else if (clazz.equals(StationModle.class)) {
            StationModleRealmProxy.insert(realm, (StationModle) object, cache);
        } else if (clazz.equals(CityOSRootBean.class)) {
            CityOSRootBeanRealmProxy.insert(realm, (CityOSRootBean) object, cache);
        } else if (clazz.equals(PageChoosePassenger.class)) {
            PageChoosePassengerRealmProxy.insert(realm, (PageChoosePassenger) object, cache);
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            HomeNotificationEntityRealmProxy.insert(realm, (HomeNotificationEntity) object, cache);
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            OrderHistoryAddressEntityRealmProxy.insert(realm, (OrderHistoryAddressEntity) object, cache);
        } else if (clazz.equals(LabelEntity.class)) {
            LabelEntityRealmProxy.insert(realm, (LabelEntity) object, cache);
        } else if (clazz.equals(OrderShortContentBean.class)) {
            OrderShortContentBeanRealmProxy.insert(realm, (OrderShortContentBean) object, cache);
        } else if (clazz.equals(WholeCityBean.class)) {
            WholeCityBeanRealmProxy.insert(realm, (WholeCityBean) object, cache);
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            RegisterSuccessPageDataRealmProxy.insert(realm, (RegisterSuccessPageData) object, cache);
        } else if (clazz.equals(WholeCityEntity.class)) {
            WholeCityEntityRealmProxy.insert(realm, (WholeCityEntity) object, cache);
        } else if (clazz.equals(CancelEntranceBean.class)) {
            CancelEntranceBeanRealmProxy.insert(realm, (CancelEntranceBean) object, cache);
        } else if (clazz.equals(Businesses.class)) {
            BusinessesRealmProxy.insert(realm, (Businesses) object, cache);
        } else if (clazz.equals(ROCityData.class)) {
            ROCityDataRealmProxy.insert(realm, (ROCityData) object, cache);
        } else if (clazz.equals(LiveConfigEntity.class)) {
            LiveConfigEntityRealmProxy.insert(realm, (LiveConfigEntity) object, cache);
        } else if (clazz.equals(BannerBean.class)) {
            BannerBeanRealmProxy.insert(realm, (BannerBean) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
