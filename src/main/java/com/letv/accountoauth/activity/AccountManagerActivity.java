/*
 * Lists the cached accounts in a vertical container, inflating one item view per account and
 * binding each with its own click listener. It also offers an entry for logging in with a
 * different account. The whole view tree is rebuilt on creation and on every configuration change.
 * Pressing back reports a cancel to the SDK callback before the default back handling runs.
 */
package com.letv.accountoauth.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.letv.accountoauth.AccountOauthManager;
import com.letv.accountoauth.core.AccountStorage;
import com.letv.accountoauth.core.CachedAccount;
import com.letv.accountoauth.core.ResourceUtils;
import com.letv.accountoauth.widget.AccountManagerUserItemView;

import java.util.ArrayList;

/**
 * 多账号登录页面
 */
public class AccountManagerActivity extends BaseActivity {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setUpViews();
	}

    /**
     * 初始化View。
     */
	private void setUpViews() {
		// Calling setContentView here means every rebuild inflates a fresh layout, including the
		// one matching a new orientation.
		setContentView(ResourceUtils.getLayoutId(context, "le_oauth_activity_account_manager"));
		LinearLayout normalUserContainer = (LinearLayout) findViewById(ResourceUtils.getId(context, "account_manager_main_user_parent"));
		populateAccountList(normalUserContainer);
		View otherLoginView = findViewById(ResourceUtils.getId(context, "le_oauth_account_manager_other_login_txt"));
		OnClickListener buttonClickListener = new ManageOtherLoginClickListener(this);
		otherLoginView.setOnClickListener(buttonClickListener);
	}

    /**
     * 填充列表 —— 缓存的账号
     *
     * @param accountContainer 列表父视图
     */
	private void populateAccountList(LinearLayout accountContainer) {
		ArrayList<CachedAccount> accounts = AccountStorage.getInstance().getAccounts(context);
		// Clearing old rows first keeps a rebuild from appending a second copy of each account.
		accountContainer.removeAllViews();
		// A null or empty account list leaves the container empty, so only the other-login entry
		// can be used.
		if (accounts != null && accounts.size() > 0) {
			for (CachedAccount cachedAccount : accounts) {
				// Passing false for attachToRoot applies the container's layout params without
				// attaching the view, which is then added explicitly below.
				AccountManagerUserItemView userItemView = (AccountManagerUserItemView) LayoutInflater.from(this).inflate(
												ResourceUtils.getLayoutId(this, "le_oauth_account_manager_user_item_view"), accountContainer, false);
				userItemView.bind(cachedAccount, new AccountItemClickListener(this));
				accountContainer.addView(userItemView);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-running setUpViews re-inflates the layout and re-attaches every listener, because the
		// activity is not recreated on this change.
		setUpViews();
	}

	@Override
	public void onBackPressed() {
        AccountOauthManager sdk = AccountOauthManager.getInstance();
        if (sdk != null) {
            // The cancel is reported before super.onBackPressed, so the callback hears of it
            // before the default back handling runs.
            sdk.getCallback().onCancel();
        }
		super.onBackPressed();
	}
}
