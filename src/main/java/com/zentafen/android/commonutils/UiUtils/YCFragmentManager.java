/*
 * Thin wrapper that passes calls through to a FragmentManager. The exception is that pending
 * transactions are not run once the manager's state has been saved.
 */
package com.zentafen.android.commonutils.UiUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * FragmentManager 的包装
 */
public class YCFragmentManager {

    private final FragmentManager fragmentManager;

    public YCFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        return fragmentManager.beginTransaction();
    }

    /**
     * Runs the committed transactions now; does nothing while the state is saved.
     */
    public boolean executePendingTransactions() {
        // After onSaveInstanceState, executing transactions throws IllegalStateException, so false
        // is returned instead. Otherwise the result tells whether any pending transaction ran.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        return fragmentManager.executePendingTransactions();
    }

    public Fragment findFragmentByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }
}
