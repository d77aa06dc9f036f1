/*
 * Fetches the image at imageURL over HTTP, decodes it and posts the Bitmap to the handler as
 * message 0 with the bitmap as obj, where AvatarHandlerCallback can set it on an image view.
 */
package com.letv.accountoauth.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an avatar and sends the bitmap to the handler; an empty address or a failed download
 * sends nothing.
 */
class AvatarDownloadTask implements Runnable {
	private final String imageURL;
	private final Handler handler;

	AvatarDownloadTask(String imageURL, Handler handler) {
		this.imageURL = imageURL;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (TextUtils.isEmpty(imageURL)) {
			return;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(imageURL).openConnection();
			// Connect and read each time out after 10 seconds, so a stalled server ends the task
			// with an exception instead of hanging.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					// A response that does not decode as an image gives null and sends nothing.
					handler.obtainMessage(0, bitmap).sendToTarget();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
