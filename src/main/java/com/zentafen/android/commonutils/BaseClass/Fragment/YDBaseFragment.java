/*
 * Fragment base class that wraps runtime permission requests. requestSomePermissions drops the
 * permissions already granted. It then either runs handleBusinessByGrantedPerm at once or asks
 * through the fragment's own requestPermissions. The answer ends in one of the two empty hooks,
 * with the same request code.
 */
package com.zentafen.android.commonutils.BaseClass.Fragment;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Fragment 基类，统一处理运行时权限申请。
 */
public abstract class YDBaseFragment extends Fragment {

    /**
     * Asks for the permissions not yet granted; the result arrives at handleBusinessByGrantedPerm
     * (all granted) or handlePermFailed (the denied ones) with the same request code.
     */
    protected void requestSomePermissions(int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // requireContext throws when the fragment is not attached, so this must only be called
            // while it is.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handleBusinessByGrantedPerm(requestCode);
        } else {
            // Asking through the fragment, not its activity, routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied, so a short array cannot cause an index
            // error.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array goes to handlePermFailed with an empty list rather than
        // counting as granted.
        if (denied.isEmpty() && permissions.length > 0) {
            handleBusinessByGrantedPerm(requestCode);
        } else {
            handlePermFailed(requestCode, denied);
        }
    }

    protected void handleBusinessByGrantedPerm(int requestCode) {
    }

    protected void handlePermFailed(int requestCode, List<String> deniedPerms) {
    }
}
