package com.talrazo.maptoollib.android;

/**
 * Declares no fields or methods, so it carries no behaviour of its own.
 */
public class Stub {
}
