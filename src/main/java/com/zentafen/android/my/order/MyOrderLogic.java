/*
 * Fills the views of one order row from an OrderInfo in one of two layouts. order_group_unfinished
 * picks a two-line state label and a tip or car line from status and abnormalMark.
 * order_group_history shows a date, an amount and an optional action button, chosen by
 * business_type, comment flags and user identity. Both methods write into the same holder and set
 * each visibility they rely on both ways, so the result does not depend on what an earlier bind
 * left there. Private helpers fill the tip line, the car line and the sized amount text, and
 * setAddressEndText ends both layouts.
 */
package com.zentafen.android.my.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.order.adapter.NewOrderAdapter;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.my.utils.Utils;

public class MyOrderLogic {


    private OrderInfo entity = null;
    /**
     * Time zone read from the map protocol in the constructor; used for start-time dates in
     * order_group_history and for abnormal-bill dates, while the trip time in
     * order_group_unfinished uses entity.timezone instead.
     */
    private String timezone;
    private NewOrderAdapter.ViewHolder holder;
    private Context mContext;
    /**
     * When true, order_group_history hides the payment button, but only for orders whose
     * business_type is neither 60 nor 70.
     */
    private boolean isInvoice;

    public MyOrderLogic(OrderInfo entity, NewOrderAdapter.ViewHolder holder, Context context, boolean isInvoice) {
        this.entity = entity;
        this.holder = holder;
        this.mContext = context;
        this.isInvoice = isInvoice;
        // The map protocol message is used to read the current time zone
        timezone = ((YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(context, new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData()).getTimeZone();
    }


    /**
     * Builds the status-driven layout: badge, state label, tip or car line, date line and
     * addresses, all from entity.status with a nested switch on abnormalMark when status is 7.
     */
    public void order_group_unfinished() {

        holder.orderll.setVisibility(View.VISIBLE);
        holder.tv_month.setVisibility(View.GONE);

        holder.tv_order_state.setVisibility(View.VISIBLE);
        holder.rl_order_history.setVisibility(View.VISIBLE);
        holder.tv_order_history_date.setVisibility(View.GONE);
        // A count of zero hides the badge; any other value is shown as its decimal text.
        if (entity.unReadNum == 0) {
            holder.badger.setVisibility(View.GONE);
        } else {
            holder.badger.setVisibility(View.VISIBLE);
            holder.badger.setText(entity.unReadNum + "");
        }

        holder.rl_order_unfinished_tip.setVisibility(View.VISIBLE);
        String distance = Utils.getDistance(entity.getLongDependable_distance(), 1);
        String brand = entity.carBrand;
        String color = entity.carColor;
        String carInfo = "";
        // Taxi orders get a fixed label; otherwise color is appended in parentheses only when
        // present, so brand "A" with color "B" gives "A(B)" and with an empty color just "A".
        if (entity.isTaxi()) {
            carInfo = "出租车";
        } else {
            carInfo = brand + (StringUtils.isEmpty(color) ? "" : ("(" + color + ")"));
        }
        String number = entity.vehicle_number;
        String passengerName = entity.passengerName;
        String timeLength = YDCommonUtils.getTimeLength(entity.total_time);
        int payStatus = entity.payStatus;
        boolean hasTakeTaxi = entity.is_departed == 1;
        boolean isAsap = entity.getBooleanIsAsap();
        double amount = entity.getPayAmount();
        boolean isFeeComputed = entity.is_fee_computed == 1; //是否算完费用
        String passengerPhone = entity.passengerPhone;

        String time = DateUtil.formatMsgCenterView(entity.expectStartTime, entity.timezone);
        long driverId = entity.driverId;
        // Hidden by default; only abnormalMark 1 and 2 under status 7 show it again, as a disabled
        // text holder.
        holder.btn_order_history_payment.setVisibility(View.GONE);

        String orderStateText = "";
        // There is no default branch, so a status outside 2 to 8 leaves the label empty and the
        // tip row as an earlier call left it.
        switch (entity.status) {
            case 2:
                setOrderTips("正在为您调派其他司机");
                holder.tv_order_history_date.setVisibility(View.GONE);
                orderStateText = "正在\n改派";
                break;
            case 3:
                // A driverId of 0 selects the dispatch tip and hides the date; any other id shows
                // the confirmation tip instead.
                if (driverId == 0) {
                    holder.tv_order_history_date.setVisibility(View.GONE);
                    setOrderTips("正在派车");
                    orderStateText = "正在\n派车";
                } else {
                    setOrderTips("等待乘客确认订单");
                    orderStateText = "等待\n确认";
                }
                break;
            case 4:
                // The first label appears only when all three hold: not departed, isAsap not 1,
                // and product type id not 17; any one failing gives the departure label.
                orderStateText = !hasTakeTaxi && entity.isAsap != 1 && entity.getProductTypeId() != 17 ? "预订\n成功" : "车辆\n出发";
                setTimeAndPassenger(entity, time);
                setCarBrandAndColor(carInfo, number);
                break;
            case 5:
                setTimeAndPassenger(entity, time);
                setCarBrandAndColor(carInfo, number);
                orderStateText = "车辆\n到达";
                break;
            case 6:
                setTimeAndPassenger(entity, time);
                setCarBrandAndColor(carInfo, number);
                orderStateText = "行程\n开始";
                break;
            case 7:
                switch (entity.abnormalMark) {

                    case -1:
                        // The fee check comes first, so an order whose fee is not computed shows
                        // the confirming tip even when payStatus is 1 or 2; the car line appears
                        // only when computed and payStatus is neither 1 nor 2.
                        if (isFeeComputed == false) {//未算完费
                            setOrderTips("账单确认中");
                        } else if (payStatus == 1 || payStatus == 2) {
                            setOrderTips("需支付"+YDCommonUtils.digitConversion(amount)+"元");
                        } else {
                            setCarBrandAndColor(carInfo, number);
                        }
                        orderStateText = "行程\n结束";

                        break;
                    case 0:
                        if (isFeeComputed == false) {//未算完费
                            setOrderTips("账单确认中");
                        } else if (payStatus == 1 || payStatus == 2) {
                            setOrderTips("需支付"+YDCommonUtils.digitConversion(amount)+"元");
                        } else {
                            setCarBrandAndColor(carInfo, number);
                        }
                        orderStateText = "行程\n结束";

                        break;

                    case 1:
                        orderStateText = "系统\n疑议";
                        // The L suffix makes the product long, so a seconds value near
                        // 1,700,000,000 is scaled by 1000 without the int overflow a plain int
                        // product would hit.
                        String date = String.format("%s %s", DateUtil.secondToDate1(entity.startTime * 1000L, timezone), DateUtil.secondToStringT(entity.startTime * 1000L, timezone));
                        holder.tv_order_history_date.setText(date);
                        holder.tv_order_history_date.setVisibility(View.VISIBLE);
                        setOrderTips("正在核实账单");
                        if (!StringUtils.isEmpty(entity.abnormal_desc)) {
                            // An empty description sets empty text rather than skipping, so text
                            // from an earlier bind cannot remain on the button.
                            holder.btn_order_history_payment.setText(entity.abnormal_desc);
                        } else {
                            holder.btn_order_history_payment.setText("");
                        }
                        // Clickable and enabled are both turned off so the button only displays
                        // the description; the history layout turns them back on for its comment
                        // action.
                        holder.btn_order_history_payment.setClickable(false);
                        holder.btn_order_history_payment.setEnabled(false);
                        holder.btn_order_history_payment.setTextColor(Color.parseColor("#5578a8"));
                        holder.btn_order_history_payment.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        orderStateText = "费用\n疑问";
                        String date2 = String.format("%s %s", DateUtil.secondToDate1(entity.startTime * 1000L, timezone), DateUtil.secondToStringT(entity.startTime * 1000L, timezone));
                        holder.tv_order_history_date.setText(date2);
                        holder.tv_order_history_date.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(entity.abnormal_desc)) {
                            holder.btn_order_history_payment.setText(entity.abnormal_desc);
                        } else {
                            holder.btn_order_history_payment.setText("");
                        }
                        holder.btn_order_history_payment.setClickable(false);
                        holder.btn_order_history_payment.setEnabled(false);
                        holder.btn_order_history_payment.setTextColor(Color.parseColor("#5578a8"));
                        holder.btn_order_history_payment.setVisibility(View.VISIBLE);
                        setOrderTips("正在核查账单疑议");
                        break;
                    case 3:
                        orderStateText = "行程\n结束";
                        setOrderTips("正在计算账单费用");
                        break;
                    default:
                        // Unknown abnormalMark values keep the ended label but hide the car row
                        // entirely.
                        orderStateText = "行程\n结束";
                        holder.ll_car_brand_and_num.setVisibility(View.GONE);
                        break;
                }
                break;
            case 8:
                // Passenger name is shown only when a passenger phone exists and differs from the
                // signed-in user's phone.
                if (!TextUtils.isEmpty(entity.passengerPhone) && !passengerPhone.equals(UserCenter.getInstance().getUserPhone())) {
                    holder.tv_order_history_date.setVisibility(View.VISIBLE);
                    holder.tv_order_history_date.setText(passengerName + "用车");
                } else {
                    holder.tv_order_history_date.setVisibility(View.GONE);
                }
                // Both conditions are needed: payStatus 1 or 2 with amount 0 hides the row instead
                // of showing a zero fee.
                if ((payStatus == 1 || payStatus == 2) && amount > 0) {
                    setOrderTips("需支付取消费"+YDCommonUtils.digitConversion(amount)+"元");
                } else {
                    holder.ll_car_brand_and_num.setVisibility(View.GONE);
                }
                orderStateText = "行程\n取消";
                break;
        }
        holder.tv_order_state.setText(orderStateText);

        holder.tv_order_history_address_begin.setText(entity.startPosition);
        setAddressEndText( entity.endPosition);

    }

    /**
     * Shows the trip time, adding the passenger name when the order is for another phone number;
     * for the user's own ASAP orders the date line is hidden.
     */
    private void setTimeAndPassenger(OrderInfo entity, String time) {
        if (!TextUtils.isEmpty(entity.passengerPhone) && !entity.passengerPhone.equals(UserCenter.getInstance().getUserPhone())) {
            holder.tv_order_history_date.setVisibility(View.VISIBLE);
            holder.tv_order_history_date.setText(time + " " + entity.passengerName + "用车");
        } else {
            if (entity.getBooleanIsAsap()) {
                holder.tv_order_history_date.setVisibility(View.GONE);
            } else {
                holder.tv_order_history_date.setVisibility(View.VISIBLE);
                holder.tv_order_history_date.setText(time);
            }
        }
    }

    /**
     * Restores the number, divider and brand views that setOrderTips hides, so a row can switch
     * from a tip back to car details.
     */
    private void setCarBrandAndColor(String brand, String number) {
        holder.ll_car_brand_and_num.setVisibility(View.VISIBLE);
        holder.tv_car_brand.setVisibility(View.VISIBLE);
        holder.v_line_history_order.setVisibility(View.VISIBLE);
        holder.tv_car_number.setVisibility(View.VISIBLE);
        holder.tv_car_brand.setText(brand);
        holder.tv_car_number.setText(number);
    }

    /**
     * Reuses the brand text view for the tip and hides the divider and number, leaving a single
     * line of text.
     */
    private void setOrderTips(String tip) {
        holder.ll_car_brand_and_num.setVisibility(View.VISIBLE);
        holder.tv_car_brand.setText(tip);
        holder.v_line_history_order.setVisibility(View.GONE);
        holder.tv_car_number.setVisibility(View.GONE);
    }


    /**
     * Builds the history layout: date with optional passenger name, amount or ended badge,
     * optional comment button, addresses, then sizes item_right to the content height.
     */
    public void order_group_history() {
        holder.orderll.setVisibility(View.VISIBLE);
        holder.rl_order_history.setVisibility(View.GONE);

        holder.ll_car_brand_and_num.setVisibility(View.GONE);
        holder.rl_order_unfinished.setVisibility(View.VISIBLE);
        holder.tv_order_history_state.setVisibility(View.VISIBLE);
        holder.btn_order_history_payment.setVisibility(View.VISIBLE);
        holder.tv_order_history_date.setVisibility(View.VISIBLE);
        holder.rl_order_unfinished_tip.setVisibility(View.VISIBLE);
        String startTime = "";
        // Status 8 shows the expected start time; all other statuses show the actual start time.
        if (entity.status == 8) {
            startTime = String.format("%s %s", DateUtil.secondToDate1(entity.expectStartTime * 1000L, timezone), DateUtil.secondToStringT(entity.expectStartTime * 1000L, timezone));
        } else {
            startTime = String.format("%s %s", DateUtil.secondToDate1(entity.startTime * 1000L, timezone), DateUtil.secondToStringT(entity.startTime * 1000L, timezone));
        }


        if (!TextUtils.isEmpty(entity.passengerPhone) && !entity.passengerPhone.equals(UserCenter.getInstance().getUserPhone())) {
            holder.tv_order_history_date.setText(startTime + " " + entity.passengerName + "用车");
        } else {
            holder.tv_order_history_date.setText(startTime);
        }

        /**
         * 设置订单处理的状态
         */
        holder.tv_order_history_state.setBackgroundResource(R.drawable.bg_tran_with_edge);
        // Size is reset to wrap content before branching because the business_type 70 branch
        // enlarges it to 50dp, and that size would otherwise carry over to later binds of the same
        // holder.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_order_history_state.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        holder.tv_order_history_state.setLayoutParams(params);
        // Type 60 shows the raw amount field with a currency sign, skipping the getFloatAmount
        // formatting and negative check used below.
        if (entity.business_type == 60) {
            String amountText = "￥" + entity.amount;
            setAmountText(holder.tv_order_history_state, amountText);

        } else if (entity.business_type == 70) {
            // dip2px turns 50dp into pixels so the badge keeps one physical size across screen
            // densities.
            params.width = UIUtils.dip2px(mContext, 50);
            params.height = UIUtils.dip2px(mContext, 50);
            holder.tv_order_history_state.setLayoutParams(params);
            holder.tv_order_history_state.setTextSize(18);
            holder.tv_order_history_state.setText("行程\n结束");
            holder.tv_order_history_state.setBackgroundResource(R.drawable.bg_gray_with_edge);
            holder.btn_order_history_payment.setVisibility(View.GONE);


        } else {
            if (entity.abnormalMark == -1) {
                // A negative amount yields four spaces, which setAmountText sizes at 21 since the
                // length is under 5.
                String amountText = entity.getFloatAmount() >= 0 ? String.format("￥%s", YDCommonUtils.digitConversion(entity.getFloatAmount())) : "    ";
                setAmountText(holder.tv_order_history_state, amountText);
                if (!StringUtils.isEmpty(entity.abnormal_desc)) {
                    holder.btn_order_history_doubt_tv.setText(entity.abnormal_desc);
                    holder.btn_order_history_doubt_tv.setTextColor(Color.parseColor("#5578a8"));
                    holder.btn_order_history_doubt_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_order_history_doubt_tv.setVisibility(View.GONE);
                }
            } else {
                // Commented orders and business_type 40 both show just the amount with no action
                // button.
                if (entity.isCommented || entity.business_type == 40) {

                    holder.btn_order_history_payment.setVisibility(View.GONE);
                    String amountText = entity.getFloatAmount() >= 0 ? String.format("￥%s", YDCommonUtils.digitConversion(entity.getFloatAmount())) : "    ";
                    setAmountText(holder.tv_order_history_state, amountText);

                } else {
                    if (entity.status == 8) {
                        holder.btn_order_history_payment.setVisibility(View.GONE);
                        String amountText = entity.getFloatAmount() >= 0 ? String.format("￥%s", YDCommonUtils.digitConversion(entity.getFloatAmount())) : "    ";
                        holder.tv_order_state.setVisibility(View.GONE);
                        setAmountText(holder.tv_order_history_state, amountText);
                    } else {
                            if (!entity.isCommented) {
                            if (entity.flag_comment_closed == 0) {

                                String amountText = entity.getFloatAmount() >= 0 ? String.format("￥%s", YDCommonUtils.digitConversion(entity.getFloatAmount())) : "    ";
                                setAmountText(holder.tv_order_history_state, amountText);
                                if (entity.business_type == 70) {
                                    holder.btn_order_history_payment.setVisibility(View.GONE);
                                } else {
                                    // The user id is compared as text, so the comment button is
                                    // shown only to the account that placed the order.
                                    if (String.valueOf(entity.userId).equals(UserCenter.getInstance().getUserId())) {
                                        holder.btn_order_history_payment.setVisibility(View.VISIBLE);
                                        holder.btn_order_history_payment.setText("去评价");
                                        holder.btn_order_history_payment.setClickable(true);
                                        holder.btn_order_history_payment.setEnabled(true);
                                        holder.btn_order_history_payment.setTextColor(Color.parseColor("#ee4136"));
                                    } else {
                                        holder.btn_order_history_payment.setVisibility(View.GONE);
                                    }
                                }

                            }else {
                                holder.btn_order_history_payment.setVisibility(View.GONE);
                                String amountText = entity.getFloatAmount() >= 0 ? String.format("￥%s", YDCommonUtils.digitConversion(entity.getFloatAmount())) : "    ";
                                setAmountText(holder.tv_order_history_state, amountText);
                                holder.tv_order_state.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }
            // Applied after the branches above, so it overrides any button they made visible.
            if (isInvoice) {
                holder.btn_order_history_payment.setVisibility(View.GONE);
            }
        }

        holder.tv_order_history_address_begin.setText(entity.startPosition);
        setAddressEndText(entity.endPosition);

        // A spec of 0 is UNSPECIFIED with size 0, letting the views report their natural size
        // before content's measured height is read below.
        holder.rl_order_all.measure(0, 0);

        // item_right gets a fixed width of 150 pixels and the measured content height, anchored to
        // the bottom.
        LinearLayout.LayoutParams paramItemRight = new LinearLayout.LayoutParams(
                150, holder.content.getMeasuredHeight());
        paramItemRight.gravity = Gravity.BOTTOM;
        holder.item_right.setLayoutParams(paramItemRight);
    }

    public void setAddressEndText( String endPosition) {

        // INVISIBLE rather than GONE keeps the end-address line's space, so row height stays the
        // same with or without a destination.
        if (TextUtils.isEmpty(endPosition)) {
            holder.tv_order_history_address_end_layout.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_order_history_address_end_layout.setVisibility(View.VISIBLE);
            holder.tv_order_history_address_end.setText(endPosition);
        }
    }


    /**
     * Sets the amount text with a size in dip chosen from its length; empty input clears the text
     * and keeps the old size.
     */
    private void setAmountText(TextView textView, String amountStr) {

        if (TextUtils.isEmpty(amountStr)) {
            textView.setText("");
            return;
        }

        int textSize = 9;
        // Lengths 5 to 9 use 25 minus 1.6 per character, truncated: "￥12.5" (5 chars) gives 17, a
        // 9-character string gives 10; lengths 10 and up keep 9; lengths under 5 get 21.
        if (amountStr.length() >= 5) {
            if (amountStr.length() > 4 && amountStr.length() < 10) {
                textSize = (int) (25 - amountStr.length() * 1.6);
            } else if (amountStr.length() <= 9) {
                textSize = 21;
            }
        } else {
            textSize = 21;
        }
        textView.setText(amountStr);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


    }
}
