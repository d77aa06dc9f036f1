/*
 * Provides a row with an icon, address text, a lock icon and a divider, extended by the start and
 * end location rows. It reads and writes the address text, locks the row, resets its background
 * and opens pickers. The address picker goes through SelectAddressUtil. The airport and station
 * screens return their results to a fragment under request codes from BaseBookFragment.
 * StartLocationRowView, for one, calls this initView first and then sets its own icon and hint.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.SelectAddressUtil;
import com.zentafen.android.YDBiz.Order.DataSubpage.airport.SelectAirportActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.station.SelectStationActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.lbs.Entity.YCRegion;

public class LocationRowView extends BaseRowView {

    /**
     * Protected so subclasses can restyle the text and icon once initView has bound them.
     */
    protected TextView locationText;
    protected ImageView locationIcon;
    protected ImageView locationLock;
    protected LinearLayout lay_location_address;
    private View line_view;
    public LocationRowView(Context context) {
        super(context);
    }

    public LocationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        locationIcon = (ImageView) findViewById(R.id.location_icon);
        locationText = (TextView) findViewById(R.id.location_text);
        locationLock = (ImageView) findViewById(R.id.location_lock);
        lay_location_address = (LinearLayout) findViewById(R.id.lay_location_address);
        line_view = findViewById(R.id.line_view);
    }

    /**
     * Puts the address area back on the unselected background; only EndLocationRowView instances
     * also reset the divider line.
     */
    public void clearLocationRowViewSelectedStatus(){
        lay_location_address.setBackgroundResource(R.drawable.border_bottom_c1_solid_white_noselected);
        if (this instanceof EndLocationRowView) {
            line_view.setBackgroundResource(R.drawable.border_bottom_c1_solid_white_noselected);
        }
    }

    protected void setLocation(String location) {
        locationText.setText(location);
    }

    protected String getLocation() {
        return locationText.getText().toString();
    }

    /**
     * Reads the same text as getLocation, but is public.
     */
    public String getText() {
        return locationText.getText().toString();
    }


    /**
     * If the layout has no lock icon the call does nothing. A locked row is disabled and shows the
     * icon; an unlocked one is enabled and hides it.
     */
    public void setLocationLock(boolean locked) {
        if (locationLock == null) {
            return;
        }
        if (locked) {
            setEnabled(false);
            locationLock.setVisibility(VISIBLE);
        } else {
            setEnabled(true);
            locationLock.setVisibility(GONE);
        }
    }

    /**
     * 搜索起始或终点地址
     *
     * @param isStart 是否起点
     * @param ycRegion 区域
     * @param entity   商品
     */
    protected void searchAddress(boolean isStart, YCRegion ycRegion, YCProduct entity, boolean showCurrentLoc, SelectAddressUtil.AddressCallBack callBack) {
        // Passes every argument unchanged to SelectAddressUtil; isStart tells it which end of the
        // trip is being picked.
        SelectAddressUtil.selectStartAddressUtil(getContext(), isStart, ycRegion, entity, showCurrentLoc, callBack);
    }

    /**
     * Type 7 sends the airport model, the short city name only together with a model, and the
     * product. Type 8 sends the model and the city name independently. Other types send only the
     * type. The result returns to the fragment with request code QUERY_TERMINAL_REQUEST_CODE.
     */
    public void selectTerminal(Fragment fragment, int type, String cityNameShort, AirportModle model, YCProduct entity) {
        Intent intent = new Intent(getContext(), SelectAirportActivity.class);
        if (type == 7) {
            if (model != null) {
                intent.putExtra(SelectAirportActivity.class.getSimpleName(), model);
                if (!TextUtils.isEmpty(cityNameShort)) {
                    intent.putExtra("city_name_short", cityNameShort);
                }
            }
            // For type 7 the product goes out even when it is null.
            intent.putExtra("commit_order_entity", entity);

        } else if (type == 8) {
            if (model != null) {
                intent.putExtra(SelectAirportActivity.class.getSimpleName(), model);
            }
            if (!TextUtils.isEmpty(cityNameShort)) {
                intent.putExtra("city_name_short", cityNameShort);
            }
        }

        // The type goes out on every call, including types other than 7 and 8.
        intent.putExtra("_plane_type", type);
        fragment.startActivityForResult(intent, BaseBookFragment.QUERY_TERMINAL_REQUEST_CODE);
    }

    /**
     * The city name goes out for any type when it is not empty. Only type 7 adds the product. The
     * result returns to the fragment with request code QUERY_STATION_REQUEST_CODE.
     */
    public void selectRailway(Fragment fragment, int type, String cityNameShort, StationModle model, YCProduct entity) {
        Intent intent = new Intent(getContext(), SelectStationActivity.class);
        if (!TextUtils.isEmpty(cityNameShort)) {
            intent.putExtra("city_name_short", cityNameShort);
        }

        // As with airports, the type is sent for every value, not only 7 and 8.
        intent.putExtra("_train_type", type);

        if (type == 7) {
            if (model != null) {
                intent.putExtra(SelectStationActivity.class.getSimpleName(), model);
            }
            // The product is added only for type 7, null or not.
            intent.putExtra("commit_order_entity", entity);
        } else if (type == 8) {
            if (model != null) {
                intent.putExtra(SelectStationActivity.class.getSimpleName(), model);
            }
        }
        fragment.startActivityForResult(intent, BaseBookFragment.QUERY_STATION_REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        // Only records the click with GrowingIO; the row itself handles no click.
        VdsAgent.onClick(this, v);
    }


    @Override
    public int contentView() {
        return R.layout.order_row_location_layout;
    }
}
