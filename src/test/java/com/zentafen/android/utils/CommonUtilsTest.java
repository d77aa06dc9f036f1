/*
 * Checks CommonUtils.isMobileNumber over the second digit, length, a letter, empty and null input,
 * and parseSchemeUrl on an app link and a phone link.
 */
package com.zentafen.android.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mobile number rule the register and reset-password screens check input against, and how the
 * web pages' links are read.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsFromThirteenToNineteen() {
        assertTrue(CommonUtils.isMobileNumber("13812345678"));
        assertTrue(CommonUtils.isMobileNumber("19912345678"));
        // A second digit of 2 is refused, while 3 and 9 pass above.
        assertFalse(CommonUtils.isMobileNumber("12812345678"));
        assertFalse(CommonUtils.isMobileNumber("1381234567"));
        assertFalse(CommonUtils.isMobileNumber("138123456789"));
        assertFalse(CommonUtils.isMobileNumber("1381234567a"));
        assertFalse(CommonUtils.isMobileNumber(""));
        // Null must give false rather than throw.
        assertFalse(CommonUtils.isMobileNumber(null));
    }

    @Test
    public void anAppLinkIsReadAsItsCommandEvenWhenAValueInItIsAPhoneLink() {
        // The url value itself starts with tel:, yet the link is read by its own scheme as the
        // share command, with that value kept whole.
        java.util.Map<String, String> share = CommonUtils.parseSchemeUrl("zentafen://share?title=hotline&url=tel:4001234567");
        assertEquals("share", share.get("command"));
        assertEquals("tel:4001234567", share.get("url"));
        // A plain tel: link gives its number under the phone key.
        assertEquals("4001234567", CommonUtils.parseSchemeUrl("tel:4001234567").get("phone"));
    }
}
