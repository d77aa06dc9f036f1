/*
 * Checks that dispatching a go-activity message through the shared LeMessageManager singleton
 * starts the screen a config names, with the config's extras, and that a config with no registered
 * screen starts nothing. Both tests dispatch from the application context and read the result from
 * the shadow application's queue of started intents.
 */
package com.zentafen.android.messagebus.lib;

import android.app.Application;
import android.content.Intent;

import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens opened through the message bus the application registered at start. */
@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    @Test
    public void configOpensItsScreenWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The config built by create carries the title, URL and flag that the assertions below
        // read back as extras. The manager is given the application, not an activity, as its
        // context.
        LeMessageManager.getInstance().dispatchMessage(app, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new CommonWebViewActivityConfig(app).create("在线客服", "http://127.0.0.1/help", true)));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("在线客服", started.getStringExtra(CommonWebViewActivityConfig.TITLE));
        assertEquals("http://127.0.0.1/help", started.getStringExtra(CommonWebViewActivityConfig.URL));
        assertTrue(started.getBooleanExtra(CommonWebViewActivityConfig.FROM, false));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so a
        // launch from the application must carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A config no module registered opens nothing. */
    @Test
    public void unregisteredConfigOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty anonymous subclass is a config type that no module has registered.
        LeMessageManager.getInstance().dispatchMessage(app, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new LeIntentConfig(app) { }));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
