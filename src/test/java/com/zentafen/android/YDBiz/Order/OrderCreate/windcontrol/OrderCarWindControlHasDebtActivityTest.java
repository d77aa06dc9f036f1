/*
 * Robolectric tests for the debt screen that order creation opens, each started from a
 * risk-control entity parsed from JSON with one unpaid order of 35.60. Every test signs in the
 * same user, builds the screen from an intent that carries the entity, and then drives it by
 * clicking rows. The main looper is paused, so `idle` is the only way that posted work and backend
 * answers reach the screen. `messageAfterClicking` polls the newest dialog until one that shows
 * the OK text appears. The tests check the visible texts, that the arrears list opens and stays
 * empty, and that an unpaid Alipay or WeChat charge shows a message and starts no screen.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtil;
import com.zentafen.android.apilib.entity.order.WindControlResEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The debt page order creation opens on code 12001 (an ended trip still unpaid). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarWindControlHasDebtActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, before any activity is built, so every network call
        // the screens make has something to answer it.
        BackendStub.start();
    }

    /**
     * In PAUSED looper mode, posted main-thread work runs only when the looper is idled, so every
     * wait in these tests goes through here.
     */
    private static void idle() throws InterruptedException {
        // The real sleep gives background threads time to post their answers before the looper is
        // advanced 200 ms of simulated time.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Walks the tree depth-first and keeps every TextView's text, Buttons included, whether it is
     * visible or empty; the TripOrders version skips both.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Needs a non-null dialog that has a window; it reads the dialog's whole decor view.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Opened as CreateOrderUtil opens it, with the risk-control answer in the backend's shape. */
    /** Clicks a pay row and waits for the message dialog with its OK button: the texts it shows, or none. */
    private static List<String> messageAfterClicking(Activity activity, int row) throws InterruptedException {
        // Kept so that a dialog that was already open before the click is not taken for the answer
        // to it.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(row).performClick();
        String ok = activity.getString(R.string.ok);
        List<String> shown = new ArrayList<>();
        // Up to 100 rounds of about 50 ms real time each; the loop stops once the OK text shows,
        // otherwise it returns whatever the last round saw, possibly an empty list.
        for (int i = 0; i < 100 && !shown.contains(ok); i++) {
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dialog that is unchanged since before the click, or is already dismissed, counts
            // as no message, so each round starts over from an empty list.
            shown = latest == before || !latest.isShowing() ? new ArrayList<String>() : texts(latest);
        }
        return shown;
    }

    private static OrderCarWindControlHasDebtActivity open() throws Exception {
        // Signs in the user that owns this test's data, so the backend answers the arrears list
        // and the pay requests for this phone number.
        com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest.signIn("13900000041");
        WindControlResEntity wind = new Gson().fromJson("{\"hint\":\"您有未支付的行程，请先支付欠款\",\"footer\":\"\",\"measure_unit\":\"元\","
                + "\"pay_amount\":\"35.60\",\"account_amount\":\"0\",\"order_ids\":[\"7\"],"
                + "\"card_info\":{\"card_no\":\"\",\"card_status\":\"0\"},\"unpaid_order_count\":\"1\"}", WindControlResEntity.class);
        // The extra keys are spelled as the activity reads them; naming CreateOrderUtil as the
        // source makes the screen act as it does when order creation opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCarWindControlHasDebtActivity.class)
                .putExtra("windcontrol_intent_kyename", wind)
                .putExtra("debt_from_key", CreateOrderUtil.class.getSimpleName())
                .putExtra("bidding_id_key", "").putExtra("bidding_rate_key", "");
        // `setup()` runs create, start and resume; the idle afterwards lets the screen's first
        // requests come back.
        OrderCarWindControlHasDebtActivity activity = Robolectric.buildActivity(OrderCarWindControlHasDebtActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theDebtPageListsTheArrearsAndAnUnpaidAlipayChargeLeavesTheOrderWaiting() throws Exception {
        OrderCarWindControlHasDebtActivity activity = open();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // The failure message prints every collected text, so a missing label shows what the
        // screen held instead.
        assertTrue(texts.toString(), texts.contains("支付欠款"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.windcontrol_debt_credit_ll).getVisibility());

        activity.findViewById(R.id.windcontrol_debt_list_rl).performClick();
        Intent arrears = null;
        // Up to 60 idle rounds. `getNextStartedActivity` consumes the intent it returns, so this
        // intent is gone from later checks.
        for (int i = 0; i < 60 && arrears == null; i++) {
            idle();
            arrears = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the arrears list did not open", arrears);
        assertEquals(ArrearageJourneyActivity.class.getName(), arrears.getComponent().getClassName());
        // Robolectric does not launch started screens, so the list is built by hand from the
        // captured intent.
        ArrearageJourneyActivity list = Robolectric.buildActivity(ArrearageJourneyActivity.class, arrears).setup().get();
        assertEquals("欠款行程", ((TextView) list.findViewById(R.id.button_middle)).getText().toString());
        // this user's trips are all paid at the backend: the list holds what it answered
        assertEquals(0, ((android.widget.ListView) list.findViewById(R.id.list_view)).getAdapter().getCount());

        // the Alipay stand-in answers "unpaid": a message, and no order is sent on
        List<String> shown = messageAfterClicking(activity, R.id.windcontrol_alipay_rl);
        // Only the message dialog carries the OK button, so finding its text proves the message
        // appeared.
        assertTrue("no message after the unpaid charge: " + shown, shown.contains(activity.getString(R.string.ok)));
        // The arrears intent was already taken above, so null here means the pay click started
        // nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void anUnpaidWeChatChargeShowsAMessage() throws Exception {
        OrderCarWindControlHasDebtActivity activity = open();
        // Checked first so that a hidden row fails here and not as a click with no effect.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.windcontrol_wxpay_rl).getVisibility());
        List<String> shown = messageAfterClicking(activity, R.id.windcontrol_wxpay_rl);
        assertTrue("no message after the unpaid WeChat charge: " + shown, shown.contains(activity.getString(R.string.ok)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
