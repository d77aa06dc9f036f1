/*
 * buildSpan covers the whole text with a relative size span and a color span. Null text becomes an
 * empty span, where both spans cover 0 to 0.
 */
package com.zentafen.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtils {

    /** The whole text scaled by sizeRatio and drawn in color. */
    public static SpannableString buildSpan(String text, float sizeRatio, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // A ratio of 1.5 draws at 150% of the view's text size; exclusive flags keep text inserted
        // at either end unstyled.
        span.setSpan(new RelativeSizeSpan(sizeRatio), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
