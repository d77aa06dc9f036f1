/*
 * Loads the native library at class initialisation and declares one native string getter.
 */
package com.zentafen.android.jnilibs;

public class NativeManager {

    static{
        System.loadLibrary("yd-jni");
    }

    public static native String getKeyFromNative();
}
