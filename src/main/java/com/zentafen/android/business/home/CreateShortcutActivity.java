/*
 * Builds a quick-ride shortcut request step by step and posts it to the add-shortcut endpoint.
 * initRequest seeds a ShortcutRequest with the current city, the user's name and phone, and icon
 * 1. The name editor, the type popup and the address or airport pickers then fill it in through
 * onActivityResult. saveShortcut validates and submits it, and ShortcutSaveCallback handles the
 * reply. Which picker opens for each endpoint depends on orderDetail.productType, so a service
 * type must be chosen before either location can be picked.
 */
package com.zentafen.android.business.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.AddressInfo;
import com.zentafen.android.business.model.ShortcutRequest;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.flight.SelectAirportActivity;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.ShortcutTypePopup;

import java.util.Map;

/**
 * @Desc 创建快捷用车方式
 */
public class CreateShortcutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public, unlike the other labels, so the ShortcutTypePopup, which is handed this activity,
     * can reach it.
     */
    public TextView serviceTypeView;
    private TextView shortcutNameView, originLocationView, endLocationView;
    /**
     * A 1-based icon index shared with EditShortcutNameActivity; it starts at 1 to match the icon
     * name that initRequest formats.
     */
    private int shortcutIcon = 1;
    /**
     * One request object, changed in place by every picker result and handed to the type popup;
     * saveShortcut sends whatever state it holds at that moment.
     */
    private ShortcutRequest shortcutRequest;
    /**
     * 0x65 is 101, which keeps it apart from the literal request codes 1 and 2 used for the
     * address pickers and from the two airport codes.
     */
    private static int REQUEST_SHORTCUT_NAME = 0x65;
    private static int REQUEST_AIRPORT_ORIGIN = 9001;
    private static int REQUEST_AIRPORT_DEST = 9002;
    /**
     * Names a custom shortcut may not take; saveShortcut compares the trimmed entered name against
     * each one exactly.
     */
    private String[] systemShortcutNames = new String[]{"马上用车", "预约用车", "接送机", "接送站", "日租", "半日租"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shortcut);
        initViews();
        // Both run before the user can click, and every click handler and onActivityResult reads
        // the orderDetail that initRequest creates.
        initRequest();
    }

    protected void initViews() {
        titleView.setText("创建快捷用车");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        rightButton.setText("提交");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        shortcutNameView = (TextView) findViewById(R.id.tv_shortcut_name);
        serviceTypeView = (TextView) findViewById(R.id.tv_service_type);
        originLocationView = (TextView) findViewById(R.id.tv_select_origin_location);
        endLocationView = (TextView) findViewById(R.id.tv_select_end_location);

        // The whole name row and type row are clickable, while the two location rows listen on
        // their text views directly.
        findViewById(R.id.vg_shortcut_name).setOnClickListener(this);
        findViewById(R.id.vg_shortcut_type).setOnClickListener(this);
        originLocationView.setOnClickListener(this);
        endLocationView.setOnClickListener(this);
    }

    protected void initRequest() {
        shortcutRequest = new ShortcutRequest();
        shortcutRequest.orderDetail = new ShortcutRequest.ShortcutOrderDetail();
        // The city set here is replaced whenever an origin address or origin airport is picked;
        // destination picks leave it alone.
        shortcutRequest.orderDetail.city = ZentafenApplication.getCityNameShort();
        if (!TextUtils.isEmpty(UserManager.getInstance().userName)) {
            shortcutRequest.orderDetail.passengerName = UserManager.getInstance().userName;
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().userPhone)) {
            shortcutRequest.orderDetail.passengerPhone = UserManager.getInstance().userPhone;
        }
        // The icon name is the shortcut_more_view format string filled with the icon index, here
        // 1; onActivityResult re-formats it with the index the editor returns.
        shortcutRequest.orderDetail.iconName = String.format(getResources().getString(R.string.shortcut_more_view), 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_right:
                saveShortcut();
                break;
            case R.id.vg_shortcut_name:
                Intent intent = new Intent(this, EditShortcutNameActivity.class);
                intent.putExtra(EditShortcutNameActivity.EXTRA_SHORTCUT_PIC, shortcutIcon);
                // The editor receives the current icon and trimmed name, so it opens on the
                // existing choice.
                intent.putExtra(EditShortcutNameActivity.EXTRA_SHORTCUT_NAME, shortcutNameView.getText().toString().trim());
                startActivityForResult(intent, REQUEST_SHORTCUT_NAME);
                break;
            case R.id.vg_shortcut_type:
                showShortcutTypePicker();
                break;
            case R.id.tv_select_origin_location:
                // Origin routing by productType: "1" and "8" open the address picker with request
                // code 1, and "7" opens the airport picker. Any other non-empty type does nothing.
                if (TextUtils.isEmpty(shortcutRequest.orderDetail.productType)) {
                    showToast("请先选择服务类型");
                    return;
                } else if ("1".equals(shortcutRequest.orderDetail.productType)
                        || "8".equals(shortcutRequest.orderDetail.productType)) {
                    //参数定义
                    boolean isSelectOrigin = true;
                    String title = "上车地点";
                    String city = ZentafenApplication.getCityNameShort();
                    String suggestion_city =
                            ConfigData.getCityConfig(city);
                    String need_show_city = ConfigData.getStartConfig(city);
                    boolean is_need_sug = true;
                    boolean is_need_hot = true;
                    int add_type = 1;
                    String water_mark = null;
                    // Opens an origin-mode address search over the current city with suggestion
                    // and hot lists on. need_show_city comes from the city's start config, where
                    // the destination branch uses its end config.
                    startActivityForResult(SelectAddressCommonActivity.buildIntent(this, isSelectOrigin,
                            title, city, suggestion_city, need_show_city, is_need_sug, is_need_hot,
                            add_type, null),
                            1);
                } else if ("7".equals(shortcutRequest.orderDetail.productType)) {
                    // The airport picker gets the city's short and Han names instead of the
                    // address-picker configuration.
                    Intent intent2 = new Intent(this, SelectAirportActivity.class);
                    intent2.putExtra("city_name_short", ZentafenApplication.getCityNameShort());
                    intent2.putExtra("city_name_han", ZentafenApplication.getCityNameHan());
                    startActivityForResult(intent2, REQUEST_AIRPORT_ORIGIN);
                }
                break;
            case R.id.tv_select_end_location:
                // Destination routing mirrors the origin routing with the types swapped: "1" and
                // "7" open the address picker with request code 2, and "8" opens the airport
                // picker.
                if (TextUtils.isEmpty(shortcutRequest.orderDetail.productType)) {
                    showToast("请先选择服务类型");
                    return;
                } else if ("1".equals(shortcutRequest.orderDetail.productType)
                        || "7".equals(shortcutRequest.orderDetail.productType)) {
                    //参数定义
                    boolean isSelectOrigin = false;
                    String title = "下车地点";
                    String city = ZentafenApplication.getCityNameShort();
                    String suggestion_city =
                            ConfigData.getCityConfig(city);
                    String need_show_city = ConfigData.getEndConfig(city);
                    boolean is_need_sug = true;
                    boolean is_need_hot = true;
                    int add_type = 1;
                    String water_mark = null;
                    startActivityForResult(SelectAddressCommonActivity.buildIntent(this, isSelectOrigin,
                            title, city, suggestion_city, need_show_city, is_need_sug, is_need_hot,
                            add_type, null), 2);
                } else if ("8".equals(shortcutRequest.orderDetail.productType)) {
                    Intent intent2 = new Intent(this, SelectAirportActivity.class);
                    intent2.putExtra("city_name_short", ZentafenApplication.getCityNameShort());
                    intent2.putExtra("city_name_han", ZentafenApplication.getCityNameHan());
                    startActivityForResult(intent2, REQUEST_AIRPORT_DEST);
                }
                break;
            case R.id.image_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The popup is given this activity and the same request object this activity holds.
     */
    private void showShortcutTypePicker() {
        ShortcutTypePopup popup = new ShortcutTypePopup(this,
                shortcutRequest);
        popup.show();
    }

    /**
     * Clears both endpoints' coordinates, addresses, names and labels, plus the single
     * airportCode, and leaves city untouched; the second airportCode assignment repeats the first.
     */
    public void resetLocations() {

        shortcutRequest.orderDetail.startLatitude = "";
        shortcutRequest.orderDetail.startLongitude = "";
        shortcutRequest.orderDetail.startAddress = "";
        shortcutRequest.orderDetail.startName = "";
        shortcutRequest.orderDetail.airportCode = "";
        originLocationView.setText("");

        shortcutRequest.orderDetail.endLatitude = "";
        shortcutRequest.orderDetail.endLongitude = "";
        shortcutRequest.orderDetail.endAddress = "";
        shortcutRequest.orderDetail.endName = "";
        shortcutRequest.orderDetail.airportCode = "";
        endLocationView.setText("");
    }

    /**
     * Checks the reserved names first, then the service type. Only after both pass does it show
     * the saving dialog and send the request.
     */
    private void saveShortcut() {

        String shortcutName = shortcutNameView.getText().toString().trim();
        // Runs before the type check, so a reserved name is cleared from both the label and the
        // request even when the type is also missing.
        for (int i = 0; i < systemShortcutNames.length; i++) {
            if ((systemShortcutNames[i]).equals(shortcutName)) {
                showToast("不能与系统快捷方式重名");
                shortcutNameView.setText("");
                shortcutRequest.name = "";
                return;
            }
        }

        // A shortcut cannot be saved without a service type, even though the location rows already
        // require one.
        if (TextUtils.isEmpty(shortcutRequest.orderDetail.productType)) {
            showToast("请选择服务类型");
            return;
        }
        ApiRequestTask requestTask = new ApiRequestTask(new ShortcutSaveCallback(this));
        ProgressDialogUtils.show(this, "数据保存中");
        // An empty name passes the reserved-name check, since no reserved name is empty, and is
        // replaced here with a default before the params are built.
        if (TextUtils.isEmpty(shortcutRequest.name)) {
            shortcutRequest.name = "快捷用车";
        }
        Map<String, String> params = ShortcutRequest.toParams(shortcutRequest);
        requestTask.setRequest(ApiUrls.URL_ADD_SHORTCUT, params);
        requestTask.execute(new String[]{"post", "92883"});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The name result is applied only with RESULT_OK; the icon falls back to 1 if the editor
        // sent none.
        if (requestCode == REQUEST_SHORTCUT_NAME) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra(EditShortcutNameActivity.EXTRA_SHORTCUT_NAME);
                shortcutRequest.name = name;
                shortcutIcon = data.getIntExtra(EditShortcutNameActivity.EXTRA_SHORTCUT_PIC, 1);
                shortcutRequest.orderDetail.iconName = String.format(getResources().getString(R.string.shortcut_more_view), shortcutIcon);
                // The label shows the name exactly as the editor returned it, which trimmed it
                // there.
                shortcutNameView.setText(shortcutRequest.name);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    AddressInfo address = (AddressInfo) data.getSerializableExtra("address");
                    this.shortcutRequest.orderDetail.startLatitude = address.latitude;
                    this.shortcutRequest.orderDetail.startLongitude = address.longitude;
                    this.shortcutRequest.orderDetail.startAddress = address.address;
                    this.shortcutRequest.orderDetail.startName = address.name;
                    shortcutRequest.orderDetail.city = address.city;
                    // The label shows the place name, while the full address goes only into the
                    // request.
                    originLocationView.setText(address.name);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    AddressInfo address = (AddressInfo) data.getSerializableExtra("address");
                    this.shortcutRequest.orderDetail.endLatitude = address.latitude;
                    this.shortcutRequest.orderDetail.endLongitude = address.longitude;
                    this.shortcutRequest.orderDetail.endAddress = address.address;
                    this.shortcutRequest.orderDetail.endName = address.name;
                    endLocationView.setText(address.name);
                }
            }
        } else if (requestCode == REQUEST_AIRPORT_ORIGIN) {
            // The airport picker signals success with result code 141 rather than RESULT_OK, and
            // stores the Airport under SelectAirportActivity's simple name.
            if (resultCode == 141) {
                if (data != null) {
                    Airport airport = (Airport) data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
                    this.shortcutRequest.orderDetail.startLatitude = String.valueOf(airport.getPosition_lat());
                    this.shortcutRequest.orderDetail.startLongitude = String.valueOf(airport.getPosition_lng());
                    this.shortcutRequest.orderDetail.startAddress = airport.getName();
                    this.shortcutRequest.orderDetail.startName = airport.getName();
                    shortcutRequest.orderDetail.city = airport.getCity();
                    // airportCode is one field for both ends, so the code from whichever airport
                    // was picked last, origin or destination, is the one kept.
                    this.shortcutRequest.orderDetail.airportCode = airport.getKeyShort();
                    originLocationView.setText(airport.getName());
                }
            }
        } else if (requestCode == REQUEST_AIRPORT_DEST) {
            if (resultCode == 141) {
                if (data != null) {
                    Airport airport = (Airport) data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
                    this.shortcutRequest.orderDetail.endLatitude = String.valueOf(airport.getPosition_lat());
                    this.shortcutRequest.orderDetail.endLongitude = String.valueOf(airport.getPosition_lng());
                    this.shortcutRequest.orderDetail.endAddress = airport.getName();
                    this.shortcutRequest.orderDetail.endName = airport.getName();
                    this.shortcutRequest.orderDetail.airportCode = airport.getKeyShort();
                    endLocationView.setText(airport.getName());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
