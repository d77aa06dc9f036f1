/*
 * Wraps str in a SpannableString with a normal typeface style, a relative text size and a
 * foreground colour, each spanning the whole string.
 */
package com.zentafen.android.ui.userdecide;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

public class StringStyleUtil {

    // 设置 SpannableString
    public static SpannableString getSpannableString(String str, float proportion, int color) {
        SpannableString spannable = new SpannableString(str);
        CharacterStyle styleBold = new StyleSpan(Typeface.NORMAL);
        // INCLUSIVE_EXCLUSIVE lets text later inserted at the start pick up the style and size,
        // while the colour span excludes both edges.
        spannable.setSpan(styleBold, 0, str.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // proportion scales the surrounding text size, so 1.6 draws the text at 1.6 times its
        // normal size.
        CharacterStyle styleSize = new RelativeSizeSpan(proportion);
        spannable.setSpan(styleSize, 0, str.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CharacterStyle styleColor = new ForegroundColorSpan(
                color);
        spannable.setSpan(styleColor, 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
