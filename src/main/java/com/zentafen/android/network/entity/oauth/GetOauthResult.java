/*
 * Response model that adds an OAuth entity payload, held in result, to the fields inherited from
 * BaseResult.
 */
package com.zentafen.android.network.entity.oauth;

import com.zentafen.android.apilib.entity.oauth.OauthEntity;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetOauthResult extends BaseResult {

    private OauthEntity result;



    public OauthEntity getResult() {
        return result;
    }

    public void setResult(OauthEntity result) {
        this.result = result;
    }


}
