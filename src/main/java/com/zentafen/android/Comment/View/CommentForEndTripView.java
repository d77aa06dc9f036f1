/*
 * Shows the end-of-trip comment card as one FrameLayout holding five stacked sub-layouts: rating,
 * error, commented, expired and loading. Only one of them is visible at a time. A presenter
 * created in bindPresenter decides which state to show through the ICommentView callbacks, and the
 * view forwards star changes, submit, retry and the notice link back to that presenter.
 * setActivity has to be called before labels are drawn or screens are opened, because commentLabel
 * reads display metrics from the activity and navigation uses it. ondestory stops the star
 * animation and finishes the presenter.
 */
package com.zentafen.android.Comment.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.CommentSuccessEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.Comment.Presenter.CommentViewPresenterImpl;
import com.zentafen.android.Comment.Presenter.Interface.CommentViewPresenter;
import com.zentafen.android.Comment.View.Interface.ICommentView;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.CommonView.RatingBar;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.ArrayList;

public class CommentForEndTripView extends FrameLayout implements ICommentView, View.OnClickListener, RatingBar.OnRatingChangeListener {

    private TextView comment_star_notice_txt;
    private TextView comment_star_content_txt;
    private RatingBar star;
    private RelativeLayout btn_submit;
    private View nomalView, errorView, okView, expiredView, loadingView, divide;

    private RatingBar commented_star;
    private TextView comment_ok_content_txt;
    private TextView comment_error_view_tv;

    private ImageView comment_star_notice_txt_arrow;

    private CommentViewPresenter commentPresenter;
    private Context context;
    private Activity activity;
    private OrderInfo mOrderDetailModle;
    /**
     * Tag row inside the commented view; commentLabel fills it with one label per stored comment
     * tag.
     */
    private TagFlowNewLayout flowNewLayout;

