/*
 * Lets the user pick one order from the list managed by OrderListBaseActivity and send its trip
 * summary as a chat message. The title bar's right button routes clicks to onClick, which shows a
 * toast when selectedOrder is null and otherwise calls sendTripSummary. That method builds the
 * time, amount, coupon, pickup and drop-off lines from selectedOrder, sends them through
 * ChatActivity's message sender and finishes the activity. The lifecycle overrides report to the
 * NBS monitoring agent before calling super.
 */
package com.zentafen.android.business.onlineservice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mitenia.activity.ChatActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.OrderListBaseActivity;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.TimeUtils;
import com.zentafen.android.utils.LogUtils;

@NBSInstrumented
public class RecentlyOrderListActivity extends OrderListBaseActivity implements
        View.OnClickListener, TraceFieldInterface {


    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        // The right button carries the send label and is hidden until this point, so the base
        // title bar alone would show no send action.
        rightButton.setText(R.string.chat_send);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
        rightButton.setTextColor(getResources().getColorStateList(
                R.color.red));
    }

    @Override
    protected void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection changes only when selectedOrder's order_group is not 4. The clicked
        // position is shifted down by one, so row 1 is stored as index 0.
        if (4 != selectedOrder.order_group) {
            selectedPosition = position - 1;
            orderAdapter.setSelectedPosition(selectedPosition);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isSelectMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both exit calls pair with this enter, so the trace engine sees the click closed on the
        // early return as well.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (null == selectedOrder) {
            showToast(getString(R.string.txt_no_select_trip));
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        sendTripSummary();
        NBSEventTraceEngine.onClickEventExit();
    }

    private void sendTripSummary() {
        String start_time = "";
        String time = "";
        String end_time = "";

        // Type-60 orders show busStartTime's date and time through end_time; status 8 shows only
        // the expected start date and time; all others show start_time through end_time, in the
        // form "date time-endtime".
        if (selectedOrder.business_type == 60) {
            start_time = TimeUtils.formatDate(selectedOrder.busStartTime);
            time = TimeUtils.formatTime(selectedOrder.busStartTime);
            end_time = String.format("%s %s-%s", start_time, time,
                    TimeUtils.formatTime(selectedOrder.end_time));
        } else if (selectedOrder.status == 8) {
            start_time = TimeUtils.formatDate(selectedOrder.expectStartTime);
            time = TimeUtils.formatTime(selectedOrder.expectStartTime);
            end_time = String.format("%s %s", start_time, time);
        } else {
            start_time = TimeUtils.formatDate(selectedOrder.start_time);
            time = TimeUtils.formatTime(selectedOrder.start_time);
            end_time = String.format("%s %s-%s", start_time, time,
                    TimeUtils.formatTime(selectedOrder.end_time));
        }
        SpannableString styledText = new SpannableString(end_time);
        // If time is not found in end_time, indexOf gives -1 and setSpan throws; the empty catch
        // then leaves the text unstyled.
        try {
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(
                            R.color.cor_888888)),
                    end_time.indexOf(time),
                    end_time.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
        }
        end_time = styledText.toString();
        String from = selectedOrder.startPosition;
        String to = selectedOrder.endPosition;
        // For type-60 orders, a lineName such as "A-B" replaces pickup and drop-off with "A" and
        // "B". Fewer than two parts keeps the order's positions, and extra parts are ignored.
        if (selectedOrder.business_type == 60) {
            if (null != selectedOrder.lineName) {
                String[] address = selectedOrder.lineName.split("-");
                if (address.length >= 2) {
                    from = address[0];
                    to = address[1];
                }

            }
        }
        String realTotalAmount = "";
        // When the amount is 0 or negative, realTotalAmount stays empty, so the amount, coupon and
        // their newline are all skipped.
        if (selectedOrder.amount > 0) {
            realTotalAmount = String.format("￥%s", CommonUtils.formatAmount((double) selectedOrder.amount));
        }
        LogUtils.log("cexo", "end_time:" + end_time + ";startPosition:" + from
                + ";endPosition:" + to + ";realTotalAmount:" + realTotalAmount);
        final StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(realTotalAmount)) {

            // Type-70 orders leave out the amount but still show a coupon. The newline below is
            // added only when one of the two lines was written, so no blank line appears.
            if (selectedOrder.business_type != 70)
                sb.append(String.format(
                        getString(R.string.txt_use_car_amount), realTotalAmount));
            if (!TextUtils.isEmpty(selectedOrder.coupon_facevalue)) {
                sb.append(String.format(
                        getString(R.string.txt_use_car_discount), selectedOrder.coupon_facevalue));
            }

            if (selectedOrder.business_type != 70
                    || !TextUtils.isEmpty(selectedOrder.coupon_facevalue))
                sb.append("\n");
        }
        sb.append(String.format(getString(R.string.txt_use_car_time),
                end_time));
        sb.append("\n");
        sb.append(String.format(getString(R.string.txt_boarding_location),
                from));

        // The drop-off line and its separating newline appear only when a destination is known.
        if (!TextUtils.isEmpty(to)) {
            sb.append("\n");
            sb.append(String.format(getString(R.string.txt_drop_off_area),
                    to));
        }
        try {
            // Any exception from sending is only printed, so finish below runs whether or not the
            // message went out.
            ChatActivity.getMessageSender().sendMessage(this, String.valueOf(1), String.valueOf(1),
                    sb.toString(), "", "", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        finish();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * Each lifecycle override notifies the NBS agent first and then calls super.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
