/*
 * Collects a star rating and a text comment for an order and hands them to a CommentPresenterImpl
 * that it creates with itself and the rating from the intent. The presenter is told about every
 * rating change through clickRefushView. Through the CommentView callbacks it fills the tag pager,
 * the driver card, the tip text and the submit button's clickable state, and it chooses what
 * follows a submission. The first rating also stops the star animation and expands the content
 * area once. Back goes through a confirmation dialog, and finish() stops the animations and tells
 * the presenter to finish.
 */
package com.zentafen.android.Comment.View;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.Comment.Constants.CommentConstants;
import com.zentafen.android.Comment.Presenter.CommentPresenterImpl;
import com.zentafen.android.Comment.Presenter.Interface.CommentPresenter;
import com.zentafen.android.Comment.View.Interface.CommentView;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.CirclePageIndicator;
import com.zentafen.android.commonutils.CommonView.RatingBar;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.view.FilterEmojiEditText;

import java.util.List;

public class CommentActivity extends YCActivity implements View.OnClickListener,
        RatingBar.OnRatingChangeListener, CommentView, FilterEmojiEditText.LengthChangeCallBack {
    private String TAG = "CommentActivity";
    /**
     * Intent extra key for a preset star rating. When the extra is missing, the rating is 0,
     * meaning no preset.
     */
    public static final String TAG_LEVEL = "TAG_LEVEL";
    private LinearLayout ll_content_layout;
    private ImageView driverPhotoIV;
    private TextView driverNameTV, carBrandTV, tv_evalute_tips; //司机，车信息
    private RelativeLayout btn_submit;
    private RatingBar star;
    private FilterEmojiEditText editCommentLayout;
    private CommentPresenter mPresenter;
    private ViewPager viewpage;
    CommentPagerAdapter mAdapter;
    CirclePageIndicator carfare_pager_indicator;
    ValueAnimator va;
    /**
     * The driver head is drawn as a circle with a 360 corner radius, and the default head image
     * stands in while loading, for an empty URI and on failure.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head).showImageOnFail(R.drawable.default_driver_head)
            .cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360)).build();

    /**
     * Scrolls the whole window up by the height the soft keyboard covers. For example, a root
     * height of 1920 and a visible bottom of 1200 give a difference of 720, which is above 100, so
     * the decor scrolls up 720 px. When the keyboard closes, the difference drops below 100 and
     * the scroll resets to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView,
                                                                            final View activityRootView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();

                //检查窗口的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                int height_diff = decorView.getRootView().getHeight() - r.bottom;

                if (height_diff > 100) { // Value should be less than keyboard's height
                    // 获取软键盘高度
                    decorView.scrollTo(0, height_diff);
                } else {
                    decorView.scrollTo(0, 0);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        // initView must run before initData, because initData sets the star and may call
        // refushRating, which uses the views.
        initTitleView();
        initView();
        initData();
    }

    private void initTitleView() {
        mBtnTitleMiddle.setText("评价此单");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        // The margin is changed on the existing params object, so it takes effect at the next
        // layout pass.
        layoutParams.leftMargin = UIUtils.dip2px(this, 8);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow goes through onBackPressed, so it also shows the exit
                // confirmation dialog.
                onBackPressed();
            }
        });
    }

    protected void initView() {
        ll_content_layout = (LinearLayout) findViewById(R.id.ll_content_layout);
        driverPhotoIV = (ImageView) findViewById(R.id.driverPhoto_IV);
        driverNameTV = (TextView) findViewById(R.id.trip_driver_name_tv);
        carBrandTV = (TextView) findViewById(R.id.trip_driver_carbrand_tv);
        btn_submit = (RelativeLayout) findViewById(R.id.btn_submit);
        star = (RatingBar) findViewById(R.id.star);
        tv_evalute_tips = (TextView) findViewById(R.id.tv_evalute_tips);
        viewpage = (ViewPager) findViewById(R.id.comment_view_page);
        carfare_pager_indicator = (CirclePageIndicator) findViewById(R.id.carfare_pager_indicator);
        editCommentLayout = (FilterEmojiEditText) findViewById(R.id.editCommentLayout);
        btn_submit.setOnClickListener(this);
        star.setOnRatingChangeListener(this);
        editCommentLayout.setmLengthChangeCallBack(this);

        /** 监听软键盘唤起事件 ，使布局整体上移  */
        View decorView = getWindow().getDecorView();
        View activityRootView = findViewById(R.id.editCommentLayout);
        // The listener runs on every global layout pass of the window, not only when the keyboard
        // appears.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, activityRootView));
    }

    /**
     * Ensures that the star animation stops and the content expands only on the first rating.
     */
    boolean isshow = false;

    private void initData() {
        int rating = getIntent().getIntExtra(TAG_LEVEL, 0);
        // The presenter is created before any rating is applied, because refushRating calls
        // mPresenter.clickRefushView.
        mPresenter = new CommentPresenterImpl(this, rating);

        // With a preset rating, the stars are filled and the content is revealed at once.
        // Otherwise the star animation runs until the user taps a rating.
        if (rating > 0) {
            star.setStar(rating);
            refushRating(rating);
        } else {
            star.setStartAnimation();
        }
    }

    @Override
    public void initPageData(List<CommentItemView> list) {
        // The adapter is created once and reused. Each call swaps its list, sets it on the pager
        // again and rebinds the indicator to the pager.
        if (mAdapter == null) {
            mAdapter = new CommentPagerAdapter();
        }
        mAdapter.setListView(list);
        viewpage.setAdapter(mAdapter);
        carfare_pager_indicator.setViewPager(viewpage);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initDriverData(OrderInfo orderInfo) {
        ImageLoader.getInstance().displayImage(orderInfo.getDriverHead(), driverPhotoIV, options);
        // Taxi orders make the driver photo neither clickable nor enabled, and other orders make
        // it both.
        if(orderInfo.isTaxi()){
            driverPhotoIV.setClickable(false);
            driverPhotoIV.setEnabled(false);
        }else{
            driverPhotoIV.setClickable(true);
            driverPhotoIV.setEnabled(true);
        }
        //如果是出租车情况下
        if (orderInfo.isTaxi()) {
            driverNameTV.setText(orderInfo.taxi_company);
            carBrandTV.setText(orderInfo.vehicle_number + "·" + orderInfo.carColor + "色");
        } else {
            driverNameTV.setText(orderInfo.driverName);
            carBrandTV.setText(orderInfo.carBrand + "·" + orderInfo.carColor + "色");
        }
    }

    @Override
    public void setTv_evalute_tips(String tips) {
        tv_evalute_tips.setText(tips);
    }

    @Override
    public void submit(boolean isClickable) {
        // Skips the call when the button has not been looked up yet.
        if (btn_submit != null) {
            btn_submit.setClickable(isClickable);
        }
    }

    /**
     * 评价提交后跳转充值页面或显示提示
     */
    @Override
    public void gotoBannerRecharge(String value) {
        // When value is "myorderlist", only the image toast is shown. Otherwise the banner stored
        // under 2 is looked up: if none exists, the toast is shown; if one does,
        // BannerRechargeActivity opens with it under the key that activity reads.
        if (value != null && "myorderlist".equals(value)) {
            YDToastUtils.showImageToast(this);
        } else {
            BannerRecharge bannerRecharge = AssetsDataManager.getInstance().queryBannerRecharge(2);
            if (bannerRecharge == null) {
                YDToastUtils.showImageToast(this);
            } else {
                Intent intent = new Intent(CommentActivity.this, BannerRechargeActivity.class);
                intent.putExtra("banner_recharge", bannerRecharge);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_submit:
                //友盟统计
                MobclickAgent.onEvent(mContext, "trip_end_comment_submit");
                // When the presenter refuses, the click is ignored here. Only the analytics event
                // above is recorded.
                if (mPresenter.ableSubmitComment()) {
                    mPresenter.submitComment(VdsAgent.trackEditTextSilent(editCommentLayout).toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "return", "EstimateOrder", "RouteFinish_EstimateOrder_return_click", "RouteFinish", "click");
        }

        // The first listener, on the cancel label, only records the click, so the dialog closes
        // and the screen stays. The second ends the screen.
        new YCCommonDoubleDialog().show(this, getString(R.string.comment_exit_tip_title),
                getString(R.string.comment_exit_tip_content),
                getString(R.string.comment_exit_cancel), getString(R.string.comment_exit_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // COMMENT_FAIL tells the caller that no comment was submitted. The
                        // slide-out transition is applied after finish.
                        setResult(CommentConstants.COMMENT_FAIL);
                        CommentActivity.this.finish();
                        CommentActivity.this.overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
                    }
                });
    }

    @Override
    public void finish() {
        // Every path that closes the screen runs this cleanup. The null checks cover fields that
        // are not set yet, and the animator is cancelled only while it is running.
        super.finish();
        if (star != null) {
            star.setStopAnimation();
        }
        if (mPresenter != null) {
            mPresenter.finish();
        }

        if (va != null && va.isRunning()) {
            va.cancel();
            va = null;
        }
    }

    /**
     * Only the first call stops the star animation, makes the stars fully opaque and starts the
     * expand animation. Every call passes the level to the presenter.
     */
    private void refushRating(int level) {
        if (!isshow) {
            isshow = true;
            star.setStopAnimation();
            star.setAlpha(1f);
            clickPerformAnim();
        }
        mPresenter.clickRefushView(level);
    }

    @Override
    public void onRatingChange(float rating) {
        // The float rating is truncated, so 3.5 becomes 3.
        refushRating((int) rating);
    }

    /**
     * Grows ll_content_layout from its current height by 270 dp over 300 ms. At density 3, 270 dp
     * is 810 px, so 600 px becomes 1410 px. The start height is read when va is created. When this
     * runs from onCreate, before the first layout, that height is 0, so the animation goes from 0
     * to 270 dp.
     */
    private void clickPerformAnim() {
        if (va == null) {
            va = ValueAnimator.ofInt(ll_content_layout.getHeight(), ll_content_layout.getHeight() + UIUtils.dip2px(getApplicationContext(), 270));
        }
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                ll_content_layout.getLayoutParams().height = currentValue;
                ll_content_layout.requestLayout();
            }
        });
        va.setDuration(300);
        va.start();
    }


    @Override
    protected void onDestroy() {
        //修复输入法窗体泄露
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }


    /**
     * 评论超字数
     */
    @Override
    public void moreMaxlengthTips() {
        Toast toast = Toast.makeText(this.mContext, "已超过字数上限", Toast.LENGTH_SHORT);
        // makeText returns a Toast, so the else branch runs and the toast is shown through
        // VdsAgent.showToast.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}
