/*
 * Response model carrying one InvoiceEntity from the business model package, which setResult
 * stores and getResult returns unchanged.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.business.model.InvoiceEntity;

public class GetUserReceiptPersonalResult extends BaseResult {
    private InvoiceEntity result;

    public InvoiceEntity getResult() {
        return result;
    }

    public void setResult(InvoiceEntity result) {
        this.result = result;
    }
}
