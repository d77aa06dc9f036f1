/*
 * Checks the tag audio list screen against the backend stub. Once the home page has loaded the
 * radio tags, the test switches the shared BroadcastModel to the XimalayaPoint tag with id 3. It
 * then opens XimalayaAudioListActivity and waits for an album title. Finally it presses the
 * recommend tab and waits for a recommended title. All shown strings are joined before matching,
 * so a title also counts as part of a longer text.
 */
package com.zentafen.broadcastandlive.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.R;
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
public class XimalayaAudioListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private static List<String> texts(View view, List<String> texts) {
        // Only views whose isShown is true are collected, so texts on a hidden tab page cannot
        // satisfy the wait.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Polls at most 60 rounds of 50 ms sleep and 200 ms of looper idling. It returns the last
     * snapshot whether or not the text appeared, for use in the caller's failure message.
     */
    private static List<String> waitFor(XimalayaAudioListActivity a, String text) throws Exception {
        List<String> shown = new ArrayList<>();
        // Joining with a bar lets contains find the text inside any single string as well as a
        // whole one.
        for (int i = 0; i < 60 && !String.join("|", shown).contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            shown = texts(a.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    /** A book tag of the home page's radio: its albums, then the recommended ones, from the backend. */
    @Test
    public void aTagsAlbumsAndItsRecommendationsAreListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the model holds the tag with id 3, since the lookup below needs it.
        for (int i = 0; i < 60 && BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(3) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        // the user turns the radio to the book tag, then opens its list
        BroadcastModel.getInstance().playByState(BroadcastModel.State.XimalayaPoint,
                BroadcastModel.getInstance().getXimalayaPointAudioTagBeanIndexByTagId(3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XimalayaAudioListActivity.class);
        XimalayaAudioListActivity a = Robolectric.buildActivity(XimalayaAudioListActivity.class, intent).setup().get();
        List<String> shown = waitFor(a, "路上听书");
        assertTrue("albums not shown: " + shown, String.join("|", shown).contains("路上听书"));

        a.findViewById(R.id.ll_recommend).performClick();
        shown = waitFor(a, "城市夜话");
        assertTrue("recommendations not shown: " + shown, String.join("|", shown).contains("城市夜话"));
    }
}
