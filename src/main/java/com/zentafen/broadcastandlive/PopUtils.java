/*
 * Declares PopUtils, an empty class with no fields or methods.
 */
package com.zentafen.broadcastandlive;

public class PopUtils {
}
