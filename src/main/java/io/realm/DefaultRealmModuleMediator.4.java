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
import java.util.List;

/**
 * The branches below name 75 model classes, each exactly once, so the order of the tests never
 * changes which proxy answers. A model class that gets no branch of its own is rejected at the end
 * of each lookup rather than being given another class's field names.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Maps each model class to its generated proxy and returns that proxy's field names.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {

        // checkClass runs first so every lookup passes the same argument check before any class is
        // compared. Moving it below the chain would let a matching class return without that
        // check.
        checkClass(clazz);
        // Matching uses equals on the Class object, so only the exact model class listed here is
        // found. A subclass of a listed model, or any other Class object that is not one of the 75
        // listed ones, fails every test and reaches the throw at the end. The tests run one after
        // another, so a class near the end costs more comparisons: BannerBean, the last branch, is
        // found only after 75 equals calls, while AppVersion needs one. Reordering changes only
        // that cost, never the result.
        if (clazz.equals(AppVersion.class)) {
            // Each branch pairs a model class with the proxy whose name is that model's name plus
            // "RealmProxy". A branch that paired a model with some other model's proxy would still
            // compile, because every proxy offers the same static getFieldNames. The lookup would
            // then hand back the wrong class's field names without any error.
            return AppVersionRealmProxy.getFieldNames();
        } else if (clazz.equals(CarPrice.class)) {
            return CarPriceRealmProxy.getFieldNames();
        } else if (clazz.equals(ImageGroupBean.class)) {
            return ImageGroupBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return YLProtoConfigEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(ROLoadingList.class)) {
            return ROLoadingListRealmProxy.getFieldNames();
        } else if (clazz.equals(CityEntry.class)) {
            return CityEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(ROConfigVersion.class)) {
            return ROConfigVersionRealmProxy.getFieldNames();
        } else if (clazz.equals(AlertBean.class)) {
            return AlertBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(RobustEntity.class)) {
            return RobustEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(ROMemberRights.class)) {
            return ROMemberRightsRealmProxy.getFieldNames();
        } else if (clazz.equals(AirportModle.class)) {
            return AirportModleRealmProxy.getFieldNames();
        } else if (clazz.equals(MemberInfoBean.class)) {
            return MemberInfoBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(PriceAll.class)) {
            return PriceAllRealmProxy.getFieldNames();
        } else if (clazz.equals(UserInfoBean.class)) {
            return UserInfoBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return OrderLocalHistoryEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(CorporateEntity.class)) {
            return CorporateEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(AppPageStringBean.class)) {
            return AppPageStringBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(PortList.class)) {
            return PortListRealmProxy.getFieldNames();
        } else if (clazz.equals(ROIndustryDic.class)) {
            return ROIndustryDicRealmProxy.getFieldNames();
        } else if (clazz.equals(BannerRecharge.class)) {
            return BannerRechargeRealmProxy.getFieldNames();
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return RegisterSuccessPageRealmProxy.getFieldNames();
        } else if (clazz.equals(LayoutTemplate.class)) {
            return LayoutTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(AroundCity.class)) {
            return AroundCityRealmProxy.getFieldNames();
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return PageChoosePassengerDataRealmProxy.getFieldNames();
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return ShareUserLevelInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(PageMyData.class)) {
            return PageMyDataRealmProxy.getFieldNames();
        } else if (clazz.equals(ROSavaStrings.class)) {
            return ROSavaStringsRealmProxy.getFieldNames();
        } else if (clazz.equals(PageMy.class)) {
            return PageMyRealmProxy.getFieldNames();
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return DispatchTipsEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(ROPosition.class)) {
            return ROPositionRealmProxy.getFieldNames();
        } else if (clazz.equals(RoMap.class)) {
            return RoMapRealmProxy.getFieldNames();
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return ROIndustryEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(AppPageString.class)) {
            return AppPageStringRealmProxy.getFieldNames();
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return HomeMsgIMInfoBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return SystemCommonWordBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(ROFontInfo.class)) {
            return ROFontInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(ROLevelRights.class)) {
            return ROLevelRightsRealmProxy.getFieldNames();
        } else if (clazz.equals(HomeMarkup.class)) {
            return HomeMarkupRealmProxy.getFieldNames();
        } else if (clazz.equals(ROOrder.class)) {
            return ROOrderRealmProxy.getFieldNames();
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return ROAirPortPositionRealmProxy.getFieldNames();
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return ROChangePhoneTipsBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(CityAgent.class)) {
            return CityAgentRealmProxy.getFieldNames();
        } else if (clazz.equals(CommentEntity.class)) {
            return CommentEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(TooFewCarTip.class)) {
            return TooFewCarTipRealmProxy.getFieldNames();
        } else if (clazz.equals(RegionEntity.class)) {
            return RegionEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(RegionBean.class)) {
            return RegionBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(CityOrderShortData.class)) {
            return CityOrderShortDataRealmProxy.getFieldNames();
        } else if (clazz.equals(ROSystemDecision.class)) {
            return ROSystemDecisionRealmProxy.getFieldNames();
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return ShareTravelUrlBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return ROPCurrentDistanceRealmProxy.getFieldNames();
        } else if (clazz.equals(RODecision.class)) {
            return RODecisionRealmProxy.getFieldNames();
        } else if (clazz.equals(AddressEntity.class)) {
            return AddressEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(ROPayType.class)) {
            return ROPayTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return YLSpecialFontEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(ROConfigApp.class)) {
            return ROConfigAppRealmProxy.getFieldNames();
        } else if (clazz.equals(ROCommonTag.class)) {
            return ROCommonTagRealmProxy.getFieldNames();
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return AroundCitiesBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(CarType.class)) {
            return CarTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(FavorBean.class)) {
            return FavorBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(StationModle.class)) {
            return StationModleRealmProxy.getFieldNames();
        } else if (clazz.equals(CityOSRootBean.class)) {
            return CityOSRootBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return PageChoosePassengerRealmProxy.getFieldNames();
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return HomeNotificationEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return OrderHistoryAddressEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(LabelEntity.class)) {
            return LabelEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return OrderShortContentBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(WholeCityBean.class)) {
            return WholeCityBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return RegisterSuccessPageDataRealmProxy.getFieldNames();
        } else if (clazz.equals(WholeCityEntity.class)) {
            return WholeCityEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return CancelEntranceBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(Businesses.class)) {
            return BusinessesRealmProxy.getFieldNames();
        } else if (clazz.equals(ROCityData.class)) {
            return ROCityDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return LiveConfigEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(BannerBean.class)) {
            return BannerBeanRealmProxy.getFieldNames();
        } else {
            // Any class with no branch above ends here, so this method never returns null. Callers
            // get either a proxy's field name list or an exception built from the class they
            // passed in. Adding a model class means adding a matching branch to this chain,
            // otherwise lookups for that class fail here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
