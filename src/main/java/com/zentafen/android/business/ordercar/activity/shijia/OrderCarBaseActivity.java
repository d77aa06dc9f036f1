/*
 * Runs the test drive order form. onCreate binds the views, takes the order city from the
 * application, wires the address and time rows, and then calls setupTimeSelector so a subclass can
 * set the time row up. The user picks a model through showMenu and a place through the address
 * picker, whose result onActivityResult copies into the order. submitOrder checks both, has the
 * subclass hooks fill orderParams, copies those into the order and posts it. On success it opens
 * UserDecideActivity with the created order under "data" and closes the form.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The test drive order form (right now or booked): the car model to try, where the car comes to
 * and when. A subclass sets its product and time in the hooks; a submitted order goes on to the
 * decision screen (UserDecideActivity, "data").
 */
public abstract class OrderCarBaseActivity extends BaseActivity {

    /**
     * Request code for the address picker; onActivityResult ignores any other code.
     */
    static final int REQUEST_START_ADDRESS = 1;

    /**
     * The order's product and time.
     */
    public static class OrderParams {
        /**
         * Set only by the fillOrderParams and fillTimeParams hooks, and copied into the order by
         * submitOrder right after those hooks run.
         */
        public String productType;
        public String isAsap;
        public long timeLength;
        public long startTime;
    }

    /**
     * The chosen start and the hours of the test drive.
     */
    public class TimeHelper {

        /**
         * Starts at the moment the helper is created; initTime and a confirmed pick in pickTime
         * replace it.
         */
        private Date date = new Date();
        private double hours = 1;

        public Date getDate() {
            return date;
        }

        public double getHours() {
            return hours;
        }
    }

    /**
     * The time row: "now", or a time the user picks.
     */
    public class TimeRow {

        /**
         * Only when true does a tap on the time label open the pickers. initTime() sets it false,
         * and initTime(false) sets it true.
         */
        private boolean pickable;

        /**
         * Now mode: the date is reset to the current moment and the label cannot be picked. The
         * reserve layout's visibility is left as it was.
         */
        public void initTime() {
            pickable = false;
            timeHelper.date = new Date();
            labelView.setText("现在");
        }

        public void initTime(boolean now) {
            pickable = !now;
            // Both modes set the date one hour ahead, so 14:05 gives 15:05 and a booked order
            // starts with a future time. With now true, the label still reads now and the reserve
            // layout is hidden.
            timeHelper.date = new Date(System.currentTimeMillis() + 60 * 60 * 1000L);
            labelView.setText(now ? "现在" : format(timeHelper.date));
            reserveLayout.setVisibility(now ? View.GONE : View.VISIBLE);
        }
    }

    protected Class<?> activityClass;
    protected boolean formMode, rightNowMode;
    protected OrderParams orderParams = new OrderParams();
    protected TimeHelper timeHelper = new TimeHelper();
    protected TimeRow timePicker;

    protected View timeLayout, formLayout, tipLayout, menuView, cancelButton, nowLayout, reserveLayout, altLayout;
    protected TextView labelView, submitButton, modelText, addressText;

