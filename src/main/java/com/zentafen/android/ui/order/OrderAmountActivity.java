/*
 * Shows a read-only fee breakdown for one finished order, built once from the
 * OrderAmountDetailsEntry and OrderEntry passed in as intent extras. onCreate sets up the custom
 * title window, reads both extras and calls init. init looks up each DataLayoutOrderDetails row
 * and fills its title, detail text and right-hand price. The product type picks the pricing rule.
 * For PICKUP and SEND, a fixed fee with included hours and kilometres is shown, and only time and
 * distance beyond that allowance are charged. Other types show the time fee stored in the entry
 * and charge the whole distance. Only the back button reacts to clicks.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderAmountDetailsEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.utils.DateUtil;

import java.math.BigDecimal;

/**
 * 订单费用详情
 */
public class OrderAmountActivity extends Activity implements View.OnClickListener {

    /**
     * Fee figures and order data read from the intent extras in onCreate. init uses both without
     * null checks, so the screen must be started with both extras, as OrderBillDetailsActivity
     * does.
     */
    private OrderAmountDetailsEntry amount_entry;
    private OrderEntry order_entry;

    /**
     * Buttons from the custom title layout; only the back button is shown.
     */
    private Button mBtnBack, mBtnNext;

    /**
     * One row per fee item; each row gets a title, optional detail text, a right-hand amount and
     * an index passed to setBackgroundResourceMasterView.
     */
    private DataLayoutOrderDetails amount_order_type;
    private DataLayoutOrderDetails amount_time_length;
    private DataLayoutOrderDetails amount_distance_length;
    private DataLayoutOrderDetails amount_distance_length_no_servier;
    private DataLayoutOrderDetails amount_night;
    private DataLayoutOrderDetails amount_airport;
    private DataLayoutOrderDetails amount_gaosu;
    private DataLayoutOrderDetails amount_park;
    private DataLayoutOrderDetails amount_tiaozheng;

    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before setContentView, so the custom title
        // is requested first and its layout is applied with setFeatureInt afterwards.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.order_details_amount);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

        // The keys must match those OrderBillDetailsActivity uses when it starts this screen.
        amount_entry = (OrderAmountDetailsEntry) getIntent().getExtras().get(
                "OrderAmountDetailsEntry");
        order_entry = (OrderEntry) getIntent().getExtras().get("OrderEntry");


