/*
 * Drives the URL list page. loadUrls reads every stored set in one call between the view's loading
 * indicators. buildResultIntent packs the view's selected set into an Intent under
 * UrlListActivityLib.KEY_URL_ITEM.
 */
package com.pellarel.mvp.presenter;

import android.content.Intent;

import com.pellarel.activity.UrlListActivityLib;
import com.pellarel.bean.URLBeanLib;
import com.pellarel.db.UrlDao;
import com.pellarel.mvp.view.UrlListView;

public class UrlListPresenterImpl implements UrlListPresenter {
	private final UrlListView view;

	public UrlListPresenterImpl(UrlListView view) {
		this.view = view;
	}

	@Override
	public void restoreSelection() {
		view.removeUrl();
	}

	@Override
	public void loadUrls() {
		view.showLoading();
		view.showUrls(new UrlDao(view.getContext()).queryAll());
		view.hideLoading();
	}

	@Override
	public Intent buildResultIntent() {
		URLBeanLib selected = view.getSelectedUrl();
		if (selected == null) {
			return null;
		}
		Intent data = new Intent();
		data.putExtra(UrlListActivityLib.KEY_URL_ITEM, selected);
		return data;
	}
}
