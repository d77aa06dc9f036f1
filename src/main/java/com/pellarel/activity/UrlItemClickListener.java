package com.pellarel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pellarel.bean.URLBeanLib;

/**
 * A tap on a row of the URL list makes that URL the selected one.
 */
class UrlItemClickListener implements AdapterView.OnItemClickListener {
	private final UrlListActivityLib activity;

	UrlItemClickListener(UrlListActivityLib activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		URLBeanLib url = (URLBeanLib) parent.getItemAtPosition(position);
		if (url != null) {
			activity.adapter.setSelectedId(url.ID);
		}
	}
}
