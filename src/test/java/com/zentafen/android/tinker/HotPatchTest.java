/*
 * Tests the hot-patch flow against the backend stub. The launcher asks for a patch, a download
 * service fetches patch 3 into tinker/3.apk and records its id, and Tinker hands a result to the
 * app's result service before the launcher moves on to the main page. A download that fails
 * publishes "fail" on the "tinker_resp" bus and leaves no file and no patch record.
 * runStartedServices stands in for the device: Robolectric only records started services, so it
 * creates and starts each one.
 */
package com.zentafen.android.tinker;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.commonutils.Utils.AppInfoUtils;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.config.rxbus.RxBusHelper;
import com.zentafen.android.tinker.downservice.PatchDownService;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotPatchTest {

    /**
     * The stub's base address, used to build the download URL that the launcher is expected to
     * pass on.
     */
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /** Lets the looper and background work go on, running each service the program starts as a device would. */
    private static List<Intent> runStartedServices(Application app) throws Exception {
        // The helper sleeps so background threads can progress and advances the looper 200 ms. It
        // then drains the recorded service starts, creating each service class from its intent and
        // calling startCommand. A service started by another service in the same pass is found by
        // the same loop, which runs until no start is left.
        List<Intent> ran = new ArrayList<>();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            ran.add(s);
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                    .create().startCommand(0, 1);
        }
        return ran;
    }

    @Test
    public void theLauncherFetchesThePatchHandsItToTinkerAndGoesOnWithTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With all permissions granted, the launcher has nothing to request and can go on with its
        // start.
        shadowOf(app).grantPermissions(PermissionConstants.permissions);
        LoadingActivity launcher = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        List<Intent> services = new ArrayList<>();
        Intent next = null;
        // Each round can start more services, so up to 80 rounds run, stopping once the launcher
        // starts its next activity.
        for (int i = 0; i < 80 && next == null; i++) {
            services.addAll(runStartedServices(app));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Intent download = null, result = null;
        // If a service ran more than once, the last intent seen for it is kept.
        for (Intent s : services) {
            download = s.getComponent().getClassName().equals(PatchDownService.class.getName()) ? s : download;
            result = s.getComponent().getClassName().equals(SampleResultService.class.getName()) ? s : result;
        }
        assertNotNull("the patch download was not started", download);
        assertEquals(3L, download.getLongExtra("JAR_ID", 0));
        assertEquals(base + "/files/patch3.apk", download.getStringExtra("PATCH_JAR_DOWNLOAD_URL"));
        File patch = new File(app.getFilesDir(), "tinker/3.apk");
        // The downloaded file holds exactly the UTF-8 bytes of "patch 3".
        assertArrayEquals("patch 3".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(patch.toPath()));
        // The record of the current patch is keyed by the app's version code and now reads "3".
        assertEquals("3", CommonDataRealm.getInstance().getCurrPatchId(AppInfoUtils.getAppCode(app)));
        assertNotNull("Tinker handed no result to the app's result service", result);
        PatchResult patchResult = (PatchResult) result.getSerializableExtra(DefaultTinkerResultService.RESULT_EXTRA);
        // The patch cannot be applied in this environment, so the result reports failure but
        // points at the downloaded file.
        assertFalse("a patch can't be loaded here", patchResult.isSuccess);
        assertEquals(patch.getAbsolutePath(), patchResult.rawPatchFilePath);
        assertNotNull("the launcher stayed after the patch's end", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPatchThatCannotBeDownloadedEndsTheHotFixAsFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Object> ends = new CopyOnWriteArrayList<>();
        // Subscribed before the service starts so the end event can't be missed. The list is a
        // CopyOnWriteArrayList because the callback may run on another thread while the loop below
        // reads it.
        RxBusHelper.getInstance().toObservable("tinker_resp").subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                ends.add(o);
            }
        });
        Intent start = new Intent(app, PatchDownService.class).putExtra("JAR_ID", 9L)
                .putExtra("PATCH_JAR_DOWNLOAD_URL", base + "/files/none.apk");
        Robolectric.buildService(PatchDownService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 100 && ends.isEmpty(); i++) {
            runStartedServices(app);
        }
        // A missing event becomes a null compared with "fail" rather than an
        // IndexOutOfBoundsException.
        assertEquals("fail", ends.isEmpty() ? null : ends.get(0));
        assertFalse(new File(app.getFilesDir(), "tinker/9.apk").exists());
        // The stored patch id stays "0".
        assertEquals("no patch record kept", "0", CommonDataRealm.getInstance().getCurrPatchId(AppInfoUtils.getAppCode(app)));
    }
}
