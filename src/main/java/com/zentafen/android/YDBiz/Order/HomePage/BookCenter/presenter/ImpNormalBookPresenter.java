/*
 * Booking presenter for the normal page, where the user can switch among all products of the
 * booking model. initYCProduct picks the product at the model's current index, falls back to 0,
 * and records that index in currentProductType for getSelectProductPosition.
 * refreshSelectYCProduct carries the user's choices from the current mYCProduct onto the product
 * at a new position, makes that product current, then reloads car models and the price estimate
 * for it. getYCProductStrs supplies the product names in list order.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.IBaseBookPageView;

import java.util.List;

public class ImpNormalBookPresenter extends ABookBasePresenter {

    /**
     * Position of the current product in the booking model's list. Only initYCProduct sets it, so
     * switching through refreshSelectYCProduct leaves it unchanged.
     */
    private int currentProductType = 0;

    public ImpNormalBookPresenter(IBaseBookPageView mIBookPageView, Context activity, BookCarModle mBookCarModle) {
        super(mIBookPageView, activity, mBookCarModle);
    }

    @Override
    public YCProduct initYCProduct() {
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
            // For example, a current index of 2 with three products keeps 2, while the same index
            // with two products resets to 0.
            if (mBookCarModle.getCurrIndex() < mBookCarModle.getYcProductList().size()) {
                currentProductType = mBookCarModle.getCurrIndex();
            } else {
                currentProductType = 0;
            }
            return mBookCarModle.getYcProductList().get(currentProductType);
        }
        return null;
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
    public int getSelectProductPosition() {
        return currentProductType;
    }

    /**
     * 切换YCProduct之后，之前用户修改或者选择过内容需要根据规则重新赋值对应YCProduct的规则
     *
     * @param position 目标YCProduct的位置
     */
    public void refreshSelectYCProduct(int position) {
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
            YCProduct targetYCProduct = mBookCarModle.getYcProductList().get(position);
            // Copies addresses, car type, start time, time control, passenger and corporate choice
            // from the current product so the switch keeps what the user already entered.
            targetYCProduct.setStartAddress(mYCProduct.getmStartAddress());
            targetYCProduct.setEndAddress(mYCProduct.getmEndAddress());
            targetYCProduct.setCar_type_id(mYCProduct.getCar_type_id());
            targetYCProduct.setStart_time(mYCProduct.getStart_time());
            targetYCProduct.setTime_control(mYCProduct.getTime_control());
            targetYCProduct.setmPassagerModle(mYCProduct.getmPassagerModle());
            targetYCProduct.setmCorporateModle(mYCProduct.getmCorporateModle());
            // The target must become current before the two reloads that follow, because they read
            // their ids from mYCProduct. The corporate id passed is 0 when no corporate model is
            // set.
            mYCProduct = targetYCProduct;
            //调用加载车型的接口 更新车型数据
            loadCarModle(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getCar_type_id(), (mYCProduct.getmCorporateModle() == null ? 0 : mYCProduct.getmCorporateModle().getId()), mYCProduct.getIs_asap());
            //刷新价格区间
            loadEstimateData(globleYCRegion.enShort, mYCProduct.getmProductID(), YCProductFactory.getFixProductID(mYCProduct, globleYCRegion.enShort), mYCProduct.getIs_asap());

        }

    }


    /**
     * 生成所有YCProduct的名称
     *
     * @return 名称数组，没有YCProduct时为null
     */
    public String[] getYCProductStrs() {
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
            List<YCProduct> ycProductList = mBookCarModle.getYcProductList();
            if (ycProductList.size() > 0) {
                String[] ycProductNames = new String[ycProductList.size()];
                for (int i = 0; i < ycProductList.size(); i++) {
                    // Each name comes from the product's inner model in list order, so an array
                    // index matches a product position for refreshSelectYCProduct.
                    ycProductNames[i] = ycProductList.get(i).getInModle().getName();
                }
                return ycProductNames;
            }
        }
        return null;
    }


}
