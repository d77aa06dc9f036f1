/*
 * Signs in a fresh number in each test and exercises the coupon page's exchange box. A known code
 * adds its coupon to a list that started empty. An empty code is refused on the page, and an
 * unknown code is refused by BackendStub's answer.
 */
package com.zentafen.android.my.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CouponActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anExchangeCodeAddsItsCouponToTheList() throws Exception {
        Login.asNewUser("13800000011", "abc12345");
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The no-data view turning visible shows that the first list load came back empty, so the
        // later count starts from zero.
        Login.waitFor(() -> coupons.findViewById(R.id.vg_no_data).getVisibility() == View.VISIBLE);

        Login.type(coupons, "et_input_coupon_code", "new10");
        Login.click(coupons, "tv_duihuan");
        Login.waitFor(() -> Login.withText(coupons.getWindow().getDecorView(), "新人专享券") != null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The list's adapter also counts header and footer views, so those are subtracted. For
        // example, one header, no footer and an adapter count of 2 give 1 coupon row.
        assertEquals(1, ((ListView) coupons.findViewById(R.id.lv_coupon_list)).getAdapter().getCount()
                - ((ListView) coupons.findViewById(R.id.lv_coupon_list)).getHeaderViewsCount()
                - ((ListView) coupons.findViewById(R.id.lv_coupon_list)).getFooterViewsCount());
    }

    @Test
    public void anEmptyOrUnknownCodeIsRefused() throws Exception {
        Login.asNewUser("13800000012", "abc12345");
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Login.settle();

        Login.click(coupons, "tv_duihuan");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        Login.type(coupons, "et_input_coupon_code", "NOPE");
        Login.click(coupons, "tv_duihuan");
        // This refusal comes from the backend, so it is polled for, unlike the empty-code toast
        // above, which is read at once.
        Login.waitFor(() -> "兑换码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(coupons.findViewById(R.id.vg_no_data));
    }
}
