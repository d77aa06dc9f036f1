/*
 * A SAX handler that turns KML into locations: each Placemark element becomes one location, filled
 * from the text of its when, coordinates, speed, heading and description children. Element names
 * are tracked on a stack so that, at each end tag, the buffered text is applied to the field
 * matching the element being closed. Results accumulate in one list that startDocument clears, so
 * a list returned by getParseResults is emptied by the next parse.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LocFormatterKml extends LocFormatterXml {

    @Override
    public ArrayList<MyLocation> getParseResults() {
        return mParseResults;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        mParseResults.clear();
        mElementStack.clear();
        mObjectStack.clear();
    }

    @Override
    public void startElement(String uriString, String localName, String qName, Attributes attributes) throws SAXException {
        mElementStack.push(qName);
        // Text is buffered per element; clearing it here drops any parent text that came before a
        // child tag.
        mText.setLength(0);
        if (ITEM_TAG_LOCATION.equals(qName)){
            MyLocation loc = new MyLocation();
            mObjectStack.push(loc);
        }

    }

    @Override
    public void endElement(String uriString, String localName, String qName) throws SAXException {
        // Text is applied before the element is popped, so currentElement still names the element
        // being closed.
        handleText();
        mElementStack.pop();
        if (ITEM_TAG_LOCATION.equals(qName)){
            MyLocation loc = mObjectStack.pop();
            mParseResults.add(loc);
        }
    }

    @Override
    public void characters(char[] chars, int start, int length) throws SAXException {
        // SAX may deliver one element's text in several chunks, so they are joined here and read
        // at the end tag.
        mText.append(chars, start, length);
    }

    private void handleText() {
        String dataString = mText.toString().trim();
        mText.setLength(0);
        if (dataString.length() == 0) return;

        String node = currentElement();
        if (ITEM_TAG_TIME.equals(node)){
            MyLocation loc = mObjectStack.peek();
            // A time already set is kept, so a description time wins over when in either order:
            // description overwrites a time from when, and a when after description is ignored.
            if (loc.hasTime()){
                //DO NOTHING
            }else{
                try{
                    Date time = mKmlTs.parse(dataString);
                    loc.setTime(time.getTime());
                }catch (ParseException ime){
                    ime.printStackTrace();
                }
            }
        }else if (ITEM_TAG_COORD.equals(node)){
            // Expects longitude,latitude,altitude, e.g. 118.77,32.06,40 gives latitude 32.06,
            // longitude 118.77 and accuracy 40; the third value is stored as accuracy.
            String[] coords = dataString.split(",");
            if (coords == null) return;
            // A whitespace-separated list of several points, or a pair without altitude, does not
            // split into exactly three fields and is ignored.
            if (coords.length != 3) return;
            MyLocation loc = mObjectStack.peek();
            try{
                loc.setProvider("gps");
                loc.setLatitude(Double.valueOf(coords[1]));
                loc.setLongitude(Double.valueOf(coords[0]));
                loc.setAccuracy(Float.valueOf(coords[2]));
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }

        }else if (ITEM_TAG_SPEED.equals(node)){
            MyLocation loc = mObjectStack.peek();
            try {
                loc.setSpeed(Float.valueOf(dataString));
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }
        }else if (ITEM_TAG_BEARING.equals(node)){
            MyLocation loc = mObjectStack.peek();
            try {
                loc.setBearing(Float.valueOf(dataString));
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }
        }else if (ITEM_TAG_DESCRIPTION.equals(node)){
            // Description text outside any Placemark is ignored.
            if (mObjectStack.isEmpty()) return;
            MyLocation loc = mObjectStack.peek();
            if (dataString != null){
                int ofst = -1;
                if ((ofst = dataString.indexOf(TIME_PERFIX_LOCATION)) != -1){
                    ofst += TIME_PERFIX_LOCATION.length();
                    // The 13 characters right after Location[ are read as a millisecond time;
                    // non-digits print the error and leave the time unchanged.
                    String timeStr = dataString.substring(ofst,ofst+13);
                    try {
                        loc.setTime(Long.valueOf(timeStr));
                    }catch (NumberFormatException nfe){
                        nfe.printStackTrace();
                    }
                }
            }
        }

    }

    private String currentElement (){
        return mElementStack.peek();
    }
    private String currentElementParent(){
        if (mElementStack.size() < 2) return null;
        return mElementStack.get(mElementStack.size() -2);
    }

    /**
     * Locations finished so far; getParseResults hands out this list itself.
     */
    private ArrayList<MyLocation> mParseResults = new ArrayList<>(50);
    /**
     * Holds the Placemark being filled; nested Placemarks each get their own entry.
     */
    private Stack<MyLocation> mObjectStack = new Stack<>();
    /**
     * Names of the open elements, innermost on top.
     */
    private Stack<String> mElementStack = new Stack<>();
    private StringBuilder mText = new StringBuilder();

    private static final String ITEM_TAG_LOCATION = "Placemark";
    private static final String ITEM_TAG_TIME = "when";
    private static final String ITEM_TAG_COORD = "coordinates";
    private static final String ITEM_TAG_SPEED = "speed";
    private static final String ITEM_TAG_BEARING = "heading";
    private static final String ITEM_TAG_DESCRIPTION = "description";
    private static final String TIME_PERFIX_LOCATION = "Location[";
    /**
     * The quoted Z is matched as text, so the formatter's time zone is set to UTC.
     * This one static instance is shared, and SimpleDateFormat is not thread-safe.
     */
    private static SimpleDateFormat mKmlTs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CHINA);
    static {
        mKmlTs.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