        init();
    }

    @Override
    public void onClick(View v) {
        // The rows also register this listener, but only the back button's id is handled, so a
        // click on any other view falls to default and does nothing.
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Fills the rows one after another; order matters only for the night row, whose background
     * index is set again further down.
     */
    private void init() {

        mBtnBack = (Button) findViewById(R.id.nav_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);


        mBtnNext = (Button) findViewById(R.id.nav_next);
        mBtnNext.setVisibility(View.GONE);


        mTvTitle = (TextView) findViewById(R.id.nav_title);
        mTvTitle.setText("费用详情");


        amount_order_type = (DataLayoutOrderDetails) findViewById(R.id.amount_order_type);
        amount_order_type.setOnClickListenerMasterView(this, false);
        amount_order_type.setBackgroundResourceMasterView(0);

        // The fixed-fee row exists only for PICKUP and SEND orders and is hidden for every other
        // type.
        if (order_entry.getProductType() == ProductType.PICKUP
                || order_entry.getProductType() == ProductType.SEND) {//只有接机送机才有此种费用展示
            amount_order_type.setVisibility(View.VISIBLE);

            if (order_entry.getProductType() == ProductType.PICKUP) {
                amount_order_type.setTitleDataInfo("接机费用");
            } else {
                amount_order_type.setTitleDataInfo("送机费用");
            }
            // The detail text joins the free hours and free kilometres from the entry, each in its
            // default string form.
            amount_order_type.setDataInfo("含"
                    + amount_entry.getMianfeishichang() + "小时"
                    + amount_entry.getMianfeigonglishu() + "公里", R.color.black);

            // setScale(2, ROUND_HALF_UP) keeps two decimals in the printed text, so an amount of
            // 150 shows as "￥ 150.00". For a double argument, new BigDecimal keeps the double's
            // exact binary value, and it is that value that gets rounded.
            amount_order_type.setDataInfo_right(
                    "￥ "
                            + new BigDecimal(amount_entry.getAmount_guding())
                            .setScale(2, BigDecimal.ROUND_HALF_UP) + "",
                    R.color.gray);
        } else {
            amount_order_type.setVisibility(View.GONE);
        }


        amount_time_length = (DataLayoutOrderDetails) findViewById(R.id.amount_time_length);
        amount_time_length.setOnClickListenerMasterView(this, false);
        amount_time_length.setTitleDataInfo("行驶时间");

        // Start and end times are in milliseconds, so dividing by 1000 gives whole seconds for
        // DateUtil; for example 5,400,000 ms becomes 5400.
        long time_length = (order_entry.getEndTime() - order_entry
                .getStartTime()) / 1000;// 实际的行驶时长 单位：秒
        String time_length_str = DateUtil.misecodToString_three(time_length);
        amount_time_length.setDataInfo(time_length_str, R.color.black);

        if (order_entry.getProductType() == ProductType.PICKUP
                || order_entry.getProductType() == ProductType.SEND) {//接机送机
            amount_time_length.setBackgroundResourceMasterView(1);
            //超出免费时长的部分按时长单价计费
            double time=amount_entry.getTime_length_shiji()-amount_entry.getMianfeishichang();
            if (time > 0) {
                amount_time_length.setDataInfo_right(
                        "￥ "
                                + new BigDecimal(amount_entry.getAmount_shichangdanjia() * time).setScale(2, BigDecimal.ROUND_HALF_UP)
                                + "", R.color.gray);
            } else {
                amount_time_length.setDataInfo_right(
                        "￥  0.00", R.color.gray);
            }

        } else {
            // Other product types show the entry's time fee directly instead of deriving it from
            // the duration.
            amount_time_length.setBackgroundResourceMasterView(0);
            amount_time_length.setDataInfo_right(
                    "￥ "
                            + new BigDecimal(amount_entry.getAmount_shizufei())
                            .setScale(2, BigDecimal.ROUND_HALF_UP) + "",
                    R.color.gray);
        }

        amount_distance_length = (DataLayoutOrderDetails) findViewById(R.id.amount_distance_length);
        amount_distance_length.setOnClickListenerMasterView(this, false);
        amount_distance_length.setTitleDataInfo("行驶里程");
        amount_distance_length.setBackgroundResourceMasterView(1);
        // The distance is rounded to two places and then turned into a float, so trailing zeros
        // are dropped: 12 prints as "12.0 公里", not "12.00 公里".
        amount_distance_length.setDataInfo(
                new BigDecimal(amount_entry.getDistance_shiji())
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + " 公里",
                R.color.black);


        if (order_entry.getProductType() == ProductType.PICKUP
                || order_entry.getProductType() == ProductType.SEND) {//接机送机
            // The difference is stored in a long, so both distance getters are integral and the
            // excess is whole kilometres. With 35 travelled, 30 free and a price of 3, the row
            // shows 5 × 3 = "￥ 15.00". A zero or negative excess shows zero.
            long distance = amount_entry.getDistance_shiji() - amount_entry.getMianfeigonglishu();
            if (distance > 0) {
                amount_distance_length.setDataInfo_right(
                        "￥ "
                                + new BigDecimal(distance * amount_entry.getAmount_gonglidanjia())
                                .setScale(2, BigDecimal.ROUND_HALF_UP) + "",
                        R.color.gray);
            } else {
                amount_distance_length.setDataInfo_right(
                        "￥ " + "0.00",
                        R.color.gray);
            }

        } else {
            // Other types charge every kilometre travelled at the per-kilometre price, with no
            // free allowance.
            amount_distance_length.setDataInfo_right(
                    "￥ "
                            + new BigDecimal(amount_entry.getDistance_shiji()
                            * amount_entry.getAmount_gonglidanjia())
                            .setScale(2, BigDecimal.ROUND_HALF_UP) + "",
                    R.color.gray);
        }

        amount_distance_length_no_servier = (DataLayoutOrderDetails) findViewById(R.id.amount_distance_length_no_servier);
        amount_distance_length_no_servier.setOnClickListenerMasterView(this,
                false);
        amount_distance_length_no_servier.setTitleDataInfo("空驶里程");
        amount_distance_length_no_servier.setBackgroundResourceMasterView(2);
        // Empty distance is printed as-is, and its fee goes through floatValue, so trailing zeros
        // are dropped, e.g. 3.5 rather than 3.50.
        amount_distance_length_no_servier.setDataInfo(
                amount_entry.getDistance_no_serivce() + " 公里", R.color.black);
        amount_distance_length_no_servier.setDataInfo_right(
                "￥ "
                        + new BigDecimal(amount_entry
                        .getAmount_distance_no_serivce())
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "",
                R.color.gray);

        amount_night = (DataLayoutOrderDetails) findViewById(R.id.amount_night);
        amount_night.setOnClickListenerMasterView(this, false);
        amount_night.setTitleDataInfo("夜间服务费");
        amount_night.setBackgroundResourceMasterView(0);
        amount_night.setDataInfo_right("￥ "
                        + new BigDecimal(amount_entry.getAmount_night()).setScale(
                2, BigDecimal.ROUND_HALF_UP) + "",
                R.color.gray);

        amount_airport = (DataLayoutOrderDetails) findViewById(R.id.amount_airport);
        amount_airport.setOnClickListenerMasterView(this, false);
        amount_airport.setTitleDataInfo("机场服务费");
        amount_airport.setBackgroundResourceMasterView(2);

        // For PICKUP and SEND the airport fee row is hidden and the night row's background index
        // changes from 0 to 3, the index the adjustment row also uses. For other types the airport
        // fee is shown.
        if (order_entry.getProductType() == ProductType.PICKUP
                || order_entry.getProductType() == ProductType.SEND) {//接机送机
            amount_night.setBackgroundResourceMasterView(3);
            amount_airport.setVisibility(View.GONE);
        } else {
            amount_airport.setVisibility(View.VISIBLE);
            amount_airport.setDataInfo_right("￥ "
                            + new BigDecimal(amount_entry.getAmount_airport()).setScale(
                    2, BigDecimal.ROUND_HALF_UP) + "",
                    R.color.gray);
        }

        amount_gaosu = (DataLayoutOrderDetails) findViewById(R.id.amount_gaosu);
        amount_gaosu.setOnClickListenerMasterView(this, false);
        amount_gaosu.setTitleDataInfo("高速费");
        amount_gaosu.setBackgroundResourceMasterView(0);
        amount_gaosu.setDataInfo_right("￥ "
                        + new BigDecimal(amount_entry.getAmount_gaosu()).setScale(2,
                BigDecimal.ROUND_HALF_UP) + "",
                R.color.gray);

        amount_park = (DataLayoutOrderDetails) findViewById(R.id.amount_park);
        amount_park.setOnClickListenerMasterView(this, false);
        amount_park.setTitleDataInfo("停车费");
        amount_park.setBackgroundResourceMasterView(2);
        amount_park.setDataInfo_right(
                "￥ "
                        + new BigDecimal(amount_entry.getAmount_park()).setScale(
                        2, BigDecimal.ROUND_HALF_UP) + "", R.color.gray);

        amount_tiaozheng = (DataLayoutOrderDetails) findViewById(R.id.amount_tiaozheng);
        amount_tiaozheng.setOnClickListenerMasterView(this, false);
        amount_tiaozheng.setTitleDataInfo("调整费用");
        amount_tiaozheng.setBackgroundResourceMasterView(3);
        amount_tiaozheng.setDataInfo_right(
                "￥ "
                        + new BigDecimal(amount_entry.getAmount_tiaozheng())
                        .setScale(2, BigDecimal.ROUND_HALF_UP) + "",
                R.color.gray);

    }


}
