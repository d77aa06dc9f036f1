/*
 * Turns calls from app code into requests against a remote user-account API. Most public methods
 * follow one path: ask ServiceGenerator for a UserService, shape the inputs into a params map from
 * UserParamsMaker, a set of multipart parts, or nothing, then hand the resulting call and the
 * caller's callback to the shared ServiceExecutor. Each method returns at once, and the outcome
 * reaches the caller only through that callback. The class keeps no request state; the shared
 * state is the lazily built singleton and, in the captcha download, an image file on disk guarded
 * by the class lock. Two methods skip the executor and run their own RxJava chain: one turns the
 * response into a Bitmap, the other into a String, and both work on the io scheduler and deliver
 * on the Android main thread.
 */
package com.zentafen.android.apilib.service.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zentafen.android.apilib.callback.BitmapCallback;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.callback.UserInfoRequestCallback;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.commonutils.Utils.BitmapSaveUtil;
import com.zentafen.android.network.service.ServiceGenerator;
import com.zentafen.android.network.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * UserService所有请求管理层.
 */
public class UserServiceImpl {
    /**
     * Null until the first getInstance call; after that every getInstance call returns this same
     * object.
     */
    private static UserServiceImpl instance = null;

    /**
     * Private, so the only way to obtain an instance is through getInstance.
     */
    private UserServiceImpl() {
    }

    public static UserServiceImpl getInstance() {
        // The outer check lets every call after the first return without taking the lock.
        if (instance == null) {
            synchronized (UserServiceImpl.class) {
                // Checked again inside the lock because two threads can both pass the outer check
                // while it is still null; without this second check each would create its own
                // instance.
                if (instance == null) {
                    instance = new UserServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 获取DC token
     */
    public void getDcToken(RequestCallBack callback){
        // No UserService is kept in a field; each request method asks ServiceGenerator for one and
        // uses it for that single call.
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service.getDcToken(),callback);
    }

    /**
     * 获得用户协议
     */
    public void getUserProtocol(RequestCallBack callback){
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service.getUserProtocol(),callback);
    }

    /**
     * 同意用户协议
     */
    public void postUserProtocol(RequestCallBack callback){
        UserService service = ServiceGenerator.createService(UserService.class);
        // The request body is an empty map, so agreeing to the protocol sends no caller-supplied
        // fields.
        ServiceExecutor.getInstance().execute(service.postUserProtocol(new HashMap<String , Object>()),callback);
    }

    /**
     * 提交头像.常规上传
     *
     * @param userClass
     * @param imgFile
     * @param requestCallBack
     */
    public void updateUserImage(String userClass, File imgFile, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The whole file is the body of this part, labelled multipart/form-data, and is read when
        // the request is written rather than here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The form field is named file, and the upload keeps the local file's own name as its
        // filename.
        MultipartBody.Part imgFileItem = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);

        RequestBody classPartBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), userClass);
        // A null filename makes OkHttp write a plain form field with no filename attribute, so
        // user_class goes to the server as a value and not as a file. Its body is the userClass
        // string sent as UTF-8 JSON text.
        MultipartBody.Part classItem = MultipartBody.Part.createFormData("user_class", null, classPartBody);

