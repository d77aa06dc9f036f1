/*
 * Splits a phone number into {countryCode, number}. An explicit "-" or " " separator wins. A "+86"
 * prefix is recognised next. Otherwise the country comes from countryShort when that is all
 * digits, or else defaults to 86.
 */
package com.zentafen.android.commonutils.Utils;

import android.text.TextUtils;

/**
 * 带国家码的手机号拆分
 */
public class PhoneUtils {

    private static final String DEFAULT_COUNTRY = "86";

    /**
     * Splits "+852-12345678", "852 12345678" or "13800000000" into {countryCode, number}; a
     * number without a code gets countryShort when that is a calling code ("852"), else 86.
     */
    public static String[] formatCountryPhone(String countryShort, String phone) {
        String code = countryShort == null ? "" : countryShort.replace("+", "").trim();
        // A non-numeric countryShort such as "CN", or a null one, falls back to 86.
        String country = code.matches("\\d+") ? code : DEFAULT_COUNTRY;
        if (TextUtils.isEmpty(phone)) {
            return new String[]{country, ""};
        }
        String p = phone.trim();
        int dash = p.indexOf('-'), space = p.indexOf(' ');
        // Picks the earlier of the first dash and first space. -1 means there is no separator.
        int sep = dash < 0 ? space : (space < 0 ? dash : Math.min(dash, space));
        // sep > 0 ignores a separator at index 0. For "+852-12345678", dash is 4 and space is -1,
        // so sep is 4 and the result is {"852", "12345678"}.
        if (sep > 0) {
            return new String[]{p.substring(0, sep).replace("+", ""), p.substring(sep + 1).trim()};
        }
        // "+8613800000000" gives {"86", "13800000000"}. A bare "+86" falls through to the last
        // case.
        if (p.startsWith("+86") && p.length() > 3) {
            return new String[]{DEFAULT_COUNTRY, p.substring(3)};
        }
        return new String[]{country, p.replace("+", "")};
    }

    public static String[] formatCountryPhone(String phone) {
        return formatCountryPhone(DEFAULT_COUNTRY, phone);
    }
}
