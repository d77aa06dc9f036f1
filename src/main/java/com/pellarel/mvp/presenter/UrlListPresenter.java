package com.pellarel.mvp.presenter;

import android.content.Intent;

public interface UrlListPresenter {
	void restoreSelection();

	void loadUrls();

	/** The result for the caller, or null when no URL is selected. */
	Intent buildResultIntent();
}
