package com.zentafen.android.ui;

import android.app.Activity;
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
import org.robolectric.annotation.LooperMode;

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
        logIn("13800000122");
        long orderId = placedHourlyOrder(System.currentTimeMillis() / 1000 + 7200, 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.order).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("服务未确认", "舒适车型 ", "共有1个订单")));

        Activity card = home.getLocalActivityManager().getActivity(String.valueOf(orderId));
        card.findViewById(R.id.card_layout).performClick();
        Intent details = shadowOf(card).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getLongExtra("order_id", 0));
        Activity shown = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        settle();
        assertTrue(texts(shown).toString(), texts(shown).containsAll(java.util.Arrays.asList("时租服务 " + orderId, "服务未确认", "预计使用4小时")));
    }

    /** An hourly order the user placed earlier, as the order screen sends it. */
    static long placedHourlyOrder(long startSeconds, int hours) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.start() + "/v1/order").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "OAuth oauth_token=\"" + NetSharePreference.getInstance().getAccessToken() + "\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("type=one_day&is_asap=0&rent_rate_id=2&city=bj&the_date=" + startSeconds + "&time_length=" + hours)
                    .getBytes(StandardCharsets.UTF_8));
        }
        return com.google.gson.JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("result").get("order_id").getAsLong();
    }
}
