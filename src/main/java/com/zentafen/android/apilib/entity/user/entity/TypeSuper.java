/*
 * Empty serializable base that lets SubCoupon and SubMileageCombo share one field type.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

public class TypeSuper implements Serializable {
}
