package com.zentafen.android.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Wheel adapter showing the quarter-hour minute values 00, 15, 30 and 45.
 */
public class NewNumericWheelAdapter extends AbstractWheelTextAdapter {
	
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;

    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;
    
    /**
     * Constructor
     * @param context the current context
     */
    public NewNumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NewNumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NewNumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override 
    protected void configureTextView(TextView view) {
        // Runs after the base setup so that size 25 and the typeface override it.
        super.configureTextView(view);
        view.setTextSize(25);
        view.setTypeface(Typeface.SANS_SERIF);
    }
    
    @Override
    public CharSequence getItemText(int index) {
    	// Index n maps to minute n × 15 in two digits: 0 gives "00" and 3 gives "45". Any other
    	// index returns null and sets the adapter's text size to 20.
    	String strCode = null;
        if (index == 0) {
        	strCode = "00";
        } else if (index == 1) {
            strCode = "15";
        } else if (index == 2) {
        	strCode = "30";
        } else if (index == 3) {
        	strCode = "45";
        } else {
        	this.setTextSize(20);
        }
        return strCode;
    }
    

    @Override
    public int getItemsCount() {
        // Must stay equal to the number of entries in getItemText, so only indices 0 to 3 are
        // requested.
        return 4;
    }
}
