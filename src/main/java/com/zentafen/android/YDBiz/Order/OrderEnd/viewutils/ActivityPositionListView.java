/*
 * Horizontal strip of ad items on the trip-end page that shows or hides itself from the list it is
 * given. The first non-empty setData inflates the layout and sets a horizontal LinearLayoutManager
 * on its RecyclerView. Every non-empty call then installs a fresh AdvertisementRvAdapter over the
 * new list.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;

import java.util.ArrayList;

/**
 * 描述:行程结束页，广告位自定义View
 */

public class ActivityPositionListView extends LinearLayout {

    private RecyclerView advertisementRv;

    public ActivityPositionListView(Context context) {
        super(context);
        init();
    }

    public ActivityPositionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivityPositionListView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the vertical orientation holds however the view is
     * created.
     */
    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * 设置数据并刷新界面
     */
    public void setData(ArrayList<OrderInfo.ActivityPositionData> activityPositionData) {
        // A null or empty list sets the view to GONE and leaves any earlier adapter in place.
        if (activityPositionData != null && activityPositionData.size() != 0) {
            setVisibility(VISIBLE);
            // The layout is inflated only once. Later calls reuse the same RecyclerView instead of
            // stacking another copy of the layout into this view.
            if (advertisementRv == null) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.activity_position_view, this, true);
                advertisementRv = (RecyclerView) view.findViewById(R.id.activity_position_data_rv);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                advertisementRv.setLayoutManager(linearLayoutManager);
            }
            if (advertisementRv != null) {
                // A new adapter per call replaces every item, not just the changed ones.
                advertisementRv.setAdapter(new AdvertisementRvAdapter(activityPositionData, getContext()));
            }
        } else {
            setVisibility(GONE);
        }
    }

}
