/*
 * One page of the transfer form, shared by the pick-up and drop-off pages, which supply the place
 * picker and the way its result is applied. The page owns a single order. onCreateView sets its
 * product type, flag and city; the pickers fill it through onActivityResult and setPlace; submit
 * checks it and sends it. The place fills the start for pick-up and the end for drop-off, and the
 * chosen address fills the other end. The owning screen calls hasBackPage and hasPendingBack on
 * back presses, and consumePendingBack makes a running submit's reply be ignored.
 */
package com.zentafen.android.business.ordercar.flight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * One page of the pick-up / drop-off form: the airport or station (its own picker), the address at
 * the other end, the time, and the order button. Pick-up (product type 7) starts at the place,
 * drop-off (8) ends there. A page may cover itself with a sub page; back closes it first, and
 * back while the order is being sent drops the waiting.
 */
public abstract class SlideFragment extends Fragment {

    /**
     * Request codes for onActivityResult. They must differ so the two picker replies can be told
     * apart.
     */
    static final int REQUEST_PLACE = 1;
    static final int REQUEST_ADDRESS = 2;

    SlideFragment counterpart;
    boolean initialShown;

    /**
     * One order per page. It is filled step by step and sent as it stands, and is never replaced.
     */
    protected final BusinessCommitOrderEntity order = new BusinessCommitOrderEntity();
    protected TextView flightView, placeView, addressView, timeView;
    protected ViewGroup subPage;
    /**
     * True from sending until the reply is handled or a back press drops the wait.
     */
    private boolean submitting;

    /** True for pick-up (the ride starts at the place). */
    protected abstract boolean isPickup();

    /** The picker of the place: its result carries the place under the picker's simple name. */
    protected abstract Intent placeIntent(String cityShort);

