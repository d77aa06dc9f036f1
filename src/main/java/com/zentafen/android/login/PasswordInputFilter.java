/*
 * Filters each edit of a password field. Characters other than ASCII letters and digits are
 * dropped, and the rest is cut to fit 16 characters.
 */
package com.zentafen.android.login;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and digits into a password field, at most 16 of them.
 */
class PasswordInputFilter implements InputFilter {

    private static final int MAX_LENGTH = 16;

    PasswordInputFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        // Room left after the replaced span is removed. For example, with 15 characters and "ab"
        // pasted at the end, room is 1 and "a" is returned.
        int room = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        // Returning null tells the field to keep the typed text unchanged.
        return kept.length() == end - start ? null : kept.toString();
    }
}
