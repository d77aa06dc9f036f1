/*
 * Flow layout that places children left to right and starts a new row whenever the next child,
 * with its horizontal margins, would overflow the width. onMeasure follows the same row-breaking
 * rule to report a content size. onLayout regroups the children into rows in mAllViews and
 * mLineHeight, hides ImageView dividers that fall at a row break, and positions each child. The
 * static factories build the TextView labels and ImageView dividers that the layout tells apart by
 * type.
 */
package com.zentafen.android.Comment.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TagFlowNewLayout extends ViewGroup {
    /**
     * Children grouped by row. The list is cleared and rebuilt on every onLayout, and index i
     * matches entry i of mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    /**
     * Each row's height: its tallest child plus that child's vertical margins.
     */
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public TagFlowNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so the casts in onMeasure and onLayout
     * hold and XML margins are read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int wrapWidth = 0;
        int wrapHeight = 0;

        int width = 0;
        int height = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mp = (MarginLayoutParams) view.getLayoutParams();

            int w = view.getMeasuredWidth() + mp.leftMargin + mp.rightMargin;
            int h = view.getMeasuredHeight() + mp.topMargin + mp.bottomMargin;

            // Example with sizeWidth 100 and children 40, 40 and 30 wide, all 20 high: the first
            // two share a row of width 80. The third overflows, so wrapWidth becomes 80, height
            // becomes 20, and a new row starts at width 30.
            if (width + w > sizeWidth) {
                wrapWidth = Math.max(wrapWidth, width);
                height += wrapHeight;

                width = w;
                wrapHeight = h;
            } else {
                width += w;
                wrapHeight = Math.max(wrapHeight, h);
            }

            // The last row is never closed by an overflow, so it is added here. With no children,
            // both sizes stay 0.
            if (i == cCount - 1) {
                wrapWidth = Math.max(wrapWidth, width);
                height += wrapHeight;
            }

        }

        // Only an EXACTLY spec uses the given size. AT_MOST and UNSPECIFIED report the content
        // size as computed, without clamping it to the spec.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : wrapWidth,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        mLineHeight.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Breaks against the laid-out width from getWidth(), which can differ from the spec
            // width used in onMeasure.
            if (childWidth + mp.leftMargin + mp.rightMargin + lineWidth > width) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<View>();
                // A divider must not start or end a wrapped line
                if (child instanceof ImageView) {
                    child.setVisibility(View.INVISIBLE);
                } else if (i > 0 && getChildAt(i - 1) instanceof ImageView) {
                    getChildAt(i - 1).setVisibility(View.INVISIBLE);
                }
            }

            lineWidth += childWidth + mp.leftMargin + mp.rightMargin;
            lineHeight = Math.max(lineHeight,
                    childHeight + mp.topMargin + mp.bottomMargin);
            lineViews.add(child);

        }

        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);

        int left = 0;
        int top = 0;

        int lineNum = mAllViews.size();

        // textHeight carries over between rows, so a divider that opens a row is centred against
        // the previous row's last label.
        int textHeight = 0;
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            left = 0;

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                // Only GONE children are skipped. Dividers made INVISIBLE at row breaks still take
                // up their width and margins.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();

                // Center dividers vertically against the last laid-out label
                int reduce = 0;
                if (child instanceof ImageView) {
                    if (textHeight != 0) {
                        int childHeight = child.getMeasuredHeight() + mp.topMargin
                                + mp.bottomMargin;
                        if (textHeight > childHeight) {
                            // Example: a 40px label and a 15px divider give reduce = 25 / 2 = 12,
                            // with integer division dropping the odd pixel.
                            reduce = (textHeight - childHeight) / 2;
                        }
                    }
                }
                int lc = left + mp.leftMargin;
                int tc = top + mp.topMargin + reduce;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // Recorded after the divider check, so a divider is centred against the TextView
                // laid out before it, not after it.
                if (child instanceof TextView) {
                    textHeight = child.getMeasuredHeight() + mp.topMargin + mp.bottomMargin;
                }
                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + mp.rightMargin + mp.leftMargin;
            }

            top += lineHeight;
        }

    }

    /**
     * Builds a single-line, centred, 13dip label with 8dp right padding and 1dp top and bottom
     * padding. Sizes are converted with UIUtils.dip2px.
     */
    public static TextView createCommentLabel(Context context, float density, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setPadding(UIUtils.dip2px(context, 0), UIUtils.dip2px(context, 1), UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 1));
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        label.setTextColor(context.getResources().getColor(R.color.cor_646464));
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the casts in onMeasure and
        // onLayout accept it.
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(ps);
        return label;
    }

    /**
     * Builds a 0.5dp by 10dp coloured bar with an 8dp right margin. Its ImageView type is what
     * onLayout checks to hide it at row breaks and to centre it vertically.
     */
    public static ImageView createDivide(Context context, float density) {
        ImageView iv = new ImageView(context);
        iv.setBackgroundColor(context.getResources().getColor(R.color.cor_e1e1e1));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(context, 0.5f),
                UIUtils.dip2px(context, 10));
        lp.setMargins(UIUtils.dip2px(context, 0), UIUtils.dip2px(context, 0), UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 0));
        iv.setLayoutParams(lp);
        return iv;
    }

}