    /**
     * Held for navigation and for reading display density; gotoBannerRecharge does nothing while
     * it is null.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CommentForEndTripView(Context context) {
        super(context);
        init(context);
    }

    public CommentForEndTripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentForEndTripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All five layouts are inflated into this same FrameLayout, so they overlap and only
     * visibility decides which one shows. Padding is 15dp on the sides and 12dp on top and bottom.
     */
    private void init(Context context) {
        this.context = context;
        setPadding(UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 12), UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 12));
        inflate(getContext(), R.layout.comment_view_for_endrip, this);
        nomalView = findViewById(R.id.comment_nomal_ly);
        star = (RatingBar) nomalView.findViewById(R.id.comment_star);
        star.setAlpha(1f);
        star.setOnRatingChangeListener(this);

        // The notice text, its arrow, the tip text and the submit button start hidden;
        // onRatingChange reveals them once three or more stars are chosen.
        comment_star_notice_txt = (TextView) nomalView.findViewById(R.id.comment_star_notice_txt);
        comment_star_notice_txt.setVisibility(GONE);
        comment_star_notice_txt.setOnClickListener(this);

        comment_star_notice_txt_arrow = (ImageView) nomalView.findViewById(R.id.comment_star_notice_txt_arrow);
        comment_star_notice_txt_arrow.setVisibility(GONE);
        comment_star_notice_txt_arrow.setOnClickListener(this);

        comment_star_content_txt = (TextView) nomalView.findViewById(R.id.comment_star_content_txt);
        comment_star_content_txt.setVisibility(GONE);
        btn_submit = (RelativeLayout) nomalView.findViewById(R.id.btn_submit);
        btn_submit.setVisibility(GONE);
        btn_submit.setOnClickListener(this);
        inflate(getContext(), R.layout.comment_view_for_endrip_error, this);
        errorView = findViewById(R.id.comment_error_view);
        comment_error_view_tv = (TextView) errorView.findViewById(R.id.comment_error_view_tv);
        comment_error_view_tv.setOnClickListener(this);

        inflate(getContext(), R.layout.comment_view_for_endrip_ok, this);
        okView = findViewById(R.id.comment_view_for_endtrip_ok);
        commented_star = (RatingBar) okView.findViewById(R.id.comment_star_ok);
        // The commented-state stars only display the saved score and do not take input.
        commented_star.setClickable(false);
        comment_ok_content_txt = (TextView) okView.findViewById(R.id.comment_ok_content_txt);
        divide = okView.findViewById(R.id.comment_ok_divide_view);
        flowNewLayout = (TagFlowNewLayout) okView.findViewById(R.id.comment_label);
        //标签

        inflate(getContext(), R.layout.comment_view_for_endrip_expired, this);
        expiredView = findViewById(R.id.comment_view_for_endtrip_expired);

        inflate(getContext(), R.layout.comment_view_for_endrip_loading, this);
        loadingView = findViewById(R.id.comment_loading_ly);
        // Starts in the rating state until the presenter reports something else.
        showNomal();
    }

    /**
     * 绑定
     */
    public void bindPresenter(OrderInfo mOrderDetailModle) {
        this.mOrderDetailModle = mOrderDetailModle;
        // Until this runs, every click and rating handler below skips its presenter call, because
        // each one checks commentPresenter for null.
        commentPresenter = new CommentViewPresenterImpl(this, mOrderDetailModle, context);
    }

    /**
     * 显示
     */
    public void show() {
        if (commentPresenter != null) {
            // A presenter that is also a Dialog is shown through VdsAgent.showDialog; otherwise
            // its own show method is used.
            if (commentPresenter instanceof Dialog) {
                VdsAgent.showDialog((Dialog) commentPresenter);
            } else {
                commentPresenter.show();
            }
        }

    }

    private void showError() {
        clearView();
        errorView.setVisibility(VISIBLE);
    }

    private void showloading() {
        clearView();
        loadingView.setVisibility(VISIBLE);
    }

    private void showNomal() {
        clearView();
        nomalView.setVisibility(VISIBLE);
    }

    private void showOKView() {
        clearView();
        okView.setVisibility(VISIBLE);
    }

    private void showExpired() {
        clearView();
        expiredView.setVisibility(VISIBLE);
    }

    /**
     * Each show method calls this first, which keeps exactly one of the five states visible.
     */
    private void clearView() {
        nomalView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        okView.setVisibility(GONE);
        expiredView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    @Override
    public void submitResult(boolean result, long commentTime, int mscore) {
        btn_submit.setEnabled(true);
        if (result) {
            if (mOrderDetailModle != null) {
                mOrderDetailModle.commentScore = mscore;
                mOrderDetailModle.commentTime = commentTime;
            }
            showCommentedView(mOrderDetailModle);
        }
    }

    @Override
    public void showNomalView() {
        showNomal();
    }

    @Override
    public void showloadingView() {
        showloading();
    }

    @Override
    public void showErrorView() {
        showError();
    }

    @Override
    public void setTv_evalute_tips(String tips) {
        if (TextUtils.isEmpty(tips)) {
            comment_star_content_txt.setText("");
            comment_star_content_txt.setVisibility(GONE);
        } else {
            comment_star_content_txt.setText(tips);
            comment_star_content_txt.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showClosedView() {
        showExpired();
    }

    @Override
    public void showCommentedView(OrderInfo mOrderDetailModle) {
        showOKView();
        if (mOrderDetailModle == null) return;
        commented_star.setStar(mOrderDetailModle.commentScore);
        if (TextUtils.isEmpty(mOrderDetailModle.commentContent)) {
            comment_ok_content_txt.setVisibility(GONE);
            divide.setVisibility(GONE);
        } else {
            comment_ok_content_txt.setText(mOrderDetailModle.commentContent);
            comment_ok_content_txt.setVisibility(VISIBLE);
            divide.setVisibility(VISIBLE);
        }
        if (mOrderDetailModle.commentSuccessEntities != null && mOrderDetailModle.commentSuccessEntities.size() > 0) {
            flowNewLayout.setVisibility(VISIBLE);
            commentLabel(mOrderDetailModle.commentSuccessEntities);
        } else {
            flowNewLayout.setVisibility(GONE);
            divide.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (getContext() != null){
                    Eganalytics.getStatisticalData(getContext(), "estimate", "RouteFinish", "RouteFinish_RouteFinish_estimate_click", "RouteFinish", "click");
                }
                btn_submit.setEnabled(false);
                if (commentPresenter != null)
                    commentPresenter.submitComment();
                break;
            case R.id.comment_error_view_tv:
                if (commentPresenter != null)
                    commentPresenter.getCommentTag();
                break;
            case R.id.comment_star_notice_txt:
            case R.id.comment_star_notice_txt_arrow:
                if (getContext() != null){
                    Eganalytics.getStatisticalData(getContext(), "say", "RouteFinish", "RouteFinish_RouteFinish_say_click", "RouteFinish", "click");
                }
                if (commentPresenter != null) commentPresenter.intentActivity(activity);
                break;
        }
    }

    @Override
    public void onRatingChange(float RatingCount) {
        if (RatingCount == 0) return;
        star.setAlpha((float) 1);
        if (commentPresenter != null) commentPresenter.clickRefushView((int) RatingCount);
        if ((int) RatingCount < 3) {
            comment_star_notice_txt.setVisibility(GONE);
            comment_star_notice_txt_arrow.setVisibility(GONE);
            btn_submit.setVisibility(GONE);
            if (commentPresenter != null) commentPresenter.intentActivity(activity);
        } else {
            comment_star_notice_txt.setVisibility(VISIBLE);
            comment_star_notice_txt_arrow.setVisibility(VISIBLE);
            btn_submit.setVisibility(VISIBLE);
        }
    }

    /**
     * Puts the rating state back to zero stars with every follow-up control and tip hidden. The
     * presenter is not told.
     */
    public void initRating() {
        star.setStar(0);
        btn_submit.setVisibility(GONE);
        comment_star_content_txt.setText("");
        comment_star_content_txt.setVisibility(GONE);
        comment_star_notice_txt.setVisibility(GONE);
        comment_star_notice_txt_arrow.setVisibility(GONE);
    }

    @Override
    public void gotoBannerRecharge() {
        if (activity == null) return;
        BannerRecharge bannerRecharge = AssetsDataManager.getInstance().queryBannerRecharge(2);

        if (bannerRecharge == null) {
            YDToastUtils.showImageToast(context);
        } else {
            Intent intent = new Intent(activity, BannerRechargeActivity.class);
            intent.putExtra("banner_recharge", bannerRecharge);
            activity.startActivity(intent);
        }
    }

    /**
     * Must run when the host is destroyed, to stop the star animation and let the presenter finish
     * its work.
     */
    public void ondestory() {
        if (star != null) star.setStopAnimation();
        if (commentPresenter != null) commentPresenter.finish();
    }

    /**
     * Rebuilds the label row from scratch, with a divider between neighbours, so n tags give 2n-1
     * children: three tags become label, divider, label, divider, label. Label sizes scale with
     * the density of the activity's default display.
     */
    private void commentLabel(ArrayList<CommentSuccessEntity> commentSuccessEntities) {
        flowNewLayout.removeAllViews();
        if (commentSuccessEntities != null && commentSuccessEntities.size() > 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            for (int i = 0; i < commentSuccessEntities.size(); i++) {
                CommentSuccessEntity e = commentSuccessEntities.get(i);
                if (i != 0) {
                    flowNewLayout.addView(TagFlowNewLayout.createDivide(context, dm.density));
                }

                flowNewLayout.addView(TagFlowNewLayout.createCommentLabel(context, dm.density, e.getTag_text()));
            }
        } else {
            flowNewLayout.setVisibility(GONE);
        }
    }
}
