/*
 * A wheel adapter for the integers from minValue to maxValue inclusive, formatting each value when
 * a format is given. Items are computed from the index, not stored: index 0 is minValue.
 */
package com.zentafen.android.commonutils.CommonView.Wheelview.adapter;

import com.zentafen.android.commonutils.CommonView.Wheelview.WheelAdapter;

/**
 * 数字滚轮：minValue 到 maxValue（含），按 format 显示，如 "%02d"、"%s年"。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count, so 1 to 12 gives 12; a maxValue below minValue gives zero or less.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        if (format == null) {
            return Integer.toString(value);
        }
        // A format containing %s gets the value as a string and any other gets the int: "%02d"
        // turns 7 into "07".
        return format.contains("%s") ? String.format(format, Integer.toString(value)) : String.format(format, value);
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude, plus one for a minus sign when minValue is negative: -5
        // to 12 gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int len = Integer.toString(max).length();
        if (minValue < 0) {
            len++;
        }
        if (format != null) {
            // A format can add characters, so the lengths of both formatted ends are compared too.
            len = Math.max(len, Math.max(formattedLength(minValue), formattedLength(maxValue)));
        }
        return len;
    }

    private int formattedLength(int value) {
        // Same %s check as getItem, so the measured text matches what is shown.
        String s = format.contains("%s") ? String.format(format, Integer.toString(value)) : String.format(format, value);
        return s.length();
    }
}
