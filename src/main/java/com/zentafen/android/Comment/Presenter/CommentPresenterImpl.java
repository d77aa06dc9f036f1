/*
 * Drives a full rating page hosted by the Activity that implements CommentView. The order and the
 * per-star tag and tip tables are read from the launching Intent. The current level's tag list is
 * cut into pages of eight CommentItemView objects that get this presenter as their callback, and
 * addComment and removeComment keep the set of selected tags. clickRefushView swaps the pages for
 * another level and clears that selection. submitComment sends the order id, text, selected tags
 * and level, logs an analytics event, and on a 200 reply returns the tags, text, time and level as
 * an Activity result before closing.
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
import com.zentafen.android.Comment.Presenter.Interface.CommentPresenter;
import com.zentafen.android.Comment.View.CommentItemView;
import com.zentafen.android.Comment.View.Interface.CommentView;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderCommentManager;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentPresenterImpl implements CommentPresenter , CommentItemView.CommentItemViewCallBack{
  OrderInfo mOrderDetailModle;
  Activity mActivity;
  private CommentView mView;
  /**
   * Tip text per star level, keyed by the level as a string; key "0" holds the tip shown on first
   * load. It stays null when the Intent's entity has no texts.
   */
  HashMap<String , String> textContent;
  /**
   * Intent extra key under which the serialized OrderCommentStarTagsEntity arrives;
   * CommentViewPresenterImpl writes it under the same key when launching.
   */
  public static final String COMMENT_STAR_TAGS = "COMMENT_STAR_TAGS";
  /**
   * Value of the "fromWhere" extra, passed to gotoBannerRecharge after a successful submit.
   */
  private String from ;

  private final String TAG;
  /**
   * Tag lists keyed by star level as a string, e.g. "5"; a level with no key leaves the page as it
   * is.
   */
  private HashMap<String, ArrayList<CommentEntity>> commentEntitys;
  /**
   * Current star rating: levels above 3 build item views with the flag set true, and levels below
   * 3 need at least one selected tag before submitting.
   */
  private int level =1;
  private Context mContext;
  /**
   * Tags picked on the current level; a HashSet, so a tag added twice is sent once, as judged by
   * CommentEntity's equals and hashCode.
   */
  Set<CommentEntity> commentags = new HashSet<>();

  /**
   * The view must be an Activity, since it is cast and used as the Context. onCreate runs at once,
   * so the Intent must already hold the order and tag extras.
   */
  public CommentPresenterImpl(CommentView view, int level) {
    TAG = CommentPresenterImpl.class.getName();
      mActivity = (Activity)view;
    mContext = mActivity;
    this.mView = view;
    onCreate(level);
  }
  public List<CommentItemView> initCommonViewData(List<CommentEntity> data) {
    List<CommentItemView> views = new ArrayList<>();
    if (data == null) {
      return views;
    }
    // Ceiling division into pages of eight: 17 tags give 17/8 + 1 = 3 pages, 16 give exactly 2,
    // and an empty list gives 0 pages and no views.
    int pageSize = 8;
    int pageTotal =0;
    if (data.size() % pageSize == 0) {
      pageTotal = data.size() / pageSize;
    } else {
      pageTotal = data.size() / pageSize + 1;
    }
    for (int i = 0; i < pageTotal; i++) {
      List<CommentEntity> tmpShowTagList = new ArrayList<>();

      for (int j = 0; j < pageSize; j++) {
        // Guards the last, partial page: with 17 tags, the third page takes only index 16.
        if (i * pageSize + j < data.size())
          tmpShowTagList.add(data.get(i * pageSize + j));
      }
      CommentItemView driverCommonMsgView = new CommentItemView(mActivity, tmpShowTagList,
          level > 3, this);
      views.add(driverCommonMsgView);
    }
    return views;
  }



  /**
   * The level only changes when tags exist for it. The selection is cleared because tags chosen
   * under the old level belong to a different list.
   */
  @Override public void clickRefushView(int mlevel) {
    if (commentEntitys!= null && commentEntitys.containsKey(String.valueOf(mlevel))) {
      level = mlevel;
      clearTag();
      mView.initPageData(initCommonViewData(commentEntitys.get(String.valueOf(mlevel))));
      // The tip is updated on its own, so a level with tags but no text keeps the previous tip.
      if (textContent!=null && textContent.containsKey(String.valueOf(level)))
        mView.setTv_evalute_tips(textContent.get(String.valueOf(level)));
    }
  }

  public void onCreate(int startLevel) {
    // The order arrives as the Serializable extra "borderentity_key", the key
    // CommentViewPresenterImpl writes in intentActivity.
    mOrderDetailModle = (OrderInfo)((Activity)mView).getIntent().getSerializableExtra(
        "borderentity_key");
    mView.initDriverData(mOrderDetailModle);
    from = ((Activity)mView).getIntent().getStringExtra("fromWhere");
    if (mOrderDetailModle == null) {
      ((Activity) mView).finish();
    }
    level =startLevel;
    getCommentTag();
  }

  @Override
  public void submitComment(String contentTemp) {
    CommentOrderEntity commentOrderEntity = new CommentOrderEntity();
    commentOrderEntity.setOrderId(mOrderDetailModle.serviceOrderId);
    commentOrderEntity.setCommnetDesc(contentTemp);
    List<CommentEntity> tmpList = new ArrayList<>();
    // The set is copied into a list because the request entity takes a List; the order follows
    // HashSet iteration.
    for (CommentEntity commentEntity : commentags) {
      tmpList.add(commentEntity);
    }
    commentOrderEntity.setCommentStarTags(tmpList);
    commentOrderEntity.setStarLevel(level);

    // Analytics event for the submit tap: order_tag is the comma-joined tag ids and star_num is
    // the level as text.
    if (null != mContext) {
      HashMap data = new HashMap<>();
      data.put("button_name", "estimate");
      data.put("current_page", "RouteFinish");
      data.put("module", "RouteFinish");
      data.put("action", "click");
      data.put("from_page", "CommentActivity");
      data.put("order_tag", convertStrFromEntity(commentOrderEntity.getCommentStarTags()));
      data.put("order_text", commentOrderEntity.getCommnetDesc());
      data.put("star_num", "" + commentOrderEntity.getStarLevel());
      Eganalytics.getListStatisticalData(mContext, data,
          "RouteFinish_EstimateOrder_estimate_click");
    }
    // The request is tagged with TAG so that finish() can cancel it while it is still in flight.
    OrderCommentManager.getInstance().submitOrderComment(commentOrderEntity, new RequestCallBack(TAG) {

      @Override
      public void onStart() {
        super.onStart();
        YDProgress.showProgress(mContext, "提交评价");
      }

      @Override
      public void onNext(BaseResult baseResult) {
        super.onNext(baseResult);
        Logger.d(TAG,"successfully upload driver image");
        if (baseResult != null) {
          // Code 501 only shows the server's message and leaves the screen open.
          if (baseResult.getRetCode() == 501) {
            YDToastUtils.showToast(mContext, baseResult.getRetMsg());
          } else if (baseResult.getRetCode() == 200) {
            try {
              mView.submit(true);
              // Success hands the selection back to the caller: result code COMMENT_SUCCESS
              // carries the tags, the text, the Unix time in seconds and the level.
              ArrayList tmpTagList = new ArrayList<>();
              for (CommentEntity tmpTag : commentags) {
                tmpTagList.add(tmpTag);
              }
              Intent intent = new Intent();
              intent.putExtra("comment_entity",
                  tmpTagList);
              intent.putExtra("comment_content", contentTemp);
              intent.putExtra("comment_time", System.currentTimeMillis() / 1000);
              intent.putExtra("comment_level", level);
              ((Activity) mView).setResult(CommentConstants.COMMENT_SUCCESS, intent);
              ((Activity) mView).finish();
              // Runs after finish() has been requested, passing the "fromWhere" origin on to the
              // view.
              mView.gotoBannerRecharge(from);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            // Any other code re-enables submission and prefers the server's message, falling back
            // to the generic failure string.
            mView.submit(true);
            if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
              YDToastUtils.showToast(mContext, baseResult.getRetMsg());
            } else {
              YDToastUtils.showToast(mContext, R.string.common_commit_fail);
            }
          }
        }
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
        // Closes the progress dialog opened in onStart.
        YDProgress.closeProgress();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // A transport error re-enables submission, shows the generic failure and closes the screen
        // without setting COMMENT_SUCCESS.
        mView.submit(true);
        YDToastUtils.showToast(mContext, R.string.common_commit_fail);
        ((Activity) mView).finish();
      }
    });
  }

  /**
   * Joins tag ids with commas and drops the trailing comma: ids 3 and 7 give "3,7", and an empty
   * list gives an empty string.
   */
  private String convertStrFromEntity(List<CommentEntity> cstList) {
    StringBuffer tagData = new StringBuffer();
    for (int i = 0; i < cstList.size(); i++) {
      tagData.append(cstList.get(i).getComment_tag_id() + ",");
    }
    if (tagData.length() != 0)
      tagData.delete(tagData.length() - 1, tagData.length());
    return tagData.toString();
  }

  @Override
  public void getCommentTag() {
    // Reads the tag data the launching screen already fetched instead of requesting it, so this
    // expects the extra to be present.
    OrderCommentStarTagsEntity orderCommentStarTagsEntity= (OrderCommentStarTagsEntity) ((Activity)mView).getIntent().getSerializableExtra(COMMENT_STAR_TAGS);
    commentEntitys = orderCommentStarTagsEntity.getCommentTags();
    if (orderCommentStarTagsEntity.getCommentTexts()!= null)textContent= orderCommentStarTagsEntity.getCommentTexts();
    if (commentEntitys.containsKey(String.valueOf(level))) {
      // On first load the general tip under key "0" is shown, not the level's own tip.
      if (textContent != null && textContent.containsKey("0"))
        mView.setTv_evalute_tips(textContent.get("0"));
      mView.initPageData(initCommonViewData(commentEntitys.get(String.valueOf(level))));
    }
  }

  @Override
  public void finish() {
    // Drops the selection and the tag tables, then cancels any pending submit tagged with TAG.
    clearTag();
    if (commentEntitys!= null) {
      commentEntitys.clear();
    }
    YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
  }

  public void clearTag() {

    commentags.clear();
  }

  @Override
  public void addComment(CommentEntity commentEntity) {
    commentags.add(commentEntity);
  }

  @Override
  public boolean ableSubmitComment() {
    // Ratings of 1 or 2 need at least one selected tag; 3 and above pass with none.
    if ( level <3 && commentags.size()<1){
      YDToastUtils.showToast(mContext, "请选择司机服务的不足之处");
      return false;
    }
    return true;
  }

  @Override
  public void removeComment(CommentEntity commentEntity) {
    if (commentags.contains(commentEntity)){
      commentags.remove(commentEntity);
    }
  }
}
