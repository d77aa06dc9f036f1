/*
 * Base activity that sets mContext and mInflater in onCreate and wraps runtime permission
 * requests. requestSomePermissions drops the permissions already granted. It then either calls
 * handleBusinessByGrantedPerm at once or asks the system. The system's answer comes back through
 * onRequestPermissionsResult and ends in one of the two hooks, with the same request code.
 * Subclasses override the empty hooks.
 */
package com.zentafen.android.commonutils.BaseClass.Activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：所有 Activity 的基类，持有 mContext / mInflater，并统一处理运行时权限申请。
 */
public abstract class YDBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and mInflater stay null until this onCreate has run, so subclasses must call
        // super.onCreate before using them.
        mContext = this;
        mInflater = LayoutInflater.from(this);
    }

    /**
     * True only when every permission is already granted.
     */
    protected boolean checkPermission(String... permissions) {
        // An empty permissions list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet granted; the result arrives at handleBusinessByGrantedPerm
     * (all granted) or handlePermFailed (the denied ones) with the same request code.
     */
    protected void requestSomePermissions(int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing is missing, no system dialog appears and the granted hook runs
        // synchronously, before this method returns.
        if (denied.isEmpty()) {
            handleBusinessByGrantedPerm(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing entry in grantResults counts as denied, so a short array cannot cause an
            // index error.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array goes to handlePermFailed with an empty denied list instead of
        // counting as all granted.
        if (permissions.length > 0 && denied.isEmpty()) {
            handleBusinessByGrantedPerm(requestCode);
        } else {
            handlePermFailed(requestCode, denied);
        }
    }

    /**
     * 所需权限均已授予
     */
    protected void handleBusinessByGrantedPerm(int requestCode) {
    }

    /**
     * 有权限被拒绝
     */
    protected void handlePermFailed(int requestCode, List<String> deniedPerms) {
    }
}
