/*
 * Adds no fields or methods, so all of its state comes from BaseResult.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class ValidateCodeResult extends BaseResult {

}
