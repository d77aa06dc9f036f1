/*
 * Runs the classic order form. onCreate takes a prepared order from the intent or starts a new
 * one, fills in a default city and product type 1, binds the views, and then shows the addresses
 * and the time row. Address picks come back through onActivityResult, which writes them into the
 * order and asks the server for an estimated price. The time dialogs set is_asap and keep the
 * picked time in BookCarDateTime. submitOrder runs the fillProductParams and fillTimeParams hooks,
 * sends the order, and hands the created order to UserDecideActivity.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.BookCarDateTime;
import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The order form of the classic flow (right now, reserve, the home page's order templates): the
 * start and end addresses, the time (now or a picked time), the estimated price and the submit
 * button. A subclass sets its flags before super.onCreate and fills the product and time fields
 * of the order in the hooks; a submitted order goes on to the decision screen (UserDecideActivity,
 * "data").
 * <p>
 * Intent extra: OrderCarNavigator.EXTRA_ORDER, a prepared BusinessCommitOrderEntity (optional).
 */
public abstract class BaseOrderActivity extends BaseActivity {

    /**
     * Request codes of the two address pickers; onActivityResult tells their results apart by
     * these codes.
     */
    static final int REQUEST_START_ADDRESS = 1;
    static final int REQUEST_END_ADDRESS = 2;

    /**
     * The screen's own class, as its subclasses name it.
     */
    protected Class<?> activityClass, pageClass, targetClass;
    /**
     * asapOnly: an immediate ride only; showNowTab / isShowTimePicker: the time row offers "now"
     * and a picked time; reserveMode: a booking for a picked time.
     */
    protected boolean asapOnly, showNowTab, reserveMode, isShowTimePicker;
    /**
     * False while the order's start time had to be moved to the earliest allowed time.
     */
    protected boolean isTimeExist = true;
    /**
     * The screen title uses title first, then pageTitle, then the order's short name when both are
     * empty.
     */
    protected String title, pageTitle;

    /**
     * The order being filled (both names are the same object).
     */
    protected BusinessCommitOrderEntity order, orderParams;
    /**
     * The chosen start time and the estimated length (both names are the same object).
     */
    protected BookCarDateTime timeHelper, timePicker;
    /**
     * The time row (all names are the same object).
     */
    protected TimeSlider slider, timeSelector;
    /**
     * Looked up again on each call, so it always follows the order's current city, product and
     * area.
     */
    protected CarSource carSource;

    protected View hailLayout, orderLayout, mainPanel, secondaryPanel, bottomLayout, priceLayout;
    protected View selectTimeLayout, startAddressView, endAddressView, startTimeView, endTimeView;
    protected View firstButton, secondButton, fourthButton, confirmButton;
    protected View timeView, dateView, nowIcon, timeArrow;
    protected TextView nowText, timeText, hintText, priceText, startAddressText, endAddressText;
    /**
     * The form's submit button.
     */
    protected TextView submitButton;

    /**
     * The time row: shows "now" or the picked day and time.
     */
    public class TimeSlider {

        /**
         * Chooses between "now" and the picked time based on isHail at the moment of the call.
         */
        public void refresh() {
            refresh(isHail());
        }

