/*
 * Turns one invoice entity into label/value maps and hands them to SimpleAdapter, which shows each
 * in the platform's two-line row, the label in text1 and the value in text2.
 */
package com.zentafen.android.my.invoice;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.zentafen.android.business.model.InvoiceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The details of one invoice request, a label and its value a row.
 */
class InvoiceDetailAdapter extends SimpleAdapter {

    InvoiceDetailAdapter(Context context, InvoiceEntity invoice) {
        super(context, rows(invoice), android.R.layout.simple_list_item_2, new String[]{"label", "value"},
                new int[]{android.R.id.text1, android.R.id.text2});
    }

    private static List<Map<String, String>> rows(InvoiceEntity invoice) {
        // This order is the order of the rows on screen; the labels are shown as written.
        String[][] pairs = {{"发票抬头", invoice.getHeading()}, {"开票金额", invoice.getAmount()},
                {"发票内容", invoice.getContent()}, {"开票状态", invoice.getStatus()}, {"收件人", invoice.getName()},
                {"联系电话", invoice.getCellphone()}, {"收件地址", invoice.getAddress()}, {"邮政编码", invoice.getPostalcode()},
                {"电子邮箱", invoice.getEmail()}};
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] pair : pairs) {
            // Null or empty values are dropped, so an invoice without an email, for example, shows
            // eight rows rather than nine with a blank one.
            if (pair[1] != null && !pair[1].isEmpty()) {
                Map<String, String> row = new HashMap<>();
                row.put("label", pair[0]);
                row.put("value", pair[1]);
                rows.add(row);
            }
        }
        return rows;
    }
}
