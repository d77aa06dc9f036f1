/*
 * Feeds a ListView with bottom-of-home activity rows, one of five view types per row chosen from
 * each entity's style_type. getView first creates or reuses the row view, keeping a ViewHolder in
 * its tag. It then casts the entity's typeData to the class that row type expects and passes it to
 * that view's setData. The combo type gets an empty plain View and binds no data. addData swaps
 * the whole list and refreshes the list view.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityAllPicEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityMemebersEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityPointMallEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitySelectCouponEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页周期性活动适配器类
 */

public class HomeBottomActivityAdapter extends BaseAdapter {
    /**
     * Held by reference as given; null means no rows.
     */
    private List<HomeBottomActivitiesEntity> homeBottomActivitiesEntities;
    /**
     * Created once from the constructor's context and used for every row inflation.
     */
    private LayoutInflater layoutInflater;
    /**
     * View types. getItemViewType maps style_type 1 to ALL_PIC, 2 to MEMBERS, 3 to SELECT_COUPON
     * and 4 to POINTS_MALL; any other style maps to YIDO_COMBO.
     */
    private static final int TYPE_ALL_PIC = 0;
    private static final int TYPE_SELECT_COUPON = 1;
    private static final int TYPE_POINTS_MALL = 2;
    private static final int TYPE_MEMBERS = 3;
    /**
     * ListView requires view types to run from 0 to getViewTypeCount() - 1, so these values must
     * stay contiguous.
     */
    private static final int TYPE_YIDO_COMBO = 4;

    /**
     * Replaces the list rather than appending; passing null empties the adapter, since getCount
     * then returns 0.
     */
    public void addData(List<HomeBottomActivitiesEntity> homeBottomActivitiesEntities) {
        this.homeBottomActivitiesEntities = homeBottomActivitiesEntities;
        notifyDataSetChanged();
    }

