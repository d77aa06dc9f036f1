/*
 * Tells whether the app already holds every given permission, checking each through ContextCompat
 * and stopping at the first one refused.
 */
package com.zentafen.android.commonutils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty list of permissions answers true.
        return true;
    }
}
