/*
 * Requests an authorization code as soon as the activity is created. If the result has request
 * code 2 and result code 10001, it passes the returned "code" extra to
 * AuthCodeHandler.handleAuthCode. Every result, matching or not, is logged and closes the
 * activity.
 */
package com.letv.accountoauth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.letv.accountoauth.core.AuthCodeHandler;
import com.letv.accountoauth.core.ResourceUtils;

public class AccountControlActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtils.getLayoutId(this, "le_oauth_activity_control"));
		
		AuthCodeHandler.requestAuthCode(this);
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==2&&10001==resultCode){
			String code =	data.getStringExtra("code");
			
			AuthCodeHandler.handleAuthCode(this, code,null);
			
		}
		Log.e("SuperPhoneLoginError", "requestCode:"+requestCode+"resultCode:"+resultCode);
		// This runs for every result, so a cancelled or unmatched request also ends the activity.
		finish();
		
	}

}
