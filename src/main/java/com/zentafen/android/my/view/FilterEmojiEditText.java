/*
 * Installs one InputFilter when the view is built, and it runs on every edit. The filter first
 * keeps only the typed characters that are neither surrogates nor OTHER_SYMBOL. It then cuts what
 * is left down to the room still free under MAX_LENGTH. setFilters replaces the view's whole
 * filter array, so any filters set from layout attributes no longer apply.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text box that drops emoji (and other characters outside the basic plane) as they are typed,
 * and stops at MAX_LENGTH characters, telling its callback when more was typed.
 */
public class FilterEmojiEditText extends EditText {

    private static final int MAX_LENGTH = 100;

    public interface LengthChangeCallBack {
        void moreMaxlengthTips();
    }

    private LengthChangeCallBack mLengthChangeCallBack;

    public FilterEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
                        kept.append(c);
                    }
                }
                // Room is MAX_LENGTH minus the text that stays once the replaced range
                // dstart..dend is removed; with 98 characters and 3 of them selected, room is 100
                // - 95 = 5.
                int room = MAX_LENGTH - (dest.length() - (dend - dstart));
                if (kept.length() > room) {
                    if (mLengthChangeCallBack != null) {
                        mLengthChangeCallBack.moreMaxlengthTips();
                    }
                    // Room can go below zero when the text is already past MAX_LENGTH; clamping to
                    // zero then inserts nothing instead of throwing.
                    return kept.substring(0, Math.max(room, 0));
                }
                // Null tells the framework to take the source as typed, so a new string is built
                // only when something was dropped.
                return kept.length() == end - start ? null : kept.toString();
            }
        }});
    }

    public void setmLengthChangeCallBack(LengthChangeCallBack callBack) {
        this.mLengthChangeCallBack = callBack;
    }
}
