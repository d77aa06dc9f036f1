/*
 * Builds the request for creating a ride order from a product object, sends it, and sends the user
 * on to a screen or dialog based on the server's return code. createOrder fills two maps: params
 * for the request and mapAnalysis for one analytics event. It branches on the product's concrete
 * subtype to read the start and end as address, airport or station models, then adds the shared
 * fields (times, passenger, estimate, company, decision and bargain flags, preferences). The
 * callback closes the progress dialog and switches on the return code. Success opens the prepay or
 * decide screen, bidding reopens createOrder with the chosen bid, and risk codes open screens
 * through startActivityIntent or show hints. setYCProductInOrder copies params into an OrderInfo,
 * so it relies on the value types createOrder stores.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.shark.utils.library.core.NumberUtils;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.HotLineYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.TimeHireYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.EstimateModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.FavorBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.YDBiz.Order.OrderCreate.Bidding.AccountExceptionDialog;
import com.zentafen.android.YDBiz.Order.OrderCreate.Bidding.BiddingDialog;
import com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol.OrderCarWindControlAssureNoCreditActivity;
import com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol.OrderCarWindControlHasDebtActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.YDBiz.Order.prepay.PrePayActivity;
import com.zentafen.android.YDBiz.Order.prepay.PrePayParam;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.apilib.entity.order.CreateOrderResult;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.LoadingDialog;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.TargetApiUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.config.GetChannel;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.yidun.YiDunManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.TimeZone;

/***
 * 创建订单工具类
 */
public class CreateOrderUtil {

    /**
     * Tags the create request and its callback, so the back-key listener on the progress dialog
     * can cancel exactly this request through cancelRequestWithTag.
     */
    public static final String TAG = CreateOrderUtil.class.getName();

    /**
     * None of the codes 400 to 510 or 473 to 476 has its own case in the response switch, so a
     * response carrying one of them reaches the default branch and shows the server message.
     */
    public static final int ORDER_FAIL_400 = 400;
    public static final int ORDER_SUCESS = 200;
    public static final int ORDER_BIDDING_540 = 540;
    public static final int ORDER_ADD_USER_CAR_REASON_556 = 556;
    public static final int ORDER_FAIL_451 = 451;
    public static final int ORDER_FAIL_452 = 452;
    public static final int ORDER_FAIL_499 = 499;
    public static final int ORDER_FAIL_500 = 500;
    public static final int ORDER_FAIL_510 = 510;

    public static final int ORDER_FAIL_473 = 473;
    public static final int ORDER_FAIL_474 = 474;
    public static final int ORDER_FAIL_475 = 475;

    public static final int ORDER_FAIL_476 = 476;

    /**
     * The codes from 12001 upward are matched against getRetCode in onNext; several share one
     * branch, and each branch acts only when the result and its wind entity are present.
     */
    public static final int DEBT_NOCREDIT_TOPAY = 12001;//生成订单时未支付欠款，非信赖
    public static final int DEBT_HASCREDIT_TOPAY = 12002;//生成订单是未支付欠款，信赖

    /**
     * RIZU_ASSURE_ORDER, HOT_LINE_ORDER and BANRIZU_ASSURE_ORDER share one branch that opens the
     * no-credit assure screen with an OrderInfo rebuilt from the request, while
     * FACETOFACE_SECOND_ASSURE_ORDER goes with the two debt codes.
     */
    public static final int RIZU_ASSURE_ORDER = 12003;
    public static final int BANRIZU_ASSURE_ORDER = 12004;//banri 信赖的立即单 -- 没有信用记录
    public static final int FACETOFACE_SECOND_ASSURE_ORDER = 12005;
    public static final int BLACK_LIST_ORDER = 12006;//下单命中风控黑名单
    public static final int HOT_LINE_ORDER = 12007;
    public static final int LOGIC_ERROR_ORDER = 12008;//逻辑错误;

    public static final int SYSTEM_FROZEN_ACCOUT = 12010;//系统冻结
    public static final int HANDMADE_FROZEN_ACCOUT = 12011;//人工冻结
    public static final int CANCEL_TEM_TIMES_ORDER = 12012;
    public static final int CANCEL_FOUR_TIMES_ORDER = 12013;
    public static final int ACCOUT_EXCEPTION_ORDER = 12014;//异常账户
    public static final int ACCOUNT_DOUBT = 12030;//风控停车单

    /**
     * 企业用户被冻结        12020
     * 企业账号已超限        12021
     * 企业账号待支付-选择企业  12022
     * 企业账号待支付-未选择企业 12024
     * 企业账号不可用        12025
     */
    public static final int CORPORATE_ACCOUNT_FROZEN_ORDER = 12020;
    public static final int CORPORATE_ACCOUNT_TIME_LIMIT_ORDER = 12021;
    public static final int CORPORATE_ACCOUNT_SELEACCOUNT_NOPAY = 12022;
    /**
     * 12023 is not in the list above, but the switch handles it in the same branch as the other
     * company codes, so it also just shows the wind hint.
     */
    public static final int CORPORATE_ACCOUNT_OVERDUE_ORDER = 12023;
    public static final int CORPORATE_ACCOUNT_DEPARTMENT_NOPAY = 12024;
    public static final int CORPORATE_ACCOUNT_INVALID = 12025;

