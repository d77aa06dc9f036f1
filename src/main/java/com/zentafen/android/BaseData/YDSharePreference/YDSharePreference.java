/*
 * Wraps ten SharedPreferences files behind one lazily built singleton and gives typed getters and
 * setters for app flags, per-order and per-city values, payment switches, URLs and last-played
 * media state. getInstance builds the object and calls init with the holder context before
 * publishing it, so every file handle is set by the time callers see the instance. Many setters
 * write with commit, which blocks until saved, while others use apply, which saves in the
 * background. userLoginOut clears the default, notification and journey files and leaves the other
 * files as they are.
 */
package com.zentafen.android.BaseData.YDSharePreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zentafen.android.BaseData.BaseDataConfig;
import com.zentafen.android.BaseData.Util.BaseDataUtil;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements ISPKeyContants so the shared key constants can be used here without qualification.
 */
public class YDSharePreference implements ISPKeyContants {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully initialized object to
     * other threads.
     */
    private static volatile YDSharePreference mYDSharePreference;
    /**
     * Default preference file. userLoginOut clears it, so every key kept here resets on logout.
     */
    private SharedPreferences preferences = null;
    private SharedPreferences preferencesAppskin = null;
    private SharedPreferences preferenCorporate = null;
    private SharedPreferences preferencesNotification = null;
    private SharedPreferences preferencesAppData = null;
    private SharedPreferences preferencesConfigApp = null;
    private SharedPreferences preferencesURLTestConfig = null;
    private SharedPreferences preferencesLockScreenConfig = null;
    private SharedPreferences preferencesMsgCenterJourney = null;
    private SharedPreferences preferencesSendCarCoodr = null;
    /**
     * Key in the CONFIG_APP file, which logout does not clear.
     */
    private static final String END_TRIP_MIANMI_FAILED_IDS = "END_TRIP_MIANMI_FAILED_IDS";
    /**
     * These three keys live in the default file, so logout wipes the last-played state.
     */
    private static final String LAST_PLAY_TYPE = "last_play_type";
    private static final String LAST_REPLAY_PROGRAM_ID = "program_id";
    private static final String LAST_ANCHOR_ID = "anchor_id";

    /**
     * Leaves every file handle null, so init must run before any accessor is used; getInstance
     * guarantees this.
     */
    private YDSharePreference() {

    }

