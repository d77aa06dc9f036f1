/*
 * Base for home business tabs whose content scrolls in a HomeListView. The subclass layout becomes
 * the list header, and a HomeBottomActivityAdapter fills the rows. initViews wires the list, the
 * back-to-top view and the title listener before the parent's initViews. A back-key press or a
 * back-view click scrolls to the top; onResume asks MainActivity to refresh the bottom activities,
 * and refreshHomeBottomActivitiesView adds data to the adapter once the views exist.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;

import java.util.List;

/**
 * Description: listview滑动fragment基类，在此基类之下可继续继承实现自己的fragment
 */

public abstract class ListBaseBusinessFragment extends HomeBaseBusinessFragment {

    private HomeListView homeListView;

    private View headerView;

    private HomeBottomActivityAdapter homeBottomActivityAdapter;

    /**
     * Kept so that a listener set before initViews still reaches the list when it is built.
     */
    private HomeListView.OnTitleVisibileListener onTitleVisibileListener;

    /**
     * 返回顶部按钮
     */
    private View backView;

    /**
     * Scrolls to the first row; before initViews the click does nothing.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (homeListView != null)
                homeListView.smoothScrollToPosition(0);
        }
    };

    /**
     * The layout from contentView must contain bussiness_list_lv and list_back_view, as both are
     * used without null checks. super.initViews runs last, after these fields are set.
     */
    @Override
    protected void initViews(View view) {
        homeListView = (HomeListView) view.findViewById(R.id.bussiness_list_lv);
        homeListView.setShowBgAnimation(true);
        backView = view.findViewById(R.id.list_back_view);
        backView.setOnClickListener(backOnClickListener);
        //添加headerView
        headerView = View.inflate(getActivity(), getBusinessLayoutId(), null);
        homeListView.setmHeaderView(headerView);
        homeListView.setTopStartAnimatorView(view.findViewById(getTopStartAnimatorViewId()));
        homeBottomActivityAdapter = new HomeBottomActivityAdapter(getActivity());
        homeListView.setAdapter(homeBottomActivityAdapter);
        homeListView.setOnTitleVisibileListener(onTitleVisibileListener);
        super.initViews(view);
    }

    /**
     * 取业务Layout layoutId
     *
     * @return
     */
    protected abstract int getBusinessLayoutId();

    /**
     * 获取开始动画控制view
     *
     * @return
     */
    protected abstract int getTopStartAnimatorViewId();

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshHomeBottomActivitiesView();
        }
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_base_home_list_business_layout;
    }


    /**
     * True when the key was used to scroll back to the top. False at the top or before the list
     * exists, so the caller handles the key itself.
     */
    public boolean onKeyDown() {
        if (homeListView != null && !homeListView.isCurrentTop()) {
            homeListView.smoothScrollToPosition(0);
            return true;
        }
        return false;
    }

    public void refreshHomeBottomActivitiesView(List<HomeBottomActivitiesEntity> homeBottomActivitiesEntityArrayList) {
        // The data is dropped when the views are not built yet or the fragment is detached.
        if (homeBottomActivityAdapter != null && homeListView != null && getActivity() != null) {
            homeBottomActivityAdapter.addData(homeBottomActivitiesEntityArrayList);
        }
    }

    public void setOnTitleVisibileListener(HomeListView.OnTitleVisibileListener onTitleVisibileListener) {
        this.onTitleVisibileListener = onTitleVisibileListener;
        if (homeListView != null) {
            homeListView.setOnTitleVisibileListener(onTitleVisibileListener);
        }
    }

    public View getBackView() {
        return backView;
    }

    public void resetListView() {
        if (homeListView != null) {
            homeListView.resetListView();
        }
    }
}
