/*
 * Moves a URL set between the add/edit form and storage. loadUrl copies each field into the view,
 * and buildUrl reads them back into a new URLBeanLib. saveUrl checks the required fields, stores
 * the set by alias through UrlDao, updates the stored selection if it is the same row, and then
 * posts a saved UrlChangeEvent.
 */
package com.pellarel.mvp.presenter;

import android.text.TextUtils;

import com.pellarel.bean.URLBeanLib;
import com.pellarel.db.UrlDao;
import com.pellarel.event.UrlChangeEvent;
import com.pellarel.mvp.view.UrlAddView;
import com.pellarel.util.UrlStorage;

import de.greenrobot.event.EventBus;

/**
 * Saving under an alias that already exists edits that URL; a new alias adds one.
 */
public class UrlAddPresenterImpl implements UrlAddPresenter {
	private final UrlAddView view;

	public UrlAddPresenterImpl(UrlAddView view) {
		this.view = view;
	}

	@Override
	public void loadUrl(URLBeanLib url) {
		// A null url leaves the form as the view already has it.
		if (url == null) {
			return;
		}
		view.setAlias(url.ALIAS);
		view.setBaseUrl(url.BASE_URL);
		view.setBaseVersionUrl(url.BASE_VERSION_URL);
		view.setBarcodeUrl(url.BARCODE_URL);
		view.setHtmlCookieDomainName(url.HTML_COOKIE_DOMAIN_NAME);
		view.setHtmlCookieTokenKey(url.HTML_COOKIE_TOKEN_KEY);
		view.setHtmlCookieUserAgentKey(url.HTML_COOKIE_USER_AGENT_KEY);
		view.setDeviceCookieTokenKey(url.DEVICE_COOKIE_TOKEN_KEY);
		view.setRegisterAdvertismUrl(url.REGISTER_ADVERTISM_URL);
		view.setRegisterFourthAdvertismUrl(url.REGISTER_FOURTH_ADVERTISM_URL);
		view.setCreditActive(url.CREDIT_ACTIVE);
		view.setCreditBindUrl(url.CREDIT_BIND_URL);
		view.setCreditBindUrlCookie(url.CREDIT_BIND_URL_COOKIE);
		view.setClientId(url.CLIENT_ID);
		view.setClientSecret(url.CLIENT_SECRET);
	}

	@Override
	public URLBeanLib buildUrl() {
		// The ID is not read from the form; saveUrl sets it from the stored row.
		URLBeanLib url = new URLBeanLib();
		url.ALIAS = view.getAlias();
		url.BASE_URL = view.getBaseUrl();
		url.BASE_VERSION_URL = view.getBaseVersionUrl();
		url.BARCODE_URL = view.getBarcodeUrl();
		url.HTML_COOKIE_DOMAIN_NAME = view.getHtmlCookieDomainName();
		url.HTML_COOKIE_TOKEN_KEY = view.getHtmlCookieTokenKey();
		url.HTML_COOKIE_USER_AGENT_KEY = view.getHtmlCookieUserAgentKey();
		url.DEVICE_COOKIE_TOKEN_KEY = view.getDeviceCookieTokenKey();
		url.REGISTER_ADVERTISM_URL = view.getRegisterAdvertismUrl();
		url.REGISTER_FOURTH_ADVERTISM_URL = view.getRegisterFourthAdvertismUrl();
		url.CREDIT_ACTIVE = view.getCreditActive();
		url.CREDIT_BIND_URL = view.getCreditBindUrl();
		url.CREDIT_BIND_URL_COOKIE = view.getCreditBindUrlCookie();
		url.CLIENT_ID = view.getClientId();
		url.CLIENT_SECRET = view.getClientSecret();
		return url;
	}

	@Override
	public void saveUrl(URLBeanLib url) {
		// The alias and base URL are required. An empty or null value shows a toast and nothing is
		// saved. The alias is checked first, so when both are empty only the alias message
		// appears.
		if (TextUtils.isEmpty(url.ALIAS)) {
			view.showToast("请填写别名");
			return;
		}
		if (TextUtils.isEmpty(url.BASE_URL)) {
			view.showToast("请填写BASE_URL");
			return;
		}
		// save returns the existing row's id when the alias is already stored; otherwise it
		// returns the new row's id.
		url.ID = new UrlDao(view.getContext()).save(url);
		// Editing the URL in force keeps the stored selection in step with it.
		URLBeanLib selected = UrlStorage.getSelectedUrl(view.getContext());
		// For example, if the selected ID is 3 and this save matched row 3, the stored selection
		// is rewritten with the new values. A new alias gets a new ID and leaves the selection
		// alone.
		if (selected != null && selected.ID == url.ID) {
			UrlStorage.saveSelectedUrl(view.getContext(), url);
		}
		// Posted only after the row and the selection are both written.
		EventBus.getDefault().post(new UrlChangeEvent(UrlChangeEvent.TYPE_SAVED));
	}
}
