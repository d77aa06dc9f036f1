/*
 * Backs an inline rating view. show() chooses between the already-rated view, the closed view, or
 * fetching tags and tip texts, and that fetch moves the view between its loading, normal and error
 * states. clickRefushView only updates the level and its tip. submitComment checks the order,
 * level and network, then sends the level with an empty tag list and reports through submitResult.
 * intentActivity instead hands the order, level and fetched tag data to CommentActivity, and the
 * order and tag extras use the keys CommentPresenterImpl reads.
 */
package com.zentafen.android.Comment.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.CommentOrderEntity;
import com.zentafen.android.BaseData.Model.comment.OrderCommentStarTagsEntity;
import com.zentafen.android.Comment.Constants.CommentConstants;
import com.zentafen.android.Comment.Presenter.Interface.CommentViewPresenter;
import com.zentafen.android.Comment.View.CommentActivity;
import com.zentafen.android.Comment.View.Interface.ICommentView;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderCommentManager;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentViewPresenterImpl implements CommentViewPresenter {
  OrderInfo mOrderDetailModle;
  private ICommentView mView;
  public static final String COMMENT_STAR_TAGS = "COMMENT_STAR_TAGS";

  private final String TAG;
  private int level = 1;
  private Context mContext;
  /**
   * Filled by a 200 reply to getCommentTag; clickRefushView needs it and its tip texts to be
   * non-null, and intentActivity passes it on.
   */
  private OrderCommentStarTagsEntity orderCommentStarTagsEntity;
  /**
   * Intent key for the selected level passed to CommentActivity.
   */
  public static final String TAG_LEVEL ="TAG_LEVEL";

  /**
   * Unlike CommentPresenterImpl, the order and Context are passed in rather than read from an
   * Intent, so the view need not be an Activity.
   */
  public CommentViewPresenterImpl(ICommentView view, OrderInfo orderDetailModle,Context context) {
    TAG = CommentViewPresenterImpl.class.getName();
    mContext = context;
    this.mView = view;
    mOrderDetailModle = orderDetailModle;
  }

  @Override
  public void getCommentTag() {
    OrderCommentManager.getInstance().getOrderCommentStarTags(new RequestCallBack<OrderCommentStarTagsEntity>(TAG) {

      @Override
      public void onStart() {
        super.onStart();
        mView.showloadingView();
      }

      @Override
      public void onNext(BaseResult<OrderCommentStarTagsEntity> orderCommentStarTagsEntityBaseResult) {
        super.onNext(orderCommentStarTagsEntityBaseResult);
        if (orderCommentStarTagsEntityBaseResult != null
            && orderCommentStarTagsEntityBaseResult.getRetCode() == 200) {
          orderCommentStarTagsEntity = orderCommentStarTagsEntityBaseResult.getResult();
          // The normal view needs tip texts, not only a result; the tip starts empty until a level
          // is tapped.
          if (orderCommentStarTagsEntity != null
              && orderCommentStarTagsEntity.getCommentTexts() != null) {
            mView.showNomalView();
            mView.setTv_evalute_tips("");
          } else {
            mView.showErrorView();
          }
        } else {
          mView.showErrorView();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mView.showErrorView();
      }
    });
  }

  @Override
  public void clickRefushView(int mlevel) {
    // A level is accepted only if it has tip text; otherwise the tap is ignored, e.g. level 2 with
    // no "2" key keeps the previous level.
    if (null != orderCommentStarTagsEntity && orderCommentStarTagsEntity.getCommentTexts() != null
        && orderCommentStarTagsEntity.getCommentTexts().containsKey(String.valueOf(mlevel))) {
      level = mlevel;
      mView.setTv_evalute_tips(orderCommentStarTagsEntity.getCommentTexts().get(String.valueOf(level)));
    }
  }

  @Override public void submitComment() {
    // Each early exit reports failure with zero time and level so the view can reset.
    if (mOrderDetailModle == null) {
      mView.submitResult(false, 0, 0);
      return;
    }
    if (!ableSubmitComment()) {
      mView.submitResult(false, 0, 0);
      return;
    }
    if (!NetUtil.isNetAvaliable(mContext)) {
      mView.submitResult(false, 0, 0);
      YDToastUtils.showToast(mContext, R.string.common_commit_fail);
      return;
    }
    CommentOrderEntity commentOrderEntity = new CommentOrderEntity();
    commentOrderEntity.setOrderId(mOrderDetailModle.serviceOrderId);
    // This view collects no tags or text, so the tag list is empty and the description unset;
    // analytics then logs an empty order_tag.
    commentOrderEntity.setCommentStarTags(new ArrayList<CommentEntity>());
    commentOrderEntity.setStarLevel(level);
    if (null != mContext) {
      HashMap data = new HashMap<>();
      data.put("button_name", "estimate");
      data.put("current_page", "RouteFinish");
      data.put("module", "RouteFinish");
      data.put("action", "click");
      data.put("from_page", "CommentForEndTripView");
      data.put("order_tag", convertStrFromEntity(commentOrderEntity.getCommentStarTags()));
      data.put("order_text", commentOrderEntity.getCommnetDesc());
      data.put("star_num", "" + commentOrderEntity.getStarLevel());
      Eganalytics.getListStatisticalData(mContext, data,
          "RouteFinish_EstimateOrder_estimate_click");
    }
    // Progress is shown here rather than in onStart, so each outcome below closes it itself.
    YDProgress.showProgress(mContext, "提交评价");
    OrderCommentManager.getInstance().submitOrderComment(commentOrderEntity, new RequestCallBack(TAG) {
      @Override
      public void onNext(BaseResult baseResult) {
        super.onNext(baseResult);
        YDProgress.closeProgress();
        if (baseResult != null) {
          if (baseResult.getRetCode() == 501) {
            mView.submitResult(false, 0, 0);
            YDToastUtils.showToast(mContext, baseResult.getRetMsg());
          } else if (baseResult.getRetCode() == 200) {
            try {
              // On success the view gets the Unix time in seconds and the submitted level.
              mView.submitResult(true, System.currentTimeMillis() / 1000, level);
              mView.gotoBannerRecharge();
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            mView.submitResult(false, 0, 0);
            if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
              YDToastUtils.showToast(mContext, baseResult.getRetMsg());
            } else {
              YDToastUtils.showToast(mContext, R.string.common_commit_fail);
            }
          }
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        YDProgress.closeProgress();
        // A transport error reports failure with zero values and shows the generic failure string,
        // but leaves the view open.
        mView.submitResult(false, 0, 0);
        YDToastUtils.showToast(mContext, R.string.common_commit_fail);
      }
    });
  }

  private String convertStrFromEntity(List<CommentEntity> cstList) {
    StringBuffer tagData = new StringBuffer();
    for (int i = 0; i < cstList.size(); i++) {
      tagData.append(cstList.get(i).getComment_tag_id() + ",");
    }
    if (tagData.length() != 0)
      tagData.delete(tagData.length() - 1, tagData.length());
    return tagData.toString();
  }

  /**
   * Ratings below 3 are refused with the prompt, since this view offers no tags to choose from; 3
   * and above pass.
   */
  private boolean ableSubmitComment() {
    if (level < 3) {
      YDToastUtils.showToast(mContext, "请选择司机服务的不足之处");
      return false;
    }
    return true;
  }

  @Override
  public void finish() {
    // Cancels any pending fetch or submit tagged with TAG.
    YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
  }

  @Override
  public void show() {
    // Nothing happens without an order. A rated order shows its existing rating, a nonzero
    // flag_comment_closed shows the closed state, and only otherwise are the tags fetched.
    if (null == mOrderDetailModle){
      return;
    }
    if (mOrderDetailModle.isCommented) {
      mView.showCommentedView(mOrderDetailModle);
    } else if (mOrderDetailModle.flag_comment_closed != 0) {
      mView.showClosedView();
    } else{
      getCommentTag();
    }
  }

  /**
   * Launches the full comment screen with request code COMMENT_SUCCESS, carrying the order, the
   * current level and the fetched tag data.
   */
  @Override public void intentActivity(Activity activity) {
    Intent intent = new Intent();
    intent.putExtra("borderentity_key", mOrderDetailModle);
    intent.putExtra(TAG_LEVEL, level);
    intent.putExtra(COMMENT_STAR_TAGS , orderCommentStarTagsEntity);
    intent.setClass(activity, CommentActivity.class);
    activity.startActivityForResult(intent, CommentConstants.COMMENT_SUCCESS);
    //跳入评价的动画
    activity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
  }

}
