/*
 * Exercises three Realm-backed stores under Robolectric: AssetsDataManager filled from a config
 * asset, UserDataRealmManage for the signed-in user, and CommonDataRealm for order counts per
 * city. Each is reached through getInstance, which keeps its object in a static instance field.
 * Tests clear that field so the next call builds the store anew. One test points the asset name at
 * a missing file; the After method then restores the name and clears the instance again, so later
 * tests load the real asset.
 */
package com.zentafen.android.BaseData.YDRealManage;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local store as the app sets it up in ZentafenApplication.onCreate (BaseDataConfig.init). */
@RunWith(RobolectricTestRunner.class)
public class YDRealManageTest {

    /**
     * Holds the real asset name while a test has swapped it; null otherwise, which leaves the
     * After method with nothing to undo.
     */
    private String assetName;

    @After
    public void restoreConfigStore() {
        if (assetName != null) {
            AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME = assetName;
            AssetsDataManager.instance = null;
        }
    }

    @Test
    public void configDataLoadedAtStartAnswersQueries() {
        AssetsDataManager store = AssetsDataManager.getInstance();
        // The config asset holds city bj under the name 北京 and at least one car price for it.
        assertTrue(store.isHasData());
        assertEquals("北京", store.queryCityHanNameByCityShort("bj"));
        assertFalse(store.queryCarPrice("bj", 1, 0, 0, false).isEmpty());
    }

    @Test
    public void userDataIsSavedAndQueried() {
        UserDataRealmManage store = UserDataRealmManage.getInstance();
        store.addUserInfoBean(user(41L, "86-13800000000"));
        store.addUserInfoBean(user(42L, "86-13900000000"));

        UserInfoBean stored = store.getUserInfoBean();
        // After two adds the stored user is the later one, id 42.
        assertEquals(42L, stored.getUser_id());
        assertEquals("86-13900000000", stored.getCellphone());
    }

    /** The user stored by the previous version (schema 1) is still signed in after the upgrade. */
    @Test
    public void userStoredByTheLastVersionSurvivesTheUpgrade() {
        // Same file name with schema version 1; deleting it first clears anything an earlier test
        // left there.
        RealmConfiguration lastVersion = new RealmConfiguration.Builder().name("user_data2.realm").schemaVersion(1).build();
        Realm.deleteRealm(lastVersion);
        Realm realm = Realm.getInstance(lastVersion);
        realm.beginTransaction();
        realm.copyToRealm(user(43L, "86-13700000000"));
        realm.commitTransaction();
        realm.close();

        // Clearing the singleton makes getInstance open the file with the current configuration,
        // and the schema-1 user is then read back.
        UserDataRealmManage.instance = null;
        UserInfoBean stored = UserDataRealmManage.getInstance().getUserInfoBean();
        assertEquals(43L, stored.getUser_id());
    }

    /** The stored user's number without a country code is read, outside a transaction, with the 86- prefix. */
    @Test
    public void aStoredNumberWithoutCountryCodeIsReadWithItsPrefix() {
        UserDataRealmManage store = UserDataRealmManage.getInstance();
        store.addUserInfoBean(user(44L, "13800000000"));
        // A separate Realm on the store's own configuration reads the stored row directly, not
        // through the store's getter.
        Realm realm = Realm.getInstance(store.getRealmConfiguration());
        try {
            assertEquals("86-13800000000", realm.where(UserInfoBean.class).findFirst().getCellphone());
        } finally {
            realm.close();
        }
    }

    /** The stored user without a country is read, outside a transaction, as CN. */
    @Test
    public void aStoredUserWithoutCountryIsReadAsCN() {
        UserDataRealmManage store = UserDataRealmManage.getInstance();
        store.addUserInfoBean(user(45L, "86-13800000000"));
        Realm realm = Realm.getInstance(store.getRealmConfiguration());
        try {
            assertEquals("CN", realm.where(UserInfoBean.class).findFirst().getCountryshort());
        } finally {
            realm.close();
        }
    }

    /** A profile not yet stored, without tags, reads as having none. */
    @Test
    public void aProfileWithoutTagsReadsNoTags() {
        UserInfoBean user = user(46L, "86-13800000000");
        user.copyToROTags();
        // isEmpty would throw on null, so the tags come back as an empty list.
        assertTrue(user.getTags().isEmpty());
    }

    private static UserInfoBean user(long id, String cellphone) {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(id);
        user.setCellphone(cellphone);
        return user;
    }

    /** A car type priced for both customer classes: the corporate list shows the corporate price. */
    @Test
    public void corporatePriceListShowsTheCorporatePrice() {
        AssetsDataManager store = AssetsDataManager.getInstance();
        // Writes go through the store's own Realm in a transaction, and the Realm is closed once
        // the rows are committed.
        Realm realm = store.getRealm();
        realm.beginTransaction();
        // Same city, product type 9, asap flag and car type 2: the first row costs 30 and is for
        // personal customers only, the second costs 50 and is for corporate customers only.
        realm.copyToRealm(price(1, 0, 30));
        realm.copyToRealm(price(0, 1, 50));
        realm.commitTransaction();
        realm.close();

        // Only the corporate-only row matches, so one model comes back, carrying min fee 50.
        List<CarModle> corporate = store.queryCarPrice("bj", 9, 0, 1, true);
        assertEquals(1, corporate.size());
        assertEquals(50, corporate.get(0).getmROCarPrice().realmGet$min_fee(), 0.001);
    }

    private static CarPrice price(int forPersonal, int forCorporate, double minFee) {
        CarPrice price = new CarPrice();
        price.setCity("bj");
        price.setProduct_type_id(9);
        price.setIs_asap(1);
        price.setCar_type_id(2);
        price.realmSet$for_personal(forPersonal);
        price.realmSet$for_corporate(forCorporate);
        price.realmSet$min_fee(minFee);
        return price;
    }

    @Test
    public void commonDataCountsOrdersPerCity() {
        CommonDataRealm store = CommonDataRealm.getInstance();
        // Three orders over two cities give two rows; 北京, ordered twice, comes first with a count
        // of 2.
        store.addOrderLocalHistoryEntity("上海");
        store.addOrderLocalHistoryEntity("北京");
        store.addOrderLocalHistoryEntity("北京");

        List<OrderLocalHistoryEntity> history = store.queryAllOrderLocalHistoryEntity();
        assertEquals(2, history.size());
        assertEquals("北京", history.get(0).getCityName());
        assertEquals(2, history.get(0).getOrderCount());
    }

    /** A config asset that can't be read leaves the store empty; queries answer nothing, no crash. */
    @Test
    public void unreadableConfigAssetGivesNoData() {
        // Saved so the After method can restore it; the instance is cleared so getInstance below
        // builds a store on the missing asset.
        assetName = AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME;
        AssetsDataManager.instance = null;
        AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME = "missing_config.realm";
        AssetsDataManager store = AssetsDataManager.getInstance();
        store.init(RuntimeEnvironment.getApplication(), 1);

        assertFalse(store.isHasData());
        // The city query answers null, not an empty list.
        assertNull(store.queryAllCityEntry());
    }
}
