/*
 * Lets the user build a quick-ride shortcut (name, icon, service type, start and end places) in
 * one QuickCarEntityOld and post it to the save-quick endpoint. initData fills the entity with the
 * current city, the user's name and phone, and the default icon. onClick opens the name editor,
 * the service-type dialog, or an address or airport picker. onActivityResult copies each picker's
 * answer into both the entity and the matching label. Which picker opens for each end depends on
 * product_type_id, so a service type must be chosen before any location, and submitShortcut sends
 * whatever the entity holds at that moment.
 */
package com.zentafen.android.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.QuickCarEntityOld;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.SelectEndAddressActivity;
import com.zentafen.android.business.ordercar.flight.AirportSelectListener;
import com.zentafen.android.business.ordercar.flight.SelectAirportActivity;
import com.zentafen.android.config.UrlConfig;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.ServiceTypeDialog;

import java.util.List;
import java.util.Map;

public class CreateShortcutActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes for three of the pickers this screen starts; the origin and destination
	 * address pickers use the literals 1 and 2, so none of these may be changed to 1 or 2.
	 */
	private static int REQUEST_CODE_EDIT_NAME = 101;
	private static int REQUEST_CODE_ORIGIN_AIRPORT = 9001;
	private static int REQUEST_CODE_END_AIRPORT = 9002;

	public TextView serviceTypeView;
	private TextView shortcutNameView;
	private TextView originLocationView;
	private TextView endLocationView;

	/**
	 * 1-based icon number, kept in step with the name editor's result and formatted into
	 * icon_image.
	 */
	private int iconIndex = 1; // 所选图标的index
	/**
	 * Reserved names: a shortcut whose trimmed name equals any of these is refused on submit.
	 */
	private String[] systemShortcutNames = new String[] { "马上用车", "预约用车",
			"接送机", "接送站", "日租", "半日租" };
	/**
	 * City short code taken when the activity is created. It is refreshed when the origin picker
	 * opens and after an origin in another city is chosen, so an address result can tell whether
	 * the city changed.
	 */
	private String currentCity = ZentafenApplication.instance.getPoi().getEnShort();
	/**
	 * Single entity filled in step by step and sent as it stands on submit; it is created in
	 * initData, so nothing may touch it before onCreate has run.
	 */
	private QuickCarEntityOld quickCarEntity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_shortcut);

		initViews();
		initData();
	}

	@Override
	protected void initViews() {
		titleTextView.setText("创建快捷用车");
		leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImageView.setVisibility(View.VISIBLE);
		leftImageView.setOnClickListener(this);

		rightTextView.setText("提交");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);

		shortcutNameView = (TextView) findViewById(R.id.tv_shortcut_name);
		serviceTypeView = (TextView) findViewById(R.id.tv_service_type);
		originLocationView = (TextView) findViewById(R.id.tv_select_origin_location);
		endLocationView = (TextView) findViewById(R.id.tv_select_end_location);
		findViewById(R.id.vg_shortcut_name).setOnClickListener(this);
		findViewById(R.id.vg_shortcut_type).setOnClickListener(this);
		originLocationView.setOnClickListener(this);
		endLocationView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		quickCarEntity = new QuickCarEntityOld();
		quickCarEntity.content = new QuickCarEntityOld.QuickCarContent();

		quickCarEntity.content.city= ZentafenApplication.instance.getPoi().getEnShort();
		if (!TextUtils.isEmpty(BusinessMyEntity.getUserInfo().name)) {
			quickCarEntity.content.passenger_name = BusinessMyEntity.getUserInfo().name;
		}
		if (!TextUtils.isEmpty(BusinessMyEntity.getUserInfo().phone)) {
			quickCarEntity.content.passenger_phone = BusinessMyEntity.getUserInfo().phone;
		}
		// The icon is stored as the shortcut_more_view pattern formatted with iconIndex;
		// onActivityResult rebuilds it the same way when another icon is picked.
		quickCarEntity.content.icon_image = String.format(getResources().getString(R.string.shortcut_more_view),iconIndex);//默认为图标001
	}

	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		switch (v.getId()) {
		case R.id.image_left: // 返回
			finish();
			break;
		case R.id.button_right: // 提交
			submitShortcut();
			break;
		case R.id.vg_shortcut_name: // 快捷方式名称
			// The editor gets the current icon and name so it opens pre-filled; its answer comes
			// back under REQUEST_CODE_EDIT_NAME.
			Intent intent = new Intent(this, EditShortcutNameActivity.class);
			intent.putExtra(EditShortcutNameActivity.EXTRA_PIC, iconIndex);
			intent.putExtra(EditShortcutNameActivity.EXTRA_NAME, shortcutNameView.getText().toString().trim());
			startActivityForResult(intent, REQUEST_CODE_EDIT_NAME);
			break;
		case R.id.vg_shortcut_type: // 服务类型
			showServiceTypeDialog();
			break;
		case R.id.tv_select_origin_location: // 起始地点
			// The origin picker depends on the service type: types 1 and 8 open the general
			// address picker (request code 1), type 7 opens the airport list, and any other type
			// opens nothing.
			if (TextUtils.isEmpty(quickCarEntity.content.product_type_id)) {
				showToast("请先选择服务类型");
			} else if ("1".equals(quickCarEntity.content.product_type_id)
					|| "8".equals(quickCarEntity.content.product_type_id)) {
				// Refreshed here so the address result can compare the chosen city with the city
				// this picker started in.
				currentCity = ZentafenApplication.instance.getPoi()
						.getEnShort();
				startActivityForResult(SelectAddressCommonActivity.buildIntent(
						this, true, "上车地点", currentCity, ConfigData.getCityConfig(currentCity), ConfigData.getStartConfig(currentCity), true, true, 1, null), 1);
			} else if ("7".equals(quickCarEntity.content.product_type_id)) { // 接机
				Intent airIntent = new Intent(this, SelectAirportActivity.class);
				airIntent.putExtra("city_name_short", ZentafenApplication.instance.getPoi().getEnShort());
				startActivityForResult(airIntent, REQUEST_CODE_ORIGIN_AIRPORT);
			}
			break;
		case R.id.tv_select_end_location: // 目的地
			// Mirror of the origin case: types 1 and 7 pick a free address (request code 2), type
			// 8 picks an airport, and other types do nothing.
			if (TextUtils.isEmpty(quickCarEntity.content.product_type_id)) {
				showToast("请先选择服务类型");

			} else if ("1".equals(quickCarEntity.content.product_type_id)
					|| "7".equals(quickCarEntity.content.product_type_id)) {
				String endCity = ZentafenApplication.instance.getPoi()
						.getEnShort();
				startActivityForResult(SelectEndAddressActivity
						.buildIntentWithNoPoiButton(this, "下车地点", endCity,
								ConfigData.getCityConfig(endCity),
								ConfigData.getEndConfig(endCity), true, true, 1,
								null, true), 2);
			} else if ("8".equals(quickCarEntity.content.product_type_id)) { // 送机
				Intent airIntent = new Intent(this, SelectAirportActivity.class);
				airIntent.putExtra("city_name_short", ZentafenApplication.instance.getPoi().getEnShort());
				startActivityForResult(airIntent, REQUEST_CODE_END_AIRPORT);

			}
			break;
		}
	}

	private void showServiceTypeDialog() {
		// The dialog gets the entity itself, so it can change product_type_id, which decides the
		// pickers above.
		ServiceTypeDialog serviceDialog = new ServiceTypeDialog(this,quickCarEntity);
		serviceDialog.showDialog();
	}

	/**
	 * Resets the start and end fields of the entity and both labels, so places chosen under one
	 * service type do not carry over to another.
	 */
	public void clearLocations() {
		quickCarEntity.content.start_lng = "";
		quickCarEntity.content.start_lat = "";
		quickCarEntity.content.start_address = "";
		quickCarEntity.content.from_pos = "";
		quickCarEntity.content.area_code = "";
		originLocationView.setText("");

		quickCarEntity.content.end_lng = "";
		quickCarEntity.content.end_lat = "";
		quickCarEntity.content.end_address = "";
		quickCarEntity.content.to_pos = "";
		quickCarEntity.content.area_code = "";
		endLocationView.setText("");
	}

	private void submitShortcut() {
		// The reserved-name check reads the label text, while the request sends
		// quickCarEntity.name, which onActivityResult sets together with the label.
		String shortcutName = shortcutNameView.getText().toString().trim();
		for (int i = 0; i < systemShortcutNames.length; i++) {
			if (systemShortcutNames[i].equals(shortcutName)) {
				showToast("不能与系统快捷方式重名");
				// Both the view and quickCarEntity.name are cleared here.
				shortcutNameView.setText("");
				quickCarEntity.name = "";
				return;
			}
		}

		// Service type is the only field checked; start and end places may still be empty when the
		// request is sent.
		if (TextUtils.isEmpty(quickCarEntity.content.product_type_id)) {
			showToast("请选择服务类型");
		} else {
			HttpRequestTask2 task = new HttpRequestTask2(
					new SaveShortcutCallback(this));
			LoadingDialogUtil.show(this, "数据保存中");

			// The default is written only into the entity, so the label stays blank while the
			// saved name is the default.
			if (TextUtils.isEmpty(quickCarEntity.name)) { // 确保名字不为空
				quickCarEntity.name = "快捷用车"; // 确保快捷用车名字不能为空
			}
			Map<String, String> params = QuickCarEntityOld.getSaveQuickParams(quickCarEntity);
			task.setRequestParams(UrlConfig.saveQuick, params);

			String[] paramsGet = {"post", "92883"};
			// Starts the task through the instrumentation wrapper, passing these two strings as
			// the AsyncTask's execute parameters.
			NBSAsyncTaskInstrumentation.execute(task, paramsGet);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Name-editor result: the name, the icon number (1 when the extra is absent) and the
		// formatted icon_image are updated together with the label.
		if (requestCode == REQUEST_CODE_EDIT_NAME) {
			if (RESULT_OK == resultCode) {
				String name = data.getStringExtra(EditShortcutNameActivity.EXTRA_NAME);
				quickCarEntity.name = name;
				iconIndex = data.getIntExtra(EditShortcutNameActivity.EXTRA_PIC, 1);
				quickCarEntity.content.icon_image = String.format(getResources().getString(R.string.shortcut_more_view),iconIndex);
				shortcutNameView.setText(quickCarEntity.name);
			}
		} else if (requestCode == 1) {
			// Origin address result; a missing address or one with no text is ignored and keeps
			// the previous origin. Missing lng or lat become empty strings.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");

					if (address == null) {
						return;
					}
					if (CommonUtils.isEmpty(address.address))  {
						return;
					}
					quickCarEntity.content.start_lng = CommonUtils.isEmpty(address.lng) ? "" : address.lng;
					quickCarEntity.content.start_lat = CommonUtils.isEmpty(address.lat) ? "" : address.lat;
					quickCarEntity.content.start_address = address.address_desc;
					quickCarEntity.content.from_pos = address.address;
					// The origin's city replaces the city set in initData, so the shortcut is
					// saved under the city of its start point.
					quickCarEntity.content.city = address.cityShort;

					originLocationView.setText(address.address);
					// For drop-off (type 8) the destination is an airport of the origin's city.
					// Example: currentCity is A and the user picks an origin in B, so the end
					// fields take the first airport listed for B, or are cleared if B has none. A
					// later origin in B leaves the end alone.
					if ("8".equals(quickCarEntity.content.product_type_id)
							&& !currentCity.equals(address.cityShort)) { // 送机
						List<Airport> airportList = SelectAirportActivity.getAirportsByCity(address.cityShort);

						// Updated before the list check, so the next origin in the same city skips
						// this block.
						currentCity = address.cityShort;
						if (airportList.size() > 0) {
							quickCarEntity.content.end_lng = airportList.get(0).getPosition_lng() + "";
							quickCarEntity.content.end_lat = airportList.get(0).getPosition_lat() + "";
							quickCarEntity.content.end_address = airportList.get(0).getName();
							quickCarEntity.content.to_pos = airportList.get(0).getName();
							quickCarEntity.content.area_code = airportList.get(0).getKeyShort();
							endLocationView.setText(airportList.get(0).getName());
						} else {
							endLocationView.setText("");
							quickCarEntity.content.end_lng = "";
							quickCarEntity.content.end_lat = "";
							quickCarEntity.content.end_address = "";
							quickCarEntity.content.area_code = "";
							quickCarEntity.content.to_pos = "";
						}
					}
				}
			}
		} else if (requestCode == 2) {
			// Destination address result; end_address and to_pos both take the short address text,
			// and area_code is left as it was.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");

					if (address != null && !CommonUtils.isEmpty(address.address)) {
						endLocationView.setText(address.address);
						quickCarEntity.content.end_lng = CommonUtils.isEmpty(address.lng) ? "" : address.lng;
						quickCarEntity.content.end_lat = CommonUtils.isEmpty(address.lat) ? "" : address.lat;
						quickCarEntity.content.end_address = address.address;
						quickCarEntity.content.to_pos = address.address;
					}
				}
			}

		} else if (requestCode == REQUEST_CODE_ORIGIN_AIRPORT) {// 接机上车地点
			// The airport picker is checked for its own result code, not RESULT_OK. Any other code
			// keeps the previous start airport.
			if (resultCode == AirportSelectListener.RESULT_AIRPORT) {
				if (data != null) {
					Airport aria = (Airport) data
							.getSerializableExtra(SelectAirportActivity.class
									.getSimpleName());
					quickCarEntity.content.start_lng = String.valueOf(aria.getPosition_lng());
					quickCarEntity.content.start_lat = String.valueOf(aria.getPosition_lat());
					quickCarEntity.content.start_address = aria.getName();
					quickCarEntity.content.from_pos = aria.getName();
					// Pickup (type 7) origin also sets city and area_code from the chosen airport.
					quickCarEntity.content.city = aria.getCity();
					quickCarEntity.content.area_code = aria.getKeyShort();
					originLocationView.setText(aria.getName());
				}
			}
		} else if (requestCode == REQUEST_CODE_END_AIRPORT) {// 送机下车地点
			// Unlike the origin airport, this branch leaves city untouched and sets only the end
			// fields and area_code.
			if (resultCode == AirportSelectListener.RESULT_AIRPORT) {
				if (data != null) {
					Airport aria = (Airport) data
							.getSerializableExtra(SelectAirportActivity.class
									.getSimpleName());
					quickCarEntity.content.end_lng = String.valueOf(aria.getPosition_lng());
					quickCarEntity.content.end_lat = String.valueOf(aria.getPosition_lat());
					quickCarEntity.content.end_address = aria.getName();
					quickCarEntity.content.to_pos = aria.getName();
					quickCarEntity.content.area_code = aria.getKeyShort();
					endLocationView.setText(aria.getName());
				}
			}
		}
		// Passed on to the base class for every request code, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
