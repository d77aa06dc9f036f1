/*
 * Shows the signed-in user's wallet screen. It has a fixed block of rows for coupons, invoices,
 * balance details and credit cards, followed by an optional block of rows built from the wallet
 * config group held by MyInfoManager. onCreate builds the views first and then reads config, so
 * the fixed block is always added to contentLayout before the configured block. Every time the
 * screen is resumed it checks the session: it either sends the user to the login screen or calls
 * loadUserData, which pushes cached user info to the handler.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.request.user.CancelConfirmDialog;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.model.MessageGroup;
import com.zentafen.android.model.MessageItem;
import com.zentafen.android.model.NoticeMessage;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.my.manager.MyInfoManager;
import com.zentafen.android.network.oauth.OAuthHelper;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包界面。
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

	BusinessMyEntity userInfo;
	/**
	 * Receives the message with what = 18 that loadUserData sends when cached user info exists,
	 * with the BusinessMyEntity under its simple class name.
	 */
	Handler handler = new MessageHandler(MyWalletActivity.this);
	WalletItemView couponItem;
	WalletItemView invoiceItem;
	private TextView rechargingText;

	TextView moneyNumText;
	private TextView advertiseText;

	private LinearLayout contentLayout;
	private LinearLayout advertiseLayout;

	private WalletItemView balanceItem;
	private WalletItemView creditCardItem;
	private String rechargeUrl;
	/**
	 * Filled in initData from the titles of the "binded" and "unbind" config items, and left null
	 * when those items are absent.
	 */
	private String bindedHint;
	private String unbindHint;
	/**
	 * Set only when onResume starts the login screen, so that the next resume finishes this
	 * activity instead of opening the login screen again.
	 */
	private boolean loginRedirected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		// 标题栏显示类型
		setNavigationType(35);
		titleText.setText("我的钱包");

		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_arrow_normal);
		backButton.setOnClickListener(new BackClickListener(this));

		rightText.setVisibility(View.GONE);
		initViews();
		initData();

	}

	@Override
	protected void initViews() {
		moneyNumText = (TextView) findViewById(R.id.tv_wallet_money_num);
		rechargingText = (TextView) findViewById(R.id.tv_wallet_recharging);
		advertiseLayout = (LinearLayout) findViewById(R.id.layout_wallet_advertise);
		advertiseText = (TextView) findViewById(R.id.tv_wallet_advertise);
		rechargingText.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.layout_wallet_content);

		initWalletItems();
	}

	/**
	 * Adds four fixed rows inside one container, with a divider above, between and below them,
	 * which makes five dividers in all. Coupons start at "0张" and invoices at "0元", while balance
	 * and credit card have empty subtitles.
	 */
	private void initWalletItems() {
		couponItem = WalletItemView.create(this, R.drawable.icon_wallet_coupon,
				"优惠券", "0张", new CouponClickListener(this));

		invoiceItem = WalletItemView.create(this,
				R.drawable.icon_wallet_invoice, "发票", "0元",
				new InvoiceClickListener(this));

		balanceItem = WalletItemView.create(this,
				R.drawable.icon_wallet_balance, "余额明细", "",
				new BalanceClickListener(this));

		creditCardItem = WalletItemView.create(this,
				R.drawable.icon_wallet_credit_card, "信用卡", "",
				new CreditCardClickListener(this));

		LinearLayout walletContainer = WalletItemView
				.createContainer(MyWalletActivity.this);
		walletContainer.addView(WalletItemView.createDivider(this));
		walletContainer.addView(couponItem.getView());
		walletContainer.addView(WalletItemView.createDivider(this));
		walletContainer.addView(invoiceItem.getView());
		walletContainer.addView(WalletItemView.createDivider(this));
		walletContainer.addView(balanceItem.getView());
		walletContainer.addView(WalletItemView.createDivider(this));
		walletContainer.addView(creditCardItem.getView());
		walletContainer.addView(WalletItemView.createDivider(this));

		contentLayout.addView(walletContainer);

		// This runs after couponItem exists, because updateCouponBadge writes to it.
		updateCouponBadge();
	}

	/**
	 * Shows the coupon badge when any stored notice has show_where equal to "coupon". If the
	 * notice list is null or empty, the badge is not touched and keeps whatever visibility the row
	 * was created with.
	 */
	private void updateCouponBadge() {
		int visible = View.GONE;
		List<NoticeMessage> noticeMessages = NoticeMessage
				.getMessages4Point(this.getApplicationContext());
		if (noticeMessages != null && noticeMessages.size() > 0) {
			boolean couponPromotionExisted = false;
			for (NoticeMessage noticeMessage : noticeMessages) {
				if ("coupon".equals(noticeMessage.getShow_where())) {
					couponPromotionExisted = true;
					break;
				}
			}
			visible = couponPromotionExisted ? View.VISIBLE : View.GONE;
			couponItem.setBadgeVisibility(visible);
		}
	}


	@Override
	protected void initData() {
		// Several keys are read from the account group: "my_account" gives the recharge URL,
		// "wallet_ad" shows the ad banner, and "unbind"/"binded" give hint texts. A missing group
		// or key leaves the matching field null or the banner hidden.
		MessageGroup group = MyInfoManager.getInstance().getMessageGroup();
		if (group != null) {
			MessageItem item = group.getItem("my_account");
			if (item != null) {
				rechargeUrl = item.getUrl();
			}

			MessageItem advertiseItem = group.getItem("wallet_ad");
			if (advertiseItem != null) {
				advertiseLayout.setVisibility(View.VISIBLE);
				String url = advertiseItem.getUrl();
				// The banner is shown with its title even when the URL is empty; in that case it
				// just has no click listener.
				if (!TextUtils.isEmpty(url)) {
					advertiseLayout
							.setOnClickListener(new AdClickListener(this, url));
				}
				advertiseText.setText(advertiseItem.getTitle());
			}

			item = group.getItem("unbind");
			if (item != null)
				unbindHint = item.getTitle();
			item = group.getItem("binded");
			if (item != null)
				bindedHint = item.getTitle();
		}

		MessageGroup walletGroup = MyInfoManager.getInstance()
				.getWalletGroup();
		if (walletGroup != null) {
			ArrayList<MessageItem> items = walletGroup.getItems();
			// Rows come from the wallet group and appear below the fixed block. Items that fail
			// isValidItem are skipped, but the container and its two dividers are still added
			// whenever the list is non-empty.
			if (items != null && items.size() > 0) {
				LinearLayout otherWalletContainer = WalletItemView
						.createContainer(MyWalletActivity.this);
				otherWalletContainer.addView(WalletItemView
						.createDivider(MyWalletActivity.this));
				for (MessageItem item : items) {
					if (isValidItem(item)) {
						WalletItemView itemView = createItemView(item);
						otherWalletContainer.addView(itemView.getView());
					}
				}
				otherWalletContainer.addView(WalletItemView
						.createDivider(MyWalletActivity.this));

				contentLayout.addView(otherWalletContainer);
			}
		}
	}

	/**
	 * A row needs both a non-empty title and a non-empty URL, since the URL is what the row opens.
	 */
	private boolean isValidItem(MessageItem item) {
		return item != null && !TextUtils.isEmpty(item.getTitle())
				&& !TextUtils.isEmpty(item.getUrl());
	}

	private WalletItemView createItemView(MessageItem messageItem) {
		String url = messageItem.getUrl();

		// The resource id 0 means there is no built-in icon. A remote icon is loaded only when the
		// item has an icon URL, and the item's badge becomes the row's extra.
		WalletItemView itemView = WalletItemView.create(this, 0,
				messageItem.getTitle(), messageItem.getSubtitle(),
				new WalletItemClickListener(this, messageItem, url));
		if (!TextUtils.isEmpty(messageItem.getIconUrl())) {
			itemView.setIconUrl(this, messageItem.getIconUrl());
		}
		return itemView.setExtra(messageItem.getBadge());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An empty access token triggers an OAuth login redirect tagged with MyAct's simple name.
		// The code then carries on into the loginRedirected and session checks below.
		if (TextUtils.isEmpty(ZentafenApplication.getInstance().getUserSession()
				.getAccessToken())) {
			OAuthHelper.redirectToLogin(MyAct.class.getSimpleName());
		}
		// If the previous resume opened the login screen, coming back here closes the wallet
		// instead of loading data.
		if (loginRedirected) {
			finish();
			return;
		}
		if (!ZentafenApplication.getInstance().getUserSession().getUserLogin()) {
			loginRedirected = true;
			// The activity is taken out of ActivityStack before the login screen starts.
			ActivityStack.getInstance().removeActivity(MyWalletActivity.class);
			startActivity(new Intent(this, VerificationLoginActivity.class));
		} else {
			loadUserData(this, handler, "用户数据加载中...");

		}
	}

	/**
	 * Without a network connection this shows a toast and returns early, so even cached user info
	 * is not delivered. Otherwise it sends any cached info to the handler at once, then passes a
	 * GetUserInfoCallback bound to the same handler and context to CancelConfirmDialog.show.
	 */
	public static void loadUserData(Context context, Handler handler,
			String message) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			CommonUtils.showToast(context, R.string.net_error);
			return;
		}

		// 优先使用缓存的数据
		BusinessMyEntity userInfo = BusinessMyEntity.getUserInfo();
		if (userInfo != null) {
			Message msg = Message.obtain();
			msg.what = 18;
			Bundle data = new Bundle();
			data.putSerializable(BusinessMyEntity.class.getSimpleName(),
					userInfo);
			msg.setData(data);
			// When handler is null the cached message is simply not sent; the callback is still
			// created with that null handler.
			if (handler != null) {
				handler.sendMessage(msg);
			}
		}
		GetUserInfoCallback callback = new GetUserInfoCallback(handler, context);


		CancelConfirmDialog.show(context, false, callback);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		Intent intent;
		switch (v.getId()) {
			case R.id.tv_wallet_recharging: {// 充值领返利

				MobclickAgent.onEvent(
						MyWalletActivity.this, "wallet_recharge");

				// A user who is not logged in is taken to the login screen instead of the recharge
				// page, and this activity is removed from ActivityStack first.
				if (!ZentafenApplication.getInstance().getUserSession()
						.getUserLogin()) {
					ActivityStack.getInstance().removeActivity(
							MyWalletActivity.class);
					intent = new Intent(this, VerificationLoginActivity.class);
					startActivity(intent);
					return;
				}

				// The configured "my_account" URL is used when present. If not, a built-in
				// recharge address is used, with the English short name of the current location's
				// city appended.
				intent = CommonWebViewActivity
						.createIntent(this, TextUtils.isEmpty(rechargeUrl)
								? "https://pay.carhire.example/touch/rechargerebate/index?from=my&city="
										+ ZentafenApplication.currentLocation.getPoi().getEnShort()
								: rechargeUrl);
				startActivity(intent);
				break;
			}
			default: {
				break;
			}
		}
	}
}
