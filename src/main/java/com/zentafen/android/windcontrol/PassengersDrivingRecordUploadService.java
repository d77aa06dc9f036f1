/*
 * Background service that, for each order id handed to it, asks the server for that order and can
 * run location requests for it. onCreate builds the shared id list, task map and timer, then
 * registers one receiver. onStartCommand does not call the server itself: it broadcasts
 * action_start_upload_record for each new positive id. That receiver picks up those broadcasts and
 * order_status_change_action broadcasts, and turns each into an OrderRequest.requestOrder call
 * with an OrderInfoCallback. Location work goes through one lazily built LocationClient, and
 * onDestroy unregisters the receiver, cancels the timer and releases that client.
 */
package com.zentafen.android.windcontrol;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zentafen.android.request.order.OrderRequest;
import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import elmevel.location.LocationClient;
import elmevel.location.LocationClientFactory;

public class PassengersDrivingRecordUploadService extends Service
 {

	/**
	 * Created in initFields and cancelled in onDestroy; once cancelled, a Timer accepts no more
	 * tasks.
	 */
	Timer timer;
	TimerTask timerTask;
	
	private OrderStatusReceiver orderStatusReceiver = null;
	/**
	 * onStartCommand skips any id found here. This is null after onDestroy.
	 */
	ArrayList<Long> servedOrderIds = null;
	/**
	 * A HashMap, so each order id maps to at most one task.
	 */
	HashMap<Long, TimerTask> timerTasks = null;

	private LocationClient locationClient;

	@Override
	public IBinder onBind(Intent intent)
	 {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate()
	 {
		super.onCreate();
		LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onCreate()");

		// This must run before onStartCommand, which reads servedOrderIds. Android always calls
		// onCreate first.
		initFields();

		registerReceivers2();
	}

	private void initFields()
	 {
		servedOrderIds = new ArrayList<Long>();
		timerTasks = new HashMap<Long, TimerTask>();
		timer = new Timer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	 {
		LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onStartCommand()");
		// A sticky restart can deliver a null intent, so both the intent and the extra are checked
		// before reading.
		if (intent != null && intent.hasExtra("extra_order_list"))
		 {
			@SuppressWarnings("unchecked")
			ArrayList<Long> servedOrderList = (ArrayList<Long>) intent.getSerializableExtra("extra_order_list");
			LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onStartCommand() servedOrderList:"
					+ servedOrderList.size());
			for (Long orderId : servedOrderList)
			 {
				// Ids of zero or below, and ids already in servedOrderIds, are only logged. For
				// example, the list [7, 0] sends one broadcast for 7 and logs 0.
				if (orderId > 0 && !servedOrderIds.contains(orderId))
				 {
					// This broadcast reaches this service's own OrderStatusReceiver, registered
					// for the same action in registerReceivers2, so the order lookup happens on
					// the receiver's path.
					Intent intentRecordToService = new Intent("action_start_upload_record");
					intentRecordToService.putExtra("service_order_id", orderId);
					sendBroadcast(intentRecordToService);

					LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onStartCommand() servedOrderList loop sendBroadcast:"+ orderId);
				 }
				else {
					LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onStartCommand() servedOrderList loop return:" + orderId);
				}
			 }
		 }
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy()
	 {
		super.onDestroy();
		LogUtils.e("mylocation", "PassengersDrivingRecordUploadService onDestroy()");

		if (servedOrderIds != null)
		 {
			servedOrderIds.clear();
			servedOrderIds = null;
		 }

		unregisterReceivers();

		if (timer != null)
		 {
			timer.cancel();
		 }

		stopAndReleaseLocation();
	}

	private void registerReceivers2()
	 {
		LogUtils.e("mylocation", "PassengersDrivingRecordUploadService registerReceivers()");

		// The null check stops a second call from registering the receiver twice.
		if (orderStatusReceiver == null)
		 {
			LogUtils.e("mylocation", "PassengersDrivingRecordUploadService registerReceivers() 1111");
			orderStatusReceiver = new OrderStatusReceiver();
			final IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("order_status_change_action");
			intentFilter.addAction("action_start_upload_record");
			registerReceiver(orderStatusReceiver, intentFilter);
		 }
	}

	private void unregisterReceivers()
	 {
		if (orderStatusReceiver != null)
		 {
			unregisterReceiver(orderStatusReceiver);
		 }
	}

	public void startLocation2(long orderId)
	 {
		LogUtils.e("mylocation", "startLocation():" + orderId);

		// Only the first call creates, wires and starts the client, so its listener keeps the
		// first call's order id. Later calls with another id reuse that listener. Every call then
		// issues a location request.
		if (locationClient == null)
		 {
			locationClient = LocationClientFactory.create(this);
			locationClient.setLocationListener(createLocationListener(orderId));

			locationClient.start();

			LogUtils.e("mylocation", "startLocation() 111:" + orderId);

		 }
		locationClient.requestLocation(0);

	}

	public void stopLocation2()
	 {
		LogUtils.e("mylocation", "stopLocation()");

		if (locationClient != null)
		 {
			locationClient.stop();

			LogUtils.e("mylocation", "stopLocation() 111");
		 }
	}

	/**
	 * The client is stopped before it is destroyed, then nulled so a later startLocation2 builds a
	 * fresh one.
	 */
	private void stopAndReleaseLocation()
	 {
		stopLocation2();

		if (locationClient != null)
		 {
			locationClient.destroy();
			locationClient = null;
		 }
	}

	private LocationClient.LocationListener createLocationListener(final long orderId)
	 {
		return new DrivingLocationListener(PassengersDrivingRecordUploadService.this, orderId);
	}

	final class OrderStatusReceiver extends BroadcastReceiver
	 {

		private OrderStatusReceiver()
		 {
		 }

		@Override
		public void onReceive(Context context, Intent intent)
		 {
			LogUtils.e("mylocation", "OrderStatusReceiver onReceive()");
			String action = intent.getAction();
			if (action.equals("order_status_change_action")
					|| action.equals("action_start_upload_record"))
			 {

				// A missing extra yields 0, which the check below drops.
				long orderId = intent.getLongExtra("service_order_id", 0);
				if (orderId > 0)
				 {
					OrderRequest.requestOrder(context, String.valueOf(orderId),
							new OrderInfoCallback(PassengersDrivingRecordUploadService.this, orderId));

				 }

			 }

		}

	 }

	/**
	 * On each timer run, on the Timer's background thread, this asks startLocation2 for a location
	 * for the order it was built with.
	 */
	final class RecordUploadTimerTask extends TimerTask
	 {
		private long orderId;

		public RecordUploadTimerTask(long orderId)
		 {
			super();
			this.orderId = orderId;
		 }

		@Override
		public void run()
		 {
			LogUtils.e("mylocation", "DrivingRecordUploadService MyTimerTask run():" + this.orderId);

			startLocation2(this.orderId);

		 }

	 }
}
