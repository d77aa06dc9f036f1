/*
 * Presenter variant that overrides only clearStartTime from AHomeBaseBusinessPresenter, setting
 * start_time to 0 on every product in mBookCarModle.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeBasePageView;

import java.util.List;

public class AHomeASAPBusinessPresenter extends AHomeBaseBusinessPresenter {
    public AHomeASAPBusinessPresenter(IHomeBasePageView view) {
        super(view);
    }

    /**
     * 清空有值后变无值，重置开始时间
     */
    @Override
    public void clearStartTime() {
        // A null model, a null or empty list, or null entries leave nothing to reset.
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 0) {
            List<YCProduct> ycProductList = mBookCarModle.getYcProductList();
            for (YCProduct bProduct : ycProductList) {
                if (bProduct != null) {
                    bProduct.setStart_time(0l);
                }
            }
        }
    }
}
