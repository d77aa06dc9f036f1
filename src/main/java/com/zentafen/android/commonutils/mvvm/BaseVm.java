/*
 * Base ViewModel whose onCreate runs init and then bind.
 */
package com.zentafen.android.commonutils.mvvm;

import androidx.lifecycle.ViewModel;

public abstract class BaseVm extends ViewModel implements IVm {
    public void onCreate() {
        init();
        bind();
    }
}