    /**
     * Built up over the form's life: the city in onCreate, the model in showMenu, the start place
     * in onActivityResult, and the product and time in submitOrder.
     */
    private final BusinessCommitOrderEntity order = new BusinessCommitOrderEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shijia_business);
        timeLayout = findViewById(R.id.shijia_time_layout);
        formLayout = findViewById(R.id.shijia_form_layout);
        tipLayout = findViewById(R.id.shijia_tip_layout);
        menuView = findViewById(R.id.shijia_model_layout);
        modelText = (TextView) findViewById(R.id.shijia_model_text);
        addressText = (TextView) findViewById(R.id.shijia_address_text);
        labelView = (TextView) findViewById(R.id.shijia_time_label);
        nowLayout = findViewById(R.id.shijia_now_layout);
        reserveLayout = findViewById(R.id.shijia_reserve_layout);
        altLayout = findViewById(R.id.shijia_alt_layout);
        cancelButton = findViewById(R.id.shijia_cancel);
        submitButton = (TextView) findViewById(R.id.shijia_submit);
        // The city is read once here; the address picker and showMenu both use it.
        order.city = ZentafenApplication.getCityNameShort();
        timePicker = new TimeRow();
        // The back button from the base class is made visible only when it is not null.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = order.city;
                // The picker opens with this form's title and the order city with its city and
                // start configs; its result comes back to onActivityResult under
                // REQUEST_START_ADDRESS.
                startActivityForResult(SelectAddressCommonActivity.buildIntent(OrderCarBaseActivity.this, true,
                        "试驾地点", city, ConfigData.getCityConfig(city), ConfigData.getStartConfig(city), true, true, 1,
                        null), REQUEST_START_ADDRESS);
            }
        });
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In now mode, taps on the label are ignored.
                if (timePicker.pickable) {
                    pickTime();
                }
            }
        });
        setupTimeSelector();
    }

    /**
     * Product type and isAsap of the order.
     */
    protected abstract void fillOrderParams();

    /**
     * Start time and length of the order.
     */
    protected abstract void fillTimeParams();

    /**
     * Sets the time row up (now or pickable).
     */
    protected abstract void setupTimeSelector();

    private static String format(Date date) {
        // Creates a new formatter on each call. For example, the 7th of March at 09:30 becomes
        // "03月07日 09:30" in the default locale.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(date);
    }

    private void pickTime() {
        // Both dialogs open at the currently chosen date and time. The shared calendar carries the
        // picked day into the time step.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeHelper.date);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker's month is 0-based, like Calendar's, so it is set as given. The date
                // only takes effect if the time dialog is confirmed, because timeHelper changes
                // only in onTimeSet.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(OrderCarBaseActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // A time earlier than now is refused with a toast and the earlier date is
                        // kept. For example, picking 09:00 today at 10:00 is refused.
                        if (calendar.getTime().before(new Date())) {
                            showToast("试驾时间不能早于当前时间");
                            return;
                        }
                        timeHelper.date = calendar.getTime();
                        labelView.setText(format(timeHelper.date));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Lets the user pick the car model to try.
     */
    public void showMenu() {
        // Models come from the price cache for the order city and product "15". A null or empty
        // list ends with a toast and no dialog.
        final List<CarPriceEntity> models = CarPriceManager.getInstance().getCarPrices(order.city, "15", null);
        if (models == null || models.isEmpty()) {
            showToast("当前城市暂无可试驾车型");
            return;
        }
        // names runs parallel to models, so the dialog's which index picks the same entry in both.
        String[] names = new String[models.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = models.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("试驾车型").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CarPriceEntity model = models.get(which);
                // car_type_ids holds the single id as text; submitOrder checks this field to tell
                // whether a model was picked.
                order.car_type_id = model.getCarTypeId();
                order.car_type_ids = String.valueOf(model.getCarTypeId());
                order.car_type_name = model.getName();
                modelText.setText(model.getName());
            }
        }).show();
    }

    /**
     * Sends the test drive order; on success the decision screen takes over.
     */
    public void submitOrder() {
        // The checks run before the hooks, so a rejected form leaves orderParams and the order's
        // time fields unchanged.
        if (TextUtils.isEmpty(order.car_type_ids)) {
            showToast("请选择试驾车型");
            return;
        }
        // Only onActivityResult sets start_lat, so an empty value means no place has been picked
        // yet.
        if (TextUtils.isEmpty(order.start_lat)) {
            showToast("请选择试驾地点");
            return;
        }
        // The hooks must fill orderParams before the four copies below. Values left unset by a
        // hook go into the order as null or 0.
        fillOrderParams();
        fillTimeParams();
        order.product_type_id = orderParams.productType;
        order.is_asap = orderParams.isAsap;
        order.time_length = orderParams.timeLength;
        order.start_time = orderParams.startTime;
        LoadingDialogUtil.show(this, "正在提交订单...");
        OrderStatusApi.submitOrder(this, order, new ApiCallback() {
            @Override
            public void onResult(int retCode, JSONObject result, String message) {
                // Dismissed before the finishing check, so the loading dialog closes even when the
                // form is already closing.
                LoadingDialogUtil.dismiss();
                if (isFinishing()) {
                    return;
                }
                if (retCode != 200) {
                    showToast(TextUtils.isEmpty(message) ? "订单提交失败" : message);
                    return;
                }
                // When the result is null or parses to null, the order is rebuilt from the
                // submitted form, so the decision screen always gets an order.
                BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
                if (created == null) {
                    created = BOrderEntity.parseBCommitOrderEntity(order);
                }
                Intent intent = new Intent(OrderCarBaseActivity.this, UserDecideActivity.class);
                intent.putExtra("data", created);
                startActivity(intent);
                // The form is finished, so going back from the decision screen does not return to
                // it.
                finish();
            }
        });
    }

    /**
     * Gives the form up.
     */
    public void cancelOrder() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on another request code, a cancel, missing data, or an "address" extra that is
        // not an AddressFromWebEntity; instanceof is also false for a null extra.
        if (requestCode != REQUEST_START_ADDRESS || resultCode != RESULT_OK || data == null
                || !(data.getSerializableExtra("address") instanceof AddressFromWebEntity)) {
            return;
        }
        AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
        // address_desc becomes the start address, while address fills from_pos and the label; lat
        // and lng mark the place as picked for submitOrder.
        order.setStart_address(address.address_desc);
        order.setFrom_pos(address.address);
        order.setStart_lat(address.lat);
        order.setStart_lng(address.lng);
        addressText.setText(address.address);
    }
}
