/*
 * Shows a driver's comment-tag statistics as two wrapping groups of labels. onCreate reads a
 * DriverInfo extra keyed by this class's simple name, and shows a toast and finishes when it is
 * missing. Otherwise it takes the tag list and runs initViews before initData, which needs the two
 * flow layouts. Each tag goes to the positive layout when its type is above zero and to the
 * negative layout otherwise, as a label built by createTagView.
 */
package com.zentafen.android.business.driver;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.CommentLabelEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.view.FlowLayout;

import java.util.List;

public class CarCommentLabelActivity extends BaseActivity {

    private FlowLayout positiveFlow;
    private FlowLayout negativeFlow;
    private List<CommentLabelEntity> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_comment_label);
        setTitleBarStyle(STYLE_TITLE_DC);
        titleText.setText("评价标签");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setOnClickListener(new CarCommentLabelBackListener(this));

        DriverInfo driver = (DriverInfo) getIntent().getSerializableExtra(CarCommentLabelActivity.class.getSimpleName());
        if (driver == null) {
            finish();
            Toast.makeText(this, "司机信息" + getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            return;
        }
        tags = driver.getComment_tags_stat();
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        positiveFlow = (FlowLayout) findViewById(R.id.car_comment_label_true);
        negativeFlow = (FlowLayout) findViewById(R.id.car_comment_label_false);
    }

    @Override
    protected void initData() {

        if (tags != null && tags.size() > 0) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            // The value passed on is the display density, which createTagView uses to turn 5 dp
            // margins into pixels.
            float limitTextSize = metric.density;
            for (CommentLabelEntity tag : tags) {
                // Type 0 and negative types both land in the negative layout.
                if (tag.getType() > 0) {
                    positiveFlow.addView(createTagView(this, limitTextSize, tag));
                } else {
                    negativeFlow.addView(createTagView(this, limitTextSize, tag));
                }
            }
        }
    }

    /**
     * Builds one 16 sp label that reads the tag text followed by its count in parentheses.
     * Positive types get red text on the good background; all others get black text on the bad
     * background.
     */
    private static TextView createTagView(Context context, float limitTextSize,
                                          CommentLabelEntity tag) {
        int dp6 = DensityUtils.dip2px(context, 6F);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag.getTag_text() + "(" + tag.getCount() + ")");
        // Vertical padding is half the horizontal padding, using integer division: 13 px gives 6.
        textView.setPadding(dp6, dp6 / 2, dp6, dp6 / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        textView.setTextColor(context.getResources().getColor(tag.getType() > 0 ? R.color.red : R.color.black));

        textView.setBackgroundResource(tag.getType() > 0 ? R.drawable.good_tag_success : R.drawable.bad_tag_success);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rounds 5 dp to pixels. Density 1.5 gives (int)(7.5 + 0.5) = 8, and density 2 gives 10.
        params.leftMargin = (int) (5 * limitTextSize + 0.5f);
        params.rightMargin = (int) (5 * limitTextSize + 0.5f);
        params.topMargin = (int) (5 * limitTextSize + 0.5f);
        params.bottomMargin = (int) (5 * limitTextSize + 0.5f);
        textView.setLayoutParams(params);
        return textView;

    }
}
