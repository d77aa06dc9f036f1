/*
 * onCreate reads the OrderEntry, shows it and starts a background thread. Each round the thread
 * sleeps 30 seconds, fetches the order over OAuth and posts the parsed entry to the main-thread
 * handler, which replaces entry and redraws. The thread joins the static list on start and is
 * interrupted and removed in onDestroy. A failed fetch or parse skips only that round.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One order's card in the pager of OrderMainActivity, hosted by HomeActivity's activity manager. It
 * shows the order ("data" extra, an OrderEntry) and refreshes its state every 30 seconds on a
 * thread kept in list, which OrderMainActivity interrupts before it rebuilds the cards. Tapping the
 * card opens the order's details.
 */
public class JourneyCardView extends Activity implements View.OnClickListener {

	/**
	 * Static and shared by all cards, so outside code can interrupt every refresh thread at once;
	 * each card adds its own thread on start and removes it in onDestroy.
	 */
	public static List<Thread> list = new ArrayList<Thread>();

	private static final int MSG_REFRESH = 1;

	private OrderEntry entry;
	private TextView tvState, tvTime, tvStart, tvEnd, tvCar, tvDriver;
	private Thread refreshThread;

	/**
	 * Built on the main thread during construction, so handleMessage runs there and show can touch
	 * the views; messages without an entry are ignored.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_REFRESH && msg.obj != null) {
				// entry is replaced only here, on the main thread; the refresh thread reads it for
				// the order id of its next request.
				entry = (OrderEntry) msg.obj;
				show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_journey_card);
		entry = (OrderEntry) getIntent().getSerializableExtra("data");
		tvState = (TextView) findViewById(R.id.card_state);
		tvTime = (TextView) findViewById(R.id.card_time);
		tvStart = (TextView) findViewById(R.id.card_start);
		tvEnd = (TextView) findViewById(R.id.card_end);
		tvCar = (TextView) findViewById(R.id.card_car);
		tvDriver = (TextView) findViewById(R.id.card_driver);
		findViewById(R.id.card_layout).setOnClickListener(this);
		show();
		startRefresh();
	}

	private void show() {
		// With no data extra the views keep the layout's text.
		if (entry == null) {
			return;
		}
		// Without a status the state line keeps its previous text and color, while the other
		// fields are still set.
		if (entry.getStatus() != null) {
			tvState.setText(entry.getStatus().toString());
			tvState.setTextColor(getResources().getColor(entry.getStatus().getTextColor()));
		}
		tvTime.setText(DateUtil.secondToDate(entry.getExpectStartTime()));
		tvStart.setText(entry.getStartPosition());
		tvEnd.setText(entry.getEndPosition());
		// The car line is the car type name from CommonUtil, one space, then the plate number.
		tvCar.setText(CommonUtil.getCarType(entry.getCarTypeId()) + " " + entry.getVehicleNumber());
		tvDriver.setText(entry.getDriverName());
	}

	private void startRefresh() {
		refreshThread = new Thread() {
			@Override
			public void run() {
				// The flag is checked once per round; an interrupt during the sleep ends the
				// thread through the catch, because sleep clears the flag when it throws.
				while (!isInterrupted()) {
					try {
						// The first fetch comes 30 seconds after start; until then the card shows
						// the entry from the intent.
						Thread.sleep(30 * 1000);
					} catch (InterruptedException e) {
						return;
					}
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("order_id", entry.getServiceOrderId());
					String result = OAuthHttpClient.get(JourneyCardView.this, "http://open.example/v1/order",
							params, ZentafenApplication.getApplication().getAuthToken());
					try {
						// A null or non-JSON result throws inside this try, so nothing is posted
						// and the card keeps its entry; a null parse result is posted but dropped
						// by the handler.
						handler.obtainMessage(MSG_REFRESH, OrderEntry.parseJSONObject(new JSONObject(result)))
								.sendToTarget();
					} catch (Exception e) {
						// no answer this round: the card keeps what it shows
					}
				}
			}
		};
		// Added before start, so the thread is in list by the time it can run.
		list.add(refreshThread);
		refreshThread.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.card_layout && entry != null) {
			Intent intent = new Intent(this, OrderDetailsActivity.class);
			intent.putExtra("order_id", entry.getServiceOrderId());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The thread exits at its next sleep or loop check; a fetch already under way runs to its
		// end first.
		refreshThread.interrupt();
		list.remove(refreshThread);
	}
}
