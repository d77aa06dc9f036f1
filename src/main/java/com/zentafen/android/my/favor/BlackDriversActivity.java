/*
 * Shows the user's blacklisted drivers in a swipeable pull-to-refresh list, loading pages of
 * pageSize rows from the user service into list_data, which the adapter shares. onRefresh resets
 * pageNum to 0 and reloads from offset 0, while onLoadMore requests from offset list_data.size().
 * isLoading blocks a second request while one is in flight. After each response, refreshView
 * switches between the empty-state panel and the list. While the screen is resumed, an RxBus
 * subscription reacts to the adapter's CancelBlackDriverEvent, and onPause drops it. Requests
 * tagged NETWORK_TAG are cancelled in onFinish.
 */
package com.zentafen.android.my.favor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.BlackDriverListBean;
import com.zentafen.android.apilib.entity.user.entity.BlackDriverEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.adapter.BlackDriversAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BlackDriversActivity extends YDTitleActivity implements XListView.IXListViewListener, View.OnClickListener {
    private static final String TAG = "BlackDriversActivity";

    /**
     * Every RequestCallBack here is given this tag, so onFinish can cancel all pending requests of
     * this screen by tag.
     */
    private static final String NETWORK_TAG = BlackDriversActivity.class.getName();

    private CompositeSubscription mSubscription;

    private BlackDriversActivity context;
    private SwipeXListView listView;
    private BlackDriversAdapter adapter;
    /**
     * This list is handed to the adapter by reference. It is cleared and appended in place and
     * never replaced, so the adapter always sees its current contents.
     */
    private ArrayList<BlackDriverEntity> list_data = new ArrayList<>();
    private String cacheFileName;
    private LinearLayout llLoading;
    private ImageView ivBgIcon;
    private TextView tvFirstContent;
    private TextView tvTwoContent;
    private ViewGroup vg_net_error; // 网络失败或超时提示
    private int pageSize = 10;
    /**
     * The number of pages received since the last refresh. Only whether it is zero affects the
     * request offset and whether a response clears list_data.
     */
    private int pageNum;
    /**
     * This flag is set when a request starts and cleared in both onNext and onError. It keeps
     * refresh and load-more from overlapping.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_drivers);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText("黑名单");
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
        vg_net_error = (ViewGroup) findViewById(R.id.vg_net_error);
        vg_net_error.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        ivBgIcon = (ImageView) findViewById(R.id.iv_bg_icon);
        tvFirstContent = (TextView) findViewById(R.id.tv_first_content);
        tvTwoContent = (TextView) findViewById(R.id.tv_two_content);
        ivBgIcon.setImageResource(R.drawable.loading_content_is_null);
        ivBgIcon.setVisibility(View.VISIBLE);
        tvFirstContent.setText(R.string.txt_driver_loading_back_first_content);
        tvFirstContent.setVisibility(View.VISIBLE);
        tvTwoContent.setText(R.string.txt_driver_loading_back_content);
        tvTwoContent.setVisibility(View.VISIBLE);

        listView = (SwipeXListView) findViewById(R.id.list_view);
        // The swipe area is one fifth of the screen width. For example, a 1080 px wide screen
        // gives 216 px.
        int mRightWidth = UIUtils.getScreenWidth(BlackDriversActivity.this) / 5;
        listView.setRightViewWidth(mRightWidth);
        adapter = new BlackDriversAdapter(this, list_data);
        // The adapter gets the width read back from the list view, so the row's delete area
        // matches the swipe distance.
        adapter.setItemWidth(listView.getRightViewWidth());
        listView.setAdapter(adapter);
        listView.setChoiceMode(SwipeXListView.CHOICE_MODE_NONE);//去除条目被选中背景颜色
        listView.setCanSwipe(true);
        listView.setHeaderBackground(0);//设置下拉刷新头部背景颜色
        listView.setFooterBackground(0);// 设置底部加载更多背景颜色
        // Load-more stays off until a response shows that more rows remain on the server.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        // The first load goes through onRefresh, so it starts with pageNum 0 and offset 0.
        onRefresh();
    }

    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerRxBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterRxBus();
    }

    private void registerRxBus() {
        Logger.d("RxBus", "BlackDriversActivity注册RxBus");
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        // The hasSubscriptions check stops a second subscriber from being added if this method
        // runs while a subscription is already live.
        if (!mSubscription.hasSubscriptions()) {
            Logger.d("RxBus", "BlackDriversActivity添加RxBus Event");
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // Other event types on the shared bus are ignored. This event only
                            // redraws from list_data and does not fetch again from the server.
                            if (o instanceof BlackDriversAdapter.CancelBlackDriverEvent) {
                                Logger.d("RxBus", "BlackDriversActivity接收到" + o.getClass().getName());
                                refreshView();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                Logger.d("RxBus", throwable.getMessage());
                                System.out.println(throwable.getMessage());
                            }
                            // An error ends the observable stream, so the subscription is torn
                            // down and a new one is made to keep receiving events.
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    private void unRegisterRxBus() {
        Logger.d("RxBus", "BlackDriversActivity取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // Setting the field to null makes the next registerRxBus create a new
        // CompositeSubscription, because an RxJava CompositeSubscription that has been
        // unsubscribed immediately unsubscribes anything added to it later.
        mSubscription = null;
    }

    /**
     * 从服务器获取黑名单司机
     */
    private void getBlackDrivers() {
        isLoading = true;
        YDProgress.showProgress(context, "");
        // For example, a refresh uses offset 0. After a first page of 10 rows, pageNum is 1 and
        // the next load-more asks from offset 10.
        int offset = pageNum == 0 ? 0 : list_data.size();

        UserServiceImpl.getInstance().getBlackDriverList(pageSize + "", offset + "",new RequestCallBack<BlackDriverListBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<BlackDriverListBean> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                isLoading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                // The refresh time is stamped only for code 200, but the result below is processed
                // whatever the code is.
                if (baseResult.getRetCode() == 200) {
                    listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                }
                // A null result leaves list_data and the panels unchanged, with only the loading
                // state reset above.
                if (baseResult.getResult() != null) {
                    // An empty page on a refresh clears list_data; on load-more it keeps its
                    // earlier rows. Either way pageNum does not advance.
                    List<BlackDriverEntity> list = baseResult.getResult().getList();
                    // 空数组
                    if (list.size() == 0) {
                        if (pageNum == 0) {
                            list_data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        listView.setPullLoadEnable(false);
                        refreshView();
                        return;
                    }
                    if (pageNum == 0) {
                        list_data.clear();
                    }
                    list_data.addAll(list);
                    int count = baseResult.getResult().getCount();// 总数据量
                    // For example, with count 25, two pages make list_data 20 < 25, so load-more
                    // stays on and pageNum becomes 2. A third page of 5 rows reaches 25 == count
                    // and turns load-more off. If list_data ever exceeds count, neither branch
                    // runs and pageNum does not advance.
                    if (list_data.size() < count) {
                        listView.setPullLoadEnable(true);
                        ++pageNum;
                    } else if (list_data.size() == count) {
                        listView.setPullLoadEnable(false);
                        ++pageNum;
                    }
                    refreshView();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                // Load-more is turned back on only when rows are already shown, so the user can
                // retry the next page.
                if (list_data.size() != 0) {
                    listView.setPullLoadEnable(true);
                }
                isLoading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                // The error panel is shown even over existing rows. refreshView hides it again
                // after the next response that carries a result.
                vg_net_error.setVisibility(View.VISIBLE);
                YDToastUtils.showToast(context, R.string.net_unknown_error);
            }
        });
    }

    private void refreshView() {
        // An empty list shows the empty-state panel built in initView instead of the list.
        if (list_data.size() == 0) {
            llLoading.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            vg_net_error.setVisibility(View.GONE);
        } else {
            llLoading.setVisibility(View.GONE);
            vg_net_error.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.reset();
        }
    }

    @Override
    public void onRefresh() {
        // 避免在下拉刚开始，上拉加载也开始
        if (!isLoading) {
            // Resetting pageNum makes the next successful response clear list_data before adding
            // the new rows.
            pageNum = 0;
            getBlackDrivers();
        }
    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {// 避免在下拉刚开始，上拉加载也开始
            // pageNum is not reset here, so the request continues from the rows already loaded.
            getBlackDrivers();
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        int viewId = view.getId();
        // The back arrow closes the screen with the same slide-out animation as onBackPressed.
        if (viewId == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (viewId == R.id.vg_net_error) {// 点击重新加载
            onRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes directly instead of calling super, so that the custom exit animation
        // can be applied afterwards.
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }
}
