/*
 * Declares no members, so it carries only what BaseResult defines.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class UserFeedBackResult extends BaseResult {

}
