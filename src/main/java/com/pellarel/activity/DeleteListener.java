package com.pellarel.activity;

import com.pellarel.dialogfragment.HintDialogFragmentLib;

/**
 * Confirms the delete asked for on the detail page. The page is not serialized with the dialog's
 * arguments.
 */
class DeleteListener implements HintDialogFragmentLib.OnButtonClickListener {
	private static final long serialVersionUID = 1L;
	private final transient UrlDetailActivityLib activity;

	DeleteListener(UrlDetailActivityLib activity) {
		this.activity = activity;
	}

	@Override
	public void onOKClick() {
		if (activity != null) {
			activity.presenter.deleteUrl();
		}
	}

	@Override
	public void onCancelClick() {
	}
}
