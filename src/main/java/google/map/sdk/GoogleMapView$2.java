/*
 * Chrome client for the map's WebView that receives JavaScript console messages and passes each
 * one on to the default WebChromeClient handling.
 */
package google.map.sdk;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class GoogleMapView$2 extends WebChromeClient {
	GoogleMapView$2(GoogleMapView googlemapview) {
		outer = googlemapview;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consolemessage) {
		if (consolemessage.message().contains("Uncaught ReferenceError"))
			;
		return super.onConsoleMessage(consolemessage);
	}

	private final GoogleMapView outer;
}
