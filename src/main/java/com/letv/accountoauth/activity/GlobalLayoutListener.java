package com.letv.accountoauth.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the navigation bar while the soft keyboard covers the lower part of the page, and shows it
 * again once the keyboard is gone.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final OauthLoginLetvAccountActivity activity;
	private final View root;
	private boolean hiddenForKeyboard;

	GlobalLayoutListener(OauthLoginLetvAccountActivity activity, View root) {
		this.activity = activity;
		this.root = root;
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		root.getWindowVisibleDisplayFrame(visible);
		int screenHeight = root.getRootView().getHeight();
		// More than a quarter of the screen covered counts as the keyboard being shown.
		boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
		if (keyboardShown && activity.btnBar.getVisibility() == View.VISIBLE) {
			activity.btnBar.setVisibility(View.GONE);
			hiddenForKeyboard = true;
		} else if (!keyboardShown && hiddenForKeyboard) {
			activity.btnBar.setVisibility(View.VISIBLE);
			hiddenForKeyboard = false;
		}
	}
}
