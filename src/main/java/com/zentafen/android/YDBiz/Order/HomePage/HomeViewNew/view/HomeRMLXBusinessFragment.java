/*
 * A home business fragment that plugs in AHomeRMLXBusinessPresenter and, on each content refresh,
 * also hands the current product to a head row view from its layout.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeRMLXBusinessPresenter;

public class HomeRMLXBusinessFragment extends HomeBaseBusinessFragment {
    private HomeBusinessRMLXHeadRowView lay_rmlx_head;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

//     ——————————————————————————————————————————初始化该类presenter——————————————————————————————————————————

    @Override
    public void initHomeBaseBusinessPresenter() {
        // Assigned to the mAHomeBasePresenter field, which this class never declares, and built
        // with this fragment.
        mAHomeBasePresenter = new AHomeRMLXBusinessPresenter(this);
    }

//     ——————————————————————————————————————————场景状态/价格刷新——————————————————————————————————————————

    /**
     * 刷新内容区域
     *
     * @param preProductStatus
     * @param product
     */
    @Override
    public void refreshContentLayout(BookCarModle.ProductType preProductStatus, YCProduct product) {
        super.refreshContentLayout(preProductStatus, product);
        // Runs after the base refresh, with the same product it received.
        refreshRmlxHeadRow(product);
    }

    /**
     * 根据当前产品刷新头部行
     */
    private void refreshRmlxHeadRow(YCProduct product) {
        HomeBusinessRMLXHeadRowView rmlxHeadRow = lay_rmlx_head;
        // Null until initViews finds it, or when the view has no child with that id, and then the
        // refresh is skipped.
        if (rmlxHeadRow != null) {
            rmlxHeadRow.initData(product);
        }

    }


//     ——————————————————————————————————————————布局——————————————————————————————————————————


    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // The cast requires that the view with this id is a HomeBusinessRMLXHeadRowView.
        lay_rmlx_head = (HomeBusinessRMLXHeadRowView) v.findViewById(R.id.lay_rmlx_head);
    }

    @Override
    protected int contentView() {
        // Layout resource id handed back to the base class; initViews looks for lay_rmlx_head
        // within the view it receives.
        return R.layout.fragment_home_rmlx_business_layout;
    }
}
