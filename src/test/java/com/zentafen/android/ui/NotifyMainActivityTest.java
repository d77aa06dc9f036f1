/*
 * Tests the public-message list against the backend stub. One message from the stub is listed, and
 * its row starts the message page with the message id and URL. The second test drives the page's
 * WebChromeClient by hand to check that one page load's timer shows no dialog while a later load
 * is still in progress.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The public messages a notification opens, and one message's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotifyMainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aPublicMessageIsListedAndOpensItsPage() throws Exception {
        Activity messages = Robolectric.buildActivity(NotifyMainActivity.class).setup().get();
        settle();
        assertTrue(texts(messages).toString(), texts(messages).contains("享生活、惠出行"));
        ListView list = messages.findViewById(R.id.list);
        // The stub serves exactly one public message, so the adapter count is 1 and row 0 is that
        // message.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9001L, details.getLongExtra("msg_id", 0));
        assertEquals("http://www.carservice.example/i/app/help.php", details.getStringExtra("msg_url"));
        Activity page = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        settle();
        // Settling lets the page's load and timer callbacks run; the page must still be open
        // afterwards.
        assertFalse(page.isFinishing());
    }

    @Test
    public void theFirstPagesTimerLeavesTheNextPageLoading() throws Exception {
        Intent details = new Intent().putExtra("msg_id", 9001L).putExtra("msg_url", "http://www.carservice.example/i/app/help.php");
        Activity page = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The chrome client the screen set on its WebView is taken from the shadow, so progress
        // can be fed without any real page load.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Progress 10 starts the first load and 100 ends it.
        chrome.onProgressChanged(web, 10);
        chrome.onProgressChanged(web, 100);
        // These are wall-clock sleeps: 20 s here and 11 s below put the check 31 s after the first
        // load began, past the 30 s the comment below names, while the second load still stands at
        // 10.
        Thread.sleep(20000);
        // a link opens the next page, still loading when the first page's 30 seconds are up
        chrome.onProgressChanged(web, 10);
        Thread.sleep(11000);
        settle();
        // No alert dialog may have been shown by then; the final 100 ends the second load.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        chrome.onProgressChanged(web, 100);
    }
}
