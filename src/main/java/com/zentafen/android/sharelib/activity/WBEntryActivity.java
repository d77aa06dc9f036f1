/*
 * An Activity subclass with no members, adding nothing to the platform Activity.
 */
package com.zentafen.android.sharelib.activity;

import android.app.Activity;

public class WBEntryActivity extends Activity {
}
