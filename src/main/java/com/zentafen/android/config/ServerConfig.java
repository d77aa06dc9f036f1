package com.zentafen.android.config;

/**
 * The web host, where the app's installer is downloaded.
 */
public class ServerConfig {

    public static final String BASE_URL = WebUrls.WEB_HOST;
}
