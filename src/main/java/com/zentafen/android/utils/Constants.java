package com.zentafen.android.utils;

public class Constants {

    /** Result code of a request whose login token was refused. */
    public static final int AUTHENTICATION_FAILED = 401;
}
