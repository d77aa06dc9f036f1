/*
 * Parses lines made of a timestamp, the separator R_P, then point:lat,lng and radius:accuracy into
 * gps locations; any line that does not fit returns null.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocFormatterYcUser implements ILineScanFormatter {

    @Override
    public MyLocation parse(String line) {
        if (line == null) return null;
        try{
            // The separator is R_P with one space before and two after, and the line must split
            // into exactly two parts around it.
            String[] parts = line.split(SPLITTER_TIME);
            if (parts.length != 2) return null;

            Date date = mDateFormat.parse(parts[0]);

            int latlngOfst = parts[1].indexOf(PREFIX_LATLNG);
            if (latlngOfst == -1) return null;
            latlngOfst += PREFIX_LATLNG.length();

            int accOfst = parts[1].indexOf(PREFIX_ACC);
            if (accOfst == -1) return null;

            MyLocation locNode = new MyLocation();
            locNode.setTime(date.getTime());

            // Coordinates run from after point: up to radius, latitude first: point:32.06,118.77
            // radius:40 gives latitude 32.06, longitude 118.77 and accuracy 40.
            String[] coords = parts[1].substring(latlngOfst,accOfst).split(",");
            if (coords.length != 2) return null;
            locNode.setLatitude(Double.parseDouble(coords[0]));
            locNode.setLongitude(Double.parseDouble(coords[1]));

            accOfst += PREFIX_ACC.length();
            locNode.setAccuracy(Float.parseFloat(parts[1].substring(accOfst)));
            locNode.setProvider("gps");
            return locNode;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String format(MyLocation location) {
        return null;
    }

    private static final String PREFIX_ACC = " radius:";
    private static final String PREFIX_LATLNG = "point:";
    private static final String SPLITTER_TIME = " R_P  ";
    /**
     * A single static formatter is shared by every instance, and SimpleDateFormat is not
     * thread-safe.
     */
    private static final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);

}
