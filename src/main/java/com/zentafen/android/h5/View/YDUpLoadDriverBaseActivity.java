/*
 * Base activity for screens that pick an image and upload it, either as a driver document or as a
 * generic upload described by a CommonImageUploadModule. onCreate prepares a CheckPhoto and a
 * directory for picked images. onClickDriverIcon or onKeyDownUploadImage records the upload type
 * and, after a 100 ms delay, shows a new SetDriverHeadImagePop. The popup drives CheckPhoto, whose
 * result returns through onActivityResult, and then calls submitDriverHead. That method checks the
 * network and file size, uploads the file and reports the outcome to the subclass through callback
 * or commonUploadImagecallback.
 */
package com.zentafen.android.h5.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.driver.GetUpLoadDriverResult;
import com.zentafen.android.apilib.entity.driver.entity.UpLoadDriverInfo;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.driver.DriverServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.CheckPhoto;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.h5.Module.CommonImageUploadModule;
import com.zentafen.android.h5.R;
import com.zentafen.android.h5.View.CommonViews.SetDriverHeadImagePop;

import java.io.File;

public abstract class YDUpLoadDriverBaseActivity extends YCActivity {
    /**
     * Replaced by a new popup on every request.
     */
    protected SetDriverHeadImagePop setDriverHeadImagePop;
    private final String TAG = YDUpLoadDriverBaseActivity.class.getName();
    /**
     * Created in onCreate and used by the popup to pick images, so it must exist before any popup
     * is shown.
     */
    public CheckPhoto mCheckPhoto;
    /**
     * Directory for picked images, set in onCreate and passed to CheckPhoto.check by the popup.
     */
    public String headPath;
    /**
     * Written by the popup with the absolute path of the last picked file.
     */
    public String mLocalUserIconPath;
    public static final String DRIVER_HEAD_NAME = "diver_head.png";
    public static final String DRIVER_DRIVINGPERMIT = "driver_drivingpermit.png";
    public static final String DRIVER_LICENSE = "driver_license.png";
    /**
     * "common_upload_img_id" for a generic upload, otherwise the type given to onClickDriverIcon.
     * It chooses the size limit, the upload field name and which callback submitDriverHead uses.
     */
    public String type;
    public String id_2; //加载H5时候返回的标识for callback
    /**
     * Driver-upload result. On success it gets "200", the file id, the url and id_2. On failure
     * the first three are all "failure".
     */
    protected abstract void callback(String fileUrlId, String driverHeadUrl, String file_url , String id_2);

    protected CommonImageUploadModule commonImageUploadModule;

    /**
     * Generic-upload result: the module's JS callback name, "200" or "failure", the module's image
     * id, and the JSON string from GetUpLoadDriverResult.getJsonResult.
     */
    protected abstract void commonUploadImagecallback(String jsCallBackName,String fileUrlId, String imageId, String resultJsonObjectStr);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckPhoto = new CheckPhoto(this);
        createDiverHeadImgDefaultPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCheckPhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When external storage is available, the directory comes from FileManager. Otherwise it is
     * /data/data/<package>/<dir name>, created with mkdirs.
     */
    private void createDiverHeadImgDefaultPath() {
        if (YDCommonUtils.sdCardIsAvailable()) {
            File directory = FileManager.getInstance().newDir(getApplicationContext(), YDCommonUtils.sdCardIsAvailable(), getDriverHeadDirName());
            headPath = directory.getAbsolutePath();
        } else {
            headPath = "/data/data/" + getPackageName() + File.separator + getDriverHeadDirName();
            File file = new File(headPath);
            if (!file.exists()) {
                file.delete();
            }
            file.mkdirs();
        }
    }

    protected abstract String getDriverHeadDirName();

