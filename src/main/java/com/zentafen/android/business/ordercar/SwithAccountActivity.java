/*
 * Lets the user choose which account pays for an order. Row 0 is a personal account built locally;
 * corporate accounts are requested from CORPORATE_LIST and handled by LoadAccountsCallback.
 * selectedIndex follows list taps. Confirm sends order_id with corporate_id, where 0 means
 * personal, on an ApiRequestThread. The back key and the left button cancel the order through
 * ORDER_CANCEL instead.
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.AccountInfo;
import com.zentafen.android.business.model.CreditCardInfo;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.net.task.ApiRequestThread;
import com.zentafen.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公私户切换．
 */
public class SwithAccountActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = SwithAccountActivity.class.getSimpleName();
	private Intent intent;
	/**
	 * The order passed in under "data"; only its orderId is read here.
	 */
	CreditCardInfo orderInfo;

	ArrayList<AccountInfo> accountList = new ArrayList<AccountInfo>();
	private ListView accountListView;
	ArrayAdapter<AccountInfo> accountAdapter;
	/**
	 * Index into accountList; 0 always means the personal row, matching the row checked in
	 * initViews.
	 */
	int selectedIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		intent = getIntent();
		// With no launching intent there is no order to work on, so the screen closes before any
		// layout is set.
		if (intent == null) {
			finish();
			
		} else {
			orderInfo = (CreditCardInfo) intent.getSerializableExtra("data");
			
			// 私户不需要加载，直接将其放进去即可．
			AccountInfo tempAccount = new AccountInfo();
			// When CommonUtils.isEmpty treats the user name as empty, the row shows a generic tip;
			// otherwise tip2 is followed by the name.
			if (CommonUtils.isEmpty(new Object[]{UserManager.getInstance().userName})) {
				tempAccount.setName(getString(R.string.select_pay_account_tip1));
			} else {
				tempAccount.setName(getString(R.string.select_pay_account_tip2) + UserManager.getInstance().userName);
			}
			// Added before the adapter is built so the personal row is always at index 0.
			accountList.add(tempAccount);
			
			// Set before initViews, whose findViewById calls need this layout.
			setContentView(R.layout.new_order_swith_account);
			
			initViews();
			loadAccounts();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 确认
		case R.id.confirm:
			confirmAccount();
			break;
			
		case R.id.button_left:
			cancelOrder();
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Leaving this screen cancels the order rather than just closing.
		cancelOrder();
	}
	
	//加载公司账户
	private void loadAccounts() {
		com.zentafen.android.utils.ProgressDialogUtils.show(this, "数据加载中");
		// Sends an empty parameter map with method "get"; LoadAccountsCallback handles the
		// response.
		ApiRequestTask mTask = new ApiRequestTask(new LoadAccountsCallback(this));

		HashMap<String, String> params = new HashMap<String, String>();
		mTask.setRequest(ApiUrls.CORPORATE_LIST, params);
		mTask.execute("get");
	}
	
	private void cancelOrder() {
		// 取消订单
		Map<String, String> postParams = new HashMap<String, String>();
		// orderId is converted to text for the form body, sent with method "delete".
		postParams.put("order_id", String.valueOf(orderInfo.orderId));
		
		// 显示取消进度
		com.zentafen.android.utils.ProgressDialogUtils.show(this, "正在取消行程...");
		ApiRequestTask task = new ApiRequestTask(new CancelOrderCallback(this));
		task.setRequest(ApiUrls.ORDER_CANCEL, postParams);
		task.execute("delete");
	}
	
	private void confirmAccount() {
		long dept_id;
		// Selecting row 2, for example, sends accountList.get(2)'s corporate id; row 0 sends 0.
		if (selectedIndex == 0) { // 用私户
			dept_id = 0L;
		} else { // 用公司户
			dept_id = accountList.get(selectedIndex).getCorporateId();
		}

		List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
		urlParams.add(new BasicNameValuePair("order_id", String.valueOf(orderInfo.orderId)));
		urlParams.add(new BasicNameValuePair("corporate_id", String.valueOf(dept_id)));
		
		com.zentafen.android.utils.ProgressDialogUtils.show(this, "");
		// dept_id also goes to SwitchAccountCallback, so the response handler knows which account
		// was chosen.
		ApiRequestThread orderThread = new ApiRequestThread(this, new SwitchAccountCallback(this, dept_id));
		orderThread.setParams(ApiUrls.ORDER_SWITCH_CORPORATE, urlParams);
		orderThread.start();
	}
	
	protected void initViews() {
		this.leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
		this.leftButton.setVisibility(View.VISIBLE);
		this.leftButton.setOnClickListener(this);
		
		this.titleText.setText(R.string.select_pay_account);
	
		// 账户列表
		accountListView = (ListView) findViewById(R.id.list);
		// ArrayAdapter fills each row's text from AccountInfo's toString.
		accountAdapter = new ArrayAdapter<AccountInfo>(this, R.layout.new_order_swith_account_cell, accountList);
		
		accountListView.setAdapter(accountAdapter);
		accountListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Checks the personal row to match selectedIndex's initial 0.
		accountListView.setItemChecked(0, true);

		accountListView.setOnItemClickListener(itemClickListener);
		
		findViewById(R.id.confirm).setOnClickListener(this);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only the index is stored; nothing is sent until confirm.
			selectedIndex = position;
		}
	};
}
