/*
 * Shows the user's collected drivers as a paged list with pull-to-refresh, load-more,
 * swipe-to-uncollect, share and open-detail actions. onCreate builds the views, then initData
 * shows a full-screen progress and calls onRefresh, which resets pageNum and fetches the first
 * page through getTaxiDrivers; later pages use the adapter's current row count as the offset. The
 * isLoading flag is set when a request starts and cleared in stopRefresh, so refresh and load-more
 * never overlap. Rows removed by the swipe action, or by a result from the detail screen, go
 * through deleteDriver and then refreshView, which swaps between the list and the empty-state
 * layout.
 */
package com.zentafen.android.my.favor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.CollectDriverBean;
import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.adapter.CollectedDriversAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollectedDriversActivity extends YDTitleActivity implements XListView.IXListViewListener, View.OnClickListener, CollectedDriversAdapter.DriverInfoClickListener, YDShareSDKCallback {
    private static final String TAG = CollectedDriversActivity.class.getName();
    private CollectedDriversAdapter adapter;//适配器
    private YDShareSDKProtocol shareSDKProtocol;//分享功能接口
    /**
     * Pages requested since the last refresh: 0 after onRefresh and incremented before each
     * request, so a value of 1 marks the first page, whose result replaces the adapter data
     * instead of being appended.
     */
    private int pageNum;
    /**
     * Sent as the page size on every request; the offset is not derived from it but from
     * adapter.getCount().
     */
    private int pageSize = 10;
    /**
     * True from the start of getTaxiDrivers until stopRefresh runs on success or error; onRefresh
     * and onLoadMore return early while it is set.
     */
    private boolean isLoading = false;
    /**
     * Passed to the detail screen on both open paths; onActivityResult only acts on results that
     * carry this code.
     */
    private int request_code = 1001;
    /**
     * Read from the launch intent in initData, 0 when absent, and forwarded only by onItemClicked.
     */
    private int orderMaxDays = 0;
    public static final String ORDER_MAX_DAYS = "order_max_days";

    private SwipeXListView listView;//下拉刷新上啦加载listView
    private LinearLayout llLoading;//加载页面
    private ImageView ivBgIcon;//默认图片
    private TextView tvFirstContent;//提示内容一
    private TextView tvTwoContent;//提示内容二

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_drivers);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText("收藏司机");

        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        listView = (SwipeXListView) this.findViewById(R.id.list_view);
        // The swipe-revealed area is a third of the screen, e.g. 360 px on a 1080 px screen; the
        // adapter receives the same width so its rows line up with the list.
        listView.setRightViewWidth(UIUtils.getScreenWidth(this) / 3);
        adapter = new CollectedDriversAdapter(this);
        adapter.setDriverInfoClickListener(this);
        adapter.setRightWidth(listView.getRightViewWidth());
        listView.setAdapter(adapter);
        listView.setCanSwipe(true);
        listView.setHeaderBackground(0);
        listView.setFooterBackground(0);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The list counts header rows in position, so the header count is subtracted to
                // get the adapter index, e.g. one header and a tap at position 3 gives item 2.
                CollectDriverEntity driver = (CollectDriverEntity) adapter.getItem(position - listView.getHeaderViewsCount());
                if (driver == null)
                    return;
                //进入该司机详情界面
                LeMessageManager.getInstance().dispatchMessage(CollectedDriversActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new DriverInfoActivityConfig(CollectedDriversActivity.this).create("" + driver.getDriver_id(), "CollectedDriversActivity", driver.getIs_online(), request_code)));
            }
        });

        //加载页面
        llLoading = (LinearLayout) findViewById(R.id.ll_loading_bg);
        ivBgIcon = (ImageView) findViewById(R.id.iv_bg_icon);
        tvFirstContent = (TextView) findViewById(R.id.tv_first_content);
        tvTwoContent = (TextView) findViewById(R.id.tv_two_content);

        //设置默认的图片显示
        ivBgIcon.setImageResource(R.drawable.driver_collected_is_null);
        ivBgIcon.setVisibility(View.VISIBLE);

        tvFirstContent.setText(R.string.txt_no_collector_driver_content);
        tvFirstContent.setVisibility(View.VISIBLE);

        tvTwoContent.setText(R.string.txt_collector_driver_content);
        tvTwoContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderMaxDays = intent.getIntExtra(ORDER_MAX_DAYS, 0);
        }
        // The list stays hidden until the first response arrives; both callbacks in getTaxiDrivers
        // make it visible again.
        listView.setVisibility(View.GONE);
        YDProgress.showFullScreenProgress(this);
        // Triggers the first page load; the share protocol is then taken from the data returned by
        // the dispatched init message and may be null, which goShare checks.
        onRefresh();
        //初始化分享
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
    }

    @Override
    protected void onFinish() {
        // Every request callback here is built with TAG, so this cancels all of this screen's
        // pending list and delete requests.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if (shareSDKProtocol != null) {
            shareSDKProtocol.destroy();
        }
    }

    /**
     * Starts one page request; whether the result replaces or extends the list depends on pageNum
     * after it is incremented here.
     */
    private void getTaxiDrivers() {
        this.isLoading = true;
        this.pageNum++;
        int pageIndex = 0;
        // The first page uses offset 0, later pages use the rows already held, e.g. 10 rows loaded
        // gives offset 10 for the next request.
        if (this.pageNum > 1)
            pageIndex = this.adapter.getCount();
        UserServiceImpl.getInstance().getCollectDriverList(this.pageSize + "", pageIndex + "", new RequestCallBack<CollectDriverBean>(TAG) {
            @Override
            public void onNext(BaseResult<CollectDriverBean> bean) {
                super.onNext(bean);
                // Both success and error close the progress and call stopRefresh, so isLoading is
                // cleared whatever the outcome; a retCode other than 200 leaves the current rows
                // untouched.
                YDProgress.closeFullScreenProgress();
                listView.setVisibility(View.VISIBLE);// 设置显示
                stopRefresh();
                if (bean.getRetCode() == 200) {
                    listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    List<CollectDriverEntity> driversList = bean.getResult().getList();
                    if (pageNum == 1) {
                        adapter.setList_data(driversList);
                    } else {
                        adapter.addList(driversList);
                    }

                    // count is the total reported by the server; setPullEnable compares it with
                    // the rows now held to decide whether more pages remain.
                    int count = bean.getResult().count;
                    setPullEnable(count);
                    refreshView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeFullScreenProgress();
                listView.setVisibility(View.VISIBLE);
                stopRefresh();
                YDToastUtils.toastMsg(CollectedDriversActivity.this, R.string.net_error);
            }
        });
    }

    //控制加载完后的回调接口
    private void stopRefresh() {
        this.isLoading = false;
        if (listView == null)
            return;

        listView.stopRefresh();
        listView.stopLoadMore();
    }

    //刷新列表
    private void refreshView() {
        // The empty-state layout shows only when the first page is empty; an empty result on a
        // later page keeps the list visible.
        if (adapter.getCount() == 0 && this.pageNum == 1) {
            llLoading.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            llLoading.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    //控制上拉加载是否可用
    private void setPullEnable(int count) {
        // With count 23, load-more stays on at 20 rows and turns off once all 23 are held.
        if (adapter.getCount() < count) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    /**
     * 取消收藏司机
     */
    protected void cancelCollectedDriver(final int position) {
        //根据位置从list中拿到该条记录的实体
        final CollectDriverEntity driver = (CollectDriverEntity) adapter.getItem(position);
        // position is an adapter index from the adapter's callback, so no header offset is applied
        // here.
        if (driver == null)
            return;
        //显示进度控件
        YDProgress.showProgressNoBack(mContext);
        // The server delete is by driver id; on success the row is removed locally by position
        // instead of reloading the page.
        UserServiceImpl.getInstance().deleteCollectDriver(driver.getDriver_id() + "", new RequestCallBack(TAG) {

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                deleteDriver(position);
                //刷新列表
                refreshView();
                //只有一个Header且列表位于顶部时，重置列表顶部间距
                if (listView.getHeaderViewsCount() == 1 && listView.getTop() >= 0) {
                    listView.setPadding(0, -200, 0, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                toastMsg("取消收藏失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_push_right_out,
                R.anim.anim_push_right_in);
    }

    /**
     * 删除记录，更新列表
     */
    private void deleteDriver(int position) {
        // Removes the row from the adapter's data, then resets the list, which holds the swipe
        // state.
        adapter.removeDriver(position);
        listView.reset();
    }

    @Override
    public void onRefresh() {
        if (this.isLoading)
            return;
        // Resetting to 0 makes getTaxiDrivers step to 1, request offset 0 and replace all rows.
        this.pageNum = 0;
        getTaxiDrivers();
    }

    @Override
    public void onLoadMore() {
        if (this.isLoading)
            return;
        // pageNum is kept, so the request steps to the next page and appends its rows.
        getTaxiDrivers();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out,
                    R.anim.anim_push_right_in);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Unlike the list's own item listener, this position comes from the adapter and is used
        // directly; the entity and orderMaxDays are also passed to the detail screen.
        CollectDriverEntity driver = (CollectDriverEntity) adapter.getItem(position);
        if (driver == null)
            return;
        //进入该司机详情界面
        LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new DriverInfoActivityConfig(this).create("" + driver.getDriver_id(), driver, orderMaxDays, "CollectedDriversActivity", driver.getIs_online(), request_code)));
        //开启界面切换的动画动画
        overridePendingTransition(R.anim.anim_push_in,R.anim.anim_push_out);
    }

    @Override
    public void onRightItemClicked(int position) {
        cancelCollectedDriver(position);
    }

    @Override
    public void onShareClicked(int position) {
        goShare((CollectDriverEntity) adapter.getItem(position));
    }

    /**
     * 调用发送模块的分享
     */
    private void goShare(CollectDriverEntity taxi) {
        // A driver without share info does nothing; the dialog also needs the protocol obtained in
        // initData.
        if (taxi == null || taxi.getShare_info() == null)
            return;
        CollectDriverEntity.ShareInfoBean shareInfo = taxi.getShare_info();
        ShareData shareData = new ShareData(shareInfo.getShare_title(), shareInfo.getShare_desc(), shareInfo.getShare_icon(), -1, shareInfo.getShare_url());
        if (shareSDKProtocol != null)
            shareSDKProtocol.showShareDialog(shareData, this);
    }

    /**
     * The share outcome callbacks take no action on this screen.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onCanncel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == request_code) {
            if (data != null) {
                //是否收藏司机
                boolean isCollected = data.getBooleanExtra("isCollected", true);
                if (!isCollected) {
                    String driverId = data.getStringExtra("driver_id");
                    // getPositionByID returns -1 when the id is not among the loaded rows, e.g. a
                    // driver on a page not yet fetched, and then nothing is removed.
                    int position = adapter.getPositionByID(driverId);
                    if (position != -1) {
                        deleteDriver(position);
                        //刷新列表
                        refreshView();
                    }
                }
            }
        }
        // The base class is called after local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
