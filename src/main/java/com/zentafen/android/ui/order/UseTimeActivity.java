/*
 * Collects the time, duration and pick-up and drop-off places for a car order, storing each choice
 * in the OrderComfirmInfoEntry singleton and some of them in the application's order entry.
 * onCreate reads the city and car type from the launching intent, then seeds the pick-up
 * coordinates from the last known location, converted to Mars coordinates, or else from the city's
 * center. Tapping a row opens a date-time slider, a duration picker, an editing screen or
 * GetUpAddressActivity, and the picked addresses come back through onActivityResult to fill the
 * rows. The next-step button checks the entries in a fixed order and, once the user is logged in,
 * fetches passenger details before opening OrderDataActivity.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.javadocmd.simplelatlng.LatLng;
import com.javadocmd.simplelatlng.LatLngChinaTool;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.ui.selectcar.GetUpAddressActivity;
import com.zentafen.android.ui.view.DataLayout;
import com.zentafen.android.ui.view.TitleLayout;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.DialogPickerUtils;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.widgets.DateSlider.DateSlider;
import com.zentafen.android.widgets.DateSlider.DateTimeSlider;
import com.zentafen.android.widgets.DateSlider.labeler.TimeLabeler;
import com.zentafen.util.location.LocationAPI;
import com.zentafen.util.location.ZentafenLocation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用车时间Activity：界面中包括用车时间、用车时长以及上下车地点等信息
 */
