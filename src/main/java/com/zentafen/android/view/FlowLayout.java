/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule: a child starts a
 * new row when it is not first in its row and would pass the right edge. Measuring sums row
 * heights and tracks the widest row; layout places each child at the running x and y. getMaxRows
 * lets a subclass cap the rows, and children beyond the cap get zero-size bounds.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit; rows are
 * as high as their highest child. Children's margins are not used; their padding is.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How many rows may be shown; 0 for all.
     */
    protected int getMaxRows() {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no edge, so measuring keeps every child on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 gives a child wider than the space a row of its own instead of an empty row
            // before it. With maxWidth 100 and widths 60 and 50, the second child sees 110 > 100
            // and wraps, and the first row's height is added.
            if (x > 0 && !unbounded && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (x == 0) {
                rows++;
                // Rows are counted as they open, so with a cap of 2 the first child of a third row
                // stops the loop and its height is never added.
                if (getMaxRows() > 0 && rows > getMaxRows()) {
                    break;
                }
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap rule as in measuring, tested against the bounds now given, with x
            // starting at the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (x == getPaddingLeft()) {
                rows++;
            }
            // Children past the cap are laid out at 0,0 with zero size, so they take no space and
            // show nothing.
            if (getMaxRows() > 0 && rows > getMaxRows()) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
