/*
 * Response model whose result is a single public string, read and written directly.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class UpdateUserImageResult extends BaseResult {
    public String result;
}
