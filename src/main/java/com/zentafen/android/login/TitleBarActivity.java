package com.zentafen.android.login;

import com.zentafen.android.BaseActivity;

/**
 * 带公共标题栏的页面（标题栏控件见 BaseActivity）。
 */
public abstract class TitleBarActivity extends BaseActivity {
}
