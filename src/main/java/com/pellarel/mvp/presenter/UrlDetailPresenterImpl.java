/*
 * Turns one URL set into rows for the detail page and can delete it. loadUrl remembers the set and
 * sends the view one title/value item per setting, in a fixed order. deleteUrl removes the
 * remembered set from the database, clears the stored selection if it pointed at that set, and
 * posts a deleted UrlChangeEvent.
 */
package com.pellarel.mvp.presenter;

import com.pellarel.bean.URLBeanLib;
import com.pellarel.bean.URLItemLib;
import com.pellarel.db.UrlDao;
import com.pellarel.event.UrlChangeEvent;
import com.pellarel.mvp.view.UrlDetailView;
import com.pellarel.util.UrlStorage;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class UrlDetailPresenterImpl implements UrlDetailPresenter {
	private final UrlDetailView view;
	private URLBeanLib url;

	public UrlDetailPresenterImpl(UrlDetailView view) {
		this.view = view;
	}

	@Override
	public void loadUrl(URLBeanLib url) {
		// Stored before the null check, so loading null also makes a later deleteUrl do nothing.
		this.url = url;
		if (url == null) {
			view.showEmptyState();
			return;
		}
		List<URLItemLib> items = new ArrayList<>();
		add(items, "ALIAS", url.ALIAS);
		add(items, "BASE_URL", url.BASE_URL);
		add(items, "BASE_VERSION_URL", url.BASE_VERSION_URL);
		add(items, "BARCODE_URL", url.BARCODE_URL);
		add(items, "HTML_COOKIE_DOMAIN_NAME", url.HTML_COOKIE_DOMAIN_NAME);
		add(items, "HTML_COOKIE_TOKEN_KEY", url.HTML_COOKIE_TOKEN_KEY);
		add(items, "HTML_COOKIE_USER_AGENT_KEY", url.HTML_COOKIE_USER_AGENT_KEY);
		add(items, "DEVICE_COOKIE_TOKEN_KEY", url.DEVICE_COOKIE_TOKEN_KEY);
		add(items, "REGISTER_ADVERTISM_URL", url.REGISTER_ADVERTISM_URL);
		add(items, "REGISTER_FOURTH_ADVERTISM_URL", url.REGISTER_FOURTH_ADVERTISM_URL);
		add(items, "CREDIT_ACTIVE", url.CREDIT_ACTIVE);
		add(items, "CREDIT_BIND_URL", url.CREDIT_BIND_URL);
		add(items, "CREDIT_BIND_URL_COOKIE", url.CREDIT_BIND_URL_COOKIE);
		add(items, "CLIENT_ID", url.CLIENT_ID);
		add(items, "CLIENT_SECRET", url.CLIENT_SECRET);
		view.showItems(items);
	}

	private static void add(List<URLItemLib> items, String title, String content) {
		URLItemLib item = new URLItemLib();
		// iType is the item's index in the list, from 0 for ALIAS up to 14 for CLIENT_SECRET.
		item.iType = items.size();
		item.sTitle = title;
		item.sContent = content;
		items.add(item);
	}

	@Override
	public void deleteUrl() {
		if (url == null) {
			return;
		}
		new UrlDao(view.getContext()).delete(url.ID);
		URLBeanLib selected = UrlStorage.getSelectedUrl(view.getContext());
		// Clears the stored selection only when it has this same ID; a different selected set
		// stays.
		if (selected != null && selected.ID == url.ID) {
			UrlStorage.saveSelectedUrl(view.getContext(), null);
		}
		EventBus.getDefault().post(new UrlChangeEvent(UrlChangeEvent.TYPE_DELETED));
	}
}
