/*
 * Runs the program list sheet against the local backend stub. The home page is built first with
 * all permissions granted. The list activity is then polled until the schedule texts appear in its
 * view tree. Next it checks that the save-all button starts a login screen when nobody is signed
 * in. Last, tapping the first program row must start playback in the shared BroadcastModel and
 * finish the sheet.
 */
package com.zentafen.broadcastandlive.Activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediaListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend stub once, before any test of the class runs.
        BackendStub.start();
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView, hidden ones
     * included, to the given list, which it also returns.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** The home page hosts the radio; its program list sheet shows the anchor's schedule from the backend. */
    @Test
    public void theProgramListShowsTheDaysScheduleFromTheBackend() throws Exception {
        // Grants every permission in PermissionConstants so the home page is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // Tries at most 60 rounds of a 50 ms real sleep plus 200 ms of idled main-looper time; the
        // assertion after the loop reports whatever was last shown.
        for (int i = 0; i < 60 && !shown.contains("城市早安"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            shown = texts(list.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue("schedule not shown: " + shown, shown.contains("城市早安") && shown.contains("回家路上"));

        // saving the anchor's programs needs a signed-in user
        View page = ((ViewGroup) list.findViewById(com.zentafen.android.R.id.view_pager)).getChildAt(0);
        page.findViewById(com.zentafen.android.R.id.tv_favorite_all).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        android.content.Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no login page: " + login, login != null && login.getComponent().getClassName().contains("Login"));

        // tapping the program on air plays the live stream and closes the sheet
        androidx.recyclerview.widget.RecyclerView programs = page.findViewById(com.zentafen.android.R.id.rv_media);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create its rows, so
        // getChildAt(0) returns the first program.
        programs.measure(0, 0);
        programs.layout(0, 0, 1080, 1920);
        programs.getChildAt(0).performClick();
        // Waits at most 40 rounds for the shared model to report playback.
        for (int i = 0; i < 40 && !BroadcastModel.getInstance().isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertTrue("not playing", BroadcastModel.getInstance().isPlaying());
        assertTrue(list.isFinishing());
    }
}

