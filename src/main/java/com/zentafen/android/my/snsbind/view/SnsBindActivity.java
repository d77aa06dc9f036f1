/*
 * Lists the user's bound social accounts and lets a tap bind or unbind one. SnsBindPresenter makes
 * the requests and calls back through SnsBindContract.View. Binding takes two steps: bindWX starts
 * a WeChat authorization, the result returns as a WXLoginEvent on the RxBus, and bindWXonAPI then
 * sends its code to the server. Each successful bind or unbind reloads the list, which then either
 * fills mData or shows the empty view. The bus subscription and the presenter are released in
 * onFinish.
 */
package com.zentafen.android.my.snsbind.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zentafen.android.apilib.entity.user.BindInfosResultBean;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.snsbind.adapter.SnsBindAdapter;
import com.zentafen.android.my.snsbind.contract.SnsBindContract;
import com.zentafen.android.my.snsbind.presenter.SnsBindPresenter;
import com.zentafen.android.sharelib.event.LoginSDKEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The accounts bound to the user (WeChat): tapping an unbound one binds it through a WeChat
 * authorization, tapping a bound one unbinds it.
 */
public class SnsBindActivity extends YDTitleActivity implements SnsBindContract.View {

    private SnsBindPresenter mPresenter;
    /**
     * mData is handed to the adapter, so it is cleared and refilled in place rather than
     * reassigned; a new list would leave the adapter showing the old rows.
     */
    private final List<BindInfosResultBean> mData = new ArrayList<>();
    private SnsBindAdapter mAdapter;
    private View mEmptyView;
    private Subscription mWxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_bind);
        mPresenter = new SnsBindPresenter(this);
        initView();
        // initView must run before initData, because the load's callbacks use mAdapter and
        // mEmptyView.
        initData();
    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText(R.string.sns_bind_title);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.tv_sns_bind_empty);
        ListView listView = (ListView) findViewById(R.id.lv_sns_bind);
        mAdapter = new SnsBindAdapter(this, mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BindInfosResultBean bean = mData.get(position);
                // Any status other than bound, whatever its value, starts a new bind.
                if (bean.getStatus() == SnsBindAdapter.STATUS_BINDED) {
                    mPresenter.unbindWX(bean.getSrc(), bean.getOut_user_id());
                } else {
                    mPresenter.bindWX();
                }
            }
        });
        // The subscription lives until onFinish, so a login event that arrives while another
        // screen is on top is still handled.
        mWxSubscription = RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Only successful WeChat login events lead to a bind; failed logins and
                        // all other bus events are ignored.
                        if (event instanceof LoginSDKEvent.WXLoginEvent
                                && ((LoginSDKEvent.WXLoginEvent) event).resState == LoginSDKEvent.WXLoginEvent.RESULT_OK) {
                            mPresenter.bindWXonAPI(((LoginSDKEvent.WXLoginEvent) event).resCode);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void initData() {
        // The first load passes true, and every reload after a bind or unbind passes false.
        mPresenter.getSnsBindInfos(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUnbindWXSuccess() {
        mPresenter.getSnsBindInfos(false);
    }

    @Override
    public void onBindWxSuccess() {
        mPresenter.getSnsBindInfos(false);
    }

    @Override
    public void onListDataEmpty() {
        // Clears the rows as well, so an account that was just unbound does not linger when the
        // list comes back empty.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadInfosSuccess(List<BindInfosResultBean> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Hides the empty view that an earlier empty result may have shown.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onNoNetwork() {
        toastMsg(R.string.net_error);
    }

    @Override
    protected void onFinish() {
        // Unsubscribing stops bus events from reaching a presenter that onDestroy has released.
        if (mWxSubscription != null) {
            mWxSubscription.unsubscribe();
        }
        mPresenter.onDestroy();
    }
}
