/*
 * Shows one URL entry, passed in by the list screen, as a list of items with a delete button below
 * it. initData reads the URLBeanLib extra, or null, and hands it to presenter.loadUrl. showItems
 * and showEmptyState are the view callbacks that fill the list or show the empty text, and each
 * one also sets whether the delete button is visible. Delete first asks for confirmation in a
 * dialog. Any UrlChangeEvent closes the screen.
 */
package com.pellarel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.pellarel.adapter.UrlItemAdapter;
import com.pellarel.res.LayoutRes;
import com.pellarel.res.ResourceIds;
import com.pellarel.res.StringRes;
import com.pellarel.bean.URLBeanLib;
import com.pellarel.bean.URLItemLib;
import com.pellarel.event.BaseEvent;
import com.pellarel.event.UrlChangeEvent;
import com.pellarel.mvp.presenter.UrlDetailPresenter;
import com.pellarel.mvp.presenter.UrlDetailPresenterImpl;
import com.pellarel.mvp.view.UrlDetailView;
import com.pellarel.util.ViewUtils;

import java.util.List;

/**
 * 查看URL详情
 */
@NBSInstrumented
public class UrlDetailActivityLib extends BaseActivity implements View.OnClickListener, UrlDetailView,
		TraceFieldInterface {

	private ListView listView;
	private TextView emptyView;
	private Button deleteButton;
	private UrlItemAdapter adapter;


	@Override
	protected void initPresenter() {
		// Assigns the package-private field declared at the end of the class. initData calls into
		// it, so this must run first.
		presenter = new UrlDetailPresenterImpl(this);
	}

	@Override
	protected void initViews() {
		listView = (ListView) ViewUtils.findView(this, ResourceIds.listview);
		emptyView = (TextView) ViewUtils.findView(this, ResourceIds.empty_tv);
		deleteButton = (Button) ViewUtils.findView(this, ResourceIds.delete_btn);
	}

	@Override
	protected void initListeners() {
		// onClick matches tag 2 to open the delete confirmation.
		deleteButton.setTag(2);
		deleteButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Unlike the add screen, this one does not call super.initData.
		URLBeanLib url = null;
		if (getIntent().hasExtra(UrlListActivityLib.urlExtraKey)) {
			url = (URLBeanLib) getIntent().getSerializableExtra(UrlListActivityLib.urlExtraKey);
		}
		presenter.loadUrl(url);
	}

	@Override
	protected void initTitle() {
		setupActionBar(getActionBar());
		setActionBarTitle(StringRes.activity_url_detail_title_lib);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.activity_url_detail_lib;
	}

	@Override
	public void showEmptyState() {
		// The empty text becomes the ListView's empty view, so it shows while the list has no
		// items. GONE also removes the delete button from the layout.
		listView.setEmptyView(emptyView);
		deleteButton.setVisibility(View.GONE);
	}

	@Override
	public void showItems(List<URLItemLib> items) {
		// Builds a new adapter on every call instead of updating the old one. It also shows the
		// delete button again in case showEmptyState hid it earlier.
		adapter = new UrlItemAdapter(this, items);
		listView.setAdapter(adapter);
		deleteButton.setVisibility(View.VISIBLE);
	}



	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch ((int) v.getTag()) {
		case 2:
			confirmDelete();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}


	private void confirmDelete() {
		// Nothing is deleted here; any deletion is left to the DeleteListener, which receives this
		// activity.
		showAlertDialog("删除", "确定删除这个URL吗？", new DeleteListener(this));
	}


	@Override
	public void onEventMainThread(BaseEvent event) {
		// Any UrlChangeEvent closes the screen, whatever its type, and such events never reach
		// super.onEventMainThread.
		if (event instanceof UrlChangeEvent) {
			finish();
		} else {
			super.onEventMainThread(event);
		}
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


	UrlDetailPresenter presenter;
}
