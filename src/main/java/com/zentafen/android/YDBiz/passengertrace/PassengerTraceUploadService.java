/*
 * A started service that sends each location fix as a push message while it runs. It registers one
 * listener with the YCLocationManager singleton in onCreate and removes it in onDestroy, so
 * location feeds arrive only during its lifetime. Each non-null fix becomes an UpLoadLocation, is
 * serialized to JSON and passed to PushService.sendMessage. On Android 8.0 and later, every start
 * command also moves the service to the foreground.
 */
package com.zentafen.android.YDBiz.passengertrace;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.component.groundhog.push.PushService;

public class PassengerTraceUploadService extends Service {

    private static final String TAG = PassengerTraceUploadService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when it is started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "PassengerTraceUploadService by create");

        initLocationTrace();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 创建通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("yidao_1573", "易到", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(getApplicationContext(),"yidao_1573").build();
            // The channel must exist before a notification built on it is posted. Creating an
            // existing channel again has no further effect, and reusing id 1024 on every start
            // keeps a single foreground notification.
            startForeground(1024, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "PassengerTraceUploadService by destroy");

        // Removing the same listener instance that onCreate added stops callbacks once the service
        // is gone.
        YCLocationManager.getInstance().removeLocationTrackListener(traceListener);
    }

    private void initLocationTrace() {
        YCLocationManager.getInstance().addLocationTrackListener(traceListener);
    }

    /**
     * Initialized as an instance field, so it already exists when onCreate registers it, and it is
     * the identical object that onDestroy removes.
     */
    private final YCLocationInterface.LocationCurrentListener traceListener = new YCLocationInterface.LocationCurrentListener() {
        @Override
        public String getObserverTag() {
            return TAG;
        }

        @Override
        public void onLocationFeed(BDLocation location) {
            Logger.i(TAG, "Location is:" + location);
            if (location == null) {
                return;
            }
            UpLoadLocation loc = new UpLoadLocation();
            // Numeric values go out as strings: the accuracy radius, latitude and longitude are
            // joined onto an empty string, and the coordinates are marked as Baidu type.
            // location_time comes from the fix's own time string, while time is the upload moment
            // in epoch milliseconds.
            loc.setAccuracy("" + location.getRadius());
            loc.setIn_coord_type(YCCoordType.BAIDU.getValue());
            loc.setLatitude("" + location.getLatitude());
            loc.setLongitude("" + location.getLongitude());
            loc.setLocation_time(DateUtil.getTimeStemp2(location.getTime()));
            loc.setTime(System.currentTimeMillis());

            // Only GPS and network fixes get a provider; any other location type leaves it unset.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                loc.setProvider("GPS");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                loc.setProvider("NETWORK");
            }

            // A serialization or send failure is only logged, so that fix is lost while later
            // fixes are still handled.
            try {
                String locJsonString = UpLoadLocation.toJsonString(loc);
                PushService.sendMessage(PassengerTraceUploadService.this, locJsonString,
                        (short) 10107, 30, 0L);
                Logger.i(TAG, "↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓PushLocationMessage↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓");
                Logger.i(TAG, locJsonString);
                Logger.i(TAG, "↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑PushLocationMessage↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑");
            } catch (Exception e) {
                Logger.i(TAG, e.getMessage());
            }
        }
    };
}
