/*
 * Lists the stored URL sets and checks the row whose ID equals selectedId; both setData and
 * setSelectedId refresh the list. Selection is kept by ID rather than by position, so it survives
 * reloads that reorder or replace rows, and getSelected looks up the matching row in the current
 * data. Long presses reach the optional Callback through a listener that getView installs on the
 * parent list.
 */
package com.pellarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellarel.bean.URLBeanLib;
import com.pellarel.res.LayoutRes;
import com.pellarel.res.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored URL sets, one row each, with the selected one checked. A long press on a row goes to
 * the callback.
 */
public class UrlListAdapter extends BaseAdapter {

	public interface Callback {
		void onItemLongClick(URLBeanLib item);
	}

	private final Context context;
	private List<URLBeanLib> data = new ArrayList<>();
	/**
	 * -1 means nothing is selected. The database's autoincrement ids start at 1, so -1 matches no
	 * row.
	 */
	private int selectedId = -1;
	private Callback callback;

	private final AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			URLBeanLib item = (URLBeanLib) parent.getItemAtPosition(position);
			// Returning true consumes the press. Without a callback, or on a null row, the press
			// is left to the list.
			if (callback != null && item != null) {
				callback.onItemLongClick(item);
				return true;
			}
			return false;
		}
	};

	public UrlListAdapter(Context context) {
		this.context = context;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setData(List<URLBeanLib> items) {
		// A null list is replaced by an empty one, so getCount, getView and getSelected never see
		// null.
		data = items != null ? items : new ArrayList<URLBeanLib>();
		notifyDataSetChanged();
	}

	/**
	 * The row whose ID was last selected, or null when it is not in the list.
	 */
	public URLBeanLib getSelected() {
		// A linear scan. If two rows share an ID, the first one wins.
		for (URLBeanLib url : data) {
			if (url.ID == selectedId) {
				return url;
			}
		}
		return null;
	}

	public void setSelectedId(int id) {
		selectedId = id;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Null for a position outside the list.
	 */
	@Override
	public Object getItem(int position) {
		// Callers such as the click listeners check for null, so an out-of-range position is
		// skipped instead of throwing.
		return position >= 0 && position < data.size() ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The long-press listener is set on the parent list each time a row is drawn, because this
		// is the only place the adapter reaches the list.
		if (parent instanceof AdapterView) {
			((AdapterView<?>) parent).setOnItemLongClickListener(longClickListener);
		}
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(LayoutRes.item_url_list_lib, parent, false);
		URLBeanLib url = data.get(position);
		((TextView) row.findViewById(ResourceIds.url_alias_tv_lib)).setText(url.ALIAS);
		((TextView) row.findViewById(ResourceIds.url_base_tv_lib)).setText(url.BASE_URL);
		((RadioButton) row.findViewById(ResourceIds.url_check_lib)).setChecked(url.ID == selectedId);
		return row;
	}
}
