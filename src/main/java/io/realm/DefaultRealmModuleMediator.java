/*
 * Routes each persistence operation for a fixed set of model classes to the proxy class for that
 * model. Every override compares a class against the models in a chain of equals tests and calls
 * the matching proxy's static method. When nothing matches, it throws the exception from
 * getMissingProxyClassException. The only shared state is MODEL_CLASSES, filled once in a static
 * block and never changed afterwards. Methods that start from a Class argument call checkClass
 * first, while methods that start from an object derive the model class from the object, taking
 * the superclass when the object is a proxy.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares this mediator as a Realm module, so its model list and its dispatch chains have to
 * agree. If a class is listed in MODEL_CLASSES but left out of any chain, that chain ends in its
 * else branch and throws. The "cast" warning suppression covers the chains that re-cast a proxy
 * result to E after Class.cast has already typed it.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 75 model classes added in the static block below. getModelClasses hands out this
     * exact reference. Because it is an unmodifiable view, any caller that tries to add or remove
     * a class gets an UnsupportedOperationException instead of changing the mediator's model list.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so the order of the add calls below does not affect
        // how getModelClasses iterates. Adding the same class twice would leave a single entry,
        // and the count would silently be lower than the number of add lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Each class added here must also appear in every dispatch chain below. A class that is
        // present here but missing from one chain passes checkClass in that method and then
        // reaches the chain's throwing else branch.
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
        // Assigned only after all 75 adds, so the static field never points at a partly filled
        // set. The wrapper is a view over modelClasses, and that local variable goes out of scope
        // here, so no other code holds a modifiable reference.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates or initialises the table for one model class by calling that proxy's initTable with
     * the shared Realm handle, and returns the resulting Table unchanged. The branches follow the
     * same order as the adds in the static block. For example, an AppVersion request matches on
     * the first equals test, while BannerBean needs all 75. Branch order only affects the number
     * of comparisons, because every test is an exact class match.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // Runs before any comparison, so a class that checkClass rejects never reaches the chain.
        // The chain itself does no checking of its own apart from the final else.
        checkClass(clazz);

        if (clazz.equals(AppVersion.class)) {
            // The mediator keeps no reference to the Table the proxy returns, so each call for the
            // same class goes back to the proxy.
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
            // RobustEntity comes from its own robust package, but its proxy is looked up only by
            // simple name in io.realm, like every other model.
            return RobustEntityRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ROMemberRights.class)) {
            return ROMemberRightsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(AirportModle.class)) {
            // AirportModle is imported from the order builder package, yet its proxy is
            // AirportModleRealmProxy in io.realm. Proxy names depend only on the model's simple
            // name, so two models sharing a simple name could not both be served here.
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
            // The proxy name keeps the model's exact capitalisation: RoMap, not ROMap. So
            // RoMapRealmProxy is a different name from the RO-prefixed proxies around it, and
            // renaming the model means renaming this reference too.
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
            // This is the last branch, so a BannerBean lookup makes 75 equals tests before it
            // matches.
            return BannerBeanRealmProxy.initTable(sharedRealm);
        } else {
            // Reached only when checkClass accepted the class but no branch matched it, for
            // example a model added to MODEL_CLASSES and not to this chain. No table is created in
            // that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the schema description of one model by passing the RealmSchema to the proxy's static
     * createRealmObjectSchema, and returns the proxy's result as is. The branch order is the same
     * as in createTable, so each class needs the same number of comparisons in both methods.
     * checkClass again runs before the chain.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // Placed before the chain for the same reason as in createTable: an unsupported class is
        // stopped before any proxy is touched.
        checkClass(clazz);

        if (clazz.equals(AppVersion.class)) {
            // The io.realm. prefix names the same class as the bare AppVersionRealmProxy used in
            // createTable, because this file is itself in package io.realm. Both spellings refer
            // to one proxy.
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
            // StationModle, like AirportModle, comes from the order builder package. Its schema is
            // defined entirely by its proxy, and this method adds nothing to it.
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
            // This is the final branch; BannerBean is matched on the 75th comparison, as in
            // createTable.
            return io.realm.BannerBeanRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Thrown only for a class that passed checkClass but has no branch here. No schema
            // object is returned or partly built.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks the stored table of one model against what its proxy expects, and returns the
     * ColumnInfo that the proxy produces. allowExtraColumns is forwarded unchanged, so whether
     * extra columns are tolerated is decided entirely inside each proxy. The result has the same
     * type as the columnInfo argument of newInstance.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {

            // The deeper indentation of this body is layout only; the flow is the same
            // check-then-chain pattern as the other class-based dispatchers.
            checkClass(clazz);

            if (clazz.equals(AppVersion.class)) {
                // The ColumnInfo comes straight from the proxy. The mediator neither caches it nor
                // inspects it, so two calls for the same class each go back to the proxy.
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
                // RealmString is validated like any other model, with its own table and the same
                // allowExtraColumns value as every other class.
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
                // This is the last branch, reached after 74 failed comparisons, with BannerBean
                // matching on the 75th.
                return BannerBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            } else {
                // For a class with no branch, this exception ends validation before any proxy is
                // called, so no ColumnInfo is produced.
                throw getMissingProxyClassException(clazz);
            }
    }

    /**
     * Maps each model class to its generated proxy and returns that proxy's field names.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {

        // An unsupported class is stopped here before any proxy is consulted. The list that is
        // returned comes straight from the proxy, so its contents and whether it can be changed
        // depend on that proxy.
        checkClass(clazz);
        if (clazz.equals(AppVersion.class)) {
            // Field names are not computed in this method. The proxy's own list is returned, so it
            // is the single place that defines which fields a model exposes.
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
            // This is the final branch: BannerBean matches on the 75th comparison, the same
            // position as in the earlier chains.
            return BannerBeanRealmProxy.getFieldNames();
        } else {
            // Reached only for a class that checkClass accepted and this chain omits. No name is
            // returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name that each proxy reports for its model. Unlike the other chains, these
     * branches run in a roughly alphabetical order. Because each test is an exact class match, the
     * order only changes how many comparisons a lookup makes, never which proxy answers. For
     * example, AirportModle now matches first, while YLSpecialFontEntity needs 75 tests.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Placed before the chain so that a rejected class never reaches the proxy lookups.
        checkClass(clazz);
        // The first test here is AirportModle, not AppVersion. AppVersion is reached only on the
        // sixth comparison, after AirportModle, AddressEntity, AlertBean, AppPageString and
        // AppPageStringBean.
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
            // Thrown when no exact class match exists. The table name is never guessed from the
            // class name.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Creates an empty proxy object of the requested model bound to an existing row. First it
     * stores the row, column info, default-value flag and excluded fields in the context returned
     * by BaseRealm.objectContext.get(). Then it constructs the proxy with no arguments while that
     * context is filled. The finally block clears the context on every path, whether a proxy is
     * returned, checkClass rejects the class, or the final throw fires.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used for both set and clear, so the values stored before construction
        // are removed from that same context object afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. A value that is not a BaseRealm throws
            // ClassCastException before checkClass runs, and the finally block still calls clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike the other dispatchers, checkClass runs only after the context is set. Because
            // it sits inside the try, a rejected class still leaves the context cleared.
            checkClass(clazz);

            // These are separate if statements rather than an else-if chain, and their order
            // differs from MODEL_CLASSES. Each one returns, so the effect is the same:
            // ImageGroupBean matches on the first test, and ROSavaStrings only after 74 failed
            // ones.
            if (clazz.equals(ImageGroupBean.class)) {
                // Class.cast types the new proxy as E without an unchecked cast. It succeeds
                // because a proxy is a subclass of its model, the same relationship the
                // object-based dispatchers rely on when they call getSuperclass.
                return clazz.cast(new ImageGroupBeanRealmProxy());
            }
            if (clazz.equals(ROPosition.class)) {
                return clazz.cast(new ROPositionRealmProxy());
            }
            if (clazz.equals(CityEntry.class)) {
                return clazz.cast(new CityEntryRealmProxy());
            }
            if (clazz.equals(LayoutTemplate.class)) {
                return clazz.cast(new LayoutTemplateRealmProxy());
            }
            if (clazz.equals(UserInfoBean.class)) {
                return clazz.cast(new UserInfoBeanRealmProxy());
            }
            if (clazz.equals(YLProtoConfigEntity.class)) {
                return clazz.cast(new YLProtoConfigEntityRealmProxy());
            }
            if (clazz.equals(SystemCommonWordBean.class)) {
                return clazz.cast(new SystemCommonWordBeanRealmProxy());
            }
            if (clazz.equals(WholeCityEntity.class)) {
                return clazz.cast(new WholeCityEntityRealmProxy());
            }
            if (clazz.equals(CancelEntranceBean.class)) {
                return clazz.cast(new CancelEntranceBeanRealmProxy());
            }
            if (clazz.equals(ROChangePhoneTipsBean.class)) {
                return clazz.cast(new ROChangePhoneTipsBeanRealmProxy());
            }
            if (clazz.equals(HomeMarkup.class)) {
                return clazz.cast(new HomeMarkupRealmProxy());
            }
            if (clazz.equals(ROAirPortPosition.class)) {
                return clazz.cast(new ROAirPortPositionRealmProxy());
            }
            if (clazz.equals(RODecision.class)) {
                return clazz.cast(new RODecisionRealmProxy());
            }
            if (clazz.equals(CorporateEntity.class)) {
                return clazz.cast(new CorporateEntityRealmProxy());
            }
            if (clazz.equals(AirportModle.class)) {
                return clazz.cast(new AirportModleRealmProxy());
            }
            if (clazz.equals(ROOrder.class)) {
                return clazz.cast(new ROOrderRealmProxy());
            }
            if (clazz.equals(RegisterSuccessPageData.class)) {
                return clazz.cast(new RegisterSuccessPageDataRealmProxy());
            }
            if (clazz.equals(MemberInfoBean.class)) {
                return clazz.cast(new MemberInfoBeanRealmProxy());
            }
            if (clazz.equals(CityAgent.class)) {
                return clazz.cast(new CityAgentRealmProxy());
            }
            if (clazz.equals(RealmString.class)) {
                // RealmString is built like every other model proxy, with the same context values
                // in place during its construction.
                return clazz.cast(new RealmStringRealmProxy());
            }
            if (clazz.equals(TooFewCarTip.class)) {
                return clazz.cast(new TooFewCarTipRealmProxy());
            }
            if (clazz.equals(PageChoosePassengerData.class)) {
                return clazz.cast(new PageChoosePassengerDataRealmProxy());
            }
            if (clazz.equals(AroundCity.class)) {
                return clazz.cast(new AroundCityRealmProxy());
            }
            if (clazz.equals(ROPayType.class)) {
                return clazz.cast(new ROPayTypeRealmProxy());
            }
            if (clazz.equals(AddressEntity.class)) {
                return clazz.cast(new AddressEntityRealmProxy());
            }
            if (clazz.equals(AppPageStringBean.class)) {
                return clazz.cast(new AppPageStringBeanRealmProxy());
            }
            if (clazz.equals(PriceAll.class)) {
                return clazz.cast(new PriceAllRealmProxy());
            }
            if (clazz.equals(ROMemberRights.class)) {
                return clazz.cast(new ROMemberRightsRealmProxy());
            }
            if (clazz.equals(ShareUserLevelInfo.class)) {
                return clazz.cast(new ShareUserLevelInfoRealmProxy());
            }
            if (clazz.equals(OrderLocalHistoryEntity.class)) {
                return clazz.cast(new OrderLocalHistoryEntityRealmProxy());
            }
            if (clazz.equals(BannerBean.class)) {
                return clazz.cast(new BannerBeanRealmProxy());
            }
            if (clazz.equals(CommentEntity.class)) {
                return clazz.cast(new CommentEntityRealmProxy());
            }
            if (clazz.equals(ROLoadingList.class)) {
                return clazz.cast(new ROLoadingListRealmProxy());
            }
            if (clazz.equals(RegisterSuccessPage.class)) {
                return clazz.cast(new RegisterSuccessPageRealmProxy());
            }
            if (clazz.equals(ROIndustryDic.class)) {
                return clazz.cast(new ROIndustryDicRealmProxy());
            }
            if (clazz.equals(RoMap.class)) {
                return clazz.cast(new RoMapRealmProxy());
            }
            if (clazz.equals(ROLevelRights.class)) {
                return clazz.cast(new ROLevelRightsRealmProxy());
            }
            if (clazz.equals(ROCityData.class)) {
                return clazz.cast(new ROCityDataRealmProxy());
            }
            if (clazz.equals(AlertBean.class)) {
                return clazz.cast(new AlertBeanRealmProxy());
            }
            if (clazz.equals(RegionBean.class)) {
                return clazz.cast(new RegionBeanRealmProxy());
            }
            if (clazz.equals(PageMyData.class)) {
                return clazz.cast(new PageMyDataRealmProxy());
            }
            if (clazz.equals(ROFontInfo.class)) {
                return clazz.cast(new ROFontInfoRealmProxy());
            }
            if (clazz.equals(DispatchTipsEntity.class)) {
                return clazz.cast(new DispatchTipsEntityRealmProxy());
            }
            if (clazz.equals(AroundCitiesBean.class)) {
                return clazz.cast(new AroundCitiesBeanRealmProxy());
            }
            if (clazz.equals(AppVersion.class)) {
                return clazz.cast(new AppVersionRealmProxy());
            }
            if (clazz.equals(OrderShortContentBean.class)) {
                return clazz.cast(new OrderShortContentBeanRealmProxy());
            }
            if (clazz.equals(YLSpecialFontEntity.class)) {
                return clazz.cast(new YLSpecialFontEntityRealmProxy());
            }
            if (clazz.equals(FavorBean.class)) {
                return clazz.cast(new FavorBeanRealmProxy());
            }
            if (clazz.equals(WholeCityBean.class)) {
                return clazz.cast(new WholeCityBeanRealmProxy());
            }
            if (clazz.equals(StationModle.class)) {
                return clazz.cast(new StationModleRealmProxy());
            }
            if (clazz.equals(LiveConfigEntity.class)) {
                return clazz.cast(new LiveConfigEntityRealmProxy());
            }
            if (clazz.equals(CityOSRootBean.class)) {
                return clazz.cast(new CityOSRootBeanRealmProxy());
            }
            if (clazz.equals(Businesses.class)) {
                return clazz.cast(new BusinessesRealmProxy());
            }
            if (clazz.equals(OrderHistoryAddressEntity.class)) {
                return clazz.cast(new OrderHistoryAddressEntityRealmProxy());
            }
            if (clazz.equals(ROIndustryEntry.class)) {
                return clazz.cast(new ROIndustryEntryRealmProxy());
            }
            if (clazz.equals(ROPCurrentDistance.class)) {
                return clazz.cast(new ROPCurrentDistanceRealmProxy());
            }
            if (clazz.equals(RobustEntity.class)) {
                return clazz.cast(new RobustEntityRealmProxy());
            }
            if (clazz.equals(AppPageString.class)) {
                return clazz.cast(new AppPageStringRealmProxy());
            }
            if (clazz.equals(CityOrderShortData.class)) {
                return clazz.cast(new CityOrderShortDataRealmProxy());
            }
            if (clazz.equals(HomeMsgIMInfoBean.class)) {
                return clazz.cast(new HomeMsgIMInfoBeanRealmProxy());
            }
            if (clazz.equals(ROSystemDecision.class)) {
                return clazz.cast(new ROSystemDecisionRealmProxy());
            }
            if (clazz.equals(ROCommonTag.class)) {
                return clazz.cast(new ROCommonTagRealmProxy());
            }
            if (clazz.equals(PageChoosePassenger.class)) {
                return clazz.cast(new PageChoosePassengerRealmProxy());
            }
            if (clazz.equals(PortList.class)) {
                return clazz.cast(new PortListRealmProxy());
            }
            if (clazz.equals(ROConfigApp.class)) {
                return clazz.cast(new ROConfigAppRealmProxy());
            }
            if (clazz.equals(CarType.class)) {
                return clazz.cast(new CarTypeRealmProxy());
            }
            if (clazz.equals(HomeNotificationEntity.class)) {
                return clazz.cast(new HomeNotificationEntityRealmProxy());
            }
            if (clazz.equals(ShareTravelUrlBean.class)) {
                return clazz.cast(new ShareTravelUrlBeanRealmProxy());
            }
            if (clazz.equals(RegionEntity.class)) {
                return clazz.cast(new RegionEntityRealmProxy());
            }
            if (clazz.equals(ROConfigVersion.class)) {
                return clazz.cast(new ROConfigVersionRealmProxy());
            }
            if (clazz.equals(PageMy.class)) {
                return clazz.cast(new PageMyRealmProxy());
            }
            if (clazz.equals(BannerRecharge.class)) {
                return clazz.cast(new BannerRechargeRealmProxy());
            }
            if (clazz.equals(LabelEntity.class)) {
                return clazz.cast(new LabelEntityRealmProxy());
            }
            if (clazz.equals(CarPrice.class)) {
                return clazz.cast(new CarPriceRealmProxy());
            }
            if (clazz.equals(ROSavaStrings.class)) {
                // This is the last test; a ROSavaStrings request makes 75 comparisons before its
                // proxy is constructed.
                return clazz.cast(new ROSavaStringsRealmProxy());
            }
            // Reached when none of the ifs matched. The exception still passes through the finally
            // block, so the context is cleared before it reaches the caller.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on success and on every exception, so the context never keeps this row, column
            // info or excluded-field list once the call returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Every caller sees the same 75
     * classes, and none of them can change the set.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made. Handing out the reference directly costs nothing, because the set
        // cannot be changed through it.
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the Realm through its model's proxy, passing the update flag and the
     * caller's cache map through unchanged. No checkClass call is made here: the class comes from
     * the object, and a class without a branch ends in the else and throws. The proxy result is
     * cast twice, first by Class.cast and then to E, because a Class<?> gives the result no static
     * type. For example, both an unmanaged CarPrice and a proxy of CarPrice resolve to CarPrice
     * and take the same branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxy instances subclass the model class, so resolve them to the model class itself.
        Class<?> clazz = ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The cast to AppVersion works for a plain instance and for a proxy subclass alike, so the
        // proxy receives either form.
        if (clazz.equals(AppVersion.class)) {
            return (E) clazz.cast(AppVersionRealmProxy.copyOrUpdate(realm, (AppVersion) obj, update, cache));
        } else if (clazz.equals(CarPrice.class)) {
            return (E) clazz.cast(CarPriceRealmProxy.copyOrUpdate(realm, (CarPrice) obj, update, cache));
        } else if (clazz.equals(ImageGroupBean.class)) {
            return (E) clazz.cast(ImageGroupBeanRealmProxy.copyOrUpdate(realm, (ImageGroupBean) obj, update, cache));
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return (E) clazz.cast(YLProtoConfigEntityRealmProxy.copyOrUpdate(realm, (YLProtoConfigEntity) obj, update, cache));
        } else if (clazz.equals(ROLoadingList.class)) {
            return (E) clazz.cast(ROLoadingListRealmProxy.copyOrUpdate(realm, (ROLoadingList) obj, update, cache));
        }else if (clazz.equals(RobustEntity.class)) {
            return (E) clazz.cast(RobustEntityRealmProxy.copyOrUpdate(realm, (RobustEntity) obj, update, cache));
        } else if (clazz.equals(CityEntry.class)) {
            return (E) clazz.cast(CityEntryRealmProxy.copyOrUpdate(realm, (CityEntry) obj, update, cache));
        } else if (clazz.equals(ROConfigVersion.class)) {
            return (E) clazz.cast(ROConfigVersionRealmProxy.copyOrUpdate(realm, (ROConfigVersion) obj, update, cache));
        } else if (clazz.equals(AlertBean.class)) {
            return (E) clazz.cast(AlertBeanRealmProxy.copyOrUpdate(realm, (AlertBean) obj, update, cache));
        } else if (clazz.equals(ROMemberRights.class)) {
            return (E) clazz.cast(ROMemberRightsRealmProxy.copyOrUpdate(realm, (ROMemberRights) obj, update, cache));
        } else if (clazz.equals(AirportModle.class)) {
            return (E) clazz.cast(AirportModleRealmProxy.copyOrUpdate(realm, (AirportModle) obj, update, cache));
        } else if (clazz.equals(MemberInfoBean.class)) {
            return (E) clazz.cast(MemberInfoBeanRealmProxy.copyOrUpdate(realm, (MemberInfoBean) obj, update, cache));
        } else if (clazz.equals(PriceAll.class)) {
            return (E) clazz.cast(PriceAllRealmProxy.copyOrUpdate(realm, (PriceAll) obj, update, cache));
        } else if (clazz.equals(UserInfoBean.class)) {
            return (E) clazz.cast(UserInfoBeanRealmProxy.copyOrUpdate(realm, (UserInfoBean) obj, update, cache));
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return (E) clazz.cast(OrderLocalHistoryEntityRealmProxy.copyOrUpdate(realm, (OrderLocalHistoryEntity) obj, update, cache));
        } else if (clazz.equals(CorporateEntity.class)) {
            return (E) clazz.cast(CorporateEntityRealmProxy.copyOrUpdate(realm, (CorporateEntity) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString goes through the same copy path as the larger models, with the same
            // cache, so several references to one RealmString share whatever entry the proxy
            // records there.
            return (E) clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(AppPageStringBean.class)) {
            return (E) clazz.cast(AppPageStringBeanRealmProxy.copyOrUpdate(realm, (AppPageStringBean) obj, update, cache));
        } else if (clazz.equals(PortList.class)) {
            return (E) clazz.cast(PortListRealmProxy.copyOrUpdate(realm, (PortList) obj, update, cache));
        } else if (clazz.equals(ROIndustryDic.class)) {
            return (E) clazz.cast(ROIndustryDicRealmProxy.copyOrUpdate(realm, (ROIndustryDic) obj, update, cache));
        } else if (clazz.equals(BannerRecharge.class)) {
            return (E) clazz.cast(BannerRechargeRealmProxy.copyOrUpdate(realm, (BannerRecharge) obj, update, cache));
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return (E) clazz.cast(RegisterSuccessPageRealmProxy.copyOrUpdate(realm, (RegisterSuccessPage) obj, update, cache));
        } else if (clazz.equals(LayoutTemplate.class)) {
            return (E) clazz.cast(LayoutTemplateRealmProxy.copyOrUpdate(realm, (LayoutTemplate) obj, update, cache));
        } else if (clazz.equals(AroundCity.class)) {
            return (E) clazz.cast(AroundCityRealmProxy.copyOrUpdate(realm, (AroundCity) obj, update, cache));
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return (E) clazz.cast(PageChoosePassengerDataRealmProxy.copyOrUpdate(realm, (PageChoosePassengerData) obj, update, cache));
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return (E) clazz.cast(ShareUserLevelInfoRealmProxy.copyOrUpdate(realm, (ShareUserLevelInfo) obj, update, cache));
        } else if (clazz.equals(PageMyData.class)) {
            return (E) clazz.cast(PageMyDataRealmProxy.copyOrUpdate(realm, (PageMyData) obj, update, cache));
        } else if (clazz.equals(ROSavaStrings.class)) {
            return (E) clazz.cast(ROSavaStringsRealmProxy.copyOrUpdate(realm, (ROSavaStrings) obj, update, cache));
        } else if (clazz.equals(PageMy.class)) {
            return (E) clazz.cast(PageMyRealmProxy.copyOrUpdate(realm, (PageMy) obj, update, cache));
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return (E) clazz.cast(DispatchTipsEntityRealmProxy.copyOrUpdate(realm, (DispatchTipsEntity) obj, update, cache));
        } else if (clazz.equals(ROPosition.class)) {
            return (E) clazz.cast(ROPositionRealmProxy.copyOrUpdate(realm, (ROPosition) obj, update, cache));
        } else if (clazz.equals(RoMap.class)) {
            return (E) clazz.cast(RoMapRealmProxy.copyOrUpdate(realm, (RoMap) obj, update, cache));
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return (E) clazz.cast(ROIndustryEntryRealmProxy.copyOrUpdate(realm, (ROIndustryEntry) obj, update, cache));
        } else if (clazz.equals(AppPageString.class)) {
            return (E) clazz.cast(AppPageStringRealmProxy.copyOrUpdate(realm, (AppPageString) obj, update, cache));
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return (E) clazz.cast(HomeMsgIMInfoBeanRealmProxy.copyOrUpdate(realm, (HomeMsgIMInfoBean) obj, update, cache));
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return (E) clazz.cast(SystemCommonWordBeanRealmProxy.copyOrUpdate(realm, (SystemCommonWordBean) obj, update, cache));
        } else if (clazz.equals(ROFontInfo.class)) {
            return (E) clazz.cast(ROFontInfoRealmProxy.copyOrUpdate(realm, (ROFontInfo) obj, update, cache));
        } else if (clazz.equals(ROLevelRights.class)) {
            return (E) clazz.cast(ROLevelRightsRealmProxy.copyOrUpdate(realm, (ROLevelRights) obj, update, cache));
        } else if (clazz.equals(HomeMarkup.class)) {
            return (E) clazz.cast(HomeMarkupRealmProxy.copyOrUpdate(realm, (HomeMarkup) obj, update, cache));
        } else if (clazz.equals(ROOrder.class)) {
            return (E) clazz.cast(ROOrderRealmProxy.copyOrUpdate(realm, (ROOrder) obj, update, cache));
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return (E) clazz.cast(ROAirPortPositionRealmProxy.copyOrUpdate(realm, (ROAirPortPosition) obj, update, cache));
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return (E) clazz.cast(ROChangePhoneTipsBeanRealmProxy.copyOrUpdate(realm, (ROChangePhoneTipsBean) obj, update, cache));
        } else if (clazz.equals(CityAgent.class)) {
            return (E) clazz.cast(CityAgentRealmProxy.copyOrUpdate(realm, (CityAgent) obj, update, cache));
        } else if (clazz.equals(CommentEntity.class)) {
            return (E) clazz.cast(CommentEntityRealmProxy.copyOrUpdate(realm, (CommentEntity) obj, update, cache));
        } else if (clazz.equals(TooFewCarTip.class)) {
            return (E) clazz.cast(TooFewCarTipRealmProxy.copyOrUpdate(realm, (TooFewCarTip) obj, update, cache));
        } else if (clazz.equals(RegionEntity.class)) {
            return (E) clazz.cast(RegionEntityRealmProxy.copyOrUpdate(realm, (RegionEntity) obj, update, cache));
        } else if (clazz.equals(RegionBean.class)) {
            return (E) clazz.cast(RegionBeanRealmProxy.copyOrUpdate(realm, (RegionBean) obj, update, cache));
        } else if (clazz.equals(CityOrderShortData.class)) {
            return (E) clazz.cast(CityOrderShortDataRealmProxy.copyOrUpdate(realm, (CityOrderShortData) obj, update, cache));
        } else if (clazz.equals(ROSystemDecision.class)) {
            return (E) clazz.cast(ROSystemDecisionRealmProxy.copyOrUpdate(realm, (ROSystemDecision) obj, update, cache));
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return (E) clazz.cast(ShareTravelUrlBeanRealmProxy.copyOrUpdate(realm, (ShareTravelUrlBean) obj, update, cache));
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return (E) clazz.cast(ROPCurrentDistanceRealmProxy.copyOrUpdate(realm, (ROPCurrentDistance) obj, update, cache));
        } else if (clazz.equals(RODecision.class)) {
            return (E) clazz.cast(RODecisionRealmProxy.copyOrUpdate(realm, (RODecision) obj, update, cache));
        } else if (clazz.equals(AddressEntity.class)) {
            return (E) clazz.cast(AddressEntityRealmProxy.copyOrUpdate(realm, (AddressEntity) obj, update, cache));
        } else if (clazz.equals(ROPayType.class)) {
            return (E) clazz.cast(ROPayTypeRealmProxy.copyOrUpdate(realm, (ROPayType) obj, update, cache));
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return (E) clazz.cast(YLSpecialFontEntityRealmProxy.copyOrUpdate(realm, (YLSpecialFontEntity) obj, update, cache));
        } else if (clazz.equals(ROConfigApp.class)) {
            return (E) clazz.cast(ROConfigAppRealmProxy.copyOrUpdate(realm, (ROConfigApp) obj, update, cache));
        } else if (clazz.equals(ROCommonTag.class)) {
            return (E) clazz.cast(ROCommonTagRealmProxy.copyOrUpdate(realm, (ROCommonTag) obj, update, cache));
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return (E) clazz.cast(AroundCitiesBeanRealmProxy.copyOrUpdate(realm, (AroundCitiesBean) obj, update, cache));
        } else if (clazz.equals(CarType.class)) {
            return (E) clazz.cast(CarTypeRealmProxy.copyOrUpdate(realm, (CarType) obj, update, cache));
        } else if (clazz.equals(FavorBean.class)) {
            return (E) clazz.cast(FavorBeanRealmProxy.copyOrUpdate(realm, (FavorBean) obj, update, cache));
        } else if (clazz.equals(StationModle.class)) {
            return (E) clazz.cast(StationModleRealmProxy.copyOrUpdate(realm, (StationModle) obj, update, cache));
        } else if (clazz.equals(CityOSRootBean.class)) {
            return (E) clazz.cast(CityOSRootBeanRealmProxy.copyOrUpdate(realm, (CityOSRootBean) obj, update, cache));
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return (E) clazz.cast(PageChoosePassengerRealmProxy.copyOrUpdate(realm, (PageChoosePassenger) obj, update, cache));
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return (E) clazz.cast(HomeNotificationEntityRealmProxy.copyOrUpdate(realm, (HomeNotificationEntity) obj, update, cache));
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return (E) clazz.cast(OrderHistoryAddressEntityRealmProxy.copyOrUpdate(realm, (OrderHistoryAddressEntity) obj, update, cache));
        } else if (clazz.equals(LabelEntity.class)) {
            return (E) clazz.cast(LabelEntityRealmProxy.copyOrUpdate(realm, (LabelEntity) obj, update, cache));
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return (E) clazz.cast(OrderShortContentBeanRealmProxy.copyOrUpdate(realm, (OrderShortContentBean) obj, update, cache));
        } else if (clazz.equals(WholeCityBean.class)) {
            return (E) clazz.cast(WholeCityBeanRealmProxy.copyOrUpdate(realm, (WholeCityBean) obj, update, cache));
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return (E) clazz.cast(RegisterSuccessPageDataRealmProxy.copyOrUpdate(realm, (RegisterSuccessPageData) obj, update, cache));
        } else if (clazz.equals(WholeCityEntity.class)) {
            return (E) clazz.cast(WholeCityEntityRealmProxy.copyOrUpdate(realm, (WholeCityEntity) obj, update, cache));
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return (E) clazz.cast(CancelEntranceBeanRealmProxy.copyOrUpdate(realm, (CancelEntranceBean) obj, update, cache));
        } else if (clazz.equals(Businesses.class)) {
            return (E) clazz.cast(BusinessesRealmProxy.copyOrUpdate(realm, (Businesses) obj, update, cache));
        } else if (clazz.equals(ROCityData.class)) {
            return (E) clazz.cast(ROCityDataRealmProxy.copyOrUpdate(realm, (ROCityData) obj, update, cache));
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return (E) clazz.cast(LiveConfigEntityRealmProxy.copyOrUpdate(realm, (LiveConfigEntity) obj, update, cache));
        } else if (clazz.equals(BannerBean.class)) {
            // BannerBean is again the final branch, and the object is cast to BannerBean before
            // the proxy receives it.
            return (E) clazz.cast(BannerBeanRealmProxy.copyOrUpdate(realm, (BannerBean) obj, update, cache));
        } else {
            // The exception is built from the resolved model class, not from the proxy subclass,
            // when a proxy was passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the Realm through its proxy's insert and returns nothing. The cache
     * map of model objects to Long values is passed straight through, and the collection overloads
     * pass one shared map to every proxy call they make. As in copyOrUpdate, the model class comes
     * from the object, with a proxy replaced by its superclass, and checkClass is not called.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy subclasses the model class, so dispatch on the model class itself
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The object is cast to the matched model type before the proxy call, so each proxy
        // receives its own model type rather than RealmModel.
        if (clazz.equals(AppVersion.class)) {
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
            // This is the last branch; BannerBean needs 75 comparisons, in the same order as
            // createTable.
            BannerBeanRealmProxy.insert(realm, (BannerBean) object, cache);
        } else {
            // An unknown class throws before any proxy insert runs, so nothing from this object is
            // written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Picks the proxy for the model's class and delegates the insert to it, for the first
     * model and then for the rest of the collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases: the first element is taken from it below, and the proxy
        // later consumes whatever is left on it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sneak a peek at the first element, we need to know its type
        boolean firstIteration = iterator.hasNext();
        // An empty collection returns before any class lookup or map allocation, so it never
        // throws the missing-proxy exception.
        if (!firstIteration) {
            // Nothing to insert.
            return;
        }
        // Taking the first element with next means it is not inserted a second time when the
        // remaining iterator is handed to the proxy.
        RealmModel firstObject = iterator.next();
        // The class of this first element decides the proxy for the whole collection. Later
        // elements are not inspected here, so every element after the first goes to the first
        // element's proxy.
        Class clazz = firstObject instanceof RealmObjectProxy ? firstObject.getClass().getSuperclass() : firstObject.getClass();
        // The initial capacity equals the collection size; for example, 20 objects give a map
        // created with capacity 20. This one map goes to the first insert and to the batch call,
        // so both see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // The first element gets the single-object insert, the same call the one-object overload
        // makes, but with the map created just above.
        if (clazz.equals(AppVersion.class)) {
            // For an AppVersion collection, this handles only the first element. The rest, if any,
            // go through the iterator overload further down.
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
            // BannerBean is matched last, on the 75th comparison, exactly as in the one-object
            // insert.
            BannerBeanRealmProxy.insert(realm, (BannerBean) firstObject, cache);
        } else {
            // Thrown before the remaining iterator is touched, so for an unknown class no element
            // of the collection is written.
            throw getMissingProxyClassException(clazz);
        }

        // The remaining objects share the first one's class and go to the proxy in one batch
        if (iterator.hasNext()) {
            // This second chain tests the same classes in the same order on the unchanged clazz,
            // so it picks the proxy already matched above. It runs only when at least one more
            // element exists.
            if (clazz.equals(AppVersion.class)) {
                // The proxy's iterator overload takes over the loop, inserting every remaining
                // element with the same cache map used for the first element.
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
                // This is the final branch of the batch chain; it mirrors the final branch of the
                // first chain.
                BannerBeanRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Same dispatch as the one-object insert, but each proxy's insertOrUpdate is called instead of
     * insert, with the caller's cache passed through. The unchecked cast to Class<RealmModel>
     * holds because object is a RealmModel, and a proxy's superclass is its model class.
     * checkClass is not called; an unknown class ends in the else.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

        // AppVersion is tested first, in the same order as the one-object insert, so each class
        // needs the same number of comparisons in both methods.
        if (clazz.equals(AppVersion.class)) {
            // The object is cast to AppVersion, which works for both a plain instance and its
            // proxy.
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
            // BannerBean closes the chain after 74 failed comparisons.
            BannerBeanRealmProxy.insertOrUpdate(realm, (BannerBean) object, cache);
        } else {
            // Thrown before any proxy call, so nothing from this object is written or updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate. The first element picks the proxy, that proxy handles the
     * first element alone, and then it receives the iterator for the rest. Unlike
     * insert(Collection), the cache map is built before the emptiness check, so an empty
     * collection still allocates one map and then returns without doing anything else.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is shared: the first element is taken below, and the proxy consumes
        // the remainder.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The capacity equals objects.size(). An empty collection yields capacity 0, which HashMap
        // accepts, so no exception comes from this line.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // The whole body is inside this test, so an empty collection returns normally without any
        // class lookup.
        if (iterator.hasNext()) {
            // Taken with next so it is not written again when the rest of the iterator is handed
            // to the proxy.
            RealmModel object = iterator.next();
            // Proxies are subclasses of the model class, so look at their superclass
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // The class of this first element chooses the proxy for the entire collection; later
            // elements are not examined here.
            if (clazz.equals(AppVersion.class)) {
                // The first element gets the single-object insertOrUpdate, sharing the map created
                // above with the batch call that follows.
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
                // BannerBean is the final branch here, the same as in the one-object
                // insertOrUpdate.
                BannerBeanRealmProxy.insertOrUpdate(realm, (BannerBean) object, cache);
            } else {
                // For an unknown class the exception leaves before the iterator is touched, so
                // none of the elements is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so only the single insertOrUpdate call above
            // runs.
            if (iterator.hasNext()) {
                // Same tests, same order and the same clazz as the chain above, so the proxy
                // chosen there also receives the remaining iterator.
                if (clazz.equals(AppVersion.class)) {
                    // The proxy's iterator overload loops over the remaining elements itself,
                    // using the cache already filled by the first element.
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
                    // This is the last branch of the batch chain, matching the last branch of the
                    // first chain.
                    BannerBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates a managed object of the requested model from a JSONObject by delegating
     * to that proxy, with the update flag forwarded unchanged. A JSONException raised while the
     * proxy reads the object passes straight through to the caller. Class.cast types the proxy's
     * result as E, so no unchecked cast is needed here, unlike in copyOrUpdate.
     */
    @Override
	public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any JSON is read, so an unsupported class fails without the JSONObject being
        // touched.
        checkClass(clazz);

        // The chain order matches createTable, so AppVersion needs one comparison and BannerBean
        // needs 75.
        if (clazz.equals(AppVersion.class)) {
            // The mediator reads no JSON fields itself; every field mapping lives in the proxy.
            return clazz.cast(AppVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CarPrice.class)) {
            return clazz.cast(CarPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageGroupBean.class)) {
            return clazz.cast(ImageGroupBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YLProtoConfigEntity.class)) {
            return clazz.cast(YLProtoConfigEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROLoadingList.class)) {
            return clazz.cast(ROLoadingListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CityEntry.class)) {
            return clazz.cast(CityEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROConfigVersion.class)) {
            return clazz.cast(ROConfigVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AlertBean.class)) {
            return clazz.cast(AlertBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RobustEntity.class)) {
            return clazz.cast(RobustEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROMemberRights.class)) {
            return clazz.cast(ROMemberRightsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AirportModle.class)) {
            return clazz.cast(AirportModleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemberInfoBean.class)) {
            return clazz.cast(MemberInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceAll.class)) {
            return clazz.cast(PriceAllRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserInfoBean.class)) {
            return clazz.cast(UserInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderLocalHistoryEntity.class)) {
            return clazz.cast(OrderLocalHistoryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CorporateEntity.class)) {
            return clazz.cast(CorporateEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString is created from JSON through its own proxy, just like the larger models.
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppPageStringBean.class)) {
            return clazz.cast(AppPageStringBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PortList.class)) {
            return clazz.cast(PortListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROIndustryDic.class)) {
            return clazz.cast(ROIndustryDicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BannerRecharge.class)) {
            return clazz.cast(BannerRechargeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegisterSuccessPage.class)) {
            return clazz.cast(RegisterSuccessPageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LayoutTemplate.class)) {
            return clazz.cast(LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AroundCity.class)) {
            return clazz.cast(AroundCityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PageChoosePassengerData.class)) {
            return clazz.cast(PageChoosePassengerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShareUserLevelInfo.class)) {
            return clazz.cast(ShareUserLevelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PageMyData.class)) {
            return clazz.cast(PageMyDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROSavaStrings.class)) {
            return clazz.cast(ROSavaStringsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PageMy.class)) {
            return clazz.cast(PageMyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DispatchTipsEntity.class)) {
            return clazz.cast(DispatchTipsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROPosition.class)) {
            return clazz.cast(ROPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RoMap.class)) {
            return clazz.cast(RoMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROIndustryEntry.class)) {
            return clazz.cast(ROIndustryEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppPageString.class)) {
            return clazz.cast(AppPageStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeMsgIMInfoBean.class)) {
            return clazz.cast(HomeMsgIMInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemCommonWordBean.class)) {
            return clazz.cast(SystemCommonWordBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROFontInfo.class)) {
            return clazz.cast(ROFontInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROLevelRights.class)) {
            return clazz.cast(ROLevelRightsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeMarkup.class)) {
            return clazz.cast(HomeMarkupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROOrder.class)) {
            return clazz.cast(ROOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROAirPortPosition.class)) {
            return clazz.cast(ROAirPortPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROChangePhoneTipsBean.class)) {
            return clazz.cast(ROChangePhoneTipsBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CityAgent.class)) {
            return clazz.cast(CityAgentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentEntity.class)) {
            return clazz.cast(CommentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TooFewCarTip.class)) {
            return clazz.cast(TooFewCarTipRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegionEntity.class)) {
            return clazz.cast(RegionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegionBean.class)) {
            return clazz.cast(RegionBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CityOrderShortData.class)) {
            return clazz.cast(CityOrderShortDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROSystemDecision.class)) {
            return clazz.cast(ROSystemDecisionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShareTravelUrlBean.class)) {
            return clazz.cast(ShareTravelUrlBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROPCurrentDistance.class)) {
            return clazz.cast(ROPCurrentDistanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RODecision.class)) {
            return clazz.cast(RODecisionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddressEntity.class)) {
            return clazz.cast(AddressEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROPayType.class)) {
            return clazz.cast(ROPayTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YLSpecialFontEntity.class)) {
            return clazz.cast(YLSpecialFontEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROConfigApp.class)) {
            return clazz.cast(ROConfigAppRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROCommonTag.class)) {
            return clazz.cast(ROCommonTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AroundCitiesBean.class)) {
            return clazz.cast(AroundCitiesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CarType.class)) {
            return clazz.cast(CarTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavorBean.class)) {
            return clazz.cast(FavorBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StationModle.class)) {
            return clazz.cast(StationModleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CityOSRootBean.class)) {
            return clazz.cast(CityOSRootBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PageChoosePassenger.class)) {
            return clazz.cast(PageChoosePassengerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeNotificationEntity.class)) {
            return clazz.cast(HomeNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderHistoryAddressEntity.class)) {
            return clazz.cast(OrderHistoryAddressEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LabelEntity.class)) {
            return clazz.cast(LabelEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderShortContentBean.class)) {
            return clazz.cast(OrderShortContentBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WholeCityBean.class)) {
            return clazz.cast(WholeCityBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegisterSuccessPageData.class)) {
            return clazz.cast(RegisterSuccessPageDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WholeCityEntity.class)) {
            return clazz.cast(WholeCityEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CancelEntranceBean.class)) {
            return clazz.cast(CancelEntranceBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Businesses.class)) {
            return clazz.cast(BusinessesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ROCityData.class)) {
            return clazz.cast(ROCityDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveConfigEntity.class)) {
            return clazz.cast(LiveConfigEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BannerBean.class)) {
            // This is the final branch: a BannerBean request makes 75 comparisons.
            return clazz.cast(BannerBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for a class that passed checkClass but has no branch. The JSONObject is left
            // unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject. The proxy reads the model's fields
     * from an android.util.JsonReader, and this method reads nothing itself, so the reader ends
     * wherever the proxy leaves it. There is no update flag, and an IOException from reading
     * propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Placed before the chain, so a rejected class fails before the reader is advanced.
        checkClass(clazz);

        if (clazz.equals(AppVersion.class)) {
            // The reader is handed over as is. Any parsing, and any error about the stream's
            // layout, comes from the proxy.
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
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppPageStringBean.class)) {
            return clazz.cast(AppPageStringBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PortList.class)) {
            return clazz.cast(PortListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ROIndustryDic.class)) {
            return clazz.cast(ROIndustryDicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BannerRecharge.class)) {
            return clazz.cast(BannerRechargeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegisterSuccessPage.class)) {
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
            // BannerBean is the last branch, reached after 74 failed comparisons.
            return clazz.cast(BannerBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For an unknown class nothing is read from the stream before this exception is
            // thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a standalone copy of an object through its proxy, passing 0 as the starting depth, the
     * caller's maxDepth and the caller's cache. Unlike copyOrUpdate, it always takes getSuperclass
     * without testing for RealmObjectProxy, so its input is expected to be a proxy instance whose
     * superclass is the model class. For example, a proxy of AppVersion resolves to AppVersion and
     * matches on the first test. No checkClass call is made.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class.
        Class<? extends RealmModel> realmObjectClass = (Class<? extends RealmModel>) realmObject.getClass().getSuperclass();
        // The class resolved above decides the proxy. AppVersion is tested first, in the same
        // order as createTable.
        if (realmObjectClass.equals(AppVersion.class)) {
            // The depth starts at 0 on every call from here, so maxDepth is measured from this
            // object. The same cache map is passed through to the proxy.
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
            // This is the final branch: a BannerBean proxy needs 75 comparisons before it is
            // copied.
            return (E) realmObjectClass.cast(BannerBeanRealmProxy.createDetachedCopy((BannerBean) realmObject, 0, maxDepth, cache));
        } else {
            // The exception is built from the superclass, not from the object's own proxy class,
            // so it names the model class that lacked a branch.
            throw getMissingProxyClassException(realmObjectClass);
        }
    }

    /**
     * Reports a constant, so no state in this mediator affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        // Returned on every call, without any reference to the model classes or to MODEL_CLASSES.
        return true;
    }
}
