/*
 * Renders a list of stations and reports a tapped one to a listener, marking the row whose name
 * equals the currently selected station. The selection starts as the station passed to the
 * constructor and is replaced on each tap, after which the list redraws so the mark moves to the
 * new row. Rows reuse inflated views through a ViewHolder stored as each view's tag.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.station;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.R;

import java.util.List;

public class StationListAdapter extends BaseAdapter {

	public interface OnStationClickListener {
		void onClick(StationModle station);
	}

	private Context context;
	private List<StationModle> list;
	/**
	 * The current selection, compared by name only, so every entry with the same name as it is
	 * marked.
	 */
	private StationModle station;
	private OnStationClickListener listener;

	public StationListAdapter(Context context, List<StationModle> list,
			StationModle station) {
		this.context = context;
		this.list = list;
		this.station = station;
	}

	public void setOnStationClickListener(OnStationClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public StationModle getItem(int position) {
		// A null or empty list returns null instead of failing on the index.
		if (list == null || list.size() <= 0) {
			return null;
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_station_item, parent, false);
			holder = new ViewHolder();
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.airport_item_layout);
			holder.text = (TextView) convertView
					.findViewById(R.id.airport_item_txt);
			holder.image = (ImageButton) convertView
					.findViewById(R.id.airport_item_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String name = list.get(position).getName();
		holder.text.setText(name);
		// The mark shows only when the row name is non-empty and equals the selected station's
		// name.
		holder.image.setVisibility((name != null && !"".equals(name) && station != null && name.equals(station.getName())) ? View.VISIBLE: View.GONE);
		// The click listener is set again on every bind because a recycled view may now show a
		// different position.
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The selection is updated and the list redrawn before the listener runs;
				// setOnStationClickListener must be called before any row is tapped.
				station = list.get(position);
				notifyDataSetChanged();
				listener.onClick(station);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		public RelativeLayout layout;
		public TextView text;
		public ImageButton image;

	}

}
