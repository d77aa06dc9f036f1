/*
 * Shows a comment that was already submitted for an order: the chosen tags, the text and the time.
 * onCreate reads the BOrderEntity extra, and initViews must find the grids and text views before
 * initData fills them. initData converts the order's comment entries to CommentEntity and keeps
 * only the chosen ones. It then splits them into a good grid and a bad grid and decides what the
 * content line shows.
 */
package com.zentafen.android.business.assess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CommentEntity;
import com.zentafen.android.business.model.CommentSuccessEntity;
import com.zentafen.android.view.MGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentSuccessActivity extends BaseActivity implements View.OnClickListener {
    private BOrderEntity order;
    private ArrayList<CommentEntity> allChoices;
    private ArrayList<CommentEntity> goodChoices;
    private ArrayList<CommentEntity> badChoices;
    private TagGridAdapter goodAdapter;
    private TagGridAdapter badAdapter;
    private MGridView goodGrid;
    private MGridView badGrid;
    private TextView contentText;
    private TextView timeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_success_activity);
        order = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
        initViews();
        initData();

    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // The title bar's left button, wired up in initViews, goes back.
            case R.id.button_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initViews() {
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.comment_tip5);

        goodGrid = (MGridView) findViewById(R.id.gv_good_comment_label);
        badGrid = (MGridView) findViewById(R.id.gv_bad_comment_label);
        contentText = (TextView) findViewById(R.id.tv_comment_content);
        timeText = (TextView) findViewById(R.id.tv_comment_time);
        leftButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        allChoices = CommentSuccessEntity
                .convertArrayList(order.commentSuccessEntities);
        goodChoices = CommentEntity.getGoodTag(CommentEntity.getChoiceCommentList(allChoices));
        badChoices = CommentEntity.getBadTag(CommentEntity.getChoiceCommentList(allChoices));

        // An empty group hides its grid instead of attaching an adapter with no items.
        if (goodChoices.size() > 0) {
            goodAdapter = new TagGridAdapter(this,
                    goodChoices);
            goodGrid.setAdapter(goodAdapter);
        } else {
            goodGrid.setVisibility(View.GONE);
        }
        if (badChoices.size() > 0) {
            badAdapter = new TagGridAdapter(this,
                    badChoices);
            badGrid.setAdapter(badAdapter);
        } else {
            badGrid.setVisibility(View.GONE);
        }

        // Typed text takes priority. With no text and no tag entries at all, a score of exactly 5
        // shows one fixed label and any other score shows another. With tags but no text, the line
        // is hidden.
        if (order.commentContent.length() > 0) {
            contentText.setText(order.commentContent);
        } else if (order.commentSuccessEntities.size() == 0) {
            if (order.commentScore == 5) {
                contentText.setText("好评");
            } else {
                contentText.setText("已评价");
            }
        } else {
            contentText.setVisibility(View.GONE);
        }
        // The month is padded to two digits but the day is not. Date reads commentTime as
        // milliseconds since the epoch.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月d日 HH:mm");
        timeText.setText(format.format(new Date(order.commentTime)));

    }


}
