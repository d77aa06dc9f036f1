/*
 * Shows a live camera preview, takes one photo on demand and, once the user accepts it, writes it
 * as a rotated JPEG into the app's private files directory under the name given in the
 * "photo_temp" extra. surfaceCreated opens the camera and starts the preview. A capture click
 * focuses and shoots, and the picture callback keeps the bytes in pictureData and reveals cancel
 * and OK. OK saves on a worker thread and finishes, setting RESULT_OK only when the file exists.
 * The capturing flag blocks another shot and the rotate button until cancel or onStop clears it.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends BaseActivity2 implements SurfaceHolder.Callback, View.OnClickListener {

    private Button captureButton;
    private Button rotateButton;
    private SurfaceView surfaceView;
    Button cancelButton;
    Button okButton;
    Camera camera;
    /**
     * True from a capture click until cancel or onStop; while set, further capture clicks and the
     * rotate button do nothing.
     */
    private boolean capturing;
    /**
     * Resolves to the same path that savePicture writes through openFileOutput, so the OK handler
     * can test its existence to decide the result.
     */
    private File tempFile;
    private CameraOrientationListener orientationListener;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.camera);
            initViews();

            // If the extra is missing this is null, and the File constructor on the next line then
            // throws NullPointerException.
            photoName = getIntent().getStringExtra("photo_temp");
            tempFile = new File(getFilesDir() , photoName);
            // Removes a leftover picture from an earlier run so that tempFile.exists() on OK
            // reflects only this session's save. The direct-child check keeps a name with path
            // segments from deleting anything outside the files directory.
            if(tempFile.exists() && isDirectChild(getFilesDir(), tempFile)){
                tempFile.delete();
            }

            // The listener only stores the latest device angle in orientation, which is read when
            // capture is pressed.
            orientationListener = new CameraOrientationListener(this);
            orientationListener.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(orientationListener != null)
            orientationListener.disable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any unsaved shot and hides cancel and OK so the screen returns to plain preview
        // state, then releases the camera, which is opened only in surfaceCreated.
        pictureData = null;
        cancelButton.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);
        capturing = false;
        stopCamera();
    }

    /**
     * Returns the input unchanged for 0; otherwise it builds a rotated, filtered copy and recycles
     * the input, so callers must not use the passed bitmap afterwards. For example, 90 turns a
     * 4000x3000 bitmap into 3000x4000.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotate){
        if(rotate != 0){
            Matrix m = new Matrix();
            m.reset();
            m.setRotate(rotate);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), m, true);
            bitmap.recycle();
            bitmap = newBitmap;
        }

        return bitmap;
    }

    /**
     * Called from the OK handler's worker thread and does nothing when no shot is held. It decodes
     * the camera's JPEG bytes, rotates them by the angle chosen at capture and re-encodes them at
     * quality 100 into photoName in private mode, replacing any file there.
     */
    final void savePicture(){
        if(pictureData == null || pictureData.length <= 0)
            return;

        try{
            FileOutputStream fos = openFileOutput(photoName, MODE_PRIVATE);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(pictureData, 0, pictureData.length);
            // 得到质量良好并且旋转过的位图
            Bitmap bitmapTmp = rotateBitmap(bitmap, rotation);
            // Cleared after use; a capture made while orientation is outside 0 to 359 leaves
            // rotation at whatever value it holds.
            rotation = 0;
            bitmapTmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bitmapTmp.recycle();
            pictureData = null;
        }catch(Exception e){
            // Removes a partly written file, so the OK handler finds no file and finishes without
            // RESULT_OK.
            if(isDirectChild(getFilesDir(), tempFile))
                tempFile.delete();
            // savePicture runs on the OK button's worker thread: the toast is shown on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CameraActivity.this, "保存失败，请确认手机有足够存储空间", Toast.LENGTH_SHORT).show();
                }
            });
            pictureData = null;
        }
    }

    /**
     * If stopPreview or release throws, the exception is printed and camera keeps its reference.
     */
    private void stopCamera(){
        if(camera != null){
            try{
                camera.stopPreview();
                camera.release();
                camera = null;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null instead of throwing when Camera.open fails, for example when another app holds
     * the camera; surfaceCreated handles null by finishing.
     */
    private static Camera openCamera(){
        Camera c = null;
        try{
            c = Camera.open();
        }catch(Exception e){
            e.printStackTrace();
        }

        return c;
    }

    @Override
    public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            switch (view.getId()) {
                case R.id.capture:
                    if (capturing == false) {
                        capturing = true;
                        // Map the device orientation to the rotation applied to the saved picture
                        if (orientation >= 0 && orientation < 360) {
                            if (isInRange(orientation, 315, 360) || isInRange(orientation, 0, 45)) {
                                rotation = 90;
                            } else if (isInRange(orientation, 45, 135)) {
                                rotation = 180;
                            } else if (isInRange(orientation, 135, 225)) {
                                rotation = 270;
                            } else {
                                rotation = 0;
                            }
                        }
                        // Auto focus the camera
                        Camera.Parameters parameters = camera.getParameters();
                        // Only JPEG quality is changed on the parameters; focusing is requested by
                        // autoFocus below.
                        parameters.setJpegQuality(100);
                        camera.setParameters(parameters);
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                // The shot is taken whether or not focusing succeeded.
                                camera.takePicture(null, null, pictureCallback);// take the real picture
                            }
                        });
                    }

                    break;
                case R.id.cancel:
                    // Discards the shot and restarts the preview, which takePicture leaves
                    // stopped, so another capture is possible.
                    pictureData = null;
                    cancelButton.setVisibility(View.INVISIBLE);
                    okButton.setVisibility(View.INVISIBLE);
                    capturing = false;
                    camera.startPreview();
                    break;
                case R.id.ok:
                    // setResult and finish are called on the new thread after savePicture returns.
                    // When the file is absent, no result is set before finishing.
                    LoadingDialogUtil.show(CameraActivity.this, "文件保存中...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            savePicture();
                            Intent intent = new Intent();
                            if (tempFile.exists())
                                setResult(Activity.RESULT_OK, intent);
                            CameraActivity.this.finish();
                        }
                    }).start();
                    break;
                case R.id.rotate:
                    // A requested orientation other than landscape, including the unspecified
                    // default, switches to landscape.
                    if(capturing != true){
                        int oldRequestedOrientation = getRequestedOrientation();
                        if (oldRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                    break;
                default:
                    break;
            }
    }

    private void initViews(){
        captureButton = (Button) findViewById(R.id.capture);
        cancelButton = (Button) findViewById(R.id.cancel);
        okButton = (Button) findViewById(R.id.ok);
        rotateButton = (Button) findViewById(R.id.rotate);

        cancelButton.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);

        captureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);

        surfaceView = (SurfaceView) findViewById(R.id.surface);
        surfaceView.getHolder().addCallback(this);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Raw JPEG bytes from the last takePicture; null means no shot is waiting to be saved.
     */
    byte[] pictureData;
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            pictureData = data;
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
        }
    };
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Open the camera
        camera = openCamera();
        // Without a camera the screen finishes at once, since the click handlers dereference
        // camera.
        if(camera == null){
            Toast.makeText(CameraActivity.this, "请检查手机摄像头是否正常", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            try {
                // Turns only the on-screen preview; saved pictures get their rotation from the
                // capture angle instead.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            //Do nothing
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            //Do nothing
        }

    private String photoName = "";

    private final class CameraOrientationListener extends OrientationEventListener {
        public CameraOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int degrees) {
            orientation = degrees;
        }
    }

    /**
     * Stays -1 until the listener first reports an angle.
     */
    private int orientation = -1;
    /**
     * Degrees applied to the saved picture: 0, 90, 180 or 270, chosen at capture and reset to 0
     * after rotating in savePicture.
     */
    private int rotation = 0;

    private boolean isInRange(int value, int min, int max) {
        return value >= min && value < max;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first; a name
     * such as "../x" resolves outside dir and gives false. An IOException also gives false, which
     * skips the delete.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }
}
