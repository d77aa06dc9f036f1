/*
 * List adapter that draws one row per unpaid trip: its start time and city, its route, and the
 * amount owed in red. Rows are built anew on every getView call; convertView is not reused.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The unpaid trips: when, from where to where, and the amount owed.
 */
public class ArrearageJourneyAdapter extends BaseAdapter {

    private final List<DebtOrdersEntity> orders;
    private final Context context;

    public ArrearageJourneyAdapter(List<DebtOrdersEntity> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list asks for none.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not the trip.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DebtOrdersEntity order = orders.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView time = new TextView(context);
        time.setTextColor(Color.GRAY);
        // The start time is read as epoch milliseconds and shown to the minute in the device's
        // time zone, followed by two spaces and the city.
        time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(order.startTime))
                + "  " + order.city);
        row.addView(time);
        TextView route = new TextView(context);
        route.setTextColor(Color.BLACK);
        // The route is plain start and end text joined by an arrow.
        route.setText(order.startPosition + " → " + order.endPosition);
        row.addView(route);
        TextView amount = new TextView(context);
        amount.setTextColor(Color.RED);
        amount.setText("欠款 " + order.payAmount + "元");
        row.addView(amount);
        return row;
    }
}
