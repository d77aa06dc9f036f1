/*
 * Handles the server's answer to a submitted complaint. The loading dialog is dismissed first,
 * even when the screen is finishing, and then the response is parsed as JSON.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of the complaint: on success the screen closes with result 100, carrying the text and
 * the time it was made ("extra_result_car_grounds_content", "extra_result_car_grounds_time").
 */
public class CarGroundsSubmitCallback implements HttpRequestTaskListener {

    private final EndTripCarGroundsActivity activity;
    private final String content;

    public CarGroundsSubmitCallback(EndTripCarGroundsActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            // Both 200 and 201 count as success.
            if (code == 200 || code == 201) {
                Intent data = new Intent();
                data.putExtra("extra_result_car_grounds_content", content);
                // Seconds since the epoch, stored as a long. Integer division drops the
                // milliseconds, so 12,345 ms becomes 12.
                data.putExtra("extra_result_car_grounds_time", System.currentTimeMillis() / 1000);
                activity.setResult(100, data);
                activity.finish();
                return;
            }
            // A failure code shows ret_msg, or the fixed failure text when that field is absent.
            activity.showToast(json.optString("ret_msg", "提交失败"));
        } catch (Exception e) {
            // Covers a null or non-JSON response. String.valueOf(null) gives "null", which
            // JSONObject rejects.
            activity.showToast("提交失败");
        }
    }
}
