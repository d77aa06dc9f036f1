/*
 * Shows the invoices of the given list in the platform two-line row, writing the title into text1
 * and the amount, prefixed with a yuan sign and followed by the status, into text2.
 */
package com.zentafen.android.my.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.business.model.InvoiceEntity;

import java.util.List;

/**
 * The invoices asked for: the title over the amount and the state.
 */
class InvoiceHistoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show once
     * notifyDataSetChanged is called.
     */
    private final List<InvoiceEntity> invoices;

    InvoiceHistoryAdapter(Context context, List<InvoiceEntity> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    public int getCount() {
        // Read from the list on every call, so rows added to it appear after the next
        // notification.
        return invoices.size();
    }

    @Override
    public Object getItem(int position) {
        return invoices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a reused row has both texts overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        InvoiceEntity invoice = invoices.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(invoice.getHeading());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("￥" + invoice.getAmount() + "  " + invoice.getStatus());
        return convertView;
    }
}
