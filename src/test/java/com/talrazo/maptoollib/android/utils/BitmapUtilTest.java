/*
 * Loads a platform drawable through BitmapUtil.loadBitmap and expects a mutable bitmap with
 * non-zero size, while resource id 0 yields null rather than an exception.
 */
package com.talrazo.maptoollib.android.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapUtilTest {
    @Test
    public void imageResourceLoadsAsAMutableBitmap() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap icon = BitmapUtil.loadBitmap(context, android.R.drawable.ic_menu_add);
        assertTrue(icon.isMutable() && icon.getWidth() > 0 && icon.getHeight() > 0);
        // 0 is never a valid Android resource id.
        assertNull(BitmapUtil.loadBitmap(context, 0));
    }
}
