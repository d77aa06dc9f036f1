/*
 * Keeps the app's offline configuration, price tables and city data in one local Realm database,
 * and answers queries on it for the rest of the app. getRealmConfiguration builds the database
 * settings once and caches them. Each data method opens its own Realm instance, closes it in
 * finally, and hands back detached copies or plain values that stay usable after the close. The
 * write methods run asynchronous transactions that delete the old rows and insert the parsed
 * payload, then report through an AddDataCallBack or ReSetVersionCallBack and post a
 * RealmDataChangeMessag on RxBus. The version strings these writes save are read back by
 * getPriceVersion, getCityShortDataVersion and queryROConfigVersion, and clearVersion resets them.
 */
package com.zentafen.android.BaseData.YDRealManage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zentafen.android.BaseData.BaseDataConfig;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOSRootBean;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.ConfigModel.AppPageString;
import com.zentafen.android.BaseData.Model.ConfigModel.AroundCity;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.Businesses;
import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.ConfigModel.DispatchTipsEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassenger;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMy;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROChangePhoneTipsBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigApp;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.RODecision;
import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLoadingList;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSystemDecision;
import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPage;
import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;
import com.zentafen.android.BaseData.Model.ConfigModel.ShareTravelUrlBean;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityBean;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.YLProtoConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.YLSpecialFontEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;
import com.zentafen.android.BaseData.Model.PriceAllModel.PortList;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;
import com.zentafen.android.BaseData.Model.RealmDataChangeMessag;
import com.zentafen.android.BaseData.Util.BaseDataUtil;
import com.zentafen.android.BaseData.Util.RealmStringListTypeAdapter;
import com.zentafen.android.BaseData.YDSharePreference.VersionSharePreference;
import com.zentafen.android.commonutils.Utils.FileUtils.FileLog;
import com.zentafen.android.commonutils.Utils.RxBus;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that reads and writes the offline Realm file. It also acts as its own
 * RealmMigration. Nearly every method opens an instance with Realm.getInstance and closes it in
 * finally. Managed Realm objects become invalid once their instance is closed, so results leave a
 * method either as copyFromRealm copies or as plain values read while the instance is still open.
 * Failures are logged through FileLog and end in the method's fallback return value. They are not
 * rethrown to the caller.
 */
public class AssetsDataManager extends RealmBase implements RealmMigration {
    /**
     * Name of the Realm file. The same name is used for a file on storage and for a file bundled
     * in the APK assets, depending on the branch taken in getRealmConfiguration. The field is
     * public and not final, so a new value only takes effect if it is set before the configuration
     * is first built and cached.
     */
    public static String ASSETS_CONFIG_DATA_FILE_NAME = "config_offline_test.realm";
    /**
     * Holds the shared instance. getInstance creates it on first use, and it is never cleared
     * afterwards. The field is public, so code outside this class can also read it directly,
     * including while it is still null.
     */
    public static AssetsDataManager instance;
    /**
     * Schema version passed to the Realm builder. migrate has an empty body, so raising this
     * number runs no schema steps. In the test environment, deleteRealmIfMigrationNeeded deletes
     * the file instead of migrating it.
     */
    private int PRICE_AND_ORDER_VERSION = 1;
    /**
     * Tag passed to FileLog.e by every catch block in this class.
     */
    private String TAG = "AssetsDataManager";

    /**
     * getInstance is synchronized, so two threads calling it at the same moment cannot each create
     * their own instance.
     */
    public static synchronized AssetsDataManager getInstance() {
        if (instance == null) {
            instance = new AssetsDataManager();
        }
        return instance;
    }

