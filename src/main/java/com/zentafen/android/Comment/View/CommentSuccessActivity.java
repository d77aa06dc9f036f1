/*
 * Shows a comment that has already been sent, for the order passed as the serializable
 * "OrderDetail" extra. onCreate sets the layout, then initView finds the views and sets up the
 * title bar, then initData fills them. initData shows the star score, the chosen good and bad tags
 * in two separate grids, the comment text and the comment date.
 */
package com.zentafen.android.Comment.View;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.CommentSuccessEntity;
import com.zentafen.android.Comment.Utils.CommentUtils;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.RatingBar;
import com.zentafen.android.view.MGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentSuccessActivity extends YCActivity implements View.OnClickListener{

    private RatingBar star;

    private OrderInfo orderEntity;

    private MGridView gv_good_comment_label;
    private MGridView gv_bad_comment_label;
    private CommentSuccessTagAdapter mGoodAdapter;
    private CommentSuccessTagAdapter mBadAdapter;
    private ArrayList<CommentEntity> goodTagList;
    private ArrayList<CommentEntity> commentEntities;
    private ArrayList<CommentEntity> badTagList;
    private TextView tv_comment_content;
    private TextView tv_comment_time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_success_activity);

        // initData reads this order without a null check, so the extra must be present.
        orderEntity= (OrderInfo) getIntent().getSerializableExtra("OrderDetail");

        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        switch (id) {
            case R.id.button_left:
                onBackPressed();
                break;
        }
    }

    /**
     * The left title button becomes a back arrow, and onClick sends it to onBackPressed.
     */
    protected void initView() {
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText(R.string.comment_tip5);
        star = (RatingBar)findViewById(R.id.star);
        star.setClickable(false);
        gv_good_comment_label = (MGridView)findViewById(R.id.gv_good_comment_label);
        gv_bad_comment_label = (MGridView)findViewById(R.id.gv_bad_comment_label);

        tv_comment_content = (TextView)findViewById(R.id.tv_comment_content);
        tv_comment_time = (TextView)findViewById(R.id.tv_comment_time);
        mBtnTitleLeft.setOnClickListener(this);
    }


    protected void initData() {

        // Both grids start from the same converted tag list: each runs it through
        // getChoiceCommentList, then one keeps the good tags and the other the bad ones.
        commentEntities = CommentSuccessEntity.convertArrayList(orderEntity.commentSuccessEntities);

        ArrayList<CommentEntity> goodSourceList = CommentUtils.getChoiceCommentList(commentEntities);
        goodTagList = CommentUtils.getGoodTag(goodSourceList);
        badTagList = CommentUtils.getBadTag(CommentUtils.getChoiceCommentList(commentEntities));

        // A grid with no tags is hidden rather than left empty.
        if(goodTagList.size()>0){
            mGoodAdapter = new CommentSuccessTagAdapter(CommentSuccessActivity.this,goodTagList);
            gv_good_comment_label.setAdapter(mGoodAdapter);
        }else{
            gv_good_comment_label.setVisibility(View.GONE);
        }

        if(badTagList.size()>0){
            mBadAdapter = new CommentSuccessTagAdapter(CommentSuccessActivity.this,badTagList);
            gv_bad_comment_label.setAdapter(mBadAdapter);
        }else {
            gv_bad_comment_label.setVisibility(View.GONE);
        }

        star.setStar(orderEntity.commentScore);

        // commentContent must not be null here; an empty string hides the text view.
        if(orderEntity.commentContent.length()>0){
            tv_comment_content.setText(orderEntity.commentContent);
        }else{
            tv_comment_content.setVisibility(View.GONE);
        }

        // commentTime is stored in seconds and multiplied by 1000L as a long to get the
        // milliseconds Date expects; for example, 1500 becomes 1500000. It is formatted as year,
        // month and day in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        tv_comment_time.setText(sdf.format(new Date(orderEntity.commentTime * 1000L)));

    }

}