    /**
     * Hides the keyboard and stores id_2 and type for the later upload callback. A Handler on the
     * calling thread's looper then shows the popup 100 ms later.
     */
    protected void onClickDriverIcon(final String type , String id_2) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        this.id_2 = id_2;
        this.type = type;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The popup is built on each call, so it carries the type of this call, and crop
                // is turned back on after a common upload turned it off.
                setDriverHeadImagePop = new SetDriverHeadImagePop((YDUpLoadDriverBaseActivity) mContext, isShowOpenImageView(), type);
                mCheckPhoto.setCropImageStatus(true);//用来控制是否剪切图片
                // SetDriverHeadImagePop extends PopupWindow, not Dialog, so the show() branch
                // runs.
                if ((Object) setDriverHeadImagePop instanceof Dialog){
                    VdsAgent.showDialog((Dialog) (Object) setDriverHeadImagePop);
                } else {
                    setDriverHeadImagePop.show();
                }
            }
        }, 100);
    }

    protected boolean isShowOpenImageView() {
        return false;
    }

    /**
     * 外部调用这个同一保存数据到这个父类进行处理
     * @param commonImageUploadModule
     */
    protected void onKeyDownUploadImage(CommonImageUploadModule commonImageUploadModule)   {
        // A null module is ignored: nothing is stored and no popup appears.
        if (commonImageUploadModule == null) {
            return;
        }
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Kept so submitDriverHead can read the upload URL, interface name and parameters, and the
        // JS callback name and image id.
        this.commonImageUploadModule = commonImageUploadModule;
        type = "common_upload_img_id";
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The popup is built on each call with the common type, and crop is turned off.
                setDriverHeadImagePop = new SetDriverHeadImagePop((YDUpLoadDriverBaseActivity) mContext, isShowOpenImageView(), type);
                mCheckPhoto.setCropImageStatus(false);//用来控制是否剪切图片
                if ((Object) setDriverHeadImagePop instanceof Dialog){
                    VdsAgent.showDialog((Dialog) (Object) setDriverHeadImagePop);
                } else {
                    setDriverHeadImagePop.show();
                }
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uploads are tagged with TAG through RequestCallBack(TAG), so any in-flight upload is
        // cancelled with the activity.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
    //显示进度条  直接上传图片  上传成功和失败显示

    public void submitDriverHead(final File file, final String type) {
        if (!NetUtil.isNetAvaliable(YDUpLoadDriverBaseActivity.this)) {
            YDToastUtils.toastMsg(getApplicationContext(), "网络连接不给力，请您稍后重试");
            YDProgress.closeProgress();
            return;
        }
        // Integer division to KB. 204800 bytes gives 200 and passes, while 205824 bytes gives 201
        // and is rejected unless the type is the common one.
        long size = file.length() / 1024;
        if (size > 200 && !"common_upload_img_id".equals(this.type)) {
            Toast toast = Toast.makeText(getApplicationContext(), "图片不要超过200k哦", Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
            YDProgress.closeProgress();
            return;
        }
        YDProgress.showProgress(this, getString(R.string.uploading));

        //自定义的上传图片字段
        String fileName = "common_upload_img_id";
        // Field name by type: updatePicture gives photo_id, updateDriverLicense gives
        // driver_license_img_id, updateDriverNumber gives car_license_img_id, the common type
        // keeps common_upload_img_id, and any other type gives photo_id.
        if ("updatePicture".equals(this.type)) {
            fileName = "photo_id";
        }else if ("updateDriverLicense".equals(this.type)){
            fileName = "driver_license_img_id";
        } else if ("updateDriverNumber".equals(this.type)) {
            fileName = "car_license_img_id";
        } else if (!"common_upload_img_id".equals(this.type)) {
            fileName  = "photo_id";
        }

        // With no stored module, null is sent for the base URL, interface name and parameter
        // string.
        DriverServiceImpl.getInstance().getDriverImage("photo",
                fileName, commonImageUploadModule == null ? null : commonImageUploadModule.getUploadBaseUrl(),
                commonImageUploadModule == null ? null : commonImageUploadModule.getInterfaceName(),
                commonImageUploadModule == null ? null : commonImageUploadModule.getUploadDataParamStr(),
                file, new RequestCallBack(TAG) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // A null result reaches no subclass callback, and only the progress is
                        // closed.
                        if (baseResult != null) {
                            GetUpLoadDriverResult getUpLoadDriverResult = (GetUpLoadDriverResult) baseResult;
                            // Only a return code of 200 counts as success. Any other code reports
                            // "failure" through the callback that matches the type.
                            if (baseResult.getRetCode() == 200) {
                                Logger.d(TAG, "successfully upload driver image");
                                UpLoadDriverInfo upLoadDriverInfo = getUpLoadDriverResult.getResult();
                                if (!"common_upload_img_id".equals(type)) {
                                    callback("200", upLoadDriverInfo.getFile_id(), upLoadDriverInfo.getUrl() , id_2);
                                } else {
                                    if (commonImageUploadModule != null) {
                                        commonUploadImagecallback(commonImageUploadModule.getJsCallBackName(), "200", commonImageUploadModule.getImageId(),  GetUpLoadDriverResult.getJsonResult());
                                    }
                                }

                            } else {
                                if (!"common_upload_img_id".equals(type)) {
                                    callback("failure", "failure", "failure", id_2);
                                } else {
                                    if (commonImageUploadModule != null) {
                                        commonUploadImagecallback(commonImageUploadModule.getJsCallBackName(), "failure", commonImageUploadModule.getImageId(), GetUpLoadDriverResult.getJsonResult());
                                    }
                                }
                            }
                        }
                        YDProgress.closeProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error reports failure through the matching subclass callback.
                        if (!"common_upload_img_id".equals(type)) {
                            callback("failure", "failure", "failure", id_2);
                        } else if (commonImageUploadModule != null) {
                            commonUploadImagecallback(commonImageUploadModule.getJsCallBackName(), "failure", commonImageUploadModule.getImageId(), GetUpLoadDriverResult.getJsonResult());
                        }
                        YDProgress.closeProgress();
                    }
                });
    }
}
