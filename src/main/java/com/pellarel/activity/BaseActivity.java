/*
 * Gives each page a fixed startup sequence and some shared helpers. onCreate inflates
 * getLayoutId's layout, registers the page on the default EventBus and then runs the init hooks;
 * onDestroy unregisters it. Subclasses fill in the hooks and can override onEventMainThread to
 * react to BaseEvent posts. The page also acts as the BaseView for presenters, supplying itself as
 * the context and as the place toasts are shown.
 */
package com.pellarel.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.pellarel.dialogfragment.HintDialogFragmentLib;
import com.pellarel.event.BaseEvent;
import com.pellarel.mvp.view.BaseView;

import de.greenrobot.event.EventBus;

/**
 * Base page of the URL tool. onCreate sets the layout, then runs initPresenter, initViews,
 * initListeners, initTitle and initData in that order. The page receives the library's events on
 * the main thread while it exists.
 */
public abstract class BaseActivity extends Activity implements BaseView {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the hooks run so that initViews can find its views.
		setContentView(getLayoutId());
		// Registration comes before initPresenter, so events posted during the init hooks already
		// reach this page.
		EventBus.getDefault().register(this);
		initPresenter();
		initViews();
		initListeners();
		initTitle();
		initData();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public abstract int getLayoutId();

	protected abstract void initPresenter();

	protected abstract void initViews();

	protected abstract void initListeners();

	protected abstract void initTitle();

	protected void initData() {
	}

	/**
	 * Receives every BaseEvent subclass, such as UrlChangeEvent. Without an override these events
	 * arrive and are ignored.
	 */
	public void onEventMainThread(BaseEvent event) {
	}

	protected void setupActionBar(ActionBar actionBar) {
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	protected void setActionBarTitle(int resId) {
		setTitle(resId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow that setupActionBar turns on simply closes the page.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	protected void showMessage(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	protected void showAlertDialog(String title, String message, HintDialogFragmentLib.OnButtonClickListener listener) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		// The listener travels inside the fragment's arguments, so it must be Serializable;
		// DeleteListener keeps its page reference transient for this reason.
		args.putSerializable("listener", listener);
		HintDialogFragmentLib dialog = new HintDialogFragmentLib();
		dialog.setArguments(args);
		dialog.show(getFragmentManager(), "hint");
	}
}
