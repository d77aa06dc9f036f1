/*
 * Tests the radio tab's coin tasks and album stepping. The first test signs in, opens the fifth
 * title-menu entry and opens the coin row's task popup. It then takes the sign-in reward and
 * expects the coin label to read 10. The second builds a CoinPop on a bare activity and checks
 * that updateAdapter redraws the open popup's list. The third builds a tag with two albums and
 * checks that playPre crosses back from the second album's first track to the first album's last.
 * Polling and text collection come from MyFavoriteListActivityTest.
 */
package com.zentafen.broadcastandlive.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.customview.CoinPop;
import com.zentafen.broadcastandlive.model.BroadcastLocalRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zentafen.broadcastandlive.Activity.MyFavoriteListActivityTest.settle;
import static com.zentafen.broadcastandlive.Activity.MyFavoriteListActivityTest.texts;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FMAudioFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; returns null
     * when none matches, and leaf views skip the loop because its condition checks for a
     * ViewGroup.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The radio tab's coin row opens today's tasks; taking the done sign-in task's reward shows its coins. */
    @Test
    public void theCoinRowListsTodaysTasksAndTakingARewardShowsItsCoins() throws Exception {
        CreateOrderUtilTest.signIn("13800006666");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the radio tab's title text before the menu entry is clicked.
        settle(() -> texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("电台"));
        ((ViewGroup) activity.findViewById(R.id.ll_title_menu)).getChildAt(4).performClick();
        // The coin row is not in the tree until the radio tab's view exists, so the lookup returns
        // null until then.
        settle(() -> activity.findViewById(R.id.rl_my_coin) != null);

        activity.findViewById(R.id.rl_my_coin).performClick();
        // Robolectric records the latest PopupWindow shown in the application, which is how the
        // task popup is reached.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waiting for the take button means the task list has been filled, not only that the popup
        // is shown.
        settle(() -> withText(tasks.getContentView(), "立即领") != null);
        List<String> shown = texts(tasks.getContentView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("每日签到") && shown.contains("分享电台") && shown.contains("未完成"));

        withText(tasks.getContentView(), "立即领").performClick();
        TextView coins = activity.findViewById(R.id.tv_coin_num);
        // After the reward is taken the coin label changes to 10 coins.
        settle(() -> "10 金币".equals(coins.getText().toString()));
        assertEquals("10 金币", coins.getText().toString());
    }

    /** A task done while today's tasks are open turns takeable in the open list when the tasks refresh. */
    @Test
    public void theOpenTaskListShowsTheRefreshedTasks() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A default DailyTaskItemBean shows as not done, as the wait below expects.
        CoinPop tasks = new CoinPop(activity, Collections.singletonList(new DailyTaskItemBean()));
        tasks.show(activity.getWindow().getDecorView());
        settle(() -> withText(tasks.getContentView(), "未完成") != null);

        DailyTaskItemBean done = new DailyTaskItemBean();
        // Status 1 is the value that turns the row's label into the take button.
        done.setStatus(1);
        tasks.updateAdapter(Collections.singletonList(done));
        settle(() -> withText(tasks.getContentView(), "立即领") != null);
        List<String> shown = texts(tasks.getContentView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("立即领") && !shown.contains("未完成"));
    }

    /**
     * Builds an album with the given source id and one AudioBean per track id, in the order given.
     */
    private static AlbumListBean album(String id, long... tracks) {
        AlbumListBean album = new AlbumListBean();
        album.source_album_id = id;
        album.audio_list = new ArrayList<>();
        for (long track : tracks) {
            AlbumListBean.AudioBean audio = new AlbumListBean.AudioBean();
            audio.source_audio_id = track;
            album.audio_list.add(audio);
        }
        return album;
    }

    /** Previous on the first track of a tag's second album plays the last track of its first album. */
    @Test
    public void previousOnAnAlbumsFirstTrackPlaysTheLastTrackOfTheAlbumBefore() {
        BroadcastLocalRecord.getInstance().init(RuntimeEnvironment.getApplication());
        XimalayaPointAudioTagBean tag = new XimalayaPointAudioTagBean();
        tag.setAlbumListBeans(new ArrayList<>(java.util.Arrays.asList(album("31", 311, 312, 313), album("32", 321, 322))));
        // false selects the album list rather than recommendations, then album index 1 and track
        // index 0, which is track 321.
        tag.playXimalayaPoint(false, 1, 0);
        tag.playPre();
        // Stepping back from 321 leaves album 32, enters album 31 and lands on its last track,
        // 313.
        assertEquals(313, tag.getCurrentBean().source_audio_id);
    }
}
