/*
 * Shows the signed-in user's collected drivers in a swipeable list with pull-to-refresh and
 * pull-to-load-more, fetched through StoreDriverApi ten at a time. A list cached under a per-user
 * key is shown first, and then a refresh runs behind a loading dialog. Requests hand this activity
 * to StoreDriverListCallback or CancelStoreDriverCallback. The package-level final methods that
 * reset loading, toggle the empty view, gate load-more, save the cache and drop a row are not
 * called from inside this class. A driver is removed either by a swipe delete or by a result from
 * another screen that reports it is no longer collected.
 */
package com.zentafen.android.my.collected;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.CollectedDriverAdapter;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.StoreDriverEntity;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.service.store.api.StoreDriverApi;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.SwipeXListView;
import com.zentafen.android.view.XListView;

public class CollectedDriversActivity extends BaseActivity implements View.OnClickListener,
        CollectedDriverAdapter.OnItemActionListener, XListView.XListViewListener {

    SwipeXListView listView;
    CollectedDriverAdapter adapter;

    private ViewGroup emptyView;

    private int maxDays;

    private String cacheKey;

    /**
     * Number of pages requested since the last refresh. onRefresh resets it to 0 and loadDrivers
     * increments it before sending, so it is 1 after the first request.
     */
    int page;
    private int pageSize = 10;
    /**
     * Set when a request starts and cleared in onLoadFinish. While it is true, refresh and
     * load-more gestures are ignored, so only one page request is in flight.
     */
    private boolean loading = false;

    /**
     * Only incoming results carrying this code are examined in onActivityResult.
     */
    int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_collected_drivers);

        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        titleText.setText("\u6536\u85cf\u53f8\u673a");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        emptyView = (ViewGroup) findViewById(R.id.vg_no_collected_drivers);

        listView = (SwipeXListView) findViewById(R.id.list_view);
        // The swipe-revealed area is a third of the screen width, and the adapter gets the same
        // value below so its row layout matches what the list reveals.
        listView.setRightViewWidth(ZentafenApplication.getInstance().getScreenWidth() / 3);
        adapter = new CollectedDriverAdapter(this);
        adapter.setOnItemActionListener(this);
        adapter.setRightViewWidth(listView.getRightViewWidth());
        listView.setAdapter(adapter);
        listView.setCanSwipe(true);
        listView.setHeaderBackground(0);
        listView.setFooterBackground(0);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        listView.setOnItemClickListener(new DriverItemClickListener(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            maxDays = intent.getIntExtra("order_max_days", 0);
        }

        // One cache entry per user id, so a cached list is never shown to a different account.
        cacheKey = String.format("cache_store_driver_%s", BusinessMyEntity.getUserInfo().user_id);

        // A cached list is shown straight away. The refresh below replaces it once the network
        // answers.
        StoreDriverWrappedEntity entity = (StoreDriverWrappedEntity) ZentafenApplication.getInstance().getCache(cacheKey);
        if (entity != null && entity.driverList != null) {
            adapter.setDriverList(entity.driverList);
        }

        // The list stays hidden until updateEmptyState decides between the list and the empty
        // view.
        listView.setVisibility(View.GONE);
        LoadingDialogUtil.showLoading(this);
        onRefresh();
    }

    private void loadDrivers() {
        loading = true;
        page++;

        // Example: a refresh sets page to 0, so this request is page 1 with start 0. A later
        // load-more is page 2 with start equal to the rows already held, for example 10.
        int start = 0;
        if (page > 1) {
            start = adapter.getCount();
        }

        StoreDriverApi api = new StoreDriverApi(this);
        api.getStoreDrivers(pageSize, start, new StoreDriverListCallback(this));
    }

    final void onLoadFinish() {
        loading = false;
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    final void updateEmptyState() {
        // The empty view appears only when the first page comes back with no rows. An empty
        // adapter after a later page keeps the list visible.
        if (adapter.getCount() == 0 && page == 1) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    final void updateLoadEnable(int total) {
        // Example: with a total of 25, load-more stays on at 20 rows and turns off at 25.
        if (adapter.getCount() < total) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    final void saveCache() {
        StoreDriverWrappedEntity entity = new StoreDriverWrappedEntity();
        // The whole adapter list is cached, including every page loaded so far.
        entity.driverList = adapter.getDriverList();
        ZentafenApplication.getInstance().putCache(entity, cacheKey);
    }

    /**
     * Looks the driver up by adapter position. When no entity is found it returns before the
     * progress dialog is shown. The driver id is sent to the API as a string.
     */
    protected void cancelCollect(final int position) {
        StoreDriverEntity entity = (StoreDriverEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }

        LoadingDialogUtil.showProgress(context);

        StoreDriverApi api = new StoreDriverApi(context);
        api.cancelStoreDriver("" + entity.getDirverId(), new CancelStoreDriverCallback(this, position));
    }

    final void removeItem(int position) {
        adapter.removeItem(position);
        // The list is told about the removal so its swipe and scroll state follow the shorter
        // data.
        listView.notifyScrollUpdate();
    }

    @Override
    public void onRefresh() {
        if (!loading) {
            page = 0;
            loadDrivers();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            loadDrivers();
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
        case R.id.image_left:
            finish();
            break;
        }
    }

    @Override
    public void onDeleteItem(int position) {
        cancelCollect(position);
    }

    @Override
    public void onShareItem(int position) {
        StoreDriverEntity driver = (StoreDriverEntity) adapter.getItem(position);
        shareDriver(driver);
    }

    private void shareDriver(StoreDriverEntity driver) {
        if (driver != null && driver.getShareInfo() != null) {

            // Analytics events are recorded only when the driver has share info and the share
            // screen will actually open.
            MobclickAgent.onEvent(this, "my_favorites_share");

            StoreDriverEntity.ShareInfo info = driver.getShareInfo();

            ShareData shareData = new ShareData(info.share_title, info.share_desc, info.share_icon, -1,
                    info.share_url);

            Intent intent = new Intent();
            intent.putExtra("share_data", shareData);
            intent.setClass(this, ShareAppActivity.class);
            intent.putExtra("source", "share_other");

            startActivity(intent);
            overridePendingTransition(R.anim.push_up_in, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == this.requestCode && data != null) {
            // A missing extra defaults to still collected, so only an explicit false removes the
            // driver. The row is found by driver id because positions may have shifted since the
            // other screen opened.
            boolean collected = data.getBooleanExtra("isCollected", true);
            if (!collected) {
                String driverId = data.getStringExtra("driver_id");
                int position = adapter.getPositionByDriverId(driverId);
                cancelCollect(position);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
