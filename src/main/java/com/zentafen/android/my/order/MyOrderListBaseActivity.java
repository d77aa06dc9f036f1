/*
 * Lists the user's orders in a swipe list with pull to refresh and paging. Subclasses decide
 * whether checkboxes show, whether the customer and evaluate actions appear, and what tapping a
 * row does. onCreate builds the views and the bus subscription before initData loads the first
 * page. A refresh clears the list and the history offset, while load more appends history from
 * loadedCount onward. Swipe deletes arrive on RxBus as OnRightItemClickEvent with an adapter
 * position. Opening an order fetches its current details and picks the trip page or the end page
 * by status. onFinish cancels pending requests and the subscription.
 */
package com.zentafen.android.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.OrderListBean;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.my.R;
import com.zentafen.android.my.order.adapter.NewOrderAdapter;
import com.zentafen.android.my.utils.MyEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The user's trips: unfinished orders first, then the history under its heading, ten at a time.
 * A history row swipes open to delete the order; tapping a row is left to the subclass.
 */
public abstract class MyOrderListBaseActivity extends YDTitleActivity implements
        NewOrderAdapter.IOnItemClickListener, NewOrderAdapter.IOnItemContentClickListener,
        XListView.IXListViewListener {

    /**
     * The list, delete and detail requests all share this tag, so onFinish cancels them together.
     */
    private static final String TAG = MyOrderListBaseActivity.class.getName();
    /**
     * Also decides paging: a page with fewer than ten history rows turns load more off.
     */
    private static final int PAGE_SIZE = 10;

    /** The order whose row was tapped last. */
    protected OrderInfo entityClick;

    private SwipeXListView listView;
    private View emptyView;
    private NewOrderAdapter adapter;
    /**
     * Counts only the history orders loaded so far and is the offset of the next page; unfinished
     * rows and the heading are not counted.
     */
    private int loadedCount;
    /**
     * Kept so onFinish can stop listening to the bus.
     */
    private Subscription rightItemSubscription;

    protected abstract boolean isShowCheckBox();

    /**
     * When true, the adapter hides the customer and evaluate actions.
     */
    protected abstract boolean isSendCarCoordinatesPage();

    /**
     * Called on each row content tap, after entityClick has been set.
     */
    protected abstract void onListItemClick(OrderInfo info);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        // The views come first because the answer to initData fills the adapter that initView
        // creates.
        initView();
        initData();
    }

    /**
     * Public, and called from initView, so a subclass can replace the title.
     */
    public void setTitle() {
        mBtnTitleMiddle.setText(R.string.my_order_title);
    }

    @Override
    protected void initView() {
        setTitle();
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.ll_order_empty);
        listView = (SwipeXListView) findViewById(R.id.lv_my_order);
        adapter = new NewOrderAdapter(this, this, false);
        adapter.setShowCheckBox(isShowCheckBox());
        adapter.setShowCustomerOrEvaluate(!isSendCarCoordinatesPage());
        adapter.setmIOnItemContentClickListener(this);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Load more stays off until a page shows there may be more history.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // Deletes come through the bus rather than the adapter; the events are observed on the
        // main thread because deleteOrder reads the adapter.
        rightItemSubscription = RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof MyEvent.OnRightItemClickEvent) {
                            // The position is an adapter index, and deleteOrder checks it against
                            // the current rows.
                            deleteOrder(((MyEvent.OnRightItemClickEvent) event).position);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Bus errors are ignored.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void initData() {
        // The progress dialog opens only for the first load, though every answer or error closes
        // it.
        YDProgress.showProgress(this, getString(R.string.loading));
        loadOrders(true);
    }

    private void loadOrders(final boolean refresh) {
        // A refresh asks from offset 0, and load more asks from the number of history rows already
        // shown; after two full pages the offset is "20".
        String offset = String.valueOf(refresh ? 0 : loadedCount);
        // The coordinate type from the last stored map state goes with the request, as it does in
        // getBussinesOrderInfo.
        String coordType = MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences())
                .getCoordinateType().getValue();
        OrderServiceImpl.getInstance().getOrderList(String.valueOf(PAGE_SIZE), offset, coordType,
                new RequestCallBack<OrderListBean>(TAG) {
                    @Override
                    public void onNext(BaseResult<OrderListBean> result) {
                        super.onNext(result);
                        YDProgress.closeProgress();
                        // Both stop calls run whichever gesture started the load, so neither
                        // indicator keeps spinning.
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // A failed answer leaves the rows and loadedCount as they were.
                        if (result.getRetCode() != 200 || result.getResult() == null) {
                            toastMsg(R.string.net_error);
                            return;
                        }
                        showOrders(result.getResult(), refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        toastMsg(R.string.net_error);
                    }
                });
    }

    /**
     * Groups the rows for the adapter: unfinished (1), the history heading (4) and history (3).
     * Later pages bring history only.
     */
    private void showOrders(OrderListBean bean, boolean refresh) {
        ArrayList<OrderInfo> rows = new ArrayList<>();
        // A null history counts as empty, which also turns load more off below.
        List<OrderInfo> history = bean.getHistory() == null ? new ArrayList<OrderInfo>() : bean.getHistory();
        if (refresh) {
            // Clearing here, only after a successful answer, keeps the old rows on screen when a
            // refresh fails.
            adapter.getAllData().clear();
            loadedCount = 0;
            if (bean.getUnfinished() != null) {
                for (OrderInfo info : bean.getUnfinished()) {
                    info.order_group = 1;
                    rows.add(info);
                }
            }
            // The heading row is an empty OrderInfo in group 4, added only when the first page has
            // history.
            if (!history.isEmpty()) {
                OrderInfo heading = new OrderInfo();
                heading.order_group = 4;
                rows.add(heading);
            }
        }
        for (OrderInfo info : history) {
            info.order_group = 3;
            rows.add(info);
        }
        // For example, a first page with 10 history rows sets this to 10 and leaves load more on;
        // a next page of 4 makes it 14 and turns load more off.
        loadedCount += history.size();
        adapter.appendToList(rows, 0);
        listView.setPullLoadEnable(history.size() >= PAGE_SIZE);
        // Checked after appending, so a refresh with neither unfinished nor history orders shows
        // the empty view.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void deleteOrder(int position) {
        // Positions outside the current rows are ignored, such as those from an event that was
        // sent before a refresh.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        final OrderInfo info = (OrderInfo) adapter.getItem(position);
        // A row with no service order id cannot be deleted and is skipped without a request.
        if (info.serviceOrderId == null) {
            return;
        }
        OrderServiceImpl.getInstance().deleteUserOrder(info.serviceOrderId, new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                if (result.getRetCode() == 200) {
                    // The row is removed by its order id, not by the position the event carried.
                    adapter.removeCanceledOrder(info.serviceOrderId);
                    // Only history rows count toward the offset, so one deleted history order out
                    // of 10 loaded makes the next page start at 9.
                    if (info.order_group == 3 && loadedCount > 0) {
                        loadedCount--;
                    }
                } else {
                    // On refusal, the server's message is shown and the row stays.
                    toastMsg(result.getRetMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toastMsg(R.string.net_error);
            }
        });
    }

    @Override
    public void onContentClick(OrderInfo orderinfo, int position) {
        // Set before the subclass hook runs, so the hook can read it.
        entityClick = orderinfo;
        onListItemClick(orderinfo);
    }

    /** "Rate" on a finished trip: its end page, where it is rated. */
    @Override
    public void on_Order_history_payment(OrderInfo orderinfo, int position) {
        entityClick = orderinfo;
        // The rated order opens through the same details request as any other order.
        getBussinesOrderInfo(orderinfo.getServiceOrderId(), 0, orderinfo);
    }

    /**
     * Opens the order's page from its current details: the trip page while it runs, the end page
     * once it has ended or was cancelled.
     */
    protected void getBussinesOrderInfo(String orderId, int from, OrderInfo entity) {
        // The dialog closes on both an answer and an error.
        YDProgress.showProgress(this, getString(R.string.loading));
        String coordType = MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences())
                .getCoordinateType().getValue();
        OrderServiceImpl.getInstance().getOrderInfo(orderId, coordType, new RequestCallBack<OrderInfo>(TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> result) {
                super.onNext(result);
                YDProgress.closeProgress();
                OrderInfo order = result.getResult();
                // A refusal, or an answer with no order, toasts the server's message and opens
                // nothing.
                if (result.getRetCode() != 200 || order == null) {
                    toastMsg(result.getRetMsg());
                    return;
                }
                Intent intent = new Intent(MyOrderListBaseActivity.this,
                        order.status >= 7 ? EndTripActivity.class : TravelActivity.class);
                // The page receives the freshly fetched order, not the row that was tapped.
                intent.putExtra("borderentity_key", order);
                intent.putExtra("from", "my");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                toastMsg(R.string.net_error);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads from offset 0.
        loadOrders(true);
    }

    @Override
    public void onLoadMore() {
        // Load more continues from loadedCount.
        loadOrders(false);
    }

    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        // The null check covers a finish that comes before initView has subscribed.
        if (rightItemSubscription != null) {
            rightItemSubscription.unsubscribe();
        }
    }
}
