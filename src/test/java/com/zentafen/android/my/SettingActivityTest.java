/*
 * Opens the settings page without an account and checks each row's text and laid-out size. It then
 * taps logout and looks for the confirmation text in the newest dialog.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    @Test
    public void rowsShowTheirWordsAndLogoutAsksToConfirm() {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Login.settle();

        // Each pair is a view id name and the exact text that view must show. The loop below also
        // asserts a non-zero width and height, so a row that is present but never laid out fails.
        String[][] rows = {{"tv_faq", "常见问题"}, {"tv_contact_us", "联系我们"}, {"tv_protocol", "用户协议"},
                {"tv_mark_app", "给我们评分"}, {"vg_check_update", "检查更新"}, {"tv_user_feedback", "意见反馈"},
                {"btn_logout", "退出登录"}};
        for (String[] row : rows) {
            TextView view = (TextView) Login.shown(setting, row[0]);
            assertEquals(row[1], view.getText().toString());
            assertTrue(row[0] + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        }

        Login.click(setting, "btn_logout");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // withText searches the dialog's own view tree, because the dialog has a window apart from
        // the page.
        assertNotNull(Login.withText(confirm.getWindow().getDecorView(), "您确定要注销并退出吗？"));
    }
}
