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
import java.util.Map;

/**
 * This mediator routes the generic insert of the base RealmProxyMediator to the per-model proxy
 * class named after each model, such as AppVersionRealmProxy for AppVersion. The model classes
 * listed in both chains below are the only ones it can insert. Any other RealmModel class ends in
 * getMissingProxyClassException.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Picks the proxy for the model's class and delegates the insert to it, for the first
     * model and then for the rest of the collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator is used for the peek and for the batch, so it must not be re-created
        // between the two steps. A fresh iterator would hand the first element to the batch again.
        // A null collection fails here with NullPointerException.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sneak a peek at the first element, we need to know its type
        boolean firstIteration = iterator.hasNext();
        // An empty collection returns before the cache is allocated and before any class is looked
        // up. It touches nothing in the Realm and throws nothing. Only a non-empty collection can
        // reach getMissingProxyClassException.
        if (!firstIteration) {
            // Nothing to insert.
            return;
        }
        // This advances the shared iterator, so the batch call below receives only the second and
        // later elements and the first is never inserted twice. For a list of three AppVersion
        // objects, one goes through AppVersionRealmProxy.insert(realm, firstObject, cache) and two
        // through the iterator overload. A null first element makes getClass throw
        // NullPointerException on the next line, before anything is inserted.
        RealmModel firstObject = iterator.next();
        // Objects already managed by a Realm are instances of a proxy subclass of the model, so
        // the superclass is taken to get back the model class itself. Without this, every branch
        // below compares against the proxy class, nothing matches, and a managed object ends in
        // getMissingProxyClassException. Objects that are not RealmObjectProxy instances keep
        // their own class. So a plain subclass of a model, not being a proxy, would not match
        // either.
        Class clazz = firstObject instanceof RealmObjectProxy ? firstObject.getClass().getSuperclass() : firstObject.getClass();
        // One cache serves both the single-object call and the batch call below, so the batch
        // proxy sees what was recorded while inserting the first object. It maps each model to a
        // Long. The initial capacity is the collection size, for example 3 for a list of three
        // objects. For a one-element list it is 1, and the batch call is then skipped.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // Classes are matched with equals, not instanceof, so the order of these branches does not
        // change which proxy is chosen; each model class appears exactly once. Every branch has
        // the same shape: cast the first object to the model class and pass it with the realm and
        // the shared cache to that model's proxy.
        if (clazz.equals(AppVersion.class)) {
            // This is the single-object overload. The cache passed here is the same map later
            // handed to the batch call, so anything recorded for this object stays visible when
            // the remaining objects are inserted.
            AppVersionRealmProxy.insert(realm, (AppVersion) firstObject, cache);
        } else if (clazz.equals(CarPrice.class)) {
            CarPriceRealmProxy.insert(realm, (CarPrice) firstObject, cache);
        } else if (clazz.equals(ImageGroupBean.class)) {
            ImageGroupBeanRealmProxy.insert(realm, (ImageGroupBean) firstObject, cache);
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            YLProtoConfigEntityRealmProxy.insert(realm, (YLProtoConfigEntity) firstObject, cache);
        } else if (clazz.equals(ROLoadingList.class)) {
            ROLoadingListRealmProxy.insert(realm, (ROLoadingList) firstObject, cache);
        } else if (clazz.equals(CityEntry.class)) {
            CityEntryRealmProxy.insert(realm, (CityEntry) firstObject, cache);
        } else if (clazz.equals(ROConfigVersion.class)) {
            ROConfigVersionRealmProxy.insert(realm, (ROConfigVersion) firstObject, cache);
        } else if (clazz.equals(AlertBean.class)) {
            AlertBeanRealmProxy.insert(realm, (AlertBean) firstObject, cache);
        } else if (clazz.equals(RobustEntity.class)) {
            RobustEntityRealmProxy.insert(realm, (RobustEntity) firstObject, cache);
        } else if (clazz.equals(ROMemberRights.class)) {
            ROMemberRightsRealmProxy.insert(realm, (ROMemberRights) firstObject, cache);
        } else if (clazz.equals(AirportModle.class)) {
            AirportModleRealmProxy.insert(realm, (AirportModle) firstObject, cache);
        } else if (clazz.equals(MemberInfoBean.class)) {
            MemberInfoBeanRealmProxy.insert(realm, (MemberInfoBean) firstObject, cache);
        } else if (clazz.equals(PriceAll.class)) {
            PriceAllRealmProxy.insert(realm, (PriceAll) firstObject, cache);
        } else if (clazz.equals(UserInfoBean.class)) {
            UserInfoBeanRealmProxy.insert(realm, (UserInfoBean) firstObject, cache);
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            OrderLocalHistoryEntityRealmProxy.insert(realm, (OrderLocalHistoryEntity) firstObject, cache);
        } else if (clazz.equals(CorporateEntity.class)) {
            CorporateEntityRealmProxy.insert(realm, (CorporateEntity) firstObject, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) firstObject, cache);
        } else if (clazz.equals(AppPageStringBean.class)) {
            AppPageStringBeanRealmProxy.insert(realm, (AppPageStringBean) firstObject, cache);
        } else if (clazz.equals(PortList.class)) {
            PortListRealmProxy.insert(realm, (PortList) firstObject, cache);
        } else if (clazz.equals(ROIndustryDic.class)) {
            ROIndustryDicRealmProxy.insert(realm, (ROIndustryDic) firstObject, cache);
        } else if (clazz.equals(BannerRecharge.class)) {
            BannerRechargeRealmProxy.insert(realm, (BannerRecharge) firstObject, cache);
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            RegisterSuccessPageRealmProxy.insert(realm, (RegisterSuccessPage) firstObject, cache);
        } else if (clazz.equals(LayoutTemplate.class)) {
            LayoutTemplateRealmProxy.insert(realm, (LayoutTemplate) firstObject, cache);
        } else if (clazz.equals(AroundCity.class)) {
            AroundCityRealmProxy.insert(realm, (AroundCity) firstObject, cache);
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            PageChoosePassengerDataRealmProxy.insert(realm, (PageChoosePassengerData) firstObject, cache);
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            ShareUserLevelInfoRealmProxy.insert(realm, (ShareUserLevelInfo) firstObject, cache);
        } else if (clazz.equals(PageMyData.class)) {
            PageMyDataRealmProxy.insert(realm, (PageMyData) firstObject, cache);
        } else if (clazz.equals(ROSavaStrings.class)) {
            ROSavaStringsRealmProxy.insert(realm, (ROSavaStrings) firstObject, cache);
        } else if (clazz.equals(PageMy.class)) {
            PageMyRealmProxy.insert(realm, (PageMy) firstObject, cache);
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            DispatchTipsEntityRealmProxy.insert(realm, (DispatchTipsEntity) firstObject, cache);
        } else if (clazz.equals(ROPosition.class)) {
            ROPositionRealmProxy.insert(realm, (ROPosition) firstObject, cache);
        } else if (clazz.equals(RoMap.class)) {
            RoMapRealmProxy.insert(realm, (RoMap) firstObject, cache);
        } else if (clazz.equals(ROIndustryEntry.class)) {
            ROIndustryEntryRealmProxy.insert(realm, (ROIndustryEntry) firstObject, cache);
        } else if (clazz.equals(AppPageString.class)) {
            AppPageStringRealmProxy.insert(realm, (AppPageString) firstObject, cache);
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            HomeMsgIMInfoBeanRealmProxy.insert(realm, (HomeMsgIMInfoBean) firstObject, cache);
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            SystemCommonWordBeanRealmProxy.insert(realm, (SystemCommonWordBean) firstObject, cache);
        } else if (clazz.equals(ROFontInfo.class)) {
            ROFontInfoRealmProxy.insert(realm, (ROFontInfo) firstObject, cache);
        } else if (clazz.equals(ROLevelRights.class)) {
            ROLevelRightsRealmProxy.insert(realm, (ROLevelRights) firstObject, cache);
        } else if (clazz.equals(HomeMarkup.class)) {
            HomeMarkupRealmProxy.insert(realm, (HomeMarkup) firstObject, cache);
        } else if (clazz.equals(ROOrder.class)) {
            ROOrderRealmProxy.insert(realm, (ROOrder) firstObject, cache);
        } else if (clazz.equals(ROAirPortPosition.class)) {
            ROAirPortPositionRealmProxy.insert(realm, (ROAirPortPosition) firstObject, cache);
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            ROChangePhoneTipsBeanRealmProxy.insert(realm, (ROChangePhoneTipsBean) firstObject, cache);
        } else if (clazz.equals(CityAgent.class)) {
            CityAgentRealmProxy.insert(realm, (CityAgent) firstObject, cache);
        } else if (clazz.equals(CommentEntity.class)) {
            CommentEntityRealmProxy.insert(realm, (CommentEntity) firstObject, cache);
        } else if (clazz.equals(TooFewCarTip.class)) {
            TooFewCarTipRealmProxy.insert(realm, (TooFewCarTip) firstObject, cache);
        } else if (clazz.equals(RegionEntity.class)) {
            RegionEntityRealmProxy.insert(realm, (RegionEntity) firstObject, cache);
        } else if (clazz.equals(RegionBean.class)) {
            RegionBeanRealmProxy.insert(realm, (RegionBean) firstObject, cache);
        } else if (clazz.equals(CityOrderShortData.class)) {
            CityOrderShortDataRealmProxy.insert(realm, (CityOrderShortData) firstObject, cache);
        } else if (clazz.equals(ROSystemDecision.class)) {
            ROSystemDecisionRealmProxy.insert(realm, (ROSystemDecision) firstObject, cache);
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            ShareTravelUrlBeanRealmProxy.insert(realm, (ShareTravelUrlBean) firstObject, cache);
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            ROPCurrentDistanceRealmProxy.insert(realm, (ROPCurrentDistance) firstObject, cache);
        } else if (clazz.equals(RODecision.class)) {
            RODecisionRealmProxy.insert(realm, (RODecision) firstObject, cache);
        } else if (clazz.equals(AddressEntity.class)) {
            AddressEntityRealmProxy.insert(realm, (AddressEntity) firstObject, cache);
        } else if (clazz.equals(ROPayType.class)) {
            ROPayTypeRealmProxy.insert(realm, (ROPayType) firstObject, cache);
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            YLSpecialFontEntityRealmProxy.insert(realm, (YLSpecialFontEntity) firstObject, cache);
        } else if (clazz.equals(ROConfigApp.class)) {
            ROConfigAppRealmProxy.insert(realm, (ROConfigApp) firstObject, cache);
        } else if (clazz.equals(ROCommonTag.class)) {
            ROCommonTagRealmProxy.insert(realm, (ROCommonTag) firstObject, cache);
        } else if (clazz.equals(AroundCitiesBean.class)) {
            AroundCitiesBeanRealmProxy.insert(realm, (AroundCitiesBean) firstObject, cache);
        } else if (clazz.equals(CarType.class)) {
            CarTypeRealmProxy.insert(realm, (CarType) firstObject, cache);
        } else if (clazz.equals(FavorBean.class)) {
            FavorBeanRealmProxy.insert(realm, (FavorBean) firstObject, cache);
        } else if (clazz.equals(StationModle.class)) {
            StationModleRealmProxy.insert(realm, (StationModle) firstObject, cache);
        } else if (clazz.equals(CityOSRootBean.class)) {
            CityOSRootBeanRealmProxy.insert(realm, (CityOSRootBean) firstObject, cache);
        } else if (clazz.equals(PageChoosePassenger.class)) {
            PageChoosePassengerRealmProxy.insert(realm, (PageChoosePassenger) firstObject, cache);
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            HomeNotificationEntityRealmProxy.insert(realm, (HomeNotificationEntity) firstObject, cache);
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            OrderHistoryAddressEntityRealmProxy.insert(realm, (OrderHistoryAddressEntity) firstObject, cache);
        } else if (clazz.equals(LabelEntity.class)) {
            LabelEntityRealmProxy.insert(realm, (LabelEntity) firstObject, cache);
        } else if (clazz.equals(OrderShortContentBean.class)) {
            OrderShortContentBeanRealmProxy.insert(realm, (OrderShortContentBean) firstObject, cache);
        } else if (clazz.equals(WholeCityBean.class)) {
            WholeCityBeanRealmProxy.insert(realm, (WholeCityBean) firstObject, cache);
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            RegisterSuccessPageDataRealmProxy.insert(realm, (RegisterSuccessPageData) firstObject, cache);
        } else if (clazz.equals(WholeCityEntity.class)) {
            WholeCityEntityRealmProxy.insert(realm, (WholeCityEntity) firstObject, cache);
        } else if (clazz.equals(CancelEntranceBean.class)) {
            CancelEntranceBeanRealmProxy.insert(realm, (CancelEntranceBean) firstObject, cache);
        } else if (clazz.equals(Businesses.class)) {
            BusinessesRealmProxy.insert(realm, (Businesses) firstObject, cache);
        } else if (clazz.equals(ROCityData.class)) {
            ROCityDataRealmProxy.insert(realm, (ROCityData) firstObject, cache);
        } else if (clazz.equals(LiveConfigEntity.class)) {
            LiveConfigEntityRealmProxy.insert(realm, (LiveConfigEntity) firstObject, cache);
        } else if (clazz.equals(BannerBean.class)) {
            BannerBeanRealmProxy.insert(realm, (BannerBean) firstObject, cache);
        } else {
            // A class outside this module's list fails here, before any object has been inserted,
            // so the Realm is left untouched by this call. The exception is built by the base
            // mediator from the unmatched class.
            throw getMissingProxyClassException(clazz);
        }

        // The remaining objects share the first one's class and go to the proxy in one batch
        if (iterator.hasNext()) {
            // The rest are dispatched by the first element's class alone, and later elements'
            // classes are not checked here. Callers must pass a collection holding one model class
            // only. Each branch casts only the single first object, so the iterator overload
            // receives elements whose types it must take on trust.
            if (clazz.equals(AppVersion.class)) {
                // The batch overload takes the iterator rather than the collection, so it
                // continues from the second element to the end. Each proxy's iterator overload is
                // paired with the single-object overload used above for the same class.
                AppVersionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CarPrice.class)) {
                CarPriceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ImageGroupBean.class)) {
                ImageGroupBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(YLProtoConfigEntity.class)) {
                YLProtoConfigEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROLoadingList.class)) {
                ROLoadingListRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CityEntry.class)) {
                CityEntryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROConfigVersion.class)) {
                ROConfigVersionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AlertBean.class)) {
                AlertBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RobustEntity.class)) {
                RobustEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROMemberRights.class)) {
                ROMemberRightsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AirportModle.class)) {
                AirportModleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MemberInfoBean.class)) {
                MemberInfoBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PriceAll.class)) {
                PriceAllRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UserInfoBean.class)) {
                UserInfoBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
                OrderLocalHistoryEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CorporateEntity.class)) {
                CorporateEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AppPageStringBean.class)) {
                AppPageStringBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PortList.class)) {
                PortListRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROIndustryDic.class)) {
                ROIndustryDicRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BannerRecharge.class)) {
                BannerRechargeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RegisterSuccessPage.class)) {
                RegisterSuccessPageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LayoutTemplate.class)) {
                LayoutTemplateRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AroundCity.class)) {
                AroundCityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PageChoosePassengerData.class)) {
                PageChoosePassengerDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ShareUserLevelInfo.class)) {
                ShareUserLevelInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PageMyData.class)) {
                PageMyDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROSavaStrings.class)) {
                ROSavaStringsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PageMy.class)) {
                PageMyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DispatchTipsEntity.class)) {
                DispatchTipsEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROPosition.class)) {
                ROPositionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RoMap.class)) {
                RoMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROIndustryEntry.class)) {
                ROIndustryEntryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AppPageString.class)) {
                AppPageStringRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
                HomeMsgIMInfoBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SystemCommonWordBean.class)) {
                SystemCommonWordBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROFontInfo.class)) {
                ROFontInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROLevelRights.class)) {
                ROLevelRightsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HomeMarkup.class)) {
                HomeMarkupRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROOrder.class)) {
                ROOrderRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROAirPortPosition.class)) {
                ROAirPortPositionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
                ROChangePhoneTipsBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CityAgent.class)) {
                CityAgentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CommentEntity.class)) {
                CommentEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TooFewCarTip.class)) {
                TooFewCarTipRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RegionEntity.class)) {
                RegionEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RegionBean.class)) {
                RegionBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CityOrderShortData.class)) {
                CityOrderShortDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROSystemDecision.class)) {
                ROSystemDecisionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ShareTravelUrlBean.class)) {
                ShareTravelUrlBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROPCurrentDistance.class)) {
                ROPCurrentDistanceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RODecision.class)) {
                RODecisionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AddressEntity.class)) {
                AddressEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROPayType.class)) {
                ROPayTypeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(YLSpecialFontEntity.class)) {
                YLSpecialFontEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROConfigApp.class)) {
                ROConfigAppRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROCommonTag.class)) {
                ROCommonTagRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AroundCitiesBean.class)) {
                AroundCitiesBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CarType.class)) {
                CarTypeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FavorBean.class)) {
                FavorBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(StationModle.class)) {
                StationModleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CityOSRootBean.class)) {
                CityOSRootBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PageChoosePassenger.class)) {
                PageChoosePassengerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HomeNotificationEntity.class)) {
                HomeNotificationEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
                OrderHistoryAddressEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LabelEntity.class)) {
                LabelEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderShortContentBean.class)) {
                OrderShortContentBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WholeCityBean.class)) {
                WholeCityBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RegisterSuccessPageData.class)) {
                RegisterSuccessPageDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WholeCityEntity.class)) {
                WholeCityEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CancelEntranceBean.class)) {
                CancelEntranceBeanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Businesses.class)) {
                BusinessesRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ROCityData.class)) {
                ROCityDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LiveConfigEntity.class)) {
                LiveConfigEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BannerBean.class)) {
                BannerBeanRealmProxy.insert(realm, iterator, cache);
            } else {
                // This branch is reachable only if the class list here differs from the first
                // chain, because clazz has already matched there. If it is reached, the first
                // object has already been written and the rest are not. When adding or removing a
                // model, keep both chains listing exactly the same classes.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
