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
import io.realm.internal.SharedRealm;

/**
 * Mediator that routes table validation to the generated proxy for each model class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Hands the schema check for one model class to that class's generated proxy and returns the
     * ColumnInfo the proxy produces, unchanged. The mediator never reads sharedRealm or
     * allowExtraColumns itself; both reach the proxy exactly as received, so what
     * allowExtraColumns permits is decided by each proxy alone.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {

            // The base-class check comes before any comparison, so input it rejects fails here and
            // never reaches a proxy.
            checkClass(clazz);

            // Matching uses Class.equals, which compares class identity, so only the exact model
            // class hits a branch. A subclass of any class listed here matches none of them and
            // ends at the throw below. The branches are tried top to bottom with one comparison
            // each: AppVersion resolves after 1 comparison, and BannerBean, the last of the 75
            // classes, after 75. Each class appears only once, so reordering the branches changes
            // only that cost, never which proxy is called.
            if (clazz.equals(AppVersion.class)) {
                // Each branch must call the proxy named after the class it just tested. Pairing a
                // class with another class's proxy would validate the wrong table and return that
                // table's ColumnInfo for this class.
                return AppVersionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CarPrice.class)) {
                return CarPriceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ImageGroupBean.class)) {
                return ImageGroupBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(YLProtoConfigEntity.class)) {
                return YLProtoConfigEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROLoadingList.class)) {
                return ROLoadingListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CityEntry.class)) {
                return CityEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROConfigVersion.class)) {
                return ROConfigVersionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AlertBean.class)) {
                return AlertBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RobustEntity.class)) {
                return RobustEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROMemberRights.class)) {
                return ROMemberRightsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AirportModle.class)) {
                return AirportModleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(MemberInfoBean.class)) {
                return MemberInfoBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PriceAll.class)) {
                return PriceAllRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(UserInfoBean.class)) {
                return UserInfoBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
                return OrderLocalHistoryEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CorporateEntity.class)) {
                return CorporateEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RealmString.class)) {
                return RealmStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AppPageStringBean.class)) {
                return AppPageStringBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PortList.class)) {
                return PortListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROIndustryDic.class)) {
                return ROIndustryDicRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(BannerRecharge.class)) {
                return BannerRechargeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RegisterSuccessPage.class)) {
                return RegisterSuccessPageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(LayoutTemplate.class)) {
                return LayoutTemplateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AroundCity.class)) {
                return AroundCityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PageChoosePassengerData.class)) {
                return PageChoosePassengerDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ShareUserLevelInfo.class)) {
                return ShareUserLevelInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PageMyData.class)) {
                return PageMyDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROSavaStrings.class)) {
                return ROSavaStringsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PageMy.class)) {
                return PageMyRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(DispatchTipsEntity.class)) {
                return DispatchTipsEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROPosition.class)) {
                return ROPositionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RoMap.class)) {
                return RoMapRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROIndustryEntry.class)) {
                return ROIndustryEntryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AppPageString.class)) {
                return AppPageStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
                return HomeMsgIMInfoBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(SystemCommonWordBean.class)) {
                return SystemCommonWordBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROFontInfo.class)) {
                return ROFontInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROLevelRights.class)) {
                return ROLevelRightsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(HomeMarkup.class)) {
                return HomeMarkupRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROOrder.class)) {
                return ROOrderRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROAirPortPosition.class)) {
                return ROAirPortPositionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
                return ROChangePhoneTipsBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CityAgent.class)) {
                return CityAgentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CommentEntity.class)) {
                return CommentEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(TooFewCarTip.class)) {
                return TooFewCarTipRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RegionEntity.class)) {
                return RegionEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RegionBean.class)) {
                return RegionBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CityOrderShortData.class)) {
                return CityOrderShortDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROSystemDecision.class)) {
                return ROSystemDecisionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ShareTravelUrlBean.class)) {
                return ShareTravelUrlBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROPCurrentDistance.class)) {
                return ROPCurrentDistanceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RODecision.class)) {
                return RODecisionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AddressEntity.class)) {
                return AddressEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROPayType.class)) {
                return ROPayTypeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(YLSpecialFontEntity.class)) {
                return YLSpecialFontEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROConfigApp.class)) {
                return ROConfigAppRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROCommonTag.class)) {
                return ROCommonTagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(AroundCitiesBean.class)) {
                return AroundCitiesBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CarType.class)) {
                return CarTypeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(FavorBean.class)) {
                return FavorBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(StationModle.class)) {
                return StationModleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CityOSRootBean.class)) {
                return CityOSRootBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(PageChoosePassenger.class)) {
                return PageChoosePassengerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(HomeNotificationEntity.class)) {
                return HomeNotificationEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
                return OrderHistoryAddressEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(LabelEntity.class)) {
                return LabelEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(OrderShortContentBean.class)) {
                return OrderShortContentBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(WholeCityBean.class)) {
                return WholeCityBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(RegisterSuccessPageData.class)) {
                return RegisterSuccessPageDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(WholeCityEntity.class)) {
                return WholeCityEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(CancelEntranceBean.class)) {
                return CancelEntranceBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(Businesses.class)) {
                return BusinessesRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(ROCityData.class)) {
                return ROCityDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(LiveConfigEntity.class)) {
                return LiveConfigEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else if (clazz.equals(BannerBean.class)) {
                return BannerBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else {
                // Reached for any class that has no branch above, including a null-free class that
                // the module simply does not list. A new model class needs its import, its own
                // branch here and its generated proxy. Leaving out the branch makes validation of
                // that class fail with this exception; no other table is used in its place.
                throw getMissingProxyClassException(clazz);
            }
    }

}
