/*
 * Holds the runtime permission list the app requests, chosen by OS level when the class loads, and
 * the integer request codes for each permission group. The codes 16, 10, 12, 5 and 6 are all
 * different, so a permission result can be matched back to the request that caused it.
 */
package com.zentafen.android.config;

import android.Manifest;
import android.os.Build;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 权限的常量
 */

public class PermissionConstants {
    /**
     * The array is assigned once in the static block. Its contents depend on the device's SDK
     * level at run time.
     */
    public static final String[] permissions;

    static {
        // Above API 28 (Android P), meaning Android 10 and later, READ_PHONE_STATE is left out of
        // the list. On API 28 and below it is the fourth entry.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            permissions = new String[]{ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION,
                    WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION,
                    WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        }
    }

    /**
     * 短时上报位置、优先获取sim卡、本地缓存以及拨打电话的权限
     * Manifest.permission.ACCESS_FINE_LOCATION
     * Manifest.permission.ACCESS_COARSE_LOCATION
     * Manifest.permission.READ_PHONE_STATE
     * WRITE_EXTERNAL_STORAGE
     */
    public static final int RC_LOCATION_PHONE_STORAGE = 0x10;

    /**
     * 录音的权限    Manifest.permission.RECORD_AUDIO
     */
    public static final int RC_RECORD_AUDIO = 10;

    /**
     * 读写联系人的权限   Manifest.permission.WRITE_CONTACTS
     */
    public static final int RC_RW_CONTACT = 12;

    /**
     * 使用摄像头的权限
     */
    public static final int RC_CAMERA = 5;

    /**
     * 相机+文件存储的权限
     */
    public static final int RC_CAMERA_UPLOAD = 6;
}
