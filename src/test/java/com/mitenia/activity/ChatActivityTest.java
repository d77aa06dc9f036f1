/*
 * Tests work the chat screen through real clicks: the face button and its emoji grid editing the
 * input box, back closing the panel, send posting a message, and the plus page's items. shownGrid
 * lays out the shared pager and returns the grid page currently on screen. messageList is static,
 * so it outlives each activity and is cleared after every test.
 */
package com.mitenia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentafen.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    /**
     * The send test expects exactly one message, so entries from an earlier test would break that
     * count.
     */
    @After
    public void clearSession() {
        ChatActivity.messageList.clear();
    }

    /**
     * A ViewPager keeps nearby pages as children too. After a 480x400 layout, page 0 sits at left
     * 0 and page 1 at 480, so the page whose left equals scrollX (0 here) is the one shown.
     * Without measure and then layout, every child sits at 0 and any grid would match.
     */
    private static GridView shownGrid(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof GridView && child.getLeft() == pager.getScrollX()) {
                return (GridView) child;
            }
        }
        throw new AssertionError("no face grid shown");
    }

    /** The face button opens the faces; a face goes into the text box as its image, the delete key takes it out, send posts the text. */
    @Test
    public void facesGoIntoTheTextBoxAndTheTextIsSent() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        EditText input = chat.findViewById(R.id.et_sendmessage);
        View chooser = chat.findViewById(R.id.ll_facechoose);
        chat.findViewById(R.id.btn_face).performClick();
        assertEquals(View.VISIBLE, chooser.getVisibility());

        GridView faces = shownGrid((ViewPager) chat.findViewById(R.id.vp_contains));
        // The shown grid has 21 cells; the last one, index 20, is the delete key used below.
        assertEquals(21, faces.getAdapter().getCount());
        input.setText("hi");
        faces.performItemClick(null, 0, 0);
        assertEquals("hi[微笑]", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        // Face 1 is added after the first face, so its tag becomes the text's last part.
        faces.performItemClick(null, 1, 0);
        input.setSelection(input.length());
        // With the cursor at the end, delete strips face 1's whole bracketed tag, not one
        // character, leaving "hi[微笑]".
        faces.performItemClick(null, 20, 0); // the delete key removes the whole last face
        assertEquals("hi[微笑]", input.getText().toString());
        // The cursor is now after "h", so delete removes only that character, giving "i[微笑]".
        input.setSelection(1);
        faces.performItemClick(null, 20, 0); // and a single character elsewhere
        assertEquals("i[微笑]", input.getText().toString());

        // back first closes the faces, then the page
        chat.onBackPressed();
        assertEquals(View.GONE, chooser.getVisibility());
        // Not finishing shows that the first back press only closed the panel.
        assertEquals(false, chat.isFinishing());

        chat.findViewById(R.id.btn_send).performClick();
        // Running the queued work lets the send finish before the box and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", input.getText().toString());
        ListView messages = chat.findViewById(R.id.lv_chat_xn);
        assertEquals(1, ChatActivity.messageList.size());
        assertEquals("i[微笑]", ChatActivity.messageList.get(0));
        // Header rows come first in the adapter, so the first message sits at the header count.
        int row = messages.getHeaderViewsCount();
        TextView shown = (TextView) messages.getAdapter().getView(row, null, messages);
        // The sent text is shown with its tag as one image, not as plain brackets.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);
    }

    /** The plus page's first item opens the recent trips; the others are not there yet. */
    @Test
    public void thePlusPageOpensTheRecentTrips() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.btn_plus).performClick();
        GridView functions = shownGrid((ViewPager) chat.findViewById(R.id.vp_contains));
        // Position 0 starts an activity; the shadow records the intent, so its target class can be
        // read without launching anything.
        functions.performItemClick(null, 0, 0);
        assertEquals("com.zentafen.android.business.onlineservice.RecentlyOrderListActivity",
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // Position 1 shows a toast instead of opening a page.
        functions.performItemClick(null, 1, 0);
        assertEquals("暂未实现", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
