/*
 * Opens the live anchor screen twice from a JSON anchor extra. The first time has no media flag
 * and expects the no-playlist toast. The second time has isHasMedia set and exercises the gift
 * button and the close button's confirmation dialog. Under the paused looper, queued main-thread
 * work runs only when the test idles it.
 */
package com.zentafen.broadcastandlive.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveActivityTest {

    /**
     * A minimal anchor record holding only an id, a nickname and a signature, passed as the
     * anchorInfo extra.
     */
    private static final String ANCHOR = "{\"anchor_id\":2,\"user_nickname\":\"晨间主播\",\"signature\":\"城市早安\"}";

    /** The anchor's screen as the anchor list's player bar opens it; its closing question stops playback. */
    @Test
    public void theAnchorsScreenOpensAndStopsOnTheClosingQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("anchorInfo", ANCHOR);
        Robolectric.buildActivity(LiveActivity.class, intent).setup();
        assertEquals("该主播暂无播放清单", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast lets the later assertNull show that the second screen posted
        // no toast of its own.
        ShadowToast.reset();

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class,
                new Intent(intent).putExtra("isHasMedia", true)).setup().get();
        // Runs everything the second screen queued on the paused main looper before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        live.findViewById(R.id.iv_gift).performClick();
        assertEquals("主播暂未开启打赏", ShadowToast.getTextOfLatestToast());

        live.findViewById(R.id.iv_close).performClick();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog both clears the static isPlay flag and finishes the activity.
        assertTrue(!LiveActivity.isPlay && live.isFinishing());
    }
}
