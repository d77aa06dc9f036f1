/*
 * Tests the orders tab and the order details screen against the backend stub. Each test signs in a
 * different phone number with logIn, places an hourly order straight through the stub's API with
 * placedHourlyOrder, then opens the screens that read it back. The second test also changes the
 * order on the stub side by assigning a driver, then pauses and resumes the details screen so it
 * reloads before asking the cancel question again. post sends the access token logIn stores, so it
 * has to run after logIn.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zentafen.android.R;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.ui.order.OrderDetailsActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.zentafen.android.ui.HomeActivityTest.logIn;
import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab: the user's orders as cards, a card opening the order's details. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderMainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theOrdersTabShowsAnOrderAndItsCardOpensTheDetails() throws Exception {
        // Each test signs in its own number, so this user's list holds just the one order that the
        // order-count text below checks.
        logIn("13800000122");
        // The start is 7200 s, two hours, from now in epoch seconds, and the order lasts 4 hours,
        // which the details screen shows later.
        long orderId = placedHourlyOrder(System.currentTimeMillis() / 1000 + 7200, 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.order).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("服务未确认", "舒适车型 ", "共有1个订单")));

        // Each order card is its own hosted activity, kept under the order id as a String.
        Activity card = home.getLocalActivityManager().getActivity(String.valueOf(orderId));
        card.findViewById(R.id.card_layout).performClick();
        // The card starts the details screen within the click; assertNotNull turns a missing start
        // into a plain failure rather than a NullPointerException below.
        Intent details = shadowOf(card).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getLongExtra("order_id", 0));
        Activity shown = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        settle();
        assertTrue(texts(shown).toString(), texts(shown).containsAll(java.util.Arrays.asList("时租服务 " + orderId, "服务未确认", "预计使用4小时")));
    }

    /** Asked again after a driver took the order, the cancel question reads as the order is now. */
    @Test
    public void theCancelQuestionAskedAgainReadsAsTheOrderIsNow() throws Exception {
        logIn("13800000123");
        long orderId = placedHourlyOrder(System.currentTimeMillis() / 1000 + 7200, 4);
        // The home screen is set up and settled so its startup loading is done before the details
        // screen opens.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", orderId)).setup();
        settle();
        // nav_next opens a popup window, and its call view is what asks about cancelling.
        details.get().findViewById(R.id.nav_next).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.call).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该订单未确认，是否要取消?", String.valueOf(shadowOf(ask).getMessage()));
        // The negative button leaves the order as it is.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Assigns a driver on the stub side; the pause and resume below make the screen load the
        // order again.
        post("/order/driver", "order_id=" + orderId + "&driver_id=1001");
        details.pause().resume();
        settle();
        details.get().findViewById(R.id.nav_next).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.call).performClick();
        // With a driver assigned, the cancel path first shows a list dialog, and item 0 leads to
        // the question. The order starts two hours from now, so the more-than-one-hour wording
        // applies.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("当前距订单开始时间大于1小时,取消订单不会产生额外费用。您是否取消此张订单?",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    /** An hourly order the user placed earlier, as the order screen sends it. */
    static long placedHourlyOrder(long startSeconds, int hours) throws Exception {
        // Form fields as the order screen sends them: the_date is the start in epoch seconds and
        // time_length the hours. The order id is read from result.order_id of the JSON reply.
        return post("/v1/order", "type=one_day&is_asap=0&rent_rate_id=2&city=bj&the_date=" + startSeconds + "&time_length=" + hours)
                .getAsJsonObject("result").get("order_id").getAsLong();
    }

    /** A classic API request of the signed-in user, as the classic screens send it. */
    private static com.google.gson.JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.start() + path).openConnection();
        c.setDoOutput(true);
        // The access token logIn stored goes into an OAuth header, so the request acts as that
        // user.
        c.setRequestProperty("Authorization", "OAuth oauth_token=\"" + NetSharePreference.getInstance().getAccessToken() + "\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The reply must be a JSON object; an error status throws from getInputStream before any
        // parsing.
        return com.google.gson.JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
