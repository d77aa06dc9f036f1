/*
 * Shows the bill for one order and links to its detail screens. onCreate reads the OrderEntry
 * extra and builds the layout and rows, or finishes at once when there is no intent or no extras.
 * Each onResume opens a progress dialog and requests the calculated amounts for the order's
 * service id. The success callback parses the reply into orderAmountDetailsEntry, fills the car,
 * duration, distance and amount rows, and shows the pay button only while something is unpaid. Any
 * failure shows a toast and closes the screen. Three rows carry their own ids, so onClick can open
 * the time, route and fee breakdown screens with the loaded data.
 */
package com.zentafen.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.map.MapRouteActivity;
import com.zentafen.android.model.OrderAmountDetailsEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账单信息
 */
public class OrderBillDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Log tag used when the raw server reply is logged.
     */
    private static final String TAG = OrderBillDetailsActivity.class
            .getSimpleName();

    String time;

    private DataLayoutOrderDetails dataLayout_details_end_car_info;

    private DataLayoutOrderDetails dataLayout_details_end_time_length;

    private DataLayoutOrderDetails dataLayout_details_end_distance;

    private DataLayoutOrderDetails dataLayout_details_end_amount_order;

    private DataLayoutOrderDetails dataLayout_details_end_amount_youhui;

    private DataLayoutOrderDetails dataLayout_details_end_amount_yingfu;

    private DataLayoutOrderDetails dataLayout_details_end_amount_yifu;

    private DataLayoutOrderDetails dataLayout_details_end_amount_weifu;

    /**
     * Set only in the success callback of getOrderAmountDetails, from every reply, including a
     * null parse result. It stays null until the first reply arrives.
     */
    private OrderAmountDetailsEntry orderAmountDetailsEntry;
    private Button mBtnPay;
    /**
     * The order passed in as the "OrderEntry" extra. It supplies the service order id for the
     * request and the fields shown in the car, duration and distance rows.
     */
    private OrderEntry entry;

    private Bundle mBundle;

    /**
     * Ids given to rows through setIdMasterView so onClick can tell the rows apart. As final ints
     * with constant initialisers they are constant expressions, usable as case labels. They must
     * not equal R.id.bill_pay or R.id.nav_back, or the switch will not compile.
     */
    private final int VIEW_ID_LAYOUT_END_TIME_LENGTH = 1009;
    private final int VIEW_ID_LAYOUT_END_DISTANCE = 1010;
    private final int VIEW_ID_LAYOUT_AMOUNT_ORDER = 1011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent or extras there is no order to show, so the screen finishes before any
        // layout is set. Android then skips onResume, so no request is sent with a null order.
        if (getIntent() != null) {
            mBundle = getIntent().getExtras();

            if (mBundle != null) {
                entry = (OrderEntry) mBundle.get("OrderEntry");

                // The custom title must be requested before setContentView; its layout is applied
                // right after, and only then are the title and rows initialised.
                requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
                setContentView(R.layout.bill_details);
                getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                        R.layout.title);

                initTitle();
                initMyView();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Sets each row's fixed title and hint text; the values are filled in later by the request
     * callback. The rows given true by setOnClickListenerMasterView are the three that also get a
     * custom id and a right-hand hint, and onClick dispatches on those ids.
     */
    private void initMyView() {

        dataLayout_details_end_car_info = (DataLayoutOrderDetails) findViewById(R.id.details_end_car_info);
        dataLayout_details_end_car_info.setOnClickListenerMasterView(this, false);
        dataLayout_details_end_car_info.setBackgroundResourceMasterView(0);
        dataLayout_details_end_car_info.setTitleDataInfo("使用车型");

        dataLayout_details_end_time_length = (DataLayoutOrderDetails) findViewById(R.id.details_end_time_length);
        dataLayout_details_end_time_length.setOnClickListenerMasterView(this, true);
        dataLayout_details_end_time_length.setBackgroundResourceMasterView(1);
        dataLayout_details_end_time_length.setTitleDataInfo("使用时长");
        dataLayout_details_end_time_length
                .setIdMasterView(VIEW_ID_LAYOUT_END_TIME_LENGTH);
        dataLayout_details_end_time_length.setDataInfo_right("查看时间信息",
                R.color.gray);

        dataLayout_details_end_distance = (DataLayoutOrderDetails) findViewById(R.id.details_end_distance);
        dataLayout_details_end_distance.setOnClickListenerMasterView(this, true);
        dataLayout_details_end_distance
                .setIdMasterView(VIEW_ID_LAYOUT_END_DISTANCE);
        dataLayout_details_end_distance.setBackgroundResourceMasterView(2);
        dataLayout_details_end_distance.setTitleDataInfo("行驶公里");
        dataLayout_details_end_distance.setDataInfo_right("查看行车轨迹",
                R.color.gray);

        dataLayout_details_end_amount_order = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_order);
        dataLayout_details_end_amount_order.setOnClickListenerMasterView(this, true);
        dataLayout_details_end_amount_order
                .setIdMasterView(VIEW_ID_LAYOUT_AMOUNT_ORDER);
        dataLayout_details_end_amount_order.setBackgroundResourceMasterView(0);
        dataLayout_details_end_amount_order.setTitleDataInfo("订单金额");
        dataLayout_details_end_amount_order.setDataInfo_right("查看信息费用",
                R.color.gray);

        dataLayout_details_end_amount_youhui = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_youhui);
        dataLayout_details_end_amount_youhui.setOnClickListenerMasterView(this, false);
        dataLayout_details_end_amount_youhui.setBackgroundResourceMasterView(1);
        dataLayout_details_end_amount_youhui.setTitleDataInfo("优惠金额");

        dataLayout_details_end_amount_yingfu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_yingfu);
        dataLayout_details_end_amount_yingfu.setOnClickListenerMasterView(this, false);
        dataLayout_details_end_amount_yingfu.setBackgroundResourceMasterView(1);
        dataLayout_details_end_amount_yingfu.setTitleDataInfo("应付金额");

        dataLayout_details_end_amount_yifu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_yifu);
        dataLayout_details_end_amount_yifu.setOnClickListenerMasterView(this, false);
        dataLayout_details_end_amount_yifu.setBackgroundResourceMasterView(1);
        dataLayout_details_end_amount_yifu.setTitleDataInfo("已付金额");

        dataLayout_details_end_amount_weifu = (DataLayoutOrderDetails) findViewById(R.id.details_end_amount_weifu);
        dataLayout_details_end_amount_weifu.setOnClickListenerMasterView(this, false);
        dataLayout_details_end_amount_weifu.setBackgroundResourceMasterView(2);
        dataLayout_details_end_amount_weifu.setTitleDataInfo("未付金额");

        mBtnPay = (Button) findViewById(R.id.bill_pay);
        mBtnPay.setOnClickListener(this);
    }

    /**
     * The amounts are fetched on every resume, not only once, so coming back from the payment or
     * detail screens reloads the bill. The progress dialog stays open until one of the callbacks
     * closes it. The analytics calls here and in onPause come in pairs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 呈现进度条
        OtherZentafenProgress.showProgress(this, "信息获取中，请稍等");
        getOrderAmountDetails();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Overrides the BaseActivity title-bar hook: the back button is shown, the next button is
     * hidden, and both are wired to onClick.
     */
    @Override
    protected void initView() {
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);

        mTvTitle.setText("账单信息");

        mBtnNext.setVisibility(View.GONE);
        mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Android resource ids and the custom row ids above share this one switch.
        switch (v.getId()) {
            case VIEW_ID_LAYOUT_END_TIME_LENGTH:
                // Passes on the order and whatever details the last reply produced.
                Intent it3 = new Intent(this, OrderUseOfTimeActivity.class);
                it3.putExtra("OrderAmountDetailsEntry",
                        orderAmountDetailsEntry);
                it3.putExtra("OrderEntry", entry);
                startActivity(it3);
                break;
            case VIEW_ID_LAYOUT_END_DISTANCE:
                // The route screen needs a nonzero service order id; otherwise the click is
                // ignored.
                if (entry != null && entry.getServiceOrderId() != 0) {
                    Intent route_intent = new Intent(this, MapRouteActivity.class);
                    route_intent.putExtra("order_id", entry.getServiceOrderId());
                    startActivity(route_intent);
                }

                break;
            case VIEW_ID_LAYOUT_AMOUNT_ORDER:
                // The fee breakdown opens only once details have loaded, because
                // OrderAmountActivity reads both extras without checking them.
                if (orderAmountDetailsEntry != null) {
                    Intent it_2 = new Intent(this, OrderAmountActivity.class);
                    it_2.putExtra("OrderAmountDetailsEntry",
                            orderAmountDetailsEntry);
                    it_2.putExtra("OrderEntry", entry);
                    startActivity(it_2);
                }
                break;
            case R.id.bill_pay:
                // 进入支付界面
                Intent it = new Intent(this, PayModeActivity.class);
                it.putExtra("data", entry);
                startActivity(it);
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * Sends order_id and the flag new=1, then updates the rows from the callbacks. A null parse
     * result is routed to onCommonFail, which ignores its message, so both kinds of failure end
     * the same way.
     */
    private void getOrderAmountDetails() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", entry.getServiceOrderId());
        params.put("new", 1);
        CommonService service = new CommonService(OrderBillDetailsActivity.this,
                new CommonService.CommonCallback() {

                    @Override
                    public void onCommonSuccess(JSONObject obj) {
                        Logger.d(TAG, "OrderAmountDetails : " + obj.toString());
                        orderAmountDetailsEntry = OrderAmountDetailsEntry
                                .parseJSONObject(obj, entry);

                        if (orderAmountDetailsEntry != null) {
                            // The progress dialog opened in onResume is closed here on success, or
                            // in onCommonFail otherwise.
                            OtherZentafenProgress.closeProgress();

                            // car_date_info fills the car, duration and distance rows from entry
                            // and the freshly parsed details, starting from an empty buffer.
                            StringBuffer sb_carinfo = new StringBuffer();
                            car_date_info(sb_carinfo);
                            // The money rows keep two decimals because the rounded BigDecimal is
                            // appended directly, without floatValue, so 88 prints as "￥ 88.00".
                            dataLayout_details_end_amount_order.setDataInfo(
                                    "￥ "
                                            + new BigDecimal(
                                            orderAmountDetailsEntry
                                                    .getAmount_order())
                                            .setScale(
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP),
                                    R.color.black);
                            dataLayout_details_end_amount_youhui.setDataInfo(
                                    "￥ "
                                            + new BigDecimal(
                                            orderAmountDetailsEntry
                                                    .getAmount_youhui())
                                            .setScale(
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP),
                                    R.color.black);
                            dataLayout_details_end_amount_yingfu.setDataInfo(
                                    "￥ "
                                            + new BigDecimal(
                                            orderAmountDetailsEntry
                                                    .getAmount_yinfu())
                                            .setScale(
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP),
                                    R.color.black);
                            dataLayout_details_end_amount_yifu.setDataInfo(
                                    "￥ "
                                            + new BigDecimal(
                                            orderAmountDetailsEntry
                                                    .getAmount_yifu())
                                            .setScale(
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP),
                                    R.color.black);
                            dataLayout_details_end_amount_weifu.setDataInfo(
                                    "￥ "
                                            + new BigDecimal(
                                            orderAmountDetailsEntry
                                                    .getAmount_weifu())
                                            .setScale(
                                                    2,
                                                    BigDecimal.ROUND_HALF_UP),
                                    R.color.black);

                            // The pay button shows only while something is unpaid: a zero or
                            // negative unpaid amount hides it, and 12.5 shows it.
                            if (orderAmountDetailsEntry.getAmount_weifu() <= 0) {
                                mBtnPay.setVisibility(View.GONE);
                            } else {
                                mBtnPay.setVisibility(View.VISIBLE);
                            }

                        } else {
                            onCommonFail(null);
                        }
                    }

                    @Override
                    public void onCommonFail(String message) {
                        // Shows a toast, closes the progress dialog and finishes the screen
                        // instead of leaving empty rows on display.
                        Toast.makeText(OrderBillDetailsActivity.this,
                                "抱歉，信息获取失败！", Toast.LENGTH_SHORT).show();
                        OtherZentafenProgress.closeProgress();
                        finish();
                    }
                });

        // The request goes out only when start() is called, after the address and parameters are
        // set.
        service.setRequestParams("http://api.example/v1/order/calculate", params);
        service.start();
    }

    /**
     * Writes the car row as the brand, a line break and a bracketed price summary chosen by
     * product type, then fills the duration and distance rows from the order. RENT and ONCALL both
     * use the hourly plus per-kilometre form. PICKUP and SEND use a starting price followed by the
     * included hours and kilometres. Each figure goes through CommonUtil.figureFormatting with 0
     * as its second argument.
     */
    private void car_date_info(StringBuffer sb_carinfo) {
        sb_carinfo.append(entry.getCarBrand()).append("\n(");

        if (entry.getProductType() == ProductType.RENT) {
            sb_carinfo
                    .append(CommonUtil
                            .figureFormatting(
                                    orderAmountDetailsEntry
                                            .getAmount_shichangdanjia(), 0))
                    .append("元/小时 + ")
                    .append(CommonUtil.figureFormatting(
                            orderAmountDetailsEntry.getAmount_gonglidanjia(), 0))
                    .append("元/公里)");
        } else if (entry.getProductType() == ProductType.PICKUP
                || entry.getProductType() == ProductType.SEND) {
            sb_carinfo
                    .append(CommonUtil
                            .figureFormatting(
                                    orderAmountDetailsEntry
                                            .getAmount_lowAmount(), 0))
                    .append("元起 ,")
                    .append("含" + CommonUtil.figureFormatting(
                            orderAmountDetailsEntry.getMianfeishichang(), 0) + "小时" + CommonUtil.figureFormatting(
                            orderAmountDetailsEntry.getMianfeigonglishu(), 0))
                    .append("公里)");
        } else if (entry.getProductType() == ProductType.ONCALL) {
            sb_carinfo
                    .append(CommonUtil
                            .figureFormatting(
                                    orderAmountDetailsEntry
                                            .getAmount_shichangdanjia(), 0))
                    .append("元/小时 + ")
                    .append(CommonUtil.figureFormatting(
                            orderAmountDetailsEntry.getAmount_gonglidanjia(), 0))
                    .append("元/公里)");
        }

        dataLayout_details_end_car_info.setDataInfo(sb_carinfo.toString(),
                R.color.black);

        // Times are in milliseconds, so this gives seconds for DateUtil, the same way
        // OrderAmountActivity computes its driving-time row.
        long time_length = (entry.getEndTime() - entry.getStartTime()) / 1000;// 实际的行驶时长
        // 单位：秒
        String time_length_str = DateUtil.misecodToString_three(time_length);
        dataLayout_details_end_time_length.setDataInfo(time_length_str,
                R.color.black);

        // The total distance is divided by 1000 to give kilometres for the 公里 label, then rounded
        // to two places and turned into a float, so 12500 shows as "12.5 公里".
        dataLayout_details_end_distance.setDataInfo(
                new BigDecimal(entry.getTotalDistance() / 1000f).setScale(2,
                        BigDecimal.ROUND_HALF_UP).floatValue()
                        + " 公里", R.color.black);

    }
}
