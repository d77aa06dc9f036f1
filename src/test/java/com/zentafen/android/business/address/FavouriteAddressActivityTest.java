/*
 * Saves a favourite through the editor, then checks that the favourites list shows it. The two
 * activities share the server that BackendStub starts. The save half repeats the editor flow with
 * a different place and name. The list half builds FavouriteAddressActivity and, on each poll,
 * walks the whole visible view tree collecting trimmed TextView texts until one matches the saved
 * row.
 */
package com.zentafen.android.business.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavouriteAddressActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * One poll step: 50 ms of real time for the network thread, then 100 ms of paused main-looper
     * time for posted callbacks.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aSavedAddressIsListedAmongTheFavourites() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), FavouriteAddrEditActivity.class)
                .putExtra("normal_address", new ArrayList<>(Arrays.asList("家", "公司")));
        FavouriteAddrEditActivity editor = Robolectric.buildActivity(FavouriteAddrEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.address_edit_point_layout).performClick();
        AddressFromWebEntity picked = new AddressFromWebEntity();
        picked.address = "国家图书馆";
        picked.address_desc = "北京市海淀区中关村南大街33号";
        picked.cityShort = "bj";
        picked.lat = "39.94";
        picked.lng = "116.33";
        // Takes the picker Intent straight from the shadow and returns the picked place through it
        // under the address key.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address", picked));
        ((EditText) editor.findViewById(R.id.address_edit_name)).setText("图书馆");
        editor.findViewById(R.id.button_right).performClick();
        for (int i = 0; i < 60 && !editor.isFinishing(); i++) {
            settle();
        }
        // The save must complete before the list opens, so the list's own request can include the
        // new entry.
        assertTrue(editor.isFinishing());

        FavouriteAddressActivity list = Robolectric.buildActivity(FavouriteAddressActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // Clears and regathers the texts on each pass, because the list fills in only after its
        // request returns. Up to 60 passes, about 3 s.
        for (int i = 0; i < 60 && !listed(texts); i++) {
            settle();
            texts.clear();
            collect(list.getWindow().getDecorView(), texts);
        }
        assertTrue("not listed: " + texts, listed(texts));
    }

    /** the row shows the name, the place and its address */
    private static boolean listed(List<String> texts) {
        for (String t : texts) {
            // A single text must contain all three parts, so a name and address shown in separate
            // views would not match.
            if (t.startsWith("图书馆") && t.contains("国家图书馆") && t.contains("中关村南大街33号")) return true;
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so only what is on
        // screen is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            // Recurses depth-first through each child in order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
