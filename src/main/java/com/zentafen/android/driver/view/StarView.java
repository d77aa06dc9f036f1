/*
 * Renders a score as text of five star characters, filled ones first, then outline ones.
 */
package com.zentafen.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a comment's score as five stars, the first score of them filled.
 */
public class StarView extends TextView {

    private static final int MAX_STARS = 5;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarNum(int num) {
        // Clamps the score into 0..5, so 7 shows five filled stars and -1 shows five outline ones.
        int filled = Math.max(0, Math.min(MAX_STARS, num));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < MAX_STARS; i++) {
            stars.append(i < filled ? '\u2605' : '\u2606');
        }
        setText(stars);
    }
}
