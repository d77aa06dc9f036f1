/*
 * Singleton wrapper over two SharedPreferences files: the app's default preferences hold login
 * state, user id, tokens and refresh time, while a private file named device holds the device
 * UUID, id, MAC, Bluetooth and serial values. init must run once with a Context before any getter
 * or setter, since both stores and the context stay null until then. A listener passed to register
 * is attached to both stores, so changes in either reach it.
 */
package com.zentafen.android.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.TargetApiUtils;
import com.zentafen.android.config.YDConfig;

public class NetSharePreference {

    private static final String NAME_DEVICE_SP = "device";
    private static final String DEVICE_UUID = "device_uuid";
    private static final String DEVICE_ID = "device_id";
    private static final String IMSI = "imsi";
    private SharedPreferences sharedPreferences;
    private SharedPreferences deviceSharedPreferences;
    private Context context;
    private static NetSharePreference instance;
    private NetSharePreference(){

    }

    /**
     * Lazily creates the single instance; the second null check runs under the class lock so a
     * thread that waited on the lock reuses the instance the first thread made.
     */
    public static NetSharePreference getInstance(){
        if(instance == null){
            synchronized (NetSharePreference.class){
                if(instance == null){
                    instance = new NetSharePreference();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the context for getDeviceIdDu and opens both stores; the other accessors here depend
     * on this having run.
     */
    public void init(Context context){
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        deviceSharedPreferences = context.getSharedPreferences(NAME_DEVICE_SP,Context.MODE_PRIVATE);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        deviceSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        deviceSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void setDevicdUUID(String uuid){
        // commit writes synchronously on the calling thread and its boolean result is ignored;
        // every setter below follows the same pattern.
        deviceSharedPreferences.edit().putString(DEVICE_UUID,uuid).commit();
    }

    public String getDeviceUUID(){
        return deviceSharedPreferences.getString(DEVICE_UUID,"");
    }

    public void setDeviceId(String id){
        deviceSharedPreferences.edit().putString(DEVICE_ID,id).commit();
    }

    public String getDeviceId(){
        return deviceSharedPreferences.getString(DEVICE_ID,"");
    }

    /**
     * Reads the identifier through the ContextHolder context rather than the one given to init, so
     * it does not depend on init.
     */
    public String getIMEI() {
        return  TargetApiUtils.getDeviceId(ContextHolder.getContext());
    }


    /**
     * Returns false both when the flag is absent and when reading throws, for example if the key
     * holds a non-boolean value or init has not run.
     */
    public boolean getUserLogin(){
        try {
            return sharedPreferences.getBoolean(Constants.LOGINED, false);
        } catch (Exception e) {
        }
        return false;
    }

    public void setUserLogin(boolean login){
        sharedPreferences.edit().putBoolean(Constants.LOGINED,login).commit();
    }

    public String getUserID(){
        return sharedPreferences.getString(Constants.USERID,Constants.DEFAULT_STRING);
    }

    public void setUserID(String userId){
        sharedPreferences.edit().putString(Constants.USERID,userId).commit();
    }

    public String getRefreshToken(){
        return sharedPreferences.getString(Constants.REFRESH_TOKEN, Constants.DEFAULT_STRING);
    }

    public void setRefreshToken(String token){
        sharedPreferences.edit().putString(Constants.REFRESH_TOKEN,token).commit();
    }

    public String getAccessToken(){
        return sharedPreferences.getString(Constants.ACCESS_TOKEN,Constants.DEFAULT_STRING);
    }

    public void setAccessToken(String token){
        sharedPreferences.edit().putString(Constants.ACCESS_TOKEN,token).commit();
    }

    /**
     * Zero means no refresh time has been stored yet.
     */
    public long getRefreshTokenTime(){
        return sharedPreferences.getLong(Constants.REFRESH_TOKEN_TIME,0);
    }

    public void setRefreshTokenTime(long time){
        sharedPreferences.edit().putLong(Constants.REFRESH_TOKEN_TIME,time).commit();
    }


    public String getMacAddress(){
        return deviceSharedPreferences.getString(Constants.SP_MAC,Constants.DEFAULT_STRING);
    }

    public void setMacAddress(String mac){
        deviceSharedPreferences.edit().putString(Constants.SP_MAC,mac).commit();
    }

    public String getBlueTooth(){
        return deviceSharedPreferences.getString(Constants.SP_BLUETOOTH,Constants.DEFAULT_STRING);
    }

    public void setBlueTooth(String blueTooth){
        deviceSharedPreferences.edit().putString(Constants.SP_BLUETOOTH,blueTooth).commit();
    }

    public String getSerialNo(){
        return deviceSharedPreferences.getString(Constants.SP_SERIALNO,Constants.DEFAULT_STRING);
    }

    public void setSerialNo(String serialno){
        deviceSharedPreferences.edit().putString(Constants.SP_SERIALNO,serialno).commit();
    }

    public String getDeviceIdDu(){
        // Reads DEVICE_ID from a third preferences file named after the package plus _dna, not
        // from the device store used by getDeviceId; for package a.b the file is a.b_dna.
        return context.getSharedPreferences(context.getPackageName()+"_dna",Context.MODE_PRIVATE).getString(DEVICE_ID,Constants.DEFAULT_STRING);
    }

    public String getDefaultAccessToken(){
        // Builds an HTTP Basic authorization value from the configured client id and secret joined
        // by a colon.
        String accessToken = YDConfig.CLIENT_ID + ":"+YDConfig.CLIENT_SECRET;
        byte[] bytes = accessToken.getBytes();
        // Base64.DEFAULT breaks long output into lines and ends it with a newline, so trim and
        // replace strip them to keep the header value on one line.
        return String.format("Basic %s",Base64.encodeToString(bytes,Base64.DEFAULT).trim().replace("\n",""));

    }
}
