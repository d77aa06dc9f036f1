package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarRizuActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aDayRentalNeedsItsPickUpPointThenGoesToTheBackend() throws Exception {
        OrderCarRizuActivity activity = Robolectric.buildActivity(OrderCarRizuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals("8小时", ((TextView) activity.findViewById(R.id.order_car_duration_text)).getText().toString());

        activity.findViewById(R.id.order_car_submit).performClick();
        assertEquals("请选择上车地点", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_ordercar_start_address_text1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                OrderCarRightNowActivityTest.address("北京站", "北京市东城区毛家湾胡同甲13号", "39.9", "116.42")));
        assertEquals("北京站", ((TextView) activity.findViewById(R.id.order_car_start_address_text)).getText().toString());

        // the backend holds a rental back until it is guaranteed, and the form shows its answer
        activity.findViewById(R.id.order_car_submit).performClick();
        for (int i = 0; i < 80 && "请选择上车地点".equals(ShadowToast.getTextOfLatestToast()); i++) {
            OrderCarRightNowActivityTest.settle(1);
        }
        assertEquals("该行程需要担保后才能用车", ShadowToast.getTextOfLatestToast());
    }
}
