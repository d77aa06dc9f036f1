/*
 * Declares the HTTP endpoints for the user's account as a Retrofit interface whose methods each
 * return an RxJava Observable of the decoded response. Retrofit builds the implementation from the
 * annotations. @GET methods send a @QueryMap as query parameters or take no input. @FormUrlEncoded
 * @POST methods send a @FieldMap as form fields, and @Multipart methods send prebuilt
 * MultipartBody parts. Most responses decode into BaseResult, typed with a payload class where one
 * is read and raw where only the status matters; the captcha picture and the ad URL return an
 * unparsed ResponseBody.
 */
package com.zentafen.android.apilib.service.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.entity.flight.FlightBean;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.entity.payment.BindCredit;
import com.zentafen.android.apilib.entity.user.BindInfosResultBean;
import com.zentafen.android.apilib.entity.user.BlackDriverListBean;
import com.zentafen.android.apilib.entity.user.ChekUserHasPasswordEntity;
import com.zentafen.android.apilib.entity.user.ChekUserIsHasPasswordEntity;
import com.zentafen.android.apilib.entity.user.CollectDriverBean;
import com.zentafen.android.apilib.entity.user.FavorEntity;
import com.zentafen.android.apilib.entity.user.UserCouponBean;
import com.zentafen.android.apilib.entity.user.UserVoiceValidateCodeResultBean;
import com.zentafen.android.apilib.entity.user.entity.DcTokenEntity;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.apilib.entity.user.entity.UserProtocolEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Package-private, so only code in this package can refer to it. Paths starting with a slash
 * resolve against the host root and replace any path in the base URL. The few written without one,
 * such as login/login, resolve relative to the base URL's path, so adding or removing the slash
 * changes where the request goes.
 */
interface UserService {
    //批量上传用户电话和名称
    @Multipart
    @POST("/user/contact/upload")
    Observable<BaseResult> uploadContacts(
            @Part MultipartBody.Part os,
            @Part MultipartBody.Part uidBody,
            @Part MultipartBody.Part file
    );

    //拉取个人资料
    @GET("/user")
    Observable<BaseResult<UserInfoBean>> getUserInfo();

    //编辑个人资料
    @FormUrlEncoded
    @POST("/user")
    Observable<BaseResult> updateUserInfo(@FieldMap HashMap<String, Object> params);


    //上传用户头像图片
    @Multipart
    @POST("/user/image")
    Observable<BaseResult<String>> updateUserImage(@Part MultipartBody.Part file, @Part MultipartBody.Part uid);

    /**
     * Reads the emergency contacts as a list; the same path with /save and /delete suffixes
     * changes them.
     */
    @GET("/user/emergencycontact")
    Observable<BaseResult<List<EmergencyContactEntity>>> getEmergencyContacts();

    @FormUrlEncoded
    @POST("/user/emergencycontact/save")
    Observable<BaseResult<String>> saveEmergencyContact(@FieldMap HashMap<String, Object> params);

    /**
     * No field names are fixed here, so the caller's map alone decides which contact is removed.
     */
    @FormUrlEncoded
    @POST("/user/emergencycontact/delete")
    Observable<BaseResult<String>> deleteEmergencyContact(@FieldMap HashMap<String, Object> params);

    /**
     * 获取用户添加的乘车人列表信息
     */
    @GET("/user/passenger")
    Observable<BaseResult<ArrayList<PassengerEntity>>> getUserPassengerHistroy();

    /**
     * 删除乘车人信息
     */
    @FormUrlEncoded
    @POST("/user/passenger/delete")
    Observable<BaseResult> deletePassenger(@FieldMap HashMap<String, Object> params);


    /**
     * 意见建议
     */
    @Multipart
    @POST("/feedback/animation")
    Observable<BaseResult<String>> sendCarCoordinates(
            @Part MultipartBody.Part file
    );

    // 绑定微信
    @FormUrlEncoded
    @POST("/login/bind")
    Observable<BaseResult> bindWX(@FieldMap HashMap<String, Object> params);

    // 微信登录
    @FormUrlEncoded
    @POST("login/thirdpartybindcheck")
    Observable<BaseResult<OauthEntity>> loginWX(@FieldMap HashMap<String, Object> params);

    // 解绑微信
    @FormUrlEncoded
    @POST("/login/removebind")
    Observable<BaseResult> unbindWX(@FieldMap HashMap<String, Object> params);

    // 获取评价标签
    @GET("/user/tags")
    Observable<BaseResult<List<String>>> getUserTags();

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("/login/captcha/verifycode")
    Observable<BaseResult> captchaVerify(@FieldMap HashMap<String,Object> params);

    /**
     * 获取验证码
     */
    @GET("/login/captcha/code")
    Observable<BaseResult> getValidateCode(@QueryMap HashMap<String, Object> params);

    /**
     * 提交图片验证码
     */
    @FormUrlEncoded
    @POST("/login/captcha/verifypicture")
    Observable<BaseResult> getVerifyCaptcha(@FieldMap HashMap<String, Object> params);

    /**
     * 获取图形验证码
     */
    @GET("/login/captcha/picture")
    Observable<ResponseBody> getCaptcha(@QueryMap HashMap<String,Object> params);

    //语音验证码
    @GET("/login/captcha/voice")
    Observable<BaseResult<UserVoiceValidateCodeResultBean>> getUserVoiceValidateCode(@QueryMap HashMap<String,Object> params);

    //登陆
    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseResult<OauthEntity>> getAccessToken(@FieldMap HashMap<String, Object> params);

    //设置密码
    @FormUrlEncoded
    @POST("login/password/setpassword")
    Observable<BaseResult<OauthEntity>> setPassWordLogin(@FieldMap HashMap<String, Object> params);

