/*
 * Signs in a fresh user and checks the feedback page. Empty text is refused with a toast and the
 * page stays open. Non-empty text is sent, and the page closes with a thank-you toast.
 */
package com.zentafen.android.my;

import android.app.Activity;

import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserFeedBackActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void feedbackIsSentAndThanked_anEmptyOneIsNot() throws Exception {
        Login.asNewUser("13800000110", "abc12345");
        Activity feedback = Robolectric.buildActivity(UserFeedBackActivity.class).setup().get();
        Login.settle();

        Login.click(feedback, "button_right");
        // The empty case is read right after the click with no wait, so it is refused on the page
        // itself.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        Login.type(feedback, "et_feedback_content", "司机很准时");
        Login.click(feedback, "button_right");
        // Sending goes through BackendStub, so the test polls until the page finishes before
        // reading the toast.
        Login.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
