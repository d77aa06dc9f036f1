/*
 * Handles one page of the invoice history: resets the loading and pull states, unwraps the answer,
 * replaces or extends the page's invoice list depending on the page number, advances the page
 * counter and switches between the list, the empty view and the network-error view.
 */
package com.zentafen.android.my.invoice;

import android.view.View;

import com.google.gson.Gson;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the invoice requests: the first page replaces the list, later ones add to it; a full
 * page lets the list load the next one.
 */
class InvoiceHistoryCallback implements HttpRequestTaskListener {

    private static final int PAGE_SIZE = 10;
    private final InvoiceHistoryActivity activity;

    InvoiceHistoryCallback(InvoiceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        // Reset before any check, so every answer, good or bad, ends the loading state and both
        // pull indicators.
        activity.loading = false;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        JSONObject json = InvoiceResponses.envelope(rstCode, o);
        if (json == null) {
            // On failure the error view shows only when nothing is listed yet; earlier rows stay
            // and page is not advanced.
            activity.netErrorView.setVisibility(activity.invoices.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        JSONArray array = json.optJSONArray("result");
        // Page 1 clears the old rows only after a good answer, so a failed refresh keeps what was
        // shown.
        if (activity.page == 1) {
            activity.invoices.clear();
        }
        // A missing result array counts as zero rows.
        int count = array == null ? 0 : array.length();
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            activity.invoices.add(gson.fromJson(array.optJSONObject(i).toString(), InvoiceEntity.class));
        }
        // Advanced even when the page came back empty.
        activity.page++;
        activity.adapter.notifyDataSetChanged();
        // Load-more stays on only after a full page: 10 rows keep it on, 7 turn it off, and an
        // exactly full last page leaves it on until an empty next page arrives.
        activity.listView.setPullLoadEnable(count >= PAGE_SIZE);
        activity.netErrorView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.invoices.isEmpty() ? View.VISIBLE : View.GONE);
        activity.listView.setVisibility(activity.invoices.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
