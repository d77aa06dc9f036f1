package com.zentafen.android.commonutils.UiUtils.StringUtils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {

    /**
     * The text with characters [start, end) drawn at sizePx pixels.
     */
    public static SpannableString setTextSize(String text, int start, int end, int sizePx) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The text with characters [start, end) drawn in color.
     */
    public static SpannableString setTextForeground(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
