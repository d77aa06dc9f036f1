/*
 * Shows a camera preview, takes one photo and saves it as a JPEG inside the app's private files
 * directory, under the name passed in the "photo_temp" extra. onCreate checks the target path and
 * clears any old file, and surfaceCreated opens the camera and starts the preview. The capture
 * button focuses and shoots; the picture callback keeps the raw bytes and reveals the retake and
 * confirm buttons. Confirm writes the bytes on a worker thread, rotated by the angle recorded at
 * capture time, then reports a result and closes. onStop drops any pending picture and releases
 * the camera.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 自定义拍照activity
 */
public class CameraActivity extends YDBaseActivity implements
        SurfaceHolder.Callback, View.OnClickListener {

    private Button captureBtn, confirmBtn, cancleBtn, rotateBtn;
    private SurfaceView surfaceView;
    private Camera mCamera;
    private byte[] mData;
    /**
     * Set when capture is pressed and cleared by retake or onStop; while it is set, capture and
     * the orientation toggle do nothing.
     */
    private boolean pictureTaked;
    private File picFile;
    private String mTemp_Name = "";
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Raw JPEG bytes from the camera, kept until confirm saves them or retake or onStop
            // clears them.
            mData = data;
            // 显示重拍和确认按钮
            cancleBtn.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Last angle from the orientation listener; it is -1 until a reading arrives and whenever the
     * device reports an unknown orientation.
     */
    private int mTempRotate = -1;
    /**
     * Angle applied to the saved bitmap; it is chosen at capture time and reset to 0 after each
     * save.
     */
    private int mRotate = 0;
    private MyOrientationListener mOrientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        initView();
        mTemp_Name = getIntent().getStringExtra("photo_temp");
        picFile = new File(getFilesDir(), mTemp_Name);
        // The name may contain path parts, so the activity closes unless the resolved file lies
        // directly in the files directory.
        if (!isInFilesDir(picFile)) {
            finish();
            return;
        }
        // Removes a picture left from an earlier run, so the file exists after confirm only if
        // this session's save worked.
        if (picFile.exists()) {
            picFile.delete();
        }

        mOrientationListener = new MyOrientationListener(this);
        mOrientationListener.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mData = null;
        cancleBtn.setVisibility(View.INVISIBLE);
        confirmBtn.setVisibility(View.INVISIBLE);
        pictureTaked = false;
        releaseCamera();
    }

    private void initView() {
        captureBtn = (Button) findViewById(R.id.capture);
        cancleBtn = (Button) findViewById(R.id.cancel);
        confirmBtn = (Button) findViewById(R.id.ok);
        rotateBtn = (Button) findViewById(R.id.rotate);
        cancleBtn.setVisibility(View.INVISIBLE);
        confirmBtn.setVisibility(View.INVISIBLE);
        captureBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        rotateBtn.setOnClickListener(this);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        surfaceView.getHolder().addCallback(this);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.rotate) {
            // 横屏竖屏切换
            if (!pictureTaked) {
                int rotation = getRequestedOrientation();
                if (rotation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } else if (id == R.id.capture) {
            if (!pictureTaked) {
                pictureTaked = true;
                // 保存拍照的时候的屏幕方向
                if (mTempRotate >= 0 && mTempRotate < 360) {
                    // Readings outside 0..359, such as -1, skip this mapping and keep the previous
                    // mRotate. Otherwise angles map in 90-degree bands with half-open bounds: e.g.
                    // 30 gives 90, 100 gives 180, 200 gives 270 and 250 gives 0.
                    if (between(mTempRotate, 315, 360) || between(mTempRotate, 0, 45)) {
                        mRotate = 90;
                    } else if (between(mTempRotate, 45, 135)) {
                        mRotate = 180;
                    } else if (between(mTempRotate, 135, 225)) {
                        mRotate = 270;
                    } else {
                        mRotate = 0;
                    }
                }
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setJpegQuality(100);
                mCamera.setParameters(parameters);
                // The shot is taken once focusing finishes, whether or not focus succeeded.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        mCamera.takePicture(null, null, mPicture);
                    }
                });
            }
        } else if (id == R.id.cancel) {
            mData = null;
            cancleBtn.setVisibility(View.INVISIBLE);
            confirmBtn.setVisibility(View.INVISIBLE);
            pictureTaked = false;
            // Taking a picture stops the preview, so retake has to start it again.
            mCamera.startPreview();
        } else if (id == R.id.ok) {
            YDProgress.showProgress(CameraActivity.this, "文件保存中...");
            // Decoding, rotating and compressing run off the UI thread; success is judged only by
            // whether the file exists afterwards.
            new Thread(new Runnable() {

                @Override
                public void run() {

                    saveFile();
                    YDProgress.closeProgress();
                    if (picFile.exists()) {
                        setResult(CheckPhoto.RESULTCODE, null);
                    }
                    finish();
                }
            }).start();
        }
    }

    /**
     * @param bitmap
     * @param rotate
     * @Description: 根据保存拍照时屏幕带方向旋转图片
     */
    private Bitmap rotateImage(Bitmap bitmap, int rotate) {
        // When there is a rotation, the source bitmap is recycled and a new one is returned, so
        // callers must use the return value.
        if (rotate == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(rotate);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return bitmap2;
    }

    private void saveFile() {

        if (mData != null && mData.length > 0) {
            FileOutputStream out = null;
            try {
                // openFileOutput writes into the same files directory that picFile points at,
                // replacing any earlier content.
                out = openFileOutput(mTemp_Name, MODE_PRIVATE);
                Bitmap bitmap = BitmapFactory.decodeByteArray(mData, 0, mData.length);
                bitmap = rotateImage(bitmap, mRotate);
                mRotate = 0;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                bitmap.recycle();
                mData = null;

            } catch (Exception e) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // Removes a partly written file so the confirm handler does not report it as a
                // result.
                picFile.delete();

                // called from a worker thread, the toast must be shown on the UI thread
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(CameraActivity.this, "保存失败，请确认手机有足够存储空间", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                });
                mData = null;
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is opened here and released in onStop, so each surface creation opens it
        // again.
        mCamera = getCameraInstance();
        if (mCamera == null) {
            Toast toast = Toast.makeText(this, "请检查手机摄像头是否正常", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            finish();
            return;
        }
        try {

            // Turns only the preview by 90 degrees; the captured bytes are unaffected, and their
            // rotation is applied in saveFile.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    // 获取相机实例
    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            // Opens the first back-facing camera; failures are caught, so the caller sees null and
            // closes the activity.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            e.printStackTrace();
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Compares canonical paths, which resolve ".." and links; e.g. "a/b.jpg" resolves into a
     * subfolder and fails. Any I/O error counts as outside.
     */
    private boolean isInFilesDir(File file) {
        try {
            File base = getFilesDir().getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return base.equals(parent);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Half-open range test: true when x <= T < y.
     */
    private boolean between(int T, int x, int y) {
        return T >= x && T < y;
    }

    private final class MyOrientationListener extends OrientationEventListener {

        public MyOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Only records the latest angle; it is read when capture is pressed.
            mTempRotate = orientation;
        }

    }
}
