/*
 * Shows the user's points and a horizontal row of points-mall products. setData stores the entity,
 * writes the point count and passes the products to loadData, which rebuilds the row of
 * HomeBottomActivityPointsMallItemView tiles. A product tile opens that product's URL and the
 * earn-points area opens the entity's URL, both as a web view through LeMessageManager. When
 * present, the trailing "more" tile forwards its click to the earn-points area.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityPointMallEntity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

public class HomeBottomActivityPointsMallView extends LinearLayout implements View.OnClickListener {

    public TextView tv_home_bottom_activity_mall_points_count;
    private LinearLayout lay_home_bottom_activity_points_mall_content;
    private LinearLayout lay_home_bottom_activity_mall_earn_points;

    /**
     * Read by onClick to find the earn-points URL; it stays null until setData runs.
     */
    private HomeBottomActivityPointMallEntity homeBottomActivityPointMallEntity;
    public HomeBottomActivityPointsMallView(Context context) {
        this(context, null);
    }

    public HomeBottomActivityPointsMallView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeBottomActivityPointsMallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HomeBottomActivityPointMallEntity entity) {

        // Stored before the null check, so a null entity also leaves onClick with nothing to open.
        homeBottomActivityPointMallEntity = entity;
        if(entity == null){
            return;
        }

        tv_home_bottom_activity_mall_points_count.setText(String.valueOf(entity.getPoints()));
        loadData(entity.getProducts());
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initListeners();
    }

    private void initViews() {
        tv_home_bottom_activity_mall_points_count = (TextView) findViewById(R.id.tv_home_bottom_activity_mall_points_count);
        lay_home_bottom_activity_points_mall_content = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_points_mall_content);
        lay_home_bottom_activity_mall_earn_points = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_mall_earn_points);
    }

    private void initListeners() {
        lay_home_bottom_activity_mall_earn_points.setOnClickListener(this);
    }

    /**
     * A null list returns before clearing, so the previous tiles stay; an empty list clears the
     * row and adds nothing.
     */
    private void loadData(List<HomeBottomActivitiesEntity.ProductsBean> pointsMallList) {

        if (pointsMallList == null) {
            return;
        }

        lay_home_bottom_activity_points_mall_content.removeAllViews();
        for (int i = 0; i < pointsMallList.size(); i++) {

            final HomeBottomActivitiesEntity.ProductsBean productBean = pointsMallList.get(i);

            // Inflated without a parent; the tile's own setData sets its width and margins before
            // addView attaches it.
            HomeBottomActivityPointsMallItemView priceMallView = (HomeBottomActivityPointsMallItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_bottom_activity_points_mall, null);
            priceMallView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Products without a URL ignore taps.
                    if (!TextUtils.isEmpty(productBean.getUrl()) && HomeBottomActivityPointsMallView.this.getContext() != null) {
                        LeMessageManager.getInstance().dispatchMessage(HomeBottomActivityPointsMallView.this.getContext(),
                                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                        new CommonWebViewActivityConfig(HomeBottomActivityPointsMallView.this.getContext())
                                                .create(null, productBean.getUrl(), false)));
                    }
                }
            });
            priceMallView.setData(productBean, pointsMallList.size(), i);
            // Only product tiles carry their bean as a tag; the "more" tile has none.
            priceMallView.setTag(productBean);

            lay_home_bottom_activity_points_mall_content.addView(priceMallView, i);
            // With at least three products, a "more" tile is appended after the last one. For
            // example, with 3 products, children 0 to 2 are products and child 3 is the "more"
            // tile.
            if(pointsMallList.size() >= HomeBottomActivityPointsMallItemView.SHOW_MORE_ITEM_COUNT && i == pointsMallList.size() - 1){

                HomeBottomActivityPointsMallItemView morePointsMallView = (HomeBottomActivityPointsMallItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_bottom_activity_points_mall, null);
                morePointsMallView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Routed through the earn-points area so both share the URL check in
                        // onClick.
                        lay_home_bottom_activity_mall_earn_points.performClick();
                    }
                });
                // Reuses the last product so the tile's null check passes; index size makes it
                // render as the "more" tile.
                morePointsMallView.setData(productBean, pointsMallList.size(), i + 1);

                lay_home_bottom_activity_points_mall_content.addView(morePointsMallView, pointsMallList.size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.lay_home_bottom_activity_mall_earn_points){

            // No entity yet, or a null one from setData, means there is nothing to open.
            if (homeBottomActivityPointMallEntity == null) {
                return;
            }
            if (!TextUtils.isEmpty(homeBottomActivityPointMallEntity.getUrl()) && getContext() != null) {
                LeMessageManager.getInstance().dispatchMessage(getContext(),
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(getContext())
                                        .create(null, homeBottomActivityPointMallEntity.getUrl(), false)));
            }
        }
    }
}
