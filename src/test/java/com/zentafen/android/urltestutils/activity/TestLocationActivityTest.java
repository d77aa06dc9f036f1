/*
 * Checks that the message bus turns the test tools' configs into activity starts. open wraps a
 * config in a LeMessage with id 1, dispatches it from a plain Activity and returns the intent that
 * Activity recorded. The location config must target TestLocationActivity with the given path, and
 * the page it opens must show its title in the content root's first child; the URL config must
 * target UrlListActivityLib.
 */
package com.zentafen.android.urltestutils.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.view.ViewGroup;

import com.pellarel.activity.UrlListActivityLib;
import com.zentafen.android.messagebus.configs.testurl.TestLocationActivityConfig;
import com.zentafen.android.messagebus.configs.testurl.TestURLActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TestLocationActivityTest {

    /**
     * Returns null if the dispatch started nothing; each call takes the next recorded intent, so
     * calls made in turn get their own intents.
     */
    private static Intent open(Activity from, Object config) {
        LeMessage message = new LeMessage(1);
        message.setData(config);
        LeMessageManager.getInstance().dispatchMessage(from, message);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The test tools' configs open the location monitor (with its path) and the URL switch list. */
    @Test
    public void theTestToolConfigsOpenTheLocationAndUrlTools() {
        // A bare Activity is enough as sender, since only its recorded starts are read.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent location = open(from, new TestLocationActivityConfig(from).create("/sdcard/track.txt"));
        assertEquals(TestLocationActivity.class.getName(), location.getComponent().getClassName());
        assertEquals("/sdcard/track.txt", location.getStringExtra("path"));
        Activity page = Robolectric.buildActivity(TestLocationActivity.class, location).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The title is found by position: content holds the layout root, whose first child is the
        // title view.
        assertEquals("地址监测", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());

        // The same sender is reused; the location intent was already taken, so this reads only the
        // URL tool's start.
        Intent urls = open(from, new TestURLActivityConfig(from));
        assertEquals(UrlListActivityLib.class.getName(), urls.getComponent().getClassName());
    }
}
