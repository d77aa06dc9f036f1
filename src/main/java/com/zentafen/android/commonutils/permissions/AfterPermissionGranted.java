/*
 * A runtime-retained method annotation, so reflection can find the marked method once a permission
 * is granted.
 */
package com.zentafen.android.commonutils.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description 当权限请求成功之后调用的方法（注解）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface AfterPermissionGranted {

    /**
     * The permission request code this method answers.
     */
    int value();

}
