/*
 * Hosts the booking page built on book_animation_layout and drives it through a presenter made
 * from the serialized BookCarModle that newInstance passes in. onCreate reads the model back from
 * the arguments and creates an ImpAnimationBookPresenter only when a model is present. initView
 * then asks that presenter whether its product has is_asap set to 1. If so it shows the
 * immediate-time row, otherwise the select-time prompt, and only then does the presenter fill all
 * views. Page analytics are paired across onResume and onPause, and contentLayout's measured
 * height is reported to MainActivity.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter.ImpAnimationBookPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class AnimationBookFragment extends BaseBookFragment implements IBaseBookPageView {

    @Override
    public int contentView() {
        return R.layout.book_animation_layout;
    }

    protected LinearLayout lay_car_info_taxi;
    private Button moreBtn;

    /**
     * Static factory: the model travels in the arguments Bundle under the key onCreate reads, so
     * it comes back with the fragment's arguments when the framework recreates the fragment.
     */
    public static AnimationBookFragment newInstance(BookCarModle bookCarModle) {
        AnimationBookFragment fragment = new AnimationBookFragment();
        Bundle args = new Bundle();
        args.putSerializable("bookcarmodle_bundle_key", bookCarModle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            bookCarModle = (BookCarModle) args.getSerializable("bookcarmodle_bundle_key");
        }
        // initView calls mBookPresenter directly, so creating the fragment through newInstance
        // with a non-null model is a precondition.
        if (null != bookCarModle) {
            mBookPresenter = new ImpAnimationBookPresenter(this, getActivity(), bookCarModle);
        }
    }

    private final int timeTipWindowHeight = 43;

    @Override
    protected void initView() {
        super.initView();
        moreBtn = (Button) getView().findViewById(R.id.book_more);
        moreBtn.setOnClickListener(this);

        tpdRowView.setBackgroundResource(R.drawable.book_row_corner_bg);
        startLocationRowView.setBackgroundResource(R.drawable.xml_order_item_onclick_corner_noselected_bg);

        // A product with is_asap == 1 gets the immediate-time layout from showMore. Any other
        // value, or no product, hides the more button and puts the select-time prompt in the time
        // row.
        if(mBookPresenter.getYCProduct()!=null&&mBookPresenter.getYCProduct().is_asap==1){
            showMore();
        }else {
            moreBtn.setVisibility(View.GONE);
            tpdRowView.setVisibility(true);
            tpdRowView.setTimeText(getString(R.string.book_select_time_tip), "",false);
            tpdRowView.flat();
        }

        mBookPresenter.initAllViewsData();
        initCarInfoTexiParentViewHeight();
    }

    /**
     * Sets the taxi car-info block to a fixed height: 126dp converted by UIUtils.dip2px plus the
     * book_tpd_taxi_height dimension in pixels. It returns quietly when the layout has no such
     * view.
     */
    private void initCarInfoTexiParentViewHeight() {
        lay_car_info_taxi = (LinearLayout) this.getView().findViewById(R.id.lay_car_info_taxi);
        if (lay_car_info_taxi == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lay_car_info_taxi.getLayoutParams();
        params.height = UIUtils.dip2px(getContext(), 126.0F) + (int) getResources().getDimension(R.dimen.book_tpd_taxi_height);
        lay_car_info_taxi.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started under the same name that onPause ends, so the two calls must
        // stay paired.
        MobclickAgent.onPageStart("determine_asap");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("determine_asap");
    }

    @Override
    public void onClick(View v) {
        // The GrowingIO agent records the click before the base class handles it, including clicks
        // on the more button registered in initView.
        VdsAgent.onClick(this, v);
        super.onClick(v);
    }

    /**
     * Immediate-time layout: hides the more button and switches the start row to the non-corner
     * background. It also puts a fixed literal label in the time row instead of the select-time
     * prompt.
     */
    private void showMore() {
        moreBtn.setVisibility(View.GONE);
        startLocationRowView.setBackgroundResource(R.drawable.xml_order_item_onclick_noselected_bg);
        tpdRowView.setVisibility(true);
        tpdRowView.setTimeText("现在", "", false);
        tpdRowView.flat();
    }

    /**
     * Reports contentLayout's measured height to the host. The host must be a MainActivity, or the
     * cast throws.
     */
    @Override
    public void onFragmentHeightChanged() {
        super.onFragmentHeightChanged();
        ((MainActivity)getActivity()).onUpperLayerHeightChanged(contentLayout.getMeasuredHeight());
    }

}
