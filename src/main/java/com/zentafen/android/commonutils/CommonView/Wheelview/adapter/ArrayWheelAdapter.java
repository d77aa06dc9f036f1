/*
 * A wheel adapter over an array that shows each element's toString(); a null array counts as
 * empty.
 */
package com.zentafen.android.commonutils.CommonView.Wheelview.adapter;

import com.zentafen.android.commonutils.CommonView.Wheelview.WheelAdapter;

/**
 * 数组滚轮：每项显示 toString()。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indices and null elements give null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }

    @Override
    public int getMaximumLength() {
        // Longest shown text in characters, with null elements counted as zero.
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String s = getItem(i);
            if (s != null && s.length() > max) {
                max = s.length();
            }
        }
        return max;
    }
}
