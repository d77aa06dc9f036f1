/*
 * Lets the user view and edit invoice details (content, title, mailing address, postal code) and
 * an order message, either for the account or for an order being confirmed. The "pre_view" extra
 * picks the mode. In "account" mode, Save sends the details to the server. The order modes copy
 * the form into the shared OrderComfirmInfoEntry singleton, and the "order", "asap_text" and
 * "asap_voice" modes also send the details when the invoice toggle is on. onCreate sets up the
 * views and mode, then getInvoiceInfo fetches the user's saved invoices, whose first entry can
 * fill the form; Save uses a PUT update when a saved invoice exists and an add request otherwise.
 * is_open is the toggle state that showOrderInvoiceAll, onClick and onRestart share.
 */
package com.zentafen.android.ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.UserInvoiceEntrty;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.Common_Service;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvoiceActivity extends BaseActivity implements OnClickListener, CommonPutService.CommonPutCallback {
	private static final String TAG = InvoiceActivity.class.getSimpleName();
	private TextView invoiceContent;
	private EditText invoiceHead;
	private EditText invoiceAddress;
	private EditText postalCode;
	private RelativeLayout invoiceRelayout;
	private LinearLayout headLayout;
	private LinearLayout addressLayout;
	private LinearLayout postLayout;
	private Button postBtn;
	
	private RelativeLayout line;
	/**
	 * Starts empty, so a request built before any choice sends an empty receipt_content; it is set
	 * by the picker dialog, by setInfo and by the order save paths.
	 */
	private String invoice_content_str = "";	//发票内容
	private String invoice_head_str;   //发票抬头
	private String invoice_address_str; //邮寄地址
	private String postal_code_str;	//邮政编码
	private String tellphone = "";		//电话号码
	/**
	 * Filled by readInvoiceType from the cached config and used as the picker dialog's items;
	 * stays null if parsing fails before the array is created.
	 */
	private String[] invoiceTypeArray;	//发票内容数组
	/**
	 * Mode key from the "pre_view" extra, compared with equals throughout, so it must be non-null;
	 * the code handles "account", "order", "asap_text", "asap_voice" and "1003".
	 */
	private String preStateView;	//发票信息来源
	private RelativeLayout postInvoiceLayout;
	private TextView serviceMsg;
	private EditText serviceMsgInput;
	/**
	 * Starts true so the first add request can be sent.
	 */
	private boolean isAddInvoice = true;
	/**
	 * Saved invoices parsed from the query reply; null until that reply arrives, and only index 0
	 * is ever read. Whether it has entries decides update versus add on Save.
	 */
	private ArrayList<UserInvoiceEntrty> userInvoiceEntrty;
	
	/**
	 * True means the invoice rows are shown and an order-mode save stores invoice flag 1; false
	 * stores 0.
	 */
	private boolean is_open = false;
	private String service_msg = "";	//订单留言
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or the framework throws; the
		// custom title layout is then set after the content.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.invoice_info);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 保存 ");
		mBtnNext.setOnClickListener(this);
		
		postInvoiceLayout = (RelativeLayout)findViewById(R.id.post_btn_layout);
		postBtn = (Button)findViewById(R.id.post_change_btn);
		postBtn.setOnClickListener(this);
		
		invoiceRelayout = (RelativeLayout)findViewById(R.id.invoice_content_layout);
		invoiceRelayout.setOnClickListener(this);
		
		line = (RelativeLayout) findViewById(R.id.line);
		invoiceContent = (TextView)findViewById(R.id.invoice_content);
		invoiceHead = (EditText)findViewById(R.id.invoice_head_input);
		invoiceAddress = (EditText)findViewById(R.id.mail_address_input);
		postalCode = (EditText)findViewById(R.id.postal_code_input);
		
		headLayout = (LinearLayout)findViewById(R.id.head_layout);
		addressLayout = (LinearLayout)findViewById(R.id.address_layout);
		postLayout = (LinearLayout)findViewById(R.id.post_layout);
		serviceMsg = (TextView)findViewById(R.id.service_le_msg);
		serviceMsgInput = (EditText)findViewById(R.id.leave_msg_input);
		
		Intent it = this.getIntent();
		// getExtras() must be non-null here, so the starting intent has to carry "phone" and
		// "pre_view".
		tellphone = it.getExtras().getString("phone"); 
		preStateView = it.getExtras().getString("pre_view");	
		Logger.d(TAG, "tellphone" + tellphone);
		// Each mode sets the title and the toggle; in the order modes the singleton's getInvoice()
		// == 1 means the invoice is on.
		if(preStateView.equals("account")){
			mTvTitle.setText("发票信息");//我的发票信息
		}else if(preStateView.equals("order") || preStateView.equals("asap_text")){	
			mTvTitle.setText("发票与留言");
			serviceMsgInput.setText(OrderComfirmInfoEntry.getinstance().getMsg());//发票信息初始化
			if(OrderComfirmInfoEntry.getinstance().getInvoice() == 1){	//开启
				showOrderInvoiceAll(true);
				postBtn.setBackgroundResource(R.drawable.split_left_1);
				is_open = true;
			}else{
				showOrderInvoiceAll(false);
				postBtn.setBackgroundResource(R.drawable.split_right_1);
				is_open = false;
			}
		}else if(preStateView.equals("1003")){
			OrderComfirmInfoEntry entrty = OrderComfirmInfoEntry.getinstance();
			Logger.d(TAG, "------ :" + entrty.toString());
			if(entrty.getInvoice() == 1){	//开启
				is_open = true;
				postBtn.setBackgroundResource(R.drawable.split_left_1);
				showOrderInvoiceAll(true);
				invoiceContent.setText(entrty.getReceipt_content());
				invoiceAddress.setText(entrty.getAddress());
				invoiceHead.setText(entrty.getReceipt_title());						
				postalCode.setText(entrty.getPostcode());
			}else{
				showOrderInvoiceAll(false);
				postBtn.setBackgroundResource(R.drawable.split_right_1);
				is_open = false;
			}
			serviceMsgInput.setText(entrty.getMsg());
		}else if (preStateView.equals("asap_voice")) {
			mTvTitle.setText("发票信息");
			OrderComfirmInfoEntry entrty = OrderComfirmInfoEntry.getinstance();
			if(entrty.getInvoice() == 1){	//开启
				is_open = true;
				postBtn.setBackgroundResource(R.drawable.split_left_1);
				showOrderInvoiceAll(true);
			}else{
				is_open = false;
				postBtn.setBackgroundResource(R.drawable.split_right_1);
				invoiceRelayout.setVisibility(View.GONE);
				headLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				postLayout.setVisibility(View.GONE);
			}
			serviceMsg.setVisibility(View.GONE);
			serviceMsgInput.setVisibility(View.GONE);
		}
		
		// Runs after the mode setup, so its reply can overwrite the fields set above in account
		// and order modes.
		getInvoiceInfo();
		
	}
	
	/**
	 * Shows or hides the four invoice rows, and sets the toggle background and is_open to match
	 * flag; with true it also refills the form from the first saved invoice once one has arrived.
	 */
	public void showOrderInvoiceAll(boolean flag){
		if(flag){
			postBtn.setBackgroundResource(R.drawable.split_left_1);
			invoiceRelayout.setVisibility(View.VISIBLE);
			// Resets the content row to full width with zero margins and the middle background
			// each time it is shown.
			LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 0);
			invoiceRelayout.setLayoutParams(layoutParams);
			invoiceRelayout.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
			
			headLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.VISIBLE);
			postLayout.setVisibility(View.VISIBLE); 
			
			postInvoiceLayout.setVisibility(View.VISIBLE); 
			serviceMsg.setVisibility(View.VISIBLE);
			serviceMsgInput.setVisibility(View.VISIBLE);
			
			// Before the query reply the list is null, so the fields keep whatever onCreate put
			// there.
			if (userInvoiceEntrty != null && userInvoiceEntrty.size() > 0) {
				invoiceContent.setText(userInvoiceEntrty.get(0).getInvoiceContent());
				invoiceAddress.setText(userInvoiceEntrty.get(0).getInvoiceAddress());
				invoiceHead.setText(userInvoiceEntrty.get(0).getInvoiceHead());						
				postalCode.setText(userInvoiceEntrty.get(0).getPostalCode());
			}
			is_open = true;
		}else{
			postBtn.setBackgroundResource(R.drawable.split_right_1);
			
			postInvoiceLayout.setVisibility(View.VISIBLE); 
			serviceMsg.setVisibility(View.VISIBLE);
			serviceMsgInput.setVisibility(View.VISIBLE);
			
			invoiceRelayout.setVisibility(View.GONE);
			headLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
			postLayout.setVisibility(View.GONE);
			
			is_open = false;
		}
		// Both branches make the message rows visible, so voice orders hide them again here.
		if (preStateView.equals("asap_voice")) {
			serviceMsg.setVisibility(View.GONE);
			serviceMsgInput.setVisibility(View.GONE);
		}
	}
	
	/**
	 * With true, copies the singleton's fields into the form, or shows the prompt when no content
	 * was chosen; with false it leaves the views unchanged.
	 */
	public void orderInvoiceFresh(boolean flag){
		if(flag){
			String invoice_content = OrderComfirmInfoEntry.getinstance().getReceipt_content();
			// getReceipt_content() must be non-null, or equals throws.
			if(!invoice_content.equals("")){
				invoiceContent.setText(invoice_content);
				invoiceAddress.setText(OrderComfirmInfoEntry.getinstance().getAddress());
				invoiceHead.setText(OrderComfirmInfoEntry.getinstance().getReceipt_title());
				postalCode.setText(OrderComfirmInfoEntry.getinstance().getPostcode());
				serviceMsgInput.setText(OrderComfirmInfoEntry.getinstance().getMsg());
			}else{
				invoiceContent.setText("请选择发票内容");
			}
		}
	}
	
	@Override
	protected void initView() {
		// Caches the invoice types for the picker dialog.
		invoiceTypeArray = readInvoiceType();
    }
     
	/**
	 * 展现发票内容
	 */
	public void showIynvoiceType(){
		// Picking item i writes invoiceTypeArray[i] both to the label and to invoice_content_str,
		// so the next request sends it.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,R.style.AlertDialogCustom));
		builder.setItems(invoiceTypeArray, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int index) {
				invoiceContent.setText(invoiceTypeArray[index]);
				invoice_content_str = invoiceTypeArray[index];
			}
		});
		builder.show();
	}
	
	/**
	 * 读取发票内容
	 */
	public String[] readInvoiceType(){
		String invoiceTypeStr;
		try {
			// The "config" preference holds JSON; the default "" makes the JSONObject constructor
			// throw. The exception is caught and the array keeps its earlier value, which may be
			// null.
			invoiceTypeStr = ZentafenApplication.getApplication().getCityPreferces().getString("config", "");
			JSONObject json = new JSONObject(invoiceTypeStr);
			JSONArray ja = json.getJSONArray("invoice");
			invoiceTypeArray = new String[ja.length()];
			for(int i = 0; i < ja.length(); i++){
				// Each element goes through toString, so a config of {"invoice":["A","B"]} yields
				// ["A","B"] and a number entry becomes its text.
				invoiceTypeArray[i] = ja.get(i).toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return invoiceTypeArray;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		// showOrderInvoiceAll already sets is_open, so the assignments below only repeat it.
		case R.id.post_change_btn:
			if(is_open){
				showOrderInvoiceAll(false);
				is_open = false;
			}else{
				showOrderInvoiceAll(true);
				is_open = true;
			}
			break;
		case R.id.invoice_content_layout:
			showIynvoiceType();
			break;
		case R.id.nav_next:
			// Account mode changes no singleton state; it only updates or adds the server record.
			if(preStateView.equals("account")){
				if (userInvoiceEntrty != null && userInvoiceEntrty.size() > 0) {
					updateInvoiceInfo();
				} else {
					addInvoiceInfo();
				}
			}else if(preStateView.equals("order") || preStateView.equals("asap_text") || preStateView.equals("asap_voice")){	//订单发票信息展现与修改
				if(is_open){
					service_msg = serviceMsgInput.getText().toString();
    				OrderComfirmInfoEntry.getinstance().setMsg(service_msg);
					invoice_head_str = invoiceHead.getText().toString().trim();
					invoice_address_str = invoiceAddress.getText().toString().trim();
					postal_code_str = postalCode.getText().toString().trim();
					invoice_content_str = invoiceContent.getText().toString().trim();
					// The prompt label is mapped back to empty, so it is never stored as content.
					if ("请选择发票内容".equals(invoice_content_str)) {
						invoice_content_str = "";
					}
					OrderComfirmInfoEntry.getinstance().setReceipt_content(invoice_content_str);
					OrderComfirmInfoEntry.getinstance().setReceipt_title(invoice_head_str);
					OrderComfirmInfoEntry.getinstance().setAddress(invoice_address_str);
					OrderComfirmInfoEntry.getinstance().setPostcode(postal_code_str);
					
					OrderComfirmInfoEntry.getinstance().setInvoice(1);
					// The screen closes only when the user confirms the success dialog; a failed
					// check or error reply keeps it open.
					if (userInvoiceEntrty != null && userInvoiceEntrty.size() > 0) {
						updateInvoiceInfo();
					}else{
						addInvoiceInfo();
					}
					if (preStateView.equals("asap_voice")) {
						service_msg = "";
						OrderComfirmInfoEntry.getinstance().setMsg(service_msg);
					}
				}else{
					// Turning the invoice off skips any server call and closes at once.
					OrderComfirmInfoEntry.getinstance().setInvoice(0);
					InvoiceActivity.this.finish();
				}
				// Runs for every order mode after either branch, so the stored message ends up as
				// the trimmed input text, replacing the untrimmed value and the clearing above.
				OrderComfirmInfoEntry.getinstance().setMsg(serviceMsgInput.getText().toString().trim());
			}else if(preStateView.equals("1003")){
				// "1003" copies the form into the singleton without any server call or prompt
				// mapping, then always closes.
				if(is_open){
					OrderComfirmInfoEntry.getinstance().setInvoice(1);
					invoice_head_str = invoiceHead.getText().toString().trim();
					invoice_address_str = invoiceAddress.getText().toString().trim();
					postal_code_str = postalCode.getText().toString().trim();
					invoice_content_str = invoiceContent.getText().toString().trim();
					OrderComfirmInfoEntry.getinstance().setReceipt_content(invoice_content_str);
					OrderComfirmInfoEntry.getinstance().setReceipt_title(invoice_head_str);
					OrderComfirmInfoEntry.getinstance().setAddress(invoice_address_str);
					OrderComfirmInfoEntry.getinstance().setPostcode(postal_code_str);
				}else{
					OrderComfirmInfoEntry.getinstance().setInvoice(0);
				}
				OrderComfirmInfoEntry.getinstance().setMsg(serviceMsgInput.getText().toString().trim());
				finish();
			}
			break;
		}
	}
	
	/**
	 * 查询用户发票
	 */
	public void getInvoiceInfo() {
		// The query sends no parameters; the reply is handled per mode below.
		Common_Service commonService = new Common_Service(this, new Common_Service.Common_Callback() {
			@Override
			public void onCommon_Success(JSONObject obj) {
				Logger.d(TAG, "发票信息" + obj.toString());
				if (obj != null) {
					userInvoiceEntrty = UserInvoiceEntrty.parseInvoice(obj);
					// Account mode shows the rows but hides the toggle and message, shows the
					// divider, and fills the form from the first saved invoice.
					if(preStateView.equals("account")){
						showOrderInvoiceAll(true);
						postInvoiceLayout.setVisibility(View.GONE);
						serviceMsg.setVisibility(View.GONE);
						serviceMsgInput.setVisibility(View.GONE);
						
						line.setVisibility(View.VISIBLE);
						setInfo(true);
					}else if(preStateView.equals("order") || preStateView.equals("asap_text") || preStateView.equals("asap_voice")){
						
						postInvoiceLayout.setVisibility(View.VISIBLE);
						serviceMsg.setVisibility(View.VISIBLE);
						serviceMsgInput.setVisibility(View.VISIBLE);
						line.setVisibility(View.GONE);
						if(OrderComfirmInfoEntry.getinstance().getInvoice() == 1){	//开启
							showOrderInvoiceAll(true);
							setInfo(true);
						}else{
							showOrderInvoiceAll(false);
						}
						
					}else if(preStateView.equals("1003")){
						// 无需处理
					}
				}
			}

			@Override
			public void onCommon_Fail(String message) {
				// On failure the list stays null, so a later Save takes the add path.
				displayMsg(message);
			}
		});
		commonService.setRequestParams("http://api.example/user/invoice", null);
		commonService.start();
	}
	
	/**
	 * 新增发票
	 */
	public void addInvoiceInfo() {
		// Guards against sending a second add request while one is pending. It is true again once
		// the request gets any reply or onCommon_Fail.
		if (isAddInvoice) {
			// Checks run in order (title, address, postal code) and stop at the first empty field
			// with its message.
			invoice_head_str = invoiceHead.getText().toString().trim();
			invoice_address_str = invoiceAddress.getText().toString().trim();
			postal_code_str = postalCode.getText().toString().trim();
			if ("".equals(invoice_head_str)) {
				displayMsg(R.string.invoice_head_msg);
			} else if ("".equals(invoice_address_str)) {
				displayMsg(R.string.mail_address_msg);
			} else if ("".equals(postal_code_str)) {
				displayMsg(R.string.postalcode_msg);
			} else {
				Common_Service commonService = new Common_Service(InvoiceActivity.this,
						new Common_Service.Common_Callback() {
							@Override
							public void onCommon_Success(JSONObject obj) {
								Logger.d(TAG, "新增发票信息" + obj.toString());
								try {
									if (obj.getInt("code") == 200) {
										AlertDialog.Builder builder = initBuilderDialog(
												R.string.dialog_messsage_title,
												R.string.submit_finish);
										builder.setPositiveButton(
												R.string.make_sure_btn,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog,
															int which) {
														dialog.dismiss();
														finish();
													}
												});
										builder.show();
										isAddInvoice = true;
									} else {
										isAddInvoice = true;
										displayMsg(obj.getString("msg"));
									}

								} catch (Exception e) {
									isAddInvoice = true;
									e.printStackTrace();
								}
							}

							@Override
							public void onCommon_Fail(String message) {
								displayMsg(message);
								isAddInvoice = true;
							}
						});
				// The content comes from invoice_content_str rather than the label, so it is empty
				// unless a type was picked, restored or saved.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("phone", tellphone);
				params.put("postcode", postal_code_str);
				params.put("address", invoice_address_str);
				params.put("additionals", "");
				params.put("receipt_title", invoice_head_str);
				params.put("receipt_content", invoice_content_str);
				params.put("msg", "");
				commonService.setRequestParams("http://api.example/user/invoice", params);
				commonService.setRequestMethod();
				
				commonService.start();
				isAddInvoice = false;
			}
		}

	}
	
	/**
	 * 修改发票信息
	 */
	public void updateInvoiceInfo() {
		// Reads the three text fields again here, so values typed since the last setInfo are the
		// ones sent.
		invoice_head_str = invoiceHead.getText().toString().trim();
		invoice_address_str = invoiceAddress.getText().toString().trim();
		postal_code_str = postalCode.getText().toString().trim();
		if("".equals(invoice_head_str)){
			displayMsg(R.string.invoice_head_msg);
		}else if("".equals(invoice_address_str)){
			displayMsg(R.string.mail_address_msg);
		}else if("".equals(postal_code_str)){
			displayMsg(R.string.postalcode_msg);
		}else if(postal_code_str.length() != 6){
			displayMsg(R.string.postalcode_alert);
		}else{
			// This activity is the callback, so the reply arrives in onCommonPutSuccess or
			// onCommonPutFail.
			CommonPutService commonPutService = new CommonPutService(InvoiceActivity.this,InvoiceActivity.this);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("phone", tellphone);
			params.put("postcode", postal_code_str);
			params.put("address", invoice_address_str);
			params.put("additionals", "");
			params.put("receipt_title", invoice_head_str);
			params.put("receipt_content", invoice_content_str);
			params.put("msg", "");
			
			commonPutService.setRequestParams("http://api.example/user/invoice", params);
			commonPutService.start();
		}
	}
	
	@Override
	public void onCommonPutSuccess(JSONObject obj) {
		Logger.d(TAG, "修改发票信息" + obj.toString());
		try {
			// Code 200 shows a dialog whose OK button closes the screen; any other code shows the
			// reply's "msg". A missing key throws, is caught, and nothing is shown.
			if(obj.getInt("code") == 200){
				AlertDialog.Builder builder = initBuilderDialog(R.string.dialog_messsage_title, R.string.submit_finish);
				builder.setPositiveButton(R.string.make_sure_btn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						InvoiceActivity.this.finish();
					}
				});
				builder.show();
			}else{
				displayMsg(obj.getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCommonPutFail(String message) {
		displayMsg(message);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// In order modes with the invoice off, nothing is redrawn; account mode always redraws.
		if (!is_open && !preStateView.equals("account")) {
			return;
		}
		// Repeats the visible-row layout of showOrderInvoiceAll(true) without refilling the fields
		// or changing is_open.
		postBtn.setBackgroundResource(R.drawable.split_left_1);
		invoiceRelayout.setVisibility(View.VISIBLE);
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 0);
		invoiceRelayout.setLayoutParams(layoutParams);
		invoiceRelayout.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
		headLayout.setVisibility(View.VISIBLE);
		addressLayout.setVisibility(View.VISIBLE);
		postLayout.setVisibility(View.VISIBLE); 
		
		orderInvoiceFresh(false);
	}
	
	/**
	 * Requires userInvoiceEntrty to be non-null; it copies the first saved invoice into the string
	 * fields so a later request sends them, and with flag true it also writes them to the views.
	 */
	private void setInfo(boolean flag){
		if (userInvoiceEntrty.size() > 0) {
			UserInvoiceEntrty userInvoice = userInvoiceEntrty.get(0);
			Logger.d(TAG, "发票信息" + userInvoice.toString());
			
			invoice_content_str = userInvoice.getInvoiceContent();
			invoice_address_str = userInvoice.getInvoiceAddress();
			invoice_head_str = userInvoice.getInvoiceHead();
			postal_code_str = userInvoice.getPostalCode();
			
			if(flag){
				// An empty saved content shows the prompt label, which the order save path maps
				// back to empty; getInvoiceContent() must be non-null for equals.
				invoiceContent.setText(invoice_content_str.equals("") ? "请选择发票内容":invoice_content_str);
				invoiceAddress.setText(invoice_address_str);
				invoiceHead.setText(invoice_head_str);
				postalCode.setText(postal_code_str);
			}
		}
	}
}