public class UseTimeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UseTimeActivity";

    private TitleLayout titleLayout_time, titleLayout_address;
    private DataLayout dataLayout_time, dataLayout_timeLength, dataLayout_address_start, dataLayout_address_replenish, dataLayout_address_end;

    /**
     * Ids given to the row views through setIdMasterView so that onClick can tell the rows apart
     * in one switch; they must differ from R.id.nav_back and R.id.nav_next, which share that
     * switch.
     */
    private final int VIEW_ID_LAYOUT_TIME = 1000;
    private final int VIEW_ID_LAYOUT_TIME_LENGTH = 1001;
    private final int VIEW_ID_LAYOUT_ADDRESS_START = 1002;
    private final int VIEW_ID_LAYOUT_ADDRESS_REPLENISH = 1003;
    private final int VIEW_ID_LAYOUT_ADDRESS_END = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added; the custom title layout is set only after
        // both.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.order_use_time);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

        initTitle();

        init();

        Intent it = getIntent();
        // The launching intent must carry a cityName extra and a car_type_id extra; a missing long
        // reads as 0.
        cityName = it.getExtras().getString("cityName");
        carTypeId = it.getExtras().getLong("car_type_id");

        Logger.d(TAG, "UseTimeActivity : 城市名：" + cityName + "carTypeId : " + carTypeId);
        Logger.d(TAG, "aaaaaaaaaaaaaaa : " + ZentafenApplication.getApplication().getLat_city());
        // With no located city recorded, the located city counts as 北京, so the device location is
        // used only when the chosen city matches the located one.
        String cityname_tag = ZentafenApplication.getApplication().getLat_city() == null ? "北京" : ZentafenApplication.getApplication().getLat_city();
        if (cityName.equals(cityname_tag)) {
            // 通过最近一次定位获取经纬度，并转换为火星坐标
            try {
                // Any exception in this block, such as a missing location or coordinate system,
                // resets both coordinates to 0 so the city-center fallback below runs.
                ZentafenLocation location = LocationAPI.getLastKnownLocation();
                double lat_ready = location.getLatitude();
                double lng_ready = location.getLongitude();
                String type = location.getCoordinateSystem();
                LatLng latlng = new LatLng(lat_ready, lng_ready);
                // Baidu and world coordinates are converted to Mars coordinates; any other system
                // name leaves the values as they are.
                if (type.equals("baidu")) {
                    latlng = LatLngChinaTool.Baidu2Mars(latlng);
                } else if (type.equals("world")) {
                    latlng = LatLngChinaTool.World2Mars(latlng);
                }
                start_lat = latlng.getLatitude();
                start_lng = latlng.getLongitude();

                OrderComfirmInfoEntry.getinstance().setStart_lat(start_lat);
                OrderComfirmInfoEntry.getinstance().setStart_lng(start_lng);
            } catch (Exception e) {
                start_lat = 0.0;
                start_lng = 0.0;
            }
        }

        // An exact 0 in either coordinate counts as no fix. It also covers a chosen city that
        // differs from the located one, since the fields then keep their default 0.
        if (start_lat == 0.0 || start_lng == 0.0) {
            // 如果定位失败，以选定城市的坐标为参照
            getCityCenter();
        }
    }

    /**
     * Looks up the chosen city by exact name in CommonUtil's city list and copies the first
     * match's center into the fields and the shared entry. With no match, the coordinates stay as
     * they were, normally 0.
     */
    private void getCityCenter() {
        List<CityModel> cityList = CommonUtil.getListCity();
        for (CityModel cityes : cityList) {
            if (cityName.equals(cityes.getName())) {
                start_lat = cityes.getPosition().getLat();
                start_lng = cityes.getPosition().getLng();
                OrderComfirmInfoEntry.getinstance().setStart_lat(start_lat);
                OrderComfirmInfoEntry.getinstance().setStart_lng(start_lng);
                break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Redraws the supplement row from the shared entry each time the activity returns to the
        // front, so a value stored there while another screen was on top is shown here; an empty
        // or blank value restores the gray hint.
        if (dataLayout_address_replenish == null) {
        } else {
            if (OrderComfirmInfoEntry.getinstance().getStart_address().trim().equals("")) {
                dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您", 0, R.color.gray, false);
            } else {
                dataLayout_address_replenish.setRightDataInfo(OrderComfirmInfoEntry.getinstance().getStart_address(), 0, R.color.black, true);
            }
        }
        super.onResume();
        // The analytics agent gets a resume call here and a pause call in onPause, which keeps the
        // two paired for each visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化自定义标题
     */
    @Override
    protected void initView() {
        // Both title buttons send their clicks to this activity's onClick.
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnNext.setVisibility(View.VISIBLE);
        mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
        mBtnNext.setText("下一步");
        mBtnNext.setOnClickListener(this);
        mTvTitle.setText("用车信息");
    }

    /**
     * Looks up the two section titles and five data rows, gives each row its routing id and click
     * listener, and shows the gray hint text until a value is chosen. It must run before any row
     * is used, which onCreate ensures.
     */
    private void init() {
        titleLayout_time = (TitleLayout) findViewById(R.id.userTime_main_title_time);
        titleLayout_time.setTitleInfo("时间信息");
        // 时间
        dataLayout_time = (DataLayout) findViewById(R.id.userTime_main_data_time);
        dataLayout_time.setOnClickListenerMasterView(this, true);
        dataLayout_time.setIdMasterView(VIEW_ID_LAYOUT_TIME);
        dataLayout_time.setLeftDataInfo("用车时间");
        dataLayout_time.setBackgroundLeft(0);
        dataLayout_time.setRightDataInfo("请选择用车时间", 0, R.color.gray, false);
        //时长
        dataLayout_timeLength = (DataLayout) findViewById(R.id.userTime_main_data_timeLength);
        dataLayout_timeLength.setOnClickListenerMasterView(this, true);
        dataLayout_timeLength.setIdMasterView(VIEW_ID_LAYOUT_TIME_LENGTH);
        dataLayout_timeLength.setLeftDataInfo("用车时长");
        dataLayout_timeLength.setBackgroundLeft(0);
        dataLayout_timeLength.setRightDataInfo("请选择用车时长", 0, R.color.gray, false);
        //标题
        titleLayout_address = (TitleLayout) findViewById(R.id.userTime_main_title_address);
        titleLayout_address.setTitleInfo("地点信息");
        //上车地点
        dataLayout_address_start = (DataLayout) findViewById(R.id.userTime_main_data_address_start);
        dataLayout_address_start.setOnClickListenerMasterView(this, true);
        dataLayout_address_start.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_START);
        dataLayout_address_start.setLeftDataInfo("上车地点");
        dataLayout_address_start.setBackgroundLeft(0);
        dataLayout_address_start.setRightDataInfo("请选择上车地点", 0, R.color.gray, false);
        //地点补充
        dataLayout_address_replenish = (DataLayout) findViewById(R.id.userTime_main_data_address_replenish);
        dataLayout_address_replenish.setOnClickListenerMasterView(this, true);
        dataLayout_address_replenish.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_REPLENISH);
        dataLayout_address_replenish.setLeftDataInfo("地点补充");
        dataLayout_address_replenish.setBackgroundLeft(0);
        dataLayout_address_replenish.setRightDataInfo("让司机更容易找到您", 0, R.color.gray, false);
        //下车地点
        dataLayout_address_end = (DataLayout) findViewById(R.id.userTime_main_data_address_end);
        dataLayout_address_end.setOnClickListenerMasterView(this, true);
        dataLayout_address_end.setIdMasterView(VIEW_ID_LAYOUT_ADDRESS_END);
        dataLayout_address_end.setLeftDataInfo("下车地点");
        dataLayout_address_end.setBackgroundLeft(0);
        dataLayout_address_end.setRightDataInfo("请选择下车地点", 0, R.color.gray, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case VIEW_ID_LAYOUT_TIME: // 时间
                // 显示Dialog
                showDialog(DATETIMESELECTOR_ID);
                break;
            case VIEW_ID_LAYOUT_TIME_LENGTH: // 时长
                // The duration picker gets the row's text view to update directly; this method
                // does not store the duration itself.
                DialogPickerUtils.showTimeLenthDialog(UseTimeActivity.this, dataLayout_timeLength.tv_other);
                break;
            case VIEW_ID_LAYOUT_ADDRESS_START: // 上车地点
                Intent it_start = new Intent(UseTimeActivity.this, GetUpAddressActivity.class);
                // The picker opens at the current pick-up coordinates, which are either the
                // located point, the city center or the last picked place.
                it_start.putExtra("lat", start_lat);
                it_start.putExtra("lng", start_lng);
                it_start.putExtra("cityName", cityName);
                it_start.putExtra("title", "上车地点");
                startActivityForResult(it_start, REQUEST_START_ADDRESS);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
                break;
            case VIEW_ID_LAYOUT_ADDRESS_REPLENISH: // 地点补充

                // The current supplement text is passed in as the starting value. No result is
                // requested, so onResume is what refreshes the row afterwards.
                Intent it_data = new Intent();
                it_data.putExtra("title", "地点补充");
                it_data.putExtra("info", OrderComfirmInfoEntry.getinstance().getStart_address());
                it_data.setClass(this, ModifyDataActivity.class);
                startActivity(it_data);

                break;
            case VIEW_ID_LAYOUT_ADDRESS_END: // 下车地点
                // The drop-off coordinates are reset to the chosen city's center before every
                // launch, so the picker always opens at the city center and not at an earlier
                // drop-off.
                List<CityModel> cityList_end = CommonUtil.getListCity();
                for (CityModel cityes : cityList_end) {
                    if (cityName.equals(cityes.getName())) {
                        endLat = cityes.getPosition().getLat();
                        endLng = cityes.getPosition().getLng();
                        break;
                    }
                }
                Intent it = new Intent(UseTimeActivity.this, GetUpAddressActivity.class);
                it.putExtra("lat", endLat);
                it.putExtra("lng", endLng);
                it.putExtra("cityName", cityName);
                it.putExtra("title", "下车地点");
                startActivityForResult(it, REQUEST_END_ADDRESS);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
                break;
            case R.id.nav_back: // 返回
                // Clears the drop-off fields and the supplement text in the singleton before
                // closing, so the next order starts without them. The pick-up place and
                // coordinates, the time and the duration are not cleared here.
                OrderComfirmInfoEntry.getinstance().setStart_address("");
                OrderComfirmInfoEntry.getinstance().setTo_pos("");
                OrderComfirmInfoEntry.getinstance().setEnd_address("");
                OrderComfirmInfoEntry.getinstance().setEnd_lat(0);
                OrderComfirmInfoEntry.getinstance().setEnd_lng(0);
                finish();
                break;
            case R.id.nav_next: // 下一步
                // Checks run in this order, and each failure shows one message and stops: time,
                // duration, pick-up place, the one-hour lead, then the drop-off rule and login.
                Bundle bundle = new Bundle();
                bundle.putString("cityName", cityName);
                bundle.putLong("car_type_id", carTypeId);
                long time = OrderComfirmInfoEntry.getinstance().getThe_date();
                // the_date is kept in seconds, and 0 or below means no time has been chosen.
                if ("".equals(time) || time <= 0) {
                    showDialog("请选择用车时间");

                } else {
                    long use_time = OrderComfirmInfoEntry.getinstance().getTime_length();
                    if ("".equals(use_time) || use_time <= 0) {
                        showDialog("请选择用车时长");
                    } else {
                        // A null pick-up place is treated as empty, so it fails the check below in
                        // the same way.
                        getupAddress = (OrderComfirmInfoEntry.getinstance().getFrom_pos() == null) ? "" : OrderComfirmInfoEntry.getinstance().getFrom_pos().toString().trim();
                        if ("".equals(getupAddress)) {
                            showDialog("请选择上车地点");
                        } else {
                            // 用车时间须在当前时间一小时之后
                            if (3600 * 1000l + DateUtil.getTTimeStemp(DateUtil.getCurData()) > (time * 1000)) {
                                showDialog("由于您的预计用车时间超过车辆可到达的时间，请重新确认您的预计用车时间");
                            } else {
                                String endAddress = OrderComfirmInfoEntry.getinstance().getEnd_address().toString().trim();
                                // Here use_time is already above 0, so this passes when the
                                // duration is 3 or more or when a drop-off address is set; a
                                // duration of 1 or 2 with no drop-off asks for one.
                                if ("".equals(use_time) || use_time <= 0 || use_time >= 3 || !endAddress.equals("")) {
                                    ZentafenApplication.getApplication().getOrderEntry().setStartPosition(getupAddress);
                                    ZentafenApplication.getApplication().getOrderEntry().setUseLength(use_time);
                                    // 检查是否登录
                                    if ("".equals(ZentafenApplication.getApplication().getToken()) || "".equals(ZentafenApplication.getApplication().getTokenSecret())) {
                                        bundle.putInt("key_iscreatorder", 1000);
                                        startActivity(LoginActivity.class, bundle);
                                    } else {
                                        // The progress shown here is closed by getUserInfo on
                                        // every path: success, failure, or a missing user id.
                                        OtherZentafenProgress.showProgress(this, "数据加载中...");
                                        getUserInfo();
                                    }
                                } else {
                                    showDialog("请选择下车地点");
                                }
                            }
                        }
                    }

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the two address codes are ignored.
        switch (requestCode) {
            case REQUEST_START_ADDRESS: // 上车地点
                handleStartAddressResult(resultCode, data);
                break;
            case REQUEST_END_ADDRESS: // 下车地点
                handleEndAddressResult(resultCode, data);
                break;
        }
    }

    /**
     * On RESULT_OK, shows the picked address and its supplement, then records the coordinates, the
     * address as from_pos and the supplement in the singleton. RESULT_FIRST_USER from the picker
     * also closes this activity, and other result codes change nothing.
     */
    private void handleStartAddressResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                String address = data.getStringExtra("address");
                String sub_address = data.getStringExtra("sub_address");
                // A result without coordinates stores 0.0 for the missing value.
                start_lat = data.getDoubleExtra("lat", 0.0);
                start_lng = data.getDoubleExtra("lng", 0.0);
                Logger.i(TAG, "地址是：" + address + "补充" + sub_address + "经纬度" + start_lat + "," + start_lng);
                dataLayout_address_start.setRightDataInfo(address, 0, R.color.black, true);
                // A null supplement leaves the row as it was, while the stored value below becomes
                // empty.
                if (sub_address != null) {
                    if (sub_address.length() > 30) {
                        // Text longer than 30 characters is shown as its first 28 plus "……". A
                        // 35-character text is shown as 30; setStart_address stores it whole.
                        dataLayout_address_replenish.setRightDataInfo(sub_address.substring(0, 28) + "……", 0,
                                R.color.black, true);
                    } else {
                        dataLayout_address_replenish.setRightDataInfo(sub_address, 0,
                                R.color.black, true);
                    }
                }

                OrderComfirmInfoEntry.getinstance().setStart_lat(start_lat);
                OrderComfirmInfoEntry.getinstance().setStart_lng(start_lng);
                OrderComfirmInfoEntry.getinstance().setFrom_pos(address);
                // Stores the text returned by the picker, and empty when none came back.
                OrderComfirmInfoEntry.getinstance().setStart_address(sub_address == null ? "" : sub_address);
                break;
            case Activity.RESULT_FIRST_USER:
                finish();
                break;
        }
    }

    /**
     * On RESULT_OK, shows the drop-off address and stores its coordinates and address in the
     * singleton. RESULT_FIRST_USER closes this activity too, and other codes change nothing.
     */
    private void handleEndAddressResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                String endAddress = data.getStringExtra("address");
                endLat = data.getDoubleExtra("lat", 0.0);
                endLng = data.getDoubleExtra("lng", 0.0);
                dataLayout_address_end.setRightDataInfo(endAddress, 0, R.color.black, true);

                // The drop-off address is written to both end_address and to_pos, and the back
                // button clears both.
                OrderComfirmInfoEntry.getinstance().setEnd_lat(endLat);
                OrderComfirmInfoEntry.getinstance().setEnd_lng(endLng);
                OrderComfirmInfoEntry.getinstance().setEnd_address(endAddress);
                OrderComfirmInfoEntry.getinstance().setTo_pos(endAddress);
                break;
            case Activity.RESULT_FIRST_USER:
                finish();
                break;
        }
    }

    /**
     * Dialog id passed to showDialog from onClick; onCreateDialog builds the slider only for this
     * id.
     */
    private static final int DATETIMESELECTOR_ID = 1;

    /**
     * Dialog事件处理
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Any id other than DATETIMESELECTOR_ID returns null.
        Dialog dialog = null;
        // 默认时间为当前时间一小时十五分钟之后
        Calendar c = Calendar.getInstance();

        // Starts the slider 1 hour 15 minutes ahead, so 09:50 gives 11:05, which is past the
        // one-hour minimum enforced on the next step. Because managed dialogs are built once, this
        // default is computed on the first open.
        c.add(Calendar.HOUR_OF_DAY, 1);
        c.add(Calendar.MINUTE, 15);

        switch (id) {
            case DATETIMESELECTOR_ID: // 用车时间

                dialog = new DateTimeSlider(this, mDateTimeSetListener, c, c, null);

                break;

        }
        return dialog;
    }

    private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {

        @Override
        public void onDateSet(DateSlider view, Calendar selectedDate) {

            // 将选择的时间转换成Long型数据
            int minute = selectedDate.get(Calendar.MINUTE);
            // Integer division rounds the minute down to a multiple of the slider's interval: with
            // an interval of 10, minute 37 gives 30.
            minute = minute / TimeLabeler.MINUTEINTERVAL * TimeLabeler.MINUTEINTERVAL;

            dataLayout_time.setRightDataInfo(
                    String.format("%tY-%tm-%td %tH:%02d", selectedDate, selectedDate, selectedDate, selectedDate, minute),
                    0, R.color.black, false);
            // The same text is shown on the row and parsed back, so the stored time matches the
            // rounded minute shown.
            String time = String.format("%tY-%tm-%td %tH:%02d", selectedDate, selectedDate, selectedDate, selectedDate, minute);
            long the_date = DateUtil.getTTimeStemp(time);
            // The application's order entry receives getTTimeStemp's value as returned.
            ZentafenApplication.getApplication().getOrderEntry().setStartTime(the_date);
            long order_date = DateUtil.getTTimeStemp(time);
            // The singleton receives the same value divided by 1000, so the_date holds seconds;
            // the next-step check multiplies it back by 1000.
            OrderComfirmInfoEntry.getinstance().setThe_date(order_date / 1000);
        }
    };


    /**
     * Set when a passenger lookup succeeds and held in a static field, so it outlives this
     * activity instance and can be reached from any class.
     */
    public static PassengerInfoEntity passengerInfoEntity;

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // An empty user id skips the request, closes the progress and opens LoginActivity with no
        // extras.
        if (!"".equalsIgnoreCase(ZentafenApplication.getApplication().getUserId_2())) {
            CommonService commonService = new CommonService(this, new CommonService.CommonCallback() {
                @Override
                public void onCommonSuccess(JSONObject obj) {
                    OtherZentafenProgress.closeProgress();
                    passengerInfoEntity = PassengerInfoEntity.parsePassengerInfo(obj);
                    SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("passenger_name", passengerInfoEntity.getName());
                    edit.putString("passenger_tel", passengerInfoEntity.getCellphone());
                    edit.commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", cityName);
                    bundle.putLong("car_type_id", carTypeId);
                    startActivity(OrderDataActivity.class, bundle);
                }

                @Override
                public void onCommonFail(String message) {
                    OtherZentafenProgress.closeProgress();
                    Toast.makeText(UseTimeActivity.this, "加载失败,请重试！", Toast.LENGTH_SHORT).show();
                }
            });
            Map<String, Object> params = new HashMap<String, Object>();
            // The request sends only the user id; nothing is sent until start() is called after
            // the address and parameters are set.
            params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
            commonService.setRequestParams("http://api.example/user", params);
            commonService.start();
        } else {
            OtherZentafenProgress.closeProgress();
            startActivity(LoginActivity.class, null);
        }
    }

    /**
     * Drop-off and pick-up coordinates in Mars coordinates; 0 in the pick-up pair means no
     * position yet.
     */
    private double endLat;
    private double endLng;
    private double start_lat;
    private double start_lng;
    private long carTypeId;
    private String cityName;
    /**
     * Pick-up place read from the singleton's from_pos during the next-step check and then copied
     * to the application's order entry.
     */
    private String getupAddress;

    /**
     * Request codes that onActivityResult uses to tell pick-up results from drop-off results.
     */
    private static final int REQUEST_START_ADDRESS = 888899;
    private static final int REQUEST_END_ADDRESS = 888890;
}
