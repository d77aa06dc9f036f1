package com.zentafen.android.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mobile number rule the register and reset-password screens check input against. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsFromThirteenToNineteen() {
        assertTrue(CommonUtils.isMobileNumber("13812345678"));
        assertTrue(CommonUtils.isMobileNumber("19912345678"));
        assertFalse(CommonUtils.isMobileNumber("12812345678"));
        assertFalse(CommonUtils.isMobileNumber("1381234567"));
        assertFalse(CommonUtils.isMobileNumber("138123456789"));
        assertFalse(CommonUtils.isMobileNumber("1381234567a"));
        assertFalse(CommonUtils.isMobileNumber(""));
        assertFalse(CommonUtils.isMobileNumber(null));
    }
}
