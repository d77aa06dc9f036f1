/*
 * Hosts a two-tab booking page: a header row with left and right tabs above two
 * SwitchChildBookFragment children, one per side, in one container with only one shown. initView
 * sets up the children first, because the header's initial type comes from the left child. It then
 * registers this fragment as the header's callback and data provider and reports the combined
 * height to MainActivity once laid out. Tab changes, flight lookups, city changes, login refreshes
 * and the use-car reason result go to the left, right or currently shown child.
 * currentShowFragment tracks the visible one.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.HeaderRowView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;

public class SwitchBookFragment extends Fragment implements HeaderRowView.HeaderCallBack, HeaderRowView.HeaderDataProvider, View.OnClickListener {

    protected View backView;
    private static final String BOOKCARMODLE_BUNDLE_KEY = "bookcarmodle_bundle_key";
    private YCFragmentManager fragmentManager;
    private HeaderRowView headerRowView;
    private SwitchChildBookFragment leftChildFragment, rightChildFragment;
    /**
     * Whichever child is not hidden. It supplies the content height and receives flight searches
     * and forwarded activity results.
     */
    private SwitchChildBookFragment currentShowFragment;
    /**
     * Set in onCreate and replaced by refreshOtherByChangeCity; cleared in onDetach.
     */
    private BookCarModle bookCarModle;
    private ScrollView outerScrollView;

    public static SwitchBookFragment newInstance(BookCarModle bookCarModle) {
        SwitchBookFragment fragment = new SwitchBookFragment();
        Bundle args = new Bundle();
        args.putSerializable(BOOKCARMODLE_BUNDLE_KEY, bookCarModle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            bookCarModle = (BookCarModle) args.getSerializable(BOOKCARMODLE_BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.book_switch_layout, container, false);
    }

    /**
     * initView runs here, after onCreateView has produced the view that it searches through
     * getView().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void initView() {
        // Wraps the child fragment manager, so both children belong to this fragment.
        // addChildFragment must run before the header is set up, because init reads the left
        // child's header type.
        fragmentManager = new YCFragmentManager(getChildFragmentManager());
        addChildFragment();

        backView = getView().findViewById(R.id.book_back_btn);
        backView.setOnClickListener(this);

        headerRowView = (HeaderRowView) getView().findViewById(R.id.book_header_view);
        headerRowView.setCallBack(this);
        headerRowView.setDataProvider(this);
        headerRowView.init(leftChildFragment.getHeaderType());
        headerRowView.setVisibility(View.VISIBLE);
        // Highlights the left tab when the model's current index is 0, and the right tab
        // otherwise.
        headerRowView.showLeftOrRightStatus(bookCarModle.getCurrIndex() == 0);
        outerScrollView = (ScrollView) getView().findViewById(R.id.outer_scroll);

        // Height can only be measured after layout, so the report is posted, and it is skipped if
        // the activity is finishing by then.
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinishing()) {
                    return;
                }
                onFragmentHeightChanged();
            }
        });
        scrollToBottom();
    }

    /**
     * Scrolls the outer ScrollView to its bottom 200 ms later. Nothing happens when the layout has
     * no outer_scroll view.
     */
    private void scrollToBottom() {
        if (outerScrollView != null) {
            outerScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    outerScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    /**
     * Reports the shown child's content height plus the header height when the header is visible,
     * e.g. 350 + 90 = 440 px. The host must be a MainActivity for the cast.
     */
    private void onFragmentHeightChanged() {
        int contentHeight = currentShowFragment.getContentHeight();
        int headerHeight = headerRowView.isVisible() ? headerRowView.getMeasuredHeight() : 0;
        int height = contentHeight + headerHeight;
        ((MainActivity) getActivity()).onUpperLayerHeightChanged(height);
    }

    /**
     * Runs only while the left child is unset; later calls do nothing.
     */
    private void addChildFragment() {
        if (leftChildFragment == null) {
            // Children restored by the child manager are reused, in the order they were added.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SwitchChildBookFragment) {
                    if (leftChildFragment == null) {
                        leftChildFragment = (SwitchChildBookFragment) child;
                    } else if (rightChildFragment == null) {
                        rightChildFragment = (SwitchChildBookFragment) child;
                    }
                }
            }
            // When two children were restored, the right one is current unless it is hidden.
            // Otherwise two new children are created and the right one starts hidden.
            if (rightChildFragment != null) {
                currentShowFragment = rightChildFragment.isHidden() ? leftChildFragment : rightChildFragment;
                return;
            }
            leftChildFragment = SwitchChildBookFragment.newInstance(bookCarModle, true);
            rightChildFragment = SwitchChildBookFragment.newInstance(bookCarModle, false);

            fragmentManager.beginTransaction()
                    .add(R.id.book_child_container, leftChildFragment)
                    .add(R.id.book_child_container, rightChildFragment)
                    .hide(rightChildFragment)
                    .commitAllowingStateLoss();
            // Runs the add and hide now, so both children are attached before initView continues.
            fragmentManager.executePendingTransactions();

            currentShowFragment = leftChildFragment;
        }
    }

    /**
     * Logs an event whose name depends on the side and on whether the product type is JSJ. It
     * swaps visibility only when the chosen child is not already visible, but both children are
     * told of the switch either way.
     */
    private void showChildFragment(boolean isLeft) {
        if(isLeft) {
            if(bookCarModle.getmType() == BookCarModle.ProductType.JSJ) {
                MobclickAgent.onEvent(getActivity(),"determine_jiejicard");

            }else {
                MobclickAgent.onEvent(getActivity(), "determine_jiezhancard");

            }
        }else {
            if(bookCarModle.getmType() == BookCarModle.ProductType.JSJ) {
                MobclickAgent.onEvent(getActivity(),"determine_songjicard");

            }else {
                MobclickAgent.onEvent(getActivity(), "determine_songzhancard");

            }
        }
        SwitchChildBookFragment showFragment = isLeft ? leftChildFragment : rightChildFragment;
        SwitchChildBookFragment hideFragment = isLeft ? rightChildFragment : leftChildFragment;
        if (!showFragment.isVisible()) {
            fragmentManager.beginTransaction()
                    .show(showFragment)
                    .hide(hideFragment)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            currentShowFragment = showFragment;
        }
        showFragment.handleSwitchTab(true);
        hideFragment.handleSwitchTab(false);
    }

    /**
     * Stores the new model and refreshes one child only: the right one with index 1 when isJSJ,
     * the left one with index 0 otherwise.
     */
    public void refreshOtherByChangeCity(BookCarModle bookCarModle, boolean isJSJ) {
        this.bookCarModle = bookCarModle;
        if (isJSJ) {
            rightChildFragment.refreshCurrentChildFragment(bookCarModle, 1);
        } else {
            leftChildFragment.refreshCurrentChildFragment(bookCarModle, 0);
        }
    }

    @Override
    public void onTabSelected(boolean isLeft) {
        // Switches only when the requested side differs from the left child's selected state, so
        // re-tapping the current tab does nothing.
        if (isLeft != leftChildFragment.isSelect()) {
            showChildFragment(isLeft);
        }
    }

    public boolean isLeftVisible() {

        return leftChildFragment.isVisible();
    }

    @Override
    public void searchAirportNumber() {
        // Opens flight selection for the shown child, prefilled with the header's current flight
        // number.
        headerRowView.selectFlightNumber(currentShowFragment, headerRowView.getFlightNumber());
    }

    public void setFlightNumber(String flightNumber, String airlineName, String departureCity, String deptCity, String dateStr) {
        // Moves the header to type 3 before filling its flight fields; clearFlightNumber sets it
        // back to type 2.
        headerRowView.init(3);
        headerRowView.initFlightTypeData(flightNumber, airlineName, departureCity, deptCity, dateStr);
    }

    @Override
    public void onDetach() {
        // Drops the model reference once detached from the activity.
        super.onDetach();
        bookCarModle = null;
    }

    protected String getFlightNumber() {
        return headerRowView.getFlightNumber();
    }

    public void clearFlightNumber() {
        headerRowView.init(2);
    }

    @Override
    public BookCarModle getInitData() {
        return bookCarModle;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // With no animation resource (nextAnim 0) it returns null so no animation runs. Otherwise
        // it loads the resource and attaches a listener only for entering transitions.
        if (nextAnim == 0) {
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        if (enter) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (isActivityFinishing()) {
                        return;
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        return animation;

    }

    /**
     * Treats a detached fragment (no activity) like a finishing activity, so callers bail out in
     * both cases.
     */
    protected boolean isActivityFinishing(){
        return (getActivity() == null || getActivity().isFinishing());
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (isActivityFinishing()) {
            return;
        }
        // Only the back button is handled: the cancel event is logged, then MainActivity returns
        // to the home page.
        if (v.getId() == R.id.book_back_btn) {
            MobclickAgent.onEvent(getContext(),"determine_cancel");

            ((MainActivity) getActivity()).backHomePage();
        }
    }

    public void refreshUILoginOrLogout() {
        // Refreshes each existing child only when it is not the selected one; the selected child
        // gets no refresh from here.
        if (null != leftChildFragment && !leftChildFragment.isSelect()) {
            leftChildFragment.refreshViewWhileLoginStatusChanged();
        }
        if (null != rightChildFragment && !rightChildFragment.isSelect()) {
            rightChildFragment.refreshViewWhileLoginStatusChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request REQEUST_ADD_USE_CAR_REASON_CODE with RESULT_OK is forwarded, and only to the child currently shown.
        if (requestCode == BaseBookFragment.REQEUST_ADD_USE_CAR_REASON_CODE && resultCode == Activity.RESULT_OK) {
            if(currentShowFragment != null) {
                currentShowFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
