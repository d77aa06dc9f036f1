/*
 * Shows a paged, pull-to-refresh list of comments about one driver, with a header of that driver's
 * good and bad tag labels. onCreate needs a DriverInfo extra and runs initViews, which builds the
 * list and the header, before initData starts the first page load. Each load is an
 * HttpRequestTask2 that sends the driver id, limit and offset to the static requestUrl, which
 * selectAllComments must have set beforehand. The loading flag blocks new loads until
 * onLoadFinished clears it. onRefresh resets to page zero and onLoadMore advances one page.
 */
package com.zentafen.android.business.driver;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.CommentLabelEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.FlowNewLayout;
import com.zentafen.android.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DriverInfoCommentActivity extends BaseActivity implements
        XListView.XListViewListener {

    private DriverInfo driver;
    XListView listView;
    DriverCommentAdapter commentAdapter;
    /**
     * True from the start of a request until onLoadFinished runs. Refresh and load-more do nothing
     * while it is set.
     */
    private boolean loading = false;
    /**
     * Static, so all instances share it, and it stays an empty string until selectAllComments
     * runs.
     */
    private static String requestUrl = "";
    static int requestType = -1;
    /**
     * Zero-based page number. The offset sent is pageIndex * pageSize.
     */
    int pageIndex = 0;
    int pageSize = 10;
    private FlowNewLayout goodLabelLayout;
    private FlowNewLayout badLabelLayout;
    private View labelHeader;
    private View badLabelLine;
    private String countFormat = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_comment_list);
        loadDriverInfo();
        // loadDriverInfo has already called finish, and returning skips the setup that reads
        // driver.
        if (driver == null) {
            return;
        }
        initViews();
        initData();
    }

    private void loadDriverInfo() {
        driver = (DriverInfo) getIntent().getSerializableExtra(DriverInfo.class.getSimpleName());
        if (driver == null) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        // A count of 0 shows the plain title until a count is known.
        updateTitle(0);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setOnClickListener(new DriverCommentBackListener(this));
        rightButton.setVisibility(View.GONE);
        listView = (XListView) findViewById(R.id.driver_comment_list_items);
        listView.setAdapter(commentAdapter = new DriverCommentAdapter(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        addLabelHeader();
    }

    private void addLabelHeader() {
        labelHeader = LayoutInflater.from(this).inflate(R.layout.driver_info_comment_label, null);
        goodLabelLayout = (FlowNewLayout) labelHeader.findViewById(R.id.driver_info_good_comment_label);
        goodLabelLayout.getLayoutConfig().setMore(false);
        badLabelLayout = (FlowNewLayout) labelHeader.findViewById(R.id.driver_info_bad_comment_label);
        badLabelLine = labelHeader.findViewById(R.id.driver_info_bad_comment_label_line);
        badLabelLayout.getLayoutConfig().setMore(false);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        showLabels(driver.getComment_tags_stat(), metric.density);
        // Added as a header that cannot be selected, so it sits above the comment rows.
        listView.addHeaderView(labelHeader, null, false);
    }

    private void showLabels(List<CommentLabelEntity> tags, float limitTextSize) {
        goodLabelLayout.removeAllViews();
        badLabelLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            List<CommentLabelEntity> positive = new ArrayList<CommentLabelEntity>();
            List<CommentLabelEntity> negative = new ArrayList<CommentLabelEntity>();
            for (CommentLabelEntity tag : tags) {
                // Only type 1 counts as good; every other type goes to the bad layout.
                if (tag.getType() == 1) {
                    positive.add(tag);
                    goodLabelLayout.addView(DriverInfoActivity.createCommentLabel(this, limitTextSize, tag));
                } else {
                    negative.add(tag);
                    badLabelLayout.addView(DriverInfoActivity.createCommentLabel(this, limitTextSize, tag));
                }
            }
            // A group with no tags hides its layout. The separator line is hidden only when there
            // are no tags at all.
            badLabelLayout.setVisibility(negative.size() > 0 ? View.VISIBLE : View.GONE);
            goodLabelLayout.setVisibility(positive.size() > 0 ? View.VISIBLE
                    : View.GONE);
        } else {
            badLabelLayout.setVisibility(View.GONE);
            goodLabelLayout.setVisibility(View.GONE);
            badLabelLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        loading = true;
        LoadingDialogUtil.show(this, getString(R.string.loading));
        HttpRequestTask2 task = new HttpRequestTask2(
                new CommentLoadCallback(this));
        // The limit is the page size, and the offset skips earlier pages. For example, page 2 with
        // size 10 asks for rows from 20 onward.
        Map map = new HashMap();
        map.put("driver_id", driver.id);
        map.put("limit", pageSize + "");
        map.put("offset", pageIndex * pageSize + "");
        task.setRequest(requestUrl, map);
        String[] params = {"get"};
        // Runs the task through the instrumentation wrapper when it is an AsyncTask, and calls its
        // own execute otherwise.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    /**
     * Ends the loading state: closes the dialog, allows new loads, stamps the refresh time and
     * stops both list indicators.
     */
    protected void onLoadFinished() {
        LoadingDialogUtil.dismiss();
        loading = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        listView.setRefreshTime(format.format(new Date()));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * The evaluation_count format string is read once and reused, and the count is filled into it.
     * Zero or a negative count shows the plain title.
     */
    protected void updateTitle(int count) {
        if (count > 0) {
            if (TextUtils.isEmpty(countFormat)) {
                countFormat = getString(R.string.evaluation_count);
            }
            titleText.setText(String.format(countFormat, count));
        } else {
            titleText.setText(R.string.evaluation_all_title);
        }
    }

    /**
     * Static setter for the shared URL and type. It must be called before the activity loads, so
     * that initData has an address to send to.
     */
    public static void selectAllComments() {
        requestUrl = ApiUrls.DRIVER_COMMENTS;
        DriverInfoCommentActivity.requestType = 1;
    }

    @Override
    public void onRefresh() {
        // The page resets only when idle, and load-more is turned back on.
        if (!loading) {
            pageIndex = 0;
            listView.setPullLoadEnable(true);
            initData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            // Advances the page only when idle, so a tap during a slow response cannot skip a
            // page.
            pageIndex++;
            initData();
        }
    }
}
