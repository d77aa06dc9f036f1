/*
 * Shows the chosen rent type in one text view and opens a SelectRentTypeWindow at the bottom of
 * the screen to change it. setRentType(int) stores the numeric type and shows its label. The
 * window is created on the first selectRentType call and reused afterwards.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectRentTypeWindow;

import java.util.List;

public class RentTypeRowView extends BaseRowView {

    private TextView mTvSelectRent;
    private SelectRentTypeWindow mSelectRentTypeWindow;
    /**
     * Last type set through setRentType(int), handed to the window when it is first created.
     */
    private int mRentType;

    public RentTypeRowView(Context context) {
        super(context);
    }

    public RentTypeRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RentTypeRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        mTvSelectRent = (TextView) findViewById(R.id.tv_select_rent);
    }

    public void selectRentType(List<String> list, SelectRentTypeWindow.SelectRentTypeCallback callback) {
        MobclickAgent.onEvent(getContext(), "determine_baoshi_time");

        // The window is built only on the first call, so later calls reuse the list, callback and
        // rent type from that first call.
        if (mSelectRentTypeWindow == null)
            mSelectRentTypeWindow = new SelectRentTypeWindow((Activity) getContext(), list, mRentType, callback);
        // The context must be an Activity; the window is anchored to its decor view at the bottom
        // centre.
        mSelectRentTypeWindow.show(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setRentType(int rentType) {
        // 12 picks book_rent_type_rizu; any other value picks book_rent_type_banrizu.
        mTvSelectRent.setText(rentType == 12 ? getResources().getString(R.string.book_rent_type_rizu) : getResources().getString(R.string.book_rent_type_banrizu));
        mRentType = rentType;
    }
    /**
     * Changes only the label; mRentType keeps its previous value.
     */
    public void setRentType(String text) {
        mTvSelectRent.setText(text);
    }

    @Override
    int contentView() {
        return R.layout.order_row_select_rent_layout;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }
}
