/*
 * Keeps the session token in one lazily created singleton; getInstance is synchronized, so
 * concurrent first calls share one instance.
 */
package com.zentafen.android.business.model;

/**
 * Holds the token of the current session; "" when signed out.
 */
public class UserSessionManager {

    private static UserSessionManager instance;
    private String token = "";

    public static synchronized UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // A null token is stored as "", so getToken never returns null.
        this.token = token == null ? "" : token;
    }
}
