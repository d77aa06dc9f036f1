/*
 * Collects the details for an invoice request, pre-fills them from the cached user info and posts
 * them to the server after validation and a confirmation dialog. initViews looks up the views and
 * fills the fields; initData then sets the amount limit from the launching intent. Invoice content
 * and region come back from picker activities through onActivityResult, under request codes 101
 * and 102. The regions list is shared state: parseRegions fills it from the stored location, the
 * region picker replaces it, and buildInvoiceParams reads it in province, city, county order. The
 * amount field is written by AmountTextWatcher on every edit and read by the submit checks and the
 * dialog text.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.coupon.entity.CouponRegionEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.Stopwatch;
import com.zentafen.android.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 编辑开票信息界面
 */
public class InvoiceEditActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = InvoiceEditActivity.class.getSimpleName();

	/** 开票限额 */
	private TextView limitText;
	
	/** 开票金额 */
	private EditText amountEdit;
	
	/** 开票内容 */
	public TextView contentText;
	private LinearLayout contentLayout;
	
	/** 开票抬头 */
	private EditText headingEdit;
	/** 邮政编码 */
	private EditText postcodeEdit;
	
	/** 所在地区 */
	public TextView locationText;
	private LinearLayout locationLayout;

	/** 接收人姓名 */
	private EditText receiverEdit;

	/** 详细地址 */
	private EditText addressEdit;

	/** 联系电话 */
	private EditText phoneEdit;
	
	private String invoiceableAmount;
	/**
	 * Upper limit parsed from the launching intent; it stays 0 when the user info has no
	 * invoiceable amount, so then any positive typed amount exceeds it.
	 */
	private Float maxAmount = 0f;// 最大开票金额
	/**
	 * Whole-number amount kept in step with the amount field by AmountTextWatcher; submitting
	 * needs at least 300, and below 1000 the dialog text and confirm button change.
	 */
	private long amount;// 当前开票金额
	public String defaultText = "";
	
	private Context context;
	/**
	 * Index 0 is the province, 1 the city, 2 the county; buildInvoiceParams reads only as many
	 * levels as are present.
	 */
	private ArrayList<CouponRegionEntity> regions = new ArrayList<CouponRegionEntity>();
	/**
	 * A null or empty list makes a tap on the content row fetch the types instead of opening the
	 * picker.
	 */
	ArrayList<String> invoiceTypes;
	Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invoice_edit);
		context = this;
		// initViews must run first: it looks up the views that bindLocationClick and initData use,
		// and it fills the regions list through fillFromUserInfo.
		initViews();
		bindLocationClick();
		initData();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zentafen.android.ui.business.InvoiceEditActivity.close");
		registerReceiver(closeReceiver, filter);
		
		Stopwatch.remove("receipt_Confirm");
		Stopwatch.instance("receipt_Confirm").press(false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate; Android throws
		// IllegalArgumentException when unregistering a receiver that is not registered.
		unregisterReceiver(closeReceiver);
	}
	
	@Override
	protected void initViews() {
		titleText.setText("开票信息");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		rightButton.setText("提交");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		limitText = (TextView) findViewById(R.id.invoice_edit_limit);
		amountEdit = (EditText) findViewById(R.id.invoice_edit_amount);
		contentText = (TextView) findViewById(R.id.invoice_edit_content);
		locationText = (TextView) findViewById(R.id.tv_location);
		contentLayout = (LinearLayout) findViewById(R.id.invoice_content_layout);

		headingEdit = (EditText) findViewById(R.id.invoice_edit_heading);
		postcodeEdit = (EditText) findViewById(R.id.invoice_edit_postalcode);
		locationLayout = (LinearLayout) findViewById(R.id.lay_invoice_location);

		receiverEdit = (EditText) findViewById(R.id.invoice_edit_receiver);
		addressEdit = (EditText) findViewById(R.id.invoice_edit_address);
		phoneEdit = (EditText) findViewById(R.id.invoice_edit_phone);

		amountEdit.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		contentLayout.setOnClickListener(this);
		
		amountEdit.addTextChangedListener(new AmountTextWatcher());

		fillFromUserInfo();
	}
	
	private void bindLocationClick() {
		locationLayout.setOnClickListener(new InvoiceLocationClickListener(this));
	}
	
	@Override
	protected void initData() {
		// Example: an amount extra of "￥1500" loses its first character to substring(1), giving a
		// maxAmount of 1500; a non-numeric remainder makes parseFloat throw NumberFormatException.
		invoiceableAmount = BusinessMyEntity.getUserInfo().invoiceable_amount;
		if (invoiceableAmount != null) {
			String amount = getIntent().getStringExtra("amount");
			if (!TextUtils.isEmpty(amount)) {
				limitText.setText(amount);// 最大开票金额
				maxAmount = Float.parseFloat(amount.substring(1));
			} else {
				limitText.setText("￥0");// 最大开票金额
				maxAmount = 0f;
			}
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker leaves the current content, location
		// and regions untouched.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 开票内容
			case 101:
				String selectedItem = data.getStringExtra(SelectInvoiceTypeActivity.selectedItemKey);
				if(!TextUtils.isEmpty(selectedItem)) {
					contentText.setText(selectedItem);
				}
				break;
			// 所在地区
			case 102:
				String location = data.getStringExtra("location");
				// Replaces the list built from the stored location, so the submitted names and
				// codes follow the last pick.
				regions = (ArrayList<CouponRegionEntity>) data.getSerializableExtra("location_data");
				for (CouponRegionEntity dist : regions) {
					LogUtils.debug("region", "location name:" + dist.getCn() + ";location code:" + dist.code);
				}
				if(!TextUtils.isEmpty(location)) {
					locationText.setText(location);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.image_left:
			finish();
			break;
		case R.id.button_right:
			final String amount = amountEdit.getText().toString().trim();
			final String content = contentText.getText().toString().trim();
			final String title = headingEdit.getText().toString().trim();
			final String name = receiverEdit.getText().toString().trim();
			final String postcode = postcodeEdit.getText().toString().trim();
			final String location = locationText.getText().toString().trim();
			final String address = addressEdit.getText().toString().trim();
			final String phone = phoneEdit.getText().toString().trim();
			// Checks run in order and the first empty field shows its message and stops; the local
			// string amount shadows the field, hence the this.amount below.
			if (TextUtils.isEmpty(amount)) {
				showMessage("请填写开票金额");
				return;
			}
			// Example: typing "250" leaves this.amount at 250, so the too-small message is shown
			// and the field is cleared.
			if (this.amount < 300) {
				showMessage(String.format(getString(R.string.invoice_amount_too_small), 300));
				amountEdit.setText("");
				return;
			}
			if (TextUtils.isEmpty(title)) {
				showMessage("请填写发票抬头");
				return;
			}
			if (TextUtils.isEmpty(content)) {
				showMessage("请选择发票内容");
				return;
			}
			if (TextUtils.isEmpty(name)) {
				showMessage("请填写接收人姓名");
				return;
			} 
			if (TextUtils.isEmpty(phone)) {
				showMessage("请填写联系电话");
				return;
			} 
			if (TextUtils.isEmpty(phone)) {
				showMessage("联系电话不能为空！");
				return;
			}
			if (TextUtils.isEmpty(location)) {
				showMessage("请选择所在地区");
				return;
			}
			if (TextUtils.isEmpty(address)) {
				showMessage("请填写接收发票详细地址");
				return;
			}
			if (TextUtils.isEmpty(postcode)) {
				showMessage("请填写邮政编码");
				return;
			}
			// The confirm listener receives the trimmed strings, including the amount as typed,
			// not the parsed long.
			DialogUtils.showConfirmDialog(this, 
					buildDialogTitle(), 
					buildDialogMessage(location), 
					getString(R.string.app_cancel),
					(this.amount < 1000) ? getString(R.string.txt_cash_on_delivery) : getString(R.string.app_ok),
					null, 
					new InvoiceConfirmListener(this, content, title, amount, postcode, name, address, phone));
			break;
		case R.id.invoice_content_layout:
			// The first tap fetches the types from the server; later taps open the picker with the
			// cached list.
			if(invoiceTypes == null || invoiceTypes.size() == 0) {
				fetchInvoiceTypes();
			} else {
				openInvoiceTypePicker();
			}
			break;
		default:
			break;
		}

	}
	private String buildDialogTitle() {
		// Formats the long field amount, not the text of the amount field.
		String title = String.format(getString(R.string.txt_invoice_dialog_title), amount);
		return title;
	}
	private String buildDialogMessage(String location) {
		String message;
		// Example: with an amount of 500 and a location containing the Beijing string, day is 12;
		// with any other location it is 20; from 1000 upward, the second message is used instead.
		if(amount < 1000) {
			int day = 20;
			if(location.contains(getString(R.string.txt_location_beijing))) {
				day = 12;
			}
			message = String.format(getString(R.string.txt_invoice_dialog_msg1), 1000, day);
		} else {
			message = String.format(getString(R.string.txt_invoice_dialog_msg2), 1000);
		}
		return message;
	}
	private void fetchInvoiceTypes() {
		// This request passes the context to HttpRequestTask2, while submitInvoice uses the
		// callback-only constructor.
		HttpRequestTask2 task = new HttpRequestTask2(context, new InvoiceTypesCallback(this));
		task.setRequest(ApiUrls.RECEIPT_CONTENT_LIST, null);
		String[] methods = {"get"};
		// The task goes through NBSAsyncTaskInstrumentation when it is an AsyncTask; otherwise
		// execute is called directly, with the same method name either way.
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}
	
	protected void openInvoiceTypePicker() {
		
		Intent intent = new Intent(this, SelectInvoiceTypeActivity.class);
		intent.putExtra(SelectInvoiceTypeActivity.listDataKey, invoiceTypes);
		// Sends the current content under the same key that onActivityResult reads the choice back
		// from.
		intent.putExtra(SelectInvoiceTypeActivity.selectedItemKey, contentText.getText().toString().trim());
		startActivityForResult(intent, 101);
	}
	
	protected void openLocationPicker() {
		// The picker's answer returns to onActivityResult under request 102, with the "location"
		// text and the "location_data" region list.
		Intent intent = new Intent(InvoiceEditActivity.this, LocationSelectActivity.class);
		InvoiceEditActivity.this.startActivityForResult(intent, 102);
	}

	void submitInvoice(HashMap<String, String> params) {
		// The loading dialog is shown before the POST starts; this method does not dismiss it.
		LoadingDialogUtil.show(context, this.getString(R.string.loading));

		HttpRequestTask2 task = new HttpRequestTask2(new InvoiceSubmitCallback(this));
		task.setRequest(ApiUrls.RECEIPT_APPLY, params);
		String[] methods = {"post"};
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}

	}


	/**
	 * 申请发票接口的POST参数
	 * 开票金额=receipt_amount
	 * 发票抬头= receipt_title
	 * 发票内容=receipt_content 邮政编码=receipt_postcode
	 * 接收人姓名=receipt_name province_name,city_name,county_name
	 * 详细地址=receipt_address 发票接收人联系电话=receipt_cellphone
	 * @param content 发票内容
	 * @param title  发票抬头
	 * @param amount 开票金额
	 * @param postcode 邮政编码
	 * @param name 接收人姓名
	 * @param address  详细地址
	 * @param phone  发票接收人联系电话
	 * @return 请求参数
	 */
	public HashMap<String, String> buildInvoiceParams(String content, String title, String amount, String postcode, String name, String address, String phone) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("receipt_amount", amount);
		params.put("receipt_title", title);
		params.put("receipt_content", content);
		params.put("receipt_postcode", postcode);
		params.put("receipt_name", name);
		// Example: with two regions, only the province and city name and code keys are added; with
		// an empty list, the map holds only the receipt fields.
		if(regions.size() >= 1) {
			CouponRegionEntity region = regions.get(0);
			params.put("province_name",region.getCn() );
			params.put("province_code", region.code+"" );

		}
		if(regions.size() > 1) {
			CouponRegionEntity region = regions.get(1);
			params.put("city_name",region.getCn() );
			params.put("city_code",region.code+"" );

		}
		if(regions.size() > 2) {
			CouponRegionEntity region = regions.get(2);
			params.put("county_name",  region.getCn());
			params.put("county_code", region.code+"" );
		}
		params.put("receipt_address", address);
		params.put("receipt_cellphone", phone);
		return params;
	}
	/**
	 * Reads getUserInfo().inVoiceInfo for most fields, but the receiver name and phone come from
	 * the user info itself.
	 */
	private void fillFromUserInfo() {
		String content = BusinessMyEntity.getUserInfo().inVoiceInfo.getReceiptContent();
		String title = BusinessMyEntity.getUserInfo().inVoiceInfo.getReceiptTitle();
		String name = BusinessMyEntity.getUserInfo().name;
		String postcode = BusinessMyEntity.getUserInfo().inVoiceInfo.getPostcode();
		String location = BusinessMyEntity.getUserInfo().inVoiceInfo.getLocation();
		String locationCode = BusinessMyEntity.getUserInfo().inVoiceInfo.getLocationCode();
		// Appends to regions, so the list starts from the stored location until the region picker
		// replaces it.
		parseRegions(location, locationCode);
		String address = BusinessMyEntity.getUserInfo().inVoiceInfo.getAddress();
		String phone = BusinessMyEntity.getUserInfo().phone;
		contentText.setText(content);
		headingEdit.setText(title);
		receiverEdit.setText(name);
		postcodeEdit.setText(postcode);
		locationText.setText(location);
		addressEdit.setText(address);
		phoneEdit.setText(phone);
	}
	
	// 按空格拆分的地区名称与编码依次为省、市、县
	private void parseRegions(String location, String locationCode) {
		if (!TextUtils.isEmpty(location)) {
			String[] locs = location.split(" ");
			// Example: location "A B C" with codes "11 1101" adds the province and city, then
			// codes[2] throws and the catch drops the county; an empty code string adds nothing,
			// because codes[0] already throws.
			String[] codes = TextUtils.isEmpty(locationCode) ? new String[0] : locationCode.split(" ");
			try {
				if (locs.length >= 1) {
					CouponRegionEntity province = new CouponRegionEntity();
					province.setCn(locs[0]);
					province.code = Integer.parseInt(codes[0]);
					regions.add(province);
				}
				if (locs.length > 1) {
					CouponRegionEntity city = new CouponRegionEntity();
					city.setCn(locs[1]);
					city.code = Integer.parseInt(codes[1]);
					regions.add(city);
				}
				if (locs.length > 2) {
					CouponRegionEntity county = new CouponRegionEntity();
					county.setCn(locs[2]);
					county.code = Integer.parseInt(codes[2]);
					regions.add(county);
				}
			} catch (Exception ex) {}
		}
	}

	/**
	 * Created with the activity instance, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver closeReceiver = new InvoiceCloseReceiver(this);

	class AmountTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reset first, so empty or unparsable text leaves 0, which then fails the 300 minimum
			// on submit.
			amount = 0;
			// A leading zero is rejected by clearing the field, which calls this watcher again
			// with empty text.
			if(s.toString().startsWith("0")) {
				amountEdit.setText("");
				showMessage(getString(R.string.invoice_amount_error));
			} else if (!TextUtils.isEmpty(s)) {
				try {
					// Any text Long.parseLong rejects, such as "12.5", returns early with the
					// amount still 0.
					amount = Long.parseLong(s.toString().trim());
				} catch (NumberFormatException e) {
					return;
				}

				// Compares against the unboxed Float limit: with a limit of 1500, typing "2000"
				// shows the too-large message and clears the field.
				if (amount > maxAmount) {
					showMessage(getString(R.string.invoice_amount_too_large));
					amountEdit.setText("");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
