/*
 * Builds the request parameter maps for user, driver, card, points, WeChat binding, emergency
 * contact and login calls. Each static method creates a fresh HashMap and puts its arguments under
 * the server's key names. Some keys are added only when Utils.hasValue, TextUtils.isEmpty or a
 * null check allows it. The login-style builders also add device identifiers read from
 * NetSharePreference. All but one builder return the map through Utils.checkedParams. There is no
 * shared state, so the methods can be called in any order and never affect one another.
 */
package com.zentafen.android.apilib.service.user;

import android.os.Build;
import android.text.TextUtils;

import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

/**
 * desc: Parameters
 */

class UserParamsMaker {

    /******USER******/
    public static HashMap<String, Object> getUserCouponExchangeParams(String code) {
        // A new map per call means no parameters leak between requests. code is put without any
        // check, so a null code still becomes a key with a null value before Utils.checkedParams
        // sees the map.
        HashMap<String, Object> params = new HashMap<>();

        params.put("code", code);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getUpdateUserFavorParams(String setGlobal, String favor) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("set_global", setGlobal);
        params.put("favor", favor);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getDeletePassengerParams(String passengerId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("user_passenger_id", passengerId);
        return Utils.checkedParams(params);
    }

    /**
     * This map and the one built by getAddUserCommonWordParams are identical, each holding the
     * single key word, so their content alone cannot tell an add from a delete.
     */
    public static HashMap<String, Object> getDeleteUserCommonWordParams(String word) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("word", word);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getAddUserCommonWordParams(String word) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("word", word);
        return Utils.checkedParams(params);
    }

