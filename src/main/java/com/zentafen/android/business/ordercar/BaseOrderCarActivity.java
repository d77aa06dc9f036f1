/*
 * Builds a rental order from an optional prepared OrderInfo. The user picks the start address
 * (returned from the address screen), the start time, the hours and a car type, and then the order
 * is posted. onCreate fills orderInfo and binds the views, then calls initOrderType before reading
 * orderInfo.productTypeId, so the subclass decides the product before the car types for it are
 * loaded. TimeSelector and CarTypeAdapter hold the chosen time, hours and car position between the
 * pickers and submitOrder. submitOrder needs a start address and latitude, runs both subclass
 * hooks again, and on a 200 ret_code hands the created order to UserDecideActivity.
 */
package com.zentafen.android.business.ordercar;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.business.model.OrderInfo;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The order form of day and half-day rentals and of voice orders: start address, start time,
 * length of the rental, car type and the submit button. A subclass sets the product in
 * initOrderType and the time in initOrderTime; a voice order sends its recording along. A
 * submitted order goes on to the decision screen (UserDecideActivity, "data").
 * <p>
 * Intent extra: "order_info", a prepared OrderInfo (optional; a voice order brings its recording
 * and, from the map, its start).
 */
public abstract class BaseOrderCarActivity extends BaseActivity {

    /**
     * Request code used by showStartAddress; onActivityResult ignores results under any other
     * code.
     */
    static final int REQUEST_START_ADDRESS = 1;

    protected Class<?> activityClass;
    /**
     * Only isVoiceOrder is read here, in submitOrder, where together with a non-null voiceFile it
     * turns the request into a file upload; this class never assigns either flag.
     */
    protected boolean isRentOrder, isVoiceOrder;
    protected boolean needEndAddress = true;
    /**
     * Comes from the intent or is created fresh in onCreate, is then updated by onActivityResult
     * and the subclass hooks, and is copied field by field into the request by submitOrder.
     */
    protected OrderInfo orderInfo;
    protected TimeSelector timeSelector;
    protected CarTypeAdapter carTypeAdapter;

    protected View endAddressLayout, extraOptionLayout, durationLayout, selectTimeLayout, voiceLayout,
            startAddressButton;
    protected TextView startAddressText, submitButton, playHintText, timeText, durationText;
    protected ImageView playButton;

    /**
     * The start time and the hours of the order.
     */
    public class TimeSelector {

        /**
         * Defaults to 30 minutes after the selector is built, so one built at 10:00 starts at
         * 10:30; the L suffix keeps the millisecond arithmetic in long.
         */
        private Date startDate = new Date(System.currentTimeMillis() + 30 * 60 * 1000L);
        /**
         * Stays at one hour unless onCreate raises it to 4 for product "11" or 8 for "12", or
         * chooseHours replaces it.
         */
        private double hours = 1;

        public Date getStartDate() {
            return startDate;
        }

        public double getHours() {
            return hours;
        }

        void show() {
            timeText.setText(new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(startDate));
            // Whole hours print without a decimal and others keep it: 4.0 casts to 4 and equals
            // itself, so it shows 4小时, while 4.5 casts to 4, differs, and shows 4.5小时.
            durationText.setText((hours == (long) hours ? String.valueOf((long) hours) : String.valueOf(hours)) + "小时");
        }
    }

    /**
     * The car types the city offers for the order's product; a tap picks one.
     */
    public class CarTypeAdapter extends BaseAdapter {

        /**
         * Never null, because reload swaps a null price list for an empty one, so getCount returns
         * 0 instead of failing.
         */
        private List<CarPriceEntity> cars = new ArrayList<CarPriceEntity>();
        /**
         * Index into cars of the chosen type; reset to 0 by reload, set by the grid's click
         * listener and read by submitOrder.
         */
        int selected = 0;

        public void reload() {
            // Looks prices up by the short city name and the current productTypeId, so it has to
            // run after onCreate has settled the product.
            List<CarPriceEntity> prices = CarPriceManager.getInstance().getCarPrices(
                    ZentafenApplication.getCityNameShort(), productTypeId, null);
            cars = prices == null ? new ArrayList<CarPriceEntity>() : prices;
            selected = 0;
        }

        @Override
        public int getCount() {
            return cars.size();
        }

        @Override
        public Object getItem(int position) {
            return cars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid passes one and otherwise builds a plain
            // one; padding and text are set on every call because a recycled view may carry
            // another row's values.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(BaseOrderCarActivity.this);
            view.setPadding(20, 20, 20, 20);
            view.setText(cars.get(position).getName());
            // Only the row at selected gets the selected state and the red edge; every other row
            // gets the gray edge, which also resets a recycled view.
            view.setSelected(position == selected);
            view.setBackgroundResource(position == selected ? R.drawable.btn_red_edge : R.drawable.btn_gray_edge);
            return view;
        }
    }

