/*
 * Serves as the base for the app's screens. It records the enclosing HomeActivity as parent,
 * reports resume and pause to Umeng analytics, and calls initView on every resume so subclasses
 * set up their views then. Helpers start other screens by action or by class with optional extras.
 * They find the title bar either in the parent or in the screen itself, and show toasts and alert
 * dialogs.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {

    /**
     * 在子Tab当中，父Tab初始话的View实例
     */
    protected Button mBtnBack, mBtnNext;
    protected TextView mTvTitle;
    protected HomeActivity parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParent is null unless this screen is embedded in a host activity; a host of another
        // type makes this cast throw.
        parent = ((HomeActivity) getParent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Because this runs on every resume, not just the first, initView must cope with repeated
        // calls.
        initView();
    }

    /**
     * 出来各种Activity之间的跳转和传值
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        // A null bundle simply starts the screen with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 出来各种Activity之间的跳转和传值
     */
    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始话头部
     */
    protected void initParentTitle() {
        // This requires a non-null parent, so it only works for screens hosted inside
        // HomeActivity; standalone screens use initTitle.
        mTvTitle = (TextView) parent.findViewById(R.id.nav_title);
        mBtnBack = (Button) parent.findViewById(R.id.nav_back);
        mBtnNext = (Button) parent.findViewById(R.id.nav_next);
    }

    /**
     * 初始话头部
     */
    protected void initTitle() {
        // These lookups search this screen's own layout, so setContentView must come first, and
        // ids missing from the layout leave the fields null.
        mTvTitle = (TextView) findViewById(R.id.nav_title);
        mBtnBack = (Button) findViewById(R.id.nav_back);
        mBtnNext = (Button) findViewById(R.id.nav_next);
    }

    /**
     * 显示TOAST通知
     */
    protected void displayMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示TOAST通知
     */
    protected void displayMsg(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示弹出框
     */
    protected void showDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected AlertDialog.Builder initBuilderDialog(int title,int message){
        // The builder is styled with orderPayDialogCustom and only gets a title and message;
        // callers add buttons and call show themselves.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.this, R.style.orderPayDialogCustom));
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    /**
     * Subclasses must implement this, since onResume calls it each time the screen returns to the
     * foreground.
     */
    abstract protected void initView();

}
