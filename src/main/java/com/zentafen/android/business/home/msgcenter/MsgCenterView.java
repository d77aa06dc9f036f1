/*
 * Builds one home-screen notification card, either a push message or an order status update, and
 * sends taps on it to the matching screen. bindNotification is the entry point: it installs a
 * default click listener, then fills the inflated child views through small setters. Later setters
 * override the visibility choices of earlier ones, so their call order decides what ends up shown.
 * Order cards turn the entity's status code into a status label, prompt text and vehicle details,
 * while push cards load an icon and toggle an unread dot. Tap handlers either open an activity
 * from a locally cached order or fetch order details over HTTP through requestOrderDetail, which
 * first cancels any earlier request held in orderDetailTask.
 */
package com.zentafen.android.business.home.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.business.home.HomeNotificationEntity;
import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;
import com.zentafen.android.business.journey.YopJourneyActivity;
import com.zentafen.android.business.journey.YopOrderEndActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.business.pay.CancelJourneyActivity;
import com.zentafen.android.business.pay.OrderConfirmActivity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.data.push.ActivityInfoKeys;
import com.zentafen.android.model.NoticeMessage;
import com.zentafen.android.my.UserLevelExplainActivity;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DistanceUtils;
import com.zentafen.android.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgCenterView extends LinearLayout {
    public RelativeLayout msgLayout; //外层布局
    public RelativeLayout orderStatusLayout; //订单状态
    public RelativeLayout moreLayout; //指向更多
    private TextView passengerNameText; //乘客姓名
    private TextView orderStatusText; //中间文本
    private TextView vehicleBrandText; //车辆品牌
    private TextView vehiclePlateText; //车辆车牌号
    private TextView orderPromptText; //提示
    private TextView orderTimeText; //订单时间
    private TextView chatNumText; //未读消息
    private TextView msgCenterChatNumText;//未读消息后
    public ImageView orderTypeIcon;//订单类型
    private LinearLayout passengerInfoLayout; //乘客信息布局
    private LinearLayout driverInfoLayout; //司机信息布局
    private View lineView; //中间竖线
    /**
     * Set only by the two-argument constructor; the XML-inflation constructors leave it at 0.
     */
    private int mode = 0;
    /**
     * Holds the most recent order-detail request so a new request can cancel one that is still
     * pending.
     */
    private HttpRequestTask orderDetailTask = null;

    public MsgCenterView(Context context, int mode) {
        super(context);
        this.mode = mode;
        initViews();
    }

    public MsgCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MsgCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the layout into this view itself, so every findViewById below searches the inflated
     * children; the divider line and the second unread badge start hidden.
     */
    private void initViews() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.layout_msg_center2, this);
        msgLayout = (RelativeLayout) findViewById(R.id.rl_msg);
        orderStatusLayout = (RelativeLayout) findViewById(R.id.rl_order_status);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_msg_more);
        orderStatusText = (TextView) findViewById(R.id.tv_order_status);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        msgCenterChatNumText = (TextView) findViewById(R.id.tv_msg_center_chat_num);
        orderTypeIcon = (ImageView) findViewById(R.id.tv_order_type);
        passengerInfoLayout = (LinearLayout) findViewById(R.id.ll_passenger_info);
        driverInfoLayout = (LinearLayout) findViewById(R.id.ll_driver_info);
        lineView = findViewById(R.id.line);
        passengerNameText = (TextView) findViewById(R.id.tv_passenger);
        vehicleBrandText = (TextView) findViewById(R.id.tv_vehicle_brand);
        vehiclePlateText = (TextView) findViewById(R.id.tv_vehicle_plate_number);
        orderPromptText = (TextView) findViewById(R.id.tv_order_prompt);
        lineView.setVisibility(View.GONE);
        chatNumText = (TextView) findViewById(R.id.tv_order_chat_num);
        msgCenterChatNumText.setVisibility(View.GONE);
    }

    public void showPassengerInfo(){
        if (passengerInfoLayout != null){
            passengerInfoLayout.setVisibility(View.VISIBLE);
        }
    }
    public void hidePassengerInfo(){
        if (passengerInfoLayout != null){
            passengerInfoLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 更改整个布局背景
     * @param resid
     */
    @Override
    public void setBackgroundResource(int resid){
        // Redirects the background to the inner card layout rather than this LinearLayout, so
        // callers restyle the card without changing the outer view.
        msgLayout.setBackgroundResource(resid);
    }
    /**
     * 设置订单类型
     * @param orderTag
     */
    public void setOrderType(String orderTag){
        // Only the four known tag strings pick an icon and show the passenger row; an empty tag or
        // any other value hides that row.
        if(!TextUtils.isEmpty(orderTag))
        {
            showPassengerInfo();
            orderTypeIcon.setVisibility(View.VISIBLE);
            if(orderTag.equals("\u4ed6\u4eba\u8ba2\u8f66")){
                orderTypeIcon.setImageResource(R.drawable.icon_order_type_other_book);
            }else if (orderTag.equals("\u4ed6\u4eba\u4e58\u8f66")){
                orderTypeIcon.setImageResource(R.drawable.icon_order_type_other_ride);
            }else if (orderTag.equals("\u5408\u4f5c\u8ba2\u5355")){
                orderTypeIcon.setImageResource(R.drawable.icon_order_type_cooperate);
            }else if (orderTag.equals("\u8f66\u7968\u8ba2\u5355")){
                orderTypeIcon.setImageResource(R.drawable.icon_order_type_ticket);
            }else {
                hidePassengerInfo();
            }
        }else {
            hidePassengerInfo();
        }

    }

    /**
     * 设置未读消息数目
     * @param chatNum
     */
    private void setMsgNum(int chatNum) {
        // Zero or a negative count hides the badge; any positive count is shown as plain digits,
        // for example 3 becomes "3".
        if(chatNum <= 0){
            chatNumText.setVisibility(View.GONE);
        }else{
            chatNumText.setText(""+chatNum);
            chatNumText.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  设置提示文字
     * @param msg
     */
    public void setMsgToast(String msg) {
        // Switches the middle line to prompt mode by hiding brand, plate and divider; a later
        // setVehicleBrand or setVehiclePlateNum call shows them again and hides the prompt.
        vehicleBrandText.setVisibility(GONE);
        vehiclePlateText.setVisibility(GONE);
        lineView.setVisibility(GONE);
        orderPromptText.setText(""+msg);
        orderPromptText.setVisibility(VISIBLE);
    }


    /**
     *
     * 设置未读消息的数目,>9和<9 显示的背景图不一样
     *
     * @param count
     */

    public void setUnReadMsg(int count) {
        // Counts above 9 get the wide badge background and the rest get the single-digit one, so
        // 10 is wide and 9 is narrow. Zero leaves the badge untouched, and a negative count is
        // shown here; in bindOrderNotification, setMsgNum runs afterwards and hides it.
        if (count != 0) {

            if (count > 9) {
                chatNumText.setBackgroundResource(R.drawable.icon_msg_order_chat_double);
            } else {
                chatNumText.setBackgroundResource(R.drawable.icon_msg_chat_prompt_single);
            }
            chatNumText.setText("" + count);
            chatNumText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 设置当前订单状态信息
     *
     * @param status
     */
    public void setMsgServiceStatus(String status) {
        orderStatusText.setText(status);
    }
    /**
     * 设置订单时间
     *
     * @param timeMsg
     */
    private void setOrderTime(String timeMsg){
        if(!TextUtils.isEmpty(timeMsg))
        {
            orderTimeText.setText(timeMsg);
            showPassengerInfo();
            orderTimeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * 设置车辆品牌
     *
     * @param brand
     */
    public void setVehicleBrand(String brand) {

        // Only a non-empty value changes the view, so an empty brand keeps whatever the row
        // already showed.
        if (!TextUtils.isEmpty(brand)) {
            // The test uses the trimmed length but cuts the untrimmed string. A trimmed length
            // above 8 means the raw string is at least that long, so substring(0, 8) cannot go out
            // of range; for example "ABCDEFGHIJ" becomes "ABCDEFGH...".
            if (brand.trim().length() > 8) {
                vehicleBrandText.setText(brand.substring(0, 8) + "...");
            } else {
                vehicleBrandText.setText(brand);
            }
            vehicleBrandText.setVisibility(View.VISIBLE);
            // Hides the prompt so the vehicle row replaces any text set earlier by setMsgToast.
            showPrompt(false);
        }
    }
    /**
     * 设置车辆车牌号
     *
     * @param plateNumber
     */
    public void setVehiclePlateNum(String plateNumber) {
        // Showing a plate also shows the divider between brand and plate and hides the prompt,
        // like setVehicleBrand.
        if (!TextUtils.isEmpty(plateNumber)) {
            vehiclePlateText.setText(plateNumber);
            vehiclePlateText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            showPrompt(false);
        }
    }

    /**
     * 设置顾客姓名
     * @param userName
     */
    private void setMsgUserName(String userName) {
       // A fixed suffix string is appended to the name; an empty name leaves the text view as it
       // was.
       if(!TextUtils.isEmpty(userName)){
           passengerNameText.setText(userName + "\u4e58\u8f66");
           passengerNameText.setVisibility(View.VISIBLE);
       }
    }

    /**
     * 是否显示提示文字
     * @param isShow
     */
    protected void  showPrompt(boolean isShow){
        // Callers use this after setVehicleBrand to bring back a prompt that setVehicleBrand has
        // just hidden.
        if(isShow){
            orderPromptText.setVisibility(View.VISIBLE);
        }else{
            orderPromptText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams){
        super.setLayoutParams(layoutParams);
    }


    /**
     * Installs the default AdClickListener first. bindPushNotification always replaces it, and
     * bindOrderNotification replaces it only for status 2, so every other order status keeps this
     * listener.
     */
    public void bindNotification(final Context context, HomeNotificationEntity hNE, boolean isNeedResetGravity) {
        setOnClickListener(new AdClickListener(this,context,hNE));
        // Business type 100 marks a push message; every other value is treated as an order
        // notification.
        if (hNE.business_type == 100) {
            bindPushNotification(context, hNE);
        } else {
            bindOrderNotification(context, hNE);
        }
        // With isNeedResetGravity false the more-arrow loses its background; with true the unread
        // badge is hidden after binding, overriding whatever the bind methods showed.
        if(!isNeedResetGravity){
            moreLayout.setBackgroundResource(0);
        }else{
            chatNumText.setVisibility(GONE);
        }
    }

    /**
     * Reads the entity fields into locals, then sets the card in a fixed order: background and
     * status visibility, order-type icon, passenger name, badge, then a status switch that picks
     * the label and the middle-row content.
     */
    private void bindOrderNotification(Context context, HomeNotificationEntity hNE){

        long orderId = hNE.service_order_id;
        String starDistance = "" + DistanceUtils.formatDistance(DistanceUtils.getDistance(hNE.driver_latitude,
                hNE.driver_longitude, hNE.expect_start_latitude,
                hNE.expect_start_longitude), 0);
        String dependableDistance=DistanceUtils.formatDistance(hNE.dependable_distance,1);
        String carSeries = hNE.car_brand;
        final String plateNumber = hNE.vehicle_number;
        // Holds the driver id despite its name; case 3 uses zero here to tell an order with no
        // driver from one with a driver.
        final long phone = hNE.driver_id;
        String color = hNE.color;
        String passengerName = hNE.passenger_name;
        final String passengerPhone = hNE.passenger_phone;
        // Formats the expected start time in the entity's own timezone; only the not-departed
        // branch of case 4 shows it.
        final String arriveTime = TimeUtils.formatTime(hNE.expect_start_time,hNE.timezone);

        final String journeyDuration = CommonUtils.formatDuration(hNE.total_time);

        final boolean is_asap = hNE.is_asap;
        final int pay_status = hNE.pay_status;
        final boolean is_departed =  hNE.is_departed;
        double mustPayfee = hNE.pay_amount;
        boolean is_fee_computed = hNE.is_fee_computed;

        String orderStatus;
        // Always resets the status background, because a push binding on the same view sets it to
        // the push icon.
        orderStatusLayout.setBackgroundResource(R.drawable.bg_msg_center_order_status);
        orderStatusText.setVisibility(View.VISIBLE);

        setOrderType(hNE.order_tag);

        // The passenger name is shown only when a passenger phone exists and differs from the
        // signed-in user's phone, so orders placed for oneself show no name.
        if (!CommonUtils.isEmpty(passengerPhone) && !passengerPhone.equals(BusinessMyEntity.getUserInfo().phone)) {
            setMsgUserName(passengerName);
        }

        // Sets the badge background by count; setMsgNum at the end of this method decides whether
        // the badge is visible.
        setUnReadMsg(hNE.unReadNum);

        // Each case assigns orderStatus, which setMsgServiceStatus writes after the switch; cases
        // -1, 0, 1, 9, 10 and unknown codes clear the label and leave the middle row unchanged.
        switch (hNE.status) {
            case -1:
                orderStatus = "";
                break;
            case 0:
                orderStatus = "";
                break;
            case 1:
                orderStatus = "";
                break;

            case 2://改派
                orderStatus = "\u6b63\u5728\n\u6539\u6d3e";
                passengerInfoLayout.setVisibility(View.GONE);
                setMsgToast("\u6b63\u5728\u4e3a\u60a8\u8c03\u6d3e\u5176\u4ed6\u53f8\u673a");
                // Replaces the default listener installed by bindNotification, so a tap on this
                // card goes to the reassign handler with this order id.
                setOnClickListener(new ReassignClickListener(this,context,orderId));
                break;

            case 3:
                // Only business types 10 and 70 get a label here; other types leave the label
                // empty and the middle row unchanged.
                if(hNE.business_type == 10 ||  hNE.business_type == 70)
                {
                    if (phone == 0) { //未指派
                        orderStatus = "\u6b63\u5728\n\u6d3e\u8f66";
                        passengerInfoLayout.setVisibility(View.GONE);
                        setMsgToast("\u6b63\u5728\u6d3e\u8f66");
                    } else {//已指派
                        orderStatus = "\u7b49\u5f85\n\u786e\u8ba4";
                        setMsgToast("\u7b49\u5f85\u4e58\u5ba2\u786e\u8ba4\u8ba2\u5355");
                    }
                }else
                    orderStatus = "";

                break;
            case 4:
                // Before departure the brand slot carries the arrival time and the plate slot
                // carries the series with its color. After departure they carry the series with
                // its color and the plate. For example series "X" with color "white" gives
                // "X(white)", and an empty color gives just "X".
                if (is_departed == false) {// 车辆接单
                    setVehicleBrand(arriveTime);
                    setVehiclePlateNum(carSeries + (CommonUtils.isEmpty(color) ? "" : "(" + color + ")"));
                    orderStatus = "\u9884\u8ba2\n\u6210\u529f";
                } else { // 车辆出发
                    setVehicleBrand(carSeries + (CommonUtils.isEmpty(color) ? "" : "(" + color + ")"));
                    setVehiclePlateNum(plateNumber);
                    orderStatus = "\u8f66\u8f86\n\u51fa\u53d1";
                }
                break;
            case 5: // 到达预定点
                setVehicleBrand(carSeries + (CommonUtils.isEmpty(color) ? "" : "(" + color + ")"));
                setVehiclePlateNum(plateNumber);
                orderStatus = "\u8f66\u8f86\n\u5230\u8fbe";
                break;
            case 6:// 行程中
                setVehicleBrand(carSeries + (CommonUtils.isEmpty(color) ? "" : "(" + color + ")"));
                setVehiclePlateNum(plateNumber);
                orderStatus = "\u884c\u7a0b\n\u5f00\u59cb";
                break;
            case 7:// 到达目的地
                String abnormal_message="";
                // Marks 1 to 3 each choose a review message; any other mark leaves it empty, so
                // the fee branches below run.
                switch (hNE.abnormal_mark){
                    case 1:
                        abnormal_message="\u4e3a\u4e86\u4fdd\u62a4\u60a8\u7684\u5229\u76ca\uff0c\u6211\u4eec\u6b63\u5728\u8fdb\u884c\u6838\u67e5\uff0c\u8bf7\u7a0d\u7b49...";
                        break;
                    case 2:
                        abnormal_message="\u6b63\u5728\u6838\u67e5\u60a8\u7684\u8d26\u5355\u7591\u8bae...";
                        break;
                    case 3:
                        abnormal_message="\u4e3a\u4e86\u4fdd\u62a4\u60a8\u7684\u5229\u76ca\uff0c\u6211\u4eec\u6b63\u5728\u8fdb\u884c\u6838\u67e5\uff0c\u8bf7\u7a0d\u7b49...";
                        break;
                }

                // With no review message: an uncomputed fee shows a pending-bill prompt. Otherwise
                // pay status 1 or 2 shows the amount, and any other status only sets the label.
                if(CommonUtils.isEmpty(abnormal_message)){
                    if(!is_fee_computed) {
                        setMsgToast("\u8d26\u5355\u786e\u8ba4\u4e2d");
                        orderStatus = "\u884c\u7a0b\n\u7ed3\u675f";
                    }else if(pay_status==1||pay_status==2){
                        // A positive amount shows the formatted amount and zero shows a zero
                        // amount; a negative amount leaves the prompt text as before.
                        if(mustPayfee>0) {
                            setMsgToast(CommonUtils.formatMoney(mustPayfee)+"\u5143");
                        }else if(mustPayfee==0){
                            setMsgToast("0\u5143");
                        }
                        // setVehicleBrand hides the prompt, so showPrompt(true) must follow it for
                        // the amount and the distance with duration to show together.
                        setVehicleBrand(dependableDistance + "\uff0c" + journeyDuration);
                        showPrompt(true);

                        orderStatus = "\u884c\u7a0b\n\u7ed3\u675f";
                    }else{
                        orderStatus = "\u884c\u7a0b\n\u7ed3\u675f";
                    }
                }else{
                    setMsgToast(abnormal_message);
                    orderStatus = "\u884c\u7a0b\n\u7ed3\u675f";
                }

                break;
            case 8: // 行程-取消
                orderStatus = "\u884c\u7a0b\n\u53d6\u6d88";
                // The minimum-fee prompt appears only for pay status 1 or 2 with a positive
                // amount; otherwise the middle row is left unchanged.
                if(pay_status==1||pay_status==2) {
                    if (mustPayfee > 0) {
                        setMsgToast("\u9700\u652f\u4ed8\u6700\u4f4e\u6d88\u8d39\u91d1\u989d"+ CommonUtils.formatMoney(mustPayfee)+"\u5143");
                    }
                }
                break;
            case 9:
            case 10:
                orderStatus = "";
                break;

            default:
                orderStatus = "";
                break;
        }

        setMsgServiceStatus(orderStatus);
        // Runs after setUnReadMsg so that a zero or negative count ends hidden even though
        // setUnReadMsg does not hide it.
        setMsgNum(hNE.unReadNum);
    }

    private void bindPushNotification(final Context context, HomeNotificationEntity hNE) {
        // The string literal comes first in equals, so a null message type goes to the non-ad
        // branch.
        if ("ad".equals(hNE.pushMsgType)) {
            // The image arrives later through the listener; displayOptions shows the default push
            // icon when the URL is empty.
            ImageLoader.getInstance().loadImage(hNE.adIconUrl, displayOptions, new AdImageLoadingListener(this));

            //根据该广告是否已读，控制红点的显示与隐藏
            if (ZentafenApplication.getInstance().getPreferences().getReadAd()
                    .contains(BusinessMyEntity.getUserInfo().user_id + hNE.pushMsgId)) {
                // The read-ad set holds keys made by concatenating the user id with the message
                // id, so reading an ad for one account does not clear the dot for another.
                chatNumText.setVisibility(View.GONE);
            } else {
                chatNumText.setBackgroundResource(R.drawable.icon_msg_push_prompt);
                chatNumText.setVisibility(View.VISIBLE);
            }

        } else {
            // Non-ad pushes use the fixed push icon and always show the dot.
            orderStatusLayout.setBackgroundResource(R.drawable.icon_msg_center_push);
            chatNumText.setBackgroundResource(R.drawable.icon_msg_push_prompt);
            chatNumText.setVisibility(View.VISIBLE);
        }

        // Hides the status label and passenger row, then puts the push text into the prompt; "" +
        // turns a null content into text rather than passing null.
        orderStatusText.setVisibility(View.GONE);
        hidePassengerInfo();
        setMsgToast(hNE.pushMsgContent + "");

        // Replaces the default click listener so push cards always go to onPushClick.
        setOnClickListener(new PushClickListener(this,hNE,context));
    }

    /**
     * 处理通知栏点击相应
     * @param context 上下文
     * @param hNE
     */
    final void onNotificationClick(Context context, HomeNotificationEntity hNE) {
        // Logs the click, then chooses between a fresh server fetch and the cached order. With no
        // cached coupon (couponId of zero or less) the detail is requested and OrderLoadCallback
        // handles it. Otherwise business type 10 opens the own-order or other-order page by
        // isSelfOrder, type 70 opens the other-order page, and any other type opens nothing.
        MobclickAgent.onEvent(context,"hp_newscenter");

        BOrderEntity betity = null;
        //通知为空，或本地订单无车票券时，实时拉取订单详情

        if (CommonUtils.isEmpty(hNE)
                || (hNE != null && hNE.service_order_id> 0 && (CommonUtils.getOrderEntity(hNE.service_order_id+"").couponId <= 0))) {

            OrderLoadCallback orderLoadCallback = new OrderLoadCallback(this,context);
            requestOrderDetail(context, hNE.service_order_id, orderLoadCallback);

        } else {
            betity = CommonUtils.getOrderEntity(hNE.service_order_id+"");
            if (hNE.business_type == 10) {
                if (isSelfOrder(betity)) {
                    openOrderPage(context, betity);
                } else {
                    openYopOrderPage(context, betity);
                }
            }else if(hNE.business_type == 70){
                openYopOrderPage(context, betity);
            }
        }
    }

    void openOrderPage(Context context, BOrderEntity betity) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("type","\u884c\u7a0b\u9875");
        MobclickAgent.onEvent(context,"hp_notification_click",params);
        MobclickAgent.onEvent(context,"hp_trip");



        // Used when the status matches no case below, for example 0, 1 or 10.
        Class<?> cls = OrderConfirmActivity.class;


        long order_id = betity.serviceOrderId;//服务订单id
        int pay_status= betity.payStatus;
        double mustPayfee = betity.payAmount;

        boolean is_fee_computed = false;//计费是否完成
        if(betity.is_fee_computed == 1){
            is_fee_computed = true;
        }

        // Statuses 2 and 3 go to the order detail, 4, 5, 6 and 9 to the chat screen, 7 to trip end
        // and 8 to cancellation.
        switch (betity.status) {
            case 2: //改派
                cls = SubscribeOrderDetailActivity.class;

                break;
            case 3:
                cls = SubscribeOrderDetailActivity.class;

                break;
            case 4: //车辆接单
            case 5: //车辆到达
            case 6: //开始行程
                cls = IMActivity.class;
                break;
            case 9:
            {
                cls = IMActivity.class;

                break;
            }
            case 7: //行程-待付款
                cls = EndTripActivity.class;
                break;
            case 8: //行程-取消
                cls = CancelJourneyActivity.class;
                break;
            default:

                break;
        }

        Intent intent = new Intent(context, cls);
        // The chat screen receives an OrderInfo converted by toOrderInfo, while every other screen
        // receives the BOrderEntity itself under the same key.
        intent.putExtra("borderentity_key", cls == IMActivity.class ? toOrderInfo(betity) : betity);

        // Only status 3 adds the title extra; status 2 opens the same detail screen without it.
        if(betity.status == 3)//预约订单
        {
            intent.putExtra("reserve_titl","\u9884\u8ba2\u4fe1\u606f");//设置标题
        }
        context.startActivity(intent);
    }

    /**
     * IMActivity reads its order as an OrderInfo; this copies the fields its chat uses.
     */
    private static OrderInfo toOrderInfo(BOrderEntity betity) {
        // Numeric order and user ids are turned into strings here; the other fields are assigned
        // as they are.
        OrderInfo info = new OrderInfo();
        info.serviceOrderId = String.valueOf(betity.serviceOrderId);
        info.sessionId = betity.sessionId;
        info.userId = String.valueOf(betity.userId);
        info.driverId = betity.driverId;
        info.driverName = betity.driverName;
        info.driverHead = betity.driverHead;
        info.driverPhone = betity.driverPhone;
        info.passengerPhone = betity.passengerPhone;
        info.order_type = betity.order_type;
        info.business_type = betity.business_type;
        info.confirmTime = betity.confirmTime;
        info.alitongxin_secret_no_x = betity.alitongxin_secret_no_x;
        info.alitongxin_status = betity.alitongxin_status;
        return info;
    }

    void openYopOrderPage(Context context, BOrderEntity betity) {
        // Any status not listed below keeps this default detail screen.
        Class<?> cls = SubscribeOrderDetailActivity.class;

        // Only 4 to 6 open the journey screen and 7 opens the end screen; every other status opens
        // the detail screen.
        switch (betity.status) {
            case 2:
                cls = SubscribeOrderDetailActivity.class;
                break;
            case 3:
                cls = SubscribeOrderDetailActivity.class;
                break;
            case 4: //车辆接单
            case 5: //车辆到达
            case 6: //开始行程
                cls = YopJourneyActivity.class;
                break;
            case 9:
            {
                cls = SubscribeOrderDetailActivity.class;
                break;
            }
            case 7: //行程-待付款
                cls = YopOrderEndActivity.class;
                break;
            case 8: //行程-取消
                cls = SubscribeOrderDetailActivity.class;
                break;
            default:

                break;
        }

        Intent intent = new Intent(context, cls);
        intent.putExtra("borderentity_key",betity);

        // Matches by simple class name, so the title extra goes to every status that lands on the
        // detail screen, which is all but 4 to 7.
        if(cls.getSimpleName().equals("SubscribeOrderDetailActivity"))//预约订单
        {
            intent.putExtra("reserve_titl","\u9884\u8ba2\u4fe1\u606f");//设置标题
        }
        context.startActivity(intent);
    }

    boolean isSelfOrder(BOrderEntity betity) {
        // Turns the numeric userId into a string and compares it with the signed-in user's id, so
        // an id of 42 matches only the string "42".
        return String.valueOf(betity.userId).equals(BusinessMyEntity.getUserInfo().user_id);
    }

    private void requestOrderDetail(final Context context, long id, final JsonCallback callback) {
        // Cancels a still-pending earlier request before replacing the field, so an older response
        // cannot reach a callback after a newer tap.
        if (orderDetailTask != null && !orderDetailTask.isCancelled()) {
            orderDetailTask.cancel(true);
        }
        // OrderDetailCallback receives both this view and the caller's JsonCallback, which differs
        // per entry point: OrderLoadCallback or EndTripCallback.
        orderDetailTask = new HttpRequestTask(context, new OrderDetailCallback(this,callback));
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("order_id", id + "");
        // Sends the coordinate type of the last shown location, read from a static field on the
        // application class.
        map.put("out_coord_type",ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
        orderDetailTask.setRequestParams(ApiConstants.ORDER_DETAIL_URL, map);
        HttpRequestTask task = orderDetailTask;
        String[] methods = {"get"};
        // An AsyncTask subclass goes through the instrumentation wrapper; anything else calls
        // execute directly. Both pass the single method "get".
        if (!(task instanceof AsyncTask)) {
            task.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
        }
    }

    /**
     * A field initializer, so it is built before the constructor body runs initViews; the
     * displayer gets this view so a loaded icon can be applied to it. RGB_565 drops alpha to use
     * less memory per pixel.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .showImageForEmptyUri(R.drawable.icon_msg_center_push)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new PushImageDisplayer(this))
            .build();
    /**
     * Receives the parsed JSON of an order-detail response; requestOrderDetail passes it into
     * OrderDetailCallback.
     */
    public static interface JsonCallback {
        void onResult(JSONObject json);
    }

    /**
     * 处理通知栏推送点击事件
     * @param context
     * @param hne
     */
    final void onPushClick(Context context, HomeNotificationEntity hne) {

        // A non-empty source id refreshes the activity keys and stores the id with an absolute
        // expiry in epoch seconds. For example an effective time of 3600 at current time 1,000,000
        // s stores 1,003,600.
        if (!TextUtils.isEmpty(hne.pushMsgSourceId)) {
            ActivityInfoKeys.load();
            ActivityInfoKeys.refresh();

            ZentafenApplication app = ZentafenApplication.getInstance();//得到application
            app.getPreferences().saveSourceIdAndTime(//保存
                    hne.pushMsgSourceId,
                    hne.pushMsgEffectiveTime + System.currentTimeMillis() / 1000);//计算出有效时间
        }
        //删除本地保存的某个通知消息
        NoticeMessage.deletedMessage(context,hne.pushMsgId);
        // The local message is already deleted whatever the type. A null type opens nothing,
        // "upgrade" opens the level page, and otherwise openType chooses a web page or, for native
        // "end_trip", an order-detail fetch.
        if (hne.pushMsgType != null) {
            if(hne.pushMsgType.equals("upgrade")){
                Map<String,String> params = new HashMap<String, String>();
                params.put("type","\u7b49\u7ea7\u8bf4\u660e");
                MobclickAgent.onEvent(context, "hp_notification_click", params);

                Intent intent = new Intent(context, UserLevelExplainActivity.class);
                context.startActivity(intent);
            }else{
                // The web view receives openContent as its URL and the push title as its page
                // title; open types other than "url" and "native" do nothing.
                if("url".equals(hne.openType)){
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("type","h5");
                    MobclickAgent.onEvent(context, "hp_notification_click", params);

                    Intent intent = new Intent(context,   CommonWebViewActivity.class);
                    intent.putExtra("url", hne.openContent);
                    intent.putExtra("title", hne.pushMsgTitle);
                    context.startActivity(intent);
                }
                else if("native".equals(hne.openType))
                {
                    if("end_trip".equals(hne.openContent))
                    {
                        EndTripCallback jsonCallback = new EndTripCallback(this,context);
                        requestOrderDetail(context, hne.service_order_id, jsonCallback);
                    }
                }
            }
        }
    }

}
