/*
 * Shows a single-choice list for picking which account pays for an existing order, and then either
 * switches the order to that account or cancels the order. onCreate reads the order from the
 * "data" extra, seeds the list with a personal-account row at index 0, builds the views and then
 * requests the corporate list. Taps on rows only update selectedIndex. Confirm posts order_id and
 * corporate_id through HttpRequestTask. Both the title-bar back button and the system back key
 * send a cancel request for the order instead of simply closing.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class SwithAccountActivity extends BaseActivity implements
		View.OnClickListener {
	static final String TAG = SwithAccountActivity.class.getSimpleName();
	/**
	 * Order passed in under the "data" extra; its serviceOrderId is sent by both the cancel
	 * request and the switch request.
	 */
	BOrderEntity orderEntity;
	private ListView listView;
	private Intent intent;
	ArrayAdapter<CorporateEntity> adapter;
	/**
	 * Backing list of the adapter; index 0 holds the personal-account placeholder added in
	 * onCreate, so corporate rows start at index 1.
	 */
	ArrayList<CorporateEntity> corporates = new ArrayList<CorporateEntity>();
	/**
	 * Starts at 0 to match the row that initViews checks, so confirming without any tap chooses
	 * the personal account.
	 */
	int selectedIndex = 0;

	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		intent = this.getIntent();
		if (intent == null) {
			finish();
			return;
		}
		orderEntity = (BOrderEntity) intent.getSerializableExtra("data");
		CorporateEntity e = new CorporateEntity();
		// The placeholder label uses the first tip alone when the user has no name, otherwise the
		// second tip followed by the user's name.
		if (CommonUtils.isEmpty(BusinessMyEntity.getUserInfo().name)) {
			e.name = getString(R.string.select_pay_account_tip1);
		} else {
			e.name = getString(R.string.select_pay_account_tip2) + BusinessMyEntity.getUserInfo().name;
		}
		// Added before setContentView and initViews so the adapter built there already shows this
		// row before the network list arrives.
		corporates.add(e);
		setContentView(R.layout.new_order_swith_account);
		initViews();
		loadCorporates();

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_left:
			cancelOrder();
			break;
		case R.id.confirm:
			submitCorporate();
			break;
		}

	}
	/**
	 * Back cancels the order on the server, the same as the title-bar back button, rather than
	 * only closing the screen.
	 */
	@Override
	public void onBackPressed() {
		cancelOrder();
	}
	private void loadCorporates() {
		LoadingDialogUtil.show(this, "数据加载中");
		HttpRequestTask2 request = new HttpRequestTask2(new CorporateListListener(this));
		HashMap<String, String> params = new HashMap<String, String>();
		request.setRequest(ApiUrls.CORPORATE_LIST, params);
		String[] methods = {"get"};
		// A request that is an AsyncTask is run through the NBS instrumentation wrapper so the
		// call is traced; otherwise it executes directly. cancelOrder repeats the same pattern.
		if (!(request instanceof AsyncTask)) {
			request.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
		}
	}

	private void cancelOrder() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", String.valueOf(orderEntity.serviceOrderId));
		LoadingDialogUtil.show(this, "正在取消行程...");
		HttpRequestTask2 request = new HttpRequestTask2(new CancelOrderListener(this));
		request.setRequest(ApiUrls.CANCEL_ORDER, params);
		String[] methods = {"delete"};
		if (!(request instanceof AsyncTask)) {
			request.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
		}
	}

	private void submitCorporate() {
		final long corporateId;
		// Index 0 is the personal row, which has no corporate id, so 0 is sent; any other index
		// reads that row's id, e.g. tapping row 2 sends corporates.get(2).id.
		if (selectedIndex == 0) {
			corporateId = 0;
		} else {
			corporateId = corporates.get(selectedIndex).id;
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("order_id", String
				.valueOf(orderEntity.serviceOrderId)));
		params.add(new BasicNameValuePair("corporate_id", String
				.valueOf(corporateId)));
		LoadingDialogUtil.show(this, "");
		// The chosen corporateId is also handed to the listener along with this activity.
		HttpRequestTask request = new HttpRequestTask(SwithAccountActivity.this,
				new SwitchAccountListener(this, corporateId));
		request.setRequest(ApiUrls.SWITCH_ORDER_CORPORATE, params);
		request.start();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		titleText.setText(R.string.select_pay_account);
		listView = (ListView) this.findViewById(R.id.list);
		adapter = new ArrayAdapter<CorporateEntity>(this,
				R.layout.new_order_swith_account_cell, corporates);
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Checks row 0 so the visible selection agrees with the default selectedIndex.
		listView.setItemChecked(0, true);
		listView.setOnItemClickListener(itemClickListener);
		findViewById(R.id.confirm).setOnClickListener(this);
	}

	/**
	 * Only records the tapped position; nothing is sent until the confirm button is pressed.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			selectedIndex = position;
		}

	};

}