        // The class part is passed before the image part, in the order the updateUserImage call on
        // the service takes them.
        ServiceExecutor.getInstance().execute(service.updateUserImage(classItem, imgFileItem), requestCallBack);

    }

    /**
     * 上传用户联系人.常规上传
     *
     * @param uuid
     * @param imgFile
     * @param requestCallBack
     */
    public void uploadUserContacts(String uuid,String versionCode,File imgFile, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // Unlike the avatar upload, the filename is fixed to contact.txt whatever the local file
        // is called, and the field is named contact.
        MultipartBody.Part fileItem = MultipartBody.Part.createFormData("contact", "contact.txt", requestFile);

        RequestBody uuidRequst = RequestBody.create(
                MediaType.parse("multipart/form-data"), uuid);
        // The uuid and version parts below are plain fields: both use a null filename, so only
        // their string values are sent.
        MultipartBody.Part uuidItem = MultipartBody.Part.createFormData("uuid", null, uuidRequst);

        RequestBody versionRequst = RequestBody.create(
                MediaType.parse("multipart/form-data"), versionCode);
        MultipartBody.Part cersionItem = MultipartBody.Part.createFormData("version", null, versionRequst);

        // The three parts go to uploadContacts in the order uuid, version, file.
        ServiceExecutor.getInstance().execute(service.uploadContacts(uuidItem,cersionItem, fileItem), requestCallBack);

    }

    /**
     * 上传车辆坐标文件.常规上传
     *
     * @param imgFile
     * @param requestCallBack
     */
    public void sendCarCoordinates(File imgFile, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The field is named car_animation and keeps the local file's name.
        MultipartBody.Part fileItem = MultipartBody.Part.createFormData("car_animation", imgFile.getName(), requestFile);
        ServiceExecutor.getInstance().execute(service.sendCarCoordinates(fileItem), requestCallBack);

    }

    /**
     * 用户优惠券兑换
     *
     * @param optomId
     * @param requestCallBack
     */
    public void userCouponExchange(String optomId, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The coupon id is passed to UserParamsMaker unchanged. This class does no checks of its
        // own on the input, here or in the other map-based methods below.
        HashMap<String, Object> params = UserParamsMaker.getUserCouponExchangeParams(optomId);
        ServiceExecutor.getInstance().execute(service.userCouponExchange(params), requestCallBack);
    }

    /**
     * 更新用户特好
     *
     * @param string
     * @param string2
     * @param requestCallBack
     */
    public void updateUserFavor(String string, String string2, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Both strings go to UserParamsMaker in the order given; their meaning is set by that map
        // builder, not here.
        HashMap<String, Object> params = UserParamsMaker.getUpdateUserFavorParams(string, string2);
        ServiceExecutor.getInstance().execute(service.updateUserFavor(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void deletePassenger(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // The delete requests below each wrap a single string id through their own UserParamsMaker
        // method and differ only in the service call they make.
        HashMap<String, Object> params = UserParamsMaker.getDeletePassengerParams(string);
        ServiceExecutor.getInstance().execute(service.deletePassenger(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void deleteUserCommonWord(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String, Object> params = UserParamsMaker.getDeleteUserCommonWordParams(string);
        ServiceExecutor.getInstance().execute(service.deleteUserCommonWord(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void addUserCommonWord(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String, Object> params = UserParamsMaker.getAddUserCommonWordParams(string);
        ServiceExecutor.getInstance().execute(service.addUserCommonWord(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void collectDriver(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // Collecting a driver and blacklisting one use separate map builders and separate service
        // calls.
        HashMap<String, Object> params = UserParamsMaker.getCollectDriverParams(string);
        ServiceExecutor.getInstance().execute(service.collectDriver(params), requestCallBack);
    }

    public void blackDriver(String string, String reason, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // Unlike the other driver actions, blacklisting also carries a reason string next to the
        // driver id.
        HashMap<String, Object> params = UserParamsMaker.getBlackDriverParams(string, reason);
        ServiceExecutor.getInstance().execute(service.blackDriver(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void deleteCollectDriver(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String, Object> params = UserParamsMaker.getDeleteCollectDriverParams(string);
        ServiceExecutor.getInstance().execute(service.deleteCollectDriver(params), requestCallBack);
    }

    /**
     * @param string
     * @param requestCallBack
     */
    public void deleteBlackDriver(String string, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String, Object> params = UserParamsMaker.getDeleteBlackDriverParams(string);
        ServiceExecutor.getInstance().execute(service.deleteBlackDriver(params), requestCallBack);
    }

    /**
     * @param requestCallBack
     */
    public void getUserPassengerHistroy(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The request methods without parameters send only what the service call itself builds,
        // with no params map from this class.
        ServiceExecutor.getInstance().execute(service
                .getUserPassengerHistroy(), requestCallBack);
    }

    /**
     * @param requestCallBack
     */
    public void getUserReceiptPersonal(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service
                .getUserReceiptPersonal(), requestCallBack);
    }

    /**
     * @param requestCallBack
     */
    public void getUserCommonWord(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service
                .getUserCommonWord(), requestCallBack);
    }

    /**
     * @param string
     * @param string2
     * @param requestCallBack
     */
    public void getCollectDriverList(String string, String string2,
                                     RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // The two strings go into the list request's params in the order given.
        HashMap<String, Object> params = UserParamsMaker.getGetCollectDriverListParams(string, string2);
        ServiceExecutor.getInstance().execute(service
                .getCollectDriverList(params), requestCallBack);

    }

    /**
     * @param requestCallBack
     */
    public void getUserTags(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service.getUserTags(), requestCallBack);
    }

    /**
     * @param requestCallBack
     */
    public void getUserInfo(RequestCallBack requestCallBack) {
        // Only a UserInfoRequestCallback is accepted. Any other callback type, and also null
        // because instanceof is false for null, sends no request and throws at once on the calling
        // thread.
        if (requestCallBack instanceof UserInfoRequestCallback) {
            UserService service = ServiceGenerator.createService(UserService.class);
            ServiceExecutor.getInstance().execute(service.getUserInfo(), requestCallBack);
        } else {
            // The RuntimeException is thrown synchronously, so the caller gets it directly and the
            // callback is never invoked.
            throw new RuntimeException("Please user UserCenter.getUserInfoFromNetwork");
        }
    }

    /**
     * 更新用户资料
     *
     * @param nickname
     * @param gender
     * @param birthday
     * @param emil
     * @param brief
     * @param company
     * @param extra
     * @param requestCallBack
     */
    public void updateUserInfo(String nickname, String gender,
                               String birthday, String emil, String brief, String company, String extra,
                               RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The seven profile fields go to UserParamsMaker in this exact order; swapping two String
        // arguments at a call site compiles without error but fills the wrong fields.
        HashMap<String, Object> childMap = UserParamsMaker.getUpdateUserInfoParams(nickname, gender,
                birthday, emil, brief, company, extra);
        ServiceExecutor.getInstance().execute(service.updateUserInfo(childMap), requestCallBack);

    }

    /**
     * 请求用户优惠力度信息
     *
     * @param requestCallBack
     */
    public void getUserFavor(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service.getUserFavor(), requestCallBack);
    }

    /**
     * @param couponType
     * @param requestCallBack
     */
    public void getUserCoupon(String couponType, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The coupon type is the only filter sent; this class does not check its value.
        HashMap<String, Object> params = UserParamsMaker.getUserCouponParams(couponType);
        ServiceExecutor.getInstance().execute(service.getUserCoupon(params), requestCallBack);

    }

    /**
     * 获得用户航班历史
     *
     * @param requestCallBack
     */
    public void getUserFlightHistory(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        ServiceExecutor.getInstance().execute(service.getUserFlightHistory(), requestCallBack);
    }

    /**
     * 请求手机验证码
     *
     * @param phone           电话号码
     * @param code            国家区号
     * @param requestCallBack 回调
     * @param type            验证码类型
     * @param token
     */
    public void getValidateCode(String phone, String code, String type, String token, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The arguments are handed on in the order phone, code, type, token, which differs from
        // the method's own order where the callback sits last.
        HashMap<String , Object> params = UserParamsMaker.getGetValidateCodeParams(phone, code, type, token);
        ServiceExecutor.getInstance().execute(service.getValidateCode(params), requestCallBack);
    }

    /**
     * 确认修改手机号
     *
     * @param uuid            uuid
     * @param validate_code   短信验证码
     * @param phone           电话号码
     * @param requestCallBack 回调
     */
    public void confirmModifyPhone(String uuid, String validate_code, String phone, String code, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The result of the confirm-change map builder is passed as params; the argument order is
        // uuid, validate code, phone, country code.
        HashMap<String, Object> params = UserParamsMaker.getConfirmModifyPhoneResult(uuid, validate_code, phone, code);
        ServiceExecutor.getInstance().execute(service.confirmModifyPhone(params), requestCallBack);
    }

    /**
     * 校验图片验证码.
     * @param phone
     * @param countryCode
     * @param countryShort
     * @param pictureCode
     * @param type
     * @param mRequestCallBack
     */
    public void verifyPictureCode(String phone, String countryCode,String countryShort,String pictureCode,String type,RequestCallBack mRequestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The five values go to the map builder in the order phone, countryCode, countryShort,
        // pictureCode, type.
        HashMap<String, Object> params = UserParamsMaker.getVerfiyPictureParams(phone, countryCode, countryShort, pictureCode , type);
        // This sends the typed picture captcha for checking. The picture itself comes from
        // getGetCaptChaParams, which takes the same phone, countryCode, countryShort and type values.
        ServiceExecutor.getInstance().execute(service.getVerifyCaptcha(params), mRequestCallBack);
    }

    /**
     * 请求图片验证码
     * @param phone 电话号码
     * @param countryCode
     * @param countryShort
     * @param type
     * @param call 回调
     */
    public void getGetCaptChaParams(String phone, String countryCode,String countryShort,String type,BitmapCallback call) {

        // This uses createDownloadService rather than createService, and the result is carried by
        // the returned Observable instead of ServiceExecutor. Because subscribeOn is io, the HTTP
        // call, the file write and the decode all run off the main thread, while observeOn makes
        // the BitmapCallback receive onNext or onError on the Android main thread.
        UserService captchaService = ServiceGenerator.createDownloadService(UserService.class);
        // The first map only exposes the body as a byte stream; nothing is read until the second
        // map consumes it on the same io thread.
        captchaService.getCaptcha(UserParamsMaker.getGetCaptChaParams(phone, countryCode,countryShort,type)).map(new Func1<ResponseBody, InputStream>() {
            @Override
            public InputStream call(ResponseBody responseBody) {
                return responseBody.byteStream();
            }
        }).map(new Func1<InputStream, Bitmap>() {
            @Override
            public Bitmap call(InputStream imageStream) {
                // Stays null only if saving or decoding fails, and in that case an exception is
                // thrown, so the value returned below is never null.
                Bitmap bitmap = null;
                try {

                    // The image is written to disk under the fixed name cp_code.jpg. Every call
                    // reuses that name, so a later captcha overwrites an earlier one, and
                    // overlapping calls take turns on that file under the class lock.
                    synchronized (UserServiceImpl.class) {
                        // The stream is saved under cp_code.jpg and then decoded from the image
                        // cache directory by the same name. The decode therefore relies on
                        // BitmapSaveUtil having written the file into that directory.
                        BitmapSaveUtil.saveBitmapToNative("cp_code.jpg",imageStream);
                        bitmap =  BitmapFactory.decodeFile(BitmapSaveUtil.getImageCacheDirectory().getAbsolutePath()+"/cp_code.jpg");
                    }
                    // BitmapFactory.decodeFile returns null instead of throwing when the file is
                    // missing or not an image. This turns that case into an IOException so it
                    // reaches the catch below.
                    if (bitmap == null) {
                        throw new IOException("captcha image could not be decoded");
                    }
                }catch (Throwable e){
                    // Any Throwable, including an Error, is printed and rethrown, so the callback
                    // receives it through onError rather than a null bitmap.
                    e.printStackTrace();
                    // The original throwable becomes the cause, so onError receives a
                    // RuntimeException whose getCause is, for example, the IOException raised
                    // above for an undecodable image.
                    throw new RuntimeException(e);
                }finally {
                    // Runs on success and on failure, so the response stream is closed either way
                    // once the image has been written and decoded.
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only when the decode produced a bitmap, which then becomes the chain's
                // single onNext value.
                return bitmap;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call);
    }

    /**
     * 请求黑名单列表
     * @param pageCode 起始页面
     * @param pageSize 页面大小
     * @param requestCallBack 回调
     */
    public void getBlackDriverList(String pageCode, String pageSize, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String , Object> params = UserParamsMaker.getGetBlackDriverListParams(pageCode, pageSize);
        ServiceExecutor.getInstance().execute(service.getBlackDriverList(params), requestCallBack);
    }

    /**
     * 请求语音验证码
     * @param phone 电话号码
     * @param code  国家代码
     * @param smsSign 确认标识
     * @param token 用户token 如果绑定的不是自己  就发送的标识
     * @param requestCallBack 回调
     */
    public void getUserVoiceValidateCode(String phone, String code, String smsSign, String token, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String, Object> params = UserParamsMaker.getGetUserVoiceValidateCodeParams(phone, code, smsSign, token);
        ServiceExecutor.getInstance().execute(service.getUserVoiceValidateCode(params), requestCallBack);
    }

    /**
     * 解绑银行卡
     * @param card_id 银行卡id
     * @param requestCallBack 回调
     */
    public void unBindCard(String card_id, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String , Object> params = UserParamsMaker.getUnBindCardParams(card_id);
        ServiceExecutor.getInstance().execute(service.unBindCard(params), requestCallBack);

    }

    /**
     * 获得银行卡信息
     * @param card_id 银行卡id
     * @param requestCallBack 回调
     */
    public void getBindCardInfo(String card_id, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        HashMap<String , Object> params = UserParamsMaker.getBindCardInfoParams(card_id);
        ServiceExecutor.getInstance().execute(service.getBindCardInfo(params), requestCallBack);
    }

    /**
     * 带密码登录
     * @param pwd 密码
     * @param phone  手机
     * @param dev_id 设备id
     * @param accessToken
     * @param sign
     * @param smsSign
     * @param token  token
     * @param flag
     * @param requestCallBack 回调
     */
    public void login(String pwd, String phone, String dev_id, String accessToken, String sign, String smsSign,
                      String token, int flag,  RequestCallBack requestCallBack){
        UserService service = ServiceGenerator.createService(UserService.class);
        // Only this overload sends its params to setPassWordLogin. The other login variants and
        // passwordLogin all go through getAccessToken. Its flag is an int, while the other
        // overloads take it as a String.
        HashMap<String, Object> params = UserParamsMaker.getOauthLoginParamsAddPassword(pwd,phone,dev_id,accessToken,
                sign,smsSign,token,flag);
        ServiceExecutor.getInstance().execute(service.setPassWordLogin(params),requestCallBack);
    }

    /**
     * 登陆
     * @param dev_id 设备id
     * @param accessToken
     * @param sign
     * @param smsSign
     * @param token  token
     * @param flag
     * @param requestCallBack 回调
     */
    public void login(String dev_id, String accessToken, String sign, String smsSign,
                      String token, String flag, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // Overloads are chosen by argument count and types: six Strings plus the callback reach
        // this one, seven reach the device-token version, and eight reach the third-party version,
        // each with its own params.
        HashMap<String, Object> params = UserParamsMaker.getOauthLoginParams(dev_id,accessToken,sign,smsSign,token,flag);
        ServiceExecutor.getInstance().execute(service.getAccessToken(params),requestCallBack);

    }

    /**
     * 登陆
     * @param dev_id 设备id
     * @param accessToken
     * @param sign
     * @param smsSign
     * @param token  token
     * @param flag
     * @param deviceToken
     * @param requestCallBack 回调
     */
    public void login(String dev_id, String accessToken, String sign, String smsSign,
                      String token, String flag,String deviceToken, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // Builds the same map as the six-String overload and then changes it.
        HashMap<String, Object> params = UserParamsMaker.getOauthLoginParams(dev_id,accessToken,sign,smsSign,token,flag);
        // device_token is added after the map builder has run, so it is not part of what
        // UserParamsMaker produced.
        params.put("device_token", deviceToken);
        // The map, including device_token, is passed through Utils.checkedParams and the returned
        // map replaces it. Among the login methods here, only this one applies that step.
        params = Utils.checkedParams(params);
        ServiceExecutor.getInstance().execute(service.getAccessToken(params),requestCallBack);

    }

    /**
     * 登陆并绑定三方账号（如微信）
     * @param outUserId 三方账号id
     * @param type 三方平台
     */
    public void login(String cellphone, String countryCode, String countryShort, String smsCode,
                      String source, String inviteCode, String outUserId, String type, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Phone, country data, SMS code, source, invite code and the third-party id and type all
        // go into one map, which goes to the same getAccessToken call as the token-based logins.
        HashMap<String, Object> params = UserParamsMaker.getOauthLoginParams(cellphone, countryCode, countryShort,
                smsCode, source, inviteCode, outUserId, type);
        ServiceExecutor.getInstance().execute(service.getAccessToken(params),requestCallBack);
    }

    /**
     * 用户使用账号密码登陆.
     * @param dev_id
     * @param accessToken
     * @param sign
     * @param smsSign
     * @param token
     * @param flag
     * @param requestCallBack
     */
    public void passwordLogin(String dev_id, String accessToken, String sign, String smsSign, String token, String flag, RequestCallBack requestCallBack) {

        UserService service = ServiceGenerator.createService(UserService.class);
        // Unlike login, this uses the ByPassword map builder but still sends through
        // getAccessToken, not setPassWordLogin.
        HashMap<String, Object> params = UserParamsMaker.getOauthLoginParamsByPassword(dev_id,accessToken,sign,smsSign,token,flag);
        ServiceExecutor.getInstance().execute(service.getAccessToken(params),requestCallBack);
    }


    /**
     * 获得第三方注册地址
     * @param url
     * @param subscriber
     */
    public void getRegisterADUrl(final String url , Subscriber<String> subscriber) {
        // Like the captcha download, this method subscribes the caller's Subscriber to its own
        // chain instead of going through ServiceExecutor; the request and the body read run on io,
        // and the subscriber gets its result on the main thread.
        UserService service = ServiceGenerator.createService(UserService.class);
        // The url argument goes to the service unchanged.
        service.getRegisterADUrl(url).map(new Func1<ResponseBody, String>() {
            @Override
            public String call(ResponseBody responseBody) {
                // If reading the body throws IOException, it is rethrown so the subscriber gets
                // onError and not an empty string.
                String body = "";
                try {
                    // ResponseBody.string reads the whole body into memory, decodes it by the
                    // response charset and closes the body, so it can be called only once.
                    body = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return body;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 验证用户是否设置过密码.
     * @param uuid
     * @param phone 用户的phone
     * @param code
     */
    public void checkUserhasPassword(String uuid, String phone,String code, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The uuid, phone and country code go into the password check params in that order.
        HashMap<String, Object> params = UserParamsMaker.getCheckUserPasswordtParams(uuid, phone,code);
        ServiceExecutor.getInstance().execute(service.checkUserhasPassword(params),requestCallBack);
    }

    /**
     * 验证码校验
     * @param phone 用户的phone
     * @param countryCode
     * @param countryShort
     * @param code 验证码
     * @param type
     */
    public void captchaVerify(String phone, String countryCode, String countryShort, String code, String type, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Unlike verifyPictureCode, this sends its params to the captchaVerify service call; both
        // take phone, countryCode, countryShort, a code and a type.
        HashMap<String, Object> params = UserParamsMaker.captchaVerify(phone, countryCode, countryShort, code,type);
        ServiceExecutor.getInstance().execute(service.captchaVerify(params),requestCallBack);
    }

    /**
     * 验证用户是否绑定过手机
     */
    public void checkPhoneCanModified(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Takes no input besides the callback; the request carries nothing built by this class.
        ServiceExecutor.getInstance().execute(service.checkphoneCanModified(),requestCallBack);
    }

    /**
     * @param uuid
     * @param remark
     * @param position
     * @param requestCallBack
     */
    public void sharePoints(String uuid, String remark, String position, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The uuid, remark and position strings go to the map builder in that order.
        HashMap<String , Object> params = UserParamsMaker.getSharePointsParams(uuid , remark , position);
        ServiceExecutor.getInstance().execute(service.sharePoints(params),requestCallBack);
    }

    /**
     * 绑定前，检测电话号码是否合法.
     * @param phone
     * @param code
     * @param smsSign
     */
    public void checkBindPhone(String phone, String code, String smsSign ,RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The phone, country code and SMS sign go into the check params in that order.
        HashMap<String, Object> params = UserParamsMaker.getCheckPhoneParams(phone, code,smsSign);
        ServiceExecutor.getInstance().execute(service.checkBindPhone(params),requestCallBack);
    }

    /**
     * 发送微信登录code.
     * @param type
     * @param code
     */
    public void sendWXCode(String type,String code ,RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The second argument is the code from the WeChat login, passed together with its type.
        HashMap<String, Object> params = UserParamsMaker.getWXOauthLoginParams(type, code);
        // The result goes to loginWX, a separate call from the getAccessToken one used by the
        // login overloads.
        ServiceExecutor.getInstance().execute(service.loginWX(params),requestCallBack);
    }

    /**
     * 获取用户sns绑定信息
     */
    public void getSnsBindInfos( RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Sends no params; the bind info arrives in the callback.
        ServiceExecutor.getInstance().execute(service.getSnsBindInfos(),requestCallBack);
    }

    /**
     * 绑定微信账号
     * @param src
     * @param code
     */
    public void bindWX(String src,String code, RequestCallBack requestCallBack)  {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Binding passes src and a code; unbinding below passes src and an outUserId instead.
        HashMap<String, Object> params = UserParamsMaker.getBindWXParams(src, code);
        ServiceExecutor.getInstance().execute(service.bindWX(params),requestCallBack);
    }

    public void unbindWX(String src,String outUserId, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // The unbind map takes the account id, not a code, so a caller needs the id returned by an
        // earlier bind or by getSnsBindInfos.
        HashMap<String, Object> params = UserParamsMaker.getUnbindWXParams(src, outUserId);
        ServiceExecutor.getInstance().execute(service.unbindWX(params),requestCallBack);
    }

    /**
     * 获取紧急联系人
     */
    public void getEmergencyContacts(RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Read request with no params; the contacts arrive only in the callback.
        ServiceExecutor.getInstance().execute(service.getEmergencyContacts(),requestCallBack);
    }

    /**
     * 保存紧急联系人
     * @param cmdId
     * @param code
     * @param smsSgin
     */
    public void saveEmergencyContact(String cmdId,String code, String smsSgin, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);

        // The contact id, code and SMS sign go into the save params in that order.
        HashMap<String, Object> params = UserParamsMaker.getSaveEmergencyContactParams(cmdId,code,smsSgin);
        ServiceExecutor.getInstance().execute(service.saveEmergencyContact(params),requestCallBack);
    }

    /**
     * 删除紧急联系人
     * @param cmdId
     */
    public void deleteEmergencyContact(String cmdId, RequestCallBack requestCallBack) {
        UserService service = ServiceGenerator.createService(UserService.class);
        // Deletion needs only the contact id; nothing is confirmed or checked in this class.
        HashMap<String, Object> params = UserParamsMaker.getDeleteEmergencyContactParams(cmdId);
        ServiceExecutor.getInstance().execute(service.deleteEmergencyContact(params),requestCallBack);
    }
}
