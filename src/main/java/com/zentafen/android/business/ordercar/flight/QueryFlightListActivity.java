/*
 * Lets the user type a flight number and pick a match. On open it shows a progress dialog and
 * requests the history list from the flight-history endpoint. The query button searches the
 * flight-search endpoint with the trimmed text and a limit of 10. Input goes through
 * InputTransformation and FlightNumberWatcher. Tapping a result opens QueryFlightInfoActivity with
 * that flight number and closes this screen.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.request.ApiRequest;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 输入航班号
 *
 */
public class QueryFlightListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private EditText queryInput;
	private Button queryButton;
	TextView tipView;
	private ListView resultList;

	FlightListAdapter resultAdapter;
	
	/**
	 * Both lists start empty in initData, before the first request begins.
	 */
	List<String> historyList;
	List<String> suggestionList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_flight_list);
		initViews();
		initData();
	}

	protected void initViews() {
		titleView.setText("航班信息");

		backButton.setBackgroundResource(R.drawable.back_arrow_normal);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new QueryFlightListBackListener(this));
		
		queryInput = (EditText) findViewById(R.id.query_flight_list_number);
		queryButton = (Button) findViewById(R.id.query_flight_list_query);
		queryButton.setOnClickListener(this);
		// Must run after queryInput is looked up, because it attaches the transformation and the
		// watcher to that view.
		setupSearchInput();
		
		tipView = (TextView) findViewById(R.id.query_flight_list_tip);
		tipView.setText("历史结果");
		resultList = (ListView) findViewById(R.id.query_flight_list);
		
		resultAdapter = new FlightListAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
	}
	
	protected void initData() {
		historyList = new ArrayList<String>();
		suggestionList = new ArrayList<String>();
		loadHistory();
	}
	
	private void loadHistory() {
		ProgressDialogUtils.show(this, "");
		ApiRequest apiRequest = new ApiRequest(this, new FlightListCallback(this));
		apiRequest.request(ApiUrls.FLIGHT_HISTORY_URL);
		apiRequest.start();
	}
	
	/**
	 * Shows no progress dialog itself; the query button shows one before calling this.
	 */
	void searchFlights(String q, int limit) {
		ApiRequest apiRequest = new ApiRequest(this, new FlightQueryResultCallback(this));
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("q", q));
		pairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		pairs.add(new BasicNameValuePair("out_coord_type", "baidu"));
		pairs.add(new BasicNameValuePair("in_coord_type", "baidu"));
		apiRequest.request(ApiUrls.FLIGHT_SEARCH_URL, pairs);
		apiRequest.start();
	}

	private void setupSearchInput() {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks the input method service to hide any soft keyboard on the input's window.
		inputMethodManager.hideSoftInputFromWindow(queryInput.getWindowToken(), 0);
		
		queryInput.setTransformationMethod(new InputTransformation());
		queryInput.addTextChangedListener(new FlightNumberWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.query_flight_list_query:
			String text = queryInput.getText().toString();
			// Blank input such as "   " shows a dialog and sends no request.
			if (text == null || text.trim().length() <= 0) {
				DialogUtil.showMessage(this, "请输入要搜索的航班号", "确定");
				return;
			}
			ProgressDialogUtils.show(this, "");
			// Sends the trimmed text and asks for at most 10 results.
			searchFlights(text.trim(), 10);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, QueryFlightInfoActivity.class);
		// Uses the key that QueryFlightInfoActivity.readIntentExtras reads. Without it, that
		// screen closes straight away.
		intent.putExtra(QueryFlightInfoActivity.class.getSimpleName(), resultAdapter.getFlightNumber(position));
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen and is then still passed to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
