/*
 * Hides the loading dialog, unwraps the answer through InvoiceResponses, maps its result object to
 * an InvoiceEntity with Gson and puts a new detail adapter on the page's list.
 */
package com.zentafen.android.my.invoice;

import com.google.gson.Gson;
import com.zentafen.android.R;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * The details of the invoice request, shown in the page's list.
 */
class InvoiceDetailCallback implements HttpRequestTaskListener {

    private final InvoiceInfoActivity activity;

    InvoiceDetailCallback(InvoiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Dismissed before any check, so the dialog closes on failure too.
        LoadingDialogUtil.dismissLoading();
        JSONObject json = InvoiceResponses.envelope(rstCode, o);
        JSONObject result = json == null ? null : json.optJSONObject("result");
        // A non-200 status, an unreadable body, a non-200 ret_code or a missing result object all
        // end here with the data error message.
        if (result == null) {
            activity.showMessage(activity.getString(R.string.data_error));
            return;
        }
        InvoiceEntity detail = new Gson().fromJson(result.toString(), InvoiceEntity.class);
        activity.detailAdapter = new InvoiceDetailAdapter(activity, detail);
        activity.detailList.setAdapter(activity.detailAdapter);
    }
}