    /**
     * The product type of the order, as initOrderType sets it.
     */
    private String productTypeId = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order_car_business);
        Object prepared = getIntent().getSerializableExtra("order_info");
        // Anything other than an OrderInfo under order_info, including a missing extra, yields a
        // fresh OrderInfo, so later code can always dereference orderInfo.
        orderInfo = prepared instanceof OrderInfo ? (OrderInfo) prepared : new OrderInfo();
        // A city brought in by the intent is kept; only an empty one falls back to the
        // application's current city.
        if (TextUtils.isEmpty(orderInfo.cityName)) {
            orderInfo.cityName = ZentafenApplication.getCityName();
        }
        timeSelector = new TimeSelector();
        // Views have to be bound before timeSelector.show and the address text below use them.
        bindFormViews();
        // The subclass fills orderInfo.productTypeId here; a non-empty value replaces the default
        // "1" and an empty one keeps it.
        initOrderType();
        if (!TextUtils.isEmpty(orderInfo.productTypeId)) {
            productTypeId = orderInfo.productTypeId;
        }
        // Product "11" starts at 4 hours and "12" at 8, the lowest value chooseHours offers for
        // each; every other product keeps 1 hour.
        if ("11".equals(productTypeId)) {
            timeSelector.hours = 4;
        } else if ("12".equals(productTypeId)) {
            timeSelector.hours = 8;
        }
        timeSelector.show();
        // Built only once productTypeId is settled for this screen, since reload reads it.
        carTypeAdapter = new CarTypeAdapter();
        carTypeAdapter.reload();
        GridView carTypes = (GridView) findViewById(R.id.order_car_type_grid);
        carTypes.setAdapter(carTypeAdapter);
        carTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped position and redraws the grid so the red edge moves to the new
                // row.
                carTypeAdapter.selected = position;
                carTypeAdapter.notifyDataSetChanged();
            }
        });
        // A start address brought in by the intent is shown at once; otherwise the text keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(orderInfo.startAddress)) {
            startAddressText.setText(orderInfo.startAddress);
        }
        // Subclass hook that runs last, after the form, the time and the car types are in place.
        initExtra();
    }

    private void bindFormViews() {
        selectTimeLayout = findViewById(R.id.btn_ordercar_select_time_layout);
        startAddressButton = findViewById(R.id.btn_ordercar_start_address_text1);
        startAddressText = (TextView) findViewById(R.id.order_car_start_address_text);
        endAddressLayout = findViewById(R.id.order_car_end_address_layout);
        extraOptionLayout = findViewById(R.id.order_car_extra_option_layout);
        durationLayout = findViewById(R.id.order_car_duration_layout);
        voiceLayout = findViewById(R.id.order_car_voice_layout);
        playButton = (ImageView) findViewById(R.id.iv_recorder_car_play_stop);
        playHintText = (TextView) findViewById(R.id.order_car_play_hint_text);
        timeText = (TextView) findViewById(R.id.order_car_time_text);
        durationText = (TextView) findViewById(R.id.order_car_duration_text);
        submitButton = (TextView) findViewById(R.id.order_car_submit);
        // The recording area starts hidden for every order type.
        voiceLayout.setVisibility(View.GONE);
        durationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseHours();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    /**
     * Sets the product of the order (orderInfo.productTypeId, isAsap).
     */
    protected abstract void initOrderType();

    /**
     * Sets orderInfo.startTime and timeLength from the time selector.
     */
    protected abstract void initOrderTime();

    protected abstract void initExtra();

    public void showStartAddress() {
        String city = ZentafenApplication.getCityNameShort();
        // Opens the shared address picker for the pickup with the short city name and its configs;
        // the pick comes back to onActivityResult under REQUEST_START_ADDRESS.
        startActivityForResult(SelectAddressCommonActivity.buildIntent(this, true, "上车地点", city,
                ConfigData.getCityConfig(city), ConfigData.getStartConfig(city), true, true, 1, null),
                REQUEST_START_ADDRESS);
    }

    /**
     * Picks the day, then the time, the rental starts.
     */
    public void showTimePicker() {
        // Both pickers start from the current start time, and the same Calendar carries the picked
        // date into the time step.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeSelector.startDate);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day change here; hour and minute keep their old values
                // until the time dialog sets them.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(BaseOrderCarActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // A moment already past is refused with a toast and the previous start
                        // time stays, e.g. picking 09:00 today when it is 10:00.
                        if (calendar.getTime().before(new Date())) {
                            showToast("用车时间不能早于当前时间");
                            return;
                        }
                        // Seconds and milliseconds carry over from the earlier start time, because
                        // only the hour and minute fields were set.
                        timeSelector.startDate = calendar.getTime();
                        timeSelector.show();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void chooseHours() {
        // Product "11" offers 4 to 6 hours in half-hour steps and every other product 8 to 12
        // whole hours; the choice is parsed back, so "4.5" becomes 4.5 hours.
        final String[] choices = "11".equals(productTypeId)
                ? new String[]{"4", "4.5", "5", "5.5", "6"}
                : new String[]{"8", "9", "10", "11", "12"};
        new android.app.AlertDialog.Builder(this).setTitle("用车时长（小时）")
                .setItems(choices, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        timeSelector.hours = Double.parseDouble(choices[which]);
                        timeSelector.show();
                    }
                }).show();
    }

    /**
     * Sends the order (with the recording of a voice order); on success the decision screen takes
     * over.
     */
    protected void submitOrder() {
        // Both the address text and its latitude have to be set, by onActivityResult or by a
        // prepared order; otherwise the form stops here with a toast.
        if (TextUtils.isEmpty(orderInfo.startAddress) || TextUtils.isEmpty(orderInfo.startLatitude)) {
            showToast("请选择上车地点");
            return;
        }
        // The hooks run again right before sending so the product, start time and time length
        // match the pickers at this moment.
        initOrderType();
        initOrderTime();
        final BusinessCommitOrderEntity order = new BusinessCommitOrderEntity();
        order.city = ZentafenApplication.getCityNameShort();
        // Falls back to the product settled in onCreate when the hook left orderInfo.productTypeId
        // empty.
        order.product_type_id = TextUtils.isEmpty(orderInfo.productTypeId) ? productTypeId : orderInfo.productTypeId;
        order.is_asap = orderInfo.isAsap;
        order.start_time = orderInfo.startTime;
        order.time_length = orderInfo.timeLength;
        order.start_address = orderInfo.startAddress;
        // The place name is preferred for from_pos; without one the full address is sent.
        order.from_pos = TextUtils.isEmpty(orderInfo.startPoiName) ? orderInfo.startAddress : orderInfo.startPoiName;
        order.start_lat = orderInfo.startLatitude;
        order.start_lng = orderInfo.startLongitude;
        // With no car types for the city the car fields stay unset; otherwise the selected row
        // supplies the id, a one-element id list and the name.
        if (carTypeAdapter.getCount() > 0) {
            CarPriceEntity car = (CarPriceEntity) carTypeAdapter.getItem(carTypeAdapter.selected);
            order.car_type_id = car.getCarTypeId();
            order.car_type_ids = String.valueOf(car.getCarTypeId());
            order.car_type_name = car.getName();
        }
        HashMap<String, String> params = order.toParams();
        // is_voice is copied from orderInfo for every order, whether it is a voice order or not.
        params.put("is_voice", orderInfo.isVoice);
        LoadingDialogUtil.show(this, "正在提交订单...");
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // The loading dialog is dismissed first, so it is closed even when the screen is
                // already finishing.
                LoadingDialogUtil.dismiss();
                if (isFinishing()) {
                    return;
                }
                String message = "订单提交失败";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    if (json.optInt("ret_code") == 200) {
                        JSONObject result = json.optJSONObject("result");
                        // When the answer carries no usable result, the order is rebuilt from the
                        // submitted entity so the decision screen still gets data.
                        BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
                        if (created == null) {
                            created = BOrderEntity.parseBCommitOrderEntity(order);
                        }
                        Intent intent = new Intent(BaseOrderCarActivity.this, UserDecideActivity.class);
                        intent.putExtra("data", created);
                        startActivity(intent);
                        // Finishing this form takes it off the back stack, so pressing back on the
                        // decision screen does not return here.
                        finish();
                        return;
                    }
                    // A failure code shows the server's ret_msg when there is one; a body that is
                    // not JSON falls into the catch and keeps the general message.
                    message = json.optString("ret_msg", message);
                } catch (Exception e) {
                    // keeps the general message
                }
                showToast(message);
            }
        });
        // Only a voice order with a recording uploads it as the "voice" file; every other order is
        // a plain post of the same params.
        if (isVoiceOrder && orderInfo.voiceFile != null) {
            task.setFileRequest(ApiUrls.ORDER, params, "voice", orderInfo.voiceFile);
        } else {
            task.setRequest(ApiUrls.ORDER, params);
        }
        task.execute("post");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled picks and results without an AddressFromWebEntity under
        // "address" leave the form unchanged.
        if (requestCode != REQUEST_START_ADDRESS || resultCode != RESULT_OK || data == null
                || !(data.getSerializableExtra("address") instanceof AddressFromWebEntity)) {
            return;
        }
        AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
        // address_desc becomes the start address and address becomes the place name, which is also
        // what the form shows; lat and lng fill the coordinates that submitOrder checks.
        orderInfo.startAddress = address.address_desc;
        orderInfo.startPoiName = address.address;
        orderInfo.startLatitude = address.lat;
        orderInfo.startLongitude = address.lng;
        startAddressText.setText(address.address);
        submitButton.setClickable(true);
    }
}
