/*
 * Fills one page of the plus grid with a centered TextView per FunctionItem, drawing the item's
 * icon above its name.
 */
package com.mitenia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitenia.model.FunctionItem;

import java.util.List;

/**
 * One page of the plus chooser: each key's icon above its label.
 */
public class FunctionGridAdapter extends BaseAdapter {
	private final Context context;
	private final List<FunctionItem> items;

	public FunctionGridAdapter(Context context, List<FunctionItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			// The vertical padding is 12 dp, for example 24 px at density 2.0, with no horizontal
			// padding. It is applied only when a cell is first made.
			int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
			cell.setPadding(0, pad, 0, pad);
		}
		FunctionItem item = items.get(position);
		cell.setText(item.name);
		// The icon goes in the top slot (the order is left, top, right, bottom) at its intrinsic
		// size. The text and icon are set on every call so that a recycled cell shows the current
		// item.
		cell.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
		return cell;
	}
}
