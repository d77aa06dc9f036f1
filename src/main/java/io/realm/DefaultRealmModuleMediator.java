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
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class-level module annotation ties the model classes below to this mediator, which must be
 * able to serve every one of them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Model classes this mediator handles. Every entry needs a matching branch in createTable, and
     * each class in that chain should also be listed here. Changing one list without the other
     * leaves the two out of step.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is built in a local variable and only published through the unmodifiable wrapper
        // below. No reference to the mutable set escapes the static initializer, so the contents
        // are fixed once the class is initialised.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // HashSet keeps no insertion order, so the order of these add calls has no effect. Adding
        // the same class twice is silently collapsed into one entry. The set holds 75 classes.
        modelClasses.add(AppVersion.class);
        modelClasses.add(CarPrice.class);
        modelClasses.add(ImageGroupBean.class);
        modelClasses.add(YLProtoConfigEntity.class);
        modelClasses.add(ROLoadingList.class);
        modelClasses.add(CityEntry.class);
        modelClasses.add(ROConfigVersion.class);
        modelClasses.add(AlertBean.class);
        modelClasses.add(RobustEntity.class);
        modelClasses.add(ROMemberRights.class);
        modelClasses.add(AirportModle.class);
        modelClasses.add(MemberInfoBean.class);
        modelClasses.add(PriceAll.class);
        modelClasses.add(UserInfoBean.class);
        modelClasses.add(OrderLocalHistoryEntity.class);
        modelClasses.add(CorporateEntity.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(AppPageStringBean.class);
        modelClasses.add(PortList.class);
        modelClasses.add(ROIndustryDic.class);
        modelClasses.add(BannerRecharge.class);
        modelClasses.add(RegisterSuccessPage.class);
        modelClasses.add(LayoutTemplate.class);
        modelClasses.add(AroundCity.class);
        modelClasses.add(PageChoosePassengerData.class);
        modelClasses.add(ShareUserLevelInfo.class);
        modelClasses.add(PageMyData.class);
        modelClasses.add(ROSavaStrings.class);
        modelClasses.add(PageMy.class);
        modelClasses.add(DispatchTipsEntity.class);
        modelClasses.add(ROPosition.class);
        modelClasses.add(RoMap.class);
        modelClasses.add(ROIndustryEntry.class);
        modelClasses.add(AppPageString.class);
        modelClasses.add(HomeMsgIMInfoBean.class);
        modelClasses.add(SystemCommonWordBean.class);
        modelClasses.add(ROFontInfo.class);
        modelClasses.add(ROLevelRights.class);
        modelClasses.add(HomeMarkup.class);
        modelClasses.add(ROOrder.class);
        modelClasses.add(ROAirPortPosition.class);
        modelClasses.add(ROChangePhoneTipsBean.class);
        modelClasses.add(CityAgent.class);
        modelClasses.add(CommentEntity.class);
        modelClasses.add(TooFewCarTip.class);
        modelClasses.add(RegionEntity.class);
        modelClasses.add(RegionBean.class);
        modelClasses.add(CityOrderShortData.class);
        modelClasses.add(ROSystemDecision.class);
        modelClasses.add(ShareTravelUrlBean.class);
        modelClasses.add(ROPCurrentDistance.class);
        modelClasses.add(RODecision.class);
        modelClasses.add(AddressEntity.class);
        modelClasses.add(ROPayType.class);
        modelClasses.add(YLSpecialFontEntity.class);
        modelClasses.add(ROConfigApp.class);
        modelClasses.add(ROCommonTag.class);
        modelClasses.add(AroundCitiesBean.class);
        modelClasses.add(CarType.class);
        modelClasses.add(FavorBean.class);
        modelClasses.add(StationModle.class);
        modelClasses.add(CityOSRootBean.class);
        modelClasses.add(PageChoosePassenger.class);
        modelClasses.add(HomeNotificationEntity.class);
        modelClasses.add(OrderHistoryAddressEntity.class);
        modelClasses.add(LabelEntity.class);
        modelClasses.add(OrderShortContentBean.class);
        modelClasses.add(WholeCityBean.class);
        modelClasses.add(RegisterSuccessPageData.class);
        modelClasses.add(WholeCityEntity.class);
        modelClasses.add(CancelEntranceBean.class);
        modelClasses.add(Businesses.class);
        modelClasses.add(ROCityData.class);
        modelClasses.add(LiveConfigEntity.class);
        modelClasses.add(BannerBean.class);
        // The unmodifiable view makes any add or remove by a caller throw
        // UnsupportedOperationException instead of changing the schema at runtime.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds or opens the table for one model class in the given shared realm. The work is
     * delegated to that class's proxy initTable, and the same sharedRealm is passed through
     * unchanged.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // checkClass runs before any comparison so the argument is validated by the base mediator
        // first. A null class must not reach the branches below, because each one calls
        // clazz.equals and would fail there with no useful message.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class is accepted. A subclass of a
        // listed model, such as a proxy class that extends it, matches no branch and ends in the
        // exception at the bottom. Callers must pass the declared model class, not the runtime
        // class of a managed object.
        if (clazz.equals(AppVersion.class)) {
            return AppVersionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CarPrice.class)) {
            return CarPriceRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ImageGroupBean.class)) {
            return ImageGroupBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return YLProtoConfigEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROLoadingList.class)) {
            return ROLoadingListRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CityEntry.class)) {
            return CityEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROConfigVersion.class)) {
            return ROConfigVersionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AlertBean.class)) {
            return AlertBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RobustEntity.class)) {
            return RobustEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROMemberRights.class)) {
            return ROMemberRightsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AirportModle.class)) {
            return AirportModleRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(MemberInfoBean.class)) {
            return MemberInfoBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PriceAll.class)) {
            return PriceAllRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(UserInfoBean.class)) {
            return UserInfoBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return OrderLocalHistoryEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CorporateEntity.class)) {
            return CorporateEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AppPageStringBean.class)) {
            return AppPageStringBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PortList.class)) {
            return PortListRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROIndustryDic.class)) {
            return ROIndustryDicRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(BannerRecharge.class)) {
            return BannerRechargeRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return RegisterSuccessPageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(LayoutTemplate.class)) {
            return LayoutTemplateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AroundCity.class)) {
            return AroundCityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return PageChoosePassengerDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return ShareUserLevelInfoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PageMyData.class)) {
            return PageMyDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROSavaStrings.class)) {
            return ROSavaStringsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PageMy.class)) {
            return PageMyRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return DispatchTipsEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROPosition.class)) {
            return ROPositionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RoMap.class)) {
            return RoMapRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return ROIndustryEntryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AppPageString.class)) {
            return AppPageStringRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return HomeMsgIMInfoBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return SystemCommonWordBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROFontInfo.class)) {
            return ROFontInfoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROLevelRights.class)) {
            return ROLevelRightsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(HomeMarkup.class)) {
            return HomeMarkupRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROOrder.class)) {
            return ROOrderRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return ROAirPortPositionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return ROChangePhoneTipsBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CityAgent.class)) {
            return CityAgentRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CommentEntity.class)) {
            return CommentEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(TooFewCarTip.class)) {
            return TooFewCarTipRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RegionEntity.class)) {
            return RegionEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RegionBean.class)) {
            return RegionBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CityOrderShortData.class)) {
            return CityOrderShortDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROSystemDecision.class)) {
            return ROSystemDecisionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return ShareTravelUrlBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return ROPCurrentDistanceRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RODecision.class)) {
            return RODecisionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AddressEntity.class)) {
            return AddressEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROPayType.class)) {
            return ROPayTypeRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return YLSpecialFontEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROConfigApp.class)) {
            return ROConfigAppRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROCommonTag.class)) {
            return ROCommonTagRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return AroundCitiesBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CarType.class)) {
            return CarTypeRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(FavorBean.class)) {
            return FavorBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(StationModle.class)) {
            return StationModleRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CityOSRootBean.class)) {
            return CityOSRootBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return PageChoosePassengerRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return HomeNotificationEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return OrderHistoryAddressEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(LabelEntity.class)) {
            return LabelEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return OrderShortContentBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(WholeCityBean.class)) {
            return WholeCityBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return RegisterSuccessPageDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(WholeCityEntity.class)) {
            return WholeCityEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return CancelEntranceBeanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Businesses.class)) {
            return BusinessesRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROCityData.class)) {
            return ROCityDataRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return LiveConfigEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(BannerBean.class)) {
            return BannerBeanRealmProxy.initTable(sharedRealm);
        } else {
            // Any class without a branch above ends here, so this method never returns null. A
            // model class added to MODEL_CLASSES but not given a branch here compiles cleanly and
            // only fails at runtime, when its table is first requested.
            throw getMissingProxyClassException(clazz);
        }
    }

}
