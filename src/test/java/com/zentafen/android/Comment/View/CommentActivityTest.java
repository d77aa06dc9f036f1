package com.zentafen.android.Comment.View;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.OrderCommentStarTagsEntity;
import com.zentafen.android.Comment.Constants.CommentConstants;
import com.zentafen.android.R;
import com.zentafen.android.apilib.service.order.OrderCommentManager;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentActivityTest {

    /**
     * Base URL returned by BackendStub.start and prefixed to each raw HTTP request; it is set once
     * before any test runs.
     */
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /**
     * Waits until done holds, for at most the given number of rounds. Each round sleeps 50 ms so
     * work on other threads can progress, then advances the paused main looper by 100 ms so what
     * they posted runs. It returns silently on timeout, so callers assert afterwards; 60 rounds
     * means at least 3 s of sleeping.
     */
    private static void settle(int rounds, BooleanSupplier done) throws Exception {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /** An ended trip the backend keeps (set up directly, as a driver's trip would leave it). */
    private static String keptOrder() throws Exception {
        // Posts a form-encoded order and reads order_id from result.orderinfo of the JSON reply; a
        // reply without those objects makes the Gson accessor chain throw, failing the test.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write("car_type_id=2&start_address=A&end_address=B".getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("orderinfo").get("order_id").getAsString();
    }

    /** Opens the screen the way the trip-end comment view does: the order, the chosen stars, the fetched tags. */
    private CommentActivity open(String orderId, int stars) throws Exception {
        return open(orderId, stars, true);
    }

    private CommentActivity open(String orderId, int stars, boolean withTexts) throws Exception {
        // A one-element array lets the anonymous callback hand its result out; it stays null until
        // onNext runs.
        final OrderCommentStarTagsEntity[] tags = new OrderCommentStarTagsEntity[1];
        OrderCommentManager.getInstance().getOrderCommentStarTags(new RequestCallBack<OrderCommentStarTagsEntity>("t") {
            @Override
            public void onNext(BaseResult<OrderCommentStarTagsEntity> r) {
                tags[0] = r.getResult();
            }
        });
        settle(60, () -> tags[0] != null);
        assertNotNull("no comment tags", tags[0]);
        if (!withTexts) {
            // Without texts, the fetched entity is turned into a JSON tree, its comment_text
            // member is removed, and the tree is parsed back, giving the same tags with that field
            // as Gson leaves an absent member.
            com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(tags[0]).getAsJsonObject();
            json.remove("comment_text");
            tags[0] = new com.google.gson.Gson().fromJson(json, OrderCommentStarTagsEntity.class);
        }
        OrderInfo order = new OrderInfo();
        order.serviceOrderId = orderId;
        order.driverName = "王师傅";
        order.carBrand = "大众";
        // The screen reads the order, the star count under TAG_LEVEL and the tags under the
        // presenter's key; setup() takes it through create, start and resume before it is
        // returned.
        Intent intent = new Intent().putExtra("borderentity_key", order).putExtra(CommentActivity.TAG_LEVEL, stars)
                .putExtra(com.zentafen.android.Comment.Presenter.CommentViewPresenterImpl.COMMENT_STAR_TAGS, tags[0]);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    @Test
    public void fiveStarsAndATextAreKeptOnTheOrder() throws Exception {
        String orderId = keptOrder();
        CommentActivity a = open(orderId, 5);
        assertEquals("王师傅", ((android.widget.TextView) a.findViewById(R.id.trip_driver_name_tv)).getText().toString());
        assertEquals("非常满意", ((android.widget.TextView) a.findViewById(R.id.tv_evalute_tips)).getText().toString());
        ((EditText) a.findViewById(R.id.editCommentLayout)).setText("很准时");
        a.findViewById(R.id.btn_submit).performClick();
        // Submitting waits on a request, so the test allows up to 100 rounds for the activity to
        // finish, and reads the result code and intent only after that.
        settle(100, a::isFinishing);
        assertEquals(CommentConstants.COMMENT_SUCCESS, shadowOf(a).getResultCode());
        assertEquals("很准时", shadowOf(a).getResultIntent().getStringExtra("comment_content"));

        final Object[] detail = new Object[1];
        // Reads the order back from the backend to show that the comment was stored there, not
        // only handed back in the result intent.
        OrderServiceImpl.getInstance().getOrderInfo(orderId, "", new RequestCallBack<OrderInfo>("t") {
            @Override
            public void onNext(BaseResult<OrderInfo> r) {
                detail[0] = r.getResult();
            }
        });
        settle(60, () -> detail[0] != null);
        assertTrue("order not commented", ((OrderInfo) detail[0]).isCommented);

        // the trip-end page then shows the kept comment
        CommentSuccessActivity done = Robolectric.buildActivity(CommentSuccessActivity.class,
                new Intent().putExtra("borderentity_key", (OrderInfo) detail[0]).putExtra("OrderDetail", (OrderInfo) detail[0])).setup().get();
        assertEquals("很准时", ((android.widget.TextView) done.findViewById(R.id.tv_comment_content)).getText().toString());
    }

    @Test
    public void tagsWithoutTipTextsStillOpenTheScreen() throws Exception {
        // Tags without comment_text must still let the screen lay out the driver name and stay
        // open.
        CommentActivity a = open(keptOrder(), 5, false);
        assertEquals("王师傅", ((android.widget.TextView) a.findViewById(R.id.trip_driver_name_tv)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aLowRatingNeedsAFaultTag() throws Exception {
        CommentActivity a = open(keptOrder(), 1);
        // No settle runs between the click and the asserts, so with one star the refusal and its
        // toast come from within the click, and the screen stays open.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择司机服务的不足之处", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
