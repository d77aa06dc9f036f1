/*
 * Opens the level explanation page and checks that its flying car image holds an AnimationDrawable
 * that is already running once setup has finished.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserLevelExplainActivityTest {

    @Test
    public void theLevelPageOpensWithItsFlyingCarAnimating() {
        Activity level = Robolectric.buildActivity(UserLevelExplainActivity.class).setup().get();
        // The cast fails the test if the image holds any other kind of drawable.
        AnimationDrawable car = (AnimationDrawable) ((ImageView) level.findViewById(R.id.img_flycar)).getDrawable();
        assertTrue(car.isRunning());
    }
}
