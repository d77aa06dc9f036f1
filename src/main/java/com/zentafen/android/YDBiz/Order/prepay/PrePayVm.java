/*
 * Empty view model: init, reset and bind each do nothing.
 */
package com.zentafen.android.YDBiz.Order.prepay;

import com.zentafen.android.commonutils.mvvm.BaseVm;

public class PrePayVm
    extends BaseVm {

  @Override
  public void init() {

  }

  @Override
  public void reset() {

  }

  @Override
  public void bind() {

  }
}
