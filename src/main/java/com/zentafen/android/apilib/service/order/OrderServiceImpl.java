/*
 * Wraps OrderService in a process-wide singleton whose methods each turn the caller's arguments
 * into a parameter map, call the matching Retrofit method and pass the resulting Observable plus
 * the caller's RequestCallBack to ServiceExecutor. Most maps come from OrderParamsMaker, while
 * createOrder, getOrderCost and getEstimatedCost take a map from the caller and run it through
 * Utils.checkedParams. Every request method asks ServiceGenerator for an OrderService on each call
 * and returns void, so any result reaches the caller only through the callback. The overloads of
 * getOrderCurrentStatus and getOrderInfo fill an omitted argument with an empty string and
 * delegate to the full form.
 */
package com.zentafen.android.apilib.service.order;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;
import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class OrderServiceImpl {
    /**
     * This is the only field; getInstance sets it, and the class keeps no per-request state.
     */
    private static OrderServiceImpl instance;

    /**
     * The constructor is private, so getInstance is the only way to obtain an object.
     */
    private OrderServiceImpl() {

    }

    /**
     * Builds the instance on the first call. The null check is repeated after taking the lock on
     * OrderServiceImpl.class, so a thread that waited for the lock sees the object another thread
     * just stored and does not build a second one.
     */
    public static OrderServiceImpl getInstance() {
        if (instance == null) {
            synchronized (OrderServiceImpl.class) {
                if (instance == null) {
                    instance = new OrderServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 创建订单
     *
     * @param map
     * @param back
     */
    public void createOrder(HashMap<String, Object> map, RequestCallBack back) {
        // The service is fetched from ServiceGenerator anew on every call instead of being kept in
        // a field, a pattern each method below repeats.
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The caller's map goes through Utils.checkedParams, and the map that call returns is what
        // gets sent as form fields.
        ServiceExecutor.getInstance().execute(service.createOrder(Utils.checkedParams(map)), back);
    }

    /**
     * 取消订单
     *
     * @param order_id
     * @param cancelType
     * @param cancel_reason
     * @param back
     */
    public void cancelOrder(String order_id, int cancelType, String cancel_reason,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getDeleteUserOrderParams(order_id, cancelType, cancel_reason);
        ServiceExecutor.getInstance().execute(service.cancelOrder(param), back);
    }

    /**
     * 获取订单实时费用
     */
    public void getOrderCost(HashMap<String, Object> map, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // As in createOrder, the map returned by Utils.checkedParams is sent, here as query
        // parameters of a GET.
        ServiceExecutor.getInstance().execute(service.getOrderCost(Utils.checkedParams(map)), back);
    }

    /**
     * 删除订单
     *
     * @param order_id
     * @param back
     */
    public void deleteUserOrder(String order_id, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getDeleteUserOrderParams(order_id);
        ServiceExecutor.getInstance().execute(service.deleteUserOrder(param), back);
    }

    /**
     * 提交取消订单原因到服务器
     *
     * @param order_id
     * @param reasonId
     * @param otherReason
     * @param cancel_type
     * @param back
     */
    public void submitCancelOrderReason(String order_id, String reasonId, String otherReason,
            String cancel_type, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getCancelOrderReasonParams(order_id, reasonId, otherReason,
                        cancel_type);
        // Calls OrderService.cancelOrderReason, a form POST to /order/cancelreason; the public
        // name submitCancelOrderReason differs from the service method's name.
        ServiceExecutor.getInstance().execute(service.cancelOrderReason(param), back);

    }

    /**
     * 提交乘客行程异常
     *
     * @param order_id
     * @param abnormal_type
     * @param desc
     * @param back
     */
    public void commitOrderAbnormal(String order_id, String abnormal_type, String desc,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getCommitOrderAbnormalParams(order_id, abnormal_type, desc);
        ServiceExecutor.getInstance().execute(service.commitOrderAbnormal(param), back);
    }

    /**
     * 是否提交过该订单的行程异常
     *
     * @param order_id
     * @param back
     */
    public void hasCommitOrderAbnormal(String order_id, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getHasCommitOrderAbnormalParams(order_id);
        // Issues a GET to /order/abnormal, the same path that commitOrderAbnormal POSTs to, with
        // the order id as a query parameter.
        ServiceExecutor.getInstance().execute(service.hasCommitOrderAbnormal(param), back);
    }

    /**
     * 提交订单反馈到服务器
     *
     * @param order_id
     * @param fb_type
     * @param desc
     * @param back
     */
    public void getOrderFeedback(String order_id, String fb_type, String desc,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getGetOrderFeedbackParams(order_id, fb_type, desc);
        // Although named getOrderFeedback, this sends its fields as a form POST to
        // /order/feedback.
        ServiceExecutor.getInstance().execute(service.getOrderFeedback(param), back);
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String order_id, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getConfirmOrderParams(order_id);
        ServiceExecutor.getInstance().execute(service.confirmOrder(param), back);
    }

    /**
     * 获取订单可选司机列表
     *
     * @param order_id
     * @param lat
     * @param lng
     * @param back
     */
    public void getSelectDriverList(String order_id, String lat, String lng, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getSelectDriverListParams(order_id, lat, lng);
        // The public name getSelectDriverList maps to OrderService.getSelectedDriverList, which
        // sends the order id and the lat and lng strings as query parameters.
        ServiceExecutor.getInstance().execute(service.getSelectedDriverList(param), back);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String flag, String page, String perpage, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The page and perpage values arrive as strings and are forwarded unchanged, so the caller
        // decides their format.
        HashMap<String, Object> param = OrderParamsMaker.getGetOrderListParams(flag, page, perpage);
        ServiceExecutor.getInstance().execute(service.getOrderList(param), back);
    }

    /**
     * 获取订单当前状态
     *
     * @param order_id
     * @param back
     */
    public void getOrderCurrentStatus(String order_id, RequestCallBack back) {
        // Delegates with "" as fromNotification, so both overloads build their parameters through
        // one path.
        getOrderCurrentStatus(order_id, "", back);
    }

    /**
     * 获取订单当前状态
     *
     * @param order_id
     * @param fromNotification
     * @param back
     */
    public void getOrderCurrentStatus(String order_id, String fromNotification, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getGetOrderCurrentStatusParams(order_id, fromNotification);
        ServiceExecutor.getInstance().execute(service.getOrderCurrentStatus(param), back);
    }

    /**
     * 获取行程当前位置的坐标
     *
     * @param order_id
     * @param start_time
     * @param back
     */
    public void getOrderTrack(String order_id, String start_time, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getGetOrderTrackParams(order_id, start_time);
        ServiceExecutor.getInstance().execute(service.getOrderTrack(param), back);
    }

    /**
     * 获取订单详情
     *
     * @param order_id
     * @param fromNotification
     * @param back
     */
    public void getOrderInfo(String order_id, String fromNotification, RequestCallBack back) {
        // Delegates with "" as the from argument, in the same way as the getOrderCurrentStatus
        // overload.
        getOrderInfo(order_id, fromNotification, "",back);
    }

    /**
     * This is the full form of getOrderInfo: fromNotification and from are handed unchanged to
     * OrderParamsMaker.getGetOrderInfoParams.
     */
    public void getOrderInfo(String order_id, String fromNotification,String from, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param =
                OrderParamsMaker.getGetOrderInfoParams(order_id, fromNotification, from);
        ServiceExecutor.getInstance().execute(service.getOrderInfo(param), back);
    }

    /**
     * Takes no callback, so the caller never learns the outcome; the map is built inline rather
     * than through OrderParamsMaker.
     */
    public void dispatchOrder(String order_id) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", order_id);
        // The second argument is null, so ServiceExecutor gets no callback for this request.
        ServiceExecutor.getInstance().execute(service.dispatchOrder(param), null);
    }

    /**
     * 获取预估费用
     *
     * @param map
     * @param back
     */
    public void getEstimatedCost(HashMap<String, Object> map, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        Utils.checkedParams(map);
        ServiceExecutor.getInstance()
                .execute(service.getEstimatedCost(map), back);
    }

    /**
     * 行程结束后点击支付
     *
     * @param orderId
     * @param payType
     * @param back
     */
    public void orderPayConfirm(String orderId, String payType, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The callback's payload is typed as EndTripPayConfirmEntity through
        // OrderService.orderPayConfirm.
        HashMap<String, Object> param = OrderParamsMaker.getOrderPayConfirmParams(orderId, payType);
        ServiceExecutor.getInstance().execute(service.orderPayConfirm(param), back);
    }

    /**
     * 提交评价
     *
     * @param orderId
     * @param score
     * @param content
     * @param tag_ids
     * @param coupon_ids
     * @param back
     */
    public void orderComment(String orderId, String score, String content, String tag_ids,
            String coupon_ids,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The tag_ids and coupon_ids arguments are single strings, so a caller holding several ids
        // must join them before this call.
        HashMap<String, Object> param =
                OrderParamsMaker.getOrderCommentParams(orderId, score, content, tag_ids, coupon_ids);
        ServiceExecutor.getInstance().execute(service.orderComment(param), back);
    }

    /**
     * 选择优惠卷
     *
     * @param orderId
     * @param couponId
     * @param totalPrice
     * @param back
     */
    public void orderChooseCoupon(String orderId, String couponId, String totalPrice,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // totalPrice is passed as a string, so its number format is left to the caller.
        HashMap<String, Object> param =
                OrderParamsMaker.getOrderChooseCouponParams(orderId, couponId, totalPrice);
        ServiceExecutor.getInstance().execute(service.orderChooseCoupon(param), back);
    }

    /**
     * 选择可选司机
     *
     * @param orderId
     * @param driver_id
     * @param dis
     * @param lat
     * @param lng
     * @param from
     * @param editNum
     * @param back
     */
    public void selectDriver(String orderId, String driver_id, String dis, String lat, String lng,
            String from, String editNum, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // Seven string arguments are forwarded by position; swapping two of them still compiles
        // but sends the values under the wrong keys.
        HashMap<String, Object> param =
                OrderParamsMaker.getSelectDriverParams(orderId, driver_id, dis, lat, lng, from,
                        editNum);
        ServiceExecutor.getInstance().execute(service.selectDriver(param), back);
    }

    /**
     * 附近可叫司机数量
     *
     * @param lat
     * @param dis
     * @param lng
     * @param display
     * @param max_dis
     * @param uid
     * @param back
     */
    public void getDispatchCar(String lat, String dis, String lng, String display, String max_dis,
            String uid, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The argument order is lat, dis, lng, not lat, lng, and it is kept as-is in the call to
        // getDispatchCarParam.
        HashMap<String, Object> param =
                OrderParamsMaker.getDispatchCarParam(lat, dis, lng, display, max_dis, uid);
        ServiceExecutor.getInstance().execute(service.getDispatchCar(param), back);
    }

    /**
     * 获取用户优惠卷
     *
     * @param userType
     * @param serviceType
     * @param back
     */
    public void getCoupon(String userType, String serviceType, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> param = OrderParamsMaker.getCoupon(userType, serviceType);
        ServiceExecutor.getInstance().execute(service.getCoupon(param), back);
    }

    /**
     * 取消竞价
     *
     * @param orderId
     * @param back
     */
    public void orderCancelBidding(String orderId, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The map is built from orderId alone and posted to /order/bidding.
        HashMap<String, Object> map = OrderParamsMaker.orderCancelBidding(orderId);
        ServiceExecutor.getInstance().execute(service.orderCancelBidding(map), back);
    }

    /**
     * 获取催款订单列表
     *
     * @param callBack
     */
    public void getDebtOrderList(RequestCallBack callBack) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // OrderService.getDebtOrderList takes no parameter map, so nothing from the caller is
        // added to the request.
        ServiceExecutor.getInstance().execute(service.getDebtOrderList(), callBack);
    }

    /**
     * 分享抢红包
     *
     * @param orderId
     * @param type
     * @param channel
     * @param back
     */
    public void shareRedPacktes(String orderId, String type, String channel, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> map = OrderParamsMaker.shareRedPacketsParams(orderId, type, channel);
        ServiceExecutor.getInstance().execute(service.shareRedPacktes(map), back);
    }

    /**
     * 预乘车/预改派询问
     */
    public void tripPreQuit(String orderId, String lat, String lng, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // A GET to /order/prequit carrying the order id and position; tripQuit sends the same
        // values plus service_type as a POST to /order/quit.
        HashMap<String, Object> map = OrderParamsMaker.tripPreQuit(orderId, lat, lng);
        ServiceExecutor.getInstance().execute(service.tripPreQuit(map), back);
    }

    /**
     * 预改派/改派
     */
    public void tripQuit(String orderId, String lat, String lng, String service_type,
            RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // Adds service_type to the fields that tripPreQuit sends, and the callback's payload is
        // typed as QuitEntity.
        HashMap<String, Object> map = OrderParamsMaker.tripQuit(orderId, lat, lng, service_type);
        ServiceExecutor.getInstance().execute(service.tripQuit(map), back);
    }

    /**
     * 获取评论星级标签
     */
    public void getOrderCommentStarTags(String orderId, RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        HashMap<String, Object> map = OrderParamsMaker.getOrderCommentStarTags(orderId);
        ServiceExecutor.getInstance().execute(service.getOrderCommentStarTags(map), back);
    }

    /**
     * 获取行程页面一键发短信功能配置
     */
    public void getOrderOnkeyUploadCarInfo(RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // The callback receives GetOrderOnkeyUploadCarInfoResult directly rather than a payload
        // wrapped in BaseResult.
        ServiceExecutor.getInstance().execute(service.getOrderOnkeyUploadCarInfo(), back);
    }

    /**
     * 提交订单紧急消息
     */

    public void orderEmergencyMessageSend(String order_id, String car_no, String driver_name, String lat, String lng,
                                          String location_name,String description, String share_flag,
                                          String order_status_text, String order_status,
                                          RequestCallBack back) {
        OrderService service = ServiceGenerator.createService(OrderService.class);
        // Ten string values are forwarded by position in their declared order; swapping two
        // same-typed arguments compiles but sends the wrong fields.
        HashMap<String, Object> map = OrderParamsMaker.orderEmergencyMessageSend(order_id, car_no, driver_name, lat, lng,
                location_name,description, share_flag,order_status_text, order_status);
        ServiceExecutor.getInstance().execute(service.orderEmergencyMessageSend(map), back);
    }
}
