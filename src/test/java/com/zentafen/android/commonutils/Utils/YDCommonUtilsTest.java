/*
 * Checks the shared formatters: seconds become minutes and hours, doubles drop a zero fraction or
 * round to two places, and number strings gain thousands commas.
 */
package com.zentafen.android.commonutils.Utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YDCommonUtilsTest {

    /** The formatting the trip, price and estimate screens show. */
    @Test
    public void formatsDurationsAndAmountsAsTheScreensShowThem() {
        // 59 s still shows one minute, 330 s (5.5 minutes) shows five, and a whole number of hours
        // omits the minute part.
        assertEquals("1分钟", YDCommonUtils.formatDuration(59));
        assertEquals("5分钟", YDCommonUtils.formatDuration(330));
        assertEquals("2小时", YDCommonUtils.formatDuration(7200));
        assertEquals("2小时1分钟", YDCommonUtils.formatDuration(7260));

        assertEquals("3", YDCommonUtils.formatDouble(3.0));
        assertEquals("3.46", YDCommonUtils.formatDouble(3.456));
        assertEquals("1,234,567.50", YDCommonUtils.formatThousands("1234567.5"));
    }
}
