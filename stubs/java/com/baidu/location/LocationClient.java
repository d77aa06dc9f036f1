// Stand-in for LocationClient of the Baidu location SDK: a location device. Its fixes (bd09ll) come from,
// in this order: the system property baidu.location.track naming a file of "lat,lng" lines, played one line
// a fix (the last one repeats); the system property baidu.location.fix, or else the key "fix" of the app's
// preferences file "baidu_location", holding "lat,lng"; else a point in central Beijing. With the address
// option on, the address is that of the nearest place of the map stand-in's places data within 5 km.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int trackIndex;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: a fix is on its way; 1: the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation l = fix();
        for (BDLocationListener li : new ArrayList<>(listeners)) {
            li.onReceiveLocation(l);
        }
    }

    private BDLocation fix() {
        LatLng p = point();
        BDLocation l = new BDLocation();
        l.setLatitude(p.latitude);
        l.setLongitude(p.longitude);
        l.setRadius(30);
        l.locType = BDLocation.TypeGpsLocation;
        l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        if (option.needAddress) {
            List<PlaceBook.Place> near = PlaceBook.near(p, 5000, 1);
            if (!near.isEmpty()) {
                PlaceBook.Place place = near.get(0);
                l.setAddrStr(place.address);
                l.city = place.city;
                l.street = place.street;
                l.streetNumber = place.streetNumber;
            }
        }
        return l;
    }

    private LatLng point() {
        String track = System.getProperty("baidu.location.track");
        if (track != null) {
            try {
                List<String> lines = new ArrayList<>();
                for (String s : Files.readAllLines(Paths.get(track), StandardCharsets.UTF_8)) {
                    if (parse(s) != null) {
                        lines.add(s);
                    }
                }
                if (!lines.isEmpty()) {
                    return parse(lines.get(Math.min(trackIndex++, lines.size() - 1)));
                }
            } catch (Exception ignored) {
                // an unreadable track falls through to the fixed point
            }
        }
        String fix = System.getProperty("baidu.location.fix");
        if (fix == null) {
            fix = context.getSharedPreferences("baidu_location", Context.MODE_PRIVATE).getString("fix", null);
        }
        LatLng p = fix == null ? null : parse(fix);
        return p != null ? p : new LatLng(39.915119, 116.403963);
    }

    private static LatLng parse(String s) {
        String[] f = s.trim().split("\\s*,\\s*");
        try {
            return f.length == 2 ? new LatLng(Double.parseDouble(f[0]), Double.parseDouble(f[1])) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
