/*
 * Handles the two outcomes of a fare estimate request for the fare screen. A result is stored on
 * the activity and then rendered, and an error becomes a toast. Both paths do nothing once the
 * activity is finishing.
 */
package com.zentafen.android.business.ordercar.price;

/**
 * The fare estimate arrived: it is kept and the selected car type's total shown.
 */
public class CarfareLoadCallback implements CarfareActivity.CarfareCallback {

    private final CarfareActivity activity;

    public CarfareLoadCallback(CarfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CarfareResult carfare) {
        if (activity.isFinishing()) {
            return;
        }
        activity.carfareResult = carfare;
        CarfareDisplay.show(activity);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (!activity.isFinishing()) {
            // A null or empty errMsg is replaced by a fixed failure text, and errCode is not used.
            activity.showToast(errMsg == null || errMsg.length() == 0 ? "车费预估失败" : errMsg);
        }
    }
}
