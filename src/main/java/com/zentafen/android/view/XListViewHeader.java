/*
 * Builds the header in code: a centred row with a small spinner and a hint, kept in an inner
 * layout with a resource id. setState drives the spinner's rotation or indeterminate mode and the
 * hint text. setVisibleHeight sets how much of that inner layout shows as the user pulls.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * The pull-to-refresh header of XListView. States: 0 idle, 1 being pulled (the progress value
 * turns the spinner), 2 refreshing.
 */
public class XListViewHeader extends LinearLayout {

    private final LinearLayout content;
    private final ProgressBar progress;
    private final TextView hint;

    public XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        content = new LinearLayout(context);
        // The id lets the inner layout be found by findViewById from outside.
        content.setId(R.id.layout_header_content);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        hint = new TextView(context);
        hint.setPadding(padding, 0, 0, 0);
        content.addView(progress);
        content.addView(hint);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts idle, with no rotation and the pull-to-refresh hint.
        setState(0, 0f);
    }

    /**
     * Sets the hint text only; the next setState call to state 0 or 2 overwrites it.
     */
    public void setHearderMsg(String message) {
        hint.setText(message);
    }

    /**
     * In state 1 the spinner turns to value degrees and the hint is left unchanged. State 2 spins
     * it with the refreshing text, and any other state resets the rotation to 0 with the idle
     * hint.
     */
    public void setState(int state, float value) {
        switch (state) {
            case 1:
                progress.setIndeterminate(false);
                progress.setRotation(value);
                break;
            case 2:
                progress.setIndeterminate(true);
                hint.setText("正在刷新...");
                break;
            default:
                progress.setIndeterminate(false);
                progress.setRotation(0f);
                hint.setText("下拉刷新");
                break;
        }
    }

    /**
     * Shows this many pixels of the header (0 hides it).
     */
    public void setVisibleHeight(int height) {
        // The height is set on the inner layout, not on this view, and negative heights are
        // clamped, so -10 gives 0.
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.height = height < 0 ? 0 : height;
        content.setLayoutParams(lp);
    }
}
