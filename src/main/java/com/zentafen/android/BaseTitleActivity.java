/*
 * The picked image flows from onActivityResult through decode or the camera thumbnail, then
 * toSquare, into a cache file named after getPageKey, so two pages with the same key overwrite one
 * file. iconPath, photoPath and croppedIcon then hold the result for the page. Subclasses feed the
 * chooser through getPhotoUri and getDefaultIconRes. They must set iconImage or userIconView
 * themselves for the picture to appear.
 */
package com.zentafen.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentafen.android.commonutils.UiUtils.ImageBrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 带标题栏、可设置头像/图标的页面基类：点击头像时可拍照、从相册选择或查看大图，
 * 选好的图片裁成正方形保存后交给 uploadHeadImage。
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * onActivityResult acts only on these two request codes, so a subclass reusing either value
     * for its own request would have that result handled here.
     */
    private static final int REQUEST_CAMERA = 0x5301;
    private static final int REQUEST_GALLERY = 0x5302;
    /**
     * Largest side of the saved picture in pixels; toSquare only scales down, never up.
     */
    private static final int ICON_SIZE = 300;

    /** Path of the icon picked last (icon pages / head image pages). */
    protected String iconPath, photoPath;
    /**
     * The last saved square as a drawable; the same instance is set on both image views.
     */
    protected BitmapDrawable croppedIcon;
    /** Where the picked picture is shown, when set by the page. */
    protected ImageView iconImage, userIconView;

    /** The picture currently shown, for "view large picture"; null when there is none. */
    protected String getIconUri() {
        // Returning null or an empty string leaves the view item out of the chooser.
        return null;
    }

    /**
     * Defaults to getIconUri, so a page can feed the chooser by overriding either method.
     */
    protected String getPhotoUri() {
        return getIconUri();
    }

    /** Placeholder for the large picture view. */
    protected int getDefaultIconRes() {
        // Returns 0 unless a page overrides it; the value is passed as is to ImageBrowserActivity.
        return 0;
    }

    /** Name of the page, used in the picked picture's file name. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Names the cache file icon_<key>.png. By default it is the class's simple name, so each page
     * class gets its own file.
     */
    protected String getPageKey() {
        return getPageName();
    }

    /** Called with the saved square picture once one is picked. */
    public void uploadHeadImage(File file) {
    }

    /**
     * Both taps open the same chooser; a page overrides one of them to act differently.
     */
    protected void onIconClick() {
        showPictureChooser();
    }

    protected void onUserIconClick() {
        showPictureChooser();
    }

    public void showTip(String tip) {
        showToast(tip);
    }

    public void showTipRes(int resId) {
        showToast(getString(resId));
    }

    private void showPictureChooser() {
        // Read once and kept final, so the view item opens the picture that was current when the
        // dialog appeared.
        final String current = getPhotoUri();
        // With no current picture only two items exist, so which is 0 or 1 and the last branch
        // cannot run; with a picture, which 2 opens the large view.
        String[] items = TextUtils.isEmpty(current)
                ? new String[]{getString(R.string.picture_camera_common_a), getString(R.string.picture_gallery_common_a)}
                : new String[]{getString(R.string.picture_camera_common_a), getString(R.string.picture_gallery_common_a),
                getString(R.string.picture_view_common_a)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startPicker(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (which == 1) {
                    startPicker(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                } else {
                    startActivity(ImageBrowserActivity.getIntent(BaseTitleActivity.this, current, getDefaultIconRes()));
                }
            }
        }).show();
    }

    /**
     * ActivityNotFoundException means no app handles the intent; a toast is shown instead of the
     * page crashing.
     */
    private void startPicker(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, R.string.picture_unavailable_common_a, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left to the page. Cancelled results and results without
        // data end here too.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picked = null;
        // The camera intent is given no output file, so the camera returns only a small bitmap in
        // the data extra.
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            Object thumb = data.getExtras().get("data");
            if (thumb instanceof Bitmap) {
                picked = (Bitmap) thumb;
            }
        } else if (data.getData() != null) {
            picked = decode(data.getData());
        }
        if (picked == null) {
            Toast.makeText(this, R.string.picture_unavailable_common_a, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap square = toSquare(picked);
        // The same name is reused on every pick, so each new picture replaces the last file of
        // this page.
        File file = new File(getCacheDir(), "icon_" + getPageKey() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 does not change the output.
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.picture_unavailable_common_a, Toast.LENGTH_SHORT).show();
            // On a write failure iconPath, the views and uploadHeadImage are left as they were.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Both paths point to the same file, whichever kind of page is in use.
        iconPath = photoPath = file.getAbsolutePath();
        croppedIcon = new BitmapDrawable(getResources(), square);
        if (iconImage != null) {
            iconImage.setImageDrawable(croppedIcon);
        }
        if (userIconView != null) {
            userIconView.setImageDrawable(croppedIcon);
        }
        // Runs last, after the stream is closed and the views are updated, so the page receives a
        // complete file.
        uploadHeadImage(file);
    }

    private Bitmap decode(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // Yields null when the data cannot be decoded, as the catch does for IOException or
            // SecurityException, so the caller shows one toast for every failure.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Bitmap toSquare(Bitmap bitmap) {
        // For 640x480 the side is 480 and the crop starts at x 80, y 0; a 200x250 picture gives a
        // 200x200 square starting at y 25.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The 480 square from the example above is scaled to 300x300, while the 200 square is kept
        // as it is; true asks for filtering, which smooths the result.
        return side > ICON_SIZE ? Bitmap.createScaledBitmap(square, ICON_SIZE, ICON_SIZE, true) : square;
    }
}
