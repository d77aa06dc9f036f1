/*
 * Uploads one local file as a multipart POST on a background thread and reports the server's JSON
 * reply to an IUploadCallback. doInBackground builds a ProcessEntity from the string params given
 * at construction, adds a "file" part for the path passed to execute, posts it with the
 * application's auth token, and returns the raw reply or null. onPostExecute dismisses the
 * optional loading dialog shown in onPreExecute and routes the reply to onSuccess or onFail.
 * setCallback must be called before the task finishes, or no result is delivered.
 */
package com.zentafen.android.ui.voice.upload;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioUploadService extends AsyncTask<String, Integer, String> {
    private static final String TAG = "AudioUploadService";
    private HashMap<String, String> params;
    private Dialog mDialog;
    /**
     * Total request length in bytes. It is set from the entity before posting, and the progress
     * listener divides by it.
     */
    private long size;
    private IUploadCallback callback;
    
    public AudioUploadService(HashMap<String, String> params) {
        this.params = params;
    }
    public void setCallback(IUploadCallback callback) {
        this.callback = callback;
    }
    
    /**
     * With this constructor params stays null, so addParams adds no text parts and only the file
     * is sent.
     */
    public AudioUploadService(Context context, Dialog loadingDialog) {
        this.mDialog = loadingDialog;
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(this.mDialog != null) {
            this.mDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        try {
            ProcessEntity reqEntity = new ProcessEntity(new ProgressListner() {
                @Override
                public void transferred(long num) {
                    // Bytes reported so far as a percentage of size. For example, 512 of 2048
                    // bytes gives 25.
                    int count = (int) ((num / (float) size) * 100);
                }
            });
            // Text parts are added first, so they come before the file part in the body.
            addParams(reqEntity);
            File file = new File(params[0]);
            reqEntity.addPart("file", new FileBody(file));
            // Read after all parts are added, so it counts boundaries and part headers as well as
            // the file bytes. The log below prints the difference.
            size = reqEntity.getContentLength();
            Logger.d(TAG, "文件：" + file.length() + "byte，请求：" + size + "，多余：" + (size - file.length()));
            // Any exception while building or posting leaves result null, which onPostExecute
            // reports as a "result is null" failure.
            result = OAuthHttpClient.postFile("http://api.example/file", reqEntity, ZentafenApplication.getApplication().getAuthToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if(this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        
        if(result != null) {
            JSONObject obj;
            try {
                obj = new JSONObject(result);
                String msg = null;
                if(!obj.isNull("msg")) {
                    msg = obj.getString("msg");
                }
                Logger.e(TAG, "result : " + result.toString());
                int retCode = -1;
                // A missing or null code stays -1 and counts as a failure. Only exactly 200
                // reaches onSuccess; for example, {"code":500} goes to onFail(obj, null).
                if (!obj.isNull("code")) retCode = obj.getInt("code");
                if(200 == retCode) {
                    if(callback != null) {
                        callback.onSuccess(obj);
                    }
                }
                else {
                    if(callback != null) {
                        callback.onFail(obj, null);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                
                if(callback != null) {
                    callback.onFail(null, e);
                }
            }
        }
        else {
            if(callback != null) {
                callback.onFail(null, new Exception("result is null"));
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    private String getAmrPath(String voiceName) {
        File sdCardDir;
        sdCardDir = Environment.getExternalStorageDirectory(); // 获取SDCard目录
        File soundFile = new File(sdCardDir, null + "/zentafen/voice/" + voiceName); // 定义音频文件
        return soundFile.getAbsolutePath();
    }
    
    private void addParams(ProcessEntity reqEntity) throws Exception{
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Logger.d(TAG, entry.getKey() + " = " + entry.getValue());
                reqEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
            }
        }
    }
}
