/*
 * Singleton store over a Realm file for data not tied to a logged-in user: a per-city order
 * counter, and records of hot-fix patch jars keyed by app code. Each method opens its own Realm
 * from the lazily built configuration, reads or writes, and closes the Realm in finally. Anything
 * handed back is either a detached copy or a primitive or string. Exceptions are logged and
 * swallowed, so callers get null, 0 or "0" instead. The class is also the configuration's
 * migration and adds the RobustEntity schema when upgrading from schema version 1.
 */
package com.zentafen.android.BaseData.YDRealManage;

import android.util.Log;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;
import com.zentafen.android.BaseData.Model.robust.RobustEntity;
import com.zentafen.android.commonutils.Utils.FileUtils.FileLog;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm 非登录信息数据表 管理类
 */
public class CommonDataRealm extends RealmBase implements RealmMigration {
    public static final String TAG = CommonDataRealm.class.getSimpleName();
    public static CommonDataRealm instance = null;
    //非登录用户数据Realm的版本号
    private int un_user_data_verion = 2;
    /**
     * The Realm file name; changing it opens a different, empty database.
     */
    private String UN_USER_DATA ="not_user_data.realm";
    public static synchronized CommonDataRealm getInstance() {
        if (instance == null) {
            instance = new CommonDataRealm();
        }
        return instance;
    }


