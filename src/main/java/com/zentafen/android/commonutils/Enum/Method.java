/*
 * Names request kinds: four HTTP verbs plus AUTHENTICATION, with no values attached.
 */
package com.zentafen.android.commonutils.Enum;

public enum Method {
    POST,
    GET,
    DELETE,
    PUT,
    AUTHENTICATION
}
