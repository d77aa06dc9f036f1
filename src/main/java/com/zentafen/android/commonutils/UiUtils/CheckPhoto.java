/*
 * Lets an Activity get an image from the camera or the gallery, optionally pass it through the
 * system crop screen, and receive it as a Bitmap, JPEG bytes and a saved file. The caller first
 * calls a check overload to set the callback and output file, then pickImageFromCamera or
 * pickImageFromGallary, and must forward its own onActivityResult here. onActivityResult sends a
 * picked or captured image to pickImage when cropping is on, or straight to clipImage. The crop
 * result comes back as PICKIMAGE and also ends in clipImage. clipImage decodes the bitmap, and a
 * worker thread then writes mOutPutFile and compresses bytes before the callback is posted through
 * mHandler.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CheckPhoto{

    public static final String TAG = CheckPhoto.class.getSimpleName();

    private final double MaxSize = 200d;
    private PhotoResult mPhotoResult;
    private String mPhoto_Name = "";//相机拍照生成的文件名
    private Handler mHandler;
    /**
     * Full-size camera output on the external storage root; it is handed to the camera through a
     * FileProvider uri and read back for cropping or decoding.
     */
    private File mCamera_Temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
    /**
     * Replaced by the file resolved from each gallery result, possibly null; clipImage reads it
     * when a non-crop result carries extras.
     */
    private File mChosePic_Temp = new File(Environment.getExternalStorageDirectory(), "temppic.jpg");
    /**
     * The crop screen writes here; clipImage falls back to it when the crop result has no data uri
     * or no "data" bitmap.
     */
    private File mCrop_Temp = new File(Environment.getExternalStorageDirectory(), "tempcrop.jpg");//裁剪临时文件
    /**
     * Set only by check(); while it is null, saveClipPhoto writes nothing.
     */
    private File mOutPutFile;//裁剪后输出文件

    /**
     * Request codes for startActivityForResult; the caller's onActivityResult must pass them
     * through unchanged.
     */
    public static final int PICKIMAGE = 30;//裁剪
    public static final int CARMER = 20;//拍照
    public static final int GALLERY = 10;//图库
    /**
     * A result code rather than a request code, returned by CameraActivity and handled in its own
     * branch outside RESULT_OK.
     */
    public static final int RESULTCODE = 20477331;//相机自定义Activity的返回码
    public static final String PHOTO_TEMP = "photo_temp";//相机自定义Activity传递的图片名字的key

    /**
     * Used as the crop aspect ratio, the crop output size and the scale target for decoded crop
     * results; 300 x 300 gives a 1:1 crop.
     */
    private int outWidth = 300;//图片宽
    private int outHeight = 300;//图片高

    private boolean isCropImage = true;//裁剪图片   true:裁剪 false:不裁剪

    public void setCropImageStatus(boolean isCropImage) {
        this.isCropImage = isCropImage;
    }

    private Activity mActivity;
    public CheckPhoto(Activity activity){
        this.mActivity = activity;
        // The name CameraActivity saves under in getFilesDir(), also used to find that file again
        // when RESULTCODE arrives.
        mPhoto_Name = "temp.jpg";
        // Bound to the looper of the constructing thread, so the PhotoResult callback runs on that
        // thread.
        mHandler = new Handler();
    }

    public File getFile() {
        return mOutPutFile;
    }

    /**
     * For file uris the decoded path is looked up in MediaStore and replaced by the matching row's
     * DATA path, the last row if several match. For content uris the DATA column of the first row
     * is read. Any other scheme, or an empty path, gives null.
     */
    public File getFileByUri(Uri uri){
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = mActivity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
                        buff.toString(), new String[] { path }, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                if (index != 0) {
                    Uri.parse("content://media/external/images/media/" + index);
                }
            }
            if (!TextUtils.isEmpty(path)){
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = mActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null){
                cursor.close();
            }
            if (!TextUtils.isEmpty(path)){
                return new File(path);
            }
        }
        return null;
    }

    /**
     * Only RESULT_OK and the in-app camera's RESULTCODE are handled; cancelled or other results
     * are ignored and no callback fires.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            File file = getFileByUri(uri);
                            // Overwritten even with null, so a later clipImage call with extras
                            // and isPickImage true decodes nothing.
                            mChosePic_Temp = file;
                            if (file != null && isCropImage){ //将照片裁剪为指定大小
                                pickImage(file);
                            }else {
                                clipImage(data, true);
                            }
                        }else{
                            clipImage(data, true);
                        }
                    }
                    break;
                case CARMER:
                    // mCamera_Temp is assigned only at its declaration, so in practice isCropImage
                    // picks the branch.
                    if (mCamera_Temp != null && isCropImage){
                        pickImage(mCamera_Temp);
                    }else{
                        // When the camera returns no uri, or returns extras such as a thumbnail, a
                        // fresh intent pointing at mCamera_Temp makes clipImage take its extras ==
                        // null path and decode the full file instead of reading mChosePic_Temp.
                        if (data == null || data.getData() == null || data.getExtras() != null) {
                            data = new Intent();
                            data.setData(Uri.fromFile(mCamera_Temp));
                        }
                        clipImage(data, true);
                    }
                    break;
                case PICKIMAGE:
                    if (data!=null){
                        // isPickImage is false here, so a decoded crop is scaled to outWidth x
                        // outHeight, or the "data" bitmap extra is used.
                        clipImage(data, false);
                    }
                    break;
                default:
                    break;
            }
        }else if (resultCode == RESULTCODE){
            // The in-app camera saved the photo as getFilesDir()/mPhoto_Name, so that file is
            // cropped or decoded.
            if (isCropImage){
                pickImage(new File(mActivity.getFilesDir(), mPhoto_Name));
            }else{
                Intent mData;
                if (data != null){
                    mData = data;
                }else{
                    mData = new Intent();
                    mData.setData(Uri.fromFile(new File(mActivity.getFilesDir(), mPhoto_Name)));
                }
                clipImage(mData, true);
            }
        }

    }

    public void pickImageFromCamera(){
        // With external storage available the system camera writes into mCamera_Temp; otherwise
        // CameraActivity gets the file name and saves under getFilesDir(). getUriForFile throws
        // IllegalArgumentException if no FileProvider with that authority covers the file.
        if (YDCommonUtils.sdCardIsAvailable()) {
            Uri photoUri = FileProvider.getUriForFile(mActivity, "com.zentafen.android.commonutils.fileprovider", mCamera_Temp);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断版本是否在5.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the platform copies EXTRA_OUTPUT into the ClipData of an
                // ACTION_IMAGE_CAPTURE intent, so the grant flag alone reaches the uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Before Lollipop the uri is put into ClipData by hand so that the write grant
                    // applies to it.
                    ClipData clip = ClipData.newUri(mActivity.getContentResolver(), "A photo", photoUri);
                    intent.setClipData(clip);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    // Before Jelly Bean ClipData grants are unavailable, so write permission is
                    // granted to every activity that can take the capture intent.
                    List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mActivity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
            }
            //指向拍照保存的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            mActivity.startActivityForResult(intent, CARMER);
        } else {
            // Uses the same request code as the system camera; CameraActivity's RESULTCODE is what
            // tells the two apart in onActivityResult.
            Intent intent = new Intent(mActivity, CameraActivity.class);
            intent.putExtra(PHOTO_TEMP, mPhoto_Name);
            mActivity.startActivityForResult(intent, CARMER);
        }
    }

    //文件路径转化成uri
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = mActivity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return mActivity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * The result arrives with request code GALLERY and the picked item's uri in getData().
     */
    public void pickImageFromGallary(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        mActivity.startActivityForResult(intent, GALLERY);
    }

    /**
     * Does nothing, so no callback follows, when the file is null or missing. Exceptions such as
     * no activity handling the crop action are printed and swallowed.
     */
    private void pickImage(File file) {
        try{
            if (file != null && file.exists()){
                Intent intent = new Intent("com.android.camera.action.CROP");
                Uri uri = getImageContentUri(file);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("noFaceDetection", true); // no face detection
                intent.putExtra("aspectX", outWidth);
                intent.putExtra("aspectY", outHeight);
                intent.putExtra("outputX", outWidth);
                intent.putExtra("outputY", outHeight);
                // With return-data false the crop screen writes to mCrop_Temp instead of returning
                // the bitmap in extras.
                intent.putExtra("return-data", false);
                //写出uri到tempcrop文件中
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(mCrop_Temp));
                mActivity.startActivityForResult(intent, PICKIMAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the stream cannot be opened or decoded; catching Throwable also turns an
     * OutOfMemoryError into null.
     */
    private Bitmap decodeUriAsBitmap(Uri uri){
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = mActivity.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * With no extras it decodes data's uri, or mCrop_Temp when there is no uri. With extras, a
     * non-crop result decodes mChosePic_Temp and a crop result uses the "data" bitmap, falling
     * back to mCrop_Temp. NullPointerException and OutOfMemoryError are swallowed, which leaves
     * bitmap null.
     */
    private void clipImage(Intent data, boolean isPickImage) {
        Bitmap bitmap = null;
        if (data != null) {
            Bundle extras = data.getExtras();
            InputStream is = null;
            try {
                // extras为空时从uri或裁剪临时文件读取图片
                if (extras == null) {
                    Uri uri = data.getData();
                    // 通过data的getData得到uri
                    if (uri != null) {
                        is = this.mActivity.getContentResolver()
                                .openInputStream(uri);
                    } else {
                        // 剪取data的getData()为空， 通过uri从指定路径中取图
                        is = new FileInputStream(mCrop_Temp);
                    }
                    bitmap = BitmapFactory.decodeStream(is);
                    // Only crop results are scaled, to exactly outWidth x outHeight; with the
                    // defaults a 612 x 612 crop becomes 300 x 300.
                    if (!isPickImage) {
                        // 缩放到指定宽高
                        bitmap = Bitmap.createScaledBitmap(bitmap, outWidth,
                                outHeight, true);
                    }
                } else if (isPickImage) {
                    if (mChosePic_Temp != null) {
                        Uri uri = Uri.fromFile(mChosePic_Temp);
                        bitmap = decodeUriAsBitmap(uri);
                    }
                } else {
                    // 通过拍照获取data中的值
                    bitmap = (Bitmap) extras.get("data");
                    if (bitmap == null) {
                        Uri uri = Uri.fromFile(mCrop_Temp);
                        bitmap = decodeUriAsBitmap(uri);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException ne) {
            } catch (OutOfMemoryError me) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A null bitmap ends the flow here: no progress dialog, no file and no callback.
        if (bitmap != null) {
            final Bitmap b = bitmap;
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            YDProgress.showProgress(mActivity, "文件保存中...");
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The file is written first at quality 80, then baos is filled at quality
                        // 90, so the callback's bytes and file differ in quality.
                        saveClipPhoto(b);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    b.compress(Bitmap.CompressFormat.JPEG, 90, baos);

                    // Posting through mHandler delivers the callback on the thread that built this
                    // object, after both writes.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mPhotoResult != null){
                                mPhotoResult.onPhotoResult(b, baos, mOutPutFile);
                            }
                        }
                    });
                }
            }).start();
        }
    }
    /**
     * Returns silently when check() has not set an output file. An IOException from opening or
     * writing reaches the worker thread, which prints it and still compresses and calls back.
     */
    private void saveClipPhoto(Bitmap b) throws IOException {
        if (mOutPutFile == null){
            return;
        }
        FileOutputStream fout = new FileOutputStream(mOutPutFile);
        b.compress(Bitmap.CompressFormat.JPEG, 80, fout);
        fout.flush();
        fout.close();
    }
    //调用入口 传入回调function 指定宽高
    public void check(PhotoResult photoResult, String filePath, String fileName, int width, int height) throws IOException{
        this.outWidth = width;
        this.outHeight = height;
        check(photoResult, filePath, fileName);
    }
    //调用入口 传入回调function 指定宽高
    public void check(PhotoResult photoResult, int width, int height) throws IOException{
        this.outWidth = width;
        this.outHeight = height;
        // The default output is getFilesDir()/temp.jpg, the same file name the in-app camera
        // writes.
        check(photoResult, mActivity.getFilesDir().getAbsolutePath(), "temp.jpg");
    }
    //调用入口 传入回调function
    public void check(PhotoResult photoResult) throws IOException{
        check(photoResult, mActivity.getFilesDir().getAbsolutePath(), "temp.jpg");
    }

    //调用入口 传入回调function
    public void check(PhotoResult photoResult, String filePath, String fileName) throws IOException{
        // A null callback or an empty path or name returns without changing any state.
        if (photoResult == null)
            return;
        if (TextUtils.isEmpty(filePath)||TextUtils.isEmpty(fileName)){
            return;
        }
        // Recreates the output as an empty file, making missing parent folders first. An
        // IOException from createNewFile reaches the caller before the callback is stored.
        mOutPutFile = new File(filePath, fileName);
        if (!mOutPutFile.getParentFile().exists()){
            mOutPutFile.getParentFile().mkdirs();
        }
        if (mOutPutFile.exists() && mOutPutFile.isFile()){
            mOutPutFile.delete();
        }
        if (mOutPutFile.createNewFile()){
            Logger.d("photoPath", mOutPutFile.getAbsolutePath());
        }
        this.mPhotoResult = photoResult;
        if (mActivity == null){
        }
    }

    /**
     * Called on the thread that constructed CheckPhoto with the decoded bitmap, its JPEG bytes at
     * quality 90, and the output file from check(), which is non-null whenever a callback is set.
     */
    public interface PhotoResult{
        /**
         * 成功拿到图片和压缩字节数组
         * @param bitmap
         * @param baos
         */
        void onPhotoResult(Bitmap bitmap, ByteArrayOutputStream baos, File file);
    }
}