    public HomeBottomActivityAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return homeBottomActivitiesEntities == null ? 0 : homeBottomActivitiesEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list the position itself is returned. Otherwise the entity is cast to
        // Serializable, so entities must implement it or this throws.
        return homeBottomActivitiesEntities == null ? position : (Serializable) homeBottomActivitiesEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row inflates the layout for its type, and the inflated root itself is the custom
        // view, so it is cast directly into the holder.
        if (convertView == null) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_SELECT_COUPON:
                    viewHolder = new ViewHolder();
                    convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_select_coupon, parent, false);
                    viewHolder.homeBottomActivitySelectCouponView = (HomeBottomActivitySelectCouponView) convertView;
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_POINTS_MALL:
                    viewHolder = new ViewHolder();
                    convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_points_mall, parent, false);
                    viewHolder.homeBottomActivityPointsMallView = (HomeBottomActivityPointsMallView) convertView;
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_MEMBERS:
                    viewHolder = new ViewHolder();
                    convertView = layoutInflater.inflate(R.layout.layout_memberprivileges, parent, false);
                    viewHolder.homeBottomActivityMembersView = (HomeBottomActivityMembersView) convertView;
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_YIDO_COMBO:
                    viewHolder = new ViewHolder();
                    // The combo type has no layout; a bare View with no content stands in for the
                    // row.
                    convertView = new View(parent.getContext());
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_ALL_PIC:
                    viewHolder = new ViewHolder();
                    convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_all_pic, parent, false);
                    viewHolder.homeBottomActivityAllPicView = (HomeBottomActivityAllPicView) convertView;
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            // A recycled row reuses its holder, and a view without a tag gets a fresh holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
            }
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_SELECT_COUPON:
                    // A recycled view of another class is replaced by a newly inflated one so the
                    // cast below cannot fail.
                    if (!(convertView instanceof HomeBottomActivitySelectCouponView)) {
                        convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_select_coupon, parent, false);
                    }
                    viewHolder.homeBottomActivitySelectCouponView = (HomeBottomActivitySelectCouponView) convertView;
                    break;
                case TYPE_POINTS_MALL:
                    if (!(convertView instanceof HomeBottomActivityPointsMallView)) {
                        convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_points_mall, parent, false);
                    }
                    viewHolder.homeBottomActivityPointsMallView = (HomeBottomActivityPointsMallView) convertView;
                    break;
                case TYPE_MEMBERS:
                    if (!(convertView instanceof HomeBottomActivityMembersView)) {
                        convertView = layoutInflater.inflate(R.layout.layout_memberprivileges, parent, false);
                    }
                    viewHolder.homeBottomActivityMembersView = (HomeBottomActivityMembersView) convertView;
                    break;
                case TYPE_YIDO_COMBO:
                    // The combo row keeps its existing holder because it has no view to assign.
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_ALL_PIC:
                    if (!(convertView instanceof HomeBottomActivityAllPicView)) {
                        convertView = layoutInflater.inflate(R.layout.list_item_home_bottom_activity_all_pic, parent, false);
                    }
                    viewHolder.homeBottomActivityAllPicView = (HomeBottomActivityAllPicView) convertView;
                    break;
            }
        }
        // Binding runs on both paths, so a recycled row is always refreshed with this position's
        // data.
        Object data = getItem(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SELECT_COUPON:
                // Binding happens only when typeData is the entity class this type expects;
                // otherwise the row keeps whatever it showed before.
                if (data != null && data instanceof HomeBottomActivitiesEntity) {
                    HomeBottomActivitiesEntity activitiesEntity = (HomeBottomActivitiesEntity) data;
                    HomeBottomActivitySelectCouponEntity selectCouponEntity = null;
                    if (activitiesEntity.getTypeData() != null && activitiesEntity.getTypeData() instanceof HomeBottomActivitySelectCouponEntity) {
                        selectCouponEntity = (HomeBottomActivitySelectCouponEntity) activitiesEntity.getTypeData();
                        if(viewHolder.homeBottomActivitySelectCouponView != null) {
                            viewHolder.homeBottomActivitySelectCouponView.setData(selectCouponEntity);
                        }
                    }
                }
                break;
            case TYPE_POINTS_MALL:
                if (data != null && data instanceof HomeBottomActivitiesEntity) {
                    HomeBottomActivitiesEntity activitiesEntity = (HomeBottomActivitiesEntity) data;
                    HomeBottomActivityPointMallEntity pointMallEntity = null;
                    if (activitiesEntity.getTypeData() != null && activitiesEntity.getTypeData() instanceof HomeBottomActivityPointMallEntity) {
                        pointMallEntity = (HomeBottomActivityPointMallEntity) activitiesEntity.getTypeData();
                        if(viewHolder.homeBottomActivityPointsMallView != null) {
                            viewHolder.homeBottomActivityPointsMallView.setData(pointMallEntity);
                        }
                    }
                }
                break;
            case TYPE_MEMBERS:
                if (data != null && data instanceof HomeBottomActivitiesEntity) {
                    HomeBottomActivitiesEntity activitiesEntity = (HomeBottomActivitiesEntity) data;
                    HomeBottomActivityMemebersEntity memebersEntity = null;
                    if (activitiesEntity.getTypeData() != null && activitiesEntity.getTypeData() instanceof HomeBottomActivityMemebersEntity) {
                        memebersEntity = (HomeBottomActivityMemebersEntity) activitiesEntity.getTypeData();
                        if(viewHolder.homeBottomActivityMembersView != null) {
                            viewHolder.homeBottomActivityMembersView.setData(memebersEntity);
                        }
                    }
                }
                break;
            // The combo type has nothing to bind.
            case TYPE_YIDO_COMBO:
                break;
            case TYPE_ALL_PIC:
                if (data != null && data instanceof HomeBottomActivitiesEntity) {
                    HomeBottomActivitiesEntity activitiesEntity = (HomeBottomActivitiesEntity) data;
                    HomeBottomActivityAllPicEntity allPicEntity = null;
                    if (activitiesEntity.getTypeData() != null && activitiesEntity.getTypeData() instanceof HomeBottomActivityAllPicEntity) {
                        allPicEntity = (HomeBottomActivityAllPicEntity) activitiesEntity.getTypeData();
                        if(viewHolder.homeBottomActivityAllPicView!=null) {
                            viewHolder.homeBottomActivityAllPicView.setData(allPicEntity);
                        }
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Evaluates to 5, which holds only while TYPE_YIDO_COMBO is the highest constant.
     */
    @Override
    public int getViewTypeCount() {
        // One view type per TYPE_ constant.
        return TYPE_YIDO_COMBO + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list getCount is 0, so the ListView does not ask for a type; this branch is only
        // reached by direct calls.
        if (homeBottomActivitiesEntities == null) return position;
        // For example, an entity with style_type 3 maps to TYPE_SELECT_COUPON, value 1, and gets
        // the select-coupon layout.
        HomeBottomActivitiesEntity activitiesEntity = (HomeBottomActivitiesEntity) getItem(position);
        int style = activitiesEntity.getStyle_type();
        switch (style) {
            case 1: // 全图样式
                return TYPE_ALL_PIC;
            case 2: // 超级会员样式
                return TYPE_MEMBERS;
            case 3: // 优惠券样式
                return TYPE_SELECT_COUPON;
            case 4: // 积分商城
                return TYPE_POINTS_MALL;
        }
        // An unknown style_type falls back to the combo type, which binds nothing.
        return TYPE_YIDO_COMBO;
    }

    /**
     * Only the field matching the row's type is set and the rest stay null, which is why every
     * bind checks its view for null.
     */
    private static class ViewHolder {
        HomeBottomActivityAllPicView homeBottomActivityAllPicView;
        HomeBottomActivitySelectCouponView homeBottomActivitySelectCouponView;
        HomeBottomActivityMembersView homeBottomActivityMembersView;
        HomeBottomActivityPointsMallView homeBottomActivityPointsMallView;
    }
}
