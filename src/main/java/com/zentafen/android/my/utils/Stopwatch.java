/*
 * Keeps named stopwatches in a static registry: instance returns the one stored under a key,
 * creating it on first use, and remove drops it. Each press makes the current time the new
 * reference point, and recorded presses also append the elapsed milliseconds to the scoreboard.
 */
package com.zentafen.android.my.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stopwatch implements Serializable {

    private static final long serialVersionUID = 8676071931528215751L;
    
    /**
     * A plain HashMap with no locking, shared by every caller of instance and remove.
     */
    private static Map<String, Stopwatch> instances = new HashMap<String, Stopwatch>();
    
    private String name;
    
    private List<Long> scoreboard = new ArrayList<Long>();
    
    /**
     * Starts at 0, so a recorded press before any other press measures from the epoch.
     */
    private long timePoint = 0L;
    
    private Stopwatch(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public static Stopwatch instance(String key) {
        if (instances.containsKey(key))
            return instances.get(key);
        Stopwatch stopwatch = new Stopwatch(key);
        instances.put(key, stopwatch);
        return stopwatch;
    }
    
    public static void remove(String key) {
        if (instances.containsKey(key)) {
            instances.remove(key);
        }
    }

    /**
     * Press the stopwatch. When recording, returns the time ellipsed since the
     * previous press in seconds; otherwise returns the current time in seconds.
     * @param record
     * @return time in seconds
     */
    public long press(boolean record) {
        long future = System.currentTimeMillis();
        long result;
        if (record) {
            long ellipse = future - timePoint;
            scoreboard.add(ellipse);
            result = ellipse;
        } else {
            result = future;
        }
        timePoint = future;
        // Integer division truncates to whole seconds, so 2,500 ms gives 2, while the scoreboard
        // keeps the full milliseconds.
        return result / 1000L;
    }
}
