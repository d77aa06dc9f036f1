/*
 * Callbacks a detail screen implements: show an empty state, or a list of items.
 */
package com.pellarel.mvp.view;

import com.pellarel.bean.URLItemLib;

import java.util.List;

public interface UrlDetailView extends BaseView {
	void showEmptyState();

	void showItems(List<URLItemLib> items);
}
