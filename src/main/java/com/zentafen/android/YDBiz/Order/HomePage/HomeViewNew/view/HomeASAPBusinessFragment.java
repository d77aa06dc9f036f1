/*
 * Business fragment that supplies its own layout, top animation view id and
 * AHomeASAPBusinessPresenter to ListBaseBusinessFragment. When the content is refreshed, it passes
 * ll_content a pair of dp heights to HomeAnimationUtil.changeViewHeight, chosen by product type
 * and the is_asap flag. Returning home also asks the presenter to reset its ASAP state.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.view.View;
import android.widget.LinearLayout;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeASAPBusinessPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util.HomeAnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class HomeASAPBusinessFragment extends ListBaseBusinessFragment {
    LinearLayout ll_content;//保存高度的容器

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Looked up after super.initViews so the base class has set up its views first;
        // refreshContentLayout relies on this field being set.
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
    }

    @Override
    protected int getBusinessLayoutId() {
        return R.layout.fragment_home_asap_business_layout;
    }

    @Override
    public void initHomeBaseBusinessPresenter() {
        mAHomeBasePresenter = new AHomeASAPBusinessPresenter(this);
    }

    @Override
    protected int getTopStartAnimatorViewId() {
        return R.id.lay_home_business_switch_tab;
    }

    @Override
    public void refreshContentLayout(BookCarModle.ProductType productType, YCProduct ycProduct) {
        super.refreshContentLayout(productType, ycProduct);
        // BSYC products always pass 168 dp for both heights.
        if (productType.ordinal() == BookCarModle.ProductType.BSYC.ordinal()) {//大司业务
            //原生业务，直接计算界面的高度
            HomeAnimationUtil.changeViewHeight(ll_content, UIUtils.dip2px(mainActivity, 168), UIUtils.dip2px(mainActivity, 168));

        } else {
            // is_asap equal to 0 passes 116 dp and 168 dp; any other value passes 116 dp for both.
            if (ycProduct.is_asap == 0) {//有预约
                HomeAnimationUtil.changeViewHeight(ll_content, UIUtils.dip2px(mainActivity, 116), UIUtils.dip2px(mainActivity, 168));
            } else {
                HomeAnimationUtil.changeViewHeight(ll_content, UIUtils.dip2px(mainActivity, 116), UIUtils.dip2px(mainActivity, 116));
            }
        }
    }

    @Override
    public void resetViewStatusWhileBackHome() {
        super.resetViewStatusWhileBackHome();
        // The presenter is created in initHomeBaseBusinessPresenter, so it is null-checked in case
        // that has not run.
        if (mAHomeBasePresenter != null) {
            mAHomeBasePresenter.resetAsapStatus();
        }
    }
}
