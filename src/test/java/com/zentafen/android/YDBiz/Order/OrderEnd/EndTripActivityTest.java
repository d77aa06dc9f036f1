/*
 * Robolectric tests that walk an ended trip from its end screen through cost detail, the doubt of
 * a charge, the choice of pay mode and paying, without the payment ever completing. Each test gets
 * a new ended order from the backend in `@Before` and deletes it in `@After`, because an ended
 * trip left unpaid would stop the next order. Screens are built from the intents the previous
 * screen started, through `TripOrders.open`, and are then settled. After a payment attempt, the
 * tests reread the order from the backend to check that it is still unpaid.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.abnormal.PaymentDoubtActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.backendstub.BackendStub;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip's end: its cost, the cost detail and doubting it, choosing how to pay, paying (unpaid). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EndTripActivityTest {

    /**
     * Replaced before each test and deleted after it, so no test sees another test's order.
     */
    private OrderInfo order;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void endedTrip() throws Exception {
        // `TripOrders.inService` saves this value, sets it to 0 while it steps the order to its
        // end, and then restores it, so 1000 is what stays in force while the screens run.
        System.setProperty("backend.trip_step_seconds", "1000");
        MapUtils.readLastLocationInfo();
        order = TripOrders.ended();
    }

    @After
    public void deleteIt() throws Exception {
        // Runs even when the test fails, so an unpaid order is never left behind.
        TripOrders.delete(order.serviceOrderId);
    }

    /** The end screen as the order list opens it for an ended trip. */
    private EndTripActivity end() throws Exception {
        // The "from" value tells the screen it was opened from the user's own order list.
        return TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), EndTripActivity.class)
                .putExtra("borderentity_key", order).putExtra("from", "my"));
    }

    @Test
    public void theEndShowsTheCostAndAlipayLeavesItUnpaid() throws Exception {
        EndTripActivity end = end();
        List<String> shown = TripOrders.texts(end);
        // A single assertion over all four texts, so a failure prints the whole screen's texts at
        // once.
        assertTrue(shown.toString(), shown.contains("22.96元") && shown.contains("起步价") && shown.contains("13.00元")
                && shown.contains("确认并支付"));

        end.findViewById(R.id.btn_endtrip_submit_btn).performClick();
        TripOrders.settle();
        Intent choose = shadowOf(end).getNextStartedActivity();
        assertEquals(EndTripChoosePayModeActivity.class.getName(), choose.getComponent().getClassName());
        EndTripChoosePayModeActivity pay = TripOrders.open(choose);
        assertEquals("22.96", ((TextView) pay.findViewById(R.id.need_pay_tv)).getText().toString());

        pay.findViewById(R.id.paymethod_choose_alipay_rl).performClick();
        // Four settle rounds, about six seconds in all, because the pay request and its answer
        // each take further round trips.
        for (int i = 0; i < 4; i++) {
            TripOrders.settle();
        }
        assertTrue(TripOrders.dialogTexts().toString(), TripOrders.dialogTexts().contains("支付失败，请尽快支付欠款"));
        // The order is read again from the backend, so this checks the server's pay status and not
        // the local copy.
        assertNotEquals(3, TripOrders.read(order.serviceOrderId).payStatus);
    }

    @Test
    public void aOneClickPayersTripEndOpensTheFastPayPage() throws Exception {
        // Switching to this user alone makes the end screen open the fast-pay page instead of the
        // usual choice; the order is therefore created for this user.
        com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest.signIn("13900000077");
        OrderInfo own = TripOrders.ended();
        EndTripActivity end = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), EndTripActivity.class)
                .putExtra("borderentity_key", own).putExtra("from", "my"));
        end.findViewById(R.id.btn_endtrip_submit_btn).performClick();
        TripOrders.settle();
        // The test is the same as the first one up to here; only the signed-in user differs.
        assertEquals(EndTripChoosePayModeActivityFast.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        TripOrders.delete(own.serviceOrderId);
    }

    @Test
    public void theCostDetailListsTheFeesAndADoubtIsSent() throws Exception {
        EndTripActivity end = end();
        end.findViewById(R.id.endtrip_order_detail_ly).performClick();
        CostDetailActivity detail = TripOrders.open(shadowOf(end).getNextStartedActivity());
        List<String> shown = TripOrders.texts(detail);
        assertTrue(shown.toString(), shown.contains("起步价") && shown.contains("7.34元") && shown.contains("22.96"));

        // The title bar's right button on the detail page opens the doubt page.
        detail.findViewById(R.id.button_right).performClick();
        TripOrders.settle();
        Intent doubtIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentDoubtActivity.class.getName(), doubtIntent.getComponent().getClassName());
        PaymentDoubtActivity doubt = TripOrders.open(doubtIntent);
        // Commit stays disabled until at least one reason is checked.
        assertFalse(doubt.findViewById(R.id.commitBtn).isEnabled());
        ListView reasons = doubt.findViewById(R.id.lv_abnormallist);
        // The first row is built straight from the adapter and clicked there, which enables commit
        // only if the row's listener reaches the activity's state.
        reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.abnormal_cb).performClick();
        assertTrue(doubt.findViewById(R.id.commitBtn).isEnabled());

        doubt.findViewById(R.id.commitBtn).performClick();
        TripOrders.settle();
        // the sent doubt is confirmed, with the line for a checked reason
        assertEquals(android.view.View.VISIBLE, org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_abnormal_checkouttv).getVisibility());
    }

    @Test
    public void aDoubtOpensWithAnEmptyListWhenNoReasonsAreStored() throws Exception {
        // The stored order configuration, which supplies the doubt reasons, is saved first so that
        // it can be put back afterwards.
        AssetsDataManager data = AssetsDataManager.getInstance();
        final ROOrder stored = data.queryROOrder();
        Realm realm = Realm.getInstance(data.getRealmConfiguration());
        realm.executeTransaction(r -> r.delete(ROOrder.class));
        try {
            PaymentDoubtActivity doubt = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), PaymentDoubtActivity.class)
                    .putExtra("borderentity_key", order));
            assertEquals(0, ((ListView) doubt.findViewById(R.id.lv_abnormallist)).getAdapter().getCount());
        } finally {
            // Put back in `finally`, so a failed assertion does not leave later tests without
            // reasons; the realm is closed in every case.
            if (stored != null) {
                realm.executeTransaction(r -> r.copyToRealm(stored));
            }
            realm.close();
        }
    }

    @Test
    public void aTapOnTheCostDetailMapOpensTheFullScreenMapAndOnlyTheTopMarkerTakesIt() throws Exception {
        EndTripActivity end = end();
        end.findViewById(R.id.endtrip_order_detail_ly).performClick();
        CostDetailActivity detail = TripOrders.open(shadowOf(end).getNextStartedActivity());
        detail.findViewById(R.id.baiduMapView).performClick();
        TripOrders.settle();
        assertEquals(FullScreenMapActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // two markers on the point tapped: one tap reaches one of them, and not the map under them
        CostDetailMapFragment map = (CostDetailMapFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // Both markers sit on the map's centre, and "b" is added last, so it lies on top.
        map.addMarker(new YCMarker("a", map.getCenter(), R.drawable.icon_map_start));
        map.addMarker(new YCMarker("b", map.getCenter(), R.drawable.icon_map_end));
        List<String> tapped = new java.util.ArrayList<>();
        // Records the id of each marker clicked and returns false, since `add` yields true and `&&
        // false` turns that into false.
        map.setOnMarkerClickListener(marker -> tapped.add(marker.getId()) && false);
        detail.findViewById(R.id.baiduMapView).performClick();
        TripOrders.settle();
        assertEquals("[b]", tapped.toString());
        // The first full-screen intent was consumed above, so null means a tap on the markers did
        // not reach the map under them.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theOneStepPayPageOffersTheChannelsAndLeavesTheTripUnpaid() throws Exception {
        // Opened directly with the ended order, without going through the end screen first.
        EndTripChoosePayModeActivityFast pay = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(),
                EndTripChoosePayModeActivityFast.class).putExtra("borderentity_key", order).putExtra("from", "my"));
        List<String> shown = TripOrders.texts(pay);
        assertTrue(shown.toString(), shown.contains("22.96") && shown.contains("支付宝支付") && shown.contains("微信支付"));

        pay.findViewById(R.id.fast_payment_confirm).performClick();
        for (int i = 0; i < 4; i++) {
            TripOrders.settle();
        }
        // An unfinished payment ends in a wait toast and the home screen, with the trip still
        // unpaid.
        assertEquals(pay.getString(R.string.fast_payment_pay_wait), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(3, TripOrders.read(order.serviceOrderId).payStatus);
    }

    @Test
    public void aUnionPayResultWithoutDataEndsInAToastAndNoSpinner() throws Exception {
        EndTripChoosePayModeActivityFast pay = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(),
                EndTripChoosePayModeActivityFast.class).putExtra("borderentity_key", order).putExtra("from", "my"));
        // Request code 10 with a "success" result but empty result data, as if the pay app
        // answered without any data.
        pay.onActivityResult(10, android.app.Activity.RESULT_OK, new Intent().putExtra("pay_result", "success").putExtra("result_data", "{}"));
        TripOrders.settle();
        assertEquals("支付数据获取失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog, the progress spinner, has to be dismissed after the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
