/*
 * Feeds a list view with one row per PassengerEntity, name above number, building every row anew
 * in getView without reusing convertView. The text cell takes the full screen width. When a
 * LoadListener is set, a red delete cell a fifth of that width follows it, so the row is wider
 * than the screen and the delete cell starts past the right edge.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Passengers (contacts or earlier passengers), name above number. With a listener, each row
 * slides open a delete button.
 */
public class PassengerAdapter extends BaseAdapter {

    public interface LoadListener {
        void onDelete(PassengerEntity passenger);
    }

    private final Context context;
    private List<PassengerEntity> passengers;
    private LoadListener listener;

    public PassengerAdapter(Context context, List<PassengerEntity> passengers) {
        this.context = context;
        this.passengers = passengers;
    }

    /**
     * Swaps the list without notifying; notifyDataSetChanged has to be called for the view to
     * refresh.
     */
    public void setPassengers(List<PassengerEntity> passengers) {
        this.passengers = passengers;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no position is then asked of getItem or getView.
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PassengerEntity passenger = passengers.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView text = new TextView(context);
        text.setPadding(30, 20, 30, 20);
        text.setText(passenger.name + "\n" + passenger.number);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        row.addView(text, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.RED);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands back this row's entity; the adapter itself removes nothing.
                    listener.onDelete(passenger);
                }
            });
            // Example: on a 1080 px wide screen the text cell is 1080 px and the delete cell 216
            // px, making the row 1296 px wide.
            row.addView(delete, new LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return row;
    }
}
