/*
 * Holds two mutable public static strings: a fixed notice and a base version label.
 */
package com.zentafen.android.tinkerconfig;

public class BaseBuildInfo {
    public static String UNCHANGED_NOTICE = "I won't change with tinker patch!";
    //基线版本号
    public static String BASE_VERSION = "8.1.7130";
}
