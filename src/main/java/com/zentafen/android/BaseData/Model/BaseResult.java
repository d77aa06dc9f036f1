package com.zentafen.android.BaseData.Model;

import com.zentafen.android.network.utils.BaseBean;

/**
 * The API response envelope (ret_code, ret_msg, result) that the Retrofit services return; the
 * fields live in the network library's BaseBean.
 */
public class BaseResult<T> extends BaseBean<T> {

    public BaseResult() {
    }

    public BaseResult(int retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }
}
