package com.zentafen.android.commonutils.Utils.format;

import java.math.BigDecimal;

public class NumberFormatUtils {

    /**
     * Inserts a comma every three digits from the right, e.g. "1234567" gives "1,234,567"; a
     * leading minus sign is kept.
     */
    public static StringBuilder groupThousands(String digits) {
        StringBuilder sb = new StringBuilder();
        String d = digits == null ? "" : digits;
        String sign = "";
        if (d.startsWith("-")) {
            sign = "-";
            d = d.substring(1);
        }
        for (int i = 0; i < d.length(); i++) {
            if (i > 0 && (d.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(d.charAt(i));
        }
        return sb.insert(0, sign);
    }

    /**
     * Two decimals at most without trailing zeros, e.g. 10.0 gives "10", 9.5 gives "9.5".
     */
    public static String formatAmount(float amount) {
        return new BigDecimal(Float.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
