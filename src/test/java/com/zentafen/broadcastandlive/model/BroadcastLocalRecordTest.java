/*
 * Checks that the book tag's last played track survives a restart. The test plays a track, clears
 * the BroadcastModel singleton by reflection and builds the home page again, so a new model reads
 * the records kept on the device. This happens twice, once for an album track and once for a
 * recommended track. Each time it checks the resumed track's title, and for the recommendation
 * also the recommend flag.
 */
package com.zentafen.broadcastandlive.model;

import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.broadcastandlive.Activity.XimalayaAudioListActivity;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BroadcastLocalRecordTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Same polling as the other tests here, capped at 60 rounds.
     */
    private static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    /** The app started again: a new radio model on the home page, the records kept on the device. */
    private static XimalayaPointAudioTagBean restartAndGetBookTag(boolean recommended) throws Exception {
        // Clearing the static broadcastModel field drops the current model, while the device
        // records stay in place for the new one.
        Field model = BroadcastModel.class.getDeclaredField("broadcastModel");
        model.setAccessible(true);
        model.set(null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> {
            XimalayaPointAudioTagBean tag = BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(3);
            // Waits for the list the resumed track comes from: recommendations when recommended is
            // true, albums otherwise.
            return tag != null && (recommended ? tag.getXimalayaAudioRecommends() : tag.getAlbumListBeans()) != null;
        });
        // After a restart the radio is back in the XimalayaPoint state.
        assertEquals(BroadcastModel.State.XimalayaPoint, BroadcastModel.getInstance().getState());
        return BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(3);
    }

    /** The book tag's last played track, from its albums or its recommendations, is where the next start resumes. */
    @Test
    public void theNextStartResumesTheLastPlayedTrack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(3) != null);
        BroadcastModel radio = BroadcastModel.getInstance();
        radio.playByState(BroadcastModel.State.XimalayaPoint, radio.getXimalayaPointAudioTagBeanIndexByTagId(3));
        XimalayaAudioListActivity list = Robolectric.buildActivity(XimalayaAudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XimalayaAudioListActivity.class)).setup().get();
        settle(() -> radio.getXimalayaPointAudioTagBeanByTagId(3).getAlbumListBeans() != null);
        // the user taps the album's second episode (as the album list's track row does)
        radio.playXimalayaPoint(radio.getXimalayaPointProgramCurrentTagIndex(), false, 0, 1);

        XimalayaPointAudioTagBean book = restartAndGetBookTag(false);
        assertEquals("第二集 堵车", book.getCurrentBean().title);

        // then a recommended album's track
        list = Robolectric.buildActivity(XimalayaAudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XimalayaAudioListActivity.class)).setup().get();
        list.findViewById(R.id.ll_recommend).performClick();
        settle(() -> BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(3).getXimalayaAudioRecommends() != null);
        // true selects the recommendations list, then album 0 and track 0.
        BroadcastModel.getInstance().playXimalayaPoint(BroadcastModel.getInstance().getXimalayaPointProgramCurrentTagIndex(), true, 0, 0);

        book = restartAndGetBookTag(true);
        // The resumed position must come from the recommendations, not the albums.
        assertTrue(book.isCurrentIsRecommend());
        assertEquals("夜班司机", book.getCurrentBean().title);
    }
}
