/*
 * Tests the invoice screen reached from the order flow, marked by pre_view order. Its content
 * choice lists the invoice types from the config the home screen loads. Saved invoice details with
 * no content leave the order's receipt content empty. The order data lives in the
 * OrderComfirmInfoEntry singleton, which the second test sets before opening the screen and sets
 * back at its end.
 */
package com.zentafen.android.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zentafen.android.ui.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;

/** The classic order's invoice page offers the invoice types of the config the home screen keeps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theInvoiceContentIsChosenAmongTheConfigsTypes() throws Exception {
        // Setting up and settling the home screen loads the config whose invoice types the dialog
        // lists.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class, new Intent().putExtra("pre_view", "order")
                .putExtra("phone", "13800000199")).setup().get();
        invoice.findViewById(R.id.invoice_content_layout).performClick();
        // The content row opens an alert dialog whose list holds the two types from the stub's
        // config.
        ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("客运服务费", types.getAdapter().getItem(0).toString());
    }

    @Test
    public void anOrdersInvoiceWithNoContentChosenSendsNoContent() throws Exception {
        // the user's saved invoice details, without a content
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BackendStub.start() + "/user/invoice").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "OAuth oauth_version=\"1.0\"");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write("receipt_title=示例公司&address=北京市东城区&postcode=100000&receipt_content=".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
        // setInvoice(1) here and setInvoice(0) at the end bracket this test's change to the shared
        // order singleton.
        OrderComfirmInfoEntry.getinstance().setInvoice(1);
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class, new Intent().putExtra("pre_view", "order")
                .putExtra("phone", "13800000199")).setup().get();
        settle();
        // With no content saved, the row shows its prompt text rather than an empty value.
        assertEquals("请选择发票内容", ((TextView) invoice.findViewById(R.id.invoice_content)).getText().toString());
        invoice.findViewById(R.id.nav_next).performClick();
        settle();
        assertEquals("示例公司", OrderComfirmInfoEntry.getinstance().getReceipt_title());
        // Saving copies the stored title into the singleton and leaves the content as an empty
        // string, not the prompt text.
        assertEquals("", OrderComfirmInfoEntry.getinstance().getReceipt_content());
        OrderComfirmInfoEntry.getinstance().setInvoice(0);
    }
}
