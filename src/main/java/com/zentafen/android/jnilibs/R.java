package com.zentafen.android.jnilibs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int main_tv=0x7f0903fc;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main=0x7f0c0040;
  }
}