    //检测用户是否有密码
    @GET("/login/existpassword")
    Observable<BaseResult<ChekUserHasPasswordEntity>> checkUserhasPassword(@QueryMap HashMap<String, Object> params);

    //检测用户能否修改手机号
    @GET("/login/updatecellphone/canupdate")
    Observable<BaseResult<ChekUserIsHasPasswordEntity>> checkphoneCanModified();

    //微信绑定手机号检测
    @FormUrlEncoded
    @POST("login/cellphonebindcheck")
    Observable<BaseResult> checkBindPhone(@FieldMap HashMap<String, Object> params);

    //获取snsbind信息
    @GET("/login/bindinfo")
    Observable<BaseResult<List<BindInfosResultBean>>> getSnsBindInfos();

    //确认修改手机号
    @FormUrlEncoded
    @POST("/login/updatecellphone/update")
    Observable<BaseResult> confirmModifyPhone(@FieldMap HashMap<String,Object> params);

    // 获取绑定的信用卡信息
    @GET("/user/card")
    Observable<BaseResult<BindCredit>> getBindCardInfo(@QueryMap HashMap<String,Object> params);

    // 用户解绑信用卡
    @FormUrlEncoded
    @POST("/user/card/delete")
    Observable<BaseResult> unBindCard(@FieldMap HashMap<String,Object> params);

    //获取注册广告图
    @GET
    Observable<ResponseBody> getRegisterADUrl(@Url String url);

    /**
     * Reads favor settings; updateUserFavor posts to this same path, so the HTTP method alone
     * selects read or write.
     */
    @GET("/user/favor")
    Observable<BaseResult<List<FavorEntity>>> getUserFavor();

    /**
     * Returns a BaseResult with no typed payload, so callers can check only its status.
     */
    @FormUrlEncoded
    @POST("/user/favor")
    Observable<BaseResult> updateUserFavor(@FieldMap HashMap<String, Object> params);

    /**
     * Each map entry becomes one query parameter, which is how the caller filters or pages the
     * blocked-driver list.
     */
    @GET("/user/blackdriver")
    Observable<BaseResult<BlackDriverListBean>> getBlackDriverList(@QueryMap HashMap<String,Object> hashMap);

    /**
     * Shares its path with getBlackDriverList and differs only by method.
     */
    @FormUrlEncoded
    @POST("/user/blackdriver")
    Observable<BaseResult> blackDriver(@FieldMap HashMap<String, Object> params);

    /**
     * Deletion uses a separate /delete path with POST, not HTTP DELETE.
     */
    @FormUrlEncoded
    @POST("/user/blackdriver/delete")
    Observable<BaseResult> deleteBlackDriver(@FieldMap HashMap<String, Object> params);

    /**
     * Same query-map convention as the blocked-driver list.
     */
    @GET("/user/collectdriver")
    Observable<BaseResult<CollectDriverBean>> getCollectDriverList(@QueryMap HashMap<String,Object> hashMap);

    /**
     * Unlike blackDriver, the response carries a String payload the caller can read.
     */
    @FormUrlEncoded
    @POST("/user/collectdriver")
    Observable<BaseResult<String>> collectDriver(@FieldMap HashMap<String, Object> params);

    /**
     * Mirrors deleteBlackDriver for the collected list.
     */
    @FormUrlEncoded
    @POST("/user/collectdriver/delete")
    Observable<BaseResult> deleteCollectDriver(@FieldMap HashMap<String, Object> params);

    /**
     * Filters the coupon list by whatever query parameters the caller supplies.
     */
    @GET("/user/coupon")
    Observable<BaseResult<UserCouponBean>> getUserCoupon(@QueryMap HashMap<String, Object> params);

    /**
     * The POST on this path adds a word and the /delete path removes one.
     */
    @GET("/user/commonword")
    Observable<BaseResult<List<String>>> getUserCommonWord();

    /**
     * The Boolean payload gives the outcome beyond the wrapper's status.
     */
    @FormUrlEncoded
    @POST("/user/commonword")
    Observable<BaseResult<Boolean>> addUserCommonWord(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/user/commonword/delete")
    Observable<BaseResult<String>> deleteUserCommonWord(@FieldMap HashMap<String, Object> params);

    /**
     * postUserProtocol submits to this same path.
     */
    @GET("/user/protocol")
    Observable<BaseResult<UserProtocolEntity>> getUserProtocol();

    @FormUrlEncoded
    @POST("/user/protocol")
    Observable<BaseResult> postUserProtocol(@FieldMap HashMap<String, Object> params);

    /**
     * Decodes into InvoiceEntity, which comes from the business model package, not apilib's
     * entities.
     */
    @GET("/user/receipt/personal")
    Observable<BaseResult<InvoiceEntity>> getUserReceiptPersonal();

    /**
     * Decoded as a single FlightBean, not a list.
     */
    @GET("/user/flighthistory")
    Observable<BaseResult<FlightBean>> getUserFlightHistory();

    /**
     * The path names debt user info while the method names a token, so trace it by path.
     */
    @GET("/user/index/debtUserInfo")
    Observable<BaseResult<DcTokenEntity>> getDcToken();

    /**
     * Only the status of the raw BaseResult is available to the caller.
     */
    @FormUrlEncoded
    @POST("/user/coupon/exchange")
    Observable<BaseResult> userCouponExchange(@FieldMap HashMap<String,Object> params);

    /**
     * Like the other raw BaseResult calls, nothing is parsed beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("/user/sharepoints")
    Observable<BaseResult> sharePoints(@FieldMap HashMap<String,Object> params);
}
