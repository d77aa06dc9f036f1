package com.pellarel.mvp.view;

import com.pellarel.bean.URLBeanLib;

import java.util.List;

public interface UrlListView extends BaseView {
	void showUrls(List<URLBeanLib> items);

	URLBeanLib getSelectedUrl();

	/** Re-applies the stored selection to the list. */
	void removeUrl();

	void showLoading();

	void hideLoading();
}
