/*
 * Shows a read-only summary of one ride order, built once from the OrderEntry and PriceEntry
 * passed in the launching intent. onCreate installs the custom title bar and the layout, reads
 * both extras, and then calls init. init looks up each DataLayoutOrderDetails row, gives it a
 * label and fills it from the order. The car row and the usage-time row are built as the code runs
 * through the order status and product type, and both are written only after every branch has run.
 * Only the back button has a click action, and it closes the screen.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;

public class OrderPlaceActivity extends Activity implements View.OnClickListener {
    private final static String TAG = OrderPlaceActivity.class.getSimpleName();
    private Button mBtnBack, mBtnNext;
    private TextView mTvTitle;

    private DataLayoutOrderDetails dataLayout_userName;
    private DataLayoutOrderDetails dataLayout_msgContent;
    private DataLayoutOrderDetails dataLayout_billTitle;
    private DataLayoutOrderDetails dataLayout_billContent;
    private DataLayoutOrderDetails dataLayout_bill_sendAddress;
    private DataLayoutOrderDetails dataLayout_bill_sendCode;
    private DataLayoutOrderDetails dataLayout_creatOrderTime;
    private DataLayoutOrderDetails dataLayout_use_time;
    private DataLayoutOrderDetails dataLayout_use_time_length;
    private DataLayoutOrderDetails dataLayout_startAddres;
    private DataLayoutOrderDetails dataLayout_endAddres;
    private DataLayoutOrderDetails dataLayout_placeCar;
    private LinearLayout place_cancle_layout;

    /**
     * The order on display, read once in onCreate and never replaced, so every row shows its state
     * at launch.
     */
    private OrderEntry entry;
    /**
     * Price terms used only for the price suffix in the car row; each branch that builds that
     * suffix dereferences this field.
     */
    private PriceEntry priceEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and setFeatureInt after it, or the
        // custom title layout is not applied.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.order_place);
        getWindow()
                .setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        // Both extras must be present before init runs, because init dereferences entry and
        // priceEntry without null checks; getExtras returns null when the intent carries no extras
        // at all.
        entry = (OrderEntry) getIntent().getExtras().get("OrderEntry");
        priceEntry = (PriceEntry) getIntent().getExtras().get("PriceEntry");
        init();
    }

    @Override
    public void onClick(View v) {
        // Every row also registers this activity as its listener, but only the back button's id
        // has an action here.
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;

            default:
                break;
        }

    }

    private void init() {
        mBtnBack = (Button) findViewById(R.id.nav_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnNext = (Button) findViewById(R.id.nav_next);
        // The title layout is shared, so its forward button is hidden explicitly; this screen has
        // no next step.
        mBtnNext.setVisibility(View.GONE);
        mTvTitle = (TextView) findViewById(R.id.nav_title);
        mTvTitle.setText("预订详情");

        dataLayout_use_time = (DataLayoutOrderDetails) findViewById(R.id.palce_use_time);
        dataLayout_use_time.setOnClickListenerMasterView(this, false);
        dataLayout_use_time.setTitleDataInfo("用车时间");
        dataLayout_use_time.setBackgroundResourceMasterView(0);

        dataLayout_use_time_length = (DataLayoutOrderDetails) findViewById(R.id.palce_use_time_length);
        dataLayout_use_time_length.setOnClickListenerMasterView(this, false);
        dataLayout_use_time_length.setTitleDataInfo("用车时长");
        dataLayout_use_time_length.setBackgroundResourceMasterView(2);

        dataLayout_startAddres = (DataLayoutOrderDetails) findViewById(R.id.palce_startAddress);
        dataLayout_startAddres.setOnClickListenerMasterView(this, false);
        dataLayout_startAddres.setTitleDataInfo("上车地点");
        dataLayout_startAddres.setBackgroundResourceMasterView(0);
        dataLayout_startAddres.setDataInfo(
                DateUtil.secondToStr(entry.getStartTime()), R.color.gray);

        dataLayout_endAddres = (DataLayoutOrderDetails) findViewById(R.id.palce_endAddress);
        dataLayout_endAddres.setOnClickListenerMasterView(this, false);
        dataLayout_endAddres.setTitleDataInfo("下车地点");
        dataLayout_endAddres.setBackgroundResourceMasterView(2);
        dataLayout_endAddres.setDataInfo(
                DateUtil.secondToStr(entry.getStartTime()), R.color.gray);

        String startAddress = entry.getStartPosition();
        String replenishAddress = entry.getStartAddress();
        String endAddress = entry.getEndPosition();

        // A non-empty supplementary start address goes on its own line under the main position,
        // prefixed by "  -"; a null or empty one leaves only the position.
        if (replenishAddress != null && !replenishAddress.equals("")) {
            dataLayout_startAddres.setDataInfo(startAddress + "\n" + "  -"
                    + replenishAddress, R.color.gray);
        } else {
            dataLayout_startAddres.setDataInfo(startAddress, R.color.gray);
        }
        dataLayout_endAddres.setDataInfo(endAddress, R.color.gray);

        dataLayout_placeCar = (DataLayoutOrderDetails) findViewById(R.id.palce_car);
        dataLayout_placeCar.setOnClickListenerMasterView(this, false);
        dataLayout_placeCar.setTitleDataInfo("预订车型");
        dataLayout_placeCar.setBackgroundResourceMasterView(0);

        // Holds the car row text; for a single car type it reads "<type name>\n(<price terms>)",
        // where the opening parenthesis is added below and the price branch adds the closing one.
        StringBuffer sb_carinfo = new StringBuffer();
        // Unlike create time further down, this value is not multiplied by 1000 before formatting.
        String userCarTime = DateUtil.secondToStr(entry.getExpectStartTime());

        // Orders awaiting confirmation or dispatch, cancelled or already dispatched
        if ((entry.getStatus().equals(OrderStatus.WAIT_COMFIRM) || entry
                .getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR))
                || (entry.getStatus().equals(OrderStatus.CANCEL) || entry
                .getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR))) {
            // For these four statuses the car is described by the requested type ids and not by an
            // assigned car brand.
            String carType = entry.getCar_type_ids();
            // A comma-separated list such as "3,5" becomes getCarType(3) + "," + getCarType(5)
            // with no price, because each price branch below adds terms only when there is no
            // comma; Long.parseLong throws on a non-numeric element.
            if (carType.indexOf(",") != -1) {
                String[] carTypes = carType.split(",");
                for (int i = 0; i < carTypes.length; i++) {
                    sb_carinfo.append(CommonUtil.getCarType(Long
                            .parseLong(carTypes[i])));
                    if (i != carTypes.length - 1) {
                        sb_carinfo.append(",");
                    }
                }
            } else {
                // A single type is read from getCarTypeId, not by parsing car_type_ids.
                sb_carinfo.append(CommonUtil.getCarType(entry.getCarTypeId())
                        + "\n(");
            }

            if (entry.getProductType() == ProductType.RENT) {
                // A negative length leaves the row's visibility as the layout set it. Hours are
                // the length divided by 3 600 000, so 7 200 000 shows as 2.
                if (entry.getUseLength() >= 0) {
                    dataLayout_use_time_length.setVisibility(View.VISIBLE);
                    dataLayout_use_time_length.setDataInfo("预计使用"
                            + (entry.getUseLength() / 3600 / 1000) + "小时",
                            R.color.gray);
                }
                Log.d("111", "=== " + entry.getCar_type_ids().indexOf(","));

                if (entry.getCar_type_ids().indexOf(",") == -1) {
                    // The fee per kilometre is divided by 100 before it is appended; the closing
                    // parenthesis matches the one opened in the single-type branch.
                    sb_carinfo.append(priceEntry.getAmount()).append("元/小时 + ")
                            .append(priceEntry.getFeePerKilometer() / 100)
                            .append("元/公里)");
                }
            } else if (entry.getProductType() == ProductType.PICKUP) {
                // For airport pickup, a non-empty flight number is added to the displayed time
                // after a space.
                if (entry.getFlightNumber() != null
                        && !entry.getFlightNumber().equals("")) {
                    userCarTime += " " + entry.getFlightNumber();
                }

                if (entry.getCar_type_ids().indexOf(",") == -1) {
                    // Division binds tighter than concatenation, so the included distance is
                    // divided by 1000 before it joins the text: 20000 shows as 20.
                    sb_carinfo.append(priceEntry.getLowestAirportFee())
                            .append("元/次,")
                            .append("含1小时"
                                    + priceEntry.getLowest_airport_distance()
                                    / 1000).append("公里)");
                }
            } else if (entry.getProductType() == ProductType.SEND) {
                if (entry.getCar_type_ids().indexOf(",") == -1) {
                    sb_carinfo.append(priceEntry.getLowestToAirportFee())
                            .append("元/次 ,")
                            .append("含1小时"
                                    + priceEntry.getLowest_to_airport_distance()
                                    / 1000).append("公里)");
                }
            } else if (entry.getProductType() == ProductType.ONCALL) {
                // On-call orders replace the formatted time with a fixed immediate-use label.
                userCarTime = "马上用车";
                // The outer branch has already matched one of these four statuses, so this check
                // always passes and only the comma test decides whether a price is shown.
                if ((entry.getStatus().equals(OrderStatus.WAIT_COMFIRM) || entry
                        .getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR))
                        || (entry.getStatus().equals(OrderStatus.CANCEL) || entry
                        .getStatus()
                        .equals(OrderStatus.ALREADY_DISTRIBUTE_CAR))) {
                    if (entry.getCar_type_ids().indexOf(",") == -1) {

                        sb_carinfo.append(priceEntry.getAmount())
                                .append("元/小时 + ")
                                .append(priceEntry.getFeePerKilometer() / 100)
                                .append("元/公里)");

                    }
                } else {
                    sb_carinfo.append(priceEntry.getAmount()).append("元/小时 + ")
                            .append(priceEntry.getFeePerKilometer() / 100)
                            .append("元/公里)");
                }
            }
        } else {
            // Any other status shows the car brand and always appends the price terms, however
            // many type ids the order lists.
            sb_carinfo.append(entry.getCarBrand() + "\n(");

            if (entry.getProductType() == ProductType.RENT) {
                if (entry.getUseLength() >= 0) {
                    dataLayout_use_time_length.setVisibility(View.VISIBLE);
                    dataLayout_use_time_length.setDataInfo("预计使用"
                            + (entry.getUseLength() / 3600 / 1000) + "小时",
                            R.color.gray);
                }
                Log.d("111", "=== " + entry.getCar_type_ids().indexOf(","));

                sb_carinfo.append(priceEntry.getAmount()).append("元/小时 + ")
                        .append(priceEntry.getFeePerKilometer() / 100)
                        .append("元/公里)");
            } else if (entry.getProductType() == ProductType.PICKUP) {
                if (entry.getFlightNumber() != null
                        && !entry.getFlightNumber().equals("")) {
                    userCarTime += " " + entry.getFlightNumber();
                }

                sb_carinfo.append(priceEntry.getLowestAirportFee())
                        .append("元/次,")
                        .append("含1小时"
                                + priceEntry.getLowest_airport_distance()
                                / 1000).append("公里)");
            } else if (entry.getProductType() == ProductType.SEND) {
                sb_carinfo.append(priceEntry.getLowestToAirportFee())
                        .append("元/次 ,")
                        .append("含1小时"
                                + priceEntry.getLowest_to_airport_distance()
                                / 1000).append("公里)");
            } else if (entry.getProductType() == ProductType.ONCALL) {
                userCarTime = "马上用车";
                // The outer branch has already ruled out these four statuses, so this check always
                // fails and the else part below runs.
                if ((entry.getStatus().equals(OrderStatus.WAIT_COMFIRM) || entry
                        .getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR))
                        || (entry.getStatus().equals(OrderStatus.CANCEL) || entry
                        .getStatus()
                        .equals(OrderStatus.ALREADY_DISTRIBUTE_CAR))) {
                    if (entry.getCar_type_ids().indexOf(",") == -1) {

                        sb_carinfo.append(priceEntry.getAmount())
                                .append("元/小时 + ")
                                .append(priceEntry.getFeePerKilometer() / 100)
                                .append("元/公里)");

                    }
                } else {
                    sb_carinfo.append(priceEntry.getAmount()).append("元/小时 + ")
                            .append(priceEntry.getFeePerKilometer() / 100)
                            .append("元/公里)");
                }
            }
        }
        // Both rows are written only here, because the ONCALL and PICKUP branches rewrite
        // userCarTime and every branch appends to sb_carinfo.
        dataLayout_placeCar.setDataInfo(sb_carinfo.toString(), R.color.gray);
        dataLayout_use_time.setDataInfo(userCarTime, R.color.gray);

        dataLayout_userName = (DataLayoutOrderDetails) findViewById(R.id.palce_userName);
        dataLayout_userName.setOnClickListenerMasterView(this, false);
        dataLayout_userName.setTitleDataInfo("乘车人    ");
        dataLayout_userName.setBackgroundResourceMasterView(1);
        // Shown as "name(phone)"; string concatenation prints a null value as "null".
        dataLayout_userName.setDataInfo(entry.getPassengerName() + "("
                + entry.getPassengerPhone() + ")", R.color.gray);
        dataLayout_msgContent = (DataLayoutOrderDetails) findViewById(R.id.palce_msg);
        dataLayout_msgContent.setOnClickListenerMasterView(this, false);
        dataLayout_msgContent.setTitleDataInfo("服务留言");
        dataLayout_msgContent.setBackgroundResourceMasterView(1);
        dataLayout_msgContent.setDataInfo(entry.getMsg(), R.color.gray);

        dataLayout_billTitle = (DataLayoutOrderDetails) findViewById(R.id.palce_bill_title);
        dataLayout_billTitle.setOnClickListenerMasterView(this, false);
        dataLayout_billTitle.setTitleDataInfo("发票抬头");
        dataLayout_billTitle.setBackgroundResourceMasterView(0);
        dataLayout_billTitle.setDataInfo(entry.getInvoice_title(), R.color.gray);

        dataLayout_billContent = (DataLayoutOrderDetails) findViewById(R.id.palce_bill_content);
        dataLayout_billContent.setOnClickListenerMasterView(this, false);
        dataLayout_billContent.setTitleDataInfo("发票内容");
        dataLayout_billContent.setBackgroundResourceMasterView(1);
        dataLayout_billContent.setDataInfo(entry.getInvoice_content(),
                R.color.gray);

        dataLayout_bill_sendAddress = (DataLayoutOrderDetails) findViewById(R.id.palce_bill_sendAddress);
        dataLayout_bill_sendAddress.setOnClickListenerMasterView(this, false);
        dataLayout_bill_sendAddress.setTitleDataInfo("邮寄地址");
        dataLayout_bill_sendAddress.setBackgroundResourceMasterView(1);
        dataLayout_bill_sendAddress.setDataInfo(entry.getInvoice_address(),
                R.color.gray);

        dataLayout_bill_sendCode = (DataLayoutOrderDetails) findViewById(R.id.palce_bill_sendCode);
        dataLayout_bill_sendCode.setOnClickListenerMasterView(this, false);
        dataLayout_bill_sendCode.setTitleDataInfo("邮政编码");
        dataLayout_bill_sendCode.setBackgroundResourceMasterView(2);
        dataLayout_bill_sendCode.setDataInfo(entry.getInvoice_code(),
                R.color.gray);

        dataLayout_creatOrderTime = (DataLayoutOrderDetails) findViewById(R.id.palce_caretOrder_time);
        dataLayout_creatOrderTime.setOnClickListenerMasterView(this, false);
        dataLayout_creatOrderTime.setTitleDataInfo("下单时间");
        dataLayout_creatOrderTime.setBackgroundResourceMasterView(3);
        // The long literal makes the product a long, so a create time of 1 500 000 000 becomes 1
        // 500 000 000 000 without int overflow before formatting.
        dataLayout_creatOrderTime.setDataInfo(
                DateUtil.secondToStr(entry.getCreate_time() * 1000L),
                R.color.gray);

        place_cancle_layout = (LinearLayout) findViewById(R.id.place_cancle_layout);

        // The layout is hidden only when invoice is 0; any other value shows it.
        if (entry.getInvoice() == 0) {
            place_cancle_layout.setVisibility(View.GONE);
        } else {
            place_cancle_layout.setVisibility(View.VISIBLE);
        }
    }

}
