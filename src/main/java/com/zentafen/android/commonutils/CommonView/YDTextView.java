/*
 * A TextView that plays a short count-up animation. setText(orderSource, time, text) builds one
 * styled string per step, each reading "orderSource number text" with the number in red at 1.5x
 * size. It posts each string to a Handler with its own delay, so the numbers appear one after
 * another. numTimeMap and showNumList decide which numbers are shown and when.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YDTextView extends TextView {

    private SpannableStringBuilder builder;

    /**
     * Holds every pending frame of the current animation, so a new call can cancel all of them at
     * once.
     */
    private Handler mHandler = new Handler();

    public YDTextView(Context context) {
        super(context);
        init(context.getResources());

    }

    public YDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.getResources());
    }

    public YDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.getResources());
    }

    private void init(Resources r) {
        // Every constructor applies this fixed style: 90% opacity and 15sp text.
        setAlpha(0.9f);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void setText(String orderSource, int time, String text) {
        // Clears the frames still waiting from an earlier call, so two sequences never interleave.
        mHandler.removeCallbacksAndMessages(null);
        Map<Integer, Integer> map = numTimeMap(time);

        // The number starts one character after orderSource because of the space that the format
        // string puts between them.
        int endIndex = orderSource.length() + 1;

        Set<Integer> set = map.keySet();
        // HashMap order does not matter here, because each frame is delayed from this same moment
        // and the delays set the order on screen.
        for (Integer i : set) {
            String text2 = String.format("%s %d %s", orderSource, i, text);
            builder = new SpannableStringBuilder(text2);
            ForegroundColorSpan span2 = new ForegroundColorSpan(0xFFFF0000);
            builder.setSpan(span2, endIndex, endIndex + String.valueOf(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(1.5f), endIndex, endIndex + String.valueOf(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start(builder, map.get(i));
        }

    }

    /**
     * Shows the given string after twice the mapped time, in milliseconds; the final parameter
     * keeps each posted frame tied to its own string.
     */
    private void start(final SpannableStringBuilder builder, final long time) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setText(builder);
            }
        }, 2 * time);
    }

    /**
     * Keeps the values from 1 to num that isZhiShu accepts, then appends num if it is not already
     * last. For num=10, the list is [1,3,5,7,10]. For num below 1 the list is empty, and reading
     * its last element throws.
     */
    private List<Integer> showNumList(int num) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i < num + 1; i++) {
            if (isZhiShu(i)) {
                list.add(i);
            }
        }
        if (list.get(list.size() - 1) < num) {
            list.add(num);
        }
        return list;
    }

    /**
     * Returns true for 1, which skips the loop, and for numbers with no divisor between 2 and
     * num-1. It returns false for 2 and for composites.
     */
    private boolean isZhiShu(int num) {
        boolean flag = false;

        if (num == 2) {
            flag = false;
            return flag;
        }

        flag = true;
        for (int i = 2; i < num; i++) {
            if (num % i != 0) {
                flag = true;
            } else {
                flag = false;
                break;

            }

        }
        return flag;

    }

    /**
     * Each value gets a base of 5000 if it is above 10, else 2000, divided by how many entries
     * remain from it to the end. For [1,3,5,7,10], this gives 400, 500, 666, 1000 and 2000, so the
     * frames appear at 800, 1000, 1332, 2000 and 4000 ms.
     */
    private Map<Integer, Integer> numTimeMap(int num) {
        List<Integer> list = showNumList(num);

        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        int inv = 0;
        for (int i = 0; i < list.size(); i++) {
            inv = list.get(i) > 10 ? 5000 : 2000;
            map.put(list.get(i), inv / (list.size() - i));
        }
        return map;
    }
}