    @Override
    public RealmConfiguration getRealmConfiguration() {
        // The configuration is built only while mRealmConfiguration, an inherited field, is still
        // null. Later calls reuse the cached object, so the environment flags and the app-version
        // check below take effect only once per process.
        if (mRealmConfiguration == null) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            // There are three branches. The online build with SAVETOSDK uses a named file on
            // device storage. The online build without SAVETOSDK uses assetFile, which seeds the
            // Realm from the copy packed in the APK assets. The test build uses a named file and
            // lets Realm delete it whenever a migration would be needed.
            if (BaseDataConfig.IS_ONLINE_ENVIRONMENT) {
                //正式环境
                if (BaseDataConfig.SAVETOSDK) {
                    //存放在sd卡
                    builder.name(ASSETS_CONFIG_DATA_FILE_NAME);
                } else {
                    //打包到apk中的asset文件夹
                    builder.assetFile(ASSETS_CONFIG_DATA_FILE_NAME);
                }
            } else {
                //测试环境
                //存放在sd卡
                builder.name(ASSETS_CONFIG_DATA_FILE_NAME);
                //数据库升级时，删除以前的数据库
                builder.deleteRealmIfMigrationNeeded();
            }

            //版本更新
            builder.schemaVersion(PRICE_AND_ORDER_VERSION)
                    .migration(this);
            mRealmConfiguration = builder.build();
            // The Realm file is wiped once whenever the app version rises above the version saved
            // in preferences. For example, with a saved value of 3 and a CURR_APP_VERSION of 4,
            // the file is deleted and 4 is saved, so the next launch keeps the data. Because this
            // check sits inside the null check above, it runs only on the first build of the
            // configuration.
            if (CURR_APP_VERSION > VersionSharePreference.getInstance().getAssetsDataVersion()) {
                Realm.deleteRealm(mRealmConfiguration);
                VersionSharePreference.getInstance().setAssetsDataVersion(CURR_APP_VERSION);
            }
        }
        //文件日志重新配置
        FileLog.getInstance();
        return mRealmConfiguration;
    }

    /**
     * 清除版本号
     */
    public void clearVersion(final ReSetVersionCallBack mReSetVersionCallBack) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // executeTransactionAsync runs execute on a Realm background thread. It delivers
            // onSuccess or onError back on the thread that made this call, so that thread needs a
            // Looper. The callback parameter may be null, and both handlers check for that.
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    //清除配置版本号
                    final RealmResults<ROConfigVersion> mROConfigVersionList = realm.where(ROConfigVersion.class).findAll();
                    mROConfigVersionList.deleteAllFromRealm();
                    //清除城市接机租借站版本号
                    final CityOSRootBean mCityOSRootBean = realm.where(CityOSRootBean.class).findFirst();
                    if (mCityOSRootBean != null) {
                        mCityOSRootBean.setVersion("0");
                    }
                    //清除价格表版本号
                    final PriceAll mPriceAll = realm.where(PriceAll.class).findFirst();
                    if (mPriceAll != null) {
                        mPriceAll.setVersion("0");
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (mReSetVersionCallBack != null) {
                        mReSetVersionCallBack.success();
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (mReSetVersionCallBack != null) {
                        mReSetVersionCallBack.faile();
                    }
                }
            });
        } catch (Throwable throwable) {
            // If opening the Realm or scheduling the transaction throws, the exception is only
            // logged here. In that case neither success nor faile is called on the callback.
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * 本地是否有数据
     *
     * @return true 有 ,false 没有
     */
    public boolean isHasData() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            long priceAllNun = mRealm.where(PriceAll.class).count();
            long cityROShortDataNun = mRealm.where(CityOrderShortData.class).count();
            long roNun = mRealm.where(ROConfigApp.class).count();
            return priceAllNun > 0 && cityROShortDataNun > 0 &&
                    roNun > 0;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
            throwable.printStackTrace();
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return false;
    }

    /**
     * @param city 城市简写如 BJ
     * @return
     */
    public List<CityOrderShortData> queryAllCityOrderShortDataByCity(String city) {
        Realm mRealm = null;
        List<CityOrderShortData> mList = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<CityOrderShortData> mRealmResults = mRealm.where(CityOrderShortData.class).equalTo("city", city).findAll().sort("orderby", Sort.ASCENDING);
            if (mRealmResults != null && mRealmResults.size() > 0) {
                // The copies are made here, while the instance is still open. The close in finally
                // would otherwise invalidate the returned objects.
                mList = mRealm.copyFromRealm(mRealmResults);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return mList;
    }

    /**
     * 查询价格信息
     *
     * @param city             城市
     * @param product_type_id  serviceid
     * @param fixed_product_id ServiceTypeId
     * @param is_asap          是否查询即时
     * @param hasCorporate     是否是企业ID
     * @return
     */
    public List<CarModle> queryCarPrice(String city, int product_type_id, int fixed_product_id, int is_asap, boolean hasCorporate) {
        Realm mRealm = null;
        List<CarModle> mList = new ArrayList<>();
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // hasCorporate picks which flag column must equal 1: for_corporate when true,
            // for_personal when false. The same choice is repeated in the per-type lookup further
            // down.
            RealmResults<CarPrice> mRealmResults = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1).findAll().sort("min_fee", Sort.ASCENDING);
            if (mRealmResults != null && mRealmResults.size() > 0) {
                // The collected ids can repeat if one car type has several price rows. Repeats
                // cause no duplicates in the output, because the in() query below returns each
                // CarType row once.
                final List<Integer> mCartypeList = new ArrayList<>();
                for (CarPrice mCarPrice : mRealmResults) {
                    mCartypeList.add(mCarPrice.getCar_type_id());
                }
                Integer[] mIntegers = mCartypeList.toArray(new Integer[mCartypeList.size()]);
                if (mIntegers != null && mIntegers.length > 0) {
                    // Only CarType rows of the same city are taken. A price whose car type has no
                    // CarType row in this city is dropped from the result.
                    RealmResults<CarType> mRealmCarType = mRealm.where(CarType.class)
                            .equalTo("city", city)
                            .in("car_type_id", mIntegers)
                            .findAll().sort("order_id", Sort.ASCENDING);
                    if (mRealmCarType != null && mRealmCarType.size() > 0) {
                        for (CarType mCarType : mRealmCarType) {
                            if (mCarType != null && mRealmCarType != null) {
                                CarModle mCarModle = new CarModle();
                                // This per-type lookup applies the same customer class filter as
                                // the query above. The first matching CarPrice row for the type is
                                // the one paired.
                                CarPrice mCarPrice = mRealm.where(CarPrice.class)
                                        .equalTo("city", city)
                                        .equalTo("product_type_id", product_type_id)
                                        .equalTo("fixed_product_id", fixed_product_id)
                                        .equalTo("is_asap", is_asap)
                                        .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                                        .equalTo("car_type_id", mCarType.getCar_type_id()).findFirst();
                                // A car type with no matching price row is skipped, so every
                                // CarModle in the result carries both a type and a price.
                                if (mCarPrice != null) {
                                    mCarModle.setmROCartype(mRealm.copyFromRealm(mCarType));
                                    mCarModle.setmROCarPrice(mRealm.copyFromRealm(mCarPrice));
                                    mList.add(mCarModle);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        // The result is never null. An empty list means no match, or an exception that was caught
        // and logged.
        return mList;
    }

    /**
     * * 查询出所有的车的价格
     *
     * @param city                  城市
     * @param product_type_id       serviceid
     * @param fixed_product_id      ServiceTypeId
     * @param CustomercarTypeIDList cartypeId[]
     * @param is_asap               即时或预约
     * @return
     */
    public List<CarModle> queryCarPrice(String city, int product_type_id, int fixed_product_id, Integer[] CustomercarTypeIDList, int is_asap) {
        Realm mRealm = null;
        List<CarModle> mList = new ArrayList<>();
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // The id array goes straight into in(). Any exception the query raises is caught
            // below, and the method then returns the empty list.
            RealmResults<CarPrice> mRealmResults = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo("for_corporate", 1)
                    .in("car_type_id", CustomercarTypeIDList)
                    .findAll().sort("min_fee", Sort.ASCENDING);
            if (mRealmResults != null && mRealmResults.size() > 0) {
                final List<Integer> mCartypeList = new ArrayList<>();
                for (CarPrice mCarPrice : mRealmResults) {
                    mCartypeList.add(mCarPrice.getCar_type_id());
                }
                Integer[] mIntegers = mCartypeList.toArray(new Integer[mCartypeList.size()]);
                if (mIntegers != null && mIntegers.length > 0) {
                    RealmResults<CarType> mRealmCarType = mRealm.where(CarType.class)
                            .equalTo("city", city)
                            .in("car_type_id", mIntegers)
                            .findAll().sort("order_id", Sort.ASCENDING);
                    if (mRealmCarType != null && mRealmCarType.size() > 0) {
                        for (CarType mCarType : mRealmCarType) {
                            if (mCarType != null && mRealmCarType != null) {
                                CarModle mCarModle = new CarModle();
                                CarPrice mCarPrice = mRealm.where(CarPrice.class)
                                        .equalTo("city", city)
                                        .equalTo("product_type_id", product_type_id)
                                        .equalTo("fixed_product_id", fixed_product_id)
                                        .equalTo("is_asap", is_asap)
                                        .equalTo("for_corporate", 1)
                                        .equalTo("car_type_id", mCarType.getCar_type_id()).findFirst();
                                if (mCarPrice != null) {
                                    mCarModle.setmROCartype(mRealm.copyFromRealm(mCarType));
                                    mCarModle.setmROCarPrice(mRealm.copyFromRealm(mCarPrice));
                                    mList.add(mCarModle);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return mList;
    }

    /**
     * 查询第一个符合条件的车型ID
     *
     * @param city                  城市
     * @param product_type_id       serviceid
     * @param fixed_product_id      ServiceTypeId
     * @param CustomercarTypeIDList cartypeId[]
     * @param is_asap               即时或预约
     * @param hasCorporate          是否企业
     * @return
     */
    public int getFirstCarTyIDByCarTypeID(String city, int product_type_id, int fixed_product_id, Integer[] CustomercarTypeIDList, int is_asap, final boolean hasCorporate) {
        Realm mRealm = null;
        int firstCarType = -1;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            // No sort is applied, so "first" means the first row in the order findAll returns. It
            // is not the cheapest row, unlike the min_fee ordering used in queryCarPrice.
            RealmResults<CarPrice> mRealmResults = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                    .in("car_type_id", CustomercarTypeIDList)
                    .findAll();
            if (mRealmResults != null && mRealmResults.size() > 0) {
                CarPrice mCarPrice = mRealmResults.get(0);
                firstCarType = mCarPrice.getCar_type_id();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return firstCarType;
    }

    /**
     * 查询第一个符合条件的车型ID
     *
     * @param city             城市
     * @param product_type_id  serviceid
     * @param fixed_product_id ServiceTypeId
     * @param is_asap          即时或预约
     * @param hasCorporate     是否企业
     * @return
     */
    public int getFirstCarTyID(String city, int product_type_id, int fixed_product_id, int is_asap, final boolean hasCorporate) {
        Realm mRealm = null;
        int firstCarType = -1;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<CarPrice> mRealmResults = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                    .findAll();
            if (mRealmResults != null && mRealmResults.size() > 0) {
                CarPrice mCarPrice = mRealmResults.get(0);
                firstCarType = mCarPrice.getCar_type_id();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return firstCarType;
    }

    /**
     * @param city
     * @param product_type_id
     * @param fixed_product_id
     * @param carTypeId
     * @param is_asap          是否即时
     * @param hasCorporate     是否企业
     * @return
     */
    public boolean hasCarPriceByCarTypeID(String city, int product_type_id, int fixed_product_id, int carTypeId, int is_asap, boolean hasCorporate) {
        // Checks availability with count() instead of loading rows, using the same customer-class
        // column choice as queryCarPrice. An exception falls through to the false at the end.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            long count = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                    .equalTo("car_type_id", carTypeId)
                    .count();
            // Returns true when at least one row matches. Zero matches give false.
            return count > 0;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return false;
    }

    /**
     * @param city
     * @param product_type_id
     * @param fixed_product_id
     * @param cartypes
     * @param is_asap          是否即时
     * @param hasCorporate     是否企业
     * @return
     */
    public boolean hasCarType(String city, long product_type_id, long fixed_product_id, Integer[] cartypes, int is_asap, boolean hasCorporate) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            long count = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                    .in("car_type_id", cartypes)
                    .count();
            return count != 0;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return false;
    }

    /**
     * @param city             城市
     * @param product_type_id  故产品ID    固定线路 和常用地址起点
     * @param fixed_product_id 下单类型 接机或送机
     * @param car_type_id      车型ID
     * @param is_asap          是否即时
     * @return
     */
    public CarModle queryCarInfoAll(String city, int product_type_id, int fixed_product_id, int car_type_id, int is_asap) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CarPrice mRealmCarPrice = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("car_type_id", car_type_id)
                    .equalTo("is_asap", is_asap)
                    .findFirst();
            CarType mCarType = mRealm.where(CarType.class)
                    .equalTo("city", city)
                    .equalTo("car_type_id", car_type_id)
                    .findFirst();
            if (mRealmCarPrice != null && mCarType != null) {
                CarModle mCarModle = new CarModle();
                mCarModle.setmROCarPrice(mRealm.copyFromRealm(mRealmCarPrice));
                mCarModle.setmROCartype(mRealm.copyFromRealm(mCarType));
                return mCarModle;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param city
     * @param product_type_id
     * @param fixed_product_id
     * @param is_asap
     * @param hasCorporate     是否企业
     * @return
     */
    public List<Integer> queryCarTypeIDS(String city, int product_type_id, int fixed_product_id, int is_asap, final boolean hasCorporate) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<CarPrice> mRealmResults = mRealm.where(CarPrice.class)
                    .equalTo("city", city)
                    .equalTo("product_type_id", product_type_id)
                    .equalTo("fixed_product_id", fixed_product_id)
                    .equalTo("is_asap", is_asap)
                    .equalTo(hasCorporate ? "for_corporate" : "for_personal", 1)
                    .findAll().sort("min_fee", Sort.ASCENDING);
            if (mRealmResults != null && mRealmResults.size() > 0) {
                final List<Integer> mCartypeList = new ArrayList<>();
                for (CarPrice mCarPrice : mRealmResults) {
                    mCartypeList.add(mCarPrice.getCar_type_id());
                }
                return mCartypeList;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询travel
     *
     * @param city            城市RO.PRICE.city
     * @param keyShort        接送机接送站或常用起点的code
     * @param type            1机场2车站
     * @param product_type_id 业务类型ID
     * @return
     */
    public int queryFixedProductId(String city, String keyShort, int type, int product_type_id) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            PortList mPortList = mRealm.where(PortList.class)
                    .equalTo("city", city)
                    .equalTo("code", keyShort)
                    .equalTo("type", type)
                    .equalTo("product_type_id", product_type_id)
                    .findFirst();
            if (mPortList != null) {
                return mPortList.getFixed_product_id();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return 0;
    }

    /**
     * 查询所有的配置信息
     *
     * @return
     */
    public ConfigSingleAttribute queryConfigSingleAttribute() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROConfigApp mROConfigApp = mRealm.where(ROConfigApp.class).findFirst();
            if (mROConfigApp != null) {
                ConfigSingleAttribute mConfigSingleAttribute = new ConfigSingleAttribute();
                mConfigSingleAttribute.setApp_stable_version(mROConfigApp.getApp_stable_version());
                mConfigSingleAttribute.setApp_version(mROConfigApp.getApp_version());
                mConfigSingleAttribute.setPost_poi_interval(mROConfigApp.getPost_poi_interval());
                mConfigSingleAttribute.setUpgrade_text(mROConfigApp.getUpgrade_text());
                mConfigSingleAttribute.setAbnormal_order_desc(mROConfigApp.getAbnormal_order_desc());
                mConfigSingleAttribute.setVersion(mROConfigApp.getVersion());
                mConfigSingleAttribute.setUpgrade_app_url(mROConfigApp.getUpgrade_app_url());
                mConfigSingleAttribute.setLbs_type(mROConfigApp.getLbs_type());
                mConfigSingleAttribute.setSecret_no_outofdate_prompt(mROConfigApp.getSecret_no_outofdate_prompt());
                mConfigSingleAttribute.setSecret_no_prompt(mROConfigApp.getSecret_no_prompt());
                return mConfigSingleAttribute;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }


    /**
     * 查询分享页面链接
     *
     * @return
     */
    public String queryConfigShareTravelUrl() {
        // The URL string is read while the instance is open, so the returned value stays valid
        // after the close.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ShareTravelUrlBean mShareTravelUrlBean = mRealm.where(ShareTravelUrlBean.class).findFirst();
            if (mShareTravelUrlBean != null) {
                return mShareTravelUrlBean.getUrl();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询车型名
     *
     * @return
     */
    public String queryCarTypeName(int car_type_id) {
        Realm mRealm = null;
        String name = "";
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CarType mCarType = mRealm.where(CarType.class)
                    .equalTo("car_type_id", car_type_id)
                    .findFirst();
            if (mCarType != null) {
                name = mCarType.getName();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
            return "";
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return name;
    }

    /**
     * 添加价格数据
     *
     * @param mPriceAll
     * @return
     */
    public void addPriceAllData(final PriceAll mPriceAll, final AddDataCallBack mAddDataCallBack) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A null payload, or one with a null or empty city list, leaves the database
                    // unchanged. The transaction still commits, so onSuccess runs and success is
                    // reported.
                    if (mPriceAll != null && mPriceAll.getCities() != null && mPriceAll.getCities().size() > 0) {
                        final String[] cities = mPriceAll.getCities().toArray(new String[]{});
                        //删除原有城市所有的车价格表
                        final RealmResults<CarPrice> mCarPriceList = realm.where(CarPrice.class).in("city", cities).findAll();
                        mCarPriceList.deleteAllFromRealm();
                        //删除原有城市所有的车型表
                        final RealmResults<CarType> mCarTypeList = realm.where(CarType.class).in("city", cities).findAll();
                        mCarTypeList.deleteAllFromRealm();
                        //删除原有城市所有的机场站表
                        final RealmResults<PortList> mPortListList = realm.where(PortList.class).in("city", cities).findAll();
                        mPortListList.deleteAllFromRealm();
                        //添加所有的价格表
                        realm.copyToRealm(mPriceAll.getPrices());
                        //添加所有的车型表
                        realm.copyToRealm(mPriceAll.getCar_types());
                        //添加所有的机场站表
                        realm.copyToRealm(mPriceAll.getPort_list());
                        //添加价格表数据
                        final RealmResults<PriceAll> mPriceAllList = realm.where(PriceAll.class).findAll();
                        // All PriceAll rows are removed before the new one is inserted, so
                        // getPriceVersion, which reads the first row, sees the new version.
                        mPriceAllList.deleteAllFromRealm();
                        realm.copyToRealm(mPriceAll);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (mPriceAll != null && mPriceAll.getCities() != null) {
                        // The change message is posted only after the commit and carries the city
                        // list, so listeners can reload prices for just those cities. When the
                        // city list is empty, the message is still posted.
                        RxBus.getInstance().send(new RealmDataChangeMessag(RealmDataChangeMessag.CAR_PRICE_CHANGER, mPriceAll.getCities()));
                    }
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.success();
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.faile();
                    }
                }
            });
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * 获取当前价格版本号
     *
     * @return
     */
    public String getPriceVersion() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            PriceAll mPriceAll = mRealm.where(PriceAll.class).findFirst();
            if (mPriceAll != null) {
                return mPriceAll.getVersion();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return "0";
    }

    /**
     * 添加城市ROShortData
     *
     * @param mCityOSRootBean
     * @return
     */
    public void addCityShortData(final CityOSRootBean mCityOSRootBean, final AddDataCallBack mAddDataCallBack) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (mCityOSRootBean != null && mCityOSRootBean.getData() != null && mCityOSRootBean.getCities() != null) {
                        String[] cities = mCityOSRootBean.getCities().toArray(new String[]{});
                        if (cities != null && cities.length > 0) {
                            //删除这些城市原有的数据
                            RealmResults<CityOrderShortData> mListROShortDatas = realm.where(CityOrderShortData.class).in("city", cities).findAll();
                            if (mListROShortDatas != null) {
                                // Each row's content list is deleted first. Deleting a Realm
                                // object does not delete the objects its lists link to, so
                                // skipping this step would leave orphaned content rows.
                                for (CityOrderShortData mData : mListROShortDatas) {
                                    if (mData.getContent() != null) {
                                        mData.getContent().deleteAllFromRealm();
                                    }
                                }
                                mListROShortDatas.deleteAllFromRealm();
                            }
                            //删除原有所有的城市版本表
                            realm.delete(CityOSRootBean.class);
                            //添加新的数据
                            realm.copyToRealm(mCityOSRootBean);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (mCityOSRootBean != null && mCityOSRootBean.getCities() != null) {
                        // Posts change code 1 with the city list after the commit.
                        RxBus.getInstance().send(new RealmDataChangeMessag(1, mCityOSRootBean.getCities()));
                    }
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.success();
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.faile();
                    }
                }
            });
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }


    /**
     * 获取城市接机租借站版本号
     *
     * @return
     */
    public String getCityShortDataVersion() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityOSRootBean mCityOSRootBean = mRealm.where(CityOSRootBean.class).findFirst();
            return mCityOSRootBean == null ? "0" : mCityOSRootBean.getVersion();
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return "";
    }

    /**
     * Parses the configuration JSON with a Gson instance built for each call. The instance
     * registers RealmStringListTypeAdapter for fields typed RealmList<RealmString>. A null input
     * gives null. Exceptions from fromJson are not caught here.
     */
    private ROConfigApp getDataFromGson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ROConfigApp mROConfigApp;//解析jsonObject
        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
        }.getType(), RealmStringListTypeAdapter.INSTANCE).create();
        mROConfigApp = gson.fromJson(jsonObject, ROConfigApp.class);
        return mROConfigApp;
    }

    /**
     * 添加配置新
     *
     * @param jsonObject
     * @return
     */
    public void addOrUpConfigData(JsonObject jsonObject, final AddDataCallBack mAddDataCallBack) {
        // Parsing runs on the caller's thread before any Realm is opened. A fromJson exception
        // therefore reaches the caller and is not routed to faile.
        final ROConfigApp newROConfigApp = getDataFromGson(jsonObject);
        if (newROConfigApp == null) {
            if (mAddDataCallBack != null) {
                mAddDataCallBack.faile();
            }
            return;
        }
        // These conversions run outside the transaction, on the parsed object that the transaction
        // later copies into Realm.
        if (newROConfigApp.getLoading_list() != null) {
            newROConfigApp.getLoading_list().copyToRoFullLoading();
        }
        if (newROConfigApp.getChange_phone_number_desc() != null) {
            newROConfigApp.getChange_phone_number_desc().copyToROTags();
        }
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Whether a stored ROConfigApp exists decides between the insert branch and
                    // the update branch.
                    ROConfigApp mROConfigApp = realm.where(ROConfigApp.class).findFirst();
                    if (mROConfigApp == null) {
                        //添加
                        realm.copyToRealm(newROConfigApp);
                        // A stored version record is reused if present. Otherwise a new unmanaged
                        // one is created here, and it is inserted by the copyToRealm at the end of
                        // this branch.
                        ROConfigVersion mROConfigVersion = realm.where(ROConfigVersion.class).findFirst();
                        if (mROConfigVersion != null) {
                            mROConfigVersion.setVersion(newROConfigApp.getVersion());
                        } else {
                            mROConfigVersion = new ROConfigVersion();
                            mROConfigVersion.setVersion(newROConfigApp.getVersion());
                        }
                        // Each section's version is recorded only when that section is present in
                        // the payload. Absent sections keep their previous values, or stay unset
                        // in a new record.
                        if (newROConfigApp.getCity_data() != null) {
                            mROConfigVersion.setCity_data_version(newROConfigApp.getCity_data().getVersion());
                        }
                        if (newROConfigApp.getMember_rights() != null) {
                            mROConfigVersion.setMember_rights_version(newROConfigApp.getMember_rights().getVersion());
                        }
                        if (newROConfigApp.getComment_tag() != null) {
                            mROConfigVersion.setComment_tag_version(newROConfigApp.getComment_tag().getVersion());
                        }
                        if (newROConfigApp.getApp_page_string() != null) {
                            mROConfigVersion.setApp_page_string_version(newROConfigApp.getApp_page_string().getVersion());
                        }
                        if (newROConfigApp.getIndustry_dic() != null) {
                            mROConfigVersion.setIndustry_dic_version(newROConfigApp.getIndustry_dic().getVersion());
                        }
                        if (newROConfigApp.getWhole_country_city() != null) {
                            mROConfigVersion.setWhole_country_city_version((newROConfigApp.getWhole_country_city().getVersion()));
                        }
                        if (newROConfigApp.getAll_countries() != null) {
                            mROConfigVersion.setLast_country_list_version((newROConfigApp.getAll_countries().getVersion()));
                        }
                        if (newROConfigApp.getAround_cities() != null) {
                            mROConfigVersion.setCurrent_recommend_cities_version((newROConfigApp.getAround_cities().getVersion()));
                        }
                        if (newROConfigApp.getChange_phone_number_desc() != null) {
                            mROConfigVersion.setLast_change_phone_number_version((newROConfigApp.getChange_phone_number_desc().getVersion()));
                        }
                        if (newROConfigApp.getLive_config_data() != null) {
                            mROConfigVersion.setLast_live_version((newROConfigApp.getLive_config_data().getVersion()));
                        }
                        if (newROConfigApp.getSystem_common_word() != null) {
                            mROConfigVersion.setLast_commonword_version((newROConfigApp.getSystem_common_word().getLast_version()));
                        }
                        realm.copyToRealm(mROConfigVersion);
                    } else {
                        //更新
                        if (mROConfigApp.getVersion().equals(newROConfigApp.getVersion())) {
                        } else {
                            mROConfigApp.setVersion(newROConfigApp.getVersion());
                            mROConfigApp.setApp_version(newROConfigApp.getApp_version());
                            mROConfigApp.setApp_stable_version(newROConfigApp.getApp_stable_version());
                            mROConfigApp.setPost_poi_interval(newROConfigApp.getPost_poi_interval());
                            mROConfigApp.setUpgrade_text(newROConfigApp.getUpgrade_text());
                            mROConfigApp.setAbnormal_order_desc(newROConfigApp.getAbnormal_order_desc());
                            mROConfigApp.setSecret_no_prompt(newROConfigApp.getSecret_no_prompt());
                            mROConfigApp.setSecret_no_outofdate_prompt(newROConfigApp.getSecret_no_outofdate_prompt());
                            mROConfigApp.setLbs_type(newROConfigApp.getLbs_type());
                            // realm.delete(Class) clears the whole table before the copy, so each
                            // of these single-object sections ends with just the new row.
                            if (newROConfigApp.getPoi_current_distance() != null) {
                                realm.delete(ROPCurrentDistance.class);
                                realm.copyToRealm(newROConfigApp.getPoi_current_distance());
                            }
                            if (newROConfigApp.getSystem_decision() != null) {
                                realm.delete(ROSystemDecision.class);
                                realm.copyToRealm(newROConfigApp.getSystem_decision());
                            }
                            if (newROConfigApp.getPay_type() != null) {
                                realm.delete(ROPayType.class);
                                realm.copyToRealm(newROConfigApp.getPay_type());
                            }
                            if (newROConfigApp.getBusinesses() != null) {
                                // Businesses are cleared even when the new list is empty, so an
                                // empty list in the payload removes every stored business. The
                                // change message is sent in onSuccess, after the commit.
                                realm.where(Businesses.class).findAll().deleteAllFromRealm();
                                if (newROConfigApp.getBusinesses().size() > 0) {
                                    realm.copyToRealm(newROConfigApp.getBusinesses());
                                }
                            }
                            // ImageGroupBean rows are deleted along with BannerRecharge, because
                            // deleting the banner objects does not remove the image groups they
                            // link to. An empty new list leaves both tables empty.
                            if (newROConfigApp.getBanner_recharge_list() != null) {
                                realm.where(ImageGroupBean.class).findAll().deleteAllFromRealm();
                                realm.where(BannerRecharge.class).findAll().deleteAllFromRealm();
                                if (newROConfigApp.getBanner_recharge_list().size() > 0) {
                                    realm.copyToRealm(newROConfigApp.getBanner_recharge_list());
                                }
                            }
                        }
                        // The stored tip's home_markup is deleted before the tip itself, since a
                        // delete does not cascade to linked objects. This section and those after
                        // it run whether or not the top-level version changed.
                        if (newROConfigApp.getToo_few_car_tip() != null) {
                            final TooFewCarTip mRoTooFewCarTip = realm.where(TooFewCarTip.class).findFirst();
                            if (mRoTooFewCarTip != null) {
                                if (mRoTooFewCarTip.getHome_markup() != null) {
                                    mRoTooFewCarTip.getHome_markup().deleteFromRealm();
                                }
                                mRoTooFewCarTip.deleteFromRealm();
                            }
                            realm.copyToRealm(newROConfigApp.getToo_few_car_tip());
                        }
                        // The nested full-loading list is removed first, then the list holder, and
                        // then the new holder is inserted.
                        if (newROConfigApp.getLoading_list() != null) {
                            final ROLoadingList mROLoadingList = realm.where(ROLoadingList.class).findFirst();
                            if (mROLoadingList != null) {
                                if (mROLoadingList.getRofull_loading() != null) {
                                    mROLoadingList.getRofull_loading().deleteAllFromRealm();
                                }
                                mROLoadingList.deleteFromRealm();
                            }
                            realm.copyToRealm(newROConfigApp.getLoading_list());
                        }
                        if (newROConfigApp.getCancel_entrance() != null) {
                            realm.delete(CancelEntranceBean.class);
                            realm.copyToRealm(newROConfigApp.getCancel_entrance());
                        }
                        if (newROConfigApp.getCity_agent() != null) {
                            realm.delete(CityAgent.class);
                            realm.copyToRealm(newROConfigApp.getCity_agent());
                        }
                        if (newROConfigApp.getLive_config_data() != null) {
                            realm.delete(LiveConfigEntity.class);
                            realm.copyToRealm(newROConfigApp.getLive_config_data());
                        }
                        if (newROConfigApp.getRealtime_share_travel_url() != null) {
                            realm.delete(ShareTravelUrlBean.class);
                            realm.copyToRealm(newROConfigApp.getRealtime_share_travel_url());
                        }
                        // Clearing ROOrder also clears RoMap and RODecision, the other
                        // order-related tables. getCancelReasonByCode reads its texts from RoMap
                        // after this replacement.
                        if (newROConfigApp.getOrder() != null) {
                            realm.delete(ROOrder.class);
                            realm.delete(RoMap.class);
                            realm.delete(RODecision.class);
                            realm.copyToRealm(newROConfigApp.getOrder());
                        }

                        // Both the special-font table and the proto-config table are cleared
                        // before the new login page config is inserted.
                        if (newROConfigApp.getLogin_page_proto_config() != null) {
                            realm.delete(YLSpecialFontEntity.class);
                            realm.delete(YLProtoConfigEntity.class);
                            realm.copyToRealm(newROConfigApp.getLogin_page_proto_config());
                        }

                        if (newROConfigApp.getDesignated_dispatch_tips() != null) {
                            realm.delete(DispatchTipsEntity.class);
                            realm.copyToRealm(newROConfigApp.getDesignated_dispatch_tips());
                        }

                        // The version record is fetched again in this branch and updated next to
                        // each replaced section. It is then saved by the copyToRealm at the end of
                        // the branch.
                        ROConfigVersion mROConfigVersion = realm.where(ROConfigVersion.class).findFirst();
                        if (mROConfigVersion != null) {
                            mROConfigVersion.setVersion(newROConfigApp.getVersion());
                        } else {
                            mROConfigVersion = new ROConfigVersion();
                            mROConfigVersion.setVersion(newROConfigApp.getVersion());
                        }
                        // City data replacement clears CityEntry together with the airport and
                        // station tables. The lookups in this class read airports and stations
                        // from CityEntry lists.
                        if (newROConfigApp.getCity_data() != null) {
                            realm.where(CityEntry.class).findAll().deleteAllFromRealm();
                            realm.delete(AirportModle.class);
                            realm.delete(StationModle.class);
                            realm.copyToRealm(newROConfigApp.getCity_data().getData());
                            mROConfigVersion.setCity_data_version(newROConfigApp.getCity_data().getVersion());
                        }
                        if (newROConfigApp.getMember_rights() != null) {
                            realm.delete(ROLevelRights.class);
                            realm.copyToRealm(newROConfigApp.getMember_rights().getData());
                            mROConfigVersion.setMember_rights_version(newROConfigApp.getMember_rights().getVersion());
                        }
                        if (newROConfigApp.getComment_tag() != null) {
                            realm.delete(CommentEntity.class);
                            realm.copyToRealm(newROConfigApp.getComment_tag().getData());
                            mROConfigVersion.setComment_tag_version(newROConfigApp.getComment_tag().getVersion());
                        }
                        if (newROConfigApp.getApp_page_string() != null) {
                            // deleteAppPageStringData empties all page layout tables before the
                            // new page strings are inserted.
                            deleteAppPageStringData(realm);
                            realm.where(AppPageString.class).findAll().deleteAllFromRealm();
                            realm.copyToRealm(newROConfigApp.getApp_page_string().getData());
                            mROConfigVersion.setApp_page_string_version(newROConfigApp.getApp_page_string().getVersion());
                        }
                        if (newROConfigApp.getIndustry_dic() != null) {
                            realm.delete(ROIndustryEntry.class);
                            realm.copyToRealm(newROConfigApp.getIndustry_dic().getData());
                            mROConfigVersion.setIndustry_dic_version(newROConfigApp.getIndustry_dic().getVersion());
                        }
                        if (newROConfigApp.getWhole_country_city() != null) {
                            realm.delete(WholeCityBean.class);
                            realm.copyToRealm(newROConfigApp.getWhole_country_city().getData());
                            mROConfigVersion.setWhole_country_city_version(newROConfigApp.getWhole_country_city().getVersion());
                        }
                        if (newROConfigApp.getAll_countries() != null) {
                            realm.delete(RegionEntity.class);
                            realm.copyToRealm(newROConfigApp.getAll_countries().getData());
                            mROConfigVersion.setLast_country_list_version(newROConfigApp.getAll_countries().getVersion());
                        }
                        // Around cities are replaced when the new version is null, when it differs
                        // from the stored recommend version, or when the AroundCity table is
                        // empty. For example, stored "5" and new "5" with an empty table leads to
                        // a replacement. The count comes from queryAroundCityByCityCount, which
                        // opens and closes its own instance and counts rows of every city.
                        if (newROConfigApp.getAround_cities() != null && (newROConfigApp.getAround_cities().getVersion() == null || (!newROConfigApp.getAround_cities().getVersion().equals(mROConfigVersion.getCurrent_recommend_cities_version())) || AssetsDataManager.getInstance().queryAroundCityByCityCount() == 0)) {
                            mROConfigVersion.setCurrent_recommend_cities_version(newROConfigApp.getAround_cities().getVersion());
                            realm.delete(AroundCity.class);
                            realm.copyToRealm(newROConfigApp.getAround_cities().getData());
                        }
                        if (newROConfigApp.getChange_phone_number_desc() != null) {
                            mROConfigVersion.setLast_change_phone_number_version(newROConfigApp.getChange_phone_number_desc().getVersion());
                            // The stored description and its tag list are deleted before the new
                            // one is inserted. Both are reached through the stored ROConfigApp
                            // links rather than by a table query.
                            if (mROConfigApp.getChange_phone_number_desc() != null && mROConfigApp.getChange_phone_number_desc().getRoTags() != null) {
                                mROConfigApp.getChange_phone_number_desc().getRoTags().deleteAllFromRealm();
                                mROConfigApp.getChange_phone_number_desc().deleteFromRealm();
                            }
                            realm.copyToRealm(newROConfigApp.getChange_phone_number_desc());
                        }
                        // Common words are replaced only when the new last_version is non-empty. A
                        // payload without a version leaves the stored words in place.
                        if (newROConfigApp.getSystem_common_word() != null && !TextUtils.isEmpty(newROConfigApp.getSystem_common_word().getLast_version())) {
                            mROConfigVersion.setLast_commonword_version(newROConfigApp.getSystem_common_word().getLast_version());
                            if (mROConfigApp.getSystem_common_word() != null && mROConfigApp.getSystem_common_word().getData() != null) {
                                mROConfigApp.getSystem_common_word().getData().deleteAllFromRealm();
                                mROConfigApp.getSystem_common_word().deleteFromRealm();
                            }
                            realm.copyToRealm(newROConfigApp.getSystem_common_word());
                        }
                        realm.copyToRealm(mROConfigVersion);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // This notification fires only after commit, whenever the payload carries a
                    // business list, including an empty one that clears the stored businesses.
                    // Code 0 marks business data. Code 1 is used for city short data and code 2
                    // for price data.
                    if (newROConfigApp.getBusinesses() != null) {
                        RxBus.getInstance().send(new RealmDataChangeMessag(0));
                    }
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.success();
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (mAddDataCallBack != null) {
                        mAddDataCallBack.faile();
                    }
                }
            });
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    //删除页面数据
    private void deleteAppPageStringData(final Realm realm) {
        realm.delete(PageMyData.class);
        realm.delete(PageMy.class);
        realm.delete(RegisterSuccessPage.class);
        realm.delete(PageChoosePassenger.class);
        realm.delete(LayoutTemplate.class);
        realm.delete(ROFontInfo.class);
        realm.delete(AppPageString.class);
    }


    /**
     * Finds a city by its name field and returns a detached copy. It returns null when no city
     * matches or an error occurs.
     */
    public CityEntry queryCityEntryByHanName(String hanName) {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("name", hanName).findFirst();
            if (mCityEntry != null) {
                return mRealm.copyFromRealm(mCityEntry);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * Returns null when no city has this code and "" when the read throws.
     */
    public String queryCityHanNameByCityShort(String city_short) {
        Realm mRealm = null;
        String hanName = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", city_short).findFirst();
            if (mCityEntry != null) {
                hanName = mCityEntry.getName();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
            return "";
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return hanName;
    }

    /**
     * @param hanName
     * @return
     */
    public CityEntry getCityEntryByHanName(String hanName) {
        // Behaves the same as queryCityEntryByHanName: a detached copy of the first CityEntry
        // whose name matches, or null.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("name", hanName).findFirst();
            if (mCityEntry != null) {
                return mRealm.copyFromRealm(mCityEntry);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param hanName
     * @return
     */
    public String queryCityShortNameByHanName(String hanName) {
        // Returns the city_short of the first CityEntry with this name. It returns null when none
        // exists or an error occurs.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("name", hanName).findFirst();
            if (mCityEntry != null) {
                return mCityEntry.getCity_short();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param city_short
     * @return
     */
    public CityEntry queryCityEntryByCityShort(String city_short) {
        // Looks up by city_short and returns a detached copy, or null when no city matches.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", city_short).findFirst();
            if (mCityEntry != null) {
                return mRealm.copyFromRealm(mCityEntry);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param city_short
     * @return
     */
    public boolean isOpenCityEntryByCityShort(String city_short) {
        // A city counts as open when at least one CityEntry has this code. Errors give false.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            long count = mRealm.where(CityEntry.class).equalTo("city_short", city_short).count();
            return count > 0;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return false;
    }

    /**
     * 查询所有的城市
     */
    public List<CityEntry> queryAllCityEntry() {
        // Returns every CityEntry as detached copies. It returns null, not an empty list, when the
        // table is empty.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<CityEntry> mList = mRealm.where(CityEntry.class).findAll();
            if (mList != null && mList.size() > 0) {
                return mRealm.copyFromRealm(mList);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询所有的城市
     *
     * @return
     */
    public List<WholeCityEntity> queryAllWholeCityEntity() {
        // Returns an empty list rather than null when there are no rows or the read fails.
        Realm mRealm = null;
        List<WholeCityEntity> mList = new ArrayList<>();
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<WholeCityEntity> mListRealm = mRealm.where(WholeCityEntity.class).findAll();
            if (mListRealm != null && mListRealm.size() > 0) {
                mList = mRealm.copyFromRealm(mListRealm);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return mList;
    }

    /**
     * 查询所有的可到达城市
     *
     * @return
     */
    public List<WholeCityEntity> queryAroundCityByCity(String city_short) {
        // Joins AroundCity to WholeCityEntity. It takes the around cities of this city ordered by
        // distance, then looks up each one by yd_code. Entries without a WholeCityEntity are
        // skipped. For example, around cities X (distance 10) and Y (distance 4) give [Y, X] when
        // both have entities.
        Realm mRealm = null;
        List<WholeCityEntity> mList = new ArrayList<>();
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<AroundCity> mListRealm = mRealm.where(AroundCity.class)
                    .equalTo("city", city_short)
                    .findAll().sort("distance", Sort.ASCENDING);
            if (mListRealm != null) {
                for (AroundCity mAroundCity : mListRealm) {
                    WholeCityEntity mWholeCityEntity = mRealm.where(WholeCityEntity.class)
                            .equalTo("yd_code", mAroundCity.getAround_city())
                            .findFirst();
                    if (mWholeCityEntity != null) {
                        mList.add(mRealm.copyFromRealm(mWholeCityEntity));
                    }
                }
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return mList;
    }

    /**
     * 查询可到达城市的数量
     *
     * @return
     */
    public int queryAroundCityByCityCount() {
        // Counts AroundCity rows for all cities together. addOrUpConfigData uses a result of 0 to
        // force the around-city data to be reloaded.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<AroundCity> mListRealm = mRealm.where(AroundCity.class)
                    .findAll();
            if (mListRealm != null) {
                return mListRealm.size();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return 0;
    }

    /**
     * 查询城市
     *
     * @param shortCode
     * @return
     */
    public WholeCityEntity queryAllWholeCityEntity(String shortCode) {
        // This overload matches on city_code. The one-argument yd_code lookup is
        // queryAllWholeCityEntityByShort.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            WholeCityEntity mWholeCityEntity = mRealm.where(WholeCityEntity.class).equalTo("city_code", shortCode).findFirst();
            if (mWholeCityEntity != null) {
                return mRealm.copyFromRealm(mWholeCityEntity);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param yd_code
     * @return
     */
    public WholeCityEntity queryAllWholeCityEntityByShort(String yd_code) {
        // Unlike the other methods, this one has no try/finally. An exception from the query
        // reaches the caller, and the instance is closed only on the normal path.
        Realm mRealm = Realm.getInstance(getRealmConfiguration());
        WholeCityEntity city_area = mRealm.where(WholeCityEntity.class).equalTo("yd_code", yd_code).findFirst();
        WholeCityEntity city_area2 = null;
        if (city_area != null) {
            city_area2 = mRealm.copyFromRealm(city_area);
        }
        mRealm.close();
        return city_area2;
    }

    /**
     * 查询机场
     *
     * @param cityShort
     * @return
     */
    public List<AirportModle> queryAirportsByCityShort(String cityShort, int productId) {
        // Lists a city's airports in orderId order, keeping only those with a fixed product above
        // 0 for productId and port type 1. It returns null when the city or its airport list is
        // missing. It returns an empty list when no airport qualifies.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", cityShort).findFirst();
            if (mCityEntry == null || mCityEntry.getAirport_list() == null) {
                return null;
            }
            RealmResults<AirportModle> mSortedAirports = mCityEntry.getAirport_list().sort("orderId", Sort.ASCENDING);
            List<AirportModle> mList = new ArrayList<>();
            for (AirportModle temp : mSortedAirports) {
                // queryFixedProductId opens its own Realm instance for each airport. Realm counts
                // instances per thread, so closing that nested one does not close the outer
                // instance still used in this loop.
                int fixedId = queryFixedProductId(cityShort, temp.getKeyShort(), 1, productId);
                if (fixedId > 0) {
                    mList.add(mRealm.copyFromRealm(temp));
                }

            }
            return mList;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询站
     *
     * @param cityShort
     * @return
     */
    public List<StationModle> queryStationsByCityShort(String cityShort, int productId) {
        // Same filtering as queryAirportsByCityShort, applied to the city's stations with port
        // type 2.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", cityShort).findFirst();
            if (mCityEntry == null || mCityEntry.getStation_list() == null) {
                return null;
            }
            RealmResults<StationModle> mSortedStations = mCityEntry.getStation_list().sort("orderId", Sort.ASCENDING);
            List<StationModle> mList = new ArrayList<>();
            for (StationModle temp : mSortedStations) {
                int fixedId = queryFixedProductId(cityShort, temp.getKeyShort(), 2, productId);
                if (fixedId > 0) {
                    mList.add(mRealm.copyFromRealm(temp));
                }

            }
            return mList;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param city_short
     * @param code
     * @return
     */
    public AirportModle queryAirportByCityAreaCode(String city_short, String code) {
        // Returns the airport whose code matches exactly. If none matches, it falls back to the
        // first airport in the list's stored order, not the orderId order. It returns null only
        // when the city is missing, the list is missing or empty, or an error occurs.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", city_short).findFirst();
            if (mCityEntry == null || mCityEntry.getAirport_list() == null) {
                return null;
            }
            AirportModle mAirportModle = null;
            for (AirportModle mAirport : mCityEntry.getAirport_list()) {
                if (mAirport.getCode().equals(code)) {
                    mAirportModle = mRealm.copyFromRealm(mAirport);
                    break;
                }
            }
            if (mAirportModle == null && mCityEntry.getAirport_list().size() > 0) {
                mAirportModle = mRealm.copyFromRealm(mCityEntry.getAirport_list().get(0));
            }
            return mAirportModle;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * @param city_short
     * @param code
     * @return
     */
    public StationModle queryStationtByCityAreaCode(String city_short, String code) {
        // Same lookup and fallback as queryAirportByCityAreaCode, applied to the city's station
        // list.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityEntry mCityEntry = mRealm.where(CityEntry.class).equalTo("city_short", city_short).findFirst();
            if (mCityEntry == null || mCityEntry.getStation_list() == null) {
                return null;
            }
            StationModle mStationModle = null;
            for (StationModle mAirport : mCityEntry.getStation_list()) {
                if (mAirport.getCode().equals(code)) {
                    mStationModle = mRealm.copyFromRealm(mAirport);
                    break;
                }
            }
            if (mStationModle == null && mCityEntry.getStation_list().size() > 0) {
                mStationModle = mRealm.copyFromRealm(mCityEntry.getStation_list().get(0));
            }
            return mStationModle;
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询系统常用语
     */
    public SystemCommonWordBean querySystemCommonWordBean() {
        // When nothing is stored, returns a new bean with last_version "0" and an empty data list
        // instead of null. null is returned only when an error occurs.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            SystemCommonWordBean mC = mRealm.where(SystemCommonWordBean.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            } else {
                SystemCommonWordBean bean = new SystemCommonWordBean();
                bean.setLast_version("0");
                bean.setData(new RealmList<>());
                return bean;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询配置版本号
     */
    public ROConfigVersion queryROConfigVersion() {
        // Returns a detached copy of the version record. When none exists, it returns a new record
        // with the listed version fields set to "0". Any field not set there keeps the value
        // ROConfigVersion gives it on construction.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROConfigVersion mROConfigVersion = mRealm.where(ROConfigVersion.class).findFirst();
            if (mROConfigVersion != null) {
                return mRealm.copyFromRealm(mROConfigVersion);
            } else {
                mROConfigVersion = new ROConfigVersion();
                mROConfigVersion.setApp_page_string_version("0");
                mROConfigVersion.setCity_data_version("0");
                mROConfigVersion.setComment_tag_version("0");
                mROConfigVersion.setIndustry_dic_version("0");
                mROConfigVersion.setMember_rights_version("0");
                mROConfigVersion.setVersion("0");
                mROConfigVersion.setWhole_country_city_version("0");
                mROConfigVersion.setApp_page_string_version("0");
                return mROConfigVersion;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询PageMy
     */
    public PageMyData queryPageMy() {
        // Returns a detached copy of the first PageMyData, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            PageMyData mC = mRealm.where(PageMyData.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询PageChoosePassengerData
     */
    public PageChoosePassengerData queryPageChoosePassengerData() {
        // Returns a detached copy of the first PageChoosePassengerData, or null when none is
        // stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            PageChoosePassengerData mC = mRealm.where(PageChoosePassengerData.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询PageMy list
     */
    public List<LayoutTemplate> queryAPSMyList() {
        // Reads the my list of the first AppPageString, sorted by config_name, and returns
        // detached copies. It returns null when there is no page string or no list.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            AppPageString mC = mRealm.where(AppPageString.class).findFirst();
            if (mC != null && mC.getMy_list() != null) {
                RealmList<LayoutTemplate> mList = mC.getMy_list();
                return mRealm.copyFromRealm(mList.sort("config_name", Sort.ASCENDING));
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询wallet list
     */
    public List<LayoutTemplate> queryAPSWalletList() {
        // Same as queryAPSMyList, but reads the wallet list.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            AppPageString mC = mRealm.where(AppPageString.class).findFirst();
            if (mC != null && mC.getWallet_list() != null) {
                RealmList<LayoutTemplate> mList = mC.getWallet_list();
                return mRealm.copyFromRealm(mList.sort("config_name", Sort.ASCENDING));
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询ROPCurrentDistance
     */
    public ROPCurrentDistance queryROPCurrentDistance() {
        // When no row is stored, returns a new object whose poi_current_distance is 5000 instead
        // of null.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROPCurrentDistance mC = mRealm.where(ROPCurrentDistance.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            } else {
                mC = new ROPCurrentDistance();
                mC.setPoi_current_distance(5000L);
                return mC;
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询ROPayType
     */
    public ROPayType queryROPayType() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROPayType mC = mRealm.where(ROPayType.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询ROLoadingList
     */
    public List<String> queryROLoadingList() {
        // The holder is copied out first, and its getFull_loading result is returned from that
        // detached copy.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROLoadingList mC = mRealm.where(ROLoadingList.class).findFirst();
            if (mC != null) {
                ROLoadingList mList = mRealm.copyFromRealm(mC);
                return mList.getFull_loading();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询ROIndustryEntry列表
     */
    public List<ROIndustryEntry> queryROIndustryEntryList() {
        // Returns every ROIndustryEntry as detached copies, or null when the table is empty.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<ROIndustryEntry> mList = mRealm.where(ROIndustryEntry.class).findAll();
            if (mList != null && mList.size() > 0) {
                return mRealm.copyFromRealm(mList);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询所有权益
     */
    public List<ROLevelRights> queryROLevelRightsList() {
        // Returns all rights sorted by order_id, or null when there are none.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<ROLevelRights> mList = mRealm.where(ROLevelRights.class).findAll().sort("order_id", Sort.ASCENDING);
            if (mList != null && mList.size() > 0) {
                return mRealm.copyFromRealm(mList);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询所有权益，已经拥有的排在前面
     */
    public List<ROLevelRights> queryROLevelRightsListByHasAll(String levelFlagIds) {
        // Puts the rights the user owns first, marked with has set to true, followed by the rest,
        // with each group keeping order_id order. For example, rights A, B and C with flags 1, 2
        // and 3, and a parsed id list of [3], give [C (has), A, B]. The result is never null.
        final List<Integer> mUserRoLevels = BaseDataUtil.getIntegerList(levelFlagIds);
        Realm mRealm = null;
        List<ROLevelRights> mListHs = new ArrayList<>();
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<ROLevelRights> mList = mRealm.where(ROLevelRights.class).findAll().sort("order_id", Sort.ASCENDING);
            if (mList != null && mList.size() > 0) {

                List<ROLevelRights> mListNO = new ArrayList<>();
                for (ROLevelRights mROLevelRights : mList) {
                    if (mUserRoLevels.contains(mROLevelRights.getLevel_flag_id())) {
                        //有的
                        ROLevelRights mROLevelRightsi = mRealm.copyFromRealm(mROLevelRights);
                        mROLevelRightsi.setHas(true);
                        mListHs.add(mROLevelRightsi);
                    } else {
                        //没有的
                        mListNO.add(mRealm.copyFromRealm(mROLevelRights));
                    }
                }
                mListHs.addAll(mListNO);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return mListHs;
    }

    /**
     * 查询TooFewCarTip
     */
    public TooFewCarTip queryTooFewCarTip() {
        // Returns a detached copy of the first TooFewCarTip, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            TooFewCarTip mC = mRealm.where(TooFewCarTip.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 查询ROOrder
     */
    public ROOrder queryROOrder() {
        // Returns a detached copy of the first ROOrder, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROOrder mC = mRealm.where(ROOrder.class).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /***
     * 根据code查询原因
     */
    public String getCancelReasonByCode(String code) {
        // Looks up the RoMap entry whose tip_code matches and returns its text. It returns "" when
        // there is no match or an error occurs.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RoMap mC = mRealm.where(RoMap.class).equalTo("tip_code", code).findFirst();
            if (mC != null) {
                return mC.getText();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return "";
    }

    /**
     * 查询 BannerRecharge
     */
    public BannerRecharge queryBannerRecharge(int typeId) {
        // Returns a detached copy of the first banner with this type_id, or null when there is
        // none.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            BannerRecharge mC = mRealm.where(BannerRecharge.class).equalTo("type_id", typeId).findFirst();
            if (mC != null) {
                return mRealm.copyFromRealm(mC);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 获取国家数据
     *
     * @return
     */
    public List<RegionEntity> getAllRegionBean() {
        // Returns all RegionEntity rows as detached copies, or null when the table is empty.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RealmResults<RegionEntity> mRegionEntities = mRealm.where(RegionEntity.class).findAll();
            if (mRegionEntities != null && mRegionEntities.size() > 0) {
                return mRealm.copyFromRealm(mRegionEntities);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 根据国家查询手机区号
     *
     * @param code
     * @return
     */
    public int getTelCode(String code) {
        // Returns the tel_code of the region with this code. It returns 86 when no region matches
        // or the read fails.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RegionEntity mRegionEntity = mRealm.where(RegionEntity.class).equalTo("code", code).findFirst();
            if (mRegionEntity != null) {
                return mRegionEntity.getTel_code();
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return 86;
    }

    /**
     * 根据区号获取国家数据
     *
     * @return
     */
    public RegionEntity getRegionBean(int tel_code) {
        // Takes the first region with this tel_code. If several regions share a code, only that
        // first one is returned.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            RegionEntity mRegionEntity = mRealm.where(RegionEntity.class).equalTo("tel_code", tel_code).findFirst();
            if (mRegionEntity != null) {
                return mRealm.copyFromRealm(mRegionEntity);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 获取change_phone_number_desc数据
     *
     * @return
     */
    public List<String> getChangePhoneNumberTips() {
        // The managed tag list is checked for null first. getTags is then read from the detached
        // copy.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            ROChangePhoneTipsBean mROChangePhoneTipsBean = mRealm.where(ROChangePhoneTipsBean.class).findFirst();
            if (mROChangePhoneTipsBean != null && mROChangePhoneTipsBean.getRoTags() != null) {
                ROChangePhoneTipsBean mROChangePhoneTipsBean2 = mRealm.copyFromRealm(mROChangePhoneTipsBean);
                if (mROChangePhoneTipsBean2 != null) {
                    return mROChangePhoneTipsBean2.getTags();
                }
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 获取live_config_data数据
     *
     * @return
     */
    public LiveConfigEntity getLiveConfigEntity() {
        // Returns a detached copy of the first LiveConfigEntity, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            LiveConfigEntity mLiveConfigEntity = mRealm.where(LiveConfigEntity.class).findFirst();
            if (mLiveConfigEntity != null) {
                return mRealm.copyFromRealm(mLiveConfigEntity);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 获取取消入口数据
     *
     * @return
     */
    public CancelEntranceBean queryCancelEntranceBean() {
        // Returns a detached copy of the first CancelEntranceBean, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CancelEntranceBean mCancelEntranceBean = mRealm.where(CancelEntranceBean.class).findFirst();
            if (mCancelEntranceBean != null) {
                return mRealm.copyFromRealm(mCancelEntranceBean);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * 获取城市代理数据
     *
     * @return
     */
    public CityAgent queryCityAgentBean() {
        // Returns a detached copy of the first CityAgent, or null when none is stored.
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(getRealmConfiguration());
            CityAgent mCityAgent = mRealm.where(CityAgent.class).findFirst();
            if (mCityAgent != null) {
                return mRealm.copyFromRealm(mCityAgent);
            }
        } catch (Throwable throwable) {
            FileLog.e(TAG, throwable);
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return null;
    }

    /**
     * Registered through migration(this) in getRealmConfiguration. Realm calls it when the file's
     * schema version differs from the configured one, and its empty body changes nothing.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
