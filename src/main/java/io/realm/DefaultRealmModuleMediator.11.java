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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes insert-or-update calls for each model class listed below to that class's RealmProxy
 * helper. Every supported class needs a branch in both chains of insertOrUpdate. A class missing
 * from the first chain is always rejected. A class missing only from the second chain is written
 * for a one-element collection, but a longer one throws after its first element is already
 * written.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every element of objects through the helper picked from the first element's class. An
     * empty collection returns without writing anything or throwing. A null collection throws
     * NullPointerException at objects.iterator(), and a null first element throws it at
     * object.getClass(). Elements after the first never have their class checked here, so callers
     * are expected to pass a collection of a single model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator serves both the single-object call and the bulk call, so no element is
        // visited twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The initial capacity comes from the collection size as a sizing hint; for 50 objects
        // HashMap rounds the table up to 64 slots. This one map goes to both the single-object
        // call and the bulk call, so entries recorded while writing the first element are still
        // present for the rest.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            // This advances the iterator past the first element. The bulk call below relies on
            // that and starts from the second element.
            RealmModel object = iterator.next();
            // Proxies are subclasses of the model class, so look at their superclass
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // The match uses equals, not isAssignableFrom, so only the exact model class matches.
            // A plain subclass of a model class that is not a RealmObjectProxy matches no branch
            // and ends in the exception below. Since at most one branch can match, reordering the
            // branches does not change the result.
            if (clazz.equals(AppVersion.class)) {
                // The first element is written on its own so its class is known before the
                // remaining elements are handed over as a group.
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
                // Nothing has been written yet in this call, so an unsupported first element
                // leaves the Realm untouched by this method.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection the work is done after the first write, and no bulk
            // call is made.
            if (iterator.hasNext()) {
                // clazz is still the class of the first element, so every remaining element goes
                // to that same helper whatever its own class. This chain must list the same
                // classes as the one above.
                if (clazz.equals(AppVersion.class)) {
                    // The helper receives the iterator already positioned at the second element,
                    // together with the shared cache.
                    AppVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CarPrice.class)) {
                    CarPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageGroupBean.class)) {
                    ImageGroupBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YLProtoConfigEntity.class)) {
                    YLProtoConfigEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROLoadingList.class)) {
                    ROLoadingListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityEntry.class)) {
                    CityEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROConfigVersion.class)) {
                    ROConfigVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AlertBean.class)) {
                    AlertBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RobustEntity.class)) {
                    RobustEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROMemberRights.class)) {
                    ROMemberRightsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AirportModle.class)) {
                    AirportModleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberInfoBean.class)) {
                    MemberInfoBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceAll.class)) {
                    PriceAllRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserInfoBean.class)) {
                    UserInfoBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
                    OrderLocalHistoryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CorporateEntity.class)) {
                    CorporateEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppPageStringBean.class)) {
                    AppPageStringBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PortList.class)) {
                    PortListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROIndustryDic.class)) {
                    ROIndustryDicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BannerRecharge.class)) {
                    BannerRechargeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegisterSuccessPage.class)) {
                    RegisterSuccessPageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LayoutTemplate.class)) {
                    LayoutTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AroundCity.class)) {
                    AroundCityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PageChoosePassengerData.class)) {
                    PageChoosePassengerDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShareUserLevelInfo.class)) {
                    ShareUserLevelInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PageMyData.class)) {
                    PageMyDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROSavaStrings.class)) {
                    ROSavaStringsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PageMy.class)) {
                    PageMyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DispatchTipsEntity.class)) {
                    DispatchTipsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROPosition.class)) {
                    ROPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoMap.class)) {
                    RoMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROIndustryEntry.class)) {
                    ROIndustryEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppPageString.class)) {
                    AppPageStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
                    HomeMsgIMInfoBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemCommonWordBean.class)) {
                    SystemCommonWordBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROFontInfo.class)) {
                    ROFontInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROLevelRights.class)) {
                    ROLevelRightsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeMarkup.class)) {
                    HomeMarkupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROOrder.class)) {
                    ROOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROAirPortPosition.class)) {
                    ROAirPortPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
                    ROChangePhoneTipsBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityAgent.class)) {
                    CityAgentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommentEntity.class)) {
                    CommentEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TooFewCarTip.class)) {
                    TooFewCarTipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegionEntity.class)) {
                    RegionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegionBean.class)) {
                    RegionBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityOrderShortData.class)) {
                    CityOrderShortDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROSystemDecision.class)) {
                    ROSystemDecisionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShareTravelUrlBean.class)) {
                    ShareTravelUrlBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROPCurrentDistance.class)) {
                    ROPCurrentDistanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RODecision.class)) {
                    RODecisionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressEntity.class)) {
                    AddressEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROPayType.class)) {
                    ROPayTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YLSpecialFontEntity.class)) {
                    YLSpecialFontEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROConfigApp.class)) {
                    ROConfigAppRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROCommonTag.class)) {
                    ROCommonTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AroundCitiesBean.class)) {
                    AroundCitiesBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CarType.class)) {
                    CarTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavorBean.class)) {
                    FavorBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StationModle.class)) {
                    StationModleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityOSRootBean.class)) {
                    CityOSRootBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PageChoosePassenger.class)) {
                    PageChoosePassengerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeNotificationEntity.class)) {
                    HomeNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
                    OrderHistoryAddressEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LabelEntity.class)) {
                    LabelEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderShortContentBean.class)) {
                    OrderShortContentBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WholeCityBean.class)) {
                    WholeCityBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegisterSuccessPageData.class)) {
                    RegisterSuccessPageDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WholeCityEntity.class)) {
                    WholeCityEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CancelEntranceBean.class)) {
                    CancelEntranceBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Businesses.class)) {
                    BusinessesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ROCityData.class)) {
                    ROCityDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveConfigEntity.class)) {
                    LiveConfigEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BannerBean.class)) {
                    BannerBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reaching this means the first chain accepted clazz but this chain did not.
                    // The first element has already been written when this throws, so the
                    // collection is left only partly written.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
