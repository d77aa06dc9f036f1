/*
 * Robolectric UI tests for the tabbed home screen, run with a paused main looper against a local
 * backend stub started once per class. Each test opens HomeActivity, clicks a tab or a row, then
 * calls settle so network replies and posted work land before texts reads back the visible labels
 * and shadowOf reads the next started Intent. page reaches the activity hosted under a tab.
 * settle, texts and logIn are public statics that the other screen tests in these packages import.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Every test here talks to this stub over HTTP, so it is started before any test in the
        // class runs.
        BackendStub.start();
    }

    @Test
    public void selectCarListsTheCityPricesAndOpensTheHourlyOrder() throws Exception {
        HomeActivity home = open();
        home.findViewById(R.id.selcar).performClick();
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("车型价格", "北京", "Comfort", "13元起", "Business", "20元起")));

        // The car type list lives in the page hosted under the select-car tab, not in the home
        // window's own views, so it is looked up through page.
        ListView list = page(home, R.id.selcar).findViewById(R.id.list_car_type);
        // Clicking row 0 picks the first car type listed above; the detail page this opens is then
        // hosted under the key 200001 in the same local activity manager.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        Activity selected = home.getLocalActivityManager().getActivity("200001");
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("Comfort 4座", "时租", "2元/公里 + 13元/小时")));
        // Clicking the view with id 2222 on that page must start UseTimeActivity carrying the city
        // name and the picked row's car type id, 2.
        selected.findViewById(2222).performClick();
        Intent next = shadowOf(selected).getNextStartedActivity();
        assertEquals(com.zentafen.android.ui.order.UseTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北京", next.getStringExtra("cityName"));
        assertEquals(2L, next.getLongExtra("car_type_id", 0));
    }

    @Test
    public void ordersAndAccountAskForALoginUntilTheUserHasOne() throws Exception {
        HomeActivity home = open();
        // With no login yet, the orders tab does not open; it starts LoginActivity instead, tagged
        // with key_iscreatorder 1002.
        home.findViewById(R.id.order).performClick();
        settle();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(com.zentafen.android.login.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1002, login.getIntExtra("key_iscreatorder", 0));

        // The login happens after the home screen is already up, and the account and orders tabs
        // pick it up when clicked: the account tab shows the phone number and the orders tab the
        // empty-list text.
        logIn("13800000077");
        home.findViewById(R.id.account).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("我的快行", "13800000077", "优惠券", "常用地址")));
        home.findViewById(R.id.order).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).contains("暂无订单"));
    }

    @Test
    public void theOrdersTabOpensAfterSigningInOnTheLoginScreenItOpened() throws Exception {
        post("/user/reset_password", "cellphone=13800000078&password=secret88");  // a user with a password
        org.robolectric.android.controller.ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = shown.get();
        settle();
        home.findViewById(R.id.order).performClick();
        settle();
        // The home screen is paused as it would be behind the login screen, so the later resume
        // runs its return path.
        shown.pause();
        // The login screen is built from the exact Intent the orders tab started, so it carries
        // the extras that tell it where to return.
        Activity login = Robolectric.buildActivity(com.zentafen.android.login.LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number).findViewById(R.id.et)).setText("13800000078");
        ((EditText) login.findViewById(R.id.et_pwd).findViewById(R.id.et)).setText("secret88");
        login.findViewById(R.id.bt_login).performClick();
        // Login answers over the network; up to five settles, about 7.5 s of wall time, are
        // allowed before the screen must have finished.
        for (int i = 0; i < 5 && !login.isFinishing(); i++) settle();
        assertTrue(login.isFinishing());

        // the login screen closes and the home screen comes back on its orders tab
        shown.resume();
        settle();
        // After the resume, the page hosted under the orders tab id is the order list, showing the
        // empty-list text for this new user.
        assertTrue(page(home, R.id.order) instanceof OrderMainActivity);
        assertTrue(texts(home).toString(), texts(home).contains("暂无订单"));
    }

    @Test
    public void theStartPageOpensTheOnCallMapAtTheCurrentPlace() throws Exception {
        HomeActivity home = open();
        // The start page is the activity hosted under the edaocome tab, and its text is visible
        // without any tab click.
        Activity begin = page(home, R.id.edaocome);
        assertTrue(texts(home).toString(), texts(home).contains("开始行程"));
        begin.findViewById(1003).performClick();
        settle();
        Intent next = shadowOf(begin).getNextStartedActivity();
        assertEquals(EasyGoMainActivity.class.getName(), next.getComponent().getClassName());
        // Both coordinates must be non-zero; 0 is also what getDoubleExtra returns when an extra
        // is missing, so a missing position fails here.
        assertTrue(next.getDoubleExtra("lat", 0) != 0 && next.getDoubleExtra("lng", 0) != 0);

        // Built from that same Intent, the map screen turns those coordinates into the pick-up
        // label asserted below.
        Activity map = Robolectric.buildActivity(EasyGoMainActivity.class, next).setup().get();
        settle();
        assertTrue(texts(map).toString(), texts(map).contains("上车地点:北京市东城区东长安街"));
    }

    @Test
    public void theMoreTabShowsTheVersionAndOpensTheHelpPage() throws Exception {
        HomeActivity home = open();
        home.findViewById(R.id.notify).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("当前版本", "常见问题帮助", "关于")));
        Activity more = page(home, R.id.notify);
        // The page is read from the Intent right after the click, with no settle, so the view with
        // id 100004 must start it within the click itself.
        more.findViewById(100004).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(com.zentafen.android.ui.account.CommonProblemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("常见问题帮助", next.getStringExtra("title"));
    }

    /**
     * Builds the home screen through create, start and resume, then settles so its startup
     * requests finish before the test clicks anything.
     */
    private static HomeActivity open() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** The tab page the home screen hosts under a tab's id. */
    private static Activity page(HomeActivity home, int tab) {
        // The local activity manager keys hosted activities by String, so the int tab id is
        // converted; getActivity returns null if nothing is hosted under that key yet.
        return home.getLocalActivityManager().getActivity(String.valueOf(tab));
    }

    /**
     * Posts a form with no Authorization header, for backend calls that need no signed-in user.
     * The base URL is what BackendStub.start returns. Reading the input stream sends the request
     * and waits for the reply; HttpURLConnection throws an IOException there on an error status,
     * which fails the calling test.
     */
    private static void post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BackendStub.start() + path).openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    /** A user logged in as the login screen leaves it: the tokens the backend gave, kept by the network layer. */
    public static void logIn(String phone) throws Exception {
        com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest.signIn(phone);
    }

    /**
     * Real sleeps let background threads, such as network calls to the stub, finish, while idleFor
     * advances the paused main looper's clock and runs what they posted. 30 rounds give about 1.5
     * s of wall time (30 × 50 ms) and 6 s of looper time (30 × 200 ms), which also covers
     * callbacks posted with a delay of that size.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Gathers the non-empty text of every visible TextView in the window, depth first in child
     * order; Buttons and EditTexts count, since they extend TextView. Tests check with contains,
     * so the order only shows up in failure messages.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped as well,
        // even those set VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
