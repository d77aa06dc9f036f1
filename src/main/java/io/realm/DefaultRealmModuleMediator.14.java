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
 * Marks this mediator as a Realm module. createDetachedCopy below handles only the model classes
 * that have a branch of their own.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Produces an unmanaged copy of a managed object by handing it to the proxy class for its
     * model. Depth counts the links followed from the root, and the root sits at depth 0. With
     * maxDepth 1, the root and the objects it links to directly are copied, and anything further
     * away is not. The same cache map goes to every nested call, so an object reached along two
     * paths can be copied once and shared. A null realmObject fails with NullPointerException at
     * getClass, before any branch is tried.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class.
        Class<? extends RealmModel> realmObjectClass = (Class<? extends RealmModel>) realmObject.getClass().getSuperclass();
        // Each branch compares with equals, so a class matches only itself, never a subclass or
        // superclass. The listed classes are all distinct, so the order of the branches affects
        // only how many comparisons a lookup takes, not which proxy runs. A model instance that is
        // not a proxy has some other superclass here, so it falls through to the final else unless
        // that superclass is itself listed.
        if (realmObjectClass.equals(AppVersion.class)) {
            // Depth 0 marks this object as the root of the copy. The cast through realmObjectClass
            // checks at run time that the proxy returned an instance of the model class. The cast
            // to E that follows is unchecked and only satisfies the generic signature.
            return (E) realmObjectClass.cast(AppVersionRealmProxy.createDetachedCopy((AppVersion) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CarPrice.class)) {
            return (E) realmObjectClass.cast(CarPriceRealmProxy.createDetachedCopy((CarPrice) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ImageGroupBean.class)) {
            return (E) realmObjectClass.cast(ImageGroupBeanRealmProxy.createDetachedCopy((ImageGroupBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(YLProtoConfigEntity.class)) {
            return (E) realmObjectClass.cast(YLProtoConfigEntityRealmProxy.createDetachedCopy((YLProtoConfigEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROLoadingList.class)) {
            return (E) realmObjectClass.cast(ROLoadingListRealmProxy.createDetachedCopy((ROLoadingList) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CityEntry.class)) {
            return (E) realmObjectClass.cast(CityEntryRealmProxy.createDetachedCopy((CityEntry) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROConfigVersion.class)) {
            return (E) realmObjectClass.cast(ROConfigVersionRealmProxy.createDetachedCopy((ROConfigVersion) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AlertBean.class)) {
            return (E) realmObjectClass.cast(AlertBeanRealmProxy.createDetachedCopy((AlertBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RobustEntity.class)) {
            return (E) realmObjectClass.cast(RobustEntityRealmProxy.createDetachedCopy((RobustEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROMemberRights.class)) {
            return (E) realmObjectClass.cast(ROMemberRightsRealmProxy.createDetachedCopy((ROMemberRights) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AirportModle.class)) {
            return (E) realmObjectClass.cast(AirportModleRealmProxy.createDetachedCopy((AirportModle) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(MemberInfoBean.class)) {
            return (E) realmObjectClass.cast(MemberInfoBeanRealmProxy.createDetachedCopy((MemberInfoBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PriceAll.class)) {
            return (E) realmObjectClass.cast(PriceAllRealmProxy.createDetachedCopy((PriceAll) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(UserInfoBean.class)) {
            return (E) realmObjectClass.cast(UserInfoBeanRealmProxy.createDetachedCopy((UserInfoBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(OrderLocalHistoryEntity.class)) {
            return (E) realmObjectClass.cast(OrderLocalHistoryEntityRealmProxy.createDetachedCopy((OrderLocalHistoryEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CorporateEntity.class)) {
            return (E) realmObjectClass.cast(CorporateEntityRealmProxy.createDetachedCopy((CorporateEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RealmString.class)) {
            return (E) realmObjectClass.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AppPageStringBean.class)) {
            return (E) realmObjectClass.cast(AppPageStringBeanRealmProxy.createDetachedCopy((AppPageStringBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PortList.class)) {
            return (E) realmObjectClass.cast(PortListRealmProxy.createDetachedCopy((PortList) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROIndustryDic.class)) {
            return (E) realmObjectClass.cast(ROIndustryDicRealmProxy.createDetachedCopy((ROIndustryDic) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(BannerRecharge.class)) {
            return (E) realmObjectClass.cast(BannerRechargeRealmProxy.createDetachedCopy((BannerRecharge) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RegisterSuccessPage.class)) {
            return (E) realmObjectClass.cast(RegisterSuccessPageRealmProxy.createDetachedCopy((RegisterSuccessPage) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(LayoutTemplate.class)) {
            return (E) realmObjectClass.cast(LayoutTemplateRealmProxy.createDetachedCopy((LayoutTemplate) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AroundCity.class)) {
            return (E) realmObjectClass.cast(AroundCityRealmProxy.createDetachedCopy((AroundCity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PageChoosePassengerData.class)) {
            return (E) realmObjectClass.cast(PageChoosePassengerDataRealmProxy.createDetachedCopy((PageChoosePassengerData) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ShareUserLevelInfo.class)) {
            return (E) realmObjectClass.cast(ShareUserLevelInfoRealmProxy.createDetachedCopy((ShareUserLevelInfo) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PageMyData.class)) {
            return (E) realmObjectClass.cast(PageMyDataRealmProxy.createDetachedCopy((PageMyData) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROSavaStrings.class)) {
            return (E) realmObjectClass.cast(ROSavaStringsRealmProxy.createDetachedCopy((ROSavaStrings) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PageMy.class)) {
            return (E) realmObjectClass.cast(PageMyRealmProxy.createDetachedCopy((PageMy) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(DispatchTipsEntity.class)) {
            return (E) realmObjectClass.cast(DispatchTipsEntityRealmProxy.createDetachedCopy((DispatchTipsEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROPosition.class)) {
            return (E) realmObjectClass.cast(ROPositionRealmProxy.createDetachedCopy((ROPosition) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RoMap.class)) {
            return (E) realmObjectClass.cast(RoMapRealmProxy.createDetachedCopy((RoMap) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROIndustryEntry.class)) {
            return (E) realmObjectClass.cast(ROIndustryEntryRealmProxy.createDetachedCopy((ROIndustryEntry) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AppPageString.class)) {
            return (E) realmObjectClass.cast(AppPageStringRealmProxy.createDetachedCopy((AppPageString) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(HomeMsgIMInfoBean.class)) {
            return (E) realmObjectClass.cast(HomeMsgIMInfoBeanRealmProxy.createDetachedCopy((HomeMsgIMInfoBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(SystemCommonWordBean.class)) {
            return (E) realmObjectClass.cast(SystemCommonWordBeanRealmProxy.createDetachedCopy((SystemCommonWordBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROFontInfo.class)) {
            return (E) realmObjectClass.cast(ROFontInfoRealmProxy.createDetachedCopy((ROFontInfo) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROLevelRights.class)) {
            return (E) realmObjectClass.cast(ROLevelRightsRealmProxy.createDetachedCopy((ROLevelRights) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(HomeMarkup.class)) {
            return (E) realmObjectClass.cast(HomeMarkupRealmProxy.createDetachedCopy((HomeMarkup) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROOrder.class)) {
            return (E) realmObjectClass.cast(ROOrderRealmProxy.createDetachedCopy((ROOrder) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROAirPortPosition.class)) {
            return (E) realmObjectClass.cast(ROAirPortPositionRealmProxy.createDetachedCopy((ROAirPortPosition) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROChangePhoneTipsBean.class)) {
            return (E) realmObjectClass.cast(ROChangePhoneTipsBeanRealmProxy.createDetachedCopy((ROChangePhoneTipsBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CityAgent.class)) {
            return (E) realmObjectClass.cast(CityAgentRealmProxy.createDetachedCopy((CityAgent) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CommentEntity.class)) {
            return (E) realmObjectClass.cast(CommentEntityRealmProxy.createDetachedCopy((CommentEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(TooFewCarTip.class)) {
            return (E) realmObjectClass.cast(TooFewCarTipRealmProxy.createDetachedCopy((TooFewCarTip) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RegionEntity.class)) {
            return (E) realmObjectClass.cast(RegionEntityRealmProxy.createDetachedCopy((RegionEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RegionBean.class)) {
            return (E) realmObjectClass.cast(RegionBeanRealmProxy.createDetachedCopy((RegionBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CityOrderShortData.class)) {
            return (E) realmObjectClass.cast(CityOrderShortDataRealmProxy.createDetachedCopy((CityOrderShortData) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROSystemDecision.class)) {
            return (E) realmObjectClass.cast(ROSystemDecisionRealmProxy.createDetachedCopy((ROSystemDecision) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ShareTravelUrlBean.class)) {
            return (E) realmObjectClass.cast(ShareTravelUrlBeanRealmProxy.createDetachedCopy((ShareTravelUrlBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROPCurrentDistance.class)) {
            return (E) realmObjectClass.cast(ROPCurrentDistanceRealmProxy.createDetachedCopy((ROPCurrentDistance) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RODecision.class)) {
            return (E) realmObjectClass.cast(RODecisionRealmProxy.createDetachedCopy((RODecision) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AddressEntity.class)) {
            return (E) realmObjectClass.cast(AddressEntityRealmProxy.createDetachedCopy((AddressEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROPayType.class)) {
            return (E) realmObjectClass.cast(ROPayTypeRealmProxy.createDetachedCopy((ROPayType) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(YLSpecialFontEntity.class)) {
            return (E) realmObjectClass.cast(YLSpecialFontEntityRealmProxy.createDetachedCopy((YLSpecialFontEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROConfigApp.class)) {
            return (E) realmObjectClass.cast(ROConfigAppRealmProxy.createDetachedCopy((ROConfigApp) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROCommonTag.class)) {
            return (E) realmObjectClass.cast(ROCommonTagRealmProxy.createDetachedCopy((ROCommonTag) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(AroundCitiesBean.class)) {
            return (E) realmObjectClass.cast(AroundCitiesBeanRealmProxy.createDetachedCopy((AroundCitiesBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CarType.class)) {
            return (E) realmObjectClass.cast(CarTypeRealmProxy.createDetachedCopy((CarType) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(FavorBean.class)) {
            return (E) realmObjectClass.cast(FavorBeanRealmProxy.createDetachedCopy((FavorBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(StationModle.class)) {
            return (E) realmObjectClass.cast(StationModleRealmProxy.createDetachedCopy((StationModle) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CityOSRootBean.class)) {
            return (E) realmObjectClass.cast(CityOSRootBeanRealmProxy.createDetachedCopy((CityOSRootBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(PageChoosePassenger.class)) {
            return (E) realmObjectClass.cast(PageChoosePassengerRealmProxy.createDetachedCopy((PageChoosePassenger) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(HomeNotificationEntity.class)) {
            return (E) realmObjectClass.cast(HomeNotificationEntityRealmProxy.createDetachedCopy((HomeNotificationEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(OrderHistoryAddressEntity.class)) {
            return (E) realmObjectClass.cast(OrderHistoryAddressEntityRealmProxy.createDetachedCopy((OrderHistoryAddressEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(LabelEntity.class)) {
            return (E) realmObjectClass.cast(LabelEntityRealmProxy.createDetachedCopy((LabelEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(OrderShortContentBean.class)) {
            return (E) realmObjectClass.cast(OrderShortContentBeanRealmProxy.createDetachedCopy((OrderShortContentBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(WholeCityBean.class)) {
            return (E) realmObjectClass.cast(WholeCityBeanRealmProxy.createDetachedCopy((WholeCityBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(RegisterSuccessPageData.class)) {
            return (E) realmObjectClass.cast(RegisterSuccessPageDataRealmProxy.createDetachedCopy((RegisterSuccessPageData) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(WholeCityEntity.class)) {
            return (E) realmObjectClass.cast(WholeCityEntityRealmProxy.createDetachedCopy((WholeCityEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(CancelEntranceBean.class)) {
            return (E) realmObjectClass.cast(CancelEntranceBeanRealmProxy.createDetachedCopy((CancelEntranceBean) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(Businesses.class)) {
            return (E) realmObjectClass.cast(BusinessesRealmProxy.createDetachedCopy((Businesses) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(ROCityData.class)) {
            return (E) realmObjectClass.cast(ROCityDataRealmProxy.createDetachedCopy((ROCityData) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(LiveConfigEntity.class)) {
            return (E) realmObjectClass.cast(LiveConfigEntityRealmProxy.createDetachedCopy((LiveConfigEntity) realmObject, 0, maxDepth, cache));
        } else if (realmObjectClass.equals(BannerBean.class)) {
            return (E) realmObjectClass.cast(BannerBeanRealmProxy.createDetachedCopy((BannerBean) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any class without a branch. Every model class needs its own branch
            // calling its own proxy, or copying it fails here instead of returning. The inherited
            // helper builds the exception and this line throws it, so the method never returns
            // null.
            throw getMissingProxyClassException(realmObjectClass);
        }
    }

    /**
     * Always answers true. The answer depends on nothing in the branches above, so it stays the
     * same whatever model classes are added or removed.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
