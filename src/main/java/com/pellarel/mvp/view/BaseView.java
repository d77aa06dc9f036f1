/*
 * The least a presenter needs from a page: a Context and a way to show a short message.
 */
package com.pellarel.mvp.view;

import android.content.Context;

public interface BaseView {
	Context getContext();

	void showToast(String message);
}
