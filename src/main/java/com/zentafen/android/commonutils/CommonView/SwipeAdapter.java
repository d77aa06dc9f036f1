/*
 * Abstract BaseAdapter that only stores an IOnItemRightClickListener, given at construction, for
 * subclasses to call with a view and position.
 */
package com.zentafen.android.commonutils.CommonView;

import android.view.View;
import android.widget.BaseAdapter;

public abstract class SwipeAdapter extends BaseAdapter {

	public interface IOnItemRightClickListener {
		public abstract void onRightClick(View v, int position);
	}

	public IOnItemRightClickListener mListener = null;

	protected SwipeAdapter(IOnItemRightClickListener l) {
		this.mListener = l;
	}
}
