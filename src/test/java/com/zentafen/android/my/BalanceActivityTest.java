/*
 * Opens the balance page with no extras under a paused main looper and checks which address its
 * web view loaded. BackendStub is started once for the class.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.webkit.WebView;

import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Opened with nothing given (no screen names it), the page loads the balance details of the pay site. */
    @Test
    public void withNoPageGivenTheBalanceDetailsAreLoaded() throws Exception {
        Activity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // In paused looper mode, posted work runs only when the looper is idled, so settle
        // advances it 100 ms before the web view is read.
        Login.settle();
        WebView page = balance.findViewById(com.zentafen.android.R.id.wv_question);
        assertEquals("https://pay.example/touch/balance/balancelist", shadowOf(page).getLastLoadedUrl());
    }
}
