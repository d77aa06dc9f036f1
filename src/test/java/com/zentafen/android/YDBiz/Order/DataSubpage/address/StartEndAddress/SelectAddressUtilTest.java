/*
 * Drives the address picker from the booking side. A bare host activity calls
 * SelectAddressUtil.selectStartAddressUtil with a Beijing region and a callback that records every
 * address and start/end flag it receives. The test takes the intent the util started, builds that
 * search page from it, types keywords and polls the paused looper until results or the empty view
 * appear. It then lays out the result list by hand, clicks the first row, and checks exactly one
 * callback with the expected address and city. The second test takes the end-address branch and
 * switches to Shanghai through the city picker before searching.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectAddressUtilTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before both tests run.
        BackendStub.start();
    }

    /**
     * Same pacing as elsewhere: 50 ms of real time for background work, then 200 ms of
     * paused-looper time so posted results reach the views.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aSearchedStartAddressIsHandedBackToTheBookingPanel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Lists collect every callback, so a duplicate delivery shows up as a size other than 1
        // below; final references are needed inside the anonymous callback.
        final List<AddressModle> picked = new ArrayList<>();
        final List<Boolean> asStart = new ArrayList<>();
        // The region is built from the city entry the assets manager returns for the short code
        // "bj"; the search page's city label comes out as 北京.
        YCRegion beijing = new YCRegion(AssetsDataManager.getInstance().queryCityEntryByCityShort("bj"));
        // With true as the second argument the util starts the start-address search page, asserted
        // below; the other test passes false and gets the end-address page.
        SelectAddressUtil.selectStartAddressUtil(host, true, beijing, null, false, new SelectAddressUtil.AddressCallBack() {
            public void startSelectAddressAnim() {
            }

            public void selectAddressbackAnim() {
            }

            public void onSelectAddressSucess(AddressModle address, boolean isDepartureAddr) {
                picked.add(address);
                asStart.add(isDepartureAddr);
            }
        });
        // Robolectric records started intents instead of launching them. This pops the one the
        // util fired through the host; if nothing was started it is null and getComponent throws.
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(OSearchAddressStartActivity.class.getName(), search.getComponent().getClassName());

        // Building from the recorded intent hands the page whatever extras the util attached,
        // including the city shown just below.
        OSearchAddressStartActivity page = Robolectric.buildActivity(OSearchAddressStartActivity.class, search).setup().get();
        idle();
        assertEquals("北京", ((TextView) page.findViewById(R.id.tv_change_city)).getText().toString());
        // a place the map doesn't know: nothing found
        ((EditText) page.findViewById(R.id.keyWordInputCET)).setText("火星基地");
        View nothing = page.findViewById(R.id.ll_not_data);
        // Results arrive asynchronously after the text change, so the loop polls up to 60 rounds
        // until the no-data view shows.
        for (int i = 0; i < 60 && nothing.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, nothing.getVisibility());
        assertEquals("没有找到相关地址", ((TextView) page.findViewById(R.id.tv_first_content)).getText().toString());

        ((EditText) page.findViewById(R.id.keyWordInputCET)).setText("天安门");
        RecyclerView results = page.findViewById(R.id.search_address_res_recycler_view);
        for (int i = 0; i < 60 && (results.getAdapter() == null || results.getAdapter().getItemCount() == 0); i++) idle();
        // A RecyclerView creates child views only during layout. Measuring with 0 specs
        // (unspecified) and laying out in a 480x800 box makes getChildAt(0) return the first
        // result.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        assertNotNull("no search result", results.getChildAt(0));
        assertEquals("天安门", ((TextView) results.getChildAt(0).findViewById(R.id.addressNameTv)).getText().toString());

        results.getChildAt(0).performClick();
        // The click hands the address back asynchronously, so the loop waits up to 40 rounds for
        // the callback.
        for (int i = 0; i < 40 && picked.isEmpty(); i++) idle();

        assertEquals(1, picked.size());
        assertEquals("天安门", picked.get(0).getAddress());
        assertEquals("bj", picked.get(0).getCityShort());
        assertTrue(asStart.get(0));
        // After handing the address back, the search page finishes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEndAddressIsSearchedInAnotherCityPickedOnTheWay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<AddressModle> picked = new ArrayList<>();
        final List<Boolean> asStart = new ArrayList<>();
        YCRegion beijing = new YCRegion(AssetsDataManager.getInstance().queryCityEntryByCityShort("bj"));
        // false selects the end-address page; the fifth argument is also flipped compared with the
        // first test.
        SelectAddressUtil.selectStartAddressUtil(host, false, beijing, null, true, new SelectAddressUtil.AddressCallBack() {
            public void startSelectAddressAnim() {
            }

            public void selectAddressbackAnim() {
            }

            public void onSelectAddressSucess(AddressModle address, boolean isDepartureAddr) {
                picked.add(address);
                asStart.add(isDepartureAddr);
            }
        });
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(OSearchAddressEndActivity.class.getName(), search.getComponent().getClassName());
        OSearchAddressEndActivity page = Robolectric.buildActivity(OSearchAddressEndActivity.class, search).setup().get();
        idle();

        // Tapping the city switch records an intent for the city picker. The test builds that
        // picker itself from the recorded intent.
        page.findViewById(R.id.changeCityLL).performClick();
        Intent cities = shadowOf(page).getNextStartedActivity();
        assertEquals(OSelectCityForEndAddressActivity.class.getName(), cities.getComponent().getClassName());
        OSelectCityForEndAddressActivity cityPage = Robolectric.buildActivity(OSelectCityForEndAddressActivity.class, cities).setup().get();
        idle();
        android.widget.ListView list = cityPage.findViewById(R.id.city_select_list_view);
        View shanghai = null;
        // The ListView has not laid out rows, so each position is inflated through the adapter
        // with no convertView. The scan stops at the first row whose name is 上海, and that name
        // view is what gets clicked.
        for (int i = 0; i < list.getAdapter().getCount() && shanghai == null; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.city_select_name);
            if (name != null && "上海".equals(name.getText().toString())) shanghai = name;
        }
        assertNotNull("上海 not listed", shanghai);
        shanghai.performClick();
        idle();
        assertTrue(cityPage.isFinishing());
        // Once the picker closes, the still-open search page shows the new city, and later
        // searches in this test run in Shanghai.
        assertEquals("上海", ((TextView) page.findViewById(R.id.tv_change_city)).getText().toString());

        ((EditText) page.findViewById(R.id.keyWordInputCET)).setText("外滩");
        RecyclerView results = page.findViewById(R.id.search_address_res_recycler_view);
        for (int i = 0; i < 60 && (results.getAdapter() == null || results.getAdapter().getItemCount() == 0); i++) idle();
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        assertEquals("外滩", ((TextView) results.getChildAt(0).findViewById(R.id.addressNameTv)).getText().toString());
        results.getChildAt(0).performClick();
        for (int i = 0; i < 40 && picked.isEmpty(); i++) idle();

        assertEquals(1, picked.size());
        assertEquals("外滩", picked.get(0).getAddress());
        // The city code is "sh", taken from the city picked on the way, not from the Beijing
        // region passed to the util.
        assertEquals("sh", picked.get(0).getCityShort());
        // The end-address branch reports false to the callback.
        assertTrue(!asStart.get(0));
    }
}
