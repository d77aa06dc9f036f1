/*
 * List adapter that shows one text row per coupon: its name, two spaces, a yuan sign and its face
 * value. With choiceMode the platform multiple-choice row layout is used, so the list view can
 * show a check mark per row. Otherwise the plain one-line layout is used.
 */
package com.zentafen.android.my.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.my.coupon.entity.CouponEntity;

import java.util.List;

/**
 * Coupons, one a row with its name and face value; in choice mode a row can be ticked.
 */
public class CouponListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is held as given, not copied; changes to it show after notifyDataSetChanged.
     */
    private final List<CouponEntity> coupons;
    private final boolean choiceMode;

    /**
     * Without a mode argument the adapter shows plain rows with no check marks.
     */
    public CouponListAdapter(Context context, List<CouponEntity> coupons) {
        this(context, coupons, false);
    }

    public CouponListAdapter(Context context, List<CouponEntity> coupons, boolean choiceMode) {
        this.context = context;
        this.coupons = coupons;
        this.choiceMode = choiceMode;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The coupon's own id serves as the row id, so ListView checked-id lookups map to coupons.
        return coupons.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows already have the layout chosen by choiceMode, since it never changes for an
        // adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(choiceMode ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_1, parent, false);
        }
        // Both platform layouts have a TextView as the root view, so the cast holds in either
        // mode. For example, name "A" and face value 10 give "A  ￥10".
        CouponEntity coupon = coupons.get(position);
        ((TextView) convertView).setText(coupon.getCoupon_name() + "  ￥" + coupon.getFacevalue());
        return convertView;
    }
}
