package com.zentafen.android.h5.Presenter.Interface;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Calls follow the host Activity lifecycle; initIntentUrl reads the Intent and initData is left to
 * the implementing class.
 */
public interface YdH5Presenter {
    //通用的initData把intent拿出来的方法，剩下数据初始化让子类去实现
    void initIntentUrl();

    void onStart();

    void initData();

    void initView();

    void onResume();

    void onPause();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Takes a boxed Boolean, so implementations may receive null.
     */
    void setDialogShow(Boolean showDialog);

    /**
     * @param context context
     * @param params  params
     * @param command command
     */
    void optCommand(Context context, Map<String, String> params, String command);

    void callback(String javasciptName, String json, String key, String radomNum);

    /**
     * 通用图片上传返回，H5调用时返回到H5的js方法
     *
     * @param javasciptName 回调js名称
     * @param url           接口地址
     * @param imageId       接口返回的imagId
     * @param requestBody   接口参数
     */
    void commonUploadImagecallback(String javasciptName, String url, String imageId, String requestBody);

    void needHelpInstructionsInit();

    void toNeedHelpInstructions(String html);

    void onCreate();

    void optShare(Map<String, String> shareMap);


}