    /* ===============================其他信息存储表====Realm 配置等信息========================================*/
    @Override
    protected RealmConfiguration getRealmConfiguration() {
        // Built once and cached in the inherited field. Changing the schema version after the
        // first call has no effect. Raising the version calls migrate with the stored old version.
        if (mRealmConfiguration == null) {
            mRealmConfiguration = new RealmConfiguration.Builder()
                    .name(UN_USER_DATA)
                    .schemaVersion(un_user_data_verion)
                    .migration(this)
                    .build();
        }
        return mRealmConfiguration;
    }
    /* ===============================其他信息存储表====Realm 配置等信息========================================*/
    /*===========================================下单数据记录 表 方法======================================================*/
    public void addOrderLocalHistoryEntity(String cityName) {
        // Increments the counter for an existing city, or inserts it with a count of 1. For
        // example, two calls with the same city leave a count of 2.
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            // executeTransaction commits when execute returns. If execute throws, the transaction
            // is cancelled and the exception reaches the catch below, so nothing is written.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OrderLocalHistoryEntity mOrderLocalHistoryEntity = realm.where(OrderLocalHistoryEntity.class).equalTo("cityName", cityName).findFirst();
                    if (null != mOrderLocalHistoryEntity && cityName.equals(mOrderLocalHistoryEntity.getCityName())) {
                        mOrderLocalHistoryEntity.setOrderCount(mOrderLocalHistoryEntity.getOrderCount() + 1);
                    } else {
                        realm.copyToRealm(new OrderLocalHistoryEntity(cityName, 1));
                    }
                }
            });
        } catch (Exception e) {
            FileLog.e(TAG, e);
            e.printStackTrace();
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }
    /**
     * Returns at most three cities, highest orderCount first. When there are no rows, or an error
     * occurs, it returns null rather than an empty list.
     */
    public List<OrderLocalHistoryEntity> queryAllOrderLocalHistoryEntity(){
        Realm realm = null;
        List<OrderLocalHistoryEntity> mOrderLocalHistoryEntityList0 = null;
        try{
            realm = Realm.getInstance(getRealmConfiguration());
            RealmResults<OrderLocalHistoryEntity> mOrderLocalHistoryEntityList = realm.where(OrderLocalHistoryEntity.class).findAll()
                    .sort("orderCount", Sort.DESCENDING);
            if (null != mOrderLocalHistoryEntityList && mOrderLocalHistoryEntityList.size() > 0) {
                mOrderLocalHistoryEntityList0 = new ArrayList<OrderLocalHistoryEntity>();
                for (OrderLocalHistoryEntity mOrderLocalHistoryEntity : mOrderLocalHistoryEntityList) {
                    // The copy is needed because managed objects become unusable once the Realm is
                    // closed in finally.
                    mOrderLocalHistoryEntityList0.add(realm.copyFromRealm(mOrderLocalHistoryEntity));
                    // Stops after three. For example, with counts 7, 4, 4, 2, 1 only the first
                    // three sorted entries are returned.
                    if (mOrderLocalHistoryEntityList0.size() == 3) {
                        break;
                    }
                }
            }
        }catch(Exception e){
            FileLog.e(TAG, e);
            e.printStackTrace();
        }finally {
            if(null != realm){
                realm.close();
            }
        }
        return mOrderLocalHistoryEntityList0;
    }
    /*===========================================下单数据记录 表 方法======================================================*/

    /*===========================================patch jar包 表 方法====robust热更新专属======================================================*/

    /**
     * 标记 patch jar包已经安装成功
     *
     * @param app_code
     */
    public void setPatchJarSuccess(final long app_code) {
        // Only the first record with this app_code is flagged. If no record exists, nothing
        // changes and no error is logged.
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RobustEntity mRobustEntity = realm.where(RobustEntity.class).equalTo("app_code", app_code)
                            .findFirst();
                    if (mRobustEntity != null)
                        mRobustEntity.setSuccess(true);
                }
            });
        } catch (Exception e) {
            FileLog.e(TAG, e);
            e.printStackTrace();
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    /**
     * 更新patch jar包
     *
     * @param mRobustEntity
     */
    public void addPatchJar(final RobustEntity mRobustEntity) {
        // A null entity returns without touching the database.
        if (mRobustEntity == null)
            return;
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    //删除存在的信息
                    RobustEntity temp_mRobustEntity = realm.where(RobustEntity.class).equalTo("app_code", mRobustEntity.getApp_code()).findFirst();
                    // Only the first record with the same app_code is removed before the new one
                    // is inserted. Both steps happen in one transaction, so a failure keeps the
                    // old record.
                    if (temp_mRobustEntity != null)
                        temp_mRobustEntity.deleteFromRealm();
                    realm.copyToRealm(mRobustEntity);
                }
            });
        } catch (Exception e) {
            // Unlike the other methods, this logs only the message through Log and does not write
            // to FileLog.
            Log.e(TAG, "addPatchJar--e=" + e.getMessage());
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    /**
     * @param app_code
     * @param jarId
     * @return 2 ：存在记录且已安装成功 1 ：存在记录但未安装成功 0 ：不存在记录
     */
    public int isAddPatchJarSuccess(long app_code, long jarId) {
        // A record must match both app_code and jarId. A failure also ends in 0. The returns
        // inside try still run finally, so the Realm is closed.
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            RobustEntity entity = realm.where(RobustEntity.class).equalTo("app_code", app_code).equalTo("jarId", jarId).findFirst();
            if (entity != null) {
                if (entity.isSuccess())
                    return 2;//包热更新已经成功,存在安装【热更新jar包】记录
                else
                    return 1;//热更新jar包未安装成功,存在安装【热更新jar包】记录
            }
        } catch (Exception e) {
            FileLog.e(TAG, e);
            e.printStackTrace();
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
        return 0;//表没有数据记录
    }

    /**
     * @param app_code
     * @return 获取当前 版本对应的 热更新 patch jar的ID， 默认为 0 ，意味着不存在
     */
    public String getCurrPatchId(long app_code) {
        // Returns the jarId of the first record for app_code as a decimal string; for example, a
        // jarId of 15 gives "15". It returns "0" when no record exists or an error occurs.
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            RobustEntity entity = realm.where(RobustEntity.class).equalTo("app_code", app_code).findFirst();
            if (entity != null) {
                return String.valueOf(entity.getJarId());
            }
        } catch (Exception e) {
            FileLog.e(TAG, e);
            e.printStackTrace();
        } finally {
            if (null != realm)
                realm.close();
        }
        return "0";
    }

    /**
     * Removes every record for app_code, whereas addPatchJar removes only the first match.
     */
    public void deletePatchJarList(long app_code) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(getRealmConfiguration());
            realm.beginTransaction();
            RealmResults<RobustEntity> entities = realm.where(RobustEntity.class).equalTo("app_code", app_code).findAll();
            if (entities != null)
                entities.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            FileLog.e(TAG, e);
            e.printStackTrace();
        } finally {
            if (null != realm)
                realm.close();
        }
    }

    /*===========================================patch jar包 表 方法====robust热更新专属======================================================*/
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Only an old version of 1 is handled. Other old versions pass through with no schema
        // change.
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) {
            // The existence check keeps the migration from failing when the class is already in
            // the schema.
            if (!schema.contains("RobustEntity")) {
                schema.create("RobustEntity")
                        .addField("jarId", long.class)
                        .addField("app_code", long.class)
                        .addField("isSuccess", boolean.class)
                        .addField("url", String.class);
            }
        }
    }
}
