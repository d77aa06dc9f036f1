/*
 * Parses the form-encoded answer of the login request into its token, token secret and user id.
 */
package com.zentafen.android.oauth;

/**
 * The token answer of the login request, a form string such as
 * "oauth_token=T&oauth_token_secret=S&user_id=U".
 */
public class OAuthToken {

    private String token;
    private String tokenSecret;
    private String userId;

    public OAuthToken(String response) {
        // Pieces without "=" are skipped and unknown keys are ignored. Values are kept as they
        // appear, without URL-decoding, and a repeated key keeps its last value. Any key that is
        // missing stays null, so "oauth_token=T&x&user_id=U" gives token T, user id U and a null
        // secret.
        for (String pair : response.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if ("oauth_token".equals(key)) {
                token = value;
            } else if ("oauth_token_secret".equals(key)) {
                tokenSecret = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getUserId() {
        return userId;
    }
}
