/*
 * Checks Kml's helpers for a track folder. placeKmlArrowPngToDir creates the nested folder and
 * writes an arrow.png 64 px wide. addPoint styles a placemark with that icon, the given heading
 * and the given color.
 */
package com.talrazo.maptoollib.kml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KmlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trackFileGetsItsArrowIconAndStyledPlacemarks() throws Exception {
        File dir = new File(tmp.getRoot(), "tracks/today");
        assertTrue(Kml.placeKmlArrowPngToDir(dir.getPath()));
        Bitmap arrow = BitmapFactory.decodeFile(new File(dir, "arrow.png").getPath());
        assertEquals(64, arrow.getWidth());

        String turned = Kml.addPoint(1371889595000L, "118.7", "32.0", "5", "0", "45.0", "3", "x", 0xff0000ff).toString();
        // The color int 0xff0000ff is written as the eight hex digits ff0000ff.
        assertTrue(turned.contains("<Icon><href>arrow.png</href></Icon><heading>45.0</heading><color>ff0000ff</color>"));
        // With a null heading and color 0 the placemark has no Style element.
        String plain = Kml.addPoint(1371889595000L, "118.7", "32.0", "5", "0", null, "3", "x", 0).toString();
        assertFalse(plain.contains("<Style>"));
    }
}
