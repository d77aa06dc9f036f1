/*
 * Keeps named stopwatches in a static map so any caller that asks for the same name shares one
 * object. Each press reports the gap since the previous press and, in debug mode, records that gap
 * in a list.
 */
package com.zentafen.android.commonutils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stopwatch implements Serializable {

    private static final long serialVersionUID = 8676071931528215751L;

    /**
     * This registry lives for the whole process; entries leave it only through remove.
     */
    private static Map<String, Stopwatch> instances = new HashMap<String, Stopwatch>();

    private List<Long> scoreboard = new ArrayList<Long>();

    /**
     * Starts at 0, so the first debug press measures from the epoch rather than from any real
     * start.
     */
    private long timePoint = 0;

    private String name;

    private Stopwatch(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Stopwatch instance(String name) {
        Stopwatch watch;
        if (instances.containsKey(name))
            watch = instances.get(name);
        else {
            watch = new Stopwatch(name);
            instances.put(name, watch);
        }
        return watch;
    }

    public static void remove(String name) {
        if (instances.containsKey(name))
            instances.remove(name);
    }

    public long press(boolean isDebug) {
        long current = System.currentTimeMillis();
        // When isDebug is false this stays the raw current time, so the method returns epoch
        // seconds and records nothing.
        long interval = current;
        if (isDebug) {
            interval = current - timePoint;
            scoreboard.add(interval);
        }
        timePoint = current;

        // The result is milliseconds divided by 1000 with truncation, e.g. a 2500 ms gap returns
        // 2. The scoreboard keeps the full milliseconds.
        return interval / 1000;
    }

}
