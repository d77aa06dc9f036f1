/*
 * A row showing the ride day and time. It inflates its own layout in the constructor, so its views
 * can be used as soon as it is built. setTimeText shows or hides the day label and adjusts the
 * time text's left margin to match.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class HomeBusinessTimeRowView extends LinearLayout {

    // 用车日期：今天 明天 xxxx年XX月XX日(周X)
    private TextView tv_day_text;

    // 用车时间
    private TextView tv_time_text;

    /**
     * The time text's own layout params, changed in place. The cast assumes the time text sits
     * inside a RelativeLayout in the inflated layout.
     */
    private RelativeLayout.LayoutParams timeViewParams;


    public HomeBusinessTimeRowView(Context context) {
        this(context, null);
    }

    public HomeBusinessTimeRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessTimeRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the layout's views become children of this row.
        LayoutInflater.from(getContext()).inflate(R.layout.order_home_row_time_layout, this, true);
        initViews();
    }


    private void initViews() {
        this.tv_day_text = (TextView) this.findViewById(R.id.tv_day_text);
        this.tv_time_text = (TextView) this.findViewById(R.id.tv_time_text);
        timeViewParams = (RelativeLayout.LayoutParams) tv_time_text.getLayoutParams();
    }


    public void setTimeText(String dayText, String timeText, boolean byTab) {

        if (!TextUtils.isEmpty(dayText)) {
            this.tv_day_text.setVisibility(View.VISIBLE);
            this.tv_day_text.setText(dayText);
            // Leaves a 5dp gap between the day and the time when the day is shown. The gap is
            // reset to 0 when the day is hidden, so the time moves to the left edge.
            timeViewParams.setMargins(UIUtils.dip2px(getContext(),5),0,0,0);
        }else{
            this.tv_day_text.setVisibility(View.GONE);
            this.tv_day_text.setText("");
            timeViewParams.setMargins(0,0,0,0);
        }
        // A null or empty time clears the text but does not hide the view.
        if (!TextUtils.isEmpty(timeText)) {
            this.tv_time_text.setText(timeText);
        } else {
            this.tv_time_text.setText("");
        }
    }
}
