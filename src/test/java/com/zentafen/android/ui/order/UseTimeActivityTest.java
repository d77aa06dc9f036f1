/*
 * Tests the hourly order flow, from choosing time, length and place to the list of drivers waiting
 * for the order. Before each test the home screen loads cities and prices, and the order singleton
 * is cleared and set to the rent product. UseTimeActivity and OrderDataActivity read and write the
 * order in OrderComfirmInfoEntry rather than in extras. The pickers never run: tests set the
 * singleton's fields directly or feed a result Intent through pick. next presses nav_next and
 * returns what was started, and message reads the latest alert dialog, which is how the screens
 * report a missing or bad field.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
import com.zentafen.android.ui.userdecide.UserDecideShizuActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zentafen.android.ui.HomeActivityTest.logIn;
import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hourly order: time, length and place, the order's data, the order, the drivers waiting for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UseTimeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void hourlyOrderPicked() throws Exception {
        // the home screen loads the cities and prices; then as the select-car page leaves it when the user picks 时租 for Comfort in Beijing
        open(HomeActivity.class, new Intent());
        // clear wipes what an earlier test left in the singleton; the product type is then set on
        // both the application's order entry and the singleton, as the select-car page would set
        // it.
        OrderComfirmInfoEntry.getinstance().clear();
        ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.RENT);
        OrderComfirmInfoEntry.getinstance().setType(ProductType.RENT.getProductType());
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Setup then settle, so startup requests to the stub finish before the test uses the
        // screen.
        settle();
        return activity;
    }

    /**
     * Returns null when the screen refuses to move on, which is how the validation test below
     * detects a rejected step.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.nav_next).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anHourlyOrderGoesOnToTheDriversWaitingForIt() throws Exception {
        logIn("13800000088");
        Intent intent = new Intent().putExtra("cityName", "北京").putExtra("car_type_id", 2L);
        // setClass gives the Intent an explicit component, as the select-car page's Intent has.
        Activity useTime = open(UseTimeActivity.class, intent.setClass(ZentafenApplication.getApplication(), UseTimeActivity.class));
        // the length picked from its list; what the time and place pickers leave
        useTime.findViewById(1001).performClick();
        // Item 0 of the length list is 4 hours, which the row then shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(texts(useTime).toString(), texts(useTime).contains("4小时"));
        // tomorrow at 10:00, so that the four hours lie within the day service (06:00-23:00) at any hour the test runs
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(java.util.Calendar.HOUR_OF_DAY, 10);
        // Epoch seconds, as the order API takes them.
        OrderComfirmInfoEntry.getinstance().setThe_date(tomorrow.getTimeInMillis() / 1000);
        OrderComfirmInfoEntry.getinstance().setFrom_pos("天安门");

        Intent data = next(useTime);
        assertEquals(OrderDataActivity.class.getName(), data.getComponent().getClassName());
        Activity orderData = open(OrderDataActivity.class, data);
        assertTrue(texts(orderData).toString(), texts(orderData).containsAll(java.util.Arrays.asList("舒适车型", "4小时", "天安门", "13800000088")));

        // Pressing next on the data screen places the order with the stub, and the confirmation
        // screen receives its id, which must be positive.
        Intent confirmed = next(orderData);
        assertEquals(OrderFinished_Confirm_Activity.class.getName(), confirmed.getComponent().getClassName());
        assertTrue(confirmed.getLongExtra("order_id", 0) > 0);
        Activity done = open(OrderFinished_Confirm_Activity.class, confirmed);
        Intent decide = shadowOf(done).getNextStartedActivity();
        // Each settle runs 6 s of looper time, so one round already covers a 2 s delay; five
        // rounds are the limit before the assert below fails.
        for (int i = 0; i < 5 && decide == null; i++) {  // it moves on by itself after 2 seconds
            settle();
            decide = shadowOf(done).getNextStartedActivity();
        }
        assertEquals(UserDecideShizuActivity.class.getName(), decide.getComponent().getClassName());
        // The decide screen must be for the same order that was just placed.
        assertEquals(confirmed.getLongExtra("order_id", 0), decide.getLongExtra("order_id", 0));
        Activity drivers = open(UserDecideShizuActivity.class, decide);
        assertTrue(texts(drivers).toString(), texts(drivers).containsAll(java.util.Arrays.asList("已有3位司机期待为您服务", "Wang Lei师傅 ")));

        // the orders tab's card shows the place it starts from
        Activity home = open(HomeActivity.class, new Intent());
        home.findViewById(R.id.order).performClick();
        settle();
        // anyMatch with contains, because the card holds the place inside a longer label.
        assertTrue(texts(home).toString(), texts(home).stream().anyMatch(t -> t.contains("天安门")));
    }

    @Test
    public void aMissingTimeLengthOrPlaceIsAskedFor() throws Exception {
        Intent intent = new Intent(ZentafenApplication.getApplication(), UseTimeActivity.class)
                .putExtra("cityName", "北京").putExtra("car_type_id", 2L);
        Activity useTime = open(UseTimeActivity.class, intent);
        // With nothing set, the first complaint is the missing time. The steps below add one field
        // at a time, so the messages show the order of the screen's checks: time, length, pick-up
        // place, how soon the start is, then drop-off.
        assertNull(next(useTime));
        assertEquals("请选择用车时间", message());

        // 600 s is 10 minutes ahead, which the screen rejects as earlier than a car can arrive.
        OrderComfirmInfoEntry.getinstance().setThe_date(System.currentTimeMillis() / 1000 + 600);
        next(useTime);
        assertEquals("请选择用车时长", message());
        OrderComfirmInfoEntry.getinstance().setTime_length(2);
        next(useTime);
        assertEquals("请选择上车地点", message());
        OrderComfirmInfoEntry.getinstance().setFrom_pos("天安门");
        assertNull(next(useTime));
        assertEquals("由于您的预计用车时间超过车辆可到达的时间，请重新确认您的预计用车时间", message());
        // 7200 s, two hours ahead, passes that check and leaves only the drop-off missing.
        OrderComfirmInfoEntry.getinstance().setThe_date(System.currentTimeMillis() / 1000 + 7200);
        assertNull(next(useTime));
        assertEquals("请选择下车地点", message());
    }

    @Test
    public void aDropOffLeftByBackIsAskedForInTheNextOrder() throws Exception {
        Intent intent = new Intent(ZentafenApplication.getApplication(), UseTimeActivity.class)
                .putExtra("cityName", "北京").putExtra("car_type_id", 2L);
        Activity left = open(UseTimeActivity.class, intent);
        // Row 1004 takes the drop-off place, fed through pick as the picker's result.
        pick(left, 1004, new Intent().putExtra("address", "王府井").putExtra("lat", 39.914).putExtra("lng", 116.41));
        // Leaving by nav_back must not keep that drop-off in the shared singleton for the next
        // order.
        left.findViewById(R.id.nav_back).performClick();

        // A new screen from a copy of the same Intent, with every field but the drop-off set.
        Activity useTime = open(UseTimeActivity.class, new Intent(intent));
        OrderComfirmInfoEntry.getinstance().setThe_date(System.currentTimeMillis() / 1000 + 7200);
        OrderComfirmInfoEntry.getinstance().setTime_length(2);
        OrderComfirmInfoEntry.getinstance().setFrom_pos("天安门");
        assertNull(next(useTime));
        assertEquals("请选择下车地点", message());
    }

    @Test
    public void aPickUpPlaceKeepsItsWholeSupplementOrShowsTheHintWithoutOne() throws Exception {
        Intent intent = new Intent().putExtra("cityName", "北京").putExtra("car_type_id", 2L);
        String whole = "东长安街天安门广场东侧国家博物馆北门向东五十米的公交站台旁边的路口";
        // The same checks run on both screens, since each has a pick-up row with id 1002 and
        // writes the singleton.
        for (Class<? extends Activity> type : java.util.Arrays.asList(UseTimeActivity.class, OrderDataActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type,
                    new Intent(intent).setClass(ZentafenApplication.getApplication(), type)).setup();
            settle();
            pick(screen.get(), 1002, new Intent().putExtra("address", "天安门").putExtra("sub_address", whole)
                    .putExtra("lat", 39.9151).putExtra("lng", 116.404));
            // The long supplement is stored whole as the start address, in place of the shorter
            // place name.
            assertEquals(type.getSimpleName(), whole, OrderComfirmInfoEntry.getinstance().getStart_address());
            // a place the picker gives no supplement for; the screen comes back to the front
            pick(screen.get(), 1002, new Intent().putExtra("address", "王府井").putExtra("lat", 39.914).putExtra("lng", 116.41));
            // Pausing and resuming makes the screen show the place again from the singleton, and a
            // place with no supplement gets the hint text.
            screen.pause().resume();
            assertTrue(texts(screen.get()).toString(), texts(screen.get()).contains("让司机更容易找到您"));
        }
    }

    /** Opens the place row's picker and hands the screen what the picker returns. */
    private static void pick(Activity activity, int row, Intent result) throws InterruptedException {
        activity.findViewById(row).performClick();
        // getNextStartedActivity also takes the picker's Intent off the queue, so each pick reads
        // the Intent its own click started; the result comes back as RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
        settle();
    }

    private static String message() {
        // String.valueOf turns a missing message into the text null, so a dialog without one fails
        // the equality checks with a readable value.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
