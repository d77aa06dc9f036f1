/*
 * Vertical list of fee rows for the trip-end page, rebuilt from the data passed to setData. Each
 * non-null entry becomes one inflated row showing its title and value, plus a subtitle that
 * appears only when the entry has content. A null or empty list hides the whole view.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.ArrayList;

/**
 * 描述:行程结束，页面费用
 */

public class EndTripListItemView extends LinearLayout {

    public EndTripListItemView(Context context) {
        super(context);
        init(context);
    }

    public EndTripListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EndTripListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This runs from all three constructors: horizontally centred children, 5dp top padding and
     * 10dp bottom padding.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, UIUtils.dip2px(context, 5), 0, UIUtils.dip2px(context, 10));
    }

    /**
     * 设置数据并刷新界面
     */
    public void setData(ArrayList<OrderInfo.MainFeeData> mainFeeData) {
        if (mainFeeData != null && mainFeeData.size() != 0) {
            setVisibility(VISIBLE);
            // Old rows are cleared first, so calling setData again replaces the rows instead of
            // appending to them.
            removeAllViews();
            for (int i = 0; i < mainFeeData.size(); i++) {
                OrderInfo.MainFeeData itemData = mainFeeData.get(i);
                // Null entries are skipped. A list holding only nulls leaves the view visible but
                // empty.
                if (itemData != null) {
                    // Inflating with the parent but attachToRoot false gives the row LinearLayout
                    // params, and addView then attaches it.
                    View view = LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_endtrip_content_item, this, false);
                    TextView title = (TextView) view.findViewById(R.id.endtrip_content_item_title);
                    TextView subTitle = (TextView) view.findViewById(R.id.endtrip_content_item_subtitle);
                    TextView content = (TextView) view.findViewById(R.id.endtrip_content_item_content);
                    title.setText(itemData.getTitle());
                    content.setText(itemData.getValue());
                    // An empty or null content hides the subtitle. Setting VISIBLE in the other
                    // branch is what makes the row show it.
                    if (TextUtils.isEmpty(itemData.getContent())) {
                        subTitle.setVisibility(GONE);
                    } else {
                        subTitle.setVisibility(VISIBLE);
                        subTitle.setText(itemData.getContent());
                    }
                    addView(view);
                }
            }
        } else {
            // The old rows are kept but hidden, so they appear again only when a later call
            // rebuilds the list.
            setVisibility(GONE);
        }
    }
}
