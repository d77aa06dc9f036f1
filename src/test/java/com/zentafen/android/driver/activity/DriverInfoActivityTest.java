/*
 * End-to-end tests of the driver profile page against a local backend stub. HTTP posts seed the
 * stub with an order, a dispatch and a comment, then the page is built for driver 1001 and polled
 * until the backend reply fills in the name. From there the tests follow what the page starts,
 * such as verified-car details, the comment list, the login screen and the Weibo share, by reading
 * the started intents and, where needed, building the next activity from them. Polling loops mix
 * real sleeps, which let network threads answer, with main-looper idling, which delivers the
 * results they post.
 */
package com.zentafen.android.driver.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.sharelib.activity.WBEntryActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DriverInfoActivityTest {

    /**
     * Base URL of the stub, set once per class by startBackend and read by post.
     */
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /**
     * Sends a form-encoded POST and returns the whole body as UTF-8 text; no status is checked
     * here, though HttpURLConnection throws from getInputStream for statuses of 400 and above.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The texts the list shows in its rows. */
    private static String shown(View v) {
        // Each text view yields its text plus a "|" separator, so rows "a" and "b" read "a|b|" and
        // their order can be matched by a regex.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is neither text nor
        // group contributes an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Activities started through the application context rather than the activity are caught by
     * the second lookup; null comes back when neither saw a start.
     */
    private static Intent next(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theDriversPageShowsTheDriverAndLeadsToTheirComments() throws Exception {
        // a trip with this driver (car type 2 gets driver 1001), commented by its passenger
        String order = JsonParser.parseString(post("/order", "car_type_id=2&start_address=A&end_address=B")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("orderinfo").get("order_id").getAsString();
        // Dispatch runs before the comment, so the comment is made on a trip that already has a
        // driver.
        post("/order/dispatch", "order_id=" + order);
        post("/order/comment", "order_id=" + order + "&score=4&content=开得很稳&comment_tag_id=400");
        // the home page's map has read the last shown place (the comment rows show their time in its zone)
        com.zentafen.android.lbs.YcMapUtils.MapUtils.readLastShowInfo();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class)
                .putExtra("driver_id", "1001").putExtra("from", "CollectedDriversActivity");
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        // Waits up to 60 rounds of 50 ms real time for the name to load, idling 100 ms of looper
        // time each round.
        for (int i = 0; i < 60 && text(a, R.id.driver_info_name).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Wang Lei", text(a, R.id.driver_info_name));
        assertEquals("A-10001", text(a, R.id.driver_info_plate));

        // the driver's verified-car details
        a.findViewById(R.id.tv_verified_details).performClick();
        // next accepts a start through either the activity or the application.
        Intent verified = next(a);
        assertEquals(VerifiedCarActivity.class.getName(), verified.getComponent().getClassName());
        // Building the verified-car page from the captured intent checks that its extras are
        // enough for the page to show its title.
        VerifiedCarActivity v = Robolectric.buildActivity(VerifiedCarActivity.class, verified).setup().get();
        assertEquals("认证车辆", text(v, R.id.tv_car_title_detail));

        a.findViewById(R.id.driver_info_car_comment_more).performClick();
        Intent comments = next(a);
        assertNotNull("no comment page", comments);
        assertEquals(DriverInfoCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment page receives the whole driver record as a serializable extra keyed by the
        // class's simple name.
        assertEquals("1001", ((DriverInfo) comments.getSerializableExtra(DriverInfo.class.getSimpleName())).id);
        DriverInfoCommentActivity c = Robolectric.buildActivity(DriverInfoCommentActivity.class, comments).setup().get();
        View list = c.findViewById(R.id.driver_comment_list_items);
        for (int i = 0; i < 60 && !shown(list).contains("开得很稳"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // New rows become child views only on a layout pass, so each round measures and lays
            // the list out at 480×1600 before shown reads it.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
        }
        // the new comment first, with its tag, then the one kept on the server
        assertTrue(shown(list), shown(list).matches(".*开得很稳\\|.*车很干净\\|.*"));
        // The tag text must also appear somewhere among the rows.
        assertTrue(shown(list), shown(list).contains("Clean car"));
    }

    @Test
    public void collectingADriverWithoutSigningInAsksForTheLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class).putExtra("driver_id", "1001");
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        // the heart takes clicks once the driver has loaded
        for (int i = 0; i < 60 && text(a, R.id.driver_info_name).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        a.findViewById(R.id.driver_info_collect).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // No sign-in is set in this test, so the collect click has to start a screen whose class
        // name contains Login.
        Intent login = next(a);
        assertNotNull("no login page", login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void sharingTheDriverHandsHisCardToWeiboAndWechat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class).putExtra("driver_id", "1001");
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && text(a, R.id.driver_info_name).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        // Stays null until the Weibo round starts an activity; the WeChat round never polls for
        // one.
        Intent weibo = null;
        // Each round reopens the share menu with button_right and taps the item whose resource id
        // is named after the channel.
        for (String channel : new String[] {"weibo", "wechat"}) {
            a.findViewById(R.id.button_right).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("no share menu", menu);
            menu.getContentView().findViewById(a.getResources().getIdentifier(channel, "id", a.getPackageName())).performClick();
            // Polls only in the Weibo round, up to 60 times, because the WeChat round is checked
            // through its toast instead.
            for (int i = 0; i < 60 && weibo == null && channel.equals("weibo"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                weibo = next(a);
            }
        }
        assertNotNull("Weibo got nothing", weibo);
        assertEquals(WBEntryActivity.class.getName(), weibo.getComponent().getClassName());
        // The share card travels to the Weibo entry page as a parcelable extra named shareData.
        ShareData card = weibo.getParcelableExtra("shareData");
        assertEquals("推荐司机Wang Lei", card.mainTitle);
        // the snapshot of the page, saved as the card's image ("file://" + its path)
        assertTrue(card.weiboImageUrl, new File(card.weiboImageUrl.substring("file://".length())).length() > 0);
        // Waits for the toast the WeChat round shows when no WeChat client is installed.
        for (int i = 0; i < 60 && !"未安装微信".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
