package com.zentafen.android.utils;

/**
 * Voice recording of the near-car screen. That screen only keeps a field of this type and calls
 * nothing on it.
 */
public class RecordHelper {
}
