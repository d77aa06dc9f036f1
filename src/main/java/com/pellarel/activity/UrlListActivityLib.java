/*
 * Lists the stored URL entries with one marked as selected and returns the chosen entry to the
 * caller. initViews builds the adapter and asks the presenter to restore the saved selection and
 * load the entries, which arrive through showUrls. A long press opens the detail screen and the
 * add menu item opens the add screen; both pass an entry under urlExtraKey. OK stores the
 * selection with UrlStorage and returns RESULT_OK when the presenter supplies a result intent. Any
 * UrlChangeEvent reloads the list.
 */
package com.pellarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.pellarel.adapter.UrlListAdapter;
import com.pellarel.res.DrawableRes;
import com.pellarel.res.LayoutRes;
import com.pellarel.res.ResourceIds;
import com.pellarel.res.StringRes;
import com.pellarel.bean.URLBeanLib;
import com.pellarel.event.BaseEvent;
import com.pellarel.event.UrlChangeEvent;
import com.pellarel.mvp.presenter.UrlListPresenter;
import com.pellarel.mvp.presenter.UrlListPresenterImpl;
import com.pellarel.mvp.view.UrlListView;
import com.pellarel.util.UrlStorage;
import com.pellarel.util.ViewUtils;

import java.util.List;

/**
 * URL列表,选择哪一个URL
 */
@NBSInstrumented
public class UrlListActivityLib extends BaseActivity implements View.OnClickListener, UrlListView,
		TraceFieldInterface {
	/**
	 * The add and detail screens read their URLBeanLib extra under this key. It is not final, so
	 * reassigning it would change the key for all three screens.
	 */
	public static String urlExtraKey = "url";

	/** Result extra holding the URL chosen on this page. */
	public static final String KEY_URL_ITEM = "url_item";

	private ListView listView;
	private Button okButton;
	UrlListAdapter adapter;


	@Override
	public int getLayoutId() {
		return LayoutRes.activity_url_list_lib;
	}

	@Override
	protected void initListeners() {
		okButton.setTag(1);
		okButton.setOnClickListener(this);

		// adapter is created in initViews, so initViews must have run before this method.
		adapter.setCallback(new UrlListAdapter.Callback() {
			@Override
			public void onItemLongClick(URLBeanLib item) {
				openDetailPage(item);
			}
		});

		// Short clicks on rows go to UrlItemClickListener, which receives this activity. Long
		// presses go through the adapter callback above.
		listView.setOnItemClickListener(new UrlItemClickListener(this));
	}

	@Override
	protected void initTitle() {
		setupActionBar(getActionBar());
		setActionBarTitle(StringRes.activity_url_list_title_lib);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// onOptionsItemSelected matches item id 1 to open the add screen.
		MenuItem addItem = menu.add(Menu.NONE, 1, 0, StringRes.add_lib);
		addItem.setIcon(DrawableRes.add_lib);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			openAddPage();
			break;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void initViews() {
		listView = (ListView) ViewUtils.findView(this, ResourceIds.url_list_lib);
		adapter = new UrlListAdapter(this);
		listView.setAdapter(adapter);

		okButton = (Button) ViewUtils.findView(this, ResourceIds.ok_btn_lib);

		// presenter must already exist from initPresenter. The saved selection is restored before
		// the entries are loaded.
		presenter.restoreSelection();
		presenter.loadUrls();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch ((int) v.getTag()) {
		case 1:
			confirmSelection();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}


	private void confirmSelection() {
		Intent data = presenter.buildResultIntent();
		// A null intent means there is nothing to return, so the hint is shown and the screen
		// stays open.
		if (data == null) {
			showMessage(StringRes.choice_hint_lib);
		} else {
			// Stores the adapter's current selection before setting the result, so removeUrl can
			// later read it back from UrlStorage.
			UrlStorage.saveSelectedUrl(this, getSelectedUrl());
			setResult(RESULT_OK, data);
			finish();
		}
	}


	@Override
	public void showUrls(List<URLBeanLib> items) {
		adapter.setData(items);
	}


	private void openAddPage() {
		Intent i = new Intent(this, UrlAddActivityLib.class);
		// Passes the first listed entry, so the add screen's initData finds the extra and hands
		// that entry, not null, to its presenter.
		URLBeanLib url = getUrlAt(0);
		i.putExtra(urlExtraKey, url);
		startActivity(i);
	}


	private void openDetailPage(URLBeanLib item) {
		Intent i = new Intent(this, UrlDetailActivityLib.class);
		i.putExtra(urlExtraKey, item);
		startActivity(i);
	}

	@Override
	public URLBeanLib getSelectedUrl() {
		return adapter.getSelected();
	}

	@Override
	public void onEventMainThread(BaseEvent event) {
		if (event instanceof UrlChangeEvent) {
			presenter.loadUrls();
		} else {
			super.onEventMainThread(event);
		}
	}

    /**
     * 获取item
     *
     * @param index 位置
     */
    public URLBeanLib getUrlAt(int index) {
        return (URLBeanLib) adapter.getItem(index);
    }

	@Override
	public void removeUrl() {
		final URLBeanLib selUrl = UrlStorage.getSelectedUrl(this);
		if (selUrl != null) {
			// Only sets the adapter's selected id; no row is removed here. When nothing is stored,
			// the adapter is left as it is.
			adapter.setSelectedId(selUrl.ID);
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	protected void initPresenter() {
		presenter = new UrlListPresenterImpl(this);
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
		super.onPostCreate(bundle);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	private UrlListPresenter presenter;
}
