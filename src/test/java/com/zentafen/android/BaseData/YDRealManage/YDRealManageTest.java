package com.zentafen.android.BaseData.YDRealManage;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local store as the app sets it up in ZentafenApplication.onCreate (BaseDataConfig.init). */
@RunWith(RobolectricTestRunner.class)
public class YDRealManageTest {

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
        assertEquals(42L, stored.getUser_id());
        assertEquals("86-13900000000", stored.getCellphone());
    }

    private static UserInfoBean user(long id, String cellphone) {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(id);
        user.setCellphone(cellphone);
        return user;
    }

    @Test
    public void commonDataCountsOrdersPerCity() {
        CommonDataRealm store = CommonDataRealm.getInstance();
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
        assetName = AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME;
        AssetsDataManager.instance = null;
        AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME = "missing_config.realm";
        AssetsDataManager store = AssetsDataManager.getInstance();
        store.init(RuntimeEnvironment.getApplication(), 1);

        assertFalse(store.isHasData());
        assertNull(store.queryAllCityEntry());
    }
}
