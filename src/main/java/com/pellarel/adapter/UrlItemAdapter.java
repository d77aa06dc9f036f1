/*
 * Shows one URL set's settings as rows, each filled from a URLItemLib's title and content. The
 * list given to the constructor is read as it is.
 */
package com.pellarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellarel.bean.URLItemLib;
import com.pellarel.res.LayoutRes;
import com.pellarel.res.ResourceIds;

import java.util.List;

/**
 * Rows of one URL set: each setting's name above its value.
 */
public class UrlItemAdapter extends BaseAdapter {
	private final Context context;
	private final List<URLItemLib> items;

	public UrlItemAdapter(Context context, List<URLItemLib> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing. getItem and getView are reached only for
		// positions below this count.
		return items == null ? 0 : items.size();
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
		// A recycled row is reused, and both of its text views are rewritten below so that no old
		// values remain.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(LayoutRes.item_url_detail_lib, parent, false);
		URLItemLib item = items.get(position);
		((TextView) row.findViewById(ResourceIds.item_title_tv_lib)).setText(item.sTitle);
		((TextView) row.findViewById(ResourceIds.item_content_tv_lib)).setText(item.sContent);
		return row;
	}
}
