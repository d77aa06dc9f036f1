package com.pellarel.dialogfragment;

import android.content.DialogInterface;

/**
 * OK button of HintDialogFragmentLib: tells the dialog's listener, if any.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
	private final HintDialogFragmentLib fragment;

	PositiveClickListener(HintDialogFragmentLib fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.listener != null) {
			fragment.listener.onOKClick();
		}
	}
}
