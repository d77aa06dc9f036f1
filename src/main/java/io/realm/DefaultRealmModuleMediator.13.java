package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Maps each model class to the static JSON factory on its proxy. The proxy classes are referenced
 * without imports, so they sit in this same package; the class is package-private and must stay in
 * io.realm to keep reaching them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Any IOException from reading the stream is not caught here and reaches the caller unchanged.
     * The reader is handed to exactly one proxy per call; this method reads nothing from it
     * itself.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Runs before any comparison, so whatever the base class checks applies to every branch,
        // including the final throw. It must stay first; moving it below the chain would skip it
        // for every class that matches.
        checkClass(clazz);

        // The match uses exact class equality, not isAssignableFrom. A subclass of a listed model
        // does not match its parent's branch and falls through to the exception at the end. Only
        // the precise class named in each test is accepted.
        if (clazz.equals(AppVersion.class)) {
            // Class.cast turns the proxy's concrete result into the generic E without an unchecked
            // cast. Because the branch was chosen by clazz.equals, the returned model is always of
            // that class and the cast cannot fail. Class.cast passes null through unchanged, so a
            // null from a proxy would reach the caller as null.
            return clazz.cast(AppVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CarPrice.class)) {
            return clazz.cast(CarPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImageGroupBean.class)) {
            return clazz.cast(ImageGroupBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return clazz.cast(YLProtoConfigEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROLoadingList.class)) {
            return clazz.cast(ROLoadingListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CityEntry.class)) {
            return clazz.cast(CityEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROConfigVersion.class)) {
            return clazz.cast(ROConfigVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AlertBean.class)) {
            return clazz.cast(AlertBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RobustEntity.class)) {
            return clazz.cast(RobustEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROMemberRights.class)) {
            return clazz.cast(ROMemberRightsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AirportModle.class)) {
            return clazz.cast(AirportModleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberInfoBean.class)) {
            return clazz.cast(MemberInfoBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceAll.class)) {
            return clazz.cast(PriceAllRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserInfoBean.class)) {
            return clazz.cast(UserInfoBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return clazz.cast(OrderLocalHistoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CorporateEntity.class)) {
            return clazz.cast(CorporateEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString is one of the listed models and is matched like any other entry. Each
            // branch passes the same realm and reader straight to its proxy and adds nothing of
            // its own.
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppPageStringBean.class)) {
            // AppPageStringBean and AppPageString are separate entries for the same reason.
            // Removing either sends that class to the exception.
            return clazz.cast(AppPageStringBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PortList.class)) {
            return clazz.cast(PortListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROIndustryDic.class)) {
            return clazz.cast(ROIndustryDicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BannerRecharge.class)) {
            return clazz.cast(BannerRechargeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            // RegisterSuccessPage here and RegisterSuccessPageData further down are matched
            // independently. The same holds for PageChoosePassenger and PageChoosePassengerData.
            return clazz.cast(RegisterSuccessPageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LayoutTemplate.class)) {
            return clazz.cast(LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AroundCity.class)) {
            return clazz.cast(AroundCityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return clazz.cast(PageChoosePassengerDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return clazz.cast(ShareUserLevelInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PageMyData.class)) {
            // PageMyData and PageMy below are distinct classes, so each needs its own branch.
            // Matching one never covers the other.
            return clazz.cast(PageMyDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROSavaStrings.class)) {
            return clazz.cast(ROSavaStringsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PageMy.class)) {
            return clazz.cast(PageMyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return clazz.cast(DispatchTipsEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROPosition.class)) {
            return clazz.cast(ROPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RoMap.class)) {
            return clazz.cast(RoMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return clazz.cast(ROIndustryEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppPageString.class)) {
            return clazz.cast(AppPageStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return clazz.cast(HomeMsgIMInfoBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return clazz.cast(SystemCommonWordBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROFontInfo.class)) {
            return clazz.cast(ROFontInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROLevelRights.class)) {
            return clazz.cast(ROLevelRightsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeMarkup.class)) {
            return clazz.cast(HomeMarkupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROOrder.class)) {
            return clazz.cast(ROOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return clazz.cast(ROAirPortPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return clazz.cast(ROChangePhoneTipsBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CityAgent.class)) {
            return clazz.cast(CityAgentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommentEntity.class)) {
            return clazz.cast(CommentEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TooFewCarTip.class)) {
            return clazz.cast(TooFewCarTipRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegionEntity.class)) {
            // RegionEntity and RegionBean are separate model classes with separate proxies. Keep
            // both branches when either class changes.
            return clazz.cast(RegionEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegionBean.class)) {
            return clazz.cast(RegionBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CityOrderShortData.class)) {
            return clazz.cast(CityOrderShortDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROSystemDecision.class)) {
            return clazz.cast(ROSystemDecisionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return clazz.cast(ShareTravelUrlBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return clazz.cast(ROPCurrentDistanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RODecision.class)) {
            return clazz.cast(RODecisionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressEntity.class)) {
            return clazz.cast(AddressEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROPayType.class)) {
            return clazz.cast(ROPayTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return clazz.cast(YLSpecialFontEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROConfigApp.class)) {
            return clazz.cast(ROConfigAppRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROCommonTag.class)) {
            return clazz.cast(ROCommonTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return clazz.cast(AroundCitiesBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CarType.class)) {
            return clazz.cast(CarTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavorBean.class)) {
            return clazz.cast(FavorBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StationModle.class)) {
            return clazz.cast(StationModleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CityOSRootBean.class)) {
            return clazz.cast(CityOSRootBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return clazz.cast(PageChoosePassengerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return clazz.cast(HomeNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return clazz.cast(OrderHistoryAddressEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LabelEntity.class)) {
            return clazz.cast(LabelEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return clazz.cast(OrderShortContentBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WholeCityBean.class)) {
            // WholeCityBean and WholeCityEntity each map to their own proxy, and neither falls
            // back to the other.
            return clazz.cast(WholeCityBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return clazz.cast(RegisterSuccessPageDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WholeCityEntity.class)) {
            return clazz.cast(WholeCityEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return clazz.cast(CancelEntranceBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Businesses.class)) {
            return clazz.cast(BusinessesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROCityData.class)) {
            return clazz.cast(ROCityDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return clazz.cast(LiveConfigEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BannerBean.class)) {
            return clazz.cast(BannerBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Every model class without a branch above ends here, so the method never returns
            // normally for an unknown class. A newly added model needs both a generated proxy and
            // a branch in this chain, or JSON import of it fails at runtime with this exception
            // rather than at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
