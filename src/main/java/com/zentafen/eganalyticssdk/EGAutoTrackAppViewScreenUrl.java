/*
 * Runtime-retained, inherited class annotation that carries a url string for auto-tracked screen
 * views, empty by default.
 */
package com.zentafen.eganalyticssdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 全埋点同时埋启动页面代码
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface EGAutoTrackAppViewScreenUrl {
    String url() default "";
}