    /** Puts the picked place (from the picker's result) into the order; false when none. */
    protected abstract boolean applyPlace(Intent data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfer_order_business, container, false);
        order.product_type_id = isPickup() ? "7" : "8";
        // Set to "0", and submit requires a start time to be chosen.
        order.is_asap = "0";
        // The initial city. setPlace replaces it when the picked place names a city, and both
        // pickers open for order.city.
        order.city = ZentafenApplication.getInstance().getPoi().getEnShort();
        flightView = (TextView) root.findViewById(R.id.transfer_flight);
        placeView = (TextView) root.findViewById(R.id.transfer_place);
        addressView = (TextView) root.findViewById(R.id.transfer_address);
        timeView = (TextView) root.findViewById(R.id.transfer_time);
        subPage = (ViewGroup) root.findViewById(R.id.transfer_sub_page);
        // The hints follow the side the place fills: the start for pick-up and the end for
        // drop-off.
        placeView.setHint(isPickup() ? "请选择上车地点" : "请选择下车地点");
        addressView.setHint(isPickup() ? "您要去哪儿" : "您在哪儿上车");
        placeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the order's city at tap time, so the picker follows a city set by an
                // earlier pick.
                startActivityForResult(placeIntent(order.city), REQUEST_PLACE);
            }
        });
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAddress();
            }
        });
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();
            }
        });
        root.findViewById(R.id.transfer_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return root;
    }

    private void chooseAddress() {
        String city = order.city;
        // The address picker is opened for the other end. For pick-up it asks for the drop point
        // with the city's end config; for drop-off it asks for the pickup point with the start
        // config. The first boolean is true only for drop-off.
        startActivityForResult(SelectAddressCommonActivity.buildIntent(getActivity(), !isPickup(),
                isPickup() ? "下车地点" : "上车地点", city, ConfigData.getCityConfig(city),
                isPickup() ? ConfigData.getEndConfig(city) : ConfigData.getStartConfig(city),
                true, true, 1, null), REQUEST_ADDRESS);
    }

    private void chooseTime() {
        // Both dialogs share one calendar, which starts at now. The date set in the first dialog
        // stays while the second fills in hour and minute.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month arrives zero-based from DatePickerDialog, which is the form
                // Calendar.set expects.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Converted from milliseconds to seconds by integer division; for example,
                        // 1700000000123 ms becomes 1700000000.
                        setStartTime(calendar.getTimeInMillis() / 1000);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    protected void setStartTime(long seconds) {
        // start_time holds seconds, and submit treats zero or less as not chosen.
        order.start_time = seconds;
        timeView.setText(DateFormatUtil.formatDateTime(seconds));
    }

    private void submit() {
        // Checked in the order start, end, time, and only the first missing item is reported. For
        // example, with no start place and no time, only the start message shows.
        String missing = order.isStartEmpty() ? "请选择上车地点"
                : order.isEndEmpty() ? "请选择下车地点"
                : order.start_time <= 0 ? "请选择用车时间" : null;
        if (missing != null) {
            Toast.makeText(getActivity(), missing, Toast.LENGTH_SHORT).show();
            return;
        }
        final Activity activity = getActivity();
        // Set before the call, so a back press during the wait sees the pending submit.
        submitting = true;
        LoadingDialogUtil.show(activity, "正在提交订单...");
        OrderStatusApi.submitOrder(activity, order, new ApiCallback() {
            @Override
            public void onResult(int retCode, JSONObject result, String message) {
                // A reply that arrives after back dropped the wait, or a second reply, is ignored
                // here.
                if (!submitting) {
                    return;
                }
                submitting = false;
                LoadingDialogUtil.dismiss();
                // No screen work is done once the activity is closing.
                if (activity.isFinishing()) {
                    return;
                }
                // Any code other than 200 shows the server's message, or a default text when the
                // message is empty.
                if (retCode != 200) {
                    Toast.makeText(activity, TextUtils.isEmpty(message) ? "订单提交失败" : message,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // When the reply holds no usable order, the order is built from what was sent.
                BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
                if (created == null) {
                    created = BOrderEntity.parseBCommitOrderEntity(order);
                }
                // The next screen receives the order under the extra "data".
                Intent intent = new Intent(activity, UserDecideActivity.class);
                intent.putExtra("data", created);
                startActivity(intent);
            }
        });
    }

    /** Shows the place picked on the page. */
    protected void setPlace(String name, double lat, double lng, String areaCode, String city) {
        // Pick-up writes the start fields and drop-off the end fields. Coordinates are stored as
        // text, so 31.2 becomes "31.2".
        if (isPickup()) {
            order.setFrom_pos(name);
            order.setStart_address(name);
            order.setStart_lat(String.valueOf(lat));
            order.setStart_lng(String.valueOf(lng));
        } else {
            order.setTo_pos(name);
            order.setEnd_address(name);
            order.setEnd_lat(String.valueOf(lat));
            order.setEnd_lng(String.valueOf(lng));
        }
        // The area code is set whichever side the place fills.
        order.setArea_code(areaCode);
        // An empty city keeps the one already in the order.
        if (!TextUtils.isEmpty(city)) {
            order.city = city;
        }
        placeView.setText(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means no change, whatever the result code.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_PLACE) {
            // The place reply is applied whatever the result code; applyPlace alone decides, by
            // checking for the extra.
            applyPlace(data);
        } else if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK
                && data.getSerializableExtra("address") instanceof AddressFromWebEntity) {
            AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
            // Saved and restored around the address copy, so the flight number already on the
            // order survives it.
            String flight = order.flight_number;
            // The flag is true for drop-off, matching the side the address picker was opened for.
            order.putAddressFromWebEntity(address, !isPickup());
            order.flight_number = flight;
            // Shows the place name, or the address text when the name is empty.
            addressView.setText(TextUtils.isEmpty(address.name) ? address.address : address.name);
        }
    }

    /** Covers the form with the given view (a sub page). */
    protected void showSubPage(View view) {
        // Only one sub page is held at a time; any earlier one is removed first.
        subPage.removeAllViews();
        subPage.addView(view);
        subPage.setVisibility(View.VISIBLE);
    }

    public boolean hasBackPage() {
        // False until onCreateView has set the container.
        return subPage != null && subPage.getVisibility() == View.VISIBLE;
    }

    public void goBackPage() {
        // Hidden and then emptied, so hasBackPage turns false.
        subPage.setVisibility(View.GONE);
        subPage.removeAllViews();
    }

    public boolean hasPendingBack() {
        // True while a submit waits for its reply.
        return submitting;
    }

    public void consumePendingBack() {
        // Clearing the flag makes the late reply return at once, so no screen opens after a back
        // press.
        submitting = false;
        LoadingDialogUtil.dismiss();
    }
}
