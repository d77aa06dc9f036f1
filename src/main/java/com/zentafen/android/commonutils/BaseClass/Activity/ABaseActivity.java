/*
 * Runs a fixed startup sequence for subclasses: after the base onCreate it calls bindPresenter,
 * setContentView, both initView hooks, initData and setAction, in that order. Outside the online
 * environment each instance is added to ViewServer on create, set as its focused window on resume,
 * and removed on destroy.
 */
package com.zentafen.android.commonutils.BaseClass.Activity;

import android.os.Bundle;

import com.zentafen.android.commonutils.UiUtils.ViewServer;
import com.zentafen.android.commonutils.Utils.FileUtils.FileLog;

/**
 * 描述：Activity规范
 */

public abstract class ABaseActivity extends YDBaseActivity {
    /**
     * A subclass that sets this to true before onCreate runs makes the activity finish at once, so
     * none of the hooks below are called.
     */
    protected boolean isAutoStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAutoStart) {
            finish();
            return;
        }

        // bindPresenter runs before setContentView, so no views exist yet while the presenter is
        // being bound.
        bindPresenter(savedInstanceState);
        setContentView();
        initView();
        initView(savedInstanceState);
        initData();
        setAction();

//      添加window 到 ViewServer 中。
        if(!FileLog.isOnlineEnv())
            ViewServer.get(this).addWindow(this);
    }

    /**
     * 设置 contentView
     */
    public abstract void setContentView();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初化数据
     */
    public abstract void initData();

    /**
     * 设置监听
     */
    public abstract void setAction();

    /**
     * 绑定 Presenter
     */
    public abstract void bindPresenter(Bundle bundle);

    /**
     * Optional hook called right after the no-argument initView, with the saved state that
     * onCreate received (null on a first launch).
     */
    public void initView(Bundle savedInstanceState){

    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!FileLog.isOnlineEnv()) {
//      将当前的activity 设置成 Focused Window 并更新。
            ViewServer.get(this).setFocusedWindow(this);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        if(!FileLog.isOnlineEnv()) {
//      从ViewServer 中移除当前的 Activity
            ViewServer.get(this).removeWindow(this);
        }


    }
}
