/*
 * Lists past invoices in a pull-to-refresh XListView, one page per request. A refresh resets page
 * to 1. Loading more is turned off at setup, and when triggered it requests the current page
 * without changing it. The loading flag blocks a new request while one is running, and the result
 * is handled by HistoryLoadCallback. Tapping a row opens InvoiceInfoActivity with that entity, and
 * tapping the network-error view refreshes.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class InvoiceHistoryActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.XListViewListener {

	XListView listView;
	InvoiceHistoryAdapter adapter;
	SharedPreferences preferences;
	View emptyView;//空界面
	View netErrorView;//空网络界面
	/**
	 * Page sent to the server, starting at 1; only onRefresh sets it.
	 */
	int page = 1;
	String query = "";
	String updateTimeKeyName = "updateTimeKey";
	private String prefsName = "updateTime";
	ArrayList<InvoiceEntity> invoices = new ArrayList<InvoiceEntity>();
	/**
	 * Set true when a request starts; while true, refresh and load-more do nothing.
	 */
	boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);      
		setContentView(R.layout.invoice_history);
		initViews();
		loadData();
	}

	protected void initViews() {
		titleText.setText("开票记录");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(new HistoryBackClickListener(this));

		listView = (XListView) findViewById(R.id.lv_invoice_list);
		// The adapter is built over the same invoices list this activity holds.
		listView.setAdapter(adapter = new InvoiceHistoryAdapter(this, invoices));
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setHeaderBackground(0);
		listView.setFooterBackground(0);

		preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

		emptyView = findViewById(R.id.vg_no_data);
		ImageView image = (ImageView)findViewById(R.id.iv_no_data);
		TextView text = (TextView)findViewById(R.id.tv_no_data);
		image.setImageResource(R.drawable.no_invoice_history);
		text.setText("您还没有开票记录");
		netErrorView = findViewById(R.id.vg_net_error);
		netErrorView.setOnClickListener(this);
	}

	protected void loadData() {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		if (!loading) {
			page = 1;
			requestInvoices();
		}
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			requestInvoices();
		}
	}

	private void requestInvoices() {
		loading = true;
		// The dialog shows before the request starts, with an empty message.
		ProgressDialogUtils.show(this, "");

		ArrayList<BasicNameValuePair> param = new ArrayList<BasicNameValuePair>();
		// The page number is sent as a string, e.g. "1" after a refresh.
		param.add(new BasicNameValuePair("page", page+""));
		ApiRequestTask task = new ApiRequestTask(this, new HistoryLoadCallback(this));
		task.setParams(ApiUrls.INVOICE_HISTORY_URL, param);
		task.execute(new String[]{"get"});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up through the list view, which resolves the tapped position against
		// its own adapter instead of indexing invoices directly.
		InvoiceEntity entity = (InvoiceEntity) ((ListView)parent).getItemAtPosition(position);
		Intent intent = new Intent(this, InvoiceInfoActivity.class);
		intent.putExtra(InvoiceInfoActivity.extraEntity, entity);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vg_net_error:
			onRefresh();
			break;

		default:
			break;
		}
	}
}
