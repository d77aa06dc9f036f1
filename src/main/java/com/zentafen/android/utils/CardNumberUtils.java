package com.zentafen.android.utils;

public class CardNumberUtils {

    /** The last four digits of a card number; shorter numbers are returned whole. */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        return digits.length() > 4 ? digits.substring(digits.length() - 4) : digits;
    }
}
