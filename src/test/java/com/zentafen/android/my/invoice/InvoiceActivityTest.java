/*
 * Tests the invoice pages one at a time: the start page for a new user, the type picker, the
 * content picker, and the item form's input checks. Apart from the first test, each page is built
 * straight from a hand-made intent. Results are read through Robolectric's record of the result
 * intent and the latest toast. The item form is expected to check its fields in a fixed order and
 * to stop at the first one that fails.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void belowTheSmallestInvoiceAmountTheNextStepStaysHidden() throws Exception {
        // A freshly created user is expected to be below the 50 minimum, so the notice is shown
        // and the next-step row stays hidden.
        Login.asNewUser("13800000100", "abc12345");
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        Login.settle();

        assertEquals("可开发票金额满50元才能开具发票",
                ((TextView) invoice.findViewById(R.id.invoice_notice_content)).getText().toString());
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_next_ly).getVisibility());
        assertEquals("单张发票金额不低于50元", ((TextView) invoice.findViewById(R.id.invoice_notice_2)).getText().toString());
    }

    @Test
    public void theInvoiceTypeListShowsEachTypeAndReturnsThePickedOne() throws Exception {
        java.util.ArrayList<String> types = new java.util.ArrayList<>(java.util.Arrays.asList("客运服务费", "交通费"));
        // The list of types and the type already selected are passed under the activity's own key
        // constants.
        Activity select = Robolectric.buildActivity(SelectInvoiceTypeActivity.class, new android.content.Intent()
                .putExtra(SelectInvoiceTypeActivity.listDataKey, types)
                .putExtra(SelectInvoiceTypeActivity.selectedItemKey, "交通费")).setup().get();
        android.widget.ListView list = select.findViewById(R.id.list_view);
        Login.settle();
        // Row 1 holds the selected type "交通费", so only its check image is visible; row 0 keeps its
        // image gone.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("交通费", ((TextView) second.findViewById(R.id.airport_item_txt)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.airport_item_img).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.airport_item_img).getVisibility());

        // Tapping row 0 sets the result to that row's text under the same selectedItemKey.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("客运服务费", org.robolectric.Shadows.shadowOf(select).getResultIntent()
                .getStringExtra(SelectInvoiceTypeActivity.selectedItemKey));
    }

    @Test
    public void theContentListMarksTheGivenOneAndReturnsTheTappedOne() throws Exception {
        android.content.Intent intent = new android.content.Intent()
                .putExtra("content_type", InvoiceContentActivity.TYPE_INVOICE).putExtra("default_value", "交通费")
                .putStringArrayListExtra("contents", new java.util.ArrayList<>(java.util.Arrays.asList("客运服务费", "交通费")));
        Activity content = Robolectric.buildActivity(InvoiceContentActivity.class, intent).setup().get();
        android.widget.ListView list = content.findViewById(R.id.contentlistview);
        assertEquals("发票内容", ((TextView) content.findViewById(R.id.button_middle)).getText().toString());
        // In this list an unmarked row is INVISIBLE rather than GONE, unlike in the type list.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.mark_imgView).getVisibility());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.mark_imgView).getVisibility());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("客运服务费", org.robolectric.Shadows.shadowOf(content).getResultIntent().getStringExtra("selected_content"));
    }

    /** The item page refuses, in this order, no amount, one below 50, one over the limit, no title, no content. */
    @Test
    public void anInvoiceItemNeedsAnAmountWithinTheLimitATitleAndAContent() throws Exception {
        // The limit comes from the "￥120.5" passed in: 130 is over it and 100 is within it.
        Activity item = Robolectric.buildActivity(InvoiceItemEditActivity.class,
                new android.content.Intent().putExtra("amount", "￥120.5")).setup().get();
        ((TextView) item.findViewById(R.id.invoice_edit_heading)).setText("");
        String[][] cases = {{"", "请输入发票金额"}, {"30", "发票金额不能低于50元"}, {"130", "金额超过可开发票额度"},
                {"100", "请输入发票抬头"}};
        // Each case fills only the amount and expects the toast of the first check it fails:
        // empty, then 30 under 50, then 130 over 120.5, then 100 stopping at the empty title.
        for (String[] c : cases) {
            ((TextView) item.findViewById(R.id.invoice_edit_amount)).setText(c[0]);
            item.findViewById(R.id.invoice_ok_btn).performClick();
            Login.settle();
            assertEquals(c[1], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        ((TextView) item.findViewById(R.id.invoice_edit_heading)).setText("测试公司");
        item.findViewById(R.id.invoice_ok_btn).performClick();
        assertEquals("请选择发票内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertFalse(item.isFinishing());
    }

    @Test
    public void aLoneDecimalPointInTheAmountCountsAsNoAmountYet() throws Exception {
        Activity item = Robolectric.buildActivity(InvoiceItemEditActivity.class,
                new android.content.Intent().putExtra("amount", "￥120.5")).setup().get();
        ((TextView) item.findViewById(R.id.invoice_edit_amount)).setText(".");
        item.findViewById(R.id.invoice_ok_btn).performClick();
        Login.settle();
        assertEquals("发票金额不能低于50元", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
