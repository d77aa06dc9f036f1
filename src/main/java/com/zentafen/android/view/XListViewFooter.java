/*
 * Builds the footer in code: a centred row with a small spinner and a hint, kept in an inner
 * layout. setState switches the spinner and hint. The inner layout's bottom margin grows with the
 * pull, and reset and prepare hide and show the inner layout.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more footer of XListView. States: 0 idle, 1 pulled far enough to load, 2 loading. Its
 * bottom margin follows the user's pull.
 */
public class XListViewFooter extends LinearLayout {

    private final LinearLayout content;
    private final ProgressBar progress;
    private final TextView hint;

    public XListViewFooter(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // Twelve density-independent units of vertical padding in pixels; the same value spaces
        // the hint from the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        hint = new TextView(context);
        hint.setPadding(padding, 0, 0, 0);
        content.addView(progress);
        content.addView(hint);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starting in state 0 hides the spinner and shows the idle hint.
        setState(0);
    }

    /**
     * State 2 shows the spinner with the loading text and 1 shows the release hint. Any other
     * value hides the spinner and shows the idle hint.
     */
    public void setState(int state) {
        progress.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        hint.setText(state == 2 ? "正在加载..." : state == 1 ? "松开载入更多" : "查看更多");
    }

    /**
     * Negative margins are clamped, so a pull of -5 gives 0.
     */
    public void setBottomMargin(int margin) {
        // The cast holds because content was added to this LinearLayout, whose layout params are
        // this class's LayoutParams.
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.bottomMargin = margin < 0 ? 0 : margin;
        content.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /**
     * Shows the footer's content again.
     */
    public void prepare() {
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the footer's content and drops any pull.
     */
    public void reset() {
        // The margin is cleared before hiding, so prepare shows the content again with no pull
        // left.
        setBottomMargin(0);
        content.setVisibility(View.GONE);
    }

    public void setFooterBackground(int color) {
        content.setBackgroundColor(color);
    }
}
