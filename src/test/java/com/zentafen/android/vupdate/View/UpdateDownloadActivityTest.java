/*
 * Opens UpdateDownloadActivity as a forced update for a given url, then waits by sleeping and
 * idling the paused main looper for up to 100 rounds. The success test publishes bytes with
 * UpdateServiceTest.publishedPackage and expects an installer intent whose content uri reads back
 * those bytes. The failure test points at a file never uploaded and expects the screen to finish
 * and show the failure toast.
 */
package com.zentafen.android.vupdate.View;

import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.vupdate.UpdateServiceTest;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forced update: the launcher's update dialog opens this screen, which downloads the new version and installs it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDownloadActivityTest {

    /**
     * Set once by BackendStub.start before any test.
     */
    private static String base;
    /**
     * Differs from the bytes UpdateServiceTest uploads, so a match shows this screen's own
     * download.
     */
    private static final byte[] PACKAGE = "PK-forced-version".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /**
     * The download begins with no button press: after setup the tests only wait for its result.
     */
    private static UpdateDownloadActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDownloadActivity.class)
                .putExtra("content", "new version").putExtra("isMust", true).putExtra("http_url", url);
        return Robolectric.buildActivity(UpdateDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void theForcedUpdateIsDownloadedAndInstalled() throws Exception {
        UpdateDownloadActivity a = open(UpdateServiceTest.publishedPackage(base, PACKAGE));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Starts are read from the activity itself here, whereas the service test reads them
            // from the application.
            install = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("installer not opened", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a file: address would throw on leaving the app; the installer reads the package through the provider
        assertEquals("content", install.getData().getScheme());
        assertArrayEquals(PACKAGE, a.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void aMissingPackageIsToldAndTheDownloadScreenCloses() throws Exception {
        UpdateDownloadActivity a = open(base + "/files/none.apk");
        // The loop stops as soon as finish is called, so the toast below is read after the screen
        // has finished.
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the download screen stays", a.isFinishing());
        assertEquals("下载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