        public void refresh(boolean now) {
            nowText.setVisibility(now ? View.VISIBLE : View.GONE);
            dateView.setVisibility(now ? View.GONE : View.VISIBLE);
            timeText.setVisibility(now ? View.GONE : View.VISIBLE);
            if (!now) {
                ((TextView) dateView).setText(timeHelper.getDayText());
                // Formats the helper's start time as 24-hour HH:mm in the device locale.
                timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeHelper.toDate()));
            }
        }

        public void reset() {
            // The helper is reset to the current time, so a later switch to a picked time starts
            // from now.
            timeHelper.initNow();
            refresh(true);
        }
    }

    /**
     * The car types the city offers for the order's product.
     */
    public class CarSource {

        public List<CarPriceEntity> getList() {
            // The list is read again on each call, so a city changed by the start address applies
            // to the next price request.
            return CarPriceManager.getInstance().getCarPrices(order.city, order.product_type_id, order.area_code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order_business);
        // Any extra that isn't a BusinessCommitOrderEntity is ignored, and a blank order is used
        // instead.
        Object prepared = getIntent().getSerializableExtra(OrderCarNavigator.EXTRA_ORDER);
        order = prepared instanceof BusinessCommitOrderEntity ? (BusinessCommitOrderEntity) prepared
                : new BusinessCommitOrderEntity();
        // Both names point to one object, so a change through either name shows through both.
        orderParams = order;
        // Only empty fields are filled, so a prepared order keeps its own city and product type.
        if (TextUtils.isEmpty(order.city)) {
            order.city = ZentafenApplication.getCityNameShort();
        }
        if (TextUtils.isEmpty(order.product_type_id)) {
            order.product_type_id = "1";
        }
        // is_asap is forced only at this point; isHail also reads asapOnly directly.
        if (asapOnly) {
            order.is_asap = "1";
        }
        // Starts at the current time; for a booked order it is replaced below by the order's
        // start_time.
        timeHelper = new BookCarDateTime().initNow();
        timePicker = timeHelper;
        slider = new TimeSlider();
        timeSelector = slider;
        carSource = new CarSource();
        // Must run before showAddresses and the slider refresh, which write into the views bound
        // here.
        bindFormViews();
        String name = !TextUtils.isEmpty(title) ? title : !TextUtils.isEmpty(pageTitle) ? pageTitle : order.getShortName();
        if (titleView != null && !TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        showAddresses();
        if (isHail()) {
            slider.refresh(true);
            showNowState();
        } else {
            if (order.start_time > 0) {
                // start_time holds seconds and Date expects milliseconds, so 60 becomes 60000.
                timeHelper.parseDate(new Date(order.start_time * 1000));
            }
            slider.refresh(false);
        }
        // The hooks run once here so the order fields and the buttons match the initial state.
        updateTimeFields();
        updateNowButton();
        updateSubmitState();
    }

    /**
     * Each view found is stored under all of its alias fields, so a subclass may use any of the
     * names.
     */
    private void bindFormViews() {
        hailLayout = mainPanel = findViewById(R.id.order_form_main_panel);
        orderLayout = secondaryPanel = findViewById(R.id.order_form_secondary_panel);
        bottomLayout = findViewById(R.id.order_form_bottom_layout);
        priceLayout = findViewById(R.id.order_form_price_layout);
        priceText = (TextView) findViewById(R.id.order_form_price_text);
        selectTimeLayout = timeView = findViewById(R.id.btn_ordercar_select_time_layout);
        dateView = findViewById(R.id.order_form_date_text);
        timeText = (TextView) findViewById(R.id.order_form_time_text);
        nowText = (TextView) findViewById(R.id.order_form_now_text);
        nowIcon = findViewById(R.id.order_form_now_icon);
        timeArrow = findViewById(R.id.order_form_time_arrow);
        hintText = (TextView) findViewById(R.id.order_form_hint_text);
        // One view serves as start address, start time and first button; the end-address view
        // below works the same way.
        startAddressView = startTimeView = firstButton = findViewById(R.id.btn_ordercar_start_address_text);
        endAddressView = endTimeView = secondButton = findViewById(R.id.btn_ordercar_end_address);
        startAddressText = (TextView) startAddressView;
        endAddressText = (TextView) endAddressView;
        submitButton = (TextView) findViewById(R.id.order_form_submit);
        fourthButton = confirmButton = submitButton;

        // The click handlers call public methods, so a subclass that overrides chooseStartAddress,
        // chooseEndAddress, chooseTime or submitOrder also changes what the button does.
        startAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStartAddress();
            }
        });
        endAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndAddress();
            }
        });
        selectTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    // ---- hooks of the subclasses

    /**
     * Product type and is_asap of the order.
     */
    protected void fillProductParams() {
    }

    /**
     * Start time and length of the order.
     */
    protected void fillTimeParams() {
    }

    /**
     * A time was picked; new Date(0) stands for "now".
     */
    protected void onDateChanged(Date date) {
    }

    protected void onTimeSelected(Date date) {
    }

    /**
     * The time row shows "now".
     */
    protected void showNowState() {
    }

    /**
     * Submit works once a start address is known.
     */
    protected void updateSubmitState() {
        // Only the start address is checked here; submitOrder also requires start_lat.
        submitButton.setEnabled(!TextUtils.isEmpty(order.start_address));
    }

    protected void onReset() {
    }

    /**
     * Brings the order's start time and length in line with the time row.
     */
    protected void updateTimeFields() {
    }

    protected void updateNowButton() {
    }

    // ---- what the subclasses and their buttons call

    public boolean isHail() {
        // True when the subclass allows only immediate rides or when the order's is_asap is "1".
        return asapOnly || "1".equals(order.is_asap);
    }

    /**
     * True when the form lets the user pick a time.
     */
    public boolean isDateSelected() {
        return isShowTimePicker || showNowTab || reserveMode;
    }

    public void chooseStartAddress() {
        String city = order.city;
        // Opens the common address picker with the city's configs; the pick comes back to
        // onActivityResult under REQUEST_START_ADDRESS.
        startActivityForResult(SelectAddressCommonActivity.buildIntent(this, true, "上车地点", city,
                ConfigData.getCityConfig(city), ConfigData.getStartConfig(city), true, true, 1, null),
                REQUEST_START_ADDRESS);
    }

    public void chooseEndAddress() {
        String city = order.city;
        // Opens the drop-off picker with the city's end config; the pick comes back under
        // REQUEST_END_ADDRESS.
        startActivityForResult(SelectEndAddressActivity.buildIntentWithNoPoiButton(this, "下车地点", city,
                ConfigData.getCityConfig(city), ConfigData.getEndConfig(city), true, true, 1, null, true),
                REQUEST_END_ADDRESS);
    }

    /**
     * This and the three methods below are other names that only open the matching address picker.
     */
    public void performStart() {
        chooseStartAddress();
    }

    public void performEnd() {
        chooseEndAddress();
    }

    public void onHailStart() {
        chooseStartAddress();
    }

    public void onHailEnd() {
        chooseEndAddress();
    }

    /**
     * Back to an immediate ride from the start address only.
     */
    public void resetHailState() {
        // Every end field is cleared, including to_pos, so showAddresses falls back to the empty
        // end_address and the end row shows nothing.
        order.end_address = "";
        order.to_pos = "";
        order.end_lat = "";
        order.end_lng = "";
        order.is_asap = "1";
        // The time row and the helper go back to now before the onReset hook sees the state.
        slider.reset();
        showAddresses();
        onReset();
        updateSubmitState();
    }

    /**
     * Picks the day, then the time, of the ride.
     */
    public void chooseTime() {
        openTimePicker();
    }

    public void openTimePicker() {
        // One Calendar, preset from the current start time, carries the picked day into the time
        // dialog.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeHelper.toDate());
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the day changes here; the hour and minute come from the time dialog.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(BaseOrderActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        Date date = calendar.getTime();
                        // A time before the current moment is refused with a toast and nothing
                        // changes; for example, picking 09:00 today at 10:00.
                        if (date.before(new Date())) {
                            showToast("用车时间不能早于当前时间");
                            return;
                        }
                        // The order becomes a booking before the hooks run, so the hooks see
                        // is_asap "0".
                        order.is_asap = "0";
                        applyStartTime(date);
                        onDateChanged(date);
                        onTimeSelected(date);
                        updateTimeFields();
                        updateSubmitState();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The ride is for now.
     */
    public void openNow() {
        order.is_asap = "1";
        // new Date(0) tells onDateChanged that the ride is for now.
        onDateChanged(new Date(0));
        slider.refresh(true);
        showNowState();
        updateSubmitState();
    }

    public void applyStartTime(Date date) {
        // Only the helper and the time row change; the caller decides is_asap.
        timeHelper.parseDate(date);
        slider.refresh(false);
    }

    /**
     * Asks for the estimated price of the order over the given car types.
     */
    public void requestOrder(BusinessCommitOrderEntity entity, List<CarPriceEntity> cars) {
        // No price request is sent while the start point has no coordinates.
        if (TextUtils.isEmpty(entity.start_lat) || TextUtils.isEmpty(entity.start_lng)) {
            return;
        }
        java.util.HashMap<String, String> params = entity.toParams();
        // The car list's ids are used only when the order carries none of its own; for example,
        // ids 2 and 5 become "2,5".
        if (cars != null && !cars.isEmpty() && TextUtils.isEmpty(entity.car_type_ids)) {
            StringBuilder ids = new StringBuilder();
            for (CarPriceEntity car : cars) {
                // No comma is added before the first id.
                ids.append(ids.length() == 0 ? "" : ",").append(car.getCarTypeId());
            }
            params.put("car_type_ids", ids.toString());
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // Answers that arrive after the screen closes are dropped.
                if (isFinishing()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    Object result = json.opt("result");
                    if (json.optInt("ret_code") == 200 && result != null) {
                        // The whole result text is kept in the order, even when no price can be
                        // read from it.
                        order.estimate_info = result.toString();
                        // Reads estimate_price and falls back to price; a result that isn't an
                        // object gives no price and leaves the price row as it was.
                        String price = result instanceof JSONObject
                                ? ((JSONObject) result).optString("estimate_price", ((JSONObject) result).optString("price"))
                                : "";
                        if (!TextUtils.isEmpty(price)) {
                            priceText.setText("预估价 " + price + "元");
                            priceLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // no price shown
                    order.estimate_info = "";
                    // A reply that isn't JSON clears the stored estimate and hides the price row.
                    priceLayout.setVisibility(View.GONE);
                }
            }
        });
        task.setRequest(ApiUrls.ORDER_PRICE, params);
        // The order's params are sent as a GET request.
        task.execute("get");
    }

    public void trackDuration(Activity activity, String eventId, int seconds) {
        // The seconds are reported to the analytics agent as the event's string value.
        MobclickAgent.onEvent(activity, eventId, String.valueOf(seconds));
    }

    /**
     * Sends the order; on success the decision screen takes over.
     */
    public void submitOrder() {
        // Both the start address and the start latitude must be set, while the submit button
        // checks only the address.
        if (TextUtils.isEmpty(order.start_address) || TextUtils.isEmpty(order.start_lat)) {
            showToast("请选择上车地点");
            return;
        }
        // The hooks fill the product and time fields just before sending, so they see the final
        // state of the form.
        fillProductParams();
        fillTimeParams();
        LoadingDialogUtil.show(this, "正在提交订单...");
        OrderStatusApi.submitOrder(this, order, new ApiCallback() {
            @Override
            public void onResult(int retCode, JSONObject result, String message) {
                // The loading dialog is closed first, even when the screen is finishing.
                LoadingDialogUtil.dismiss();
                if (isFinishing()) {
                    return;
                }
                if (retCode != 200) {
                    showToast(TextUtils.isEmpty(message) ? "订单提交失败" : message);
                    return;
                }
                // When the reply can't be parsed into an order, one is built from the submitted
                // order, so the next screen still gets its data.
                BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
                if (created == null) {
                    created = BOrderEntity.parseBCommitOrderEntity(order);
                }
                Intent intent = new Intent(BaseOrderActivity.this, UserDecideActivity.class);
                intent.putExtra("data", created);
                startActivity(intent);
                // The form is closed, so going back from the decision screen does not return to
                // it.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the order unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Both pickers return an AddressFromWebEntity under "address"; anything else is ignored.
        Object extra = data.getSerializableExtra("address");
        if (!(extra instanceof AddressFromWebEntity)) {
            return;
        }
        AddressFromWebEntity address = (AddressFromWebEntity) extra;
        if (requestCode == REQUEST_START_ADDRESS) {
            order.setStart_address(address.address_desc);
            order.setFrom_pos(address.address);
            order.setStart_lat(address.lat);
            order.setStart_lng(address.lng);
            // A start address can move the order to another city; an empty cityShort keeps the
            // current city.
            if (!TextUtils.isEmpty(address.cityShort)) {
                order.city = address.cityShort;
            }
        } else if (requestCode == REQUEST_END_ADDRESS) {
            order.setEnd_address(address.address_desc);
            order.setTo_pos(address.address);
            order.setEnd_lat(address.lat);
            order.setEnd_lng(address.lng);
        } else {
            return;
        }
        showAddresses();
        updateSubmitState();
        // Each new address triggers a price request; requestOrder skips it while the start point
        // has no coordinates.
        requestOrder(order, carSource.getList());
    }

    private void showAddresses() {
        // from_pos or to_pos is shown when set; otherwise the row falls back to start_address or
        // end_address.
        startAddressText.setText(TextUtils.isEmpty(order.from_pos) ? order.start_address : order.from_pos);
        endAddressText.setText(TextUtils.isEmpty(order.to_pos) ? order.end_address : order.to_pos);
    }
}
