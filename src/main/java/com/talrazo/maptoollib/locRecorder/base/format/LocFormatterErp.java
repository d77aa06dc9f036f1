/*
 * Parses tab-separated location lines into locations; a line yields a location only when all five
 * fields are present and readable, and otherwise null.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Estar里定位数据，一行一个，效果如下：
 12:235   2013-06-22 16:26:35436	32.068229,118.776941	Network	43.0
 12:235   2013-06-22 16:26:40448	32.068318,118.776909	Network	40.0
 12:235   2013-06-22 16:26:45458	32.068568,118.777264	Network	40.0
 12:235   2013-06-22 16:26:50470	32.069177,118.778021	Network	40.0
 12:235   2013-06-22 16:26:55481	32.069888,118.778900	Network	40.0

 * 使用TAP分隔，分为5部分，四部分有用信息：
 * 1，signature
 * 2，timestamp
 * 3，location coordinates
 * 4，locaton provider
 * 5，accuracy

 * 第二部分,时间戳保留到毫秒级别，时间戳不再接受格式化，最后三位分别表示百位、十沉和各位
 */
public class LocFormatterErp implements ILineScanFormatter {

    public LocFormatterErp(){
        // The pattern joins seconds and milliseconds with no separator and spans 22 characters, so
        // parse cuts the timestamp to that length; the time zone stays the JVM default.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssSSS",Locale.CHINA);
    }
    @Override
    public MyLocation parse(String line) {
        if (line == null) return null;
        try{
            String[] parts = line.split("\t");
            if (parts == null || parts.length != 5) return null;
            MyLocation location = new MyLocation ();
            // Characters past the 22nd are dropped; a shorter field makes substring throw, which
            // the catch turns into null.
            location.setTime(mDateFormat.parse(parts[1].substring(0,22)).getTime());
            String[] latlng = parts[2].split(",");
            location.setLatitude(Double.valueOf(latlng[0]));
            location.setLongitude(Double.valueOf(latlng[1]));
            // Provider is stored in lower case, so Network becomes network.
            location.setProvider(parts[3].toLowerCase());
            location.setAccuracy(Float.valueOf(parts[4]));
            return location;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String format(MyLocation location) {
        return null;
    }

    private SimpleDateFormat mDateFormat = null;
}
