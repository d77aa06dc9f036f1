/*
 * Converts a location to or from a one-line JSON object keyed time, provider, lat, lon and
 * accuracy.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LocFormatterJson implements ILineScanFormatter {

    @Override
    public String format (MyLocation locNode){
        if (locNode == null) return null;

        JSONObject obj = new JSONObject();
        try {
            obj.put("time",locNode.getTime());
            obj.put("provider",locNode.getProvider());
            obj.put("lat",locNode.getLatitude());
            obj.put("lon",locNode.getLongitude());
            obj.put("accuracy",locNode.getAccuracy());
        }catch (JSONException exp){
            exp.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public MyLocation parse (String data){
        if (data == null) return null;

        try{
            JSONObject obj = new JSONObject(data);
            MyLocation loc = new MyLocation();
            // The five keys written by format are required: a missing or mistyped one throws
            // JSONException, and the line comes back as null.
            loc.setTime(obj.getLong("time"));
            loc.setLongitude(obj.getDouble("lon"));
            loc.setLatitude(obj.getDouble("lat"));
            loc.setProvider(obj.getString("provider"));
            loc.setAccuracy((float)obj.getDouble("accuracy"));
            // Speed and bearing are optional and default to 0, so lines written by format come
            // back with both set to 0.
            loc.setSpeed((float)obj.optDouble("speed",0f));
            loc.setBearing((float)obj.optDouble("bearing",0f));
            return loc;
        }catch (JSONException exp){
            exp.printStackTrace();
            return null;
        }

    }
}