    /**
     * 创建订单
     *
     * @param mActivity
     * @param mYCProduct
     * @param mCarfareResult 费用预估结果
     * @param useCarReason   用车原因
     */
    public static void createOrder(final Activity mActivity, final YCProduct mYCProduct,
                                   final CarfareResult mCarfareResult, final String useCarReason) {
        // Passes empty strings as "no earlier bid"; the long form calls bidding_id.equals(""), so
        // bidding_id must never be null.
        createOrder(mActivity, mYCProduct, mCarfareResult, useCarReason, "", "");
    }

    /**
     * 创建订单
     *
     * @param mActivity
     * @param mYCProduct
     * @param mCarfareResult 费用预估结果
     * @param useCarReason   用车原因
     * @param bidding_id
     * @param bidding_rate
     */
    public static void createOrder(final Activity mActivity, final YCProduct mYCProduct,
                                   final CarfareResult mCarfareResult, final String useCarReason,
                                   final String bidding_id, final String bidding_rate) {
        // Reads mEstimateModle as a field and checks it for null before reaching prepayJson, so a
        // product without an estimate logs "null" instead of throwing.
        Log.e("shark", "createOrder:" + (mYCProduct.mEstimateModle == null ? null : mYCProduct.mEstimateModle.prepayJson));
        // The progress dialog goes up before any checks, so each early return below must call
        // closeProgress, or the dialog would stay on screen with no request running.
        YDProgress.showProgressWithBackListener(mActivity, new LoadingDialog.OnDialogBackListener() {
            @Override
            public void onKeyBackListener4Dialog() {
                YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
            }
        });
        // Values are mixed types: most are Strings, the decision flags are boxed ints and
        // is_bargain is a Boolean. Address-model coordinates go in exactly as getLat and getLng
        // return them. setYCProductInOrder casts these values back, so changing how a key is
        // stored here can break that copy.
        final HashMap<String, Object> params = new HashMap<>();
        // Collects the start and end names and coordinates plus the user id, and is sent once as
        // the "userlog_booking" event after the product branch.
        final HashMap mapAnalysis = new HashMap<>();
        String userId = UserCenter.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            mapAnalysis.put("user_userid", userId);
        }

        params.put("yidun_id_token", YiDunManager.getInstance().getTokenId());

        // The same current location is used twice: for order_lat and order_lng here, and for the
        // recommended-start feedback call sent after the create request.
        YCLngLatEntity currLatLng = MapCurrentInfo.getInstance().getCurrentLocation();
        params.put("order_lat", "" + currLatLng.getLatitude());//用户当前纬度（数据库数值为WGS84）
        params.put("order_lng", "" + currLatLng.getLongitude());//用户当前经度（数据库数值为WGS84）

