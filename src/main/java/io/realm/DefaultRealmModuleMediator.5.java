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
 * Maps each model class in this module to the table name reported by its matching proxy class.
 * Each class name below must appear both in an import and in a branch. A class without a branch
 * fails every lookup here with an exception, not a null.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Looks up the table for one model class. The argument must be the model class itself. The
     * chain compares Class objects with equals, which for Class is identity. So a subclass, or a
     * proxy class such as AirportModleRealmProxy.class, matches no branch and reaches the
     * exception at the end.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Validates the argument before any branch runs. No comparison below is reached unless
        // this call returns normally.
        checkClass(clazz);
        // The branches cover 75 classes and are tested one by one from the top. AirportModle costs
        // one comparison, while YLSpecialFontEntity, the last one, costs 75. Since each Class
        // object equals only itself, at most one branch can match. Reordering the branches changes
        // only lookup cost, never the result.
        if (clazz.equals(AirportModle.class)) {
            return AirportModleRealmProxy.getTableName();
        } else if (clazz.equals(AddressEntity.class)) {
            return AddressEntityRealmProxy.getTableName();
        } else if (clazz.equals(AlertBean.class)) {
            return AlertBeanRealmProxy.getTableName();
        } else if (clazz.equals(AppPageString.class)) {
            return AppPageStringRealmProxy.getTableName();
        } else if (clazz.equals(AppPageStringBean.class)) {
            return AppPageStringBeanRealmProxy.getTableName();
        } else if (clazz.equals(AppVersion.class)) {
            return AppVersionRealmProxy.getTableName();
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return AroundCitiesBeanRealmProxy.getTableName();
        } else if (clazz.equals(AroundCity.class)) {
            return AroundCityRealmProxy.getTableName();
        } else if (clazz.equals(BannerBean.class)) {
            return BannerBeanRealmProxy.getTableName();
        } else if (clazz.equals(BannerRecharge.class)) {
            return BannerRechargeRealmProxy.getTableName();
        } else if (clazz.equals(Businesses.class)) {
            return BusinessesRealmProxy.getTableName();
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return CancelEntranceBeanRealmProxy.getTableName();
        } else if (clazz.equals(CityAgent.class)) {
            return CityAgentRealmProxy.getTableName();
        } else if (clazz.equals(CityEntry.class)) {
            return CityEntryRealmProxy.getTableName();
        } else if (clazz.equals(CityOrderShortData.class)) {
            return CityOrderShortDataRealmProxy.getTableName();
        } else if (clazz.equals(CityOSRootBean.class)) {
            return CityOSRootBeanRealmProxy.getTableName();
        } else if (clazz.equals(CorporateEntity.class)) {
            return CorporateEntityRealmProxy.getTableName();
        } else if (clazz.equals(CarPrice.class)) {
            return CarPriceRealmProxy.getTableName();
        } else if (clazz.equals(CarType.class)) {
            return CarTypeRealmProxy.getTableName();
        } else if (clazz.equals(CommentEntity.class)) {
            return CommentEntityRealmProxy.getTableName();
        } else if (clazz.equals(FavorBean.class)) {
            return FavorBeanRealmProxy.getTableName();
        } else if (clazz.equals(HomeMarkup.class)) {
            return HomeMarkupRealmProxy.getTableName();
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return HomeMsgIMInfoBeanRealmProxy.getTableName();
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return HomeNotificationEntityRealmProxy.getTableName();
        } else if (clazz.equals(ImageGroupBean.class)) {
            return ImageGroupBeanRealmProxy.getTableName();
        } else if (clazz.equals(LabelEntity.class)) {
            return LabelEntityRealmProxy.getTableName();
        } else if (clazz.equals(LayoutTemplate.class)) {
            return LayoutTemplateRealmProxy.getTableName();
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return LiveConfigEntityRealmProxy.getTableName();
        } else if (clazz.equals(MemberInfoBean.class)) {
            return MemberInfoBeanRealmProxy.getTableName();
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return OrderLocalHistoryEntityRealmProxy.getTableName();
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return OrderHistoryAddressEntityRealmProxy.getTableName();
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return OrderShortContentBeanRealmProxy.getTableName();
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return PageChoosePassengerRealmProxy.getTableName();
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return PageChoosePassengerDataRealmProxy.getTableName();
        } else if (clazz.equals(PageMy.class)) {
            return PageMyRealmProxy.getTableName();
        } else if (clazz.equals(PageMyData.class)) {
            return PageMyDataRealmProxy.getTableName();
        } else if (clazz.equals(PortList.class)) {
            return PortListRealmProxy.getTableName();
        } else if (clazz.equals(PriceAll.class)) {
            return PriceAllRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(RODecision.class)) {
            return RODecisionRealmProxy.getTableName();
        } else if (clazz.equals(ROIndustryDic.class)) {
            return ROIndustryDicRealmProxy.getTableName();
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return ROIndustryEntryRealmProxy.getTableName();
        } else if (clazz.equals(ROLoadingList.class)) {
            return ROLoadingListRealmProxy.getTableName();
        } else if (clazz.equals(ROMemberRights.class)) {
            return ROMemberRightsRealmProxy.getTableName();
        } else if (clazz.equals(RoMap.class)) {
            return RoMapRealmProxy.getTableName();
        } else if (clazz.equals(ROPayType.class)) {
            return ROPayTypeRealmProxy.getTableName();
        } else if (clazz.equals(ROPosition.class)) {
            return ROPositionRealmProxy.getTableName();
        } else if (clazz.equals(ROSavaStrings.class)) {
            return ROSavaStringsRealmProxy.getTableName();
        } else if (clazz.equals(ROSystemDecision.class)) {
            return ROSystemDecisionRealmProxy.getTableName();
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return SystemCommonWordBeanRealmProxy.getTableName();
        } else if (clazz.equals(TooFewCarTip.class)) {
            return TooFewCarTipRealmProxy.getTableName();
        } else if (clazz.equals(UserInfoBean.class)) {
            return UserInfoBeanRealmProxy.getTableName();
        } else if (clazz.equals(WholeCityBean.class)) {
            return WholeCityBeanRealmProxy.getTableName();
        } else if (clazz.equals(WholeCityEntity.class)) {
            return WholeCityEntityRealmProxy.getTableName();
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return RegisterSuccessPageRealmProxy.getTableName();
        } else if (clazz.equals(RegionBean.class)) {
            return RegionBeanRealmProxy.getTableName();
        } else if (clazz.equals(RegionEntity.class)) {
            return RegionEntityRealmProxy.getTableName();
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return RegisterSuccessPageDataRealmProxy.getTableName();
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return ShareUserLevelInfoRealmProxy.getTableName();
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return ShareTravelUrlBeanRealmProxy.getTableName();
        } else if (clazz.equals(StationModle.class)) {
            return StationModleRealmProxy.getTableName();
        } else if (clazz.equals(RobustEntity.class)) {
            return RobustEntityRealmProxy.getTableName();
        } else if (clazz.equals(ROLevelRights.class)) {
            return ROLevelRightsRealmProxy.getTableName();
        } else if (clazz.equals(ROOrder.class)) {
            return ROOrderRealmProxy.getTableName();
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return ROPCurrentDistanceRealmProxy.getTableName();
        } else if (clazz.equals(ROFontInfo.class)) {
            return ROFontInfoRealmProxy.getTableName();
        } else if (clazz.equals(ROCityData.class)) {
            return ROCityDataRealmProxy.getTableName();
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return ROAirPortPositionRealmProxy.getTableName();
        } else if (clazz.equals(ROCommonTag.class)) {
            return ROCommonTagRealmProxy.getTableName();
        } else if (clazz.equals(ROConfigVersion.class)) {
            return ROConfigVersionRealmProxy.getTableName();
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return DispatchTipsEntityRealmProxy.getTableName();
        } else if (clazz.equals(ROConfigApp.class)) {
            return ROConfigAppRealmProxy.getTableName();
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return ROChangePhoneTipsBeanRealmProxy.getTableName();
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return YLProtoConfigEntityRealmProxy.getTableName();
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return YLSpecialFontEntityRealmProxy.getTableName();
        } else {
            // Throws instead of returning, so callers never receive a null or empty table name for
            // an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
