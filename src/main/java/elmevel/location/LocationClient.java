package elmevel.location;

import com.baidu.location.BDLocation;

/**
 * A source of location fixes; get one from LocationClientFactory.
 */
public interface LocationClient {

	void setLocationListener(LocationListener listener);

	void start();

	/**
	 * Asks for one more fix, delivered after delayMillis.
	 */
	void requestLocation(int delayMillis);

	void stop();

	void destroy();

	interface LocationListener {
		void onReceiveLocation(BDLocation location);
	}
}
