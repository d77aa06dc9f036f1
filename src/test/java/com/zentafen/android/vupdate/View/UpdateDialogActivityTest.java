/*
 * Opens UpdateDialogActivity with update text, a download url and isMust false, then checks that
 * the text is shown, that the cancel button is visible, and that the update button starts
 * UpdateService with the same url and finishes the dialog.
 */
package com.zentafen.android.vupdate.View;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.UpdateService;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDialogActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void showsTheUpdateTextAndItsButtonStartsTheDownloadService() {
        // isMust false is the case in which btn_cancle must be visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDialogActivity.class)
                .putExtra("content", "1. faster booking")
                .putExtra("http_url", "http://127.0.0.1:1/app.apk")
                .putExtra("isMust", false);
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
        // One idle of the paused main looper so posted UI work runs before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        assertEquals("1. faster booking", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cancle).getVisibility());

        activity.findViewById(R.id.btn_update).performClick();
        // Robolectric records the started service on the application without creating it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no download service started", service);
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/app.apk", service.getStringExtra("http_url"));
        // The dialog finishes itself once the download is handed to the service.
        assertTrue(activity.isFinishing());
    }
}
