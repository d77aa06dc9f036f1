/*
 * Opens the share page in two ways. Opened plainly, tapping a share target whose app is absent
 * shows a toast. Opened with source share_red_package, the close button finishes the page.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareAppActivityTest {

    @Test
    public void sharingTheAppSaysWhenTheChosenAppIsMissing() throws Exception {
        Activity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        Login.settle();

        Login.click(share, "layout_share_wechat");
        // The Robolectric device has no such app installed, so the tap ends in the not-installed
        // toast rather than a share.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRedPackagePopupWithoutAnOrderOpensAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareAppActivity.class)
                .putExtra("source", "share_red_package");
        Activity share = Robolectric.buildActivity(ShareAppActivity.class, intent).setup().get();
        Login.settle();

        Login.click(share, "iv_close");
        assertTrue(share.isFinishing());
    }
}
