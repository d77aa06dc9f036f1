package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.util.Locale;

/**
 * To Use this version of recorder:
 * Step1:WRITE an integer representing the data type as the first field of the line, such as 1(default);
 * Step2:WRITE following info with comma seprated into the same line
 *          time,longitude, latitude, accuracy, speed, bearing
 * Step3:Repeat step1 and step2 unless the data ends.
 *
 * Obviously, it's a great use-case of simplified LineScan function.
 */
public class LocFormatterV1 implements ILineScanFormatter {

    public LocFormatterV1(){}

    @Override
    public String format(MyLocation location){
        if (location == null) return null;
        // Locale.US keeps '.' as the decimal separator, so commas only separate fields. Example:
        // "1,1000,118.776941,32.068229,40.00,0.00,0.00". Provider is not written.
        return String.format(Locale.US,"%d,%d,%.6f,%.6f,%.2f,%.2f,%.2f"
                ,DataType.TYPE_LOC_GPS
                ,location.getTime()
                ,location.getLongitude()
                ,location.getLatitude()
                ,location.getAccuracy()
                ,location.getSpeed()
                ,location.getBearing());
    }

    @Override
    public MyLocation parse(String line){
        if (line == null) return null;
        MyLocation location = null;
        String[] parts = line.split(",");

        // Lines without exactly seven fields, or with another type, return null. Malformed numbers
        // throw NumberFormatException out of parse.
        if (parts.length == 7){
            if (parts[0].equals(String.valueOf(DataType.TYPE_LOC_GPS))){
                location = new MyLocation();
                location.setTime(Long.parseLong(parts[1]));
                location.setLongitude(Double.parseDouble(parts[2]));
                location.setLatitude(Double.parseDouble(parts[3]));
                location.setAccuracy(Float.parseFloat(parts[4]));
                location.setSpeed(Float.parseFloat(parts[5]));
                location.setBearing(Float.parseFloat(parts[6]));
            }

        }
        return location;
    }
}
