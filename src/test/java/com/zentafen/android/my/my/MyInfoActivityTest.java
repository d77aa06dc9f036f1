/*
 * Tests the profile edit screen. Saving a nickname closes the screen with a success toast, and the
 * backend returns the name on the next user fetch. A blank nickname is refused with a toast and
 * the screen stays open. An insertion into the middle of a name is cut at ten characters without
 * moving the cursor, and back with nothing changed closes at once. Each test signs in a new user
 * through Login first.
 */
package com.zentafen.android.my.my;

import android.app.Activity;
import android.widget.EditText;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.utils.UserCenter;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aNewNicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        Login.asNewUser("13800000070", "abc12345");
        Activity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Login.settle();

        Login.type(info, "edittext_my_info_name", "小明");
        Login.click(info, "button_right");
        // Saving finishes the screen, so waiting for isFinishing marks the end of the save.
        Login.waitFor(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Activity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Login.settle();
        // Three spaces are refused just as an empty name is, so a name made only of spaces counts
        // as blank.
        Login.type(again, "edittext_my_info_name", "   ");
        Login.click(again, "button_right");
        // The toast is read straight after the click, without settling the looper.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // the backend keeps it: the next fetch of the user brings it back
        UserCenter.getInstance().getUserInfoFromNetwork(new com.zentafen.android.apilib.callback.RequestCallBack("test"));
        Login.waitFor(() -> "小明".equals(UserCenter.getInstance().getUserInfoFromDB().getName()));
    }

    @Test
    public void aNameTypedPastTenCharactersInItsMiddleKeepsTenAndTheCursor() throws Exception {
        Login.asNewUser("13800000071", "abc12345");
        Activity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Login.settle();

        // Eight characters; inserting three in the middle would make eleven.
        Login.type(info, "edittext_my_info_name", "一二三四五六七八");
        EditText name = (EditText) Login.shown(info, "edittext_my_info_name");
        name.setSelection(2);
        name.getText().insert(2, "abc");
        Login.settle();
        // With a limit of ten, only "ab" of "abc" is kept: 8 + 2 = 10, and the rest keeps its
        // order around the insertion point.
        assertEquals("一二ab三四五六七八", name.getText().toString());
        // The cursor sits right after the kept "ab": 2 + 2 = 4.
        assertEquals(4, name.getSelectionEnd());
    }

    @Test
    public void backWithNothingChangedClosesWithoutAskingToSave() throws Exception {
        // a new user has stored no gender, tags, company, job title or industry yet
        Login.asNewUser("13800000072", "abc12345");
        Activity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Login.settle();

        // If a save prompt had opened instead, the screen would not be finishing.
        info.onBackPressed();
        Login.settle();
        assertTrue(info.isFinishing());
    }
}
