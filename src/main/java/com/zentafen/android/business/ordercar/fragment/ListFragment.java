/*
 * Shows the drivers who answered an order in a list backed by a UserDecideZcCarListAdapter, with a
 * countdown and a tip in the header and a button back to the map. Data, adapter type and car type
 * filter may be set before the view exists: each setter keeps the value in a field and pushes it
 * to the adapter only once onCreateView has built it, which then applies the kept values. A tapped
 * row goes to the host's onDriverConfirmed. The countdown timer is replaced on each start and
 * cancelled when the view is destroyed.
 */
package com.zentafen.android.business.ordercar.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.UserDecideData;

import java.util.ArrayList;
import java.util.List;

/**
 * The drivers who took the order, as a list: a tapped one is to be confirmed; the header counts
 * down the time left to choose; "地图" goes back to the map.
 */
public class ListFragment extends BaseUserdecideFragment {

    private UserDecideZcCarListAdapter adapter;
    private UserDecideCarListAdapter.AdapterType adapterType = UserDecideCarListAdapter.AdapterType.Recent;
    private List<UserDecideData> data = new ArrayList<UserDecideData>();
    /**
     * Null until set, which setFilterCarTypeIds documents as all car types.
     */
    private List<Integer> filterCarTypeIds;
    private TextView countdownView;
    private TextView tipView;
    private ListView listView;
    private CountDownTimer countDownTimer;
    /**
     * Protected so a subclass can fill the filter row; it is null before onCreateView.
     */
    protected ViewGroup filterLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_userdecide_list_business, container, false);
        countdownView = (TextView) root.findViewById(R.id.userdecide_list_countdown);
        tipView = (TextView) root.findViewById(R.id.userdecide_list_tip);
        filterLayout = (ViewGroup) root.findViewById(R.id.userdecide_list_filter);
        listView = (ListView) root.findViewById(R.id.userdecide_list_view);
        adapter = new UserDecideZcCarListAdapter(getActivity(), null, getOrderCarHost().getOrderEntity(),
                new UserDecideCarListAdapter.ItemActionListener() {
                    // Left empty, so only onDataSelectedAt, which also carries the position, acts
                    // on a tap.
                    @Override
                    public void onDataSelected(UserDecideData item) {
                    }

                    @Override
                    public void onDataSelectedAt(UserDecideData item, int position) {
                        getOrderCarHost().onDriverConfirmed(item, position);
                    }
                }, R.layout.user_decide_carlist_zc_item);
        adapter.setAdapterType(adapterType);
        adapter.setFilterCarTypeIds(filterCarTypeIds);
        adapter.setDatas(data);
        listView.setAdapter(adapter);
        root.findViewById(R.id.userdecide_list_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderCarHost().hideFragment(FragType.LIST);
                getOrderCarHost().showMapView();
            }
        });
        return root;
    }

    public void setAdapterType(UserDecideCarListAdapter.AdapterType adapterType) {
        this.adapterType = adapterType;
        if (adapter != null) {
            adapter.setAdapterType(adapterType);
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<UserDecideData> cars) {
        // Before onCreateView the list is only kept here; the adapter takes it when it is created.
        data = cars;
        if (adapter != null) {
            adapter.setDatas(cars);
        }
    }

    /** Only the drivers of these car types are listed (null: all). */
    public void setFilterCarTypeIds(List<Integer> carTypeIds) {
        filterCarTypeIds = carTypeIds;
        if (adapter != null) {
            adapter.setFilterCarTypeIds(carTypeIds);
        }
    }

    /**
     * Counts the seconds left to choose (of total) down in the header.
     */
    public void startCountdown(int total, int left) {
        // Cancelling the old timer leaves only one countdown writing to the header.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for the smaller of total and left seconds, with a tick each second; for example,
        // total 60 and left 45 give 45000 ms. Zero or less goes straight to onFinish.
        countDownTimer = new CountDownTimer(Math.min(total, left) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownView != null) {
                    // Integer division floors, so 44999 ms left shows 44.
                    countdownView.setText("请在" + (millisUntilFinished / 1000) + "秒内选择司机");
                }
            }

            @Override
            public void onFinish() {
                if (countdownView != null) {
                    countdownView.setText("选择时间已到");
                }
            }
        }.start();
    }

    public void onSingleDriver() {
        if (tipView != null) {
            tipView.setText("已有1位司机响应");
        }
    }

    public void onMultipleDrivers() {
        if (tipView != null) {
            // Counts every kept driver, not only those that pass the filter; for example, 3
            // drivers give 已有3位司机响应.
            tipView.setText(data.isEmpty() ? "正在等待司机响应" : "已有" + data.size() + "位司机响应");
        }
    }

    /** The list came into view: it starts at its top. */
    public void onShown() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the view is gone; a later startCountdown builds a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
