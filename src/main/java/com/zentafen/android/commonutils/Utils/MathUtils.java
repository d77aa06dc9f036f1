package com.zentafen.android.commonutils.Utils;

import java.math.BigDecimal;

/**
 * 金额与数值计算
 */
public class MathUtils {

    /**
     * Rounds to two decimals and drops trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String digitConversion(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Cuts (not rounds) to two decimals, e.g. 1.239 gives 1.23.
     */
    public static float roundDown2Point(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
    }

    /**
     * roundDown2Point as text with two decimals, e.g. 1.2 gives "1.20".
     */
    public static String roundDown2PointStr(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * a - b with two decimals; an unparsable a counts as 0.
     */
    public static float sub(String a, float b) {
        BigDecimal left;
        try {
            left = new BigDecimal(a.trim());
        } catch (Exception e) {
            left = BigDecimal.ZERO;
        }
        return left.subtract(new BigDecimal(Float.toString(b))).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static boolean isNegative(float value) {
        return value < 0;
    }

    public static boolean isZero(float value) {
        return Math.abs(value) < 0.005f;
    }

    /**
     * Seconds as "X小时Y分钟", "Y分钟" under an hour, "0分钟" for zero or less.
     */
    public static String getTimeLength(int seconds) {
        if (seconds <= 0) {
            return "0分钟";
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        return hours + "小时" + (minutes == 0 ? "" : minutes + "分钟");
    }
}
