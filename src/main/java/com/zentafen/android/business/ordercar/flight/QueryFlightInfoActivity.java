/*
 * Shows one flight number that arrives as an intent extra, lets the user pick a departure date in
 * a popup, and queries the flight-info endpoint for that number and date. showFlights takes the
 * returned list: it locks the date row, hides the submit button and fills stopList through
 * stopAdapter. Picking an item whose code is "7" opens OrderCarPlaneActivity with that FlightData.
 * Any other item gets a toast saying the service is not available yet. Tapping the number row goes
 * back to QueryFlightListActivity to enter a different flight.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.home.OrderCarTimeHelper;
import com.zentafen.android.business.model.FlightData;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.request.ApiRequest;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DateUtils;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.wheelview.popup.DatePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 航班信息
 * 
 * 
 */
public class QueryFlightInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout numberLayout;
	private TextView numberView;
	private LinearLayout dateLayout;
	TextView dateView;
	Button submitButton;
	LinearLayout stopLayout;
	private TextView stopView;
	ListView stopList;
	
	FlightInfoAdapter stopAdapter;
	
	private String flightNumber;
	/**
	 * Stays null until a date is chosen. Submit will not query while it is null, and the date
	 * popup falls back to a fresh OrderCarTimeHelper's date.
	 */
	OrderCarTimeHelper selectedDate = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_flight_info);
		initViews();
		bindListeners();
		readIntentExtras();
	}

	protected void initViews() {
		titleView.setText("航班信息");
		backButton.setBackgroundResource(R.drawable.back_arrow_normal);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new QueryFlightInfoBackListener(this));
		
		numberLayout = (LinearLayout) findViewById(R.id.query_flight_info_number_layout);
		numberView = (TextView) findViewById(R.id.query_flight_info_number);
		dateLayout = (LinearLayout) findViewById(R.id.query_flight_info_date_layout);
		dateView = (TextView) findViewById(R.id.query_flight_info_date);
		submitButton = (Button) findViewById(R.id.query_flight_info_submit);
		stopLayout = (LinearLayout) findViewById(R.id.query_flight_info_stop_layout);
		stopView = (TextView) findViewById(R.id.query_flight_info_stop);
		stopList = (ListView) findViewById(R.id.query_flight_info_stop_list);
	}
	
	private void bindListeners() {
		numberLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		stopAdapter = new FlightInfoAdapter(this);
		stopList.setAdapter(stopAdapter);
		stopList.setOnItemClickListener(this);
	}
	
	protected void readIntentExtras() {
		Intent intent = getIntent();
		// The extra key is this class's simple name, the same key QueryFlightListActivity uses
		// when it starts this screen.
		if (intent != null && intent.hasExtra(QueryFlightInfoActivity.class.getSimpleName())) {
			flightNumber = intent.getStringExtra(QueryFlightInfoActivity.class.getSimpleName());
		} else {
			finish();
		}
		// finish() does not return, so this check also handles a missing extra, where flightNumber
		// is still null. Input that is only blanks, such as "  ", trims to length 0 and closes the
		// screen too.
		if (flightNumber == null || flightNumber.trim().length() < 1) {
			finish();
		} else {
			numberView.setText(flightNumber);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.query_flight_info_number_layout:
			// Replaces this screen with the number-entry screen instead of stacking on top of it.
			Intent intent = new Intent(this, QueryFlightListActivity.class);
			intent.putExtra(QueryFlightInfoActivity.class.getSimpleName(), flightNumber);
			startActivity(intent);
			finish();
			break;
			
		case R.id.query_flight_info_date_layout:
			DatePopupWindow datePopupWindow = new DatePopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this, new DateSelectListener(this));
			// The first argument is always the helper's current date. The second is the chosen
			// date, or that same current date if nothing has been chosen yet.
			datePopupWindow.setDates(new OrderCarTimeHelper().getTimeInfo().getDate(), selectedDate == null ? new OrderCarTimeHelper().getTimeInfo().getDate() : selectedDate.getDate());
			// The inflated slider is used only as the anchor for showAtLocation, which places the
			// popup at the bottom, centred horizontally.
			final View slider = getLayoutInflater().inflate(R.layout.layout_ordercar_slider, null);
			datePopupWindow.showAtLocation(slider, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			datePopupWindow.update();
			break;
			
		case R.id.query_flight_info_submit:
			if (selectedDate == null) {
				this.showMessage("请选择时间");
			} else {
				// The date string is joined without zero padding, so parts 7 and 5 give "-7-5",
				// not "-07-05".
				queryFlight(flightNumber, selectedDate.getYear() + "-" + selectedDate.getMonth() + "-" + selectedDate.getDay());
			}
			break;
			
		default:
			break;
		}
	}
	
	private void queryFlight(String flight, String date) {
		ProgressDialogUtils.show(this, "正在查询...");
		ApiRequest apiRequest = new ApiRequest(this, new FlightQueryCallback(this, flight));
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("flight_number", flight));
		pairs.add(new BasicNameValuePair("dep_date", date));
		pairs.add(new BasicNameValuePair("in_coord_type", "baidu"));
		pairs.add(new BasicNameValuePair("out_coord_type", "baidu"));
		apiRequest.request(ApiUrls.FLIGHT_INFO_URL, pairs);
		apiRequest.start();
		
		// Submit stays unclickable while the request is running; showFlights later hides it
		// entirely.
		submitButton.setClickable(false);
	}
	
	final void showFlights(List<FlightData> flights) {
		ProgressDialogUtils.show(this, "");
		
		// The date row is greyed and shows the formatted query date once results arrive.
		dateLayout.setBackgroundColor(getResources().getColor(R.color.gray_light));
		dateView.setText(DateUtils.format(selectedDate.getDate().getTime()));
		
		submitButton.setClickable(false);
		submitButton.setVisibility(View.GONE);
		
		stopAdapter.setData(flights);
		stopLayout.setVisibility(View.VISIBLE);
		stopList.setVisibility(View.VISIBLE);
		
		ProgressDialogUtils.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getCode is compared with "7" through CommonUtils.isEqual. Only a match starts the order
		// screen, with the FlightData under "_flight_data", and closes this one.
		if (CommonUtils.isEqual(stopAdapter.getFlight(position).getCode(), "7")) {
			Intent intent = new Intent(this, OrderCarPlaneActivity.class);
			intent.putExtra("_flight_data",  stopAdapter.getFlight(position));
			startActivity(intent);
			finish();
		} else {
			Toast.makeText(this, "尚未开通接机服务，敬请期待", Toast.LENGTH_SHORT).show();
		}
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
