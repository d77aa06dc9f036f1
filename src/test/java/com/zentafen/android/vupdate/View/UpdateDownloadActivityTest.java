package com.zentafen.android.vupdate.View;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    private static String base;
    private static final byte[] PACKAGE = "PK-forced-version".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /** A new version's package on the backend's file host. */
    private static String publishedPackage() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/greencar/ajax/upload.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"app.apk\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(PACKAGE);
            out.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("url").getAsString();
    }

    private static UpdateDownloadActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDownloadActivity.class)
                .putExtra("content", "new version").putExtra("isMust", true).putExtra("http_url", url);
        return Robolectric.buildActivity(UpdateDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void theForcedUpdateIsDownloadedAndInstalled() throws Exception {
        UpdateDownloadActivity a = open(publishedPackage());
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            install = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("installer not opened", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(PACKAGE, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aMissingPackageIsToldAndTheDownloadScreenCloses() throws Exception {
        UpdateDownloadActivity a = open(base + "/files/none.apk");
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the download screen stays", a.isFinishing());
        assertEquals("下载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
