/*
 * The form contract for adding or editing a URL set. Each setting has a setter, which
 * UrlAddPresenterImpl.loadUrl uses to fill the form, and a getter, which buildUrl uses to read it
 * back.
 */
package com.pellarel.mvp.view;

/**
 * The add/edit form: one text field per URL setting.
 */
public interface UrlAddView extends BaseView {
	/**
	 * saveUrl matches stored rows by alias, so changing the alias in the form saves a new set
	 * instead of renaming the old one.
	 */
	void setAlias(String alias);

	String getAlias();

	void setBaseUrl(String baseUrl);

	String getBaseUrl();

	void setBaseVersionUrl(String baseVersionUrl);

	String getBaseVersionUrl();

	void setBarcodeUrl(String barcodeUrl);

	String getBarcodeUrl();

	void setHtmlCookieDomainName(String htmlCookieDomainName);

	String getHtmlCookieDomainName();

	void setHtmlCookieTokenKey(String htmlCookieTokenKey);

	String getHtmlCookieTokenKey();

	void setHtmlCookieUserAgentKey(String htmlCookieUserAgentKey);

	String getHtmlCookieUserAgentKey();

	void setDeviceCookieTokenKey(String deviceCookieTokenKey);

	String getDeviceCookieTokenKey();

	void setRegisterAdvertismUrl(String registerAdvertismUrl);

	String getRegisterAdvertismUrl();

	void setRegisterFourthAdvertismUrl(String registerFourthAdvertismUrl);

	String getRegisterFourthAdvertismUrl();

	void setCreditActive(String creditActive);

	String getCreditActive();

	void setCreditBindUrl(String creditBindUrl);

	String getCreditBindUrl();

	void setCreditBindUrlCookie(String creditBindUrlCookie);

	String getCreditBindUrlCookie();

	void setClientId(String clientId);

	String getClientId();

	void setClientSecret(String clientSecret);

	String getClientSecret();

}
