/*
 * Tests the in-trip chat and the chat record against the stubbed backend and the app's chat
 * content provider. Two tests open IMActivity for an order in service, type into the editor and
 * click send. One then opens ChatInfoActivity afterwards to read the message back. The other keeps
 * ChatInfoActivity open while the message is sent and expects it to follow. A third test writes a
 * row straight through the ContentResolver and reads it back with no projection, checking that the
 * type column is returned.
 */
package com.zentafen.android.YDBiz.Order.OrderService.IM;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.YDBiz.Order.OrderService.ChatInfoActivity;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chatting with the driver during the trip, and reading the chat back at the trip's end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IMActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aSentMessageIsShownAndKeptForTheChatRecord() throws Exception {
        System.setProperty("backend.trip_step_seconds", "1000");
        // Reads the last stored location before the order is set up, as the other trip tests do.
        MapUtils.readLastLocationInfo();
        OrderInfo order = TripOrders.inService(0);
        // opened from the trip screen's message button
        IMActivity im = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), IMActivity.class)
                .putExtra("borderentity_key", order));
        List<String> shown = TripOrders.texts(im);
        // A stock quick-reply text is listed from the start, and the message about to be typed is
        // not, so its later presence proves it came from the send.
        assertTrue(shown.toString(), shown.contains("请稍等，我马上到"));
        assertFalse(shown.contains("我在路口"));

        ((TextView) im.findViewById(R.id.et_chat_text_editor)).setText("我在路口");
        im.findViewById(R.id.fl_chat_send).performClick();
        TripOrders.settle();
        // After one settle the sent message is among the chat screen's texts.
        assertTrue(TripOrders.texts(im).toString(), TripOrders.texts(im).contains("我在路口"));

        // the trip end's menu opens the chat record
        ChatInfoActivity record = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class)
                .putExtra("borderentity_key", order));
        assertTrue(TripOrders.texts(record).toString(), TripOrders.texts(record).contains("我在路口"));
    }

    /** A chat row read back as the chat screens read it (no columns named) carries its type. */
    @Test
    public void aChatRowIsReadBackWithItsType() {
        // Goes through the app's ContentResolver, the same path the chat screens use, not through
        // the database directly.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(ChatColumn.MSG_ID, "m-type");
        values.put(ChatColumn.TYPE, 2);
        resolver.insert(ChatColumn.CONTENT_URI, values);
        // A null projection asks for all columns; getColumnIndexOrThrow then fails the test if
        // TYPE is not among them, and try-with-resources closes the cursor.
        try (Cursor c = resolver.query(ChatColumn.CONTENT_URI, null, ChatColumn.MSG_ID + "=?", new String[]{"m-type"}, null)) {
            assertTrue(c.moveToFirst());
            // The integer 2 written under TYPE must come back unchanged.
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow(ChatColumn.TYPE)));
        }
    }

    @Test
    public void anOpenChatRecordShowsAMessageSentMeanwhile() throws Exception {
        System.setProperty("backend.trip_step_seconds", "1000");
        MapUtils.readLastLocationInfo();
        OrderInfo order = TripOrders.inService(0);
        ChatInfoActivity record = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class)
                .putExtra("borderentity_key", order));
        // The record starts out showing its no-message line, since nothing has been sent for this
        // new order.
        assertTrue(TripOrders.texts(record).contains("暂无聊天信息"));

        // The chat screen is opened on top while the record activity stays alive, so the record
        // can only change by reacting to the new row.
        IMActivity im = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), IMActivity.class)
                .putExtra("borderentity_key", order));
        ((TextView) im.findViewById(R.id.et_chat_text_editor)).setText("我在路口");
        im.findViewById(R.id.fl_chat_send).performClick();
        TripOrders.settle();
        // the record follows: the message is listed and the no-message line is gone
        List<String> shown = TripOrders.texts(record);
        // Both checks run on one read of the texts: the message is present and the empty-record
        // line has gone.
        assertTrue(shown.toString(), shown.contains("我在路口") && !shown.contains("暂无聊天信息"));
    }
}
