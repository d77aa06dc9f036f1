/*
 * Runs a whole invoice request against the backend stub. A finished airport trip raises the user's
 * invoiceable amount to at least 50. One invoice is then added, an address and region are entered,
 * the request is confirmed, and the history and its detail page are read back. Each page is built
 * from the intent the previous one started, and results are carried back by hand with
 * receiveResult, so the order of builds and results follows the app's own navigation.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking for an invoice for ended trips: the amount, the invoices, the address, then the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceRequestTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * A trip from Tiananmen to the airport that went to its end (its fare is over 100), then the
     * user record fetched again, as the my page does.
     */
    private static String afterATripToTheAirport(String phone) throws Exception {
        // the app's start loads the config (the regions an invoice is sent to among it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The test goes on only once the coupon regions are set, which is the sign used here that
        // the config has loaded.
        Login.waitFor(() -> ConfigData.getCouponRegions() != null);
        Login.asNewUser(phone, "abc12345");
        TripOrders.ended("首都机场", 40.0799, 116.6031);
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack("test"));
        // The invoiceable amount is a decimal string in the stored user record. The wait holds
        // until the refreshed record shows at least 50, the page's minimum.
        Login.waitFor(() -> Double.parseDouble(UserCenter.getInstance().getUserInfoFromDB().getInvoiceable_amount()) >= 50);
        // It is returned as the raw string so the caller can format it the way the page does.
        return UserCenter.getInstance().getUserInfoFromDB().getInvoiceable_amount();
    }

    /**
     * Reads the most recently started intent of the activity and fails unless it targets the
     * expected class. The intent is returned so the next page can be built from it.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void anInvoiceAskedForTheTripsIsListedInTheHistoryWithItsDetails() throws Exception {
        String invoiceable = afterATripToTheAirport("13800000111");

        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        Login.settle();
        // The expected text uses the app's own digit formatting, so the check follows however many
        // decimals the page shows.
        String shown = "￥" + YDCommonUtils.digitConversion(Double.parseDouble(invoiceable));
        assertEquals(shown, ((TextView) invoice.findViewById(R.id.invoice_txt_amount)).getText().toString());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.invoice_next_ly).getVisibility());
        Login.click(invoice, "invoice_btn_add");
        Intent toAdd = next(invoice, InvoiceAddActivity.class);
        // The add page receives the same formatted string as its amount extra.
        assertEquals(shown, toAdd.getStringExtra("amount"));

        // the list of invoices: one added through the item page
        Activity add = Robolectric.buildActivity(InvoiceAddActivity.class, toAdd).setup().get();
        Login.click(add, "invoice_add_ly");
        Intent toItem = next(add, InvoiceItemEditActivity.class);
        Activity item = Robolectric.buildActivity(InvoiceItemEditActivity.class, toItem).setup().get();
        // 60 is above the 50 minimum and below the trip's fare, which is over 100.
        Login.type(item, "invoice_edit_amount", "60");
        Login.type(item, "invoice_edit_heading", "测试公司");
        Login.click(item, "invoice_content_layout");
        Intent toTypes = next(item, SelectInvoiceTypeActivity.class);
        Activity types = Robolectric.buildActivity(SelectInvoiceTypeActivity.class, toTypes).setup().get();
        Login.waitFor(() -> ((ListView) types.findViewById(R.id.list_view)).getAdapter() != null);
        ListView typeList = types.findViewById(R.id.list_view);
        // Row 1 of the types is picked; the detail page is later expected to show "交通费" for it.
        typeList.performItemClick(typeList.getAdapter().getView(1, null, typeList), 1, 1);
        // The picker's result is handed back by hand to the item page, which started it with
        // toTypes.
        shadowOf(item).receiveResult(toTypes, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        Login.click(item, "invoice_ok_btn");
        // All fields are set, and the item page is expected to finish at once, without waiting.
        assertTrue(item.isFinishing());
        shadowOf(add).receiveResult(toItem, Activity.RESULT_OK, shadowOf(item).getResultIntent());
        Login.settle();
        assertTrue(Login.listShows(add.findViewById(R.id.invoice_listview), "测试公司"));

        // the address, then the request
        Login.click(add, "invoice_add_address_btn");
        Intent toAddress = next(add, InvoiceAddressEditActivity.class);
        Activity address = Robolectric.buildActivity(InvoiceAddressEditActivity.class, toAddress).setup().get();
        // One invoice has been added, so the count line reads one.
        assertEquals("共1张发票", ((TextView) address.findViewById(R.id.invoice_edit_address_count)).getText().toString());
        Login.type(address, "invoice_edit_receiver", "张三");
        Login.type(address, "invoice_edit_address_detail", "长安街1号");
        Login.type(address, "invoice_edit_postalcode", "100000");
        Login.type(address, "invoice_edit_email", "zhang@example.com");
        Login.click(address, "invoice_submit_btn");
        // Submitting before a region is chosen is refused with the missing-address string
        // resource.
        assertEquals(address.getString(R.string.invoice_submit_notice_add_null), ShadowToast.getTextOfLatestToast());
        // the region: province, city, district of the regions the app's start loaded
        Login.click(address, "lay_invoice_location");
        Intent toRegions = next(address, LocationSelectActivity.class);
        Activity regions = Robolectric.buildActivity(LocationSelectActivity.class, toRegions).setup().get();
        Login.settle();
        for (String name : new String[]{"北京", "北京市", "东城区"}) {
            ((View) Login.withText(regions.getWindow().getDecorView(), name).getParent()).performClick();
            Login.settle();
        }
        assertTrue(regions.isFinishing());
        shadowOf(address).receiveResult(toRegions, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        // The three chosen levels are shown joined by single spaces.
        assertEquals("北京 北京市 东城区", ((TextView) address.findViewById(R.id.invoice_edit_address)).getText().toString());
        Login.click(address, "invoice_submit_btn");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Login.waitFor(address::isFinishing);
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());
        // The add page is given RESULT_OK with no data, which is enough for it to close.
        shadowOf(add).receiveResult(toAddress, Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());

        // the history, and the request's details
        Login.click(invoice, "button_right");
        // The history is opened from the invoice start page built at the start of this test.
        Activity history = Robolectric.buildActivity(InvoiceHistoryActivity.class, next(invoice, InvoiceHistoryActivity.class)).setup().get();
        ListView historyList = history.findViewById(R.id.lv_invoice_list);
        // The adapter's count includes header and footer views, so the wait holds until at least
        // one real row exists.
        Login.waitFor(() -> historyList.getAdapter().getCount() > historyList.getHeaderViewsCount() + historyList.getFooterViewsCount());
        assertTrue(Login.listShows(historyList, "￥60.00  已提交"));
        // The first data row sits right after the headers; its position and id are both that
        // index.
        int row = historyList.getHeaderViewsCount();
        historyList.performItemClick(historyList.getAdapter().getView(row, null, historyList), row, row);
        Activity info = Robolectric.buildActivity(InvoiceInfoActivity.class, next(history, InvoiceInfoActivity.class)).setup().get();
        ListView details = info.findViewById(R.id.invoice_detail_lv);
        Login.waitFor(() -> details.getAdapter() != null && details.getAdapter().getCount() > 0);
        assertTrue(Login.listShows(details, "长安街1号"));
        assertTrue(Login.listShows(details, "交通费"));
    }
}
