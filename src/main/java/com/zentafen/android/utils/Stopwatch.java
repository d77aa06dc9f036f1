/*
 * Measures named laps in milliseconds, with one Stopwatch shared per name through a static map.
 * Each press marks a new start time, and press(true) also records the time since the previous
 * press. The reported values are whole seconds.
 */
package com.zentafen.android.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Stopwatch implements Serializable {
    private static final long serialVersionUID = 8676071931528215751L;
    private static Map<String, Stopwatch> instances = new HashMap();
    private String name = null;
    private List<Long> scoreboard = new ArrayList();
    private long lastPressTime = 0;

    private Stopwatch(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the existing stopwatch for a known name, so all callers using the same name share
     * one scoreboard.
     */
    public static Stopwatch instance(String str) {
        if (instances.containsKey(str)) {
            return instances.get(str);
        }
        Stopwatch stopwatch = new Stopwatch(str);
        instances.put(str, stopwatch);
        return stopwatch;
    }

    public static void remove(String str) {
        if (instances.containsKey(str)) {
            instances.remove(str);
        }
    }

    public static void removeAll() {
        instances.clear();
    }

    /**
     * Say the last press was at 10,000 ms and now it is 12,500: press(true) stores 2500 and
     * returns 2. press(false) records nothing and returns the current epoch time in seconds. A
     * first press(true) records the full epoch time, because lastPressTime starts at 0.
     */
    public long press(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed;
        if (z) {
            elapsed = currentTimeMillis - this.lastPressTime;
            this.scoreboard.add(Long.valueOf(elapsed));
        } else {
            elapsed = currentTimeMillis;
        }
        this.lastPressTime = currentTimeMillis;
        return elapsed / 1000;
    }

    public List<Long> getScoreboard() {
        return this.scoreboard;
    }

    /**
     * Adds the milliseconds before dividing, so two laps of 2500 give 5 seconds, while the per-lap
     * results of press sum to 4.
     */
    public long getSumScore() {
        Iterator it = this.scoreboard.iterator();
        long j = 0;
        while (it.hasNext()) {
            j = ((Long) it.next()).longValue() + j;
        }
        return j / 1000;
    }
}
