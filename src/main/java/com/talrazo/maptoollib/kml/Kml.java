/*
 * Builds KML text for a track of timestamped position fixes. genStart gives the header that opens
 * kml, Document and Folder, and addPoint turns one fix into a Placemark wrapped in KmlPoint.
 * genEnd closes those elements, so a complete document is the header, the placemarks in order,
 * then the footer. placeKmlArrowPngToDir writes the icon that placemarks with a bearing reference
 * by the relative name arrow.png. Both date formatters are shared statics, and addPoint and
 * formatUTC synchronize on the class.
 */
package com.talrazo.maptoollib.kml;

import android.util.Base64;

import com.talrazo.maptoollib.assistants.utils.FileUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public class Kml {

    private Kml() {

    }

    /**
     * Decodes the embedded Base64 image and writes it as arrow.png; because placemark hrefs are
     * relative, the icon resolves only when it sits beside the KML file.
     */
    public static boolean placeKmlArrowPngToDir(String dirFullPath) {
        return FileUtil.writeFileToDir("arrow.png", dirFullPath, Base64.decode(ARROW_PNG, Base64.NO_WRAP));
    }

    /**
     * Computes the header's UTF-8 byte length once and caches it; -1 marks "not computed", so if
     * encoding throws the call returns -1 and the next call tries again.
     */
    public static int getStartBaLen() {
        if (iStartLen > 0) {
            return iStartLen;
        }
        try {
            // The header is all ASCII, so its byte count equals its character count, including the
            // trailing two-byte CRLF.
            iStartLen = genStart().getBytes("utf-8").length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iStartLen;
    }

    /**
     * Same lazy caching as getStartBaLen, applied to the footer.
     */
    public static int getEndBaLen() {
        if (iEndLen > 0) {
            return iEndLen;
        }
        try {
            iEndLen = genEnd().getBytes("utf-8").length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iEndLen;
    }

    /**
     * Every string argument is appended as given, so a null value shows up as the text "null" in
     * the output.
     */
    public static synchronized KmlPoint addPoint(long timeStamp, String lon, String lat, String alt, String bearingAccuracy,
            String bearing, String speed, String desc, int color) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<Placemark>");
        // A timeStamp of zero or less makes formatKmlTimeStamp return null, which is appended as
        // the text "null" inside the when element.
        buffer.append("<TimeStamp><when>")
                .append(formatKmlTimeStamp(timeStamp))
                .append("</when></TimeStamp>");
        // A non-null bearing adds the arrow icon rotated to that heading plus a color; otherwise a
        // color-only style is added when color is nonzero, and color 0 adds no Style. toHexString
        // does not pad, so 0xff0000ff gives "ff0000ff" but 0x00ff00 gives only "ff00".
        if (bearing != null) {
            buffer.append("<Style><IconStyle><Icon><href>")
                    .append("arrow.png")
                    .append("</href></Icon><heading>").append(bearing)
                    .append("</heading><color>").append(Integer.toHexString(color))
                    .append("</color></IconStyle></Style>");
        } else if (color != 0) {
            buffer.append("<Style><IconStyle><color>").append(Integer.toHexString(color))
                    .append("</color></IconStyle></Style>");
        }
        // The description time comes from formatUTC's default pattern in the JVM's default zone,
        // not UTC. The alt value appears both as "acc=" and as the third coordinate.
        buffer.append("\t<description>").append(formatUTC(timeStamp, null))
                .append(",").append(desc).append(",lon=").append(lon)
                .append(",lat=").append(lat).append(",acc=").append(alt)
                .append(",bear=").append(bearing).append(",spd=").append(speed)
                .append(",").append(bearingAccuracy).append("</description>\n")
                .append("\t<Point>\n")
                .append("\t\t<coordinates>").append(lon).append(",")
                .append(lat).append(",").append(alt).append("</coordinates>\n")
                .append("\t\t<speed>").append(speed).append("</speed>\n")
                .append("\t</Point>\n")
                .append("</Placemark>\n");

        return new KmlPoint(buffer.toString());
    }

    /**
     * The single shared formatter is created lazily and re-patterned on every call, which is why
     * the method is synchronized. Non-positive times become the current time, and "NULL" is
     * returned if construction failed.
     */
    private static synchronized String formatUTC(long time, String pattern) {
        if (pattern == null || "".equals(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sdf.applyPattern(pattern);
        }
        if (time <= 0) {
            time = System.currentTimeMillis();
        }

        return sdf == null ? "NULL" : sdf.format(time);
    }

    /**
     * Not synchronized itself; its only caller, addPoint, already holds the class lock while using
     * the shared mKmlTs.
     */
    private static String formatKmlTimeStamp(long time) {
        String result = null;
        if (time > 0) {
            result = mKmlTs.format(time);
        }
        return result;
    }

    public static String genEnd() {
        return ("</Folder></Document></kml>");
    }

    /**
     * Closing order in genEnd (Folder, Document, kml) mirrors the opening order here.
     */
    public static String genStart() {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">"
                + "<Document>" + "<Folder>" + "\r\n");
    }

    /**
     * Wraps one finished placemark fragment; toString hands back the text unchanged for appending
     * to the output.
     */
    public final static class KmlPoint {
        private String mData = null;

        public KmlPoint(String data) {
            mData = data;
        }

        @Override
        public String toString() {
            return mData;
        }

    }

    private static DecimalFormat df;
    private static SimpleDateFormat sdf;
    /**
     * The quoted 'Z' suffix is accurate only because the static block below sets this formatter's
     * zone to UTC.
     */
    private static SimpleDateFormat mKmlTs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CHINA);
    static {
        mKmlTs.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * -1 means the byte length has not yet been computed; see getStartBaLen and getEndBaLen.
     */
    private static int iEndLen = -1;
    private static int iStartLen = -1;

    public static final String ACTIVITY_STILL = "android.activity_recognition.still";
    public static final String ACTIVITY_LOW_SPEED = "android.activity_recognition.low_speed";
    public static final String ACTIVITY_HIGH_SPEED = "android.activity_recognition.high_speed";

    /**
     * Base64 image data, decoded without line wrapping and written out as arrow.png.
     */
    private static final String ARROW_PNG = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAABGdBTUEAAK/INwWK6QAAAAlwSFlzAAAOwwAADsMBx2+oZAAABvlJREFUeF7tm1tMHFUcxstSuZRStMvFArFsWyEI0lqLIpcKovaylSZgX4ghAUwIIZqQ8MSzxgcSjfJiSR/kRXzgBelTTRobMNgqNtwKFLdL5SZFlIoQNlrw+yZzcHY7szt7maV190t+OTN7hpn5f3Ouc4aIra2tXUIRERHyVlC0G+wFf4F/+EOw5BTzDhjAwJ8BSUAYsAqWZAzXThrA4A+BTEATlAb8An4Gc8BQ7aQBz4IsIEw4BmyAQTP4KZlfgWFSxmySU93iH/sCxOCPAAtg8OfAPXAevAYOy/C4JLVzkEDLowGBuAGULAbGwGkAsdbW1s7jfOeXl5ensZ8HTgIGnwGy8Df7kT4k1/txhy55+gNlvi9ADPx10AQ+Bjar1TqIPAeQNDs7ex2/O8A34ANQDVg9EpCtel49aEl5jNdVwBvhKR5EwvrOJ0sjzhUWFq5fvnz5OWxHAUlpaWkvTUxM/IDNMsDA2UBKDSXOwYbSMBlmAG6cQTB4Fnmm1pycnK3+/v5UbMcAJ2VlZRUNDAz0paSk0IAXAM0TJjx0fKBkiAG44XQkos4z+NMWiyVmaGhoH/JU6zZVUFBQ2tHRMZmamlqE3VygNOEJpIGXsj6oSZmvB+gAKAHvgo/AzaSkpHmHw2FHvi5dunTpKkyYxd9+Dt4HbwFWIxOyVa+rhpaUxwS0BOApJSMRLb3U+MXFxR28e/fualRUFFt3Xaqvry9raGjguOA04LiBf0sD2JsEVko31KTMdweUCIpBDfgQfAfWV1ZWRpDvix40Njb24xx28Bl4D5wCR5Cneg+uaMnpGKcdFSnztYCeBMfBO4Dd2FXgWFxcZHfnjxxVVVU3cC6OFj8B7ErZpR5Cnuq9KNGS8hi/qwCKfTyS7W4LnAAn79y5M5icnExT/FFUd3f38yUlJZwvcOTIasXrWHBdbvstvwzATcQiYdCsp0zz0eAdRWs/gFb/FewHQjHXrl3LQBe6iW02hsKEDFyfvYRf8tkAXJwDGeWTz0PLnd/V1TWRl5fHtiBgwrX2DQ8Pm2Eqr8mSwEZRlAR2uT7LJwNw0Ugk4iakEoDgS9va2ibLy8tLsR9wmUwm89TUVAxKWAJ22TuIccZh3A8HVz7J1xKgHN5mIvizzc3NU9XV1ZzVGabIyMinZ2ZmNuLj4xmw1BgCaRYJE1KQei2vDcCFRD8vTLBeuHDB3tLSYsiTd1V0dLRlfn7+HsYVvAfOHWgA7yUT98a3TN5J2SWoySWfF3oTsDv6FNhqamoGkPcABFVLS0s3cf118C3guINd8ItgP7I146FEPtFdAuAuizsNkOodOItp7UpnZycnLz43pr4qMTHxmN1uH8Imext2vdsNMu51H1Jd0nXjOCG7GxrAIk8TrJjWbvT29tIMw2ZqnpSRkVEwOjp6w2w2H8VuAVBOnvYg9SiPBuBEdFYEz9SanZ1t6uvrO+CN00YJ44Pinp6ecTTEHHQ5vUsA0cCtPBkgprUi+DPp6el7RkZG9rJbwv4joaKiotL29vbbMIHjD75skbpmwBLBN9GacmcAp7XK4E+hqCXbbLZNdkfYf6RUWVlZ1traShPYSIvgpcES0HzdrWWA67T2DXQ7FvTBK95Ma4Otpqamsrq6Ok6jzwARvIhDVWrrAnxjw2LExo5OvgqOY1prS0hI4FuaR12bDQ0N33d0dHCw9DWgIZNgHMwApy5SrQRwMCEakpdB/sLCwq3HJHjKdPHixRMVFRW/YVvMIBkPu26WbCe5lgDO7jiYIDmgbnJy8npmZmYhth83bSCeYaRceO0Dt8AgGHOK2cUAPn1hwNtgYHV1lVVAl9A47o6NjWXJMUS419/X1tZ0L5thzsC3SF8BrjfwDRUN4Eua7dVodyUgG7AKaDYgrkILfH9ubi5N3g24xsbG+nNzc9nX69XfgHVfdwlgwoaPwbMbYV+vd2EiDQYUBcEA1mU+VT16APg2iSvPdkAT7nkyQLzlYXXQa8BToCSIBnzBXelH9xIG8LsDmrAAnHoBNQOEGBSD92QAX4iyygTbgJ/4E393I2EA+ZM/UMqY3Y0E/wAzOHhcC+Tzbe1OakPtvgTIvw3mwXbwrvI0F/jfK2yAnIaswgbIacgqbICchqzCBshpyCpsgJyGrMIGyGnIKmyAnIaswgbIacgqbICchqzCBshpyCpsgJyGrNwtjEhS5rsKx/O/OLgowu9zis1mc/n09DSXpQ3RlStXFquqqvjZzpdALHTyvb+q1OKhnGL2ZIAO8bsBGsCPKvj1JtcWjRKXtrgi9COQDACaix5aCrQB/ESVi6lcReaaopH/5SWWuLjOx4VOwq/IvVKgDaBYLMWCajAMEIudXj99yggDKL2Lqf5ILHTeB14/eaH/Yt6161+pYhls1RnpFQAAAABJRU5ErkJggg==";

}
