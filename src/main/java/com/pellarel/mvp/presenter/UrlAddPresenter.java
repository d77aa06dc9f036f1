package com.pellarel.mvp.presenter;

import com.pellarel.bean.URLBeanLib;

public interface UrlAddPresenter {
	/** Fills the form from url; null leaves it empty. */
	void loadUrl(URLBeanLib url);

	/** A URL made from the form's current text. */
	URLBeanLib buildUrl();

	void saveUrl(URLBeanLib url);
}
