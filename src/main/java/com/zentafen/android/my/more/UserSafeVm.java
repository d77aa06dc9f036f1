/*
 * An empty view model for the safety screen; its init, bind and reset hooks do nothing.
 */
package com.zentafen.android.my.more;

import com.zentafen.android.commonutils.mvvm.BaseVm;

public class UserSafeVm extends BaseVm {
    @Override
    public void init() {

    }

    @Override
    public void bind() {

    }

    @Override
    public void reset() {

    }
}
