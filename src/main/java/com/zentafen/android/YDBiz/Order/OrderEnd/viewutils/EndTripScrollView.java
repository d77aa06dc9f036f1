/*
 * A ScrollView that does not scroll by itself to bring a focused or requested child into view.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class EndTripScrollView extends ScrollView {
    public EndTripScrollView(Context context) {
        super(context);
    }
    public EndTripScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public EndTripScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Returning 0 means no scroll happens when a child gains focus or asks for its rectangle to be
     * shown, so scrolling is left to the user and explicit calls.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
