/*
 * Dialog fragment that shows an alert with a title, a message and confirm and cancel buttons. The
 * title and message come from its arguments Bundle, and so does the click listener.
 */
package com.pellarel.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import java.io.Serializable;

public class HintDialogFragmentLib extends BaseDialogFragmentLib {
	OnButtonClickListener listener;

	private String title = "";
	private String message = "";

	/**
	 * Extends Serializable so an implementation can travel in the arguments Bundle under the key
	 * listener.
	 */
	public interface OnButtonClickListener extends Serializable {
		void onOKClick();

		void onCancelClick();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		loadArguments();
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new PositiveClickListener(this)).setNegativeButton("取消", new NegativeClickListener(this));
		return builder.create();
	}

	/**
	 * A missing title or message key leaves that field null, not empty.
	 */
	private void loadArguments(){
		Bundle bundle=getArguments();
		if(bundle!=null ){
			this.title = bundle.getString("title");
			this.message = bundle.getString("message");
			this.listener = (OnButtonClickListener) bundle.get("listener");
		}
	}
}
