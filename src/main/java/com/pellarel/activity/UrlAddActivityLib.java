/*
 * A form that shows the fifteen text fields of one URL entry and saves what the user types through
 * a presenter. initViews binds the fields and initListeners wires the OK button. initData then
 * reads an optional URLBeanLib extra stored under UrlListActivityLib.urlExtraKey and passes it, or
 * null, to presenter.loadUrl. The setters write text into the fields as given, and the getters
 * return it trimmed. Pressing OK asks the presenter to build an entry and then save it. A
 * UrlChangeEvent of type 0 then shows a toast and closes the screen.
 */
package com.pellarel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.pellarel.res.LayoutRes;
import com.pellarel.res.ResourceIds;
import com.pellarel.res.StringRes;
import com.pellarel.bean.URLBeanLib;
import com.pellarel.event.BaseEvent;
import com.pellarel.event.UrlChangeEvent;
import com.pellarel.mvp.presenter.UrlAddPresenter;
import com.pellarel.mvp.presenter.UrlAddPresenterImpl;
import com.pellarel.mvp.view.UrlAddView;
import com.pellarel.util.ViewUtils;

/**
 * 新增或修改URL
 */
@NBSInstrumented
public class UrlAddActivityLib extends BaseActivity implements View.OnClickListener, UrlAddView,
		TraceFieldInterface {
	/**
	 * Each field is one input of a URL entry. It is bound once in initViews and is read or written
	 * only through its matching getter and setter below.
	 */
	private EditText alias;
	private EditText baseUrl;
	private EditText baseVersionUrl;
	private EditText barcodeUrl;
	private EditText htmlCookieDomainName;
	private EditText htmlCookieTokenKey;
	private EditText htmlCookieUserAgentKey;
	private EditText deviceCookieTokenKey;
	private EditText registerAdvertismUrl;
	private EditText registerFourthAdvertismUrl;
	private EditText creditActive;
	private EditText creditBindUrl;
	private EditText creditBindUrlCookie;
	private EditText clientId;
	private EditText clientSecret;
	private Button okButton;

	/**
	 * Created in initPresenter. initData and onClick both call into it, so it must exist before
	 * either of them runs.
	 */
	private UrlAddPresenter presenter;

	@Override
	protected void initPresenter() {
		presenter = new UrlAddPresenterImpl(this);
	}

	@Override
	protected void initViews() {
		// Each lookup goes through ViewUtils.findView and is cast to the widget type. The ids must
		// match widgets of that type in LayoutRes.activity_url_add_lib, or the cast throws a
		// ClassCastException.
		alias = (EditText) ViewUtils.findView(this, ResourceIds.alias_et);
		baseUrl = (EditText) ViewUtils.findView(this, ResourceIds.base_url_et);
		baseVersionUrl = (EditText) ViewUtils.findView(this, ResourceIds.base_version_url_et);
		barcodeUrl = (EditText) ViewUtils.findView(this, ResourceIds.barcode_url_et);
		htmlCookieDomainName = (EditText) ViewUtils.findView(this, ResourceIds.html_cookie_domain_name_et);
		htmlCookieTokenKey = (EditText) ViewUtils.findView(this, ResourceIds.html_cookie_token_key_et);
		htmlCookieUserAgentKey = (EditText) ViewUtils.findView(this, ResourceIds.html_cookie_user_agent_key_et);
		deviceCookieTokenKey = (EditText) ViewUtils.findView(this, ResourceIds.device_cookie_token_key_et);
		registerAdvertismUrl = (EditText) ViewUtils.findView(this, ResourceIds.register_advertism_url_et);
		registerFourthAdvertismUrl = (EditText) ViewUtils.findView(this, ResourceIds.register_fourth_advertism_url_et);
		creditActive = (EditText) ViewUtils.findView(this, ResourceIds.credit_active_et);
		creditBindUrl = (EditText) ViewUtils.findView(this, ResourceIds.credit_bind_url_et);
		creditBindUrlCookie = (EditText) ViewUtils.findView(this, ResourceIds.credit_bind_url_cookie_et);
		clientId = (EditText) ViewUtils.findView(this, ResourceIds.client_id_et);
		clientSecret = (EditText) ViewUtils.findView(this, ResourceIds.client_secret_et);
		okButton = (Button) ViewUtils.findView(this, ResourceIds.ok_btn);
	}

	@Override
	protected void initListeners() {
		// onClick switches on this tag, and 1 selects the save branch, so changing it here means
		// changing the case there too. okButton must already be bound by initViews, or this call
		// throws a NullPointerException.
		okButton.setTag(1);
		okButton.setOnClickListener(this);
	}

	@Override
	protected void initTitle() {
		setupActionBar(getActionBar());
		setActionBarTitle(StringRes.activity_url_add_title_lib);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.activity_url_add_lib;
	}

	@Override
	protected void initData() {
		super.initData();
		// Stays null when the launching intent carries no entry, and loadUrl still receives that
		// null.
		URLBeanLib url = null;
		if (getIntent().hasExtra(UrlListActivityLib.urlExtraKey)) {
			url = (URLBeanLib) getIntent().getSerializableExtra(UrlListActivityLib.urlExtraKey);
		}
		presenter.loadUrl(url);
	}

	@Override
	public void setAlias(String alias) {
		this.alias.setText(alias);
	}

	@Override
	public String getAlias() {
		// Leading and trailing whitespace is dropped, so a field holding only spaces reads as an
		// empty string. The setters store text untrimmed.
		return this.alias.getText().toString().trim();
	}

	@Override
	public void setBaseUrl(String baseUrl) {
		this.baseUrl.setText(baseUrl);
	}

	@Override
	public String getBaseUrl() {
		return this.baseUrl.getText().toString().trim();
	}

	@Override
	public void setBaseVersionUrl(String baseVersionUrl) {
		this.baseVersionUrl.setText(baseVersionUrl);
	}

	@Override
	public String getBaseVersionUrl() {
		return this.baseVersionUrl.getText().toString().trim();
	}

	@Override
	public void setBarcodeUrl(String barcodeUrl) {
		this.barcodeUrl.setText(barcodeUrl);
	}

	@Override
	public String getBarcodeUrl() {
		return this.barcodeUrl.getText().toString().trim();
	}

	@Override
	public void setHtmlCookieDomainName(String htmlCookieDomainName) {
		this.htmlCookieDomainName.setText(htmlCookieDomainName);
	}

	@Override
	public String getHtmlCookieDomainName() {
		return this.htmlCookieDomainName.getText().toString().trim();
	}

	@Override
	public void setHtmlCookieTokenKey(String htmlCookieTokenKey) {
		this.htmlCookieTokenKey.setText(htmlCookieTokenKey);
	}

	@Override
	public String getHtmlCookieTokenKey() {
		return this.htmlCookieTokenKey.getText().toString().trim();
	}

	@Override
	public void setHtmlCookieUserAgentKey(String htmlCookieUserAgentKey) {
		this.htmlCookieUserAgentKey.setText(htmlCookieUserAgentKey);
	}

	@Override
	public String getHtmlCookieUserAgentKey() {
		return this.htmlCookieUserAgentKey.getText().toString().trim();
	}

	@Override
	public void setDeviceCookieTokenKey(String deviceCookieTokenKey) {
		this.deviceCookieTokenKey.setText(deviceCookieTokenKey);
	}

	@Override
	public String getDeviceCookieTokenKey() {
		return this.deviceCookieTokenKey.getText().toString().trim();
	}

	@Override
	public void setRegisterAdvertismUrl(String registerAdvertismUrl) {
		this.registerAdvertismUrl.setText(registerAdvertismUrl);
	}

	@Override
	public String getRegisterAdvertismUrl() {
		return this.registerAdvertismUrl.getText().toString().trim();
	}

	@Override
	public void setRegisterFourthAdvertismUrl(String registerFourthAdvertismUrl) {
		this.registerFourthAdvertismUrl.setText(registerFourthAdvertismUrl);
	}

	@Override
	public String getRegisterFourthAdvertismUrl() {
		return this.registerFourthAdvertismUrl.getText().toString().trim();
	}

	@Override
	public void setCreditActive(String creditActive) {
		this.creditActive.setText(creditActive);
	}

	@Override
	public String getCreditActive() {
		return this.creditActive.getText().toString().trim();
	}

	@Override
	public void setCreditBindUrl(String creditBindUrl) {
		this.creditBindUrl.setText(creditBindUrl);
	}

	@Override
	public String getCreditBindUrl() {
		return this.creditBindUrl.getText().toString().trim();
	}

	@Override
	public void setCreditBindUrlCookie(String creditBindUrlCookie) {
		this.creditBindUrlCookie.setText(creditBindUrlCookie);
	}

	@Override
	public String getCreditBindUrlCookie() {
		return this.creditBindUrlCookie.getText().toString().trim();
	}

	@Override
	public void setClientId(String clientId) {
		this.clientId.setText(clientId);
	}

	@Override
	public String getClientId() {
		return this.clientId.getText().toString().trim();
	}

	@Override
	public void setClientSecret(String clientSecret) {
		this.clientSecret.setText(clientSecret);
	}

	@Override
	public String getClientSecret() {
		return this.clientSecret.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		// The trace enter and exit calls wrap the whole handler, so any new branch should stay
		// between them.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Unboxes the Integer set in initListeners. A view whose tag is any other number matches
		// no case, and the click does nothing.
		switch ((int) v.getTag()) {
		case 1:
			// buildUrl runs first and works from the current form. saveUrl gets whatever buildUrl
			// returns.
			URLBeanLib mUrl = presenter.buildUrl();
			presenter.saveUrl(mUrl);
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onEventMainThread(BaseEvent event) {
		if (event instanceof UrlChangeEvent) {
			UrlChangeEvent e = (UrlChangeEvent) event;
			// Only type 0 closes the screen; other UrlChangeEvent types leave the form open.
			// Unlike the list and detail screens, this one calls super.onEventMainThread for every
			// event, including the event that just finished the activity.
			if (e.type == 0) {
				showToast("保存成功");
				finish();
			}
		}
		super.onEventMainThread(event);
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		// Each lifecycle override reports to the trace library first and then calls super, so the
		// base behaviour is unchanged.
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
}
