/*
 * Stores the local date of the first time the value is asked for, in the device's default locale,
 * and returns that stored date afterwards.
 */
package com.zentafen.eganalyticssdk;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;

/**
 * The day of the first start, as yyyy-MM-dd.
 */
public class PersistentFirstDay extends PersistentIdentity {

    PersistentFirstDay(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "first_day");
    }

    @Override
    String create() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
