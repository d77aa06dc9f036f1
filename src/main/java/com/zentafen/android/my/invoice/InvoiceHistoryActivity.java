/*
 * Lists the user's invoice history in a pull-to-refresh XListView. initData hides the list, shows
 * a loading dialog and calls onRefresh, which resets the page to 1 and calls loadInvoices to send
 * a GET with the page number. The loading flag is set before each request, and onRefresh and
 * onLoadMore skip their work while it is set; its reset does not happen in this file. Tapping a
 * row opens InvoiceInfoActivity with that entity, and tapping the network error view retries the
 * refresh.
 */
package com.zentafen.android.my.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class InvoiceHistoryActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.XListViewListener {
	XListView listView;
	InvoiceHistoryAdapter adapter;
	int page = 1;
	String syncToken = "";
	private String updateTimeName = "updateTime";
	String updateTimeKeyName = "updateTimeKey";
	ArrayList<InvoiceEntity> invoices = new ArrayList<InvoiceEntity>();
	/**
	 * Guards against overlapping requests; onRefresh and onLoadMore check it before calling
	 * loadInvoices.
	 */
	boolean loading = false;
	SharedPreferences prefs;
	View emptyView;
	View netErrorView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invoice_history);
		initViews();
		initData();
	}

	@Override
	protected void initViews() {
		titleText.setText("开票记录");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(new HistoryBackClickListener(this));
		listView = (XListView) findViewById(R.id.lv_invoice_list);
		adapter = new InvoiceHistoryAdapter(this, invoices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Only pull-to-refresh is on at start; load-more stays disabled until something enables
		// it.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setHeaderBackground(0);
		listView.setFooterBackground(0);
		// Opens private preferences under the file name "updateTime"; updateTimeKeyName is not
		// used in this file.
		prefs = getSharedPreferences(updateTimeName,Context.MODE_PRIVATE);
		emptyView = findViewById(R.id.vg_no_data);
		ImageView imgEmpty=(ImageView) findViewById(R.id.iv_no_data);
		TextView emptyText=(TextView) findViewById(R.id.tv_no_data);
		imgEmpty.setImageResource(R.drawable.no_invoice_history);
		emptyText.setText("您还没有开票记录");
		netErrorView = findViewById(R.id.vg_net_error);
		netErrorView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		listView.setVisibility(View.GONE);
		LoadingDialogUtil.show(this);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		if(!loading) {
			// Refresh always restarts at page 1, while onLoadMore requests whatever page currently
			// holds.
			page = 1;
			loadInvoices();
		}
	}

	@Override
	public void onLoadMore() {
		if(!loading) {
			loadInvoices();
		}
	}
	private void loadInvoices() {
		loading = true;
		HttpRequestTask2 task = new HttpRequestTask2(this, new InvoiceHistoryCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", "" + page);
		task.setRequest(ApiUrls.RECEIPT_HISTORY, params);
		String[] methods = {"get"};
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(InvoiceHistoryActivity.this, "invoice_history_detile");
		// The position counts any header view of the list, so the entity is read through the list
		// rather than by indexing invoices.
		InvoiceEntity entity = (InvoiceEntity) ((ListView)parent).getItemAtPosition(position);
		Intent intent = new Intent(this, InvoiceInfoActivity.class);
		intent.putExtra(InvoiceInfoActivity.ENTITY_KEY, entity);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.vg_net_error:
			// The loading dialog is shown and the error view hidden before the retry, matching the
			// first load in initData.
			LoadingDialogUtil.show(this);
			netErrorView.setVisibility(View.GONE);
			onRefresh();
			break;
		default:
			break;
		}
	}
}
