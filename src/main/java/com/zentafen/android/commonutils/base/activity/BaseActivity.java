/*
 * Activity base class whose onCreate calls empty hooks in a fixed order: arguments and presenter,
 * content layout, views, data, listeners. Subclasses override only the hooks they need. onRestart
 * calls onWakeUp when a stopped page comes back.
 */
package com.zentafen.android.commonutils.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 描述：按固定顺序搭建页面的 Activity 基类。onCreate 依次调用：
 * 取参数/Presenter → 设置布局 → 找控件 → 加载数据 → 设置监听。每一步的几个钩子名都可被子类覆盖，默认为空。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any hook, so hooks can rely on the AppCompat setup.
        super.onCreate(savedInstanceState);
        // 1. intent extras / presenter
        initBundle(savedInstanceState);
        setupWindow(savedInstanceState);
        initPresenter(savedInstanceState);
        loadIntentData(savedInstanceState);
        // 2. content view
        initLayout();
        // Hooks from the view group onward run after the layout group, so a view found there can
        // only belong to content set in an earlier hook.
        setContentLayout();
        setupContent();
        // 3. views
        initViews();
        findViews();
        bindViews();
        // Every Bundle-taking hook gets savedInstanceState, which is null on a fresh launch.
        setupPage(savedInstanceState);
        // 4. data
        initData();
        // Data hooks run before listeners are attached, so listeners do not fire for the initial
        // data.
        loadOrderData();
        // 5. listeners
        initListeners();
        setListeners();
        initEvents();
        bindClickListeners();
    }

    /**
     * Coming back to the foreground after the page was stopped calls onWakeUp.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows only an onStop, so onWakeUp is not called on the first start.
        onWakeUp();
    }

    protected void onWakeUp() {
    }

    /**
     * Despite the name, this receives savedInstanceState, not the intent extras, so it is null on
     * a fresh launch.
     */
    public void initBundle(Bundle bundle) {
    }

    public void setupWindow(Bundle bundle) {
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void loadIntentData(Bundle savedInstanceState) {
    }

    public void initLayout() {
    }

    public void setContentLayout() {
    }

    public void setupContent() {
    }

    public void initViews() {
    }

    public void findViews() {
    }

    public void bindViews() {
    }

    public void setupPage(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void loadOrderData() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void initEvents() {
    }

    public void bindClickListeners() {
    }
}
