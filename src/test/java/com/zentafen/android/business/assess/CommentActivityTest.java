/*
 * Opens the rating screen with an order built from TripOrders.ended() and checks that the server's
 * tags are shown. An empty submit must be refused with a toast. Choosing one good tag and
 * submitting must end with a success toast, result code 0x11 and a finishing activity. TripOrders
 * supplies the opening, text-collecting and settling helpers.
 */
package com.zentafen.android.business.assess;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Opened with the ended order as the end-of-trip and pay-complete screens send it. */
    @Test
    public void theTagsOfTheBackendAreShownAndTheRatingIsSubmitted() throws Exception {
        OrderInfo ended = TripOrders.ended();
        // Only the order id comes from the ended order. Status 7 and the driver and car type ids
        // are fixed values written into the JSON.
        BOrderEntity order = BOrderEntity.parseJSONObject(new JSONObject("{\"service_order_id\":"
                + ended.serviceOrderId + ",\"status\":7,\"driver_id\":1001,\"car_type_id\":2}"));
        CommentActivity activity = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("borderentity_key", order));
        List<String> texts = TripOrders.texts(activity);
        // The no-data view is gone and a known tag text appears only once the tag request has been
        // answered.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(texts.toString(), texts.contains("Clean car"));

        activity.findViewById(R.id.btn_submit).performClick();
        // With no tag chosen and no text typed, submit must be refused with a toast.
        assertEquals("请选择标签或输入评价内容", ShadowToast.getTextOfLatestToast());

        // Reads the activity's goodTagPage field directly and clicks its first cell, which must
        // already be laid out.
        GridView goodTags = (GridView) activity.goodTagPage;
        goodTags.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // Lets the submit request return before the toast and the result are checked.
        TripOrders.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // 0x11 is 17, the result code this screen must set after a successful rating.
        assertEquals(0x11, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
