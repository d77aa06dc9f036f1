/*
 * Checks that UserDecideActivity, opened with an order freshly created on the stub backend, shows
 * its heading and, after the list toggle is tapped, a driver row with its car type's start price.
 * The order is made through OrderStatusApi.submitOrder, whose callback stores the reply. Each wait
 * is a poll: it sleeps in real time so background work can finish, and it idles the paused main
 * looper so posted callbacks run. The same poll-and-collect pattern waits for each expected text,
 * with collect gathering the visible texts of the window.
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDecideActivityTest {

    /**
     * Runs once before the class's tests, so every request they make goes to the stub backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** The drivers answering the order are listed, each with the start price of its car type. */
    @Test
    public void theDriversAnsweringTheOrderAreListed() throws Exception {
        BusinessCommitOrderEntity form = new BusinessCommitOrderEntity();
        form.city = "bj";
        form.product_type_id = "1";
        form.is_asap = "1";
        form.start_address = "北京站";
        form.start_lat = "39.9";
        form.start_lng = "116.42";
        // A one-slot array is used because the anonymous callback can only write through a final
        // reference. A null slot means no reply has come yet.
        final JSONObject[] created = new JSONObject[1];
        OrderStatusApi.submitOrder(null, form, new ApiCallback() {
            @Override
            public void onResult(int retCode, JSONObject result, String message) {
                created[0] = result;
            }
        });
        // At most 60 rounds: 60 × 50 ms is about 3 s of real wait. Each round also moves the
        // looper clock 100 ms, so the callback, which runs on the main thread, gets its chance to
        // run.
        for (int i = 0; i < 60 && created[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(created[0]);
        // This parsed order is what the screen receives under the "data" extra below.
        BOrderEntity order = BOrderEntity.parseJSONObject(created[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDecideActivity.class).putExtra("data", order);
        // the window gains focus, as on a device once the screen shows
        UserDecideActivity activity = Robolectric.buildActivity(UserDecideActivity.class, intent).setup().windowFocusChanged(true).get();
        List<String> texts = new ArrayList<>();
        // Up to 80 rounds. The texts list is rebuilt from scratch each round, so it holds only
        // what is visible now and never text seen earlier.
        for (int i = 0; i < 80 && !texts.contains("请选择司机"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        // The message prints every collected text, so a failure shows what the screen did show.
        assertTrue(texts.toString(), texts.contains("请选择司机"));

        activity.findViewById(R.id.userdecide_map_list).performClick();
        for (int i = 0; i < 40 && !texts.contains("Wang Lei"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue("no driver in " + texts, texts.contains("Wang Lei"));
        // the driver's car shows Beijing's start price of its car type (2: 14 yuan)
        assertTrue("no start price in " + texts, texts.contains("14元"));
    }

    /**
     * Walks the view tree depth first and adds each visible TextView's trimmed text. A view that
     * is INVISIBLE or GONE is skipped together with all its children, so hidden labels never
     * count. Buttons and other TextView subclasses are collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
