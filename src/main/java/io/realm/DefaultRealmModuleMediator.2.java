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
import io.realm.internal.RealmProxyMediator;

/**
 * Builds the schema for a given model class by routing each model class to its matching proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the schema object for one model class by handing realmSchema, unchanged, to that
     * class's own proxy. Each branch returns at once, so exactly one proxy is consulted per call.
     * Any class not listed ends in a thrown exception rather than a null result.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // This runs before any comparison, so the base mediator's argument check applies to every
        // branch and to the final throw alike.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is identity, so only the exact model
        // class selects a branch. A subclass, or a class loaded twice by different class loaders,
        // matches nothing and falls through to the exception at the end. The branch order has no
        // effect on the result because each class can equal at most one literal. Since equals is
        // called on clazz, a null clazz must be stopped before this point or it fails here.
        if (clazz.equals(AppVersion.class)) {
            // Every branch follows this same pattern: a static call on the proxy named after the
            // model class, passing the same realmSchema. A branch that names the wrong proxy still
            // compiles, but it builds that other class's schema under this class's request. Model
            // class and proxy name must be kept in step by hand.
            return io.realm.AppVersionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CarPrice.class)) {
            return io.realm.CarPriceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ImageGroupBean.class)) {
            return io.realm.ImageGroupBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return io.realm.YLProtoConfigEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROLoadingList.class)) {
            return io.realm.ROLoadingListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CityEntry.class)) {
            return io.realm.CityEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROConfigVersion.class)) {
            return io.realm.ROConfigVersionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AlertBean.class)) {
            return io.realm.AlertBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RobustEntity.class)) {
            return io.realm.RobustEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROMemberRights.class)) {
            return io.realm.ROMemberRightsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AirportModle.class)) {
            return io.realm.AirportModleRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(MemberInfoBean.class)) {
            return io.realm.MemberInfoBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PriceAll.class)) {
            return io.realm.PriceAllRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserInfoBean.class)) {
            return io.realm.UserInfoBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return io.realm.OrderLocalHistoryEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CorporateEntity.class)) {
            return io.realm.CorporateEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RealmString.class)) {
            return io.realm.RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AppPageStringBean.class)) {
            return io.realm.AppPageStringBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PortList.class)) {
            return io.realm.PortListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROIndustryDic.class)) {
            return io.realm.ROIndustryDicRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BannerRecharge.class)) {
            return io.realm.BannerRechargeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return io.realm.RegisterSuccessPageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(LayoutTemplate.class)) {
            return io.realm.LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AroundCity.class)) {
            return io.realm.AroundCityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return io.realm.PageChoosePassengerDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return io.realm.ShareUserLevelInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PageMyData.class)) {
            return io.realm.PageMyDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROSavaStrings.class)) {
            return io.realm.ROSavaStringsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PageMy.class)) {
            return io.realm.PageMyRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return io.realm.DispatchTipsEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROPosition.class)) {
            return io.realm.ROPositionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RoMap.class)) {
            return io.realm.RoMapRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return io.realm.ROIndustryEntryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AppPageString.class)) {
            return io.realm.AppPageStringRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return io.realm.HomeMsgIMInfoBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return io.realm.SystemCommonWordBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROFontInfo.class)) {
            return io.realm.ROFontInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROLevelRights.class)) {
            return io.realm.ROLevelRightsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HomeMarkup.class)) {
            return io.realm.HomeMarkupRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROOrder.class)) {
            return io.realm.ROOrderRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return io.realm.ROAirPortPositionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return io.realm.ROChangePhoneTipsBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CityAgent.class)) {
            return io.realm.CityAgentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CommentEntity.class)) {
            return io.realm.CommentEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TooFewCarTip.class)) {
            return io.realm.TooFewCarTipRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RegionEntity.class)) {
            return io.realm.RegionEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RegionBean.class)) {
            return io.realm.RegionBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CityOrderShortData.class)) {
            return io.realm.CityOrderShortDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROSystemDecision.class)) {
            return io.realm.ROSystemDecisionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return io.realm.ShareTravelUrlBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return io.realm.ROPCurrentDistanceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RODecision.class)) {
            return io.realm.RODecisionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AddressEntity.class)) {
            return io.realm.AddressEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROPayType.class)) {
            return io.realm.ROPayTypeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return io.realm.YLSpecialFontEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROConfigApp.class)) {
            return io.realm.ROConfigAppRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROCommonTag.class)) {
            return io.realm.ROCommonTagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return io.realm.AroundCitiesBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CarType.class)) {
            return io.realm.CarTypeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FavorBean.class)) {
            return io.realm.FavorBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(StationModle.class)) {
            return io.realm.StationModleRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CityOSRootBean.class)) {
            return io.realm.CityOSRootBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return io.realm.PageChoosePassengerRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return io.realm.HomeNotificationEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return io.realm.OrderHistoryAddressEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(LabelEntity.class)) {
            return io.realm.LabelEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return io.realm.OrderShortContentBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(WholeCityBean.class)) {
            return io.realm.WholeCityBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return io.realm.RegisterSuccessPageDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(WholeCityEntity.class)) {
            return io.realm.WholeCityEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return io.realm.CancelEntranceBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Businesses.class)) {
            return io.realm.BusinessesRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ROCityData.class)) {
            return io.realm.ROCityDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return io.realm.LiveConfigEntityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BannerBean.class)) {
            return io.realm.BannerBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // This is reached for any class that has no branch above.
            // getMissingProxyClassException only builds the exception; this line throws it, so the
            // method never returns null. A new model class needs its own branch routing to its
            // proxy, or schema creation fails here for it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
