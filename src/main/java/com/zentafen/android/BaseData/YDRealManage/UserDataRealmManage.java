/*
 * Stores the user's profile, saved addresses and order-history addresses in one Realm file, and
 * reads them back as detached copies. Each read and write method opens a Realm through the lazily
 * built configuration and works inside it. It closes the Realm in a finally block and logs any
 * exception through FileLog instead of throwing. Writes replace the whole stored set: the profile
 * by first deleting its linked objects, the address lists by clearing their table in an
 * asynchronous transaction that reports to an AddDataCallBack. The configuration also registers
 * this class as the migration that lifts version 1 files to version 2.
 */
package com.zentafen.android.BaseData.YDRealManage;

import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.commonutils.Utils.FileUtils.FileLog;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.List;

/**
 * 用户的信息RealM数据管理者
 * 1、添加UserInfoBean对象
 * 2、查询UserInfoBean对象
 * 3、删除用户AddressEntity对象
 * 4、添加用户地址AddressEntity对象
 * 5、查询用户AddressEntity对象
 * 6、删除用户OrderHistoryAddressEntity 对象
 * 7、添加用户OrderHistoryAddressEntity数据
 * 8、根据城市查询OrderHistoryAddressEntity 对象
 * 9、根据城市查询AddressEntity对象
 */
public class UserDataRealmManage extends RealmBase implements RealmMigration{

    /**
     * Tag passed to FileLog.e by the catch blocks in this class.
     */
    public static final String TAG = UserDataRealmManage.class.getSimpleName();

    /**
     * Lazily creates the one shared manager; synchronized so that concurrent first calls still
     * build a single instance.
     */
    public static synchronized UserDataRealmManage getInstance(){
        if(instance == null)
            instance = new UserDataRealmManage();
        return instance;
    }

    public static UserDataRealmManage instance = null;
    /**
     * Schema version put into the configuration; it must equal the newVersion that migrate checks,
     * so a file stored at version 1 is opened through migrate(realm, 1, 2).
     */
    private int user_data_verion = 2;

    /**
     * Realm file name; changing it would open a different, empty file instead of the existing
     * data.
     */
    private String USER_DATA = "user_data2.realm";

