/*
 * Runs the screen that downloads the update package. The activity binds its views, asks a
 * DownloadPresenterImpl to prepare data and start the download, and forwards progress, success and
 * failure callbacks back to that presenter. The presenter in turn drives the progress bar, the
 * size text and button visibility through the UpdateDownloadView methods. A Boolean tag on the
 * cancel button switches its click from cancelling to installing once the download succeeds.
 */
package com.zentafen.android.vupdate.View;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.vupdate.Module.UpdateModule;
import com.zentafen.android.vupdate.Presenter.DownloadPresenterImpl;
import com.zentafen.android.vupdate.Presenter.Interface.UpdateDownloadPresenter;
import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.Utils.FileDownloader;
import com.zentafen.android.vupdate.Utils.UpdateUtils;
import com.zentafen.android.vupdate.View.Interface.UpdateDownloadView;

public class UpdateDownloadActivity extends YDBaseActivity implements View.OnClickListener,
        FileDownloader.IDownloadProgress, UpdateDownloadView {
    private ProgressBar mDownloadProgress;
    private Button mCancelDownload, mPhoneOrder;
    private TextView mDownloadInfo;
    private LinearLayout linearLayout1;
    private View divider_line;
    private UpdateDownloadPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***** 去掉屏幕标题  ****/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*** 设置下载view *****/
        setContentView(R.layout.update_download_pkg);
        // Views are bound before the presenter exists, so any presenter call that sets progress or
        // button visibility finds them in place.
        initView();
        mPresenter = new DownloadPresenterImpl(this);
        // If preparation fails, a toast reports that the file could not be created, and the screen
        // closes without starting a download.
        if (!mPresenter.initData()) {
            YDToastUtils.showToast(getApplicationContext(), getString(R.string.update_create_file_failed));
            finish();
            return;
        } else {
            // This activity implements the FileDownloader progress callbacks below, which receive
            // the download's progress, success and failure.
            mPresenter.startDownload(UpdateDownloadActivity.this);
        }
    }

    /**
     * 初始化下载模块的业务数据
     *
     * @return 是否初始化成功
     */
    public boolean initData() {
        // Re-runs the presenter's preparation and returns its result; this requires onCreate to
        // have created the presenter first.
        return mPresenter.initData();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        mDownloadProgress = (ProgressBar) findViewById(R.id.download_progress);
        mCancelDownload = (Button) findViewById(R.id.btn_cancel);
        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        divider_line = findViewById(R.id.divider_line);
        // The Boolean stored under the btn_cancel key starts false, so a click cancels;
        // downloadSucess flips it to true so the same button installs.
        mCancelDownload.setTag(R.id.btn_cancel, new Boolean(false));
        mCancelDownload.setOnClickListener(this);
        mPhoneOrder = (Button) findViewById(R.id.btn_phone_order);
        mPhoneOrder.setOnClickListener(this);
        mDownloadInfo = (TextView) findViewById(R.id.download_info);
        // Shows 0% with 0.00 of 0.00 before any progress arrives.
        mDownloadInfo.setText(UpdateUtils.getSpannableString(UpdateDownloadActivity.this, 0, 0.00f, 0.00f));
    }

    /**
     * 电话下单
     **/
    private void phoneOrder() {
        mPresenter.phoneOrder();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            // Reads the mode flag written in initView or downloadSucess.
            if ((Boolean) mCancelDownload.getTag(R.id.btn_cancel)) {
                mPresenter.installAKP();
            } else {
                mPresenter.cancelUpdate();
            }

        } else if (i == R.id.btn_phone_order) {
            phoneOrder();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed, so it never closes the download screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void downloadProgress(float progress) {
        // The cast truncates, so 99.7 is shown as 99; downloadSucess sets 100 explicitly.
        updateDownloadInfo((int) progress);

    }

    @Override
    public void downloadSucess() {
        // On success the progress is forced to 100, the buttons are shown, the cancel button
        // becomes an install button, and installation starts at once; the relabelled button can
        // start it again later.
        updateDownloadInfo(100);
        showCancelButton();
        mCancelDownload.setTag(R.id.btn_cancel, new Boolean(true));
        mCancelDownload.setText("安装");
        mPresenter.installAKP();

    }

    /**
     * 刷新下载进度
     */
    private void updateDownloadInfo(int progress) {
        mPresenter.updateDownloadInfo(progress);
    }

    @Override
    public void setProgressView(int progress) {
        mDownloadProgress.setProgress(progress);
    }

    @Override
    public void setDownloadInfo(float sDownloadFileSize, float mFileSize, int progress) {
        mDownloadInfo.setText(UpdateUtils.getSpannableString(UpdateDownloadActivity.this, progress, sDownloadFileSize,
                mFileSize));
    }

    /**
     * 隐藏功能按钮
     */
    @Override
    public void hideCancelButton() {
        // INVISIBLE keeps the button row's space so the surrounding layout does not shift, while
        // the divider is removed entirely; the null checks cover views that were not found.
        if (linearLayout1 != null) {
            linearLayout1.setVisibility(View.INVISIBLE);
        }
        if (divider_line != null) {
            divider_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCancelButton() {
        if (linearLayout1 != null) {
            linearLayout1.setVisibility(View.VISIBLE);
        }
        if (divider_line != null) {
            divider_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下载出现错误
     */
    @Override
    public void downloadFail() {
        // A failure reported before onCreate assigns the presenter is ignored.
        if (mPresenter == null) {
            return;
        }
        mPresenter.downloadFail();
    }

    /**
     * 安装AKP
     */
    @Override
    public void installAKP(UpdateModule module) {
        // Installs from the file path held by the module, through the shared YDCommonUtils helper.
        YDCommonUtils.installApk(UpdateDownloadActivity.this, module.getPath());
    }

}
