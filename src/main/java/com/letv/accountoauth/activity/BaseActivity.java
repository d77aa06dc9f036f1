package com.letv.accountoauth.activity;

import android.app.Activity;

/**
 * Base of the account sign-in pages.
 */
public class BaseActivity extends Activity {
}
