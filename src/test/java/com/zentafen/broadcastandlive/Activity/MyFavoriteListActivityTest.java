/*
 * Covers the favourites list end to end against the backend stub. A signed-in user saves all of an
 * anchor's programs from the program list, and the favourites screen then lists them. Tapping one
 * plays its replay, and clearing all empties the list. A second test checks that clearing
 * favourites leaves live playback running. settle and texts are public static so other test
 * classes reuse them, and saveTheAnchorsPrograms is the setup both tests start from.
 */
package com.zentafen.broadcastandlive.Activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFavoriteListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Alternates a 50 ms real sleep with 200 ms of idled main-looper time until the condition
     * holds, for at most 100 rounds. It returns quietly on timeout, so callers assert afterwards.
     */
    public static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Appends the text of every TextView under the view, depth first, whether shown or not, and
     * returns the same list.
     */
    public static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }


    /** Signs in, opens the anchor's programme list and saves them all: the list's first page. */
    private static View saveTheAnchorsPrograms(String phone) throws Exception {
        // Signing in comes first because, with no user, the save-all button opens the login page
        // instead of saving.
        com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest.signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(MainActivity.class).setup();
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        settle(() -> texts(list.getWindow().getDecorView(), new ArrayList<>()).contains("城市早安"));
        View page = ((ViewGroup) list.findViewById(R.id.view_pager)).getChildAt(0);
        page.findViewById(R.id.tv_favorite_all).performClick();
        // Waits for the save-all success toast, the sign that the save went through.
        settle(() -> "主播节目收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    @Test
    public void savingTheAnchorsProgramsListsThemAsFavourites() throws Exception {
        saveTheAnchorsPrograms("13800005555");
        assertEquals("主播节目收藏成功", ShadowToast.getTextOfLatestToast());

        MyFavoriteListActivity favourites = Robolectric.buildActivity(MyFavoriteListActivity.class).setup().get();
        settle(() -> texts(favourites.getWindow().getDecorView(), new ArrayList<>()).contains("回家路上"));
        List<String> shown = texts(favourites.getWindow().getDecorView(), new ArrayList<>());
        assertTrue("favourites not listed: " + shown, shown.contains("城市早安") && shown.contains("回家路上"));

        // tapping a favourite plays its recording
        ((ViewGroup) favourites.findViewById(R.id.rv_media)).getChildAt(0).findViewById(R.id.rl_replay_item).performClick();
        // Tapping switches the shared model into the LiveReplay state and records 201 as the last
        // played replay id, the id the test expects for the first listed favourite.
        assertEquals(com.zentafen.broadcastandlive.model.BroadcastModel.State.LiveReplay, com.zentafen.broadcastandlive.model.BroadcastModel.getInstance().getState());
        assertEquals(201, com.zentafen.broadcastandlive.model.BroadcastLocalRecord.getInstance().getLiveReplayLastPlayProgremID());

        // clearing them all empties the list
        favourites.findViewById(R.id.tv_clear_all).performClick();
        // Waits until the second program's text is gone from the view tree.
        settle(() -> !texts(favourites.getWindow().getDecorView(), new ArrayList<>()).contains("回家路上"));
        shown = texts(favourites.getWindow().getDecorView(), new ArrayList<>());
        assertTrue("favourites not cleared: " + shown, !shown.contains("城市早安") && !shown.contains("回家路上"));
    }

    /** Clearing the saved replays leaves the live radio that is on air playing. */
    @Test
    public void clearingTheFavouritesKeepsTheLiveRadioPlaying() throws Exception {
        View page = saveTheAnchorsPrograms("13800006666");

        androidx.recyclerview.widget.RecyclerView programs = page.findViewById(R.id.rv_media);
        programs.measure(0, 0);
        // Layout creates the program rows; the first is the program on air, so clicking it starts
        // Live playback.
        programs.layout(0, 0, 1080, 1920);
        programs.getChildAt(0).performClick();
        BroadcastModel model = BroadcastModel.getInstance();
        settle(model::isPlaying);
        assertEquals(BroadcastModel.State.Live, model.getState());

        MyFavoriteListActivity favourites = Robolectric.buildActivity(MyFavoriteListActivity.class).setup().get();
        settle(() -> texts(favourites.getWindow().getDecorView(), new ArrayList<>()).contains("回家路上"));
        favourites.findViewById(R.id.tv_clear_all).performClick();
        settle(() -> !texts(favourites.getWindow().getDecorView(), new ArrayList<>()).contains("回家路上"));
        // Clearing the saved replays must leave the model in playback.
        assertTrue("the live radio stopped", model.isPlaying());
    }
}