        // Picks how to read start and end by product subclass, because getmStartAddress and
        // getmEndAddress return a general type that is cast to AddressModle, AirportModle or
        // StationModle. A product matching no branch still gets a request, but without city or
        // coordinates.
        if (mYCProduct instanceof TimeHireYCProduct) {
            AddressModle mStartAddress = (AddressModle) mYCProduct.getmStartAddress();
            // A missing start or end stops before the request and before the analytics event,
            // closing the progress dialog first.
            if (mStartAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("city", mStartAddress.getCityShort());//出发城市(数据库数值)
            params.put("start_lng", mStartAddress.getLng());//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mStartAddress.getLat());//出发纬度
            params.put("from_pos", mStartAddress.getAddress());//出发地点（数据库数值）
            params.put("start_address", mStartAddress.getAddress_desc());//出发地具体地址,出发的详细地点
            AddressModle mEndAddress = (AddressModle) mYCProduct.getmEndAddress();
            if (mEndAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mEndAddress.getCityShort());//目的地城市
            params.put("dst_city_name", mEndAddress.getCityName());//目的地城市名称

            params.put("end_lat", mEndAddress.getLat());//目的地纬度
            params.put("end_lng", mEndAddress.getLng());//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mEndAddress.getAddress());//目的地点（数据库数值）
            params.put("end_address", mEndAddress.getAddress_desc());//目的地具体地址，目的地的详细地点

            // is_taximeter is sent only for an immediate order (is_asap equal to 1) where the
            // meter option was shown. For any other order the key is left out.
            if (mYCProduct.getIs_asap() == 1 && mYCProduct.isShow_table_to_connect()) {
                params.put("is_taximeter", mYCProduct.is_taximeter());//是否是直接连接表
            }
            mapAnalysis.put("order_start_address", mStartAddress.getAddress_desc());
            mapAnalysis.put("order_end_address", mEndAddress.getAddress_desc());

            mapAnalysis.put("order_end_address_lat", mEndAddress.getLat());
            mapAnalysis.put("order_end_address_lng", mEndAddress.getLng());

            mapAnalysis.put("order_start_address_lat", mStartAddress.getLat());
            mapAnalysis.put("order_start_address_lng", mStartAddress.getLng());
        } else if (mYCProduct instanceof GivePlaneYCProduct) {
            AddressModle mStartAddress = (AddressModle) mYCProduct.getmStartAddress();
            if (mStartAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("city", mStartAddress.getCityShort());//出发城市(数据库数值)
            params.put("start_lng", mStartAddress.getLng());//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mStartAddress.getLat());//出发纬度
            params.put("from_pos", mStartAddress.getAddress());//出发地点（数据库数值）
            params.put("start_address", mStartAddress.getAddress_desc());//出发地具体地址,出发的详细地点

            AirportModle mAirportModle = (AirportModle) mYCProduct.getmEndAddress();
            if (mAirportModle == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mAirportModle.getCity());//目的地城市

            params.put("dst_city_name", AssetsDataManager.getInstance().queryCityHanNameByCityShort(mAirportModle.getCity()));//目的地城市名称

            params.put("end_lat", mAirportModle.getPosition().getLat() + "");//目的地纬度
            params.put("end_lng", mAirportModle.getPosition().getLng() + "");//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mAirportModle.getName());//目的地点（数据库数值）
            params.put("end_address", mAirportModle.getName());//目的地具体地址，目的地的详细地点

            params.put("area_code", mAirportModle.getCode());//地点编号

            mapAnalysis.put("order_start_address", mStartAddress.getAddress_desc());
            mapAnalysis.put("order_start_address_lat", mStartAddress.getLat());
            mapAnalysis.put("order_start_address_lng", mStartAddress.getLng());

            mapAnalysis.put("order_end_address", mAirportModle.getName());
            mapAnalysis.put("order_end_address_lat", mAirportModle.getPosition().getLat());
            mapAnalysis.put("order_end_address_lng", mAirportModle.getPosition().getLng());
        } else if (mYCProduct instanceof MeetPlaneYCProduct) {
            AirportModle mAirportModle = (AirportModle) mYCProduct.getmStartAddress();
            if (mAirportModle == null) {
                YDProgress.closeProgress();
                return;
            }

            //注意，这个地方的出发的城市需要和当前定位的城市一致
            YCLngLatEntity curYCLngLatEntity = MapCurrentInfo.getInstance().getCurrentShowCity();
            if (curYCLngLatEntity != null
                    && curYCLngLatEntity.getPoi() != null
                    && !TextUtils.isEmpty(curYCLngLatEntity.getPoi().getEnShort())) {
                params.put("city", curYCLngLatEntity.getPoi().getEnShort());//出发城市(数据库数值)
            } else {
                params.put("city", mAirportModle.getCity());//出发城市
            }

            params.put("start_lng", mAirportModle.getPosition().getLng() + "");//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mAirportModle.getPosition().getLat() + "");//出发纬度

            params.put("from_pos", mAirportModle.getName());//出发地点（数据库数值）
            params.put("start_address", mAirportModle.getName());//出发地具体地址,出发的详细地点

            params.put("area_code", mAirportModle.getCode());//地点编号

            //航班信息
            MeetPlaneYCProduct mMeetPlaneYCProduct = (MeetPlaneYCProduct) mYCProduct;
            if (mMeetPlaneYCProduct.getmFlightInfoModle() != null) {
                params.put("flight_number", mMeetPlaneYCProduct.getmFlightInfoModle().getFlight_number());//航班号
                params.put("flight_data_id", mMeetPlaneYCProduct.getmFlightInfoModle().getFlight_data_id());//航班HashCode
            }

            AddressModle mEndAddress = (AddressModle) mYCProduct.getmEndAddress();
            if (mEndAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mEndAddress.getCityShort());//目的地城市
            params.put("dst_city_name", mEndAddress.getCityName());//目的地城市名称

            params.put("end_lat", mEndAddress.getLat());//目的地纬度
            params.put("end_lng", mEndAddress.getLng());//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mEndAddress.getAddress());//目的地点（数据库数值）
            params.put("end_address", mEndAddress.getAddress_desc());//目的地具体地址，目的地的详细地点

            mapAnalysis.put("order_start_address", mAirportModle.getName());
            mapAnalysis.put("order_start_address_lat", mAirportModle.getPosition().getLat());
            mapAnalysis.put("order_start_address_lng", mAirportModle.getPosition().getLng());

            mapAnalysis.put("order_end_address", mEndAddress.getAddress_desc());
            mapAnalysis.put("order_end_address_lat", mEndAddress.getLat());
            mapAnalysis.put("order_end_address_lng", mEndAddress.getLng());
        } else if (mYCProduct instanceof GiveStationYCProduct) {
            AddressModle mStartAddress = (AddressModle) mYCProduct.getmStartAddress();
            if (mStartAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("city", mStartAddress.getCityShort());//出发城市(数据库数值)
            params.put("start_lng", mStartAddress.getLng());//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mStartAddress.getLat());//出发纬度
            params.put("from_pos", mStartAddress.getAddress());//出发地点（数据库数值）
            params.put("start_address", mStartAddress.getAddress_desc());//出发地具体地址,出发的详细地点

            StationModle mStationModle = (StationModle) mYCProduct.getmEndAddress();
            if (mStationModle == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mStationModle.getCity());//目的地城市

            params.put("dst_city_name", AssetsDataManager.getInstance().queryCityHanNameByCityShort(mStationModle.getCity()));//目的地城市名称

            params.put("end_lat", mStationModle.getPosition().getLat() + "");//目的地纬度
            params.put("end_lng", mStationModle.getPosition().getLng() + "");//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mStationModle.getName());//目的地点（数据库数值）
            params.put("end_address", mStationModle.getName());//目的地具体地址，目的地的详细地点

            params.put("area_code", mStationModle.getCode());//地点编号

            mapAnalysis.put("order_start_address", mStartAddress.getAddress_desc());
            mapAnalysis.put("order_start_address_lat", mStartAddress.getLat());
            mapAnalysis.put("order_start_address_lng", mStartAddress.getLng());

            mapAnalysis.put("order_end_address", mStationModle.getName());
            mapAnalysis.put("order_end_address_lat", mStationModle.getPosition().getLat());
            mapAnalysis.put("order_end_address_lng", mStationModle.getPosition().getLng());
        } else if (mYCProduct instanceof MeetStationYCProduct) {
            StationModle mStationModle = (StationModle) mYCProduct.getmStartAddress();
            if (mStationModle == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("city", mStationModle.getCity());//出发城市

            params.put("start_lng", mStationModle.getPosition().getLng() + "");//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mStationModle.getPosition().getLat() + "");//出发纬度
            params.put("from_pos", mStationModle.getName());//出发地点（数据库数值）
            params.put("start_address", mStationModle.getName());//出发地具体地址,出发的详细地点

            params.put("area_code", mStationModle.getCode());//地点编号

            AddressModle mEndAddress = (AddressModle) mYCProduct.getmEndAddress();
            if (mEndAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mEndAddress.getCityShort());//目的地城市
            params.put("dst_city_name", mEndAddress.getCityName());//目的地城市名称

            params.put("end_lat", mEndAddress.getLat());//目的地纬度
            params.put("end_lng", mEndAddress.getLng());//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mEndAddress.getAddress());//目的地点（数据库数值）
            params.put("end_address", mEndAddress.getAddress_desc());//目的地具体地址，目的地的详细地点


            mapAnalysis.put("order_start_address", mStationModle.getName());
            mapAnalysis.put("order_start_address_lat", mStationModle.getPosition().getLat());
            mapAnalysis.put("order_start_address_lng", mStationModle.getPosition().getLng());

            mapAnalysis.put("order_end_address", mEndAddress.getAddress_desc());
            mapAnalysis.put("order_end_address_lat", mEndAddress.getLat());
            mapAnalysis.put("order_end_address_lng", mEndAddress.getLng());
        } else if (mYCProduct instanceof HotLineYCProduct) {
            AddressModle mStartAddress = (AddressModle) mYCProduct.getmStartAddress();
            if (mStartAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("city", mStartAddress.getCityShort());//出发城市(数据库数值)
            params.put("start_lng", mStartAddress.getLng());//出发经度，被经google火星转换（数据库数值为 google 火星坐标系）
            params.put("start_lat", mStartAddress.getLat());//出发纬度
            params.put("from_pos", mStartAddress.getAddress());//出发地点（数据库数值）
            params.put("start_address", mStartAddress.getAddress_desc());//出发地具体地址,出发的详细地点

            AddressModle mEndAddress = (AddressModle) mYCProduct.getmEndAddress();
            if (mEndAddress == null) {
                YDProgress.closeProgress();
                return;
            }
            params.put("dest_city", mEndAddress.getCityShort());//目的地城市
            params.put("dst_city_name", mEndAddress.getCityName());//目的地城市名称

            params.put("end_lat", mEndAddress.getLat());//目的地纬度
            params.put("end_lng", mEndAddress.getLng());//目的地经度，已经google火星转换（数据库值为Google 火星坐标系）
            params.put("to_pos", mEndAddress.getAddress());//目的地点（数据库数值）
            params.put("end_address", mEndAddress.getAddress_desc());//目的地具体地址，目的地的详细地点


            mapAnalysis.put("order_start_address", mStartAddress.getAddress_desc());
            mapAnalysis.put("order_start_address_lat", mStartAddress.getLat());
            mapAnalysis.put("order_start_address_lng", mStartAddress.getLng());

            mapAnalysis.put("order_end_address", mEndAddress.getAddress_desc());
            mapAnalysis.put("order_end_address_lat", mEndAddress.getLat());
            mapAnalysis.put("order_end_address_lng", mEndAddress.getLng());
        }
        // The event is sent before the passenger check, so an order that then stops for a missing
        // passenger has still logged "userlog_booking".
        Eganalytics.getListStatisticalData(mActivity, mapAnalysis, "userlog_booking");

        // Numeric product fields are joined with "" to become Strings; setYCProductInOrder later
        // parses product_type_id, car_type_id and fixed_product_id back from these Strings.
        params.put("fixed_product_id", mYCProduct.getFixed_product_id() + "");
        params.put("product_type_id", mYCProduct.getmProductID() + "");//产品ID
        params.put("is_asap", mYCProduct.getIs_asap() + "");//是否是立即单
        params.put("car_type_id", mYCProduct.getCar_type_id() + "");//车型ID(数据库数值 )
        params.put("in_coord_type", mYCProduct.getIn_coord_type() + "");//内部参数返回字段，此处返回坐标系类型。

        // Drops the first character of the channel. For example, "A12" sends source "12". A null
        // channel or one of two characters or fewer leaves source out.
        String source = GetChannel.getChannel(mActivity);//来源渠道
        if (source != null && source.length() > 2) {
            params.put("source", source.substring(1, source.length()));
        }

        // A start time of -1 means "now". The current millisecond time is moved from the device's
        // default zone into the show city's region zone, or kept in the default zone when no zone
        // name is found, and then integer-divided by 1000. Any other value is sent unchanged.
        if (mYCProduct.getStart_time() == -1) {
            YCLngLatEntity showCity = MapCurrentInfo.getInstance().getCurrentShowCity();
            String timezone = showCity != null && showCity.getPoi() != null && showCity.getPoi().getRegion() != null
                    ? showCity.getPoi().getRegion().timezone : null;
            TimeZone dstTimeZone = TextUtils.isEmpty(timezone) ? TimeZone.getDefault() : TimeZone.getTimeZone(timezone);
            long dateTime = DateUtil.dateTransformBetweenTimeZone(System.currentTimeMillis(), TimeZone.getDefault(), dstTimeZone) / 1000;
            params.put("start_time", dateTime + "");//开始的时间
        } else {
            params.put("start_time", mYCProduct.getStart_time() + "");//开始的时间
        }
        //乘客信息
        PassengerModle mPassengerModle = mYCProduct.getmPassagerModle();
        // A missing passenger stops the flow after the analytics event was sent, closing the
        // progress dialog so it does not hang.
        if (mPassengerModle == null) {
            YDProgress.closeProgress();
            return;
        }
        params.put("passenger_name", mPassengerModle.getPassenger_name());//乘客名称
        params.put("passenger_phone", mPassengerModle.getPhoneNumerWithTelCode());//乘客手机号
        params.put("passenger_sms", mPassengerModle.getPassenger_sms() + "");//乘客短信提醒1表示发送 0表示不发送
        params.put("passenger_countryshort", mPassengerModle.getCountry_short() + "");//乘客国家短码
        //预估金额
        EstimateModle mEstimateModle = mYCProduct.getmEstimateModle();
        // estimate_info joins the distance rounded half up with the time length cut down by the
        // int cast. For example, distance 825.5 and time 1382.9 give "D826,T1382". With no
        // estimate model, none of these keys, prepayment included, are sent.
        if (mEstimateModle != null) {
            params.put("estimate_distance", mEstimateModle.getEstimate_distance() + "");//预计行程距离
            params.put("estimate_price", mEstimateModle.getEstimate_price() + "");//预计价格（数据库数值）
            int intEstimate_distance = new BigDecimal(mEstimateModle.getEstimate_distance()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int intEstimate_TimeLength = (int) mEstimateModle.getEstimate_TimeLength();
            params.put("estimate_info", String.format("D%d,T%d", intEstimate_distance, intEstimate_TimeLength) + "");//D826,T1382
            params.put("time_length", mEstimateModle.getEstimate_TimeLength() + "");//预估时长
            params.put("prepayment", mEstimateModle.prepayJson);
        }
        //选择企业
        CorporateEntity mCorporateEntity = mYCProduct.getmCorporateModle();
        // Company id and department id are sent only when a company was chosen; the same model
        // also decides the local saves further down.
        if (mCorporateEntity != null) {
            params.put("corporate_id", mCorporateEntity.getId() + "");
            params.put("corporate_dept_id", mCorporateEntity.getDeptId() + "");
        }

        //decision_type 为 1 时交由系统决策
        if (mYCProduct.getmCarModle() != null &&
                mYCProduct.getmCarModle().getmROCarPrice() != null &&
                mYCProduct.getmCarModle().getmROCarPrice().getDecision_type() == 1) {
            mYCProduct.setHas_custom_decision(0);
            mYCProduct.setIs_support_system_decision(1);
        }
        params.put("has_custom_decision", mYCProduct.getHas_custom_decision());
        params.put("is_support_system_decision", mYCProduct.getIs_support_system_decision());

        // Bargaining applies only when the price marks is_bargain 1 and decision_type is not 1. In
        // that case the passenger's price is sent and any bidding_id is dropped. Otherwise
        // bidding_id is sent only when it is non-empty, which happens on the retry from the
        // bidding dialog.
        boolean isShowBargaining = isShowBargaining(mYCProduct);
        if (isShowBargaining) {
            params.put("is_bargain", true);
            params.put("pa_bargain_amount", mYCProduct.getPa_bargain_amount() + "");//抢单时，乘客出的价格
        } else {
            params.put("is_bargain", false);

            if (!bidding_id.equals("")) {
                params.put("bidding_id", bidding_id);//原竞价单ID，如果是立即单，则为竞价生成的订单ID，用来使原竞价单失效。
            }
        }

        //订单偏好
        if (UserCenter.getInstance().getUserInfoFromDB() != null && UserCenter.getInstance().getUserInfoFromDB().getFavor() != null) {
            FavorBean favorBean = UserCenter.getInstance().getUserInfoFromDB().getFavor();
            params.put("favor_fm", "" + favorBean.getFm());//是否选中收音机 0:未选中 1:选中
            params.put("favor_slow", "" + favorBean.getSlow());//是否选中慢速 0:未选中 1:选中
            params.put("favor_chat", "" + favorBean.getChat());//是否选中聊天 0:未选中 1:选中
            params.put("favor_front_seat", "" + favorBean.getFront_seat());//是否选中前座 0:未选中 1:选中
            params.put("favor_air_condition", "" + favorBean.getAir_condition());//是否选中空调 0:未选中 1:选中
            params.put("aromatherapy", "" + favorBean.getAromatherapy());//是否选中香薰 0:未选中 1:选中
            params.put("out_coord_type", MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue());//乘客看到的坐标类型
        }
        // to_car_type_id is sent only when the product is marked for a single car type and that
        // type's id is non-empty.
        if (mYCProduct.is_only_select_car()) {
            if (mYCProduct.getmCarModle() != null
                    && mYCProduct.getmCarModle().getmROCartype() != null
                    && !TextUtils.isEmpty(mYCProduct.getmCarModle().getmROCartype().getOnly_car_type_id())) {
                params.put("to_car_type_id", mYCProduct.getmCarModle().getmROCartype().getOnly_car_type_id());//to selected carid
            }
        }
        // The key is named imsi, but the value is the device id from TargetApiUtils, read with the
        // application context.
        params.put("imsi", TargetApiUtils.getDeviceId(mActivity.getApplicationContext()));//防作弊，终端唯一标识
        // Company orders save the car type and the company and department for this user locally
        // before the request runs. The saves happen whether or not the order then succeeds.
        if (mYCProduct.getmCorporateModle() != null) {
            if (mYCProduct.getmCarModle() != null && mYCProduct.getmCarModle().getmROCartype() != null) {
                //本地保存车型
                YDSharePreference.getInstance().setCarTypeHistory(mYCProduct.getmCarModle().getmROCartype().getCar_type_id());
            }
            //本地保存企业及部门
            YDSharePreference.getInstance().saveCorporate(mYCProduct.getmCorporateModle().getId(),
                    mYCProduct.getmCorporateModle().getDeptId(), UserCenter.
                            getInstance().getUserId());
        }

        //记录下单城市
        if (params.containsKey("city")) {
            String city_short = (String) params.get("city");
            if (!TextUtils.isEmpty(city_short)) {
                String city_han = AssetsDataManager.getInstance().queryCityHanNameByCityShort(city_short);
                if (!TextUtils.isEmpty(city_han)) {
                    CommonDataRealm.getInstance().addOrderLocalHistoryEntity(city_han);
                }
            }
        }
        // corp_reason is sent only when the caller passes a non-empty reason; the one-line
        // overload forwards whatever reason it was given.
        if (!TextUtils.isEmpty(useCarReason)) {
            params.put("corp_reason", useCarReason);
        }
        //创建订单前，首单次数+1
        YDSharePreference.getInstance().addFirstCreateOrderNumber();
        // The callback carries TAG, which ties it to the back-key cancel. Every outcome closes the
        // progress dialog before doing anything else.
        OrderServiceImpl.getInstance().createOrder(params, new RequestCallBack<CreateOrderResult>(TAG) {
            @Override
            public void onNext(BaseResult<CreateOrderResult> baseResult) {
                super.onNext(baseResult);
                boolean isExecute;
                YDProgress.closeProgress();
                // isExecute needs a non-null result. Most branches do nothing without it, so for
                // example a 540 response with no result only closes the progress dialog.
                isExecute = baseResult != null
                        && baseResult.getResult() != null;
                String defaultErrorMsg = "请求失败，请您重新开始行程";
                // baseResult is null inside this block, so the condition always picks the default
                // message.
                if (baseResult == null) {
                    YDDialog.show(mActivity,
                            baseResult == null || TextUtils.isEmpty(baseResult.getRetMsg()) ?
                                    defaultErrorMsg : baseResult.getRetMsg(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    YDDialog.close();
                                }
                            });
                    return;
                }
                switch (baseResult.getRetCode()) {
                    case ORDER_SUCESS: {
                        if (isExecute) {
                            OrderInfo orderinfo = baseResult.getResult().orderinfo;
                            String health_desc = baseResult.getResult().health_desc;

                            // Fills the returned order from the request params, so fields such as
                            // city, coordinates and start time take the values sent, not the ones
                            // the server returned.
                            if (orderinfo != null) {
                                setYCProductInOrder(params, orderinfo);
                            }
                            // Finds the few-cars tip for the chosen car type in the estimate
                            // result; each screen opened below needs it. This needs the car model
                            // and car type to be set.
                            int showFewCarTip = mCarfareResult.getCurrCarfareResultByCarTypeId(mYCProduct.getmCarModle().getmROCartype().getCar_type_id()).getShow_few_car_tip();
                            int hasSupportSystemDecidion = mYCProduct.getIs_support_system_decision();
                            // Prepaid orders go to PrePayActivity with a PrePayParam; all others
                            // go to UserDecideActivity, which gets orderinfo even when it is null.
                            if (orderinfo != null && orderinfo.isPrePayed()) {

                                PrePayParam data = new PrePayParam(orderinfo, showFewCarTip, hasSupportSystemDecidion, bidding_id, bidding_rate);
                                mActivity.startActivity(new Intent(mActivity, PrePayActivity.class)
                                        .putExtra("pre_pay_data", data)
                                        .putExtra("health_desc", health_desc));
                            } else {
                                mActivity.startActivity(UserDecideActivity.
                                        newIntent(mActivity, orderinfo, showFewCarTip, hasSupportSystemDecidion, bidding_id, bidding_rate, health_desc));

                            }
                        }
                        return;
                    }
                    // The user must give a reason for the trip: opens the reason web page through
                    // the message bus and applies the push animation. The progress dialog is
                    // already closed, and the order is not resent from here.
                    case ORDER_ADD_USER_CAR_REASON_556: {//添加用车事由
                        CommonWebViewActivityConfig commonWebViewActivityConfig = new CommonWebViewActivityConfig(mActivity)
                                .create(ContextHolder.getContext().getString(R.string.txt_title_use_car_reason), YDConfig.URL_USE_CAR_REASON);
                        // The use-reason page opens for a result with request code REQEUST_ADD_USE_CAR_REASON_CODE. The
                        // calling activity has to handle that code to continue ordering.
                        commonWebViewActivityConfig.setRequestCode(BaseBookFragment.REQEUST_ADD_USE_CAR_REASON_CODE);
                        commonWebViewActivityConfig.setIntentFlag(LeIntentConfig.IntentFlag.START_ACTIVITY_FOR_RESULT);
                        LeMessageManager.getInstance().dispatchMessage(mActivity, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, commonWebViewActivityConfig));
                        mActivity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                        break;
                    }
                    // The server proposed a bid. Agreeing calls createOrder again with the bid id
                    // and rate, which go into bidding_id (unless bargaining) and on to the next
                    // screens. Cancelling sends a cancel request for that bid id. The dialog is
                    // shown only while the activity is not finishing.
                    case ORDER_BIDDING_540: {
                        if (isExecute && baseResult.getResult().bidding != null) {
                            BiddingEntity biddingInfo = baseResult.getResult().bidding;
                            int showFewCarTip = mCarfareResult.getCurrCarfareResultByCarTypeId(mYCProduct.getmCarModle().getmROCartype().getCar_type_id()).getShow_few_car_tip();
                            BiddingDialog.BiddingPopWindowCallBack biddingPopWindowCallBack = new BiddingDialog.BiddingPopWindowCallBack() {
                                @Override
                                public void onAgreeBidding(String id, String rate) {
                                    createOrder(mActivity, mYCProduct, mCarfareResult, useCarReason, id, rate);
                                }

                                @Override
                                public void onCancelBidding(String id) {
                                    cancelBidding(id);
                                }
                            };
                            BiddingDialog biddingDialog = new BiddingDialog(mActivity, showFewCarTip, biddingInfo, biddingPopWindowCallBack);
                            if (!mActivity.isFinishing()) {
                                if (!biddingDialog.isShowing()) {
                                    biddingDialog.show();
                                }

                            }
                        }
                        break;
                    }
                    // Debt and second face-to-face assure codes open the debt screen with the wind
                    // entity and the product, and pass no OrderInfo.
                    case DEBT_NOCREDIT_TOPAY:
                    case DEBT_HASCREDIT_TOPAY:
                    case FACETOFACE_SECOND_ASSURE_ORDER: {
                        if (isExecute && baseResult.getResult().wind != null) {
                            startActivityIntent(mActivity, OrderCarWindControlHasDebtActivity.class, baseResult.getResult().wind,
                                    mYCProduct, null, bidding_id, bidding_rate,
                                    mCarfareResult.getCurrCarfareResultByCarTypeId(mYCProduct.getmCarModle().getmROCartype().getCar_type_id()).getShow_few_car_tip(),
                                    mYCProduct.getIs_support_system_decision());
                        }
                        break;
                    }
                    // These codes build a new OrderInfo only from the request params, since only
                    // the wind entity is read from this response, and pass it to the no-credit
                    // assure screen.
                    case RIZU_ASSURE_ORDER:
                    case HOT_LINE_ORDER:
                    case BANRIZU_ASSURE_ORDER:
                    {
                        if (isExecute && baseResult.getResult().wind != null) {
                            OrderInfo orderInfo = new OrderInfo();
                            setYCProductInOrder(params, orderInfo);
                            startActivityIntent(mActivity, OrderCarWindControlAssureNoCreditActivity.class, baseResult.getResult().wind,
                                    mYCProduct, orderInfo, bidding_id, bidding_rate, mCarfareResult.getCurrCarfareResultByCarTypeId(mYCProduct.getmCarModle().getmROCartype().getCar_type_id()).getShow_few_car_tip(), mYCProduct.getIs_support_system_decision());
                        }
                        break;
                    }
                    // Each of these codes only shows the wind entity's hint in a confirm dialog;
                    // nothing else is started.
                    case ACCOUNT_DOUBT://风控停车单
                    case BLACK_LIST_ORDER://下单命中风控黑名单
                    case LOGIC_ERROR_ORDER://逻辑错误;
                    case SYSTEM_FROZEN_ACCOUT://系统冻结
                    case HANDMADE_FROZEN_ACCOUT://人工冻结
                    case CANCEL_TEM_TIMES_ORDER:
                    case CANCEL_FOUR_TIMES_ORDER:
                    case CORPORATE_ACCOUNT_FROZEN_ORDER://出行卡被冻结
                    case CORPORATE_ACCOUNT_TIME_LIMIT_ORDER://出行卡已超限
                    case CORPORATE_ACCOUNT_SELEACCOUNT_NOPAY:
                    case CORPORATE_ACCOUNT_OVERDUE_ORDER:
                    case CORPORATE_ACCOUNT_DEPARTMENT_NOPAY://出行卡待支付
                    case CORPORATE_ACCOUNT_INVALID://出行卡不可用
                    {
                        if (isExecute && baseResult.getResult().wind != null) {
                            YDDialog.show(mActivity, baseResult.getResult().wind.getHint(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    YDDialog.close();
                                }
                            });
                        }
                        break;
                    }
                    // The account exception dialog is built from the whole result and shown only
                    // when btns is non-empty. An analytics event is recorded just before it opens.
                    case ACCOUT_EXCEPTION_ORDER://异常账户
                    {
                        if (isExecute && baseResult.getResult().btns != null && !baseResult.getResult().btns.isEmpty()) {
                            MobclickAgent.onEvent(mActivity, "determine_balance_ball");
                            AccountExceptionDialog mAccountExceptionDialog = new AccountExceptionDialog(mActivity, baseResult.getResult());
                            if (!(mAccountExceptionDialog instanceof Dialog)) {

                                mAccountExceptionDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) mAccountExceptionDialog);

                            }

                        }


                        break;
                    }
                    // Any code without a case, the ORDER_FAIL constants included, shows the server
                    // message, or the default text when it is empty.
                    default: {
                        YDDialog.show(mActivity, TextUtils.isEmpty(baseResult.getRetMsg()) ? defaultErrorMsg : baseResult.getRetMsg(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YDDialog.close();
                            }
                        });
                        break;
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDDialog.show(mActivity, "请求失败，请您重新开始行程", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YDDialog.close();
                    }
                });
            }
        });
        // Sent right after the create request is issued, without waiting for its result. It
        // reports the current location, its coordinate type and the stored recommend id, with no
        // callback.
        AddressServiceImp.getInstance().recommandStartAddrFeedBack(String.valueOf(currLatLng.getLatitude()),
                String.valueOf(currLatLng.getLongitude()), currLatLng.getCoordinateType().getValue(),
                YDSharePreference.getInstance().getRecommandId(), null);
    }

    /**
     * True only when every link from product to car price is non-null, is_bargain equals 1 and
     * decision_type is not 1; any missing link gives false. It mixes direct access to the
     * mCarModle field with getmCarModle.
     */
    private static boolean isShowBargaining(YCProduct mYCProduct) {
        return mYCProduct != null
                && mYCProduct.mCarModle != null
                && mYCProduct.mCarModle.getmROCarPrice() != null
                && mYCProduct.mCarModle.getmROCarPrice().getIs_bargain() == 1
                && mYCProduct.getmCarModle().getmROCarPrice().getDecision_type() != 1;
    }


    /**
     * 将创建订单的请求参数复制到订单对象属性
     *
     * @param params
     * @param orderinfo
     */
    private static void setYCProductInOrder(HashMap<String, Object> params, OrderInfo orderinfo) {
        // Each cast needs the value stored by createOrder. is_support_system_decision is a boxed
        // int, while product_type_id, car_type_id, start_time and the four coordinates must be
        // non-null Strings. A product that matched no branch has no coordinates, and
        // Double.valueOf then throws. Keys that may be missing or non-numeric go through
        // paramToInt with 0 as default.
        orderinfo.is_support_system_decision = (Integer) params.get("is_support_system_decision");
        orderinfo.city = (String) params.get("city");
        orderinfo.productTypeId = Integer.valueOf((String) params.get("product_type_id"));
        orderinfo.expect_start_latitude = Double.valueOf((String) params.get("start_lat"));
        orderinfo.expect_start_longitude = Double.valueOf((String) params.get("start_lng"));
        orderinfo.expect_end_latitude = Double.valueOf((String) params.get("end_lat"));
        orderinfo.expect_end_longitude = Double.valueOf((String) params.get("end_lng"));
        orderinfo.isAsap = paramToInt(params.get("is_asap"), 0);
        orderinfo.area_code = (String) params.get("area_code");
        orderinfo.carTypeId = Integer.valueOf((String) params.get("car_type_id"));
        orderinfo.expectStartTime = Long.valueOf((String) params.get("start_time"));
        orderinfo.passengerName = (String) params.get("passenger_name");
        orderinfo.passengerPhone = (String) params.get("passenger_phone");
        orderinfo.passengerSms = (String) params.get("passenger_sms");
        orderinfo.corporateId = paramToInt(params.get("corporate_id"), 0);
        orderinfo.corporate_dept_id = (String) params.get("corporate_dept_id");
        orderinfo.fixedProductId = paramToInt(params.get("fixed_product_id"), 0);
    }

    /**
     * 判空并转化为整型
     *
     * @param param
     * @param defalt
     * @return
     */
    public static int paramToInt(Object param, int defalt) {
        // Only String values are converted: "12" gives 12, while an empty string, null or a boxed
        // Integer gives defalt. Whether a string counts as a number is decided by
        // NumberUtils.isNumeric.
        if (param != null && param instanceof String) {
            String valStr = (String) param;
            if (NumberUtils.isNumeric(valStr)) {
                return Integer.valueOf(valStr);
            }
        }
        return defalt;
    }

    /**
     * 启动风控提示界面
     *
     * @param mActivity
     * @param activityIntent
     * @param windControlResEntity
     * @param mYCProduct
     * @param orderInfo
     * @param bidding_id
     * @param bidding_rate
     * @param showFewCarTip
     * @param hasSupportSystemDecidion
     */
    public static void startActivityIntent(Activity mActivity, Class<?> activityIntent,
                                           Serializable windControlResEntity, YCProduct mYCProduct,
                                           OrderInfo orderInfo, String bidding_id, String bidding_rate,
                                           int showFewCarTip, int hasSupportSystemDecidion) {
        // Packs the wind entity, the product, the order info (null is allowed) and the bidding id
        // and rate into one Intent. It also adds this class's simple name under debt_from_key,
        // plus the few-cars tip and the system-decision flag. The screen is started with
        // startActivity, not for a result.
        Intent windControl = new Intent();
        windControl.setClass(mActivity, activityIntent);
        windControl.putExtra("windcontrol_intent_kyename", windControlResEntity);
        windControl.putExtra("order_commit_intent_keyname", mYCProduct);//products
        windControl.putExtra("borderentity_key", orderInfo);
        windControl.putExtra("debt_from_key", CreateOrderUtil.class.getSimpleName());
        windControl.putExtra("bidding_id_key", bidding_id);
        windControl.putExtra("bidding_rate_key", bidding_rate);
        windControl.putExtra("show_few_car_tip", showFewCarTip);
        windControl.putExtra("has_support_system_decidion", hasSupportSystemDecidion);
        mActivity.startActivity(windControl);
    }

    /***
     * 取消竞价单，不管通讯处理
     * @param bidId
     */
    private static void cancelBidding(String bidId) {
        // Passes a null callback, so the result of the cancel request is never checked.
        OrderServiceImpl.getInstance().orderCancelBidding(bidId, null);
    }

}
