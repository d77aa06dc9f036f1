/*
 * Sets up the library's shared static settings and storage in one call: init stores the SDK flag,
 * the assets file name and the environment flag, replaces the package name with the context's own,
 * starts Realm and clears its default configuration, then starts the assets, user and common data
 * managers with the same id.
 */
package com.zentafen.android.BaseData;

import android.content.Context;
import android.net.Uri;

import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;

import io.realm.Realm;

public class BaseDataConfig {

    public static boolean IS_ONLINE_ENVIRONMENT;
    public static String PACKAGE_NAME = "com.zentafen.android";
    public static final String PROVIDER = "com.zentafen.android.providers.message";
    public static final Uri CHAT_URI = Uri.parse("content://" + PROVIDER+ "/chat_table");
    public static Boolean SAVETOSDK=false; //是否是带SDK


    public static void init(Context context,String assetsName,int id,boolean saveToSdk,boolean isOnLine) {
        SAVETOSDK=saveToSdk;
        AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME=assetsName;
        IS_ONLINE_ENVIRONMENT=isOnLine;

        PACKAGE_NAME=context.getPackageName();
        // Realm.init has to run before any other Realm call, so it comes before the
        // default-configuration removal and before the three manager inits below.
        Realm.init(context);
        Realm.removeDefaultConfiguration();

        AssetsDataManager.getInstance().init(context,id);
        UserDataRealmManage.getInstance().init(context,id);
        CommonDataRealm.getInstance().init(context,id);

    }
}
