package com.zentafen.android.net.http;

/**
 * An answer: its HTTP status and text.
 */
public class ResponseEntity {

    public int code;
    public String content;
}
