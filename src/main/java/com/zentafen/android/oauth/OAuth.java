/*
 * Signs requests with OAuth 1.0 HMAC-SHA1 and builds the Authorization header value. Both
 * generateAuthorizationHeader overloads collect PostParameters, sort and encode them through
 * normalize, sign the result with a key made from the consumer secret and any token secret, and
 * let header write the header parameters with the signature last. One overload signs only its
 * parameter string; the other signs method, URL and parameters, adding the timestamp, nonce and
 * token itself.
 */
package com.zentafen.android.oauth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0 request signing (HMAC-SHA1) for the older request classes: builds the
 * "Authorization: OAuth ..." header from the consumer key and secret and, once logged in, the token.
 */
public class OAuth {

    public static final PostParameter OAUTH_SIGNATURE_METHOD1 =
            new PostParameter("oauth_signature_method", "HMAC-SHA1");

    /**
     * Shared by every instance to produce nonces.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String consumerKey;
    private final String consumerSecret;

    public OAuth(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getTimestamp() {
        // Seconds since the epoch, not milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public String getNonce() {
        // Masking with Long.MAX_VALUE clears the sign bit, so the nonce is a non-negative decimal
        // number.
        return String.valueOf(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    public String getVersion() {
        return "1.0";
    }

    /**
     * Header for the login request: the given oauth parameters plus the consumer key, signed with the
     * consumer secret.
     */
    public String generateAuthorizationHeader(List<PostParameter> oauthParams) {
        // Copies the list so the caller's list does not gain the consumer key.
        List<PostParameter> params = new ArrayList<PostParameter>(oauthParams);
        params.add(new PostParameter("oauth_consumer_key", consumerKey));
        // Here the signed text is only the sorted parameter string, with no method or URL, and the
        // key ends in "&" because there is no token secret.
        String signature = sign(normalize(params), null);
        return header(params, signature);
    }

    /**
     * Header for a request made with the user's token; the signature covers method, URL (without
     * its query) and every oauth and request parameter.
     */
    public String generateAuthorizationHeader(String method, String url, PostParameter[] params,
                                              OAuthToken token) {
        List<PostParameter> oauthParams = new ArrayList<PostParameter>();
        oauthParams.add(new PostParameter("oauth_consumer_key", consumerKey));
        oauthParams.add(OAUTH_SIGNATURE_METHOD1);
        oauthParams.add(new PostParameter("oauth_timestamp", getTimestamp()));
        oauthParams.add(new PostParameter("oauth_nonce", getNonce()));
        oauthParams.add(new PostParameter("oauth_version", getVersion()));
        // Without a token, or when its token is null, the header carries no oauth_token and the
        // signing key gets no token secret.
        if (token != null && token.getToken() != null) {
            oauthParams.add(new PostParameter("oauth_token", token.getToken()));
        }
        // Only oauthParams go into the header, but the signature also covers the request
        // parameters and the URL's query parameters.
        List<PostParameter> signed = new ArrayList<PostParameter>(oauthParams);
        if (params != null) {
            Collections.addAll(signed, params);
        }
        int query = url.indexOf('?');
        if (query >= 0) {
            addQueryParams(signed, url.substring(query + 1));
        }
        String baseUrl = query < 0 ? url : url.substring(0, query);
        // The method is upper-cased, and the URL and the already-encoded parameter string are
        // percent-encoded again, each part joined by "&".
        String base = method.toUpperCase() + "&" + encode(baseUrl) + "&" + encode(normalize(signed));
        String signature = sign(base, token == null ? null : token.getTokenSecret());
        return header(oauthParams, signature);
    }

    private static void addQueryParams(List<PostParameter> signed, String query) {
        for (String pair : query.split("&")) {
            // Empty pieces, as in "a=1&&b=2", are skipped; a pair is split at its first "=" only,
            // so "a=b=c" gives name a and value "b=c".
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // Names and values are decoded here because normalize encodes them again before
                // signing.
                signed.add(new PostParameter(URLDecoder.decode(name, "UTF-8"),
                        URLDecoder.decode(value, "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private String sign(String base, String tokenSecret) {
        try {
            // For a consumer secret "cs" and no token secret the key is "cs&"; with token secret
            // "ts" it is "cs&ts".
            String key = encode(consumerSecret) + "&" + (tokenSecret == null ? "" : encode(tokenSecret));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line so that it fits inside the header.
            return Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String normalize(List<PostParameter> params) {
        // Sorts a copy by name and then by value, as PostParameter.compareTo defines, and joins
        // the pairs as encoded name=value with "&".
        List<PostParameter> sorted = new ArrayList<PostParameter>(params);
        Collections.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (PostParameter p : sorted) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(p.getName())).append('=').append(encode(p.getValue()));
        }
        return sb.toString();
    }

    private static String header(List<PostParameter> params, String signature) {
        StringBuilder sb = new StringBuilder("OAuth ");
        for (PostParameter p : params) {
            // Names are written as given and values are percent-encoded, each followed by a comma,
            // so the result reads OAuth a="1",b="2",oauth_signature="…".
            sb.append(p.getName()).append("=\"").append(encode(p.getValue())).append("\",");
        }
        sb.append("oauth_signature=\"").append(encode(signature)).append('"');
        return sb.toString();
    }

    /**
     * RFC 3986 percent-encoding, as OAuth requires.
     */
    static String encode(String value) {
        try {
            // A null value encodes as empty; URLEncoder output is then adjusted, so "a b*~"
            // becomes "a+b*%7E" and then "a%20b%2A~".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
