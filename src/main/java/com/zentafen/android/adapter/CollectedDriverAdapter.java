/*
 * Lists collected drivers, building a fresh row on every getView. Each row holds an info text and
 * then share and delete buttons whose combined width is rightViewWidth. Button clicks go to the
 * OnItemActionListener with the row position captured at build time. The list is kept as given;
 * setDriverList replaces it and removeItem shrinks it, each followed by a refresh.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.business.model.StoreDriverEntity;

import java.util.ArrayList;

/**
 * The collected drivers as swipe rows: name, car and score, and behind them (revealed by a swipe
 * of rightViewWidth) a share and a delete action.
 */
public class CollectedDriverAdapter extends BaseAdapter {

    /**
     * Both callbacks receive the position that the row had when getView built it.
     */
    public interface OnItemActionListener {
        void onDeleteItem(int position);

        void onShareItem(int position);
    }

    private final Context context;
    private ArrayList<StoreDriverEntity> drivers = new ArrayList<StoreDriverEntity>();
    private OnItemActionListener listener;
    /**
     * Read by getView for the button widths, so it should be set before rows are drawn; the
     * default of 0 gives both buttons zero width.
     */
    private int rightViewWidth;

    public CollectedDriverAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setRightViewWidth(int width) {
        rightViewWidth = width;
    }

    public ArrayList<StoreDriverEntity> getDriverList() {
        return drivers;
    }

    public void setDriverList(ArrayList<StoreDriverEntity> drivers) {
        // A null list becomes empty, so getCount and the loops need no null check.
        this.drivers = drivers == null ? new ArrayList<StoreDriverEntity>() : drivers;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, including the -1 that getPositionByDriverId returns
        // when there is no match.
        if (position >= 0 && position < drivers.size()) {
            drivers.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * The row of the driver, or -1.
     */
    public int getPositionByDriverId(String driverId) {
        for (int i = 0; i < drivers.size(); i++) {
            // The id is turned into its String form before comparing, so a numeric id matches its
            // decimal text; the first match wins, and a null driverId never matches.
            if (String.valueOf(drivers.get(i).getDirverId()).equals(driverId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return drivers.size();
    }

    /**
     * Null outside the list.
     */
    @Override
    public Object getItem(int position) {
        // Bounds-checked, unlike getView, which indexes the list directly.
        return position >= 0 && position < drivers.size() ? drivers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // convertView is ignored, so each call builds new views and click listeners.
        LinearLayout row = new LinearLayout(context);
        TextView info = new TextView(context);
        info.setPadding(padding, padding, padding, padding);
        StoreDriverEntity driver = drivers.get(position);
        info.setText(driver.getName() + "  " + driver.getBrand() + "\n评分 " + driver.getScore()
                + "  服务 " + driver.getServer_times() + "次");
        row.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The final position is captured; a removal triggers a refresh, which rebuilds the rows so
        // captured positions match the list again.
        row.addView(action("分享", 0xFF3399FF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after the rows are built still
                // works; while it is null, clicks do nothing.
                if (listener != null) {
                    listener.onShareItem(position);
                }
            }
        }), new LinearLayout.LayoutParams(rightViewWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        row.addView(action("删除", 0xFFEE4136, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteItem(position);
                }
            }
        }), new LinearLayout.LayoutParams(rightViewWidth - rightViewWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        return row;
    }

    /**
     * Builds a centred white label on a solid background colour.
     */
    private TextView action(String text, int color, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(color);
        view.setOnClickListener(click);
        return view;
    }
}
