/*
 * Trip-end view that only inflates the bill-confirm layout when it is constructed and returns it
 * from getView.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;

public class BillConfirmView extends ATripEndView {

    public BillConfirmView(Context context, OrderInfo orderInfo) {
        super(context, orderInfo);
        // Because createView runs in the constructor, getView never returns null once construction
        // finishes.
        createView();
    }

    @Override
    public void createView() {
        // The layout is inflated without a parent. The caller must attach it.
        mView=LayoutInflater.from(mContext).inflate(R.layout.bill_confirm_view, null);
    }

    @Override
    public View getView() {
        return mView;
    }
}
