/*
 * Lists the stops of a flight, one row per FlightInfoModle, showing departure and arrival and the
 * arrival date and time in the arrival time zone. setData keeps the caller's list reference and
 * refreshes the view. clearData empties that same list in place.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class QueryFlightStopListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called; getCount and getItem treat null as an empty list.
     */
    private List<FlightInfoModle> list;

    public QueryFlightStopListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<FlightInfoModle> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (null != list) {
            // clear() works on the very list handed to setData, so the caller's list is emptied
            // too.
            list.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public FlightInfoModle getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled; the looked-up TextViews are kept in a ViewHolder stored as the view's
        // tag, so findViewById runs only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.query_flight_info_stop_list_item, parent, false);
            holder = new ViewHolder();
            holder.cityInfo = (TextView) convertView.findViewById(R.id.textview_flight_info_stops_item_city);
            holder.date = (TextView) convertView.findViewById(R.id.textview_flight_info_stops_item_date);
            holder.time = (TextView) convertView.findViewById(R.id.textview_flight_info_stops_item_time);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FlightInfoModle flightInfoModle = list.get(position);
        holder.cityInfo.setText(flightInfoModle.getFlight_dep() + "    至    " + flightInfoModle.getFlight_arr());
        // Any failure while parsing or formatting, such as a non-numeric getFlight_sta, clears the
        // date and time text.
        try {
            // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a bad zone string still
            // formats, just in GMT.
            TimeZone timeZone = TimeZone.getTimeZone(flightInfoModle.getFlight_arr_timezone());
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            format.setTimeZone(timeZone);
            // getFlight_sta is read as epoch seconds and multiplied by 1000 for Date, e.g. "3600"
            // becomes 3,600,000 ms.
            holder.date.setText("   " + format.format(new Date(Long.parseLong(flightInfoModle.getFlight_sta()) * 1000)));

            // The pattern begins with a space, and a suffix is appended after the formatted time.
            SimpleDateFormat format2 = new SimpleDateFormat(" HH:mm");
            format2.setTimeZone(timeZone);
            holder.time.setText(format2.format(new Date(Long.parseLong(flightInfoModle.getFlight_sta()) * 1000)) + "到达");


        } catch (Exception e) {
            holder.date.setText("");
            holder.time.setText("");
        }


        return convertView;
    }

    private static class ViewHolder {
        public TextView date;
        public TextView time;
        public TextView cityInfo;

    }


}
