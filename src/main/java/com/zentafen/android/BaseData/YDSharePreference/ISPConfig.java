/*
 * Declares one no-argument, no-result method, buildYDSPConfig, for implementers.
 */
package com.zentafen.android.BaseData.YDSharePreference;

public interface ISPConfig {
    public void buildYDSPConfig();
}