    /******DRIVER******/
    public static HashMap<String, Object> getCollectDriverParams(String driverId) {
        // The collect, delete-collect and delete-black builders each yield only driver_id;
        // getBlackDriverParams below is the one driver builder that also sends order_id.
        HashMap<String, Object> params = new HashMap<>();

        params.put("driver_id", driverId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getBlackDriverParams(String driverId, String orderId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("driver_id", driverId);
        params.put("order_id", orderId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getBindCardInfoParams(String getStatus) {
        HashMap<String, Object> params = new HashMap<>();
        // getstatus is optional: when Utils.hasValue rejects getStatus, an empty map is what goes
        // to Utils.checkedParams.
        if (Utils.hasValue(getStatus)) {
            params.put("getstatus", getStatus);
        }

        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getCheckUserPasswordtParams(String cellphone, String currentCountryCode
            , String currentCountryShort) {
        HashMap<String, Object> params = new HashMap<>();

        // Each of the three values is added only when Utils.hasValue accepts it, so an absent
        // country code or short code leaves that key out entirely. The argument order (code before
        // short) differs from the put order, which has no effect on a HashMap.
        if (Utils.hasValue(cellphone)) {
            params.put("cellphone", cellphone);
        }
        if (Utils.hasValue(currentCountryShort)) {
            params.put("countryshort", currentCountryShort);
        }
        if (Utils.hasValue(currentCountryCode)) {
            params.put("countrycode", currentCountryCode);
        }
        return Utils.checkedParams(params);
    }

    /**
     * Every argument here is optional, but uuid is put unconditionally from NetSharePreference, so
     * the map always holds at least the uuid key even when all five arguments are rejected.
     */
    public static HashMap<String, Object> captchaVerify(String cellphone, String counryCode, String counryShort,
                                                 String code, String type) {
        HashMap<String, Object> params = new HashMap<>();

        if (Utils.hasValue(cellphone)) {
            params.put("cellphone", cellphone);
        }
        if (Utils.hasValue(code)) {
            params.put("code", code);
        }

        if (Utils.hasValue(counryCode)) {
            params.put("countrycode", counryCode);
        }

        if (Utils.hasValue(counryShort)) {
            params.put("countryshort", counryShort);
        }

        if (Utils.hasValue(type)) {
            params.put("type", type);
        }
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getDeleteCollectDriverParams(String driverId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("driver_id", driverId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getDeleteBlackDriverParams(String driverId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("driver_id", driverId);
        return Utils.checkedParams(params);
    }

    /**
     * limit and offset are paging values passed as strings; both keys are always present, even
     * when null.
     */
    public static HashMap<String, Object> getGetCollectDriverListParams(String limit, String offset) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("limit", limit);
        params.put("offset", offset);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getUpdateUserInfoParams(String name, String gender, String industryBirthDate,
                                                           String industryId, String company, String profession, String tags) {

        // Only fields that pass Utils.hasValue are sent, so a caller can send part of a profile.
        // For example, passing just name and tags, with the rest empty, gives a two-key map.
        // industryBirthDate goes out under birth_date.
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.hasValue(name))
            params.put("name", name);
        if (Utils.hasValue(gender))
            params.put("gender", gender);
        if (Utils.hasValue(industryBirthDate))
            params.put("birth_date", industryBirthDate);
        if (Utils.hasValue(industryId))
            params.put("industry_id", industryId);
        if (Utils.hasValue(company))
            params.put("company", company);
        if (Utils.hasValue(profession))
            params.put("profession", profession);
        if (Utils.hasValue(tags))
            params.put("tags", tags);
        return Utils.checkedParams(params);
    }

    /******USER******/
    public static HashMap<String, Object> getUserCouponParams(String page) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("page", page);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getGetValidateCodeParams(String cellphone, String countryCode,
                                                            String countryShort, String type) {

        // cellphone and type are always put, while both country values are optional.
        // getGetUserVoiceValidateCodeParams builds the same key set under the same conditions.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cellphone", cellphone);
        if (Utils.hasValue(countryCode)) {
            params.put("countrycode", countryCode);
        }

        if (Utils.hasValue(countryShort)) {
            params.put("countryshort", countryShort);
        }

        params.put("type", type);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getConfirmModifyPhoneResult(String cellphone, String mNewCountryCode,
                                                               String mNewCountryShort, String verifyCode) {
        // Besides the optional country and code values, this adds device identifiers, with
        // device_token and new_uuid both read from getDeviceIdDu. Unlike the other builders here,
        // the map is returned directly, without passing through Utils.checkedParams.
        HashMap<String, Object> params = new HashMap<>();

        params.put("cellphone", cellphone);
        if (Utils.hasValue(mNewCountryCode)) {
            params.put("countrycode", mNewCountryCode);
        }

        if (Utils.hasValue(mNewCountryShort)) {
            params.put("countryshort", mNewCountryShort);
        }

        if (Utils.hasValue(verifyCode)) {
            params.put("code", verifyCode);
        }

        params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
        // brand_id carries the device model string from Build.MODEL.
        params.put("brand_id", Build.MODEL);
        params.put("new_uuid", NetSharePreference.getInstance().getDeviceIdDu());
        return params;
    }

    public static HashMap<String, Object> getVerfiyPictureParams(String cellphone, String mNewCountryCode
            , String mNewCountryShort, String picVerifyCode, String type) {
        // Unlike getGetValidateCodeParams, all five keys are put unconditionally, including
        // countrycode and countryshort, so null arguments reach the map as null values.
        HashMap<String, Object> params = new HashMap<>();

        params.put("cellphone", cellphone);
        params.put("type", type);
        params.put("countrycode", mNewCountryCode);
        params.put("countryshort", mNewCountryShort);
        params.put("code", picVerifyCode);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getGetCaptChaParams(String cellphone, String mNewCountryCode,
                                                       String mNewCountryShort, String type) {

        // Same unconditional style as getVerfiyPictureParams, minus the code key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("type", type);
        params.put("countrycode", mNewCountryCode);
        params.put("countryshort", mNewCountryShort);
        return Utils.checkedParams(params);
    }

    /**
     * Same limit and offset pair as getGetCollectDriverListParams, both always present.
     */
    public static HashMap<String, Object> getGetBlackDriverListParams(String limit, String offset) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("limit", limit);
        params.put("offset", offset);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getGetUserVoiceValidateCodeParams(String cellphone, String countryCode,
                                                                     String countryShort, String type) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("cellphone", cellphone);
        if (Utils.hasValue(countryCode)) {
            params.put("countrycode", countryCode);
        }

        if (Utils.hasValue(countryShort)) {
            params.put("countryshort", countryShort);
        }

        params.put("type", type);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getUnBindCardParams(String boundId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("bound_id", boundId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getSharePointsParams(String reasonId, String shareType, String orderId) {
        /******POINTS******/

        HashMap<String, Object> params = new HashMap<>();

        // shareType is the second argument but is put last under share_type; all three keys are
        // always present.
        params.put("reason_id", reasonId);
        params.put("order_id", orderId);
        params.put("share_type", shareType);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getUnbindWXParams(String src, String outUserId) {

        HashMap<String, Object> params = new HashMap<>();

        // Unbinding identifies the account by out_user_id, while getBindWXParams below sends an
        // authorization code under code; both share the src key.
        params.put("src", src);
        params.put("out_user_id", outUserId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getBindWXParams(String src, String code) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("src", src);
        params.put("code", code);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getSaveEmergencyContactParams(String contactId, String cellphone, String name) {
        HashMap<String, Object> params = new HashMap<>();

        // TextUtils.isEmpty treats both null and "" as absent, so contact_id is sent only for a
        // non-empty id; otherwise the key does not exist at all.
        if (!TextUtils.isEmpty(contactId)) {
            params.put("contact_id", contactId);
        }

        // Country is fixed to CN with code 86 whatever number is passed. countrycode is put as an
        // Integer and force as a Boolean, which is why the map's value type is Object.
        params.put("countryshort", "CN");
        params.put("countrycode", 86);
        params.put("cellphone", cellphone);
        params.put("name", name);
        params.put("force", false);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getDeleteEmergencyContactParams(String contactId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("contact_id", contactId);
        return Utils.checkedParams(params);
    }

    /******OAUTH2****/
    public static HashMap<String, Object> getOauthLoginParamsAddPassword(String cellphone, String countryCode,
                                                                  String countryShort, String smsCode, String password,
                                                                  String source, String inviteCode, int forgetPassword) {
        HashMap<String, Object> params = new HashMap<>();

        // cellphone is sent twice, as username and as cellphone. smsCode travels under
        // old_password, alongside the new password and type smscode.
        params.put("username", cellphone);
        params.put("cellphone", cellphone);
        params.put("password", password);
        params.put("countryshort", countryShort);
        params.put("countrycode", countryCode);
        params.put("old_password", smsCode);
        params.put("type", "smscode");
        // source and invite_code are skipped only for null; an empty string is still sent, unlike
        // the TextUtils.isEmpty check used for contact_id.
        if (source != null) {
            params.put("source", source);
        }

        if (inviteCode != null) {
            params.put("invite_code", inviteCode);
        }

        params.put("grant_type", "password");
        // forgetPassword is an int, so it is autoboxed and stored as an Integer.
        params.put("forgetpasswd", forgetPassword);
        params.put("login_type", "pwd");
        // This block of eight device keys is repeated in each of the three getOauthLogin builders
        // below, so a change to one key needs the same change in every copy.
        params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
        params.put("brand_id", Build.MODEL);
        params.put("serialno", NetSharePreference.getInstance().getSerialNo());
        params.put("imei", NetSharePreference.getInstance().getDeviceUUID());
        params.put("bluetooth_id", NetSharePreference.getInstance().getBlueTooth());
        params.put("imsi", NetSharePreference.getInstance().getIMEI());
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getOauthLoginParams(String cellphone, String countryCode,
                                                       String countryShort, String smsCode,
                                                       String source, String inviteCode) {
        HashMap<String, Object> params = new HashMap<>();

        // smsCode is sent as password with login_type np, and neither username nor old_password is
        // set, unlike getOauthLoginParamsAddPassword.
        params.put("cellphone", cellphone);
        params.put("password", smsCode);
        params.put("countryshort", countryShort);
        params.put("countrycode", countryCode);
        if (source != null) {
            params.put("source", source);
        }

        if (inviteCode != null) {
            params.put("invite_code", inviteCode);
        }

        params.put("grant_type", "password");
        params.put("login_type", "np");
        params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
        params.put("brand_id", Build.MODEL);
        params.put("serialno", NetSharePreference.getInstance().getSerialNo());
        params.put("imei", NetSharePreference.getInstance().getDeviceUUID());
        params.put("bluetooth_id", NetSharePreference.getInstance().getBlueTooth());
        params.put("imsi", NetSharePreference.getInstance().getIMEI());
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getOauthLoginParams(String cellphone, String countryCode,
                                                       String countryShort, String smsCode,
                                                       String source, String inviteCode,
                                                       String outUserId, String type) {

        // This overload adds a third-party identity: out_user_id is always put, and type is
        // rewritten only when it equals weixin. For example, weixin becomes weixin_2, while any
        // other value, including null, passes unchanged because the equals call is made on the
        // literal.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("cellphone", cellphone);
        params.put("password", smsCode);
        params.put("countryshort", countryShort);
        params.put("countrycode", countryCode);
        if (source != null) {
            params.put("source", source);
        }

        if (inviteCode != null) {
            params.put("invite_code", inviteCode);
        }

        params.put("grant_type", "password");
        params.put("login_type", "np");
        params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
        params.put("brand_id", Build.MODEL);
        params.put("serialno", NetSharePreference.getInstance().getSerialNo());
        params.put("imei", NetSharePreference.getInstance().getDeviceUUID());
        params.put("bluetooth_id", NetSharePreference.getInstance().getBlueTooth());
        params.put("imsi", NetSharePreference.getInstance().getIMEI());
        params.put("out_user_id", outUserId);
        params.put("type", "weixin".equals(type) ? type + "_2" : type);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getOauthLoginParamsByPassword(String cellphone, String countryCode,
                                                                 String countryShort, String password,
                                                                 String source, String oauthHeader) {
        // login_type is pwd here, and no invite_code key exists in this builder.
        HashMap<String, Object> params = new HashMap<>();

        params.put("cellphone", cellphone);
        params.put("password", password);
        params.put("countryshort", countryShort);
        params.put("countrycode", countryCode);
        if (source != null) {
            params.put("source", source);
        }

        params.put("grant_type", "password");
        params.put("login_type", "pwd");
        // cpcode is added only when oauthHeader is neither null nor empty.
        if (!TextUtils.isEmpty(oauthHeader)) {
            params.put("cpcode", oauthHeader);
        }

        params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
        params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
        params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
        params.put("brand_id", Build.MODEL);
        params.put("serialno", NetSharePreference.getInstance().getSerialNo());
        params.put("imei", NetSharePreference.getInstance().getDeviceUUID());
        params.put("bluetooth_id", NetSharePreference.getInstance().getBlueTooth());
        params.put("imsi", NetSharePreference.getInstance().getIMEI());

        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getWXOauthLoginParams(String type, String code) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // Same weixin to weixin_2 rewrite as the login overload, but the result goes under src
        // rather than type.
        params.put("src", "weixin".equals(type) ? type + "_2" : type);
        params.put("code", code);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getCheckPhoneParams(String phoneNumber, String countryCode, String countryShort) {
        HashMap<String, Object> params = new HashMap<>();

        // All three keys are put unconditionally, so null arguments appear as null values for
        // Utils.checkedParams to receive.
        params.put("cellphone", phoneNumber);
        params.put("countrycode", countryCode);
        params.put("countryshort", countryShort);
        return Utils.checkedParams(params);
    }
}
