/*
 * Base for screens that change the user's head image. onCreate builds a CheckPhoto helper and the
 * directory that holds the image. onActivityResult passes each result to that helper, and
 * onClickUserIcon hides the keyboard and then shows a SetHeadImagePop. Subclasses supply the
 * directory name and the image url and default icon used by the full-size preview.
 */
package com.zentafen.android.commonutils.BaseClass.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.CommonView.SetHeadImagePop;
import com.zentafen.android.commonutils.UiUtils.CheckPhoto;
import com.zentafen.android.commonutils.UiUtils.ImageBrowserActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;

import java.io.File;

/**
 * 描述：更新用户头像界面
 */

public abstract class YCUpdateUserIconBaseActivity extends YDTitleActivity {

    /**
     * 头像文件名称
     */
    public static final String USER_HEAD_NAME = "user_head.png";

    /**
     * The absolute directory for the head image, set in onCreate. It is created through
     * FileManager when the SD card is available, otherwise under the app's /data/data folder.
     */
    public String headPath;
    public String mLocalUserIconPath;
    public CheckPhoto mCheckPhoto;
    protected SetHeadImagePop setHeadImagePop;
    public ImageView imgIcon;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckPhoto = new CheckPhoto(YCUpdateUserIconBaseActivity.this);
        createUserHeadImgPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its requestCode, is routed to CheckPhoto.
        mCheckPhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取用户头像图片存放目录名称
     */
    protected abstract String getUserHeadDirName();

    /**
     * 创建用户头像图片Path
     */
    private void createUserHeadImgPath() {
        if (YDCommonUtils.sdCardIsAvailable()) {
            headPath = FileManager.getInstance().newDir(getApplicationContext(), YDCommonUtils.sdCardIsAvailable(),
                    getUserHeadDirName()).getAbsolutePath();
        } else {
            // Fallback path in the form /data/data/<package>/<dir name>, created with mkdirs
            // below.
            headPath = "/data/data/" + getPackageName() + File.separator + getUserHeadDirName();
            File _dir = new File(headPath);
            if (!_dir.exists()) {
                _dir.delete();
            }
            _dir.mkdirs();
        }
    }

    /**
     * 打开设置头像的弹框
     */
    protected void onClickUserIcon() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        // 延迟弹出设置头像弹框
        final Handler m_handler = new Handler();
        // The popup is shown 100 ms after the keyboard hide request above.
        m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup is built once, with mContext cast to this class, and reused on later
                // taps; isShowOpenImageView is read only at that first build.
                if (setHeadImagePop == null) {
                    setHeadImagePop = new SetHeadImagePop((YCUpdateUserIconBaseActivity) mContext, isShowOpenImageView());
                }
                SetHeadImagePop pop = setHeadImagePop;
                // The Object casts let this instanceof compile whatever SetHeadImagePop extends. A
                // Dialog is shown through VdsAgent.showDialog, anything else through show().
                if (!((Object) pop instanceof Dialog)) {
                    pop.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) pop);
                }
            }
        }, 100);
    }


    public void submitUserHead(File file) {

    }


    /**
     *
     * 是否显示打开大图icon
     *
     * @return true显示， false 不显示
     */
    protected  boolean isShowOpenImageView(){
        // Override to return false to hide the open-large-image icon in the popup.
        return true;
    }

    /**
     *
     * 触发打开大图
     *
     */
    public void openHeadImage(){
        // The browser opens only when getIntent returns a non-null intent.
        Intent intent = ImageBrowserActivity.getIntent(this, getImageUrl(),getDefaultUserIconResId());
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     *
     * 图片url
     *
     * @return
     */
    protected abstract String getImageUrl();

    /**
     *
     * 默认头像
     *
     * @return
     */
    protected abstract int getDefaultUserIconResId();


    @Override
    protected void onFinish() {

    }
}
