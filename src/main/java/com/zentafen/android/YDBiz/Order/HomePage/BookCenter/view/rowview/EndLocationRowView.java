/*
 * Specializes the shared location row for the trip's end point. After the base initialization,
 * initView swaps in the end icon and a grey hint, clears the text and calls changeLineView(true).
 * setEndLocation and searchEndAddress forward to the base methods, and the search passes false as
 * the first argument of searchAddress.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.util.AttributeSet;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.SelectAddressUtil;
import com.zentafen.android.lbs.Entity.YCRegion;

/**
 * 用于选择终地点的自定义输入框
 */
public class EndLocationRowView extends LocationRowView {
    /**
     * 常规构造器
     */
    public EndLocationRowView(Context context) {
        super(context);
    }

    public EndLocationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndLocationRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化视图,定制符合自身的视图内容
     */
    @Override
    public void initView() {
        super.initView();
        locationIcon.setImageResource(R.drawable.order_end_icon);
        locationText.setHint(R.string.end_location_hint);
        locationText.setHintTextColor(getResources().getColor(R.color.cor_e1e1e1));
        // Emptied so the hint shows until a location is set.
        locationText.setText("");
        changeLineView(true);
    }

    public void setEndLocation(String endLocation) {
        setLocation(endLocation);
    }

    /**
     * 搜索终点地址
     */
    public void searchEndAddress(YCRegion cityId, YCProduct product, boolean needInnerNetwork, SelectAddressUtil.AddressCallBack callBack){
        // The arguments are forwarded unchanged, after the leading false.
        searchAddress(false, cityId, product, needInnerNetwork, callBack);
    }

}
