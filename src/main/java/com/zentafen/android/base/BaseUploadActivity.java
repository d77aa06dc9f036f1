/*
 * Base for screens whose web pages ask to upload a picture. startImageUpload records the event
 * name and the page's parameters, then calls onIconClick. When a file reaches uploadHeadImage, it
 * is moved to a file named after the event, and uploadImage posts it with those parameters. The
 * answer is reduced to a status, a message and a picture address and passed to uploadHeadImage2,
 * which subclasses override. uploadEventName and uploadParams are shared between these steps, so
 * each new startImageUpload replaces the values of the one before.
 */
package com.zentafen.android.base;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.zentafen.android.BaseTitleActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网页中上传图片的页面基类：startImageUpload 让用户拍照或从相册选图（见 BaseTitleActivity），
 * 选好的图片存入 getUploadDirectory 目录后上传；结果（"200" 或 "failure"、说明、事件名、图片地址）交给 uploadHeadImage2。
 * 事件 updatePicture 传 photo_id，updateDriverLicense 传 driver_license_img_id，updateDriverNumber 传 car_license_img_id。
 */
public abstract class BaseUploadActivity extends BaseTitleActivity {

    static final String UPLOAD_PATH = "/greencar/ajax/upload.php";

    /**
     * Set by startImageUpload and used by uploadHeadImage for the file name and the event. Before
     * any startImageUpload it is null, which gives the file name null.png.
     */
    protected String uploadEventName;
    protected WebOrderHelper orderHelper = new WebOrderHelper();
    private Map<String, String> uploadParams = new HashMap<String, String>();

    protected void initWebView() {
    }

    /** Folder (in the app's files) the picked pictures are kept in. */
    protected String getUploadDirectory() {
        return "uploadimages";
    }

    /**
     * params is the query text of the page's request ("a=1&b=2"); its pairs are sent along with
     * the picture.
     */
    protected void startImageUpload(String eventName, String params) {
        uploadEventName = eventName;
        uploadParams = new HashMap<String, String>();
        if (!TextUtils.isEmpty(params)) {
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs that have no '=' or an empty key, so from "a=1&b&=3" only a→1
                // is kept. Values are not URL-decoded, and a repeated key keeps its last value.
                if (eq > 0) {
                    uploadParams.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        onIconClick();
    }

    @Override
    public void uploadHeadImage(File file) {
        // If the folder cannot be made, renameTo below returns false and the file is sent as it
        // was received.
        File dir = new File(getFilesDir(), getUploadDirectory());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // There is one file per event, for example updatePicture.png, and an older file of that
        // name is deleted first so renameTo does not meet an existing target.
        File target = new File(dir, uploadEventName + ".png");
        if (target.exists()) {
            target.delete();
        }
        uploadImage(file.renameTo(target) ? target : file, uploadEventName);
    }

    public void uploadImage(File picFile, final String eventName) {
        // With no connection, failure is reported at once through uploadHeadImage2, with the
        // network error text and an empty picture address.
        if (!NetworkUtils.isConnected(this)) {
            showMessageById(R.string.net_error);
            uploadHeadImage2("failure", getString(R.string.net_error), eventName, "");
            return;
        }
        // The form field the file is posted under depends on the event; every event other than the
        // two license ones uses photo_id.
        String field = "photo_id";
        if ("updateDriverLicense".equals(eventName)) {
            field = "driver_license_img_id";
        } else if ("updateDriverNumber".equals(eventName)) {
            field = "car_license_img_id";
        }
        Map<String, String> params = new HashMap<String, String>(uploadParams);
        // Only in the photo_id case is type=photo_id added, replacing any type the page sent; the
        // copy keeps uploadParams itself unchanged.
        if ("photo_id".equals(field)) {
            params.put("type", field);
        }
        LoadingDialogUtil.showLoading(this, getString(R.string.uploading));
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // status stays failure unless both the HTTP code and the JSON code are 200; a body
                // that is not JSON leaves msg and url empty and is still reported.
                LoadingDialogUtil.dismiss();
                String status = "failure";
                String msg = "";
                String url = "";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    msg = json.optString("msg");
                    if (rstCode == 200 && json.optInt("code") == 200) {
                        status = "200";
                        url = json.optString("url");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isFinishing()) {
                    uploadHeadImage2(status, msg, eventName, url);
                }
            }
        });
        task.setFileRequest(WebUrls.WEB_HOST + UPLOAD_PATH, params, field, picFile);
        NBSAsyncTaskInstrumentation.execute(task, "post");
    }

    /** The upload's result: status "200" or "failure", the server's message, the event and the picture's address. */
    protected void uploadHeadImage2(String status, String errMsg, String eventName, String picUrl) {
    }

    public void showMessageById(int resId) {
        showMessage(getString(resId));
    }
}
