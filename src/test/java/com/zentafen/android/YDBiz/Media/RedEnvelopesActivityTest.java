/*
 * Checks that the red-envelope screen lets a pushed envelope be claimed only once. The screen is
 * opened with a JSON "params" extra and its claim button is clicked. The test then polls until the
 * amount text appears. A second, fresh instance opened with the same extra must close itself and
 * leave a toast. The main looper is paused, so nothing posted to it runs until settle() advances
 * it.
 */
package com.zentafen.android.YDBiz.Media;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedEnvelopesActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before the only test in the class, so the stub is running before either
        // screen is opened.
        BackendStub.start();
    }

    /** Opened as the home page opens it (the pushed JSON); the first claim shows the amount, a second one is refused. */
    @Test
    public void firstClaimShowsTheAmountAndASecondClaimIsRefused() throws Exception {
        Activity screen = open();
        assertEquals("恭喜获得红包", ((TextView) screen.findViewById(R.id.tv_envelop)).getText().toString());
        assertEquals("听节目领红包", ((TextView) screen.findViewById(R.id.tv_desc_small)).getText().toString());
        screen.findViewById(R.id.tv_receive).performClick();
        TextView coin = screen.findViewById(R.id.tv_receive_coin);
        // Polls up to 60 rounds and stops as soon as the amount text is non-empty. Each round is
        // 50 ms of real sleep plus 200 ms of looper time, so at most about 3 s of real waiting. If
        // the text never fills, the assertion below fails.
        for (int i = 0; i < 60 && coin.getText().length() == 0; i++) {
            settle();
        }
        assertEquals("5.20元", coin.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_envelop_success).getVisibility());

        // This is a new activity built from an identical intent. Its refusal must therefore come
        // from state kept outside the first instance.
        Activity again = open();
        again.findViewById(R.id.tv_receive).performClick();
        // This time there is no text to wait for, so the loop stops when the screen starts
        // finishing.
        for (int i = 0; i < 60 && !again.isFinishing(); i++) {
            settle();
        }
        assertTrue(again.isFinishing());
        assertEquals("您已领取过该红包", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The views
     * can be queried as soon as this returns.
     */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesActivity.class)
                .putExtra("params", "{\"type\":\"red.envelope\",\"title\":\"恭喜获得红包\",\"content\":\"听节目领红包\"}");
        return Robolectric.buildActivity(RedEnvelopesActivity.class, intent).setup().get();
    }

    /**
     * The real sleep gives work on other threads time to finish. idleFor then runs whatever the
     * paused main looper has due within the next 200 ms; without it no posted callback would ever
     * run.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }
}
