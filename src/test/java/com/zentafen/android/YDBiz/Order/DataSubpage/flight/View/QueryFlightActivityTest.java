/*
 * Drives the flight-query screen under Robolectric with the main looper paused, against a backend
 * stub started once for the class. Each test builds the activity and then alternates short real
 * sleeps with 200 ms of looper time, so that replies from other threads can be posted and run. It
 * polls up to 60 rounds for a visible effect before asserting. Days are picked in the most recent
 * popup window by setting its private day index through reflection. Results are read from views,
 * from the latest toast, or from the QueryFlightResultEvent the screen posts on RxBus.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter.ImpQueryFlightPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.QueryFlightResultEvent;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QueryFlightActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test in the class; the tests then wait on its replies.
        BackendStub.start();
    }

    /**
     * The 50 ms real sleep lets work on other threads finish and post to the main looper, and the
     * paused looper then runs everything due within the next 200 ms of its own clock. Callers loop
     * over this: 60 rounds give at most about 3 s of wall time and 12 s of looper time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    /** The user turns the day wheel one day on (today's flight may have landed already). */
    private static void pickTomorrow(PopupWindow days) throws Exception {
        // Reaches the popup's private dayIndex field by reflection and sets it to 1, one step on
        // from the first row. A renamed field makes this throw NoSuchFieldException.
        java.lang.reflect.Field day = days.getClass().getDeclaredField("dayIndex");
        day.setAccessible(true);
        day.setInt(days, 1);
    }

    @Test
    public void anUnknownFlightNumberIsNotFound() throws Exception {
        // The intent carries no flight number, so the number is typed in below.
        QueryFlightActivity activity = Robolectric.buildActivity(QueryFlightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryFlightActivity.class)).setup().get();
        // The focus callback is called directly, so any work the screen does on gaining focus has
        // run before its input is used.
        activity.onWindowFocusChanged(true);
        idle();
        android.widget.EditText number = activity.findViewById(R.id.query_flight_flightnumber_input);
        number.setText("ZZ9999");
        // Submits the typed number as if the keyboard's done key were pressed; after idling, the
        // day popup is expected to be the application's latest popup window.
        number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        // getLatestPopupWindow returns the most recent popup shown in the application; if none was
        // shown, pickTomorrow fails with a NullPointerException.
        PopupWindow days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pickTomorrow(days);
        days.getContentView().findViewById(R.id.button_set).performClick();
        android.view.View tip = activity.findViewById(R.id.query_flight_no_found_tip);
        // Polls until the not-found tip is visible, for at most 60 rounds; the assertion then
        // fails if it never appeared.
        for (int i = 0; i < 60 && tip.getVisibility() != android.view.View.VISIBLE; i++) idle();
        assertEquals(android.view.View.VISIBLE, tip.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.query_flight_no_found_ok).getVisibility());
    }

    @Test
    public void aFlightNumberAndDayGiveTheFlightBackToTheBookingPanel() throws Exception {
        final List<QueryFlightResultEvent> results = new ArrayList<>();
        // Keeps only QueryFlightResultEvent posts from the shared bus, and unsubscribes as soon as
        // the wait ends so that later posts are not collected.
        Subscription bus = RxBus.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof QueryFlightResultEvent) results.add((QueryFlightResultEvent) o);
        });
        // The flight_number extra "MU51" prefills a partial number, and the list is expected to
        // offer matching flights, the first being "MU5101".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryFlightActivity.class).putExtra("flight_number", "MU51");
        QueryFlightActivity activity = Robolectric.buildActivity(QueryFlightActivity.class, intent).setup().get();
        activity.onWindowFocusChanged(true);
        ListView list = activity.findViewById(R.id.query_flight_list);
        // The adapter count includes header and footer views, so data rows exist only once the
        // count exceeds headers plus footers. For example, with one header and no footer, a count
        // of 1 means the list is still empty.
        for (int i = 0; i < 60 && (list.getAdapter() == null || list.getAdapter().getCount() <= list.getHeaderViewsCount() + list.getFooterViewsCount()); i++) idle();
        // The first data row comes after the headers, so its position equals the header count.
        int first = list.getHeaderViewsCount();
        assertEquals("MU5101", list.getAdapter().getItem(first));

        // performItemClick passes the position straight to the list's item-click listener, so no
        // row view is needed; the day popup is expected to open.
        list.performItemClick(null, first, 0);
        idle();
        PopupWindow days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no day to pick", days);
        pickTomorrow(days);
        days.getContentView().findViewById(R.id.button_set).performClick();
        // Waits up to 60 rounds for the screen to post its result on the bus.
        for (int i = 0; i < 60 && results.isEmpty(); i++) idle();
        bus.unsubscribe();

        // Exactly one event is allowed, so a second post of the result would fail here.
        assertEquals(1, results.size());
        FlightInfoModle flight = results.get(0).getResult();
        assertEquals("MU5101", flight.getFlight_number());
        assertEquals("bj", flight.getFlight_arr_city());
        // The screen finishes itself once it has handed back the flight.
        assertTrue(activity.isFinishing());
    }

    /** A finger drags the year wheel one row on (ending between pixels) and lets go: that year counts, past the 90 days. */
    @Test
    public void aDraggedWheelKeepsItsChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryFlightActivity.class).putExtra("flight_number", "MU51");
        QueryFlightActivity activity = Robolectric.buildActivity(QueryFlightActivity.class, intent).setup().get();
        activity.onWindowFocusChanged(true);
        // Tapping the time row opens the date popup directly, with no flight chosen from the list.
        activity.findViewById(R.id.query_flight_time_layout).performClick();
        idle();
        PopupWindow days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = days.getContentView();
        // Nothing has laid out the popup's content, so it is measured at exactly 480 px wide and
        // at most 800 px high and then laid out by hand, giving the year wheel a real height.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        View year = content.findViewById(R.id.year);
        // The test takes the wheel to show five rows, so one row is a fifth of its height; a 250
        // px wheel, for example, gives 50 px rows.
        float row = year.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down at y = 150, then a move and an up one row plus 0.4 px higher, one and two seconds
        // later. The drag is slow and ends between pixels, and the wheel is expected to keep the
        // next year.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 150, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 150 - row - 0.4f, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 150 - row - 0.4f, 0));
        idle();
        content.findViewById(R.id.button_set).performClick();
        idle();
        // The kept year puts the date beyond 90 days, so the set button shows this toast and the
        // popup stays open.
        assertEquals("请选择90天以内的日期", ShadowToast.getTextOfLatestToast());
        assertTrue(days.isShowing());
    }

    /** A flight query superseded while it runs (the user clears the number) still closes its loading dialog. */
    @Test
    public void aSupersededFlightQueryClosesItsLoadingDialog() throws Exception {
        QueryFlightActivity activity = Robolectric.buildActivity(QueryFlightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryFlightActivity.class)).setup().get();
        // The presenter is built directly, with null as its argument, so that the test can raise
        // its request id while its query is still running.
        ImpQueryFlightPresenter presenter = new ImpQueryFlightPresenter(null);
        presenter.queryFlightInfo(activity, "MU5101", "2030-1-1");
        // Raising the id straight after the query starts makes that query stale; its reply is
        // still expected to dismiss the loading dialog.
        presenter.increaseRequestId();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Polls up to 60 rounds for the dialog to close.
        for (int i = 0; i < 60 && loading.isShowing(); i++) idle();
        assertTrue(!loading.isShowing());
    }
}