    @Override
    protected RealmConfiguration getRealmConfiguration() {
        // Built once and cached in the base class field, so every Realm.getInstance call here and
        // delete() use the same file, schema version and migration.
        if(mRealmConfiguration == null) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            builder.name(USER_DATA).schemaVersion(user_data_verion).migration(this);
            mRealmConfiguration = builder.build();
        }
        return mRealmConfiguration;
    }

    /**
     * 保存用户信息
     */
    public void addUserInfoBean(final UserInfoBean mUserInfoBean2){
        if(mUserInfoBean2 == null)
            return;
        Realm mRealm = null;
        try {
            // The bean and each corporate entry run their copy helpers on the unmanaged objects
            // before copyToRealm, so whatever those helpers set is part of what gets stored.
            mUserInfoBean2.copyToROTags();
            if (mUserInfoBean2.getCorporate_list() != null && mUserInfoBean2.getCorporate_list().size() > 0) {
                for (CorporateEntity ce : mUserInfoBean2.getCorporate_list()) {
                    ce.copyToCarTypeIds();
                }
            }
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Delete and copy run in one synchronous transaction, so a failure rolls back both and
            // the old profile stays. On success the new bean takes the old one's place for
            // getUserInfoBean's findFirst.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deleteUserInfoBean(realm);
                    realm.copyToRealm(mUserInfoBean2);
                }
            });
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
    }

    /**
     * Realm does not cascade deletions, so linked objects are removed by hand. Each link is read
     * before its owner is deleted, because a deleted managed object can no longer be read. Must
     * run inside the caller's open transaction.
     */
    private void deleteUserInfoBean(Realm realm){
        UserInfoBean mUserInfoBean = realm.where(UserInfoBean.class).findFirst();
        if(mUserInfoBean != null){
            if(mUserInfoBean.getFavor()!=null)
                mUserInfoBean.getFavor().deleteFromRealm();
            if(mUserInfoBean.getIndustryInfo() != null)
                mUserInfoBean.getIndustryInfo().deleteFromRealm();
            if(mUserInfoBean.getRoTags() != null)
                mUserInfoBean.getRoTags().deleteAllFromRealm();
            // Removes every CorporateEntity row in the file, not only those linked to this bean.
            realm.delete(CorporateEntity.class);
            if(mUserInfoBean.getMemberInfo() != null){
                // Share info goes first for the same reason: once the member info is deleted, its
                // getter can no longer be used to reach it.
                if(mUserInfoBean.getMemberInfo().getShare_info() != null)
                    mUserInfoBean.getMemberInfo().getShare_info().deleteFromRealm();
                mUserInfoBean.getMemberInfo().deleteFromRealm();
            }
            mUserInfoBean.deleteFromRealm();
        }
    }

    public void deleteUserAddress(final long user_address_id){
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Matches on the addressId field; this transaction runs synchronously on the
                    // calling thread.
                    AddressEntity mAddressEntity = realm.where(AddressEntity.class).equalTo("addressId",user_address_id).findFirst();
                    mAddressEntity.deleteFromRealm();
                }
            });
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
    }

    /**
     * 保存用户写入的地址信息
     */
    public void addUserAddress(final List<AddressEntity> mlist, final AddDataCallBack mAddDataCallBack){
        // A null list with a callback reports faile() and writes nothing.
        if(mlist == null && mAddDataCallBack !=null){
            mAddDataCallBack.faile();
            return;
        }
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // The clear-and-copy runs on Realm's background thread, so this method returns before
            // the write ends, and the result arrives through success() or faile(). Clearing first
            // leaves exactly mlist stored: three saved rows and a two-item list end as two rows.
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(AddressEntity.class).findAll().deleteAllFromRealm();
                    realm.copyToRealm(mlist);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if(mAddDataCallBack!=null)
                        mAddDataCallBack.success();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if(mAddDataCallBack !=null)
                        mAddDataCallBack.faile();
                }
            });
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
    }

    public List<AddressEntity> queryUserAddress(){
        List result = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // copyFromRealm builds detached objects, so the returned list stays readable after the
            // Realm is closed in finally. An exception yields null, while no rows yields an empty
            // list.
            RealmResults realmResults = mRealm.where(AddressEntity.class).findAll();
            if (realmResults!=null)
                result = mRealm.copyFromRealm(realmResults);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return result;
    }

    public List<AddressEntity> queryUserAddress(String city){
        List result = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Only addresses whose city field equals the argument are copied out.
            RealmResults realmResults = mRealm.where(AddressEntity.class).equalTo("city",city).findAll();
            if (realmResults!=null)
                result = mRealm.copyFromRealm(realmResults);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return result;
    }

    public void deleteOrderHistoryAddressEntity(final long user_location_history_id){
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Looks up the history row by its user_location_history_id field.
                    OrderHistoryAddressEntity mOrderHistoryAddressEntity = realm.where(OrderHistoryAddressEntity.class).equalTo("user_location_history_id", user_location_history_id).findFirst();
                    mOrderHistoryAddressEntity.deleteFromRealm();
                }
            });
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
    }

    /**
     * 添加用户的OrderHistoryAddressEntity 数据
     */
    public void addOrderHistoryAddressEntity(final List<OrderHistoryAddressEntity> mlist, final AddDataCallBack mAddDataCallBack){
        if(mlist == null && mAddDataCallBack!=null){
            mAddDataCallBack.faile();
            return;
        }
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Same asynchronous replace pattern as addUserAddress, applied to the order-history
            // table.
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(OrderHistoryAddressEntity.class).findAll().deleteAllFromRealm();
                    realm.copyToRealm(mlist);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if(mAddDataCallBack!=null)
                        mAddDataCallBack.success();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if(mAddDataCallBack!=null)
                        mAddDataCallBack.faile();
                }
            });
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
    }

    /**
     * 查询用户OrderHistoryAddressEntity
     */
    public List<OrderHistoryAddressEntity> queryOrderHistoryAddressEntity(){
        List result = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Detached copies of all history rows; null if an exception was logged.
            RealmResults realmResults = mRealm.where(OrderHistoryAddressEntity.class).findAll();
            if (realmResults!=null)
                result = mRealm.copyFromRealm(realmResults);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return result;
    }

    public List<OrderHistoryAddressEntity> queryOrderHistoryAddressEntity(String city){
        List result = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Only history rows whose city field equals the argument are copied out.
            RealmResults realmResults = mRealm.where(OrderHistoryAddressEntity.class).equalTo("city",city).findAll();
            if (realmResults!=null)
                result = mRealm.copyFromRealm(realmResults);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return result;
    }

    public CorporateEntity getCorporateEntity(long entityId,long deptId){
        CorporateEntity result = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Both conditions must hold: a row with the matching id but a different deptId is not
            // returned, and the result stays null.
            CorporateEntity ce = mRealm.where(CorporateEntity.class).equalTo("id",entityId).equalTo("deptId",deptId).findFirst();
            if (ce != null)
                result = mRealm.copyFromRealm(ce);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return result;
    }
    /**
     * 获取用户信息
     */
    public UserInfoBean getUserInfoBean(){
        UserInfoBean mUserInfoBean = null;
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // Reads the first stored bean; because addUserInfoBean deletes before it inserts, this
            // is the bean that method last wrote.
            UserInfoBean temp = mRealm.where(UserInfoBean.class).findFirst();
            if(temp != null)
                mUserInfoBean = mRealm.copyFromRealm(temp);
        }catch (Exception e){
            FileLog.e(TAG,e);
        }catch (Throwable e){
            // other throwables are swallowed and no bean is returned
        }finally {
            if(mRealm!=null)
                mRealm.close();
        }
        return mUserInfoBean;
    }

    /**
     * 删除当前用户信息数据
     */
    public void delete(){
        // Removes the whole file for this configuration, dropping profile, addresses and history
        // together. Realm throws if an instance of the same configuration is still open; the other
        // methods close their synchronous instances in finally blocks.
        Realm.deleteRealm(getRealmConfiguration());
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Only the step from version 1 to 2 is handled; any other pair leaves the schema
        // unchanged. The hasField checks let the step run against a schema that already holds some
        // of these fields without adding them twice.
        if(oldVersion == 1 && newVersion == 2){
            if (schema.contains("UserInfoBean")){
                if (!schema.get("UserInfoBean").hasField("countryshort")) {
                    schema.get("UserInfoBean")
                            .addField("countryshort", String.class);
                }
                if (!schema.get("UserInfoBean").hasField("countrycode")) {
                    schema.get("UserInfoBean")
                            .addField("countrycode", String.class);
                }
                // The MemberInfoBean field is added only inside the UserInfoBean check, so this
                // step runs only when that class is in the schema.
                if (!schema.get("MemberInfoBean").hasField("points_url")) {
                    schema.get("MemberInfoBean")
                            .addField("points_url", String.class);
                }
            }
        }

    }
}
