package com.zentafen.android.YDBiz.Order.OrderSend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.CreateOrderResult;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: orders created in the backend stand-in through the app's own order service, and
 * the screens' visible texts.
 */
public final class TripOrders {

    private TripOrders() {
    }

    /**
     * An order the passenger gave to driver 1001 and that went through its trip to the end
     * (status 7), read back through the app's order service.
     */
    public static OrderInfo ended() throws InterruptedException {
        return inService(3);
    }

    /** An order with driver 1001, moved on the given number of steps (1 arrived, 2 in service, 3 ended). */
    public static OrderInfo inService(int steps) throws InterruptedException {
        return inService(steps, create());
    }

    /** An order to the given destination that went through its trip with driver 1001 to the end. */
    public static OrderInfo ended(String end, double endLat, double endLng) throws InterruptedException {
        return inService(3, create(end, endLat, endLng));
    }

    private static OrderInfo inService(int steps, final OrderInfo created) throws InterruptedException {
        final Object[] answer = new Object[1];
        OrderServiceImpl.getInstance().selectDriver(created.serviceOrderId, "1001", "", "0", "张三", "13900000000", "0",
                new RequestCallBack<BaseResult>("test") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        answer[0] = result;
                    }
                });
        waitFor(answer);
        OrderInfo order = created;
        String step = System.getProperty("backend.trip_step_seconds");
        System.setProperty("backend.trip_step_seconds", "0");
        for (int i = 0; i < steps; i++) {
            order = read(created.serviceOrderId);
        }
        if (step == null) {
            System.clearProperty("backend.trip_step_seconds");
        } else {
            System.setProperty("backend.trip_step_seconds", step);
        }
        return steps == 0 ? read(created.serviceOrderId) : order;
    }

    /**
     * Deletes the order as the order list does; an ended trip left unpaid would stop the next
     * order (the server asks to pay it first).
     */
    public static void delete(String orderId) throws InterruptedException {
        final Object[] answer = new Object[1];
        OrderServiceImpl.getInstance().deleteUserOrder(orderId, new RequestCallBack<BaseResult>("test") {
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                answer[0] = result;
            }
        });
        waitFor(answer);
    }

    /** The order as the app reads it (GET /order). */
    public static OrderInfo read(String orderId) throws InterruptedException {
        final Object[] answer = new Object[1];
        OrderServiceImpl.getInstance().getOrderInfo(orderId, "1", new RequestCallBack<OrderInfo>("test") {
            @Override
            public void onNext(BaseResult<OrderInfo> result) {
                super.onNext(result);
                answer[0] = result.getResult();
            }
        });
        waitFor(answer);
        return (OrderInfo) answer[0];
    }

    private static void waitFor(Object[] answer) throws InterruptedException {
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A "Comfort" (car type 2) order from Tiananmen to Beijing station, as the order screen sends it. */
    public static OrderInfo create() throws InterruptedException {
        return create("北京站", 39.9029, 116.4273);
    }

    private static OrderInfo create(String end, double endLat, double endLng) throws InterruptedException {
        HashMap<String, Object> p = new HashMap<>();
        p.put("car_type_id", 2);
        p.put("product_type_id", 1);
        p.put("is_asap", 1);
        p.put("city", "bj");
        p.put("start_address", "天安门");
        p.put("end_address", end);
        p.put("start_lat", 39.9087);
        p.put("start_lng", 116.3975);
        p.put("end_lat", endLat);
        p.put("end_lng", endLng);
        p.put("passenger_name", "张三");
        p.put("passenger_phone", "13900000000");
        final OrderInfo[] created = new OrderInfo[1];
        OrderServiceImpl.getInstance().createOrder(p, new RequestCallBack<CreateOrderResult>("test") {
            @Override
            public void onNext(BaseResult<CreateOrderResult> result) {
                super.onNext(result);
                created[0] = result.getResult().orderinfo;
            }
        });
        for (int i = 0; i < 100 && created[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return created[0];
    }

    /** Lets background answers and posted work run for about a second and a half. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs each service the app started since the last call, as the system does (the push component and its message service). */
    @SuppressWarnings("unchecked")
    public static void runServices() throws ClassNotFoundException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(start.getComponent().getClassName()), start)
                    .create().startCommand(0, 1);
        }
    }

    /** Opens the screen the intent names, as the program starts it, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The texts a user sees on the screen, in order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the dialog in front, or none. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
