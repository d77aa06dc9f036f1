/*
 * Booking presenter used with the start animation. It takes the product at the booking model's
 * current index, or the first product when that index is out of range, but always reports position
 * 0 and the left tab as selected. initAllViewsData and handleDate only delegate to the base
 * presenter.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.IBaseBookPageView;

import java.util.Date;

public class ImpAnimationBookPresenter extends ABookBasePresenter {

    public ImpAnimationBookPresenter(IBaseBookPageView mIBookPageView, Context activity, BookCarModle mBookCarModle) {
        super(mIBookPageView, activity, mBookCarModle);
    }


    @Override
    public YCProduct initYCProduct() {
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
            // The index falls back to 0 when the stored index is past the end. For example, a
            // stored index of 3 with two products selects product 0.
            int index = mBookCarModle.getCurrIndex() < mBookCarModle.getYcProductList().size() ? mBookCarModle.getCurrIndex() : 0;
            return mBookCarModle.getYcProductList().get(index);
        }
        return null;
    }

    //启动动画的时候始终是从选中第一个位置作为初始化，
    @Override
    public int getSelectProductPosition() {
        return 0;
    }


    @Override
    public void initAllViewsData() {
        super.initAllViewsData();
    }


    @Override
    public boolean isLeftSelected() {
        return true;
    }


    @Override
    public void handleDate(Date startDate, boolean isAsap, boolean mIsEndAddress) {
        super.handleDate(startDate, isAsap, mIsEndAddress);
    }
}
