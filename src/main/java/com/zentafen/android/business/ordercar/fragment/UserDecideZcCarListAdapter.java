/*
 * Fills the rows of the cars offered for an order from UserDecideData, both in the inherited list
 * and in the single item area of the map tool. createViewHolder finds a row's views, and
 * setViewData writes the texts and loads the driver photo. getView sets a click on each row that
 * reports the row's item and position to the action listener. bindTo inflates a fresh row into the
 * tool and bindItem fills it through the same setViewData, so the list row and the map item match.
 */
package com.zentafen.android.business.ordercar.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.UserDecideData;
import com.zentafen.android.business.ordercar.UserDecideViewTool;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.view.OnListReadyListener;

/**
 * The rows of the cars offered for an order: the driver, the car, how far and how long away, and
 * the price. A tap picks the car.
 */
public class UserDecideZcCarListAdapter extends UserDecideCarListAdapter {

    public UserDecideZcCarListAdapter(Context context, OnListReadyListener readyListener, BOrderEntity order,
                                      ItemActionListener listener, int layoutResId) {
        super(context, readyListener, order, listener, layoutResId);
    }

    @Override
    public ViewHolder createViewHolder(AdapterType type, View view) {
        ViewHolder holder = new ViewHolder();
        holder.containerLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        holder.iconView = (ImageView) view.findViewById(R.id.cri_userdecide_driver_head);
        holder.driverNameText = (TextView) view.findViewById(R.id.tv_userdecide_driver_car_name);
        holder.circleText = (CircleTextView) view.findViewById(R.id.tv_userdecide_driver_car_area);
        holder.carTypeText = (TextView) view.findViewById(R.id.tv_userdecide_driver_car_type);
        holder.timeText = (TextView) view.findViewById(R.id.tv_userdecide_driver_goodcomment);
        holder.distanceText = (TextView) view.findViewById(R.id.tv_userdeicde_driver_serviced);
        holder.priceText = (TextView) view.findViewById(R.id.tv_userdecide_price);
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The base class builds and fills the row. A new listener is set on every call because a
        // recycled row may now stand at another position.
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both callbacks receive the same item; the list fragment acts only on the
                    // second one.
                    UserDecideData data = showDatas.get(position);
                    listener.onDataSelected(data);
                    listener.onDataSelectedAt(data, position);
                }
            }
        });
        return row;
    }

    @Override
    public void setViewData(ViewHolder holder, UserDecideData data) {
        holder.driverNameText.setText(data.getName());
        // The brand wins over the car type when present, and a color is appended in brackets, so
        // brand X with color white gives X(white).
        String car = TextUtils.isEmpty(data.getBrand()) ? data.getCar_type() : data.getBrand();
        holder.carTypeText.setText(TextUtils.isEmpty(data.getColor_name()) ? car : car + "(" + data.getColor_name() + ")");
        holder.circleText.setText(String.valueOf(data.getScore()));
        // A zero or negative rate leaves the text empty rather than showing 0%.
        holder.timeText.setText(data.getGood_comment_rate() > 0 ? "好评率" + data.getGood_comment_rate() + "%" : "");
        // Distance has one decimal and minutes are at least 1, so 2.34 and 0 print 2.3公里 1分钟.
        holder.distanceText.setText(String.format("%.1f公里 %d分钟", data.getCarDistance(), Math.max(1, data.getCarTime())));
        holder.priceText.setText(data.getPrice() > 0 ? data.getPrice() + "元" : "");
        if (!TextUtils.isEmpty(data.getPhoto_id())) {
            imageLoader.displayImage(data.getPhoto_id(), holder.iconView, avatarOptions, loadingListener);
        } else {
            imageLoader.displayImage(null, holder.iconView, avatarOptions, loadingListener);
        }
    }

    @Override
    public ViewHolder bindTo(AdapterType type, UserDecideViewTool tool) {
        LinearLayout item = (LinearLayout) tool.findViewById(R.id.ll_car_item);
        // Clearing first keeps exactly one row in the tool's item area.
        item.removeAllViews();
        // Inflating with the parent but not attaching gives the row that parent's layout params
        // before addView places it.
        View row = inflater.inflate(layoutResId, item, false);
        item.addView(row);
        return createViewHolder(type, row);
    }

    @Override
    public void bindItem(ViewHolder holder, UserDecideData data) {
        setViewData(holder, data);
    }
}
