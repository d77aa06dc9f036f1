/*
 * Wraps the Baidu location client behind the LocationClient interface. The constructor sets GPS
 * on, coordinate type "bd09ll" and address lookup, then registers the wrapper as the client's
 * listener, and each fix goes to whatever listener is set. Delayed requests run on a main-looper
 * Handler, and stop and destroy cancel them.
 */
package elmevel.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;

/**
 * Makes LocationClients backed by the Baidu location client (Baidu coordinates, with address).
 */
public class LocationClientFactory {

	public static LocationClient create(Context context) {
		return new BaiduClient(context);
	}

	private static final class BaiduClient implements LocationClient, BDLocationListener {
		private final com.baidu.location.LocationClient client;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private LocationListener listener;

		BaiduClient(Context context) {
			client = new com.baidu.location.LocationClient(context);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);
			client.setLocOption(option);
			client.registerLocationListener(this);
		}

		@Override
		public void setLocationListener(LocationListener listener) {
			this.listener = listener;
		}

		@Override
		public void start() {
			client.start();
		}

		@Override
		public void requestLocation(int delayMillis) {
			// Every delayed request runs on the main thread. A negative delay is clamped to 0, so
			// -500 posts at once.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					client.requestLocation();
				}
			}, Math.max(0, delayMillis));
		}

		@Override
		public void stop() {
			// Pending delayed requests are removed first, so none fires after the client stops.
			handler.removeCallbacksAndMessages(null);
			client.stop();
		}

		@Override
		public void destroy() {
			stop();
			client.unRegisterLocationListener(this);
			// With the listener cleared, onReceiveLocation's null check drops anything delivered
			// after destroy.
			listener = null;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (listener != null) {
				listener.onReceiveLocation(location);
			}
		}
	}
}
