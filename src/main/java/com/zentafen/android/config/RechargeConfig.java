package com.zentafen.android.config;

/**
 * The recharge amounts offered, in yuan, smallest first.
 */
public class RechargeConfig {

    public static final int[] AMOUNTS = {100, 200, 500, 1000};
}
