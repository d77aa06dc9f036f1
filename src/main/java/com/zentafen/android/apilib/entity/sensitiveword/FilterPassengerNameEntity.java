/*
 * Declares no members of its own, so all it carries comes from BaseResult.
 */
package com.zentafen.android.apilib.entity.sensitiveword;

import com.zentafen.android.BaseData.Model.BaseResult;

public class FilterPassengerNameEntity extends BaseResult {
}
