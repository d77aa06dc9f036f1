/*
 * Runs UpdateService against the backend stub and follows its result through Robolectric's
 * shadows. publishedPackage uploads bytes as a multipart POST and returns the url the stub answers
 * with. The success test passes that url as http_url, starts the service and waits for an
 * installer intent whose data reads back the same bytes. The failure test points at a file never
 * uploaded and waits for notification 1 to be shown and not ongoing. Both waits sleep and idle the
 * paused main looper in turns, at most 100 rounds.
 */
package com.zentafen.android.vupdate;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateServiceTest {

    /**
     * Address returned by BackendStub.start, set once before the tests and used to build upload
     * and download urls.
     */
    private static String base;
    /**
     * Any content works: these bytes are only compared with what the installer's uri reads back.
     */
    private static final byte[] PACKAGE = "PK-new-version-package".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /** A new version's package on the backend's file host (put there as a release would be). */
    public static String publishedPackage(String base, byte[] content) throws Exception {
        // Public and static so other tests can publish a package too; the boundary b0 must match
        // the one written in the body below.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/greencar/ajax/upload.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        try (OutputStream out = c.getOutputStream()) {
            // The part header ends with a blank line, two CRLFs, before the raw bytes; the closing
            // delimiter adds two dashes after the boundary.
            out.write(("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"app.apk\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The answer must be a JSON object with a url field, which becomes the download address.
        return JsonParser.parseString(body).getAsJsonObject().get("url").getAsString();
    }

    private static Intent waitForStarted(Application app) throws Exception {
        Intent started = null;
        // At most 100 rounds of a 50 ms sleep plus 100 ms of looper time, about 5 seconds of real
        // time, until an activity start is recorded on the application.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void theNewVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, UpdateService.class).putExtra("http_url", publishedPackage(base, PACKAGE));
        // Flags 0 and start id 1 are passed to startCommand directly, without the system
        // delivering the intent.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        Intent install = waitForStarted(app);
        assertNotNull("installer not opened", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the installer's data through the content resolver shows the downloaded file
        // holds exactly the uploaded bytes.
        assertArrayEquals(PACKAGE, app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void aMissingPackageEndsInTheFailedNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A path under /files that was never uploaded, so the download cannot succeed.
        Intent start = new Intent(app, UpdateService.class).putExtra("http_url", base + "/files/none.apk");
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Only notification id 1 is watched; it counts as the end state once present and no
            // longer flagged ongoing.
            Notification n = shadowOf(nm).getNotification(1);
            shown = n != null && !isOngoing(n);
        }
        // The message is shown only when the check fails.
        assertEquals("the download stays under way", true, shown);
    }

    private static boolean isOngoing(Notification n) {
        // Tests the FLAG_ONGOING_EVENT bit of the notification's flags.
        return (n.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }
}
