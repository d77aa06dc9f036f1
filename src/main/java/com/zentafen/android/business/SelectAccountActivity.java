/*
 * Shows a selectable list of payment accounts inside a container that replaces the whole content
 * view. Each onResume rebuilds the list. The user's own row is drawn from UserManager, with its
 * check drawable chosen by the account id passed in. For users whose enterpriseFlag is "1", a
 * request for the account list follows, and AccountListCallback handles the reply. Backing out
 * returns RESULT_CANCELED with account_id -1.
 */
package com.zentafen.android.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class SelectAccountActivity extends BaseActivity implements View.OnClickListener{
	
	ViewGroup container;
	/**
	 * Stays 0 unless the launching intent carries a non-zero account_id; the user row's check
	 * drawable depends on whether this is 0.
	 */
	int selectedAccountId = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container = (ViewGroup) getLayoutInflater().inflate(R.layout.select_account, null);
		setContentView(container);
		initTitleBar();
	}
	 
	protected void updateAccountView() {
		Intent intent = getIntent();
		// The second read's -1 default cannot take effect here, since this branch runs only when
		// the extra is present and non-zero.
		if (intent != null && intent.getIntExtra("account_id", 0) != 0) {
			selectedAccountId = intent.getIntExtra("account_id", -1);
		}
    	UserManager info = UserManager.getInstance();
		if (info != null) {
			// Cleared first so that repeated resumes do not stack duplicate rows.
			container.removeAllViews();
            View itemv = getLayoutInflater().inflate(
                    R.layout.select_account_item, null);
            // With a null userName no row is added at all; an empty one still adds a row, but it
            // shows the first tip text instead of a name.
            if (info.userName != null) {
                itemv.setOnClickListener(new AccountItemClickListener(this, info));
                container.addView(itemv);
                TextView nameView = (TextView)itemv.findViewById(R.id.name);
                nameView.setText(CommonUtils.isEmpty(info.userName)?getString(R.string.select_pay_account_tip1):getString(R.string.select_pay_account_tip2)+info.userName);
                if (selectedAccountId == 0) {
                    itemv.findViewById(R.id.check).setBackgroundResource(R.drawable.duigou_white);
                } else {
                    itemv.findViewById(R.id.check).setBackgroundResource(R.drawable.duigou_white_2);
                }
            }
            if ("1".equals(UserManager.getInstance().enterpriseFlag)) {
                fetchAccountList();
            }
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        updateAccountView();
    }

    private void fetchAccountList() {
        ProgressDialogUtils.show(this, "数据加载中");
        AccountListCallback callback = new AccountListCallback(this);
        ApiRequestTask requestTask = new ApiRequestTask(callback);
        Map<String, String> params = new HashMap<>();
        requestTask.setRequest(ApiUrls.URL_ACCOUNT_LIST, params);
        requestTask.execute(new String[]{"get"});
    }

	@Override
	public void onClick(View v) {
		
        switch (v.getId()){
            case R.id.image_left:
            case R.id.button_left:
                onBackPressed();
                break;
            default:
                break;
        }
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Both the back key and the title-bar back controls end here, so the result always carries
		// account_id -1 together with RESULT_CANCELED.
		intent.putExtra("account_id", -1);
		setResult(RESULT_CANCELED, intent);
		finish();
	}
	
	protected void initTitleBar() {
		
		backButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		titleView.setText(R.string.select_pay_account);
	}
}
