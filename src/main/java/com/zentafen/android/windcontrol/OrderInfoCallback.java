/*
 * Reads the order status from the answer, looking first in "result", then in "order", then at the
 * top level. It shares state with PassengersDrivingRecordUploadService: servedOrderIds, the
 * timerTasks map keyed by order id, and timer. An order entering service has its id added and a
 * RecordUploadTimerTask scheduled to run at once and then periodically. A status at or past
 * END_SERVICE removes the id and cancels its task, and stopLocation2 is called once no served
 * order remains.
 */
package com.zentafen.android.windcontrol;

import com.zentafen.android.commonutils.Enum.BusinessOrderStatus;
import com.zentafen.android.net.http.HttpRequestListener;

import org.json.JSONObject;

import java.util.TimerTask;

/**
 * Answer to the order query of the driving-record upload: an order in service gets its record
 * uploaded every 30 seconds; an ended or cancelled one stops.
 */
class OrderInfoCallback implements HttpRequestListener {

    private static final long UPLOAD_PERIOD_MS = 30 * 1000;

    private final PassengersDrivingRecordUploadService service;
    private final long orderId;

    OrderInfoCallback(PassengersDrivingRecordUploadService service, long orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        // Only a 200 answer with a live id list is handled; an answer that fails to parse is
        // dropped in the catch below.
        if (retcode != 200 || service.servedOrderIds == null) {
            return;
        }
        int status;
        try {
            JSONObject json = new JSONObject(String.valueOf(resultBean));
            JSONObject order = json.optJSONObject("result");
            if (order == null) {
                order = json.optJSONObject("order");
            }
            status = (order != null ? order : json).optInt("status", 0);
        } catch (Exception e) {
            return;
        }
        if (status == BusinessOrderStatus.SERVICE.getValue()) {
            // The contains check keeps a repeated query from scheduling a second task for the same
            // order.
            if (!service.servedOrderIds.contains(orderId)) {
                service.servedOrderIds.add(orderId);
                TimerTask task = service.new RecordUploadTimerTask(orderId);
                service.timerTasks.put(orderId, task);
                service.timer.schedule(task, 0, UPLOAD_PERIOD_MS);
            }
        } else if (status >= BusinessOrderStatus.END_SERVICE.getValue()) {
            // remove returns false for an id that was never served, so ending an untracked order
            // changes nothing.
            if (service.servedOrderIds.remove(Long.valueOf(orderId))) {
                TimerTask task = service.timerTasks.remove(orderId);
                if (task != null) {
                    task.cancel();
                }
                // stopLocation2 runs only when the last served order ends.
                if (service.servedOrderIds.isEmpty()) {
                    service.stopLocation2();
                }
            }
        }
    }

    /**
     * Errors are ignored, so no task is scheduled or cancelled.
     */
    @Override
    public void onError(int request, Object result) {
    }
}
