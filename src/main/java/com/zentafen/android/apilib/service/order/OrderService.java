/*
 * Declares the Retrofit endpoints for the order flow, each mapping one HTTP path to an RxJava 1
 * Observable of the parsed response, usually wrapped in BaseResult. @FormUrlEncoded methods send
 * their map as form fields of a POST body. @GET methods append their map to the URL as query
 * parameters. OrderServiceImpl obtains an implementation through ServiceGenerator and hands each
 * returned Observable, together with a callback, to ServiceExecutor.
 */
package com.zentafen.android.apilib.service.order;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.OrderCommentStarTagsEntity;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.order.ComboCouponEntity;
import com.zentafen.android.apilib.entity.order.CreateOrderResult;
import com.zentafen.android.business.ordercar.windcontrol.DebtOrdersEntity;
import com.zentafen.android.apilib.entity.order.DisPathchCarNumEntity;
import com.zentafen.android.apilib.entity.order.EndTripPayConfirmEntity;
import com.zentafen.android.apilib.entity.order.GetOrderOnkeyUploadCarInfoResult;
import com.zentafen.android.apilib.entity.order.OrderConfirmEntity;
import com.zentafen.android.apilib.entity.order.OrderListBean;
import com.zentafen.android.apilib.entity.order.OrderStatusEntity;
import com.zentafen.android.apilib.entity.order.PreQuitEntity;
import com.zentafen.android.apilib.entity.order.QuitEntity;
import com.zentafen.android.apilib.entity.order.TrackLatLngEntity;
import com.zentafen.android.apilib.entity.order.UserDecideDataListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that the base URL carries.
 */
interface OrderService {
    /**
     * Shares the "/order" path with getOrderInfo; only the HTTP method, POST here and GET there,
     * tells creating an order apart from reading one.
     */
    @FormUrlEncoded
    @POST("/order")
    Observable<BaseResult<CreateOrderResult>> createOrder(@FieldMap HashMap<String, Object> params);

    /**
     * Methods that return a raw BaseResult leave the payload type unbound, so callers get the
     * envelope without a typed entity inside.
     */
    @FormUrlEncoded
    @POST("/order/cancel")
    Observable<BaseResult> cancelOrder(@FieldMap HashMap<String, Object> params);

    @GET("/order/realtimecharge")
    Observable<BaseResult<OrderBillingModel>> getOrderCost(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/order/delete")
    Observable<BaseResult> deleteUserOrder(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/order/cancelreason")
    Observable<BaseResult> cancelOrderReason(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/order/abnormal")
    Observable<BaseResult> commitOrderAbnormal(@FieldMap HashMap<String, Object> params);

    /**
     * Same path as commitOrderAbnormal, but read with GET, so the map travels as query parameters
     * instead of a form body.
     */
    @GET("/order/abnormal")
    Observable<BaseResult> hasCommitOrderAbnormal(@QueryMap HashMap<String, Object> params);

    /**
     * Despite the get prefix, this is a form POST that sends its map in the request body.
     */
    @FormUrlEncoded
    @POST("/order/feedback")
    Observable<BaseResult> getOrderFeedback(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/order/confirm")
    Observable<BaseResult<OrderConfirmEntity>> confirmOrder(@FieldMap HashMap<String, Object> param);

    @GET("/order/acceptcar")
    Observable<BaseResult<UserDecideDataListEntity>> getSelectedDriverList(@QueryMap HashMap<String, Object> params);

    @GET("/order/list")
    Observable<BaseResult<OrderListBean>> getOrderList(@QueryMap HashMap<String, Object> params);

    @GET("/order/status")
    Observable<BaseResult<OrderStatusEntity>> getOrderCurrentStatus(@QueryMap HashMap<String, Object> params);

    /**
     * The payload here is a list of TrackLatLngEntity rather than a single object.
     */
    @GET("/order/track")
    Observable<BaseResult<List<TrackLatLngEntity>>> getOrderTrack(@QueryMap HashMap<String, Object> params);

    @GET("/order")
    Observable<BaseResult<OrderInfo>> getOrderInfo(@QueryMap HashMap<String, Object> params);

    /**
     * Takes a plain Map rather than a HashMap and types the payload as Object;
     * OrderServiceImpl.dispatchOrder fills this map with order_id only.
     */
    @FormUrlEncoded
    @POST("/order/dispatch")
    Observable<BaseResult<Object>> dispatchOrder(@FieldMap Map<String, Object> param);

    @GET("/order/estimate")
    Observable<BaseResult<CarfareResult>> getEstimatedCost(@QueryMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/pay/confirm")
    Observable<BaseResult<EndTripPayConfirmEntity>> orderPayConfirm(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/comment")
    Observable<BaseResult> orderComment(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/promotion")
    Observable<BaseResult> orderChooseCoupon(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/decisiondriver")
    Observable<BaseResult> selectDriver(@FieldMap HashMap<String, Object> param);

    @GET("/driver/dispatch")
    Observable<BaseResult<DisPathchCarNumEntity>> getDispatchCar(@QueryMap HashMap<String, Object> param);

    @GET("/user/promotions")
    Observable<BaseResult<ComboCouponEntity>> getCoupon(@QueryMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/bidding")
    Observable<BaseResult> orderCancelBidding(@FieldMap HashMap<String, Object> param);

    /**
     * Takes no parameter map, so the request is a bare GET on the path.
     */
    @GET("/order/arrangelist")
    Observable<BaseResult<List<DebtOrdersEntity>>> getDebtOrderList();

    @FormUrlEncoded
    @POST("/order/redpacket")
    Observable<BaseResult> shareRedPacktes(@FieldMap HashMap<String, Object> param);

    @GET("/order/prequit")
    Observable<BaseResult<PreQuitEntity>> tripPreQuit(@QueryMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("/order/quit")
    Observable<BaseResult<QuitEntity>> tripQuit(@FieldMap HashMap<String, Object> param);

    @GET("/order/commenttag")
    Observable<BaseResult<OrderCommentStarTagsEntity>> getOrderCommentStarTags(@QueryMap HashMap<String, Object> param);

    /**
     * This is the only endpoint whose body is not wrapped in BaseResult: it parses straight into
     * GetOrderOnkeyUploadCarInfoResult, and it takes no parameters.
     */
    @GET("/config/clickreport")
    Observable<GetOrderOnkeyUploadCarInfoResult> getOrderOnkeyUploadCarInfo();

    /**
     * Form POST whose fields are built by OrderServiceImpl.orderEmergencyMessageSend from ten
     * separate string arguments.
     */
    @FormUrlEncoded
    @POST("/order/emergencymessage/send")
    Observable<BaseResult> orderEmergencyMessageSend(@FieldMap HashMap<String, Object> param);

}
