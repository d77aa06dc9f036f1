/*
 * Shows a driver's comment labels above a paged list of comments that supports pull-to-refresh and
 * load-more. The driver comes in as a serializable intent extra, and onCreate stops early if it is
 * missing. Otherwise it builds the title bar, the list and the label header, then loads the first
 * page. initData asks for pageLimit comments starting at offset pageCount*pageLimit. onRefresh
 * resets pageCount and onLoadMore advances it, and both do nothing while isLoading is set. The
 * callbacks clear the adapter on page zero and append each page. On failure they step pageCount
 * back.
 */
package com.zentafen.android.driver.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.android.apilib.entity.user.DriverCommentListEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.driver.DriverServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.driver.R;
import com.zentafen.android.driver.adapter.BussinessCommitListAdapter;
import com.zentafen.android.driver.view.FlowNewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DriverInfoCommentActivity extends YDTitleActivity implements XListView.IXListViewListener {


    /**
     * Used as the request tag, so onFinish can cancel any request still running for this screen.
     */
    public static String TAG = DriverInfoCommentActivity.class.getName();

    private XListView items;
    private View headView;
    private FlowNewLayout flGoodCommentLabel;
    private FlowNewLayout flBadCommentLabel;
    private View driver_info_bad_comment_label_line;
    private DriverInfo driver;
    private BussinessCommitListAdapter mAdapter;
    /**
     * Set just before a request and cleared in setListView, so refresh and load-more cannot start
     * overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Zero-based page index; the offset is pageCount*pageLimit, so page 2 with a limit of 10
     * starts at offset 20.
     */
    private int pageCount = 0;
    private int pageLimit = 10;
    private String sFormat = "";

    private void initDrvier() {
        // The extra is keyed by DriverInfo's simple class name.
        driver = (DriverInfo) getIntent().getSerializableExtra(
                DriverInfo.class.getSimpleName());
        // finish() does not stop the method, so the caller still has to check driver before using
        // it.
        if (driver == null) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_comment_list);
        initDrvier();
        // Without a driver the activity is already finishing
        if (driver == null) {
            return;
        }
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // A count of 0 falls at or below 100, so the general title shows until the real count
        // arrives.
        setMiddleTitle(0);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mBtnTitleRight.setVisibility(View.GONE);
        items = (XListView) findViewById(R.id.driver_comment_list_items);
        mAdapter = new BussinessCommitListAdapter(this);
        items.setAdapter(mAdapter);
        items.setPullLoadEnable(true);
        items.setPullRefreshEnable(true);
        items.setXListViewListener(this);

        // Must run after items is bound, because the label header is added to that list.
        initCommentLabel();
    }

    private void initCommentLabel() {
        headView = LayoutInflater.from(this).inflate(
                R.layout.driver_info_comment_label, null);

        flGoodCommentLabel = (FlowNewLayout) headView
                .findViewById(R.id.driver_info_good_comment_label);

        flGoodCommentLabel.setAllLine().setMore(false);
        flBadCommentLabel = (FlowNewLayout) headView
                .findViewById(R.id.driver_info_bad_comment_label);
        driver_info_bad_comment_label_line = headView
                .findViewById(R.id.driver_info_bad_comment_label_line);
        flBadCommentLabel.setAllLine().setMore(false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        // Labels come from the driver passed in the intent, not from the paged request; density is
        // passed to the shared label factory.
        commentLabel(driver.comment_tags_stat, dm.density);

        // The header is added as non-selectable, so tapping the label area does not act as a list
        // item.
        items.addHeaderView(headView, null, false);
    }

    /**
     * Sorts labels by type: type 1 goes to the good flow and any other value goes to the bad flow.
     * Old views are removed first, so calling this again does not duplicate labels. Each flow is
     * hidden when it gets no labels.
     */
    private void commentLabel(List<DriverInfo.CommentLabelEntity> commentLabeList, float density) {

        flGoodCommentLabel.removeAllViews();
        flBadCommentLabel.removeAllViews();

        if (commentLabeList!=null&&commentLabeList.size() > 0) {
            List<DriverInfo.CommentLabelEntity> goodCommentLabelList = new ArrayList<DriverInfo.CommentLabelEntity>();
            List<DriverInfo.CommentLabelEntity> commentLabelList = new ArrayList<DriverInfo.CommentLabelEntity>();
            for (DriverInfo.CommentLabelEntity item : commentLabeList) {
                if (item.type == 1) {
                    goodCommentLabelList.add(item);

                    flGoodCommentLabel.addView(DriverInfoActivity.createCommentLabel(
                            DriverInfoCommentActivity.this, density, item));
                } else {
                    commentLabelList.add(item);

                    flBadCommentLabel.addView(DriverInfoActivity.createCommentLabel(
                            DriverInfoCommentActivity.this, density, item));
                }
            }


            flBadCommentLabel.setVisibility(commentLabelList.size() > 0 ? View.VISIBLE : View.GONE);
            flGoodCommentLabel.setVisibility(goodCommentLabelList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            flBadCommentLabel.setVisibility(View.GONE);
            flGoodCommentLabel.setVisibility(View.GONE);
            // The divider is hidden only when there are no labels at all; if there are only good
            // labels, it keeps its layout visibility.
            driver_info_bad_comment_label_line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        isLoading = true;
        YDProgress.showProgress(this, getString(R.string.loading));
        // Limit and offset are sent as strings; with pageCount 1 this sends "10" and "10".
        DriverServiceImpl.getInstance().getDriverComment(driver.id, "" + pageLimit, "" + pageCount * pageLimit, new RequestCallBack<DriverCommentListEntity>(TAG) {

            @Override
            public void onNext(BaseResult<DriverCommentListEntity> driverCommentListEntityBaseResult) {
                super.onNext(driverCommentListEntityBaseResult);
                // Runs before the result check, so the progress dialog and the refresh spinners
                // stop on success and on failure alike.
                setListView();
                if (driverCommentListEntityBaseResult != null && driverCommentListEntityBaseResult.getRetCode() == 200) {
                    setMiddleTitle(driverCommentListEntityBaseResult.getResult().count);
                    // Page zero replaces the list, as after a refresh; later pages append to it.
                    if (pageCount == 0) {
                        mAdapter.clearList();
                    }
                    mAdapter.addList(driverCommentListEntityBaseResult.getResult().list);
                    mAdapter.notifyDataSetChanged();
                    // A short page, for example 7 items against a limit of 10, is treated as the
                    // last one. Load-more stays off until onRefresh turns it back on.
                    if (driverCommentListEntityBaseResult.getResult().list.size() < pageLimit) {
                        items.setPullLoadEnable(false);
                    }
                } else if (pageCount > 0) {
                    pageCount = pageCount - 1;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setListView();
                // Same rollback as a non-200 result; page zero stays at zero.
                if (pageCount > 0) {
                    pageCount = pageCount - 1;
                }
                YDToastUtils.toastMsg(DriverInfoCommentActivity.this, "获取评价列表详情数据错误 test :" + e);
            }
        });
    }



    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    /**
     * Shared end-of-request step for both callbacks: clears the loading flag and stamps the
     * refresh time.
     */
    protected void setListView() {

        YDProgress.closeProgress();

        isLoading = false;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        items.setRefreshTime(sdf.format(new Date()));
        items.stopRefresh();
        items.stopLoadMore();
    }

    /**
     * The threshold is inclusive: a count of 100 keeps the general title, and 101 switches to the
     * fixed text.
     */
    protected void setMiddleTitle(int iCount) {
        if(iCount <= 100){

            mBtnTitleMiddle.setText(R.string.evaluation_all_title);
        }else{
            mBtnTitleMiddle.setText("近100条评论");
        }
    }

    @Override
    public void onRefresh() {
        // pageCount is zeroed only when no request is in flight, and load-more is turned back on.
        if (!isLoading) {
            pageCount = 0;
            items.setPullLoadEnable(true);
            initData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {
            // The page index advances before the request; the callbacks undo this if the request
            // fails.
            pageCount = pageCount + 1;
            initData();
        }
    }


}
