/*
 * Shows the version-update prompt as a centered, dialog-style activity. Its presenter reads the
 * launch intent and hands back an UpdateModule for rendering. The module's must flag decides
 * whether the cancel button appears. Through the canCancel flag it writes into the module, the
 * must flag also decides whether the back key is reported as consumed. Both buttons report to the
 * presenter through getActivity, and onDestroy releases the presenter.
 */
package com.zentafen.android.vupdate.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.vupdate.Module.UpdateModule;
import com.zentafen.android.vupdate.Presenter.DialogPresenterImpl;
import com.zentafen.android.vupdate.Presenter.Interface.UpdateDialogPresenter;
import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.View.Interface.UpdateDialogView;

/**
 * 版本更新对话框
 */
public class UpdateDialogActivity extends YDBaseActivity implements UpdateDialogView {

    private Button mBtnUpdate, mBtnCancle;
    private TextView mUpdateContent;
    /**
     * Created in onCreate before any call that delegates to it; every method except onNewIntent
     * assumes it is non-null.
     */
    private UpdateDialogPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***** 去掉屏幕标题  ****/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog);
        LayoutParams p = getWindow().getAttributes();
        // Leaves a 35dp margin on each side: on a 1080px-wide screen at density 3, 35dp is 105px,
        // so the window is 1080 - 210 = 870px wide.
        p.width = UIUtils.getScreenWidth(UpdateDialogActivity.this) - UIUtils.dip2px(
                UpdateDialogActivity.this, 35.0f) * 2;
        p.height = LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        mPresenter = new DialogPresenterImpl(this, UpdateDialogActivity.this);
        // The views are looked up before the intent is read and the presenter's initView runs, so
        // a callback into initView(UpdateModule) finds them bound.
        mUpdateContent = (TextView) findViewById(R.id.tv_update_content);
        mBtnUpdate = (Button) findViewById(R.id.btn_update);
        mBtnCancle = (Button) findViewById(R.id.btn_cancle);
        initIntentValue(getIntent());
        mPresenter.initView();
        mBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // initView sets the '稍后再说' label only for optional updates, and that label simply
                // closes the dialog; any other label hands off to the presenter with code 3.
                if (TextUtils.equals("稍后再说", mBtnCancle.getText().toString())) {
                    finish();
                } else {
                    mPresenter.getActivity(3);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A null presenter means onCreate has not set up this instance; otherwise the new intent
        // is re-read and the dialog is re-rendered in place.
        if (mPresenter != null) {
            initIntentValue(intent);
            mPresenter.initView();
        }
    }

    @Override
    public void initIntentValue(Intent intent) {
        mPresenter.initIntentValue(intent);
    }

    /**
     * 初始化弹框界面
     */
    @Override
    public void initView(UpdateModule module) {
        // For a mandatory update the cancel button is removed, and canCancel false is stored in
        // the module so that onKeyDown can read it later.
        if (module.getMust()) {
            mBtnCancle.setVisibility(View.GONE);
            module.setCanCancel(false);
        } else {
            mBtnCancle.setVisibility(View.VISIBLE);
            mBtnCancle.setText("稍后再说");
            module.setCanCancel(true);
        }
        mUpdateContent.setText(module.getContent());
        mBtnUpdate.setText("马上升级");
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports code 2 to the presenter before closing; the listener is replaced on
                // every initView call, including calls made after onNewIntent.
                mPresenter.getActivity(2);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An optional update closes on back. The return value is the canCancel flag that
            // initView stored, so back is reported consumed only for optional updates, and
            // super.onKeyDown is never reached for this key.
            if (!mPresenter.getModule().getMust()) {
                finish();
            }
            return mPresenter.getModule().isCanCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is destroyed.
        mPresenter.destory();
    }
}
