/*
 * Exercises CreateOrderUtil.createOrder against the backend stub. Each test signs in its own phone
 * number and expects a different outcome: dispatch to UserDecideActivity, prepayment, a guarantee
 * screen, or a refusal dialog. bookedTrip builds a Beijing product with a car, two addresses, a
 * passenger and an estimate fetched from the stub. createAndWait starts the order from a bare host
 * activity and polls for the next activity started. The main looper is paused, so every wait uses
 * idle(), which sleeps in real time and then advances the looper.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.EstimateModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol.OrderCarWindControlAssureNoCreditActivity;
import android.widget.TextView;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResultEntity;
import com.zentafen.android.apilib.entity.order.WindControlResEntity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.backendstub.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateOrderUtilTest {

    /**
     * Started once for the class; signIn also calls start() to get its base address.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Signs in a phone number through the backend's login route and keeps its tokens, as the login screens do. */
    public static void signIn(String phone) throws Exception {
        // POSTs a form to the stub's login route, using the value returned by start() as the base.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.start() + "/login/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The body holds a single cellphone field and is not URL-encoded, which digit-only
            // numbers do not need.
            out.write(("cellphone=" + phone).getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Expects a result object holding user_info.user_id, access_token and refresh_token; a
        // body of another shape makes Gson throw or return null, and the test fails here.
        com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result");
        YDNetworkUtils.getInstance().userLogin(true, result.getAsJsonObject("user_info").get("user_id").getAsString(),
                result.get("access_token").getAsString(), result.get("refresh_token").getAsString());
        // The callback's result is not read; completion is detected instead by polling the user
        // table below.
        com.zentafen.android.my.utils.UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack("signIn"));
        // Up to 100 idle rounds, about 5 s of real time and 10 s of looper time.
        for (int i = 0; i < 100 && com.zentafen.android.my.utils.UserCenter.getInstance().getUserInfoFromDB() == null; i++) idle();
        assertNotNull("no user info after sign-in", com.zentafen.android.my.utils.UserCenter.getInstance().getUserInfoFromDB());
    }

    /**
     * A fresh plain Activity for each test serves as the context passed to createOrder, and its
     * shadow records any activity that gets launched.
     */
    private Activity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The "now" product of Beijing with its first car, two addresses, a passenger and the estimate the backend gives. */
    private Object[] bookedTrip(String passengerPhone, int productTypeId) throws Exception {
        // Stays null if no open_type 1 tab for "bj" offers productTypeId; the car lookup just
        // below then throws.
        YCProduct product = null;
        for (com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData tab : AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity("bj")) {
            if (tab.getOpen_type() != 1) continue; // the FM and web tabs book nothing
            for (YCProduct p : YCProductFactory.creator(tab, null).getYcProductList()) {
                // Keeps the first product with the wanted id; any later matches are ignored.
                if (product == null && p.getmProductID() == productTypeId) product = p;
            }
        }
        // Picks the product's first car type, then attaches that car's model and id, whose price
        // data supplies time_length below.
        int carId = AssetsDataManager.getInstance().getFirstCarTyID("bj", product.getmProductID(), product.getFixed_product_id(), product.getIs_asap(), false);
        product.setCarModle(AssetsDataManager.getInstance().queryCarInfoAll("bj", product.getmProductID(), product.getFixed_product_id(), carId, product.getIs_asap()));
        product.setCar_type_id(carId);
        // The same start and end coordinates are sent again with the estimate request.
        product.setStartAddress(new AddressModle("天安门", "北京市东城区东长安街", "bj", "北京", "39.915119", "116.403963"));
        product.setEndAddress(new AddressModle("国贸", "北京市朝阳区建国门外大街1号", "bj", "北京", "39.915100", "116.465500"));
        // Every test passes the signed-in number as the passenger's phone too.
        product.setmPassagerModle(new PassengerModle(1, "张三", "86", passengerPhone, "CN"));

        // Estimate parameters; ids and flags are sent as strings, start_time as a long in seconds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", "bj");
        map.put("car_type_id", carId + "");
        map.put("product_type_id", product.getmProductID() + "");
        map.put("fixed_product_id", product.getFixed_product_id() + "");
        map.put("is_asap", product.getIs_asap() + "");
        map.put("time_length", product.getmCarModle().getmROCarPrice().getTime_length() + "");
        map.put("start_time", System.currentTimeMillis() / 1000L);
        map.put("in_coord_type", product.getIn_coord_type());
        map.put("start_latitude", "39.915119");
        map.put("start_longitude", "116.403963");
        map.put("end_latitude", "39.915100");
        map.put("end_longitude", "116.465500");
        // A one-element array lets the anonymous callback store the result in a variable it can
        // capture.
        final CarfareResult[] fare = new CarfareResult[1];
        OrderServiceImpl.getInstance().getEstimatedCost(map, new RequestCallBack<CarfareResult>("test") {
            @Override
            public void onNext(BaseResult<CarfareResult> result) {
                fare[0] = result.getResult();
            }
        });
        for (int i = 0; i < 100 && fare[0] == null; i++) idle();
        assertNotNull("no estimate", fare[0]);
        // Picks the price entry for the chosen car; null means the estimate has no price for that
        // car.
        CarfareResultEntity entity = fare[0].getCurrCarfareResultByCarTypeId(carId);
        assertNotNull("no price for car " + carId, entity);
        // The price comes from the car's entry, while distance and duration come from the whole
        // estimate.
        EstimateModle estimate = new EstimateModle();
        estimate.setEstimate_price(entity.getEstimated_price());
        estimate.setEstimate_distance(fare[0].getDistance());
        estimate.setEstimate_TimeLength(fare[0].getTime_length());
        product.setmEstimateModle(estimate);
        // Callers cast the pair back as product first and fare second.
        return new Object[]{product, fare[0]};
    }

    /**
     * 50 ms of real time for network threads, then 100 ms of looper time for queued main-thread
     * work.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Passes an empty string as the last argument; up to 100 rounds, stopping at the first
     * activity the host starts.
     */
    private Intent createAndWait(Object[] trip) throws Exception {
        CreateOrderUtil.createOrder(host, (YCProduct) trip[0], (CarfareResult) trip[1], "");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("nothing opened after creating the order", next);
        return next;
    }

    @Test
    public void aPricedTripBecomesAnOrderWaitingForACar() throws Exception {
        signIn("13900000021");
        Object[] trip = bookedTrip("13900000021", 1);
        // The estimate price is a string, and it must parse to a value above zero.
        assertTrue(Double.parseDouble(((YCProduct) trip[0]).getmEstimateModle().getEstimate_price()) > 0);

        Intent next = createAndWait(trip);

        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo order = (OrderInfo) next.getSerializableExtra("borderentity_key");
        // The order travels under the key borderentity_key and must carry a non-empty service
        // order id.
        assertTrue("no order id", !order.getServiceOrderId().isEmpty());
    }

    @Test
    public void aTripWithoutAnEstimateIsStillOrdered() throws Exception {
        signIn("13900000024");
        Object[] trip = bookedTrip("13900000024", 1);
        ((YCProduct) trip[0]).setmEstimateModle(null);

        // With the estimate removed, the order must still reach UserDecideActivity.
        assertEquals(UserDecideActivity.class.getName(), createAndWait(trip).getComponent().getClassName());
    }

    @Test
    public void anOrderOfAPrepayingNumberGoesToPrepaymentFirst() throws Exception {
        signIn("13900000066");
        Intent next = createAndWait(bookedTrip("13900000066", 1));

        assertEquals(com.zentafen.android.YDBiz.Order.prepay.PrePayActivity.class.getName(), next.getComponent().getClassName());
        // The amount is compared as the exact string "50.00".
        assertEquals("50.00", ((com.zentafen.android.YDBiz.Order.prepay.PrePayParam) next.getSerializableExtra("pre_pay_data")).getOrderInfo().prepayment_amount);
    }

    @Test
    public void aHalfDayHireAsksForAGuaranteeThenGoesOnToDispatch() throws Exception {
        signIn("13900000022");
        // Product type 11 is expected to trigger the wind-control guarantee screen.
        Intent next = createAndWait(bookedTrip("13900000022", 11));

        assertEquals(OrderCarWindControlAssureNoCreditActivity.class.getName(), next.getComponent().getClassName());
        WindControlResEntity wind = (WindControlResEntity) next.getSerializableExtra("windcontrol_intent_kyename");
        assertEquals("该行程需要担保后才能用车", wind.getHint());

        // Built with the intent createOrder produced, so the screen reads the same wind-control
        // extra.
        OrderCarWindControlAssureNoCreditActivity assure = Robolectric.buildActivity(OrderCarWindControlAssureNoCreditActivity.class, next).setup().get();
        idle();
        assertEquals("账户余额0.00元", ((TextView) assure.findViewById(R.id.windcontrol_account_explain_tv)).getText().toString());
        // Tapping the account-balance row must send the order on to UserDecideActivity; the screen
        // is polled the same way as in createAndWait.
        assure.findViewById(R.id.windcontrol_account_rl).performClick();
        Intent decide = null;
        for (int i = 0; i < 100 && decide == null; i++) {
            idle();
            decide = shadowOf(assure).getNextStartedActivity();
        }
        assertNotNull("the guaranteed order was not sent on", decide);
        assertEquals(UserDecideActivity.class.getName(), decide.getComponent().getClassName());
    }

    @Test
    public void aCarTypeTheServerDoesNotServeIsRefusedWithItsMessage() throws Exception {
        signIn("13900000023");
        Object[] trip = bookedTrip("13900000023", 1);
        ((YCProduct) trip[0]).setCar_type_id(99);
        // Called directly rather than through createAndWait, because no activity is expected to
        // start.
        CreateOrderUtil.createOrder(host, (YCProduct) trip[0], (CarfareResult) trip[1], "");
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Each round re-reads the latest dialog and clears the previous texts, so text from an
        // earlier dialog cannot satisfy the check.
        for (int i = 0; i < 100 && !texts.contains("car type not served"); i++) {
            idle();
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            texts.clear();
            if (shown != null) collect(shown.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("car type not served"));
        // A refused order must start nothing from the host.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Same depth-first text walk as in the other tests, here applied to a dialog's decor view.
     */
    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }
}
