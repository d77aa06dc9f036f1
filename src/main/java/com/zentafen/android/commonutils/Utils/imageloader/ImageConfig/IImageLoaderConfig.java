/*
 * Contract for a type that builds its image-loader configuration.
 */
package com.zentafen.android.commonutils.Utils.imageloader.ImageConfig;

public interface IImageLoaderConfig {
    void buildImageLoaderConfig();
}
