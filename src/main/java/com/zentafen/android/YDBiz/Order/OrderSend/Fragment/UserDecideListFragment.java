/*
 * Shows the driver offers for an order while a decision countdown runs, driving a progress bar, a
 * sort bar, a waiting label and a footer message. Lifecycle callbacks build it in order:
 * onCreateView inflates the empty-state view, onViewCreated finds views and wires the cancel
 * button, and onActivityCreated runs init to attach an EmptyLayout to the list. The host activity,
 * reached through getContainerActivityIMPL, pushes countdown values, offer lists and removals
 * through UserDecideListInterface, and most of these pushes are dropped while isAttach is false.
 * Row taps, driver-head taps and the left button go back to that activity, while subclasses supply
 * the root layout and the adapter.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.NumberProgressBar;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.UserDecideSortView;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.commonutils.CommonView.EmptyLayout;

import java.util.List;

public class UserDecideListFragment extends BaseUserdecideFragment implements UserDecideListInterface {


    /**
     * Never created in this class; it stays null until a subclass sets it, and bindContentList and
     * showSelectView do nothing while it is null.
     */
    protected UserDecideCarListAdapter mcarListAdapter;
    protected Button button_left;
    protected TextView tv_wait_driver;
    protected NumberProgressBar mNumberProgress;
    protected RelativeLayout mCarContent;
    /**
     * Set by subclasses; showSelectView and deleteChoicedDriver skip it while null, and
     * userDecideSortDivideView must be set whenever it is, because showSelectView shows both.
     */
    protected UserDecideSortView userDecideSortView;
    protected View userDecideSortDivideView;
    protected ViewGroup emptyView;
    protected EmptyLayout mEmptyLayout;
    protected ListView mListView; // 列表
    protected Animation animationBottomIn; //司机列表动画
    /**
     * True between onAttach and onDetach; the interface callbacks check it so pushes that arrive
     * after the fragment leaves its activity touch no views.
     */
    protected boolean isAttach;

    /**
     * Shared by the tip and the warning message; userdecideListWarnTip holds whichever text is up.
     */
    protected View footerTipView;
    public TextView userdecideListWarnTip;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the empty-state view is inflated here; the container argument is returned unchanged
        // as the root, so a subclass must inflate its own layout and pass it in as container.
        emptyView = (ViewGroup) inflater.inflate(R.layout.view_empty, null);
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are this class's private initViews and bindEvent; a subclass's private methods of
        // the same names are separate and run only after super returns.
        initViews(view);
        bindEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init is overridable; by now onCreateView has set emptyView, which init hands to the
        // EmptyLayout.
        init();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttach = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttach = false;

    }

    private void initViews(View view) {
        button_left = (Button) view.findViewById(R.id.button_left);
        tv_wait_driver = (TextView) view.findViewById(R.id.tv_wait_driver);
        mNumberProgress = (NumberProgressBar) view.findViewById(R.id.numberbar);
        mCarContent = (RelativeLayout) view.findViewById(R.id.rl_car_content);
        mListView = (ListView) view.findViewById(R.id.listview);

        // Loaded here so a subclass can attach a listener to it in its own bindEvent, which runs
        // after this.
        animationBottomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animationBottomIn.setInterpolator(new DecelerateInterpolator());


        // The footer is inflated against the list without attaching, added before init sets any
        // adapter, which older Android ListView releases require, and kept hidden until a message
        // is shown.
        footerTipView = LayoutInflater.from(getActivity()).inflate(R.layout.user_decide_list_tip_layout, mListView, false);
        userdecideListWarnTip = (TextView) footerTipView.findViewById(R.id.userdecide_list_warn_tip);
        mListView.addFooterView(footerTipView);
        footerTipView.setVisibility(View.GONE);
    }

    private void bindEvent() {
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(getActivity(), "select_cancelorder");
                getContainerActivityIMPL().cancleOrder();
            }
        });
    }

    public void showUerDecideListTipView() {
        if (null != footerTipView) {
            // Unlike the warning, the tip overwrites whatever the footer currently shows.
            userdecideListWarnTip.setText(R.string.user_decide_list_tip);
            footerTipView.setVisibility(View.VISIBLE);
        }
    }

    public void showUerDecideListWarnView() {
        // isShown is also false when an ancestor is hidden; while the footer is already visible,
        // its text, such as the list tip, is left in place instead of being replaced by the
        // warning.
        if ((null != footerTipView) && (!footerTipView.isShown())) {
            userdecideListWarnTip.setText(R.string.user_decide_warning);
            footerTipView.setVisibility(View.VISIBLE);
        }
    }

    public void hideUerDecideListWarnView() {
        if (null != footerTipView) {
            footerTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The footer's current text tells which message is up. If the list tip is visible, the order
     * is cancelled without a callback and the screen closes. Otherwise the footer is hidden and
     * the waiting text comes back. Once the fragment is detached nothing happens.
     */
    public void hideUerDecideListWarnViewWhendeleteChoicedDriver() {
        if (isAttach && null != footerTipView && null != userdecideListWarnTip) {
            if (footerTipView.getVisibility() == View.VISIBLE
                    && getString(R.string.user_decide_list_tip).equals(userdecideListWarnTip.getText().toString())) {
                if (getActivity() != null) {
                    getContainerActivityIMPL().cancelNoCallBack(getContainerActivityIMPL().getBOrderEntity().serviceOrderId, 2, "63004");
                    getActivity().finish();
                }

            } else {
                footerTipView.setVisibility(View.GONE);
                tv_wait_driver.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("driverlist_adddriver");
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("driverlist_adddriver");
    }

    public void init() {
        Activity activity = getContainerActivity();
        // The EmptyLayout wraps the list and uses emptyView from onCreateView; a subclass that
        // builds an adapter around mEmptyLayout must call super.init first.
        mEmptyLayout = new EmptyLayout(activity, mListView);
        mEmptyLayout.setEmptyView(emptyView);

    }


    @Override // 请求倒计时刷新
    public void bindDecideTime(int time) {
        if (!isAttach) {
            return;
        }

        // Each tick moves the progress bar, then tries the sort bar; once showSelectView has made
        // it visible, later ticks only update the progress.
        mNumberProgress.setCurrentProgress(time);

        showSelectView();

    }

    @Override
    public void bindMaxAndDecideTime(int maxTime, int time) {
        if (!isAttach) {
            return;
        }

        mNumberProgress.setMaxAndCurrentProgress(maxTime, time);
    }


    @Override
    public void bindContentList(List<UserDecideData> content) {
        if (!isAttach) {
            return;
        }

        if (mcarListAdapter == null) {
            return;
        }
        mcarListAdapter.appendToList(content);
        // content is dereferenced here, so callers pass a non-null list; an empty list leaves the
        // waiting label as it is, and any entry hides it.
        if (content.size() > 0) {
            tv_wait_driver.setVisibility(View.GONE);
        }


    }


    @Override
    public void deleteChoicedDriver(UserDecideData userDecideData) {
        if (!isAttach||userDecideData==null) {
            return;
        }
        if (null != mcarListAdapter) {
            // The driver is removed from both the adapter and the sort view so the sorted lists
            // keep no entry the list no longer shows.
            mcarListAdapter.deleteChoicedDriver(userDecideData);
        }

        if (null != userDecideSortView) {
            userDecideSortView.removeItem(userDecideData);
        }

    }


    @Override
    public void enterAnimation() {
        // The content area is made visible only while attached; the slide-in uses the decelerating
        // interpolator set in initViews.
        if (isAttach) {
            if (null != mCarContent) {
                mCarContent.setVisibility(View.VISIBLE);
            }
        }
        mCarContent.startAnimation(animationBottomIn);

    } // 取得列表数据后 动画

    /**
     * Fills and shows the sort bar with the adapter's current list and the order entity, disabling
     * time sorting when the adapter type is Future; a visible sort bar means this already ran, so
     * nothing is redone.
     */
    private void showSelectView() {
        if (null != userDecideSortView && mcarListAdapter != null) {
            if (userDecideSortView.getVisibility() == View.VISIBLE) {
                return;
            }
            userDecideSortView.setNomalList(mcarListAdapter.getmUserDecideDatas());
            userDecideSortView.setbOrderEntity(getContainerActivityIMPL().getBOrderEntity());
            userDecideSortView.setVisibility(View.VISIBLE);
            userDecideSortDivideView.setVisibility(View.VISIBLE);
            userDecideSortView.setTimeDisable(mcarListAdapter.getmAdapterType() == UserDecideCarListAdapter.AdapterType.Future);
        }
    }


    /**
     * Forwards row taps, with the chosen position, and driver-head taps to the host activity; it
     * holds no state.
     */
    public class ListAdapterClick implements UserDecideCarListAdapter.AdapterClick {

        @Override
        public void itemClick(UserDecideData userDecideData, int choicePosi) {
            getContainerActivityIMPL().choiceDriver(userDecideData, choicePosi);
        }

        @Override
        public void headClick(UserDecideData userDecideData) {
            getContainerActivityIMPL().clickDriverIcon(userDecideData);
        }
    }// end listAdapterClick

    /**
     * Does nothing here; the ZC subclass overrides it to build the adapter on demand and set its
     * type.
     */
    @Override
    public void setListType(UserDecideCarListAdapter.AdapterType adapterType) {

    }


}
