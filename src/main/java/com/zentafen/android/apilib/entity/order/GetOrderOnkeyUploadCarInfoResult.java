/*
 * Result wrapper around one OrderOnKeyUploadCarInfoEntity; equality and hashing depend only on
 * that payload.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetOrderOnkeyUploadCarInfoResult extends BaseResult<OrderOnKeyUploadCarInfoEntity> {
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        GetOrderOnkeyUploadCarInfoResult o = (GetOrderOnkeyUploadCarInfoResult) obj;
        if (getResult() != null) return getResult().equals(o.getResult());
        return o.getResult() == null;
    }

    @Override
    public int hashCode() {
        return getResult() != null ? getResult().hashCode() : 0;
    }
}
