/*
 * Reads the orientation sensor and forwards each heading in degrees, with negative readings
 * shifted up by 360, to one optional listener. init looks up the SensorManager and default sensor,
 * register attaches the inner listener at UI rate, and unregister detaches it; BaseHelper decides
 * when these run. Without such a sensor, registration does nothing.
 */
package com.zentafen.android.lbs.YcMapController.Map.frame;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MagneticFieldManager extends BaseHelper {

    private SensorManager mSensorManager;
    private Sensor sensor;
    /**
     * Created once in init and reused, so unregister removes the same instance that register
     * added.
     */
    private MySensorEventListener mySensorEventListener;
    private OnSensorChangedListener onSensorChangedListener;

    public MagneticFieldManager(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        if (context != null) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (mSensorManager != null) {
            sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        mySensorEventListener = new MySensorEventListener();
    }

    @Override
    protected void register() {
        if(mSensorManager != null && sensor != null) {
            mSensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void unregister() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mySensorEventListener);
        }
    }

    private class MySensorEventListener implements SensorEventListener {
        private boolean isfirst = true;

        @Override
        public void onSensorChanged(SensorEvent event) {
            float degree = event.values[0];
            // Drops the first event only when its reading is exactly 0; any later 0 is passed on.
            if (degree == 0 && isfirst) {
                isfirst = false;
                return;
            }
            isfirst = false;
            // Wraps negative headings, so -30 becomes 330.
            if (degree < 0) {
                degree += 360.0f;
            }
            // Without a listener the reading is discarded.
            if (onSensorChangedListener != null) {
                onSensorChangedListener.onSensorChanged(degree);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public interface OnSensorChangedListener{
        void onSensorChanged(float degree);
    }

    public void setOnSensorChangedListener(OnSensorChangedListener onSensorChangedListener) {
        this.onSensorChangedListener = onSensorChangedListener;
    }

}
