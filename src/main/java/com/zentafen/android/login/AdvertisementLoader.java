package com.zentafen.android.login;

import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.config.WebUrls;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the sign-up advertisement (an XML of "thumb" and "test" under "root") off the main thread
 * and shows its text on the first sign-up step; without one the line stays as it is.
 */
class AdvertisementLoader implements Runnable {

    private final RegisterActivityFirstBak activity;

    AdvertisementLoader(RegisterActivityFirstBak activity) {
        this.activity = activity;
    }

    /** The text of the advertisement, or null when none could be had. */
    static String fetch() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(WebUrls.BASE_URL + "/ad/register.xml").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void run() {
        String xml = fetch();
        if (xml == null) {
            return;
        }
        try {
            final String[] ad = activity.parseXmlResult(xml);
            if (ad == null || TextUtils.isEmpty(ad[1])) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.advertisementText.setText(ad[1]);
                    activity.advertisementText.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
