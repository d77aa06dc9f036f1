package com.zentafen.android.utils;

public class CardUtils {

    /** "尾号1234" from a card number; shorter numbers are shown whole. */
    public static String formatCardTail(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        return "尾号" + (digits.length() > 4 ? digits.substring(digits.length() - 4) : digits);
    }
}
