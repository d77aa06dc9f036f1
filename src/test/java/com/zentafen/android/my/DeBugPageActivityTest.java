/*
 * Drives the debug page's URL switch tool from end to end. The page opens UrlListActivityLib for a
 * result, and the test adds a URL set there and picks it. It then hands the list page's result
 * back to the debug page, which must apply the new base URL and show a toast.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.pellarel.activity.UrlAddActivityLib;
import com.pellarel.activity.UrlListActivityLib;
import com.zentafen.android.config.YDConfig;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeBugPageActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theUrlSetPickedInTheSwitchToolIsPutInForce() throws Exception {
        DeBugPageActivity debug = Robolectric.buildActivity(DeBugPageActivity.class).setup().get();
        debug.findViewById(R.id.rl_my_dev_options).performClick();
        // The list page is started for a result, so its intent comes from the started-for-result
        // queue. The same intent is reused below to deliver the result.
        Intent open = shadowOf(debug).getNextStartedActivityForResult().intent;
        assertEquals(UrlListActivityLib.class.getName(), open.getComponent().getClassName());

        UrlListActivityLib list = Robolectric.buildActivity(UrlListActivityLib.class, open).setup().get();
        // Menu item 1 starts the add page, whose intent is read from the list page's started
        // queue.
        shadowOf(list).clickMenuItem(1);
        UrlAddActivityLib add = Robolectric.buildActivity(UrlAddActivityLib.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.alias_et)).setText("staging");
        ((EditText) add.findViewById(R.id.base_url_et)).setText("http://127.0.0.1:1/api");
        add.findViewById(R.id.ok_btn).performClick();
        // Row 0 is picked, and the assertion on BASE_URL below shows it holds the set just added.
        shadowOf((ListView) list.findViewById(R.id.url_list_lib)).performItemClick(0);
        list.findViewById(R.id.ok_btn_lib).performClick();

        // Robolectric does not route a finished activity's result back by itself, so the list
        // page's result code and intent are passed to the debug page by hand.
        shadowOf(debug).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("http://127.0.0.1:1/api", YDConfig.BASE_URL);
        assertEquals("你选择的网络已生效", ShadowToast.getTextOfLatestToast());
    }
}
