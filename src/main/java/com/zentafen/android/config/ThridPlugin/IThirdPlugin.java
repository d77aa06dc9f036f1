/*
 * Declares a single no-argument hook for building a third-party plugin.
 */
package com.zentafen.android.config.ThridPlugin;

public interface IThirdPlugin {
    void buildThirdPlugin();
}
