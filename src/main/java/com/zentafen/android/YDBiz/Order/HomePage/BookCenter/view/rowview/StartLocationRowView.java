/*
 * Specializes the location row for the start address. After the base binds its views, it sets the
 * start icon, hint and hint color. Reads, writes and searches go to the base, with the start flag
 * set.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.util.AttributeSet;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.SelectAddressUtil;
import com.zentafen.android.lbs.Entity.YCRegion;

public class StartLocationRowView extends LocationRowView {

    public StartLocationRowView(Context context) {
        super(context);
    }

    public StartLocationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartLocationRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        locationIcon.setImageResource(R.drawable.order_start_icon);
        locationText.setHint(R.string.start_location_hint);
        locationText.setHintTextColor(getResources().getColor(R.color.cor_e1e1e1));
        // Clears any text, so the hint shows until an address is set.
        locationText.setText("");
    }


    public void setStartLocation(String search) {
        super.setLocation(search);
    }

    public String getStartLocation() {
        return super.getLocation();
    }

    /**
     * Always passes isStart as true to the base search.
     */
    public void searchStartAddress(YCRegion ycRegion, YCProduct entity, boolean showCurrentLoc, SelectAddressUtil.AddressCallBack callBack) {
        super.searchAddress(true, ycRegion, entity, showCurrentLoc, callBack);
    }


}
