/*
 * Starts location requests over GPS, Baidu and network sources and reports results to a
 * YcLocationListener. The getCurrentLocation overloads are one-shot: each posts a MyCancelThread
 * timeout on the handler and wraps the caller's listener in MyTempListener for GPS and Baidu, so
 * the first fix or failure cancels the timeout and stops listening. The getChangeCurLocation
 * overloads hand the raw listener over for continuous updates with no timeout. Each manager field
 * holds only the newest instance of its kind, and removeListener and destroy act only on those
 * instances.
 */
package com.zentafen.util.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationAPI {
	private BaiduLocationManager baiduLocationManager;
	private GpsLocationManager gpsLocationManager;
	/**
	 * Static, so it is shared by every LocationAPI instance; this class only changes it through
	 * setLastKnownLocation.
	 */
	private static ZentafenLocation lastLocation;
	private Context context = null;
	/**
	 * new Handler() binds to the Looper of the thread that builds this object, so the timeout
	 * runnables run on that thread and construction needs a thread that has a Looper.
	 */
	private Handler handler = new Handler();
	private NetworkLocationManager networkLocationManager;

	/**
	 * Held in milliseconds; 5000 ms until setUpdateInterval changes it, and it is read only when a
	 * request starts.
	 */
	private int UPDATE_INTERVAL = 5 * 1000;
	private  float minDistance = 1;
	private List<String> allProviders = new ArrayList<String>();

	public LocationAPI(Context context) {
		this.context = context;
		LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		// getAllProviders lists all known providers whether enabled or not, and this list is taken
		// once, so later provider checks use this snapshot.
		allProviders = locationManager.getAllProviders();
		
	}

	/**
	 *@param locationType
	 *            定位类型 20003网络定位, 20001GPS定位 20002百度API定位,without integration
	 * @param timeOut
	 *            超时时间 单位秒
	 * @param ycLocationListener
	 *            监听每次定位完成后的回调
	 ***/
	public void getCurrentLocation(final int locationType, int timeOut, YcLocationListener ycLocationListener) {

		// The timeout is posted before any request starts; timeOut is in seconds, so 10 gives
		// 10000 ms, and it fires even if no source could be started.
		MyCancelThread myCancelThread = new MyCancelThread(ycLocationListener);
		handler.postDelayed(myCancelThread, timeOut * 1000);
		switch (locationType) {
		case LocationConfig.LOCATION_TYPE_GPS:
			boolean hasGPS = false;
			if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
				hasGPS = true;

			// Without a GPS provider nothing starts here, and the caller hears only the timeout's
			// onLocationFail.
			if (hasGPS) {
				gpsLocationManager = new GpsLocationManager(context, new MyTempListener(ycLocationListener,
						myCancelThread));
				gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
			}
			break;
		case LocationConfig.LOCATION_TYPE_BAIDU:
			// Baidu is started with no provider check.
			baiduLocationManager = new BaiduLocationManager(context, new MyTempListener(ycLocationListener,
					myCancelThread));
			baiduLocationManager.start();
			break;
		case LocationConfig.LOCATION_TYPE_NETWORK:
			boolean hashNetwork = false;
			if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
				hashNetwork = true;
			
			if (hashNetwork) {
				try{
					// The network manager gets the caller's listener directly, not a
					// MyTempListener, so its fixes neither cancel the pending timeout nor remove
					// the listener.
					networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
					networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
				}catch(java.lang.Exception ex){
					ex.printStackTrace();
				}
			}
			break;
		// An unknown type starts nothing, but the posted timeout still reports failure.
		default:
			break;
		}
	}
	
	/**
	 * @param timeOut
	 *            超时时间 单位秒
	 * @param ycLocationListener
	 *            监听每次定位完成后的回调
	 *****/
	public void getCurrentLocation(int timeOut, YcLocationListener ycLocationListener) {
		
		// Starts every source at once: GPS if present, Baidu always, network if present. The GPS
		// and Baidu wrappers share one MyCancelThread, so the first of them to call back cancels
		// the timeout and calls removeListener, which stops the current managers.
		MyCancelThread myCancelThread = new MyCancelThread(ycLocationListener);
		handler.postDelayed(myCancelThread, timeOut * 1000);
		boolean hasGPS = false;
		if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
			hasGPS = true;
		
		if (hasGPS) {
			gpsLocationManager = new GpsLocationManager(context, new MyTempListener(ycLocationListener,
					myCancelThread));
			gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
		}
		
		baiduLocationManager = new BaiduLocationManager(context, new MyTempListener(ycLocationListener,
				myCancelThread));
		baiduLocationManager.start();
		
		boolean hashNetwork = false;
		if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
			hashNetwork = true;
		
		if (hashNetwork) {
			try{
				networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
				networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
			}catch(java.lang.Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	
	/**
	 * @param list 定位列表
	 *            定位类型 20003网络定位, 20001GPS定位 20002百度API定位,without integration
	 * @param timeOut
	 *            超时时间 单位秒
	 * @param ycLocationListener
	 *            监听每次定位完成后的回调
	 ***/
	public void getCurrentLocation(ArrayList<Integer> list, int timeOut, YcLocationListener ycLocationListener) {
		MyCancelThread myCancelThread = new MyCancelThread(ycLocationListener);
		handler.postDelayed(myCancelThread, timeOut * 1000);

		// A null list starts nothing, yet the timeout is already posted. A type that appears twice
		// builds a second manager that replaces the field, so only the last one can be reached by
		// removeListener or destroy.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				int locationType = list.get(i);
				switch (locationType) {
				case LocationConfig.LOCATION_TYPE_GPS:
					boolean hasGPS = false;
					if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
						hasGPS = true;
					
					if (hasGPS) {
						gpsLocationManager = new GpsLocationManager(context, new MyTempListener(ycLocationListener,
								myCancelThread));
						gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
					}
					break;
				case LocationConfig.LOCATION_TYPE_BAIDU:
					baiduLocationManager = new BaiduLocationManager(context, new MyTempListener(ycLocationListener,
							myCancelThread));
					baiduLocationManager.start();
					break;
				case LocationConfig.LOCATION_TYPE_NETWORK:
					boolean hashNetwork = false;
					if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
						hashNetwork = true;
					
					if (hashNetwork) {
						try{
							networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
							networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
						}catch(java.lang.Exception ex){
							ex.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 *@param locationType
	 *            定位类型 20003网络定位, 20001GPS定位 20002百度API定位
	 * @param ycLocationListener
	 *            监听每次定位完成后的回调
	 ***/

	public void getChangeCurLocation(final int locationType, YcLocationListener ycLocationListener) {
		// Continuous mode: no timeout and no wrapper, so updates keep arriving until
		// removeListener or destroy.
		switch (locationType) {
		case LocationConfig.LOCATION_TYPE_GPS:
			boolean hasGPS = false;
			if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
				hasGPS = true;
			
			if (hasGPS) {
				gpsLocationManager = new GpsLocationManager(context, ycLocationListener);
				gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
			}
			break;
		case LocationConfig.LOCATION_TYPE_BAIDU:
			// This Baidu constructor also takes UPDATE_INTERVAL, in milliseconds.
			baiduLocationManager = new BaiduLocationManager(context, ycLocationListener, UPDATE_INTERVAL);
			baiduLocationManager.start();
			break;
		case LocationConfig.LOCATION_TYPE_NETWORK:
			boolean hashNetwork = false;
			if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
				hashNetwork = true;
			
			if (hashNetwork) {
				try{
					networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
					networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
				}catch(java.lang.Exception ex){
					ex.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Continuous version of the all-sources request: GPS if present, Baidu always, network if
	 * present, each with the raw listener.
	 */
	public void getChangeCurLocation(YcLocationListener ycLocationListener) {
		boolean hasGPS = false;
		if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
			hasGPS = true;
		
		if (hasGPS) {
			gpsLocationManager = new GpsLocationManager(context, ycLocationListener);
			gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
		}
		
		baiduLocationManager = new BaiduLocationManager(context, ycLocationListener, UPDATE_INTERVAL);
		baiduLocationManager.start();
		
		boolean hashNetwork = false;
		if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
			hashNetwork = true;
		
		if (hashNetwork) {
			try{
				networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
				networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
			}catch(java.lang.Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	
	/**
	 *@param list
	 *            定位列表
	 * @param ycLocationListener
	 *            监听每次定位完成后的回调
	 ***/
	public void getChangeCurLocation(ArrayList<Integer> list, YcLocationListener ycLocationListener) {
		// Same replacement rule as the one-shot list overload: repeating a type leaves only its
		// last manager in the field.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				final int locationType = list.get(i);
				switch (locationType) {
				case LocationConfig.LOCATION_TYPE_GPS:
					boolean hasGPS = false;
					if (allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER))
						hasGPS = true;
					
					if (hasGPS) {
						gpsLocationManager = new GpsLocationManager(context, ycLocationListener);
						gpsLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
					}
					break;
				case LocationConfig.LOCATION_TYPE_BAIDU:
					baiduLocationManager = new BaiduLocationManager(context, ycLocationListener, UPDATE_INTERVAL);
					baiduLocationManager.start();
					break;
				case LocationConfig.LOCATION_TYPE_NETWORK:
					boolean hashNetwork = false;
					if (allProviders != null && allProviders.contains(LocationManager.NETWORK_PROVIDER))
						hashNetwork = true;
					
					if (hashNetwork) {
						try{
							networkLocationManager = new NetworkLocationManager(context, ycLocationListener);
							networkLocationManager.requestLocationUpdates(UPDATE_INTERVAL, minDistance);
						}catch(java.lang.Exception ex){
							ex.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Acts only on the latest manager of each kind. Baidu is stopped as a whole before the
	 * listener is unregistered, so this also halts Baidu updates for any other listener.
	 */
	public void removeListener(YcLocationListener ycLocationListener) {
		if (gpsLocationManager != null){
			gpsLocationManager.stopListener(ycLocationListener);
		}
		if (baiduLocationManager != null) {
			baiduLocationManager.stop();
			baiduLocationManager.unRegisterYCLocationListener(ycLocationListener);
		}
		if(networkLocationManager != null){
			networkLocationManager.stopListner(ycLocationListener);
		}
	}

	/**
	 * Stops or destroys each created manager but leaves the fields set, so a later removeListener
	 * still calls into them.
	 */
	public void destroy() {
		if (baiduLocationManager != null) {
			baiduLocationManager.stop();
		}
		if (gpsLocationManager != null) {
			gpsLocationManager.destroy();
		}
		if(networkLocationManager != null){
			networkLocationManager.destroy();
		}
	}

	/**
	 * One-shot adapter: the first success or failure is forwarded, then yclistener is set to null
	 * so any later callback from either source is ignored. Status and provider callbacks are
	 * dropped.
	 */
	private class MyTempListener implements YcLocationListener {

		private YcLocationListener yclistener;
		private MyCancelThread myCancelThread;

		public MyTempListener(YcLocationListener listener, MyCancelThread mtransThread) {
			yclistener = listener;
			myCancelThread = mtransThread;
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationFail(String desc) {
			if (yclistener != null) {
				yclistener.onLocationFail(desc);
				// The caller is notified first; cancelling the timeout then keeps MyCancelThread
				// from also reporting failure, and removeListener stops the sources.
				handler.removeCallbacks(myCancelThread);
				removeListener(yclistener);
				yclistener = null;
			}
		}

		@Override
		public void onLocationChanged(ZentafenLocation location){
			if (yclistener != null) {
				yclistener.onLocationChanged(location);
				handler.removeCallbacks(myCancelThread);
				removeListener(yclistener);
				yclistener = null;
			}
		}
	}
	
	/**
	 * Runs on the handler once the timeout passes unless removeCallbacks cancelled it; it stops
	 * the sources before sending "fail", so no fix follows the failure from the stopped managers.
	 */
	private class MyCancelThread implements Runnable {
		
		private YcLocationListener ycListener;
		public MyCancelThread(YcLocationListener listener){
			this.ycListener = listener;
		}
		
		@Override
		public void run() {
			removeListener(ycListener);
			if(ycListener != null){
				ycListener.onLocationFail("fail");
			}
		}
	}
	
	/**
	 * Takes seconds and enforces at least 3; 1 gives 3000 ms and 10 gives 10000 ms. Only requests
	 * started afterwards use the new value.
	 */
	public void setUpdateInterval(int interval){
		if(interval < 3)
			interval = 3;
		UPDATE_INTERVAL = interval * 1000;
	}

	public static ZentafenLocation getLastKnownLocation() {
		return lastLocation;
	}

	public static void setLastKnownLocation(ZentafenLocation lastKnownLocation) {
		LocationAPI.lastLocation = lastKnownLocation;
	}

	/**
	 * Adds a segment only when it is longer than 10, filtering jitter; with currentlength 100, a
	 * step of 8 returns 100 and a step of 25 returns 125. It is static synchronized, so it locks
	 * on the class.
	 */
	public static synchronized float getDistance(float currentlength, ZentafenLocation last, ZentafenLocation current) {
		float tempDis = last.distanceTo(current);
		if (tempDis > 10) {
			currentlength = currentlength + tempDis;
		}
		return currentlength;
	}

}
