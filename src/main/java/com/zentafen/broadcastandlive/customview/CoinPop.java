/*
 * A full-screen popup that shows the user's coin balance and a list of daily tasks, anchored at
 * the bottom of a given view. The constructor sets the window options and then inflates the
 * layout, which fills the close button, the balance text, the backdrop and the task list. Taps are
 * handed to listeners held on the PlayConstant singleton: the balance text opens the task page,
 * and a task row reports its item. updateAdapter and updateCoinNum refresh the content in place
 * after creation.
 */
package com.zentafen.broadcastandlive.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.adapter.DailyTaskAdapter;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.util.List;

public class CoinPop extends PopupWindow implements View.OnClickListener, DailyTaskAdapter.OnDailyTaskItemClickListener {
    private Activity mContext;
    private TextView tv_close, tv_enter_coin_center;
    private View emptyView;
    private DailyTaskAdapter dailyTaskAdapter;
    private List<DailyTaskItemBean> mDailyTaskItemBeanList;

    public CoinPop(Activity context, List<DailyTaskItemBean> dailyTaskItemBeanList) {
        super(context);
        this.mContext = context;
        this.mDailyTaskItemBeanList = dailyTaskItemBeanList;
        initPop();
        initView();
    }

    private void initPop() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events stay with the activity underneath, while outside touches
        // can still dismiss the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        update();
        // A transparent background is set so the outside-touch setting takes effect and the
        // layout's own backdrop shows through.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.caozuo_popuwindow);
    }

    private void initView() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_my_coin, null, false);
        setContentView(popView);
        tv_close = popView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv_enter_coin_center = popView.findViewById(R.id.tv_enter_coin_center);
        // The balance comes from BroadcastModel at creation time; later changes arrive only
        // through updateCoinNum.
        tv_enter_coin_center.setText(String.format("%s 金币", BroadcastModel.getInstance().getMyCoin()));
        tv_enter_coin_center.setOnClickListener(this);
        emptyView = popView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);

        RecyclerView rv_media = (RecyclerView) popView.findViewById(R.id.rv_media);
        dailyTaskAdapter = new DailyTaskAdapter(mDailyTaskItemBeanList);
        dailyTaskAdapter.setOnDailyTaskItemClickListener(this);
        rv_media.setLayoutManager(new LinearLayoutManager(mContext));
        rv_media.setAdapter(dailyTaskAdapter);
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Views are matched by identity against the stored fields, so any other clicked view is
        // ignored.
        if (view.equals(tv_enter_coin_center)) {
            if (PlayConstant.getInstance().onShowMyTaskPageListener != null) {
                PlayConstant.getInstance().onShowMyTaskPageListener.onShowH5Page(mContext);
            }
            // Dismisses even when no task-page listener is registered.
            dismiss();
        } else if (view.equals(tv_close) || view.equals(emptyView)) {
            dismiss();
        }
    }

    @Override
    public void onDailyTaskItemClick(DailyTaskItemBean dailyTaskItemBean) {
        // With no listener registered, a task tap does nothing.
        if (PlayConstant.getInstance().onReceiveDailyTaskListener != null) {
            PlayConstant.getInstance().onReceiveDailyTaskListener.onReceiveDailyTask(dailyTaskItemBean);
        }
    }

    public void show(View view) {
        // This object is always a PopupWindow, so the VdsAgent branch is the one that runs.
        if (!(this instanceof PopupWindow)) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * A null list is ignored, so the previous tasks stay on screen.
     */
    public void updateAdapter(List<DailyTaskItemBean> dailyTaskItemBeanList) {
        if (dailyTaskItemBeanList == null) {
            return;
        }
        this.mDailyTaskItemBeanList = dailyTaskItemBeanList;
        // A new adapter is built instead of notifying the old one, so the click listener has to be
        // attached again.
        dailyTaskAdapter = new DailyTaskAdapter(mDailyTaskItemBeanList);
        dailyTaskAdapter.setOnDailyTaskItemClickListener(this);
        // The list is found again through the content view because only the adapter is kept as a
        // field.
        RecyclerView rv_media = (RecyclerView) getContentView().findViewById(R.id.rv_media);
        rv_media.setAdapter(dailyTaskAdapter);
    }

    public void updateCoinNum(String userCoinNum) {
        // Null or empty input leaves the current text. For input "120" the label becomes "120金币".
        if (TextUtils.isEmpty(userCoinNum)) {
            return;
        }
        if (tv_enter_coin_center != null) {
            tv_enter_coin_center.setText(String.format("%s金币", userCoinNum));
        }
    }
}
