package com.pellarel.mvp.presenter;

import com.pellarel.bean.URLBeanLib;

public interface UrlDetailPresenter {
	void loadUrl(URLBeanLib url);

	/** Deletes the URL last given to loadUrl. */
	void deleteUrl();
}
