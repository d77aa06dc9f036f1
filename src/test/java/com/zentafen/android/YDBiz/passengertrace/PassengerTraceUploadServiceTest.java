/*
 * Builds PassengerTraceUploadService from an explicit Intent, creates and starts it once, and
 * checks through its Robolectric shadow that it has posted a foreground notification and has not
 * yet left the foreground.
 */
package com.zentafen.android.YDBiz.passengertrace;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The passenger's trace upload runs in the foreground while the home page has started it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PassengerTraceUploadServiceTest {

    @Test
    public void startedAsTheHomePageStartsItItRunsInTheForegroundUntilStopped() {
        // The Intent names the service class directly, as an explicit start from a caller would.
        ServiceController<PassengerTraceUploadService> controller = Robolectric.buildService(PassengerTraceUploadService.class,
                new Intent(RuntimeEnvironment.getApplication(), PassengerTraceUploadService.class));
        // Start flags 0 and start id 1, as for a first start.
        PassengerTraceUploadService service = controller.create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());
        // Destroys the service so it does not outlive the test.
        controller.destroy();
    }
}
