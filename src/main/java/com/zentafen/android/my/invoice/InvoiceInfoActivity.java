/*
 * Shows the detail of one invoice record from the history list. initData reads the InvoiceEntity
 * from the intent under ENTITY_KEY; if it is missing or has an empty id, only a data error message
 * is shown. Otherwise loadDetail shows a loading dialog and sends a GET carrying the record id as
 * receipt_job_id, and InvoiceDetailCallback handles the response.
 */
package com.zentafen.android.my.invoice;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * InvoiceHistoryActivity stores the tapped entity under this key.
	 */
	public static String ENTITY_KEY = "entity";
	
	InvoiceEntity entity;
	InvoiceDetailAdapter detailAdapter;
	ListView detailList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_info);
		initViews();
		initData();
	}

	@Override
	protected void initViews() {
		titleText.setText("开票详情");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		detailList = (ListView) findViewById(R.id.invoice_detail_lv);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.image_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		entity = (InvoiceEntity) getIntent().getSerializableExtra(ENTITY_KEY);
		// On a data error, the screen stays open with an empty list and no request is sent.
		if(entity == null || TextUtils.isEmpty(entity.getId())) {
			showMessage(getString(R.string.data_error));
		} else {
			loadDetail();
		}
	}

	private void loadDetail() {
		// Shows the loading dialog with an empty message before the request starts.
		LoadingDialogUtil.show(this, "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("receipt_job_id", entity.getId());
		HttpRequestTask2 task = new HttpRequestTask2(new InvoiceDetailCallback(this));
		task.setRequest(ApiUrls.RECEIPT_DETAIL, params);
		String[] methods = {"get"};
		if (!(task instanceof AsyncTask)) {
			task.execute(methods);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
		}
	}

}
