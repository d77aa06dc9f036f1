/*
 * Shows the prices and service options for one car class in the selected city and starts the
 * booking flow the user picks. Each resume rebuilds the state: it clears the destination in the
 * shared order entry, loads the city's price list, and builds the option rows with initListView.
 * For the city "sh" it also requests airport prices, and the callback rebuilds the rows with the
 * fetched values. Taps on a row set the product type in both the application order entry and
 * OrderComfirmInfoEntry before starting the next screen. The on-call row first checks any stored
 * order through a network request. Taps on the feature icons move one shared popup under the
 * tapped icon.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.DataEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.AirPortPriceService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.BeginNewJourneyActivity;
import com.zentafen.android.ui.EasyGoMainActivity;
import com.zentafen.android.ui.UserDecideActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.ui.order.UseTimeOtherActivity;
import com.zentafen.android.ui.view.CarBrandListView;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectedCarActivity extends BaseActivity implements
        View.OnClickListener, AirPortPriceService.AirPortPriceCallback {

    /**
     * Row ids for the four service options, written into each row map under "id". The onClick
     * cases match them against the tapped view's id.
     */
    private static final int ONCALL = 1111;
    private static final int RENT = 2222;
    public static final int SEND = 3333;
    public static final int RECEIVE = 4444;
    private static final String TAG = "SelectedCarActivity";
    private ViewGroup buttonGroup;
    /**
     * Price entry for the current car class, taken from carRankList at the index stored in
     * DataEntry. initView, onClick and intentEasyGoActivity all read it, so onResume must have set
     * it first.
     */
    private PriceEntry priceInfo;
    private List<PriceEntry> carRankList;
    private String cityName;
    private long carTypeId;
    private String shortName;
    private TextView tv_price_desc;
    /**
     * Row maps built by initListView and handed to the list view. Each initListView call replaces
     * them.
     */
    private List<Map<String, Object>> data;
    private CarBrandListView listview;
    private RelativeLayout relaLayout;
    private TextView tv_title, tv_tips, tv_inresume;
    /**
     * Popup toggle state for repeat taps on the same icon. It is read and written only in
     * showText.
     */
    private boolean flag;
    /**
     * Index (1 to 6) of the last icon passed to showText. It starts at 0, so no icon counts as a
     * repeat on the first tap.
     */
    private int ico_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_car_activity);
        initParentTitle();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_inresume = (TextView) findViewById(R.id.tv_inresume);

        // relaLayout and buttonGroup refer to the same view. One is used to lay out the popup, the
        // other to reach the icon buttons.
        relaLayout = (RelativeLayout) findViewById(R.id.relativeLayout_buttons);

        buttonGroup = (ViewGroup) findViewById(R.id.relativeLayout_buttons);
        int count = buttonGroup.getChildCount();
        // Every direct child of the button layout gets this activity as its click listener, so the
        // icon cases in onClick receive their taps.
        for (int i = 0; i < count; i++) {
            buttonGroup.getChildAt(i).setOnClickListener(this);
        }

        tv_price_desc = (TextView) findViewById(R.id.tv_price_desc);
        tv_price_desc.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras() returning null would make these
        // reads throw.
        carTypeId = intent.getExtras().getLong("car_type_id");
        cityName = intent.getExtras().getString("city");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only carTypeId and cityName change here. The list itself is rebuilt in the onResume that
        // Android runs after onNewIntent.
        carTypeId = intent.getExtras().getLong("car_type_id");
        cityName = intent.getExtras().getString("city");
    }

    /**
     * Builds up to four rows from the price entry at DataEntry's car type index, in a fixed order:
     * on-call, hourly rent, airport pickup, airport drop-off. It fills and returns the data field,
     * and callers read the field rather than the return value.
     */
    private List<Map<String, Object>> initListView(List<PriceEntry> listPrice) {
        // data is reset before the null check, so a null list leaves an empty row list rather than
        // the previous rows.
        data = new ArrayList<Map<String, Object>>();
        if (listPrice == null)
            return null;
        int index = DataEntry.getInstance().getCar_type_index();
        // The index is applied to the carRankList field, not to the listPrice parameter, and must
        // be within its bounds.
        priceInfo = carRankList.get(index);

        Map<String, Object> item = new HashMap<String, Object>();
        // Price strings are HTML fragments with the number in red. The fee per kilometre is
        // divided by 100, so a stored 300 displays as 3.
        String str1 = "<font color='red'>"
                + priceInfo.getFeePerKilometer() / 100 + "</font>元/公里";
        String str2 = "<font color='red'>" + priceInfo.getAmount()
                + "</font>元/小时";
        // The on-call row is left out when carTypeId is 4; the hourly rent row below is always
        // added.
        if (carTypeId != 4) {
            item.put("price2", str1);
            item.put("price3", str2);
            item.put("status", priceInfo.getStatus());
            item.put("rank", "随叫随到");
            item.put("id", ONCALL);
            data.add(item);
        }

        item = new HashMap<String, Object>();
        str1 = "<font color='red'>" + priceInfo.getFeePerKilometer() / 100
                + "</font>元/公里";
        str2 = "<font color='red'>" + priceInfo.getAmount() + "</font>元/小时";
        item.put("price2", str1);
        item.put("price3", str2);
        item.put("status", priceInfo.getStatus());
        item.put("rank", "时租");
        item.put("id", RENT);
        data.add(item);

        // The pickup row appears only when the entry's lowest airport fee is non-zero. For "sh" it
        // shows the fetched sh_from_airport_* values; otherwise the entry's time length (divided
        // by 3600) and distance (divided by 1000), so 10800 and 50000 show as 3 hours and 50 km.
        if (priceInfo.getLowestAirportFee() != 0) {
            item = new HashMap<String, Object>();
            String str3, str4;
            // Until onAirPortPriceSuccess runs, the sh_* fields keep their earlier values, which
            // are 0 on the first resume.
            if ("sh".equals(DataEntry.getInstance().getCar_selected_city())) {
                str3 = "<font color='red'>" + sh_from_airport_price
                        + "</font>元/次";
                str4 = "(含<font color='red'>" + sh_from_airport_hour
                        + "</font>小时<font color='red'>" + sh_from_airport_kilo
                        + "</font>公里)";
            } else {
                str3 = "<font color='red'>" + priceInfo.getLowestAirportFee()
                        + "</font>元/次";
                str4 = "(含<font color='red'>"
                        + priceInfo.getLowest_airport_time_length() / 3600
                        + "</font>小时<font color='red'>"
                        + priceInfo.getLowest_airport_distance() / 1000
                        + "</font>公里)";
            }
            item.put("price2", str3);
            item.put("price3", str4);
            item.put("status", priceInfo.getStatus());
            item.put("rank", "接机");
            item.put("id", RECEIVE);

            data.add(item);
        }

        // The drop-off row follows the same pattern, using the to-airport fee, time length and
        // distance, or the sh_to_airport_* values for "sh".
        if (priceInfo.getLowestToAirportFee() != 0) {
            item = new HashMap<String, Object>();
            String str5, str6;
            if ("sh".equals(DataEntry.getInstance().getCar_selected_city())) {
                str5 = "<font color='red'>" + sh_to_airport_price
                        + "</font>元/次";
                str6 = "(含<font color='red'>" + sh_to_airport_hour
                        + "</font>小时<font color='red'>" + sh_to_airport_kilo
                        + "</font>公里)";
            } else {
                str5 = "<font color='red'>"
                        + priceInfo.getLowestToAirportFee() + "</font>元/次";
                str6 = "(含<font color='red'>"
                        + priceInfo.getLowest_to_airport_time_length() / 3600
                        + "</font>小时<font color='red'>"
                        + priceInfo.getLowest_to_airport_distance() / 1000
                        + "</font>公里)";
            }

            if (priceInfo.getLowestToAirportFee() != 0) {
                item.put("price2", str5);
                item.put("price3", str6);
                item.put("status", priceInfo.getStatus());
                item.put("rank", "送机");
                item.put("id", SEND);

                data.add(item);
            }
        }

        Logger.d(TAG, "testing" + data.toString());

        return data;
    }

    @Override
    protected void onResume() {

        // Only the city "sh" triggers the airport price request, with a fixed airport code. Its
        // result arrives in onAirPortPriceSuccess or onAirPortPriceFail.
        if ("sh".equals(DataEntry.getInstance().getCar_selected_city())) {
            AirPortPriceService airportService = new AirPortPriceService(
                    SelectedCarActivity.this, this);
            Map<String, Object> paras = new HashMap<String, Object>();
            paras.put("car_type_id", DataEntry.getInstance().getCar_type());
            paras.put("city", "sh");
            String airport_code = "SHA";
            paras.put("airport_code", airport_code);
            airportService.setRequestParams(
                    "http://open.carservice.example/price/airport", paras);
            airportService.start();
        }

        // Each resume clears the destination text and coordinates in the shared order entry, so
        // the next flow starts without a destination.
        OrderComfirmInfoEntry.getinstance().setTo_pos("");
        OrderComfirmInfoEntry.getinstance().setEnd_lat(0.0);
        OrderComfirmInfoEntry.getinstance().setEnd_lng(0.0);

        shortName = DataEntry.getInstance().getCar_selected_city();
        int index = DataEntry.getInstance().getCar_type_index();
        // carRankList and priceInfo are refreshed from the city's price list on each resume, so
        // changes to the selected city or car index in DataEntry take effect here.
        carRankList = CommonUtil.getPriceListByCity(shortName);
        priceInfo = carRankList.get(index);
        tv_title.setText(priceInfo.getDesc());

        listview = (CarBrandListView) findViewById(R.id.list);
        listview.setClickListener(this);

        // The rows are built before the async airport callback can rebuild them with the fetched
        // sh prices.
        initListView(carRankList);
        listview.setData(data);

        SharedPreferences citySp = ZentafenApplication.getApplication()
                .getCityPreferces();
        // Tips come from the stored config JSON, read as config.tips.<city short
        // name>.cars.<rank>. An empty or malformed config, or any missing key, throws
        // JSONException, which is only printed and leaves tv_tips unchanged.
        String tips = citySp.getString("config", "");

        JSONObject tipsObj;
        try {

            tipsObj = new JSONObject(tips).getJSONObject("tips");
            JSONObject tipsByCars = tipsObj.getJSONObject(shortName)
                    .getJSONObject("cars");
            tips = tipsByCars.getString(priceInfo.getRank());
            tv_tips.setText(tips);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onResume();
        // The analytics agent call here is paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Sets up the parent's title bar: back is visible, next is hidden, and the title is the
        // rank name. This reads priceInfo, so it must be set before initView runs.
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);
        mTvTitle.setText(priceInfo.getRankName());
        mBtnNext.setVisibility(View.GONE);
        // The second child of the button group gets one of two icons depending on whether the rank
        // is "5".
        if ("5".equals(priceInfo.getRank()))
            ((Button) buttonGroup.getChildAt(1))
                    .setBackgroundResource(R.drawable.xml_icon_car_07);
        else
            ((Button) buttonGroup.getChildAt(1))
                    .setBackgroundResource(R.drawable.xml_icon_car_01);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                // The back button forwards a back key to the hosting parent, the same path
                // dispatchKeyEvent uses.
                parent.onSubKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;

            case ONCALL:
                SharedPreferences preferences = ZentafenApplication
                        .getApplication().getPrefereces();
                // The stored order id decides the path: 0 goes straight to the on-call screen, and
                // any other value shows a progress dialog and checks that order's status first.
                // The field is set here so intentNextActivity can pass it on.
                order_id = preferences.getLong("order_id", 0);
                if (order_id != 0) {
                    OtherZentafenProgress.showDialog(SelectedCarActivity.this);
                    getOrderState(order_id);
                } else {
                    intentEasyGoActivity();
                }
                break;
            case RENT:
                // Each product case clears the shared confirm entry before setting its product
                // type, so nothing from an earlier flow is kept.
                OrderComfirmInfoEntry.getinstance().clear();

                ZentafenApplication.getApplication().getOrderEntry()
                        .setProductType(ProductType.RENT);
                OrderComfirmInfoEntry.getinstance().setType(
                        ProductType.RENT.getProductType());

                Bundle bundle2 = new Bundle();
                bundle2.putString("cityName", cityName);
                bundle2.putLong("car_type_id", carTypeId);

                startActivity(UseTimeActivity.class, bundle2);
                break;

            case SEND:
                OrderComfirmInfoEntry.getinstance().clear();
                ZentafenApplication.getApplication().getOrderEntry()
                        .setProductType(ProductType.SEND);
                OrderComfirmInfoEntry.getinstance().setType(
                        ProductType.SEND.getProductType());
                Bundle bunle1 = new Bundle();
                // The city's short pinyin must be a key in DataEntry's position map. A missing key
                // gives null, and unboxing it to int throws.
                int value1 = DataEntry
                        .getInstance()
                        .getCar_city_position_map()
                        .get(CommonUtil.hanzi_convert_short_pinyin(cityName));
                bunle1.putInt("cityIndex", value1);
                bunle1.putString("cityName", cityName);
                bunle1.putLong("car_type_id", carTypeId);
                startActivity(UseTimeOtherActivity.class, bunle1);
                break;

            case RECEIVE:
                OrderComfirmInfoEntry.getinstance().clear();
                ZentafenApplication.getApplication().getOrderEntry()
                        .setProductType(ProductType.PICKUP);
                OrderComfirmInfoEntry.getinstance().setType(
                        ProductType.PICKUP.getProductType());
                Bundle bunle = new Bundle();
                int value = DataEntry
                        .getInstance()
                        .getCar_city_position_map()
                        .get(CommonUtil.hanzi_convert_short_pinyin(cityName));
                bunle.putInt("cityIndex", value);
                bunle.putString("cityName", cityName);
                bunle.putLong("car_type_id", carTypeId);
                startActivity(ReceiveAirportActivity.class, bunle);
                break;
            case R.id.tv_price_desc:
                Bundle bundle = new Bundle();
                // The pricing help page gets the city short name appended as its fragment, and is
                // opened with a fixed title.
                bundle.putString("url",
                        "http://www.carservice.example/cms/page/2012/07/13105959.html?#"
                                + shortName);
                Logger.i(TAG, shortName);
                bundle.putString("title", "详细计价说明");
                startActivity(CommonProblemActivity.class, bundle);
                break;

            case R.id.icon_car_01:

                // Each icon case builds 200-pixel-wide layout params placing the popup below the
                // tapped icon and aligned to its left edge. It then passes showText the icon's
                // index 1 to 6, which drives the repeat-tap toggle.
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);

                lp1.addRule(RelativeLayout.BELOW, R.id.icon_car_01);
                lp1.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_01);
                // The passenger-count text depends on whether the rank is "5", matching the icon
                // choice in initView.
                if ("5".equals(priceInfo.getRank()))
                    showText("本车型最多可乘坐6名乘客。", 1, lp1);
                else
                    showText("本车型最多可乘坐4名乘客。", 1, lp1);
                break;
            case R.id.icon_car_02:

                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.BELOW, R.id.icon_car_02);
                lp2.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_02);
                showText("后备箱可放3件行李。", 2, lp2);

                break;
            case R.id.icon_car_03:

                RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp3.addRule(RelativeLayout.BELOW, R.id.icon_car_03);
                lp3.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_03);
                showText("提供车载手机充电插口。", 3, lp3);

                break;
            case R.id.icon_car_04:

                RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp4.addRule(RelativeLayout.BELOW, R.id.icon_car_04);
                lp4.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_04);
                showText("为乘客免费提供矿泉水。", 4, lp4);

                break;
            case R.id.icon_car_05:

                RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp5.addRule(RelativeLayout.BELOW, R.id.icon_car_05);
                lp5.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_05);
                showText("部分车辆提供免费网络环境。", 5, lp5);
                break;

            case R.id.icon_car_06:

                RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                        200, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp6.addRule(RelativeLayout.BELOW, R.id.icon_car_06);
                lp6.addRule(RelativeLayout.ALIGN_LEFT, R.id.icon_car_05);
                showText("免费赠送与华夏人寿联合推出的”易到安心意外险“。", 6, lp6);
                // This replaces the resume_pop background that showText just set, for the sixth
                // icon only.
                tv_inresume.setBackgroundResource(R.drawable.ic_resume_pop);

                break;
            default:
                break;
        }
    }

    /**
     * Moves the single shared popup under the tapped icon. It is removed first because addView
     * rejects a view that still has a parent. flag records whether the last repeat tap hid the
     * popup; it is reset when a different icon is tapped, so after a switch the first repeat
     * tap hides the popup.
     */
    private void showText(String str, int id, RelativeLayout.LayoutParams lp) {
        relaLayout.removeView(tv_inresume);
        tv_inresume.setVisibility(View.VISIBLE);
        tv_inresume.setBackgroundResource(R.drawable.resume_pop);
        tv_inresume.setText(str);

        relaLayout.addView(tv_inresume, lp);

        // clicking the same icon again toggles the popup
        if (ico_id != id)
            flag = false;
        // Worked trace: a first tap on icon 2 leaves the popup visible and sets ico_id to 2. A
        // second tap finds flag false, hides the popup and sets flag to true. A third tap finds
        // flag true, shows and re-adds the popup, and sets flag back to false.
        if (ico_id == id)
            if (!flag) {
                tv_inresume.setVisibility(View.INVISIBLE);
                flag = true;
            } else {
                tv_inresume.setVisibility(View.VISIBLE);
                relaLayout.removeView(tv_inresume);
                relaLayout.addView(tv_inresume, lp);
                flag = false;
            }
        ico_id = id;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is forwarded to the hosting parent once, on the up event; both down and up events
        // are consumed, so onKeyDown never receives it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP)
                parent.onSubKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Airport prices for "sh" from the last successful callback, in whole units: fee divided by
     * 100, hours from seconds, kilometres from metres.
     */
    private long sh_from_airport_price;
    private long sh_from_airport_hour;
    private long sh_from_airport_kilo;
    private long sh_to_airport_price;
    private long sh_to_airport_hour;
    private long sh_to_airport_kilo;

    @Override
    public void onAirPortPriceSuccess(JSONObject obj) {
        try {
            JSONObject from_airport = obj.getJSONObject("from_airport");
            // Long division truncates: a min_fee of 15050 gives 150, a time_length of 7200 gives
            // 2, and a distance of 30500 gives 30.
            sh_from_airport_price = from_airport.getLong("min_fee") / 100;
            sh_from_airport_hour = from_airport.getLong("time_length") / 3600;
            sh_from_airport_kilo = from_airport.getLong("distance") / 1000;

            JSONObject to_airport = obj.getJSONObject("to_airport");
            sh_to_airport_price = to_airport.getLong("min_fee") / 100;
            sh_to_airport_hour = to_airport.getLong("time_length") / 3600;
            sh_to_airport_kilo = to_airport.getLong("distance") / 1000;

            // The rows are rebuilt so the pickup and drop-off rows show the fetched values in
            // place of the earlier ones. A missing key skips this rebuild, because the exception
            // is caught.
            initListView(carRankList);
            listview.setData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAirPortPriceFail(String errorMes) {
    }

    /**
     * 查询当前订单状态：订单仍有效则跳转 UserDecideActivity，否则 intentEasyGoActivity();
     */
    private long order_id;

    /**
     * Fetches the order by id. When the status is wait-distribute or already-distribute and the
     * time limit is still positive, it opens the decision screen. An expired time limit or any
     * other status clears the stored order id to 0 and opens the on-call screen. Each branch
     * closes the progress dialog first.
     */
    private void getOrderState(long order_id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        CommonService service = new CommonService(SelectedCarActivity.this,
                new CommonService.CommonCallback() {

                    @Override
                    public void onCommonSuccess(JSONObject obj) {
                        // The parsed order is kept in the entry field.
                        entry = OrderEntry.parseJSONObject(obj);
                        if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
                                || entry.getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
                            OtherZentafenProgress.closeProgress();
                            if (entry.getTimeLimit() <= 0) {//订单时间过期
                                SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putLong("order_id", 0);
                                edit.commit();
                                intentEasyGoActivity();
                            } else {//订单有效
                                intentNextActivity();
                            }
                        } else {
                            OtherZentafenProgress.closeProgress();
                            SharedPreferences preferences = ZentafenApplication.getApplication().getPrefereces();
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putLong("order_id", 0);
                            edit.commit();
                            intentEasyGoActivity();
                        }
                    }

                    @Override
                    public void onCommonFail(String message) {
                        OtherZentafenProgress.closeProgress();
                        // A failed request opens the on-call screen without clearing the stored
                        // id, so the next on-call tap checks the same order again.
                        intentEasyGoActivity();
                    }
                });
        service.setRequestParams("http://open.carservice.example/v1/order", params);
        service.start();

    }

    /**
     * Opens the decision screen for the order in the order_id field, set in the on-call case. The
     * preparation and decision values are 0 and the driver list is an empty string.
     */
    private void intentNextActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(SelectedCarActivity.this, UserDecideActivity.class);
        bundle.putLong("order_id", order_id);
        bundle.putLong("preparation", 0);
        bundle.putLong("decision_response", 0);
        bundle.putString("key_driver_list", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void intentEasyGoActivity() {
        // Marks the product as on-call in both the application order entry and the confirm entry,
        // and passes the current rank as current_car_type_id. This needs priceInfo to be set.
        BeginNewJourneyActivity.setOrderComfirmInfoEntry(false);
        ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.ONCALL);
        OrderComfirmInfoEntry.getinstance().setType(ProductType.ONCALL.getProductType());
        Bundle bundle0 = new Bundle();
        bundle0.putString("current_car_type_id", priceInfo.getRank());
        startActivity(EasyGoMainActivity.class, bundle0);
    }

    /**
     * Last order parsed by the status callback in getOrderState.
     */
    OrderEntry entry;
}