    /**
     * Opens each file in private mode. Three file names equal the values of the APP_SKIN,
     * MSG_CENTER_JOURNEY and MSG_SEND_CAR_CARCOORD_BY_ORDER constants. Calling init again replaces
     * all handles with ones from the new context.
     */
    public void init(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferencesAppskin = context.getSharedPreferences("app_skin", Context.MODE_PRIVATE);
        this.preferenCorporate = context.getSharedPreferences("CORPORATE_ID", Context.MODE_PRIVATE);
        this.preferencesNotification = context.getSharedPreferences("NOTIFICATION_ID", Context.MODE_PRIVATE);
        this.preferencesAppData = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        this.preferencesConfigApp = context.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE);
        this.preferencesURLTestConfig = context.getSharedPreferences("URL_TEST_CONFIG", Context.MODE_PRIVATE);
        this.preferencesLockScreenConfig = context.getSharedPreferences("LOCK_SCREEN_CONFIG", Context.MODE_PRIVATE);
        this.preferencesMsgCenterJourney = context.getSharedPreferences("msg_center_journey", Context.MODE_PRIVATE);
        preferencesSendCarCoodr = context.getSharedPreferences("send_car_carcoord_by_order", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once built, and the second
     * check inside the lock stops two threads from both creating an instance.
     */
    public static YDSharePreference getInstance() {
        if (mYDSharePreference == null) {
            synchronized (YDSharePreference.class) {
                if (mYDSharePreference == null) {
                    // Builds and initializes in a local variable and assigns the field last, so no
                    // thread can see an instance whose file handles are still null.
                    YDSharePreference instance = new YDSharePreference();
                    instance.init(ContextHolder.getContext());
                    mYDSharePreference = instance;
                }
            }
        }
        return mYDSharePreference;
    }

    /**
     * Keeps one boolean per order id in its own file; an order never marked returns false.
     */
    public boolean isSendCarCoodr(String orderId) {
        return preferencesSendCarCoodr.getBoolean(orderId, false);
    }

    /**
     * Only ever stores true. Nothing here removes these entries, and logout does not touch this
     * file.
     */
    public void setSendCarCoodr(String orderId) {
        preferencesSendCarCoodr.edit().putBoolean(orderId, true).commit();
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * @param orderId
     * @param count
     *            保存一个订单的未读信息数
     */
    public void setChatCountByOrder(long orderId, int count) {
        // Key is "count_" plus the order id, for example order 42 gives "count_42".
        getSharedPreferences().edit().putInt("count_" + orderId, count).commit();
    }

    /**
     * @param orderId
     * @return 返回一个订单的未读信息数
     */
    public int getChatCountByOrder(long orderId) {
        // Returns 0 for an order with no saved count, including after logout clears the default
        // file.
        return getSharedPreferences().getInt("count_" + orderId, 0);
    }

    public String getWaitForDispatchcar() {
        // Returns "" when nothing has been saved.
        return preferences.getString("waitfordispatchcar", "");
    }

    public void saveWaitForDispatchcar(String data) {
        preferences.edit().putString("waitfordispatchcar", data).commit();
    }

    public String getNewDeviceStatus() {
        // Returns "1" until setNewDeviceStatus stores another value. Logout clears the default
        // file, so it reads "1" again afterwards.
        return preferences.getString(NEW_DEVICE, "1");
    }

    public void setNewDeviceStatus(String status) {
        preferences.edit().putString(NEW_DEVICE, status).commit();
    }

    /**
     * Reads and flips in one call: the first call sees the default true, stores false and returns
     * true. Later calls return false until the default file is cleared, for example by
     * userLoginOut.
     */
    public boolean isFirstCallAnonymousPhone() {
        Boolean result = preferences.getBoolean("first_call_anonymous_phone", true);
        if (result) {
            preferences.edit().putBoolean("first_call_anonymous_phone", false).commit();
        }
        return result;
    }

    public void setAppskin(String cityid, String data) {
        // Key is APP_SKIN plus the city id, for example city "10" gives "app_skin10".
        this.preferencesAppskin.edit().putString(APP_SKIN + cityid, data).commit();
    }

    public String getAppskin(String cityid) {
        try {
            // getString throws ClassCastException if the key holds a non-string value. The catch
            // returns the same "0" as the missing-key default.
            return this.preferencesAppskin.getString(APP_SKIN + cityid, "0");
        }
        catch (Exception e) {
            return "0";
        }
    }

    public void saveCorporate(long corporateId, long corporate_dept_id, String cityid) {
        // Both ids go through one editor and one commit, so they are saved together.
        SharedPreferences.Editor editor = preferenCorporate.edit();
        editor.putLong("CORPORATEID" + cityid, corporateId);
        editor.putLong("CORPORATEDEPTID" + cityid, corporate_dept_id);
        editor.commit();
    }

    /**
     * Returns {corporateId, deptId} for the city, each 0 when not saved.
     */
    public long[] getCorporate(String cityid) {
        long[] list = new long[2];
        list[0] = preferenCorporate.getLong("CORPORATEID" + cityid, 0);
        list[1] = preferenCorporate.getLong("CORPORATEDEPTID" + cityid, 0);
        return list;
    }

    public int getNotifiactionIDByOrderId(String orderId) {
        // 3010 acts as the "no id yet" marker because getNewNotifiactionID only returns values
        // from 1000 to 2999. A new id is stored so the same order keeps reusing it.
        int notifiaction_id = preferencesNotification.getInt(orderId, 3010);
        if (notifiaction_id == 3010) {
            notifiaction_id = getNewNotifiactionID();
            preferencesNotification.edit().putInt(orderId, notifiaction_id).commit();
        }
        return notifiaction_id;
    }

    public int getNewNotifiactionID() {
        // Counter starts at 1000, so the first id handed out is 1001.
        int max_id = preferencesNotification.getInt("max_id", 1000);
        if (max_id < 3000) {
            max_id++;
        }
        // Wraps the range. From 2998 the result is 2999. From 2999 the increment gives 3000, which
        // resets to 1000, so ids cycle through 2000 values. Logout clears this file and restarts
        // the counter.
        if (max_id >= 3000) {
            max_id = 1000;
        }
        preferencesNotification.edit().putInt("max_id", max_id).commit();
        return max_id;
    }

    public void saveSurpriseCarTypeTipsMaskFlag(boolean showFlag) {
        preferencesAppData.edit().putBoolean("surprise_car_type_mask_flag", showFlag).commit();
    }

    public boolean getSurpriseCarTypeTipsMaskFlag() {
        return preferencesAppData.getBoolean("surprise_car_type_mask_flag", true);
    }

    public boolean isFirstShowTrafficTip() {
        return preferencesAppData.getBoolean("is_first_traffic_tip", true);
    }

    public void setFirstShowTrafficTipsfalse() {
        preferencesAppData.edit().putBoolean("is_first_traffic_tip", false).commit();
    }

    public void setGiftAutoShowLastVersion(long versionId, String versionTag) {
        preferencesAppData.edit().putLong("auto_city_show" + versionTag, versionId).commit();
    }

    /**
     * 确保启动时 每天弹出一次优惠券领取框
     * 
     * @return
     */
    public boolean isFirstShowGiftPopDialy() {
        // Returns the negation of DateUtil.isTheSameDate for now and the stored time. Until
        // updateShowGiftPopDialyTime runs, the stored time is 0.
        return !DateUtil.isTheSameDate(System.currentTimeMillis(), preferencesAppData.getLong("show_gift_pop_dialy_time", 0));
    }

    public void updateShowGiftPopDialyTime() {
        preferencesAppData.edit().putLong("show_gift_pop_dialy_time", System.currentTimeMillis()).commit();
    }

    public void setIsEmergencyContactPopShown(boolean isShown) {
        preferencesAppData.edit().putBoolean("is_emergency_contact_pop_shown", isShown).commit();
    }

    public boolean getIsEmergencyContactPopShown() {
        return preferencesAppData.getBoolean("is_emergency_contact_pop_shown", false);
    }

    public void setReadAd(String id) {
        // Copies into a fresh set instead of adding to the one returned, because Android does not
        // allow changing the set returned by getStringSet and may not save such changes. A
        // repeated id adds nothing.
        Set<String> arrId = preferencesConfigApp.getStringSet("ad_read", new HashSet<String>());
        Set<String> res = new HashSet<>();
        res.add(id);
        res.addAll(arrId);
        preferencesConfigApp.edit().putStringSet("ad_read", res).apply();
    }

    public Set<String> getReadAd() {
        return preferencesConfigApp.getStringSet("ad_read", new HashSet<String>());
    }
    
    public void initFirstCreateOrderNumbers(){
        // Resets the counter to 0; addFirstCreateOrderNumber also treats a missing value as 0.
        preferencesConfigApp.edit().putInt("first_create_order", 0).commit();
    }

    public void addFirstCreateOrderNumber(){
        // Reads, then writes the value plus one, for example 2 becomes 3.
        int num = preferencesConfigApp.getInt("first_create_order",0);
        preferencesConfigApp.edit().putInt("first_create_order", num+1).commit();
    }
    
    public int getCarTypeHistory() {
        return preferences.getInt("history_car_type_id", 0);
    }

    public void setCarTypeHistory(int car_type) {
        preferences.edit().putInt("history_car_type_id", car_type).commit();
    }

    public boolean isShowedDefaultCarType(int cityid) {
        // One flag per city, for example city 5 uses "is_showed_default_cartype_5".
        return preferences.getBoolean("is_showed_default_cartype_" + cityid, false);
    }

    public void setShowedDefaultCarType(int cityid, boolean showed) {
        preferences.edit().putBoolean("is_showed_default_cartype_" + cityid, showed).commit();
    }

    public String getLastCommentTagVersion() {
        return preferences.getString("last_comment_tag_version", "");
    }

    public void setLastCommentTagVersion(String version) {
        preferences.edit().putString("last_comment_tag_version", version).commit();
    }

    public void setOpenId(String openId) {
        // apply saves in the background, so a read straight after sees the new value in memory
        // even before it reaches disk.
        preferences.edit().putString("wx_open_id", openId).apply();
    }

    public String getOpenId() {
        return preferences.getString("wx_open_id", "");
    }

    public boolean getHasOpenDebugSwitch() {
        // Kept in the URL_TEST_CONFIG file, which logout does not clear.
        return preferencesURLTestConfig.getBoolean("has_open_debug_switch", false);
    }

    /**
     * 设置是否已经打开debug开关
     * 
     * @param hasOpen
     */
    public void setHasOpenDebugSwitch(Boolean hasOpen) {
        preferencesURLTestConfig.edit().putBoolean("has_open_debug_switch", hasOpen).commit();
    }

    /**
     * These four generic readers only look in the LOCK_SCREEN_CONFIG file, with defaults 0, "",
     * false and 0. No method in this class writes that file.
     */
    public long getLong(String key) {
        return preferencesLockScreenConfig.getLong(key, 0);
    }

    public String getString(String key) {
        return preferencesLockScreenConfig.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferencesLockScreenConfig.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferencesLockScreenConfig.getInt(key, 0);
    }

    /**
     * 保存journey信息，均为字符串<br>
     * put journeyId 需要key
     * 
     * @param journey
     *            需要保存的journey信息
     * @param key
     *            key
     */
    public void saveMsgCenterJourney(String journey, String key) {
        // When BaseDataUtil.isEmpty reports either argument empty, nothing is stored.
        if (BaseDataUtil.isEmpty(journey) || BaseDataUtil.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = preferencesMsgCenterJourney.edit();

        if (editor == null) {
            return;
        }

        editor.putString("" + key, journey);
        editor.commit();
    }

    /**
     * 获取journey信息<br>
     * 通过journeyId获取对应journey信息
     * 
     * @param journeyId
     *            journeyId
     * @return 返回journey信息
     */
    public String getMsgCenterJourney(String journeyId) {
        String journey = "";

        // An empty id returns "" without reading the file.
        if (BaseDataUtil.isEmpty(journeyId)) {
            return journey;
        }

        return preferencesMsgCenterJourney.getString(journeyId, "");
    }

    /**
     * 删除本地存储的journey数据
     */
    public void deleteAllMsgCenterJourney() {
        // Clears through the editor before deleting the XML file. Deleting the file alone would
        // leave the values cached in this SharedPreferences object, and later reads would still
        // return them.
        preferencesMsgCenterJourney.edit().clear().commit();
        // 删除本地config文件
        File file = new File("/data/data/" + BaseDataConfig.PACKAGE_NAME + "/shared_prefs/msg_center_journey.xml");

        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    public void userLoginOut() {
        // Clears the default file, then stores 0 as the car type. The notification counter and
        // journeys are cleared next, while skin, corporate, app data, config, test, lock-screen
        // and send-car files keep their values.
        preferences.edit().clear().commit();
        setCarTypeHistory(0);
        preferencesNotification.edit().clear().commit();
        deleteAllMsgCenterJourney();
    }

    public void setIsMiUIV8(boolean flag) {
        // Stored as 1 or 0, so getIsMiUIV8 can report -1 for a device never checked. It goes
        // through getInstance, which returns this same object once built.
        YDSharePreference.getInstance().getSharedPreferences().edit().putInt("miui8_system", flag ? 1 : 0).commit();
    }

    /**
     * @return {-1:未判断过,0:不是MIUIV8,1:是MIUIV8}
     */
    public int getIsMiUIV8() {
        return YDSharePreference.getInstance().getSharedPreferences().getInt("miui8_system", -1);
    }

    public void setRecommandId(String recommandId) {
        // Saved with apply in the default file, so logout clears it.
        YDSharePreference.getInstance().getSharedPreferences().edit().putString("recommand_id", recommandId).apply();
    }

    public String getRecommandId() {
        return YDSharePreference.getInstance().getSharedPreferences().getString("recommand_id", "");
    }

    /**
     * 记录app启动次数
     */
    public void setAppStartNum() {
        // Reads the current count and stores it plus one, for example 4 becomes 5. The write uses
        // apply.
        this.preferencesConfigApp.edit().putInt("app_start_num", getAppStartNum() + 1).apply();
    }

    /**
     * 获取app启动次数
     */
    public int getAppStartNum() {
        return this.preferencesConfigApp.getInt("app_start_num", 0);
    }

    /**
     * 保存是否正在显示排队提醒信息
     * 
     * @param flag
     */
    public void setShowBargainNoticeDialogSP(boolean flag) {
        this.preferencesConfigApp.edit().putBoolean("show_bargain_notice_dialog", flag).commit();
    }

    /**
     * 判断是否正在显示 排队提醒信息
     * 
     * @return
     */
    public boolean alreadyShowBargainNoticeDialogSP() {
        return this.preferencesConfigApp.getBoolean("show_bargain_notice_dialog", false);
    }

    public void setShowCancelTripNoticeDialogSP(int bargain_id, boolean flag) {
        // One flag per bargain id, for example 7 gives "show_cancel_trip_notice_dialog_7".
        this.preferencesConfigApp.edit().putBoolean("show_cancel_trip_notice_dialog_" + bargain_id, flag).commit();
    }

    public boolean alreadyShowCancelTripNoticeDialogSP(int bargain_id) {
        return this.preferencesConfigApp.getBoolean("show_cancel_trip_notice_dialog_" + bargain_id, false);
    }

    public void setEndTripMianmiFialedIds(String ids) {
        this.preferencesConfigApp.edit().putString(END_TRIP_MIANMI_FAILED_IDS, ids).commit();
    }

    public String getEndTripMianmiFialedIds() {
        return this.preferencesConfigApp.getString(END_TRIP_MIANMI_FAILED_IDS, "");
    }

    public void setShowSystemDecideDialog(int bargain_id, int delay, boolean flag) {
        // Key joins bargain id and delay, for example 7 and 30 give
        // "show_system_decide_dialog_7_30", so each delay is tracked separately.
        this.preferencesConfigApp.edit().putBoolean("show_system_decide_dialog_" + bargain_id + "_" + delay, flag).commit();
    }

    public boolean alreadyShowSystemDecideDialog(int bargain_id, int delay) {
        return this.preferencesConfigApp.getBoolean("show_system_decide_dialog_" + bargain_id + "_" + delay, false);
    }

    /**
     * 是否需要显示排队权限申请提醒
     * 
     * @param needFlag
     */
    public void setNeedLoadingPermissionRemindFlag(boolean needFlag) {
        this.preferencesConfigApp.edit().putBoolean("LoadingPermissionRemindFlag", needFlag).commit();
    }

    /**
     * 判断是否需要显示排队权限申请提醒
     * 
     * @return
     */
    public boolean getNeedLoadingPermissionRemindFlag() {
        // Defaults to true, so the remind flag is on until set to false.
        return this.preferencesConfigApp.getBoolean("LoadingPermissionRemindFlag", true);
    }

    /**
     * 判断是否可领取优惠券
     * 
     * @return
     */
    public boolean getCanUseCoupon() {
        // Stored as an int, and only 1 counts as true. The default is 1, so the result is true
        // until another value such as 0 or 2 is saved.
        int can_use_coupon = preferencesConfigApp.getInt("CanUseCoupon", 1);
        return 1 == can_use_coupon;
    }

    public void setCanUseCoupon(int flag) {
        preferencesConfigApp.edit().putInt("CanUseCoupon", flag).commit();
    }

    /**
     * 0关闭离线支付 1打开离线支付
     * 
     * @return
     */
    public boolean getOfflineSwitch() {
        // Default 0 gives false until 1 is saved; any other value also gives false.
        int can_use = preferencesConfigApp.getInt("OfflineSwitch", 0);
        return 1 == can_use;
    }

    public void setOfflineSwitch(int flag) {
        preferencesConfigApp.edit().putInt("OfflineSwitch", flag).commit();
    }

    /**
     * 判断是否可快速支付 ： true 可快速支付 false 不可快速支付 默认为 不可
     * 
     * @return
     */
    public boolean getFastPaymentSwitch() {
        // Same rule as the offline switch: only a stored 1 returns true.
        int can_use = preferencesConfigApp.getInt("FastPaymentSwitch", 0);
        return 1 == can_use;
    }

    public void setFastPaymentSwitch(int flag) {
        preferencesConfigApp.edit().putInt("FastPaymentSwitch", flag).commit();
    }

    public void setIsShowTravelCard(boolean flag) {
        preferencesConfigApp.edit().putBoolean("isShowTravelCard", flag).apply();
    }

    public boolean isShowTravelCard() {
        // Defaults to true when nothing is saved.
        return preferencesConfigApp.getBoolean("isShowTravelCard", true);
    }

    public boolean showMyWalletTip() {
        return preferencesConfigApp.getBoolean("ShowMyWalletTip", true);
    }

    public void setShowMyWalletTip(boolean flag) {
        preferencesConfigApp.edit().putBoolean("ShowMyWalletTip", flag).apply();
    }

    public String getOriProtocolVersion() {
        // Returns "0" when no version has been saved.
        return preferencesConfigApp.getString("OriProtocolVersion", "0");
    }

    public void setOriProtocolVersion(String flag) {
        preferencesConfigApp.edit().putString("OriProtocolVersion", flag).apply();
    }

    public void setUserSafeTripShareUrl(String url) {
        preferencesConfigApp.edit().putString("UserSafeTripShareUrl", url).apply();
    }

    public void setUserSafeCallPoliceUrl(String url) {
        preferencesConfigApp.edit().putString("UserSafeCallPoliceUrl", url).apply();
    }

    public void setUserSafeProtectPhoneUrl(String url) {
        preferencesConfigApp.edit().putString("UserSafeProtectPhoneUrl", url).apply();
    }

    public String getUserSafeTripShareUrl() {
        return preferencesConfigApp.getString("UserSafeTripShareUrl", "");
    }

    public String getUserSafeCallPoliceUrl() {
        return preferencesConfigApp.getString("UserSafeCallPoliceUrl", "");
    }

    public String getUserSafeProtectPhoneUrl() {
        return preferencesConfigApp.getString("UserSafeProtectPhoneUrl", "");
    }

    public void setPrepayTip(String flag) {
        preferencesConfigApp.edit().putString("PrepayTip", flag).apply();
    }

    public void setPrepayProtocol(String flag) {
        preferencesConfigApp.edit().putString("PrepayProtocol", flag).apply();
    }

    public String getPrepayTip() {
        return preferencesConfigApp.getString("PrepayTip", "");
    }

    public String getPrepayProtocol() {
        return preferencesConfigApp.getString("PrepayProtocol", "");
    }

    public boolean getPermission() {
        // Defaults to false, so it reads false until setPermission stores true.
        return preferencesConfigApp.getBoolean("UserPermissionProtocol", false);
    }

    public void setPermission(boolean flag) {
        preferencesConfigApp.edit().putBoolean("UserPermissionProtocol", flag).apply();
    }

    //**********************************************************广播***********************************************************

    public void setIsShowMyCenterVideos(int flag) {
        // Broadcast settings are ints in the CONFIG_APP file with default 0 and are written with
        // apply.
        preferencesConfigApp.edit().putInt("is_show_my_center_videos", flag).apply();
    }

    public int getIsShowMyCenterVideos() {
        return preferencesConfigApp.getInt("is_show_my_center_videos", 0);
    }

    public void setIsShowOrderVideos(int flag) {
        preferencesConfigApp.edit().putInt("is_show_order_videos_switch", flag).apply();
    }

    public int getIsShowOrderVideos() {
        return preferencesConfigApp.getInt("is_show_order_videos_switch", 0);
    }

    public void setBroadCastSwitch(int flag) {
        preferencesConfigApp.edit().putInt("broadcast_switch", flag).apply();
    }

    public int getBroadCastSwitch() {
        return preferencesConfigApp.getInt("broadcast_switch", 0);
    }

    public void setIsAutoPlay(int flag) {
        preferencesConfigApp.edit().putInt("is_autoplay", flag).apply();
    }

    public int getIsAutoPlay() {
        return preferencesConfigApp.getInt("is_autoplay", 0);
    }

    public void setBroadCastShare(String flag) {
        preferencesConfigApp.edit().putString("broadcast_share", flag).apply();
    }

    public String getBroadCastShare() {
        return preferencesConfigApp.getString("broadcast_share", "");
    }


    //最后一次播放参数信息


    public void setLastPlayType(int type){
        preferences.edit().putInt(LAST_PLAY_TYPE,type).apply();
    }

    public int getLastPlayType(){
        // Returns -1 when no play type has been recorded, including after logout.
        return preferences.getInt(LAST_PLAY_TYPE,-1);
    }

    public void setLastPlayReplayInfo(ReplayListBean.ListBean bean){
        // Serializes the whole bean to JSON with Gson under the "program_id" key.
        // getLastReplayProgram returns that raw JSON, or "" when none is saved.
        String str = new Gson().toJson(bean);
        preferences.edit().putString(LAST_REPLAY_PROGRAM_ID,str).apply();
    }

    public String getLastReplayProgram(){
        return preferences.getString(LAST_REPLAY_PROGRAM_ID,"");
    }

    public void setLastPlayLiveAnchorId(AnchorBean anchorBean){
         // Stores only the anchor id. A null anchorBean throws NullPointerException before
         // anything is written.
         preferences.edit().putInt(LAST_ANCHOR_ID,anchorBean.getAnchor_id()).apply();
    }

    public int getLastPlayLiveAnchorId(){
        // Returns -1 when no anchor id has been saved.
        return preferences.getInt(LAST_ANCHOR_ID,-1);
    }
}
