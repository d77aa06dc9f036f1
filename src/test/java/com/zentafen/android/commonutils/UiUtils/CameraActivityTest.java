package com.zentafen.android.commonutils.UiUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraActivityTest {

    /** The preview's surface opens the camera; 拍照 focuses and takes the picture, then 取消 and 确定 show. */
    @Test
    public void takingAPictureOffersCancelAndConfirm() {
        CameraActivity activity = pictureTaken();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel).getVisibility());
    }

    /** 确定 saves the picture under the name asked for and answers with the camera's result code. */
    @Test
    public void confirmingThePictureSavesIt() throws Exception {
        CameraActivity activity = pictureTaken();
        activity.findViewById(R.id.ok).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File photo = new File(activity.getFilesDir(), "photo.jpg");
        assertTrue("no photo saved", photo.length() > 0);
        assertEquals(CheckPhoto.RESULTCODE, shadowOf(activity).getResultCode());
    }

    /** The older camera page: a picture it can't save is reported, and no picture is answered. */
    @Test
    public void thePictureTheOlderPageCannotSaveIsReported() throws Exception {
        com.zentafen.android.utils.CameraActivity activity = pictureTaken(com.zentafen.android.utils.CameraActivity.class, "pics/photo.jpg");
        activity.findViewById(R.id.ok).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存失败，请确认手机有足够存储空间", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private static CameraActivity pictureTaken() {
        return pictureTaken(CameraActivity.class, "photo.jpg");
    }

    /** Opens the camera page, creates its surface as the system does when the window shows, and taps 拍照. */
    private static <T extends Activity> T pictureTaken(Class<T> page, String photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("photo_temp", photo);
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        activity.findViewById(R.id.capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
