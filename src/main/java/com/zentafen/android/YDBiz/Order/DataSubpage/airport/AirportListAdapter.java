/*
 * Lists airports as rows, each of which can carry a grid of position options, and reports the
 * user's choice through an OnAirportClickListener. getView binds the name and the paddings, then
 * refreshAirportOptionsViewStatus rebuilds the option lines two cells at a time, capped by
 * SPREAD_LIMIT until the model is marked spread. Tapping the row passes the list item itself.
 * Tapping an option passes a clone carrying the option's position and a combined name. Tapping the
 * "more" cell sets the model's spread flag and redraws the list. Taps are ignored while no
 * listener is set.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.airport;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ROAirPortPosition;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

public class AirportListAdapter extends BaseAdapter {

    private Context context;

    private List<AirportModle> list;

    private LayoutInflater layoutInflater;

    private OnAirportClickListener listener;


    /**
     * The option count at which the grid collapses. With more than this many positions and no
     * spread flag, only seven options plus a "more" cell are drawn.
     */
    private static final int SPREAD_LIMIT = 8;

    /**
     * Overwritten with the tapped list item (a copy of it for a position option) before the
     * listener is called.
     */
    private AirportModle airport;

    /**
     * The passed airport only seeds the field; every read of it in this class comes after a tap
     * has assigned it.
     */
    public AirportListAdapter(Context context, List<AirportModle> list, AirportModle airport) {
        this.context = context;
        this.list = list;
        this.airport = airport;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public AirportModle getItem(int i) {
        // Returns null for a null or empty list; an index past the end still throws.
        return list != null && list.size() > 0 ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating against the parent with attachToRoot false keeps the item layout's own
            // layout params.
            view = LayoutInflater.from(context).inflate(R.layout.layout_airport_item,
                    viewGroup, false);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) view.findViewById(R.id.airport_item_layout);
            holder.tv_airport_item_name = (TextView) view
                    .findViewById(R.id.tv_airport_item_name);
            holder.image = (ImageButton) view.findViewById(R.id.airport_item_img);
            holder.lay_line_airport_item_layout = (LinearLayout) view.findViewById(R.id.lay_line_airport_item_layout);
            holder.lay_airport_item_options = (LinearLayout) view.findViewById(R.id.lay_airport_item_options);
            holder.lay_airport_item = (LinearLayout) view.findViewById(R.id.lay_airport_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AirportModle controllableValue = list.get(position);
        String name = controllableValue.getName();

        holder.tv_airport_item_name.setText(name);
        // Every row but the last gets 16dp of left padding on this layout; the last row gets none.
        holder.lay_line_airport_item_layout.setPadding((list != null && (position != list.size() - 1)) ? UIUtils.dip2px(context, 16) : 0, 0, 0, 0);
        holder.lay_airport_item_options.setVisibility((controllableValue != null
                && controllableValue.hasAirPortOptions() ? View.VISIBLE : View.GONE));

        // The side insets are fixed at 16dp; the 10dp top inset appears only when the airport has
        // options.
        holder.lay_airport_item.setPadding(UIUtils.dip2px(context, 16), (controllableValue != null
                && controllableValue.hasAirPortOptions() ? UIUtils.dip2px(context, 10) : 0), UIUtils.dip2px(context, 16), 0);

        // Runs after the visibility set above and has the final say on the options container's
        // visibility.
        refreshAirportOptionsViewStatus(holder, controllableValue, position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Unlike an option tap, this hands over the list's own object, so changes the
                // listener makes reach the list item.
                airport = list.get(position);
                if (null != listener) {
                    listener.onClick(airport);
                }
            }
        });
        return view;
    }

    private class ViewHolder {
        public RelativeLayout layout;
        public ImageButton image;
        public TextView tv_airport_item_name;
        public LinearLayout lay_line_airport_item_layout;
        public LinearLayout lay_airport_item_options;
        public LinearLayout lay_airport_item;
    }

    public interface OnAirportClickListener {
        void onClick(AirportModle brand);
    }

    public void setOnAirportClickListener(
            OnAirportClickListener listener) {
        this.listener = listener;
    }

    private void refreshAirportOptionsViewStatus(ViewHolder holder, AirportModle controllableValue, int position){
        // Recycled views still hold the previous row's option lines, so they are cleared before
        // rebuilding.
        holder.lay_airport_item_options.removeAllViews();
        // 刷新开关选项状态
        if (null != controllableValue && null != controllableValue.getB_positions()
                && controllableValue.getB_positions().size()>0) {
            boolean hasSpread = false;
            int size_list = controllableValue.getB_positions().size();
            //  是否有展开
            hasSpread = size_list > SPREAD_LIMIT && !controllableValue.isSpread() ? true : false;
            //  展开
            size_list = hasSpread ? SPREAD_LIMIT : size_list;
            // Each pass fills one line with indices i and i+1. With 11 positions spread, the
            // passes run at 0, 2, 4, 6, 8 and 10, and the last pass finds no index 11.
            for (int i = 0; i < size_list; i = i + 2) {
                ROAirPortPosition options1 = null;
                try {
                    options1 = controllableValue.getB_positions().get(i);
                } catch (Exception e) {e.printStackTrace();}
                ROAirPortPosition options2 = null;
                try {
                    // An index past the end is caught and leaves the option null. That cell is
                    // then made INVISIBLE, so it keeps its space and a lone option stays in the
                    // left column.
                    options2 = controllableValue.getB_positions().get(i+1);
                } catch (Exception e) {e.printStackTrace();}
                LinearLayout lay_item = (LinearLayout) layoutInflater.inflate(R.layout.lay_airport_options_item, null);

                LinearLayout linearlayout_val1 = (LinearLayout) lay_item.findViewById(R.id.lay_airport_options_item_element);
                linearlayout_val1.setVisibility(options1 != null ? View.VISIBLE : View.INVISIBLE);

                TextView tv_airport_options_item_val1 = (TextView) lay_item.findViewById(R.id.tv_airport_options_item_element1);
                tv_airport_options_item_val1.setText(options1 != null ? options1.getName() : null);
                // The option rides on the view's tag, so the shared listener class can read it
                // back on click.
                linearlayout_val1.setTag(options1);
                linearlayout_val1.setOnClickListener(new MyOptionsClickListener(position));

                LinearLayout linearlayout_val2 = (LinearLayout) lay_item.findViewById(R.id.lay_airport_options_item_element2);
                TextView tv_airport_options_item_val2 = (TextView) lay_item.findViewById(R.id.tv_airport_options_item_element2);
                // True only on the fourth line of a collapsed grid (i = 6), so the cell for index
                // 7 becomes the "more" button and seven options show.
                if (hasSpread && SPREAD_LIMIT - 1 == i + 1) {
                    linearlayout_val2.setOnClickListener(new MoreSpreadClickListener(controllableValue));
                    tv_airport_options_item_val2.setText(R.string.door_spread_more);
                    linearlayout_val2.setVisibility(View.VISIBLE);
                } else {
                    linearlayout_val2.setVisibility(options2 != null ? View.VISIBLE : View.INVISIBLE);
                    tv_airport_options_item_val2.setText(options2 != null ? options2.getName() : null);
                    linearlayout_val2.setTag(options2);
                    linearlayout_val2.setOnClickListener(new MyOptionsClickListener(position));
                }
                holder.lay_airport_item_options.addView(lay_item);
            }
            holder.lay_airport_item_options.setVisibility(View.VISIBLE);


        } else {
            holder.lay_airport_item_options.setVisibility(View.GONE);
        }
    }

    /**
     * 机场位置选项点击：选中对应机场并附加所选位置信息
     */
    private final class MyOptionsClickListener implements View.OnClickListener {


        /**
         * The row index is fixed at bind time; the option itself is read from the clicked view's
         * tag.
         */
        private int currentPosition;

        public MyOptionsClickListener(int position) {
            this.currentPosition = position;

        }

        @Override
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            ROAirPortPosition options = (ROAirPortPosition) view.getTag();

            // Edits a copy of the list's AirportModle, so the list item keeps its own name and
            // position for the next tap. For example, airport "A" with option "B" becomes "A B".
            airport = list.get(currentPosition).clone();
            if (null != options) {
                if (null != options.getPosition()) { airport.setPosition(options.getPosition());}
                if (!TextUtils.isEmpty(options.getName())){
                    airport.setName(airport.getName()+" "+options.getName());
                }
            }

            if (null != listener)listener.onClick(airport);
        }
    }


    private final class MoreSpreadClickListener implements View.OnClickListener {

        private AirportModle airportModle;
        public MoreSpreadClickListener(AirportModle brand) {
            airportModle = brand;
        }
        @Override
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The flag lives on the model, so the grid stays expanded as long as that object stays
            // in the list, including after scrolling.
            airportModle.setSpread(true);
            AirportListAdapter.this.notifyDataSetChanged();
        }
    }


}
