package com.pellarel.dialogfragment;

import android.content.DialogInterface;

/**
 * Cancel button of HintDialogFragmentLib: tells the dialog's listener, if any.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
	private final HintDialogFragmentLib fragment;

	NegativeClickListener(HintDialogFragmentLib fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.listener != null) {
			fragment.listener.onCancelClick();
		}
	}
}
