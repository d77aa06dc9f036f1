package com.zentafen.broadcastandlive.mediautils;

import java.util.Locale;

/**
 * Play times for the player labels.
 */
public class DateUtil {

    /**
     * Seconds as minutes and seconds, e.g. 75 gives "01:15" and 3725 gives "62:05".
     */
    public static String long2String(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
