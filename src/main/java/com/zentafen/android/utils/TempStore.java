/*
 * One process-wide map, kept only in memory and lost when the process ends. ConcurrentHashMap lets
 * any thread read and write, but it rejects null keys and values, so put with a null value throws
 * instead of removing the key.
 */
package com.zentafen.android.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内的临时键值。
 */
public class TempStore {

    private static final TempStore instance = new TempStore();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static TempStore getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void clear() {
        values.clear();
    }
}
