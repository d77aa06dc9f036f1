/*
 * Tests the favourite address pages with the backend stub. The first test walks the edit page
 * through its checks by saving two places: a name is needed, then a place, then a name not already
 * kept. The second place is reached from the list's add entry. The second test reads a row of the
 * list and checks that tapping it opens the edit page with that address. pick() stands in for the
 * map picker and save() for the save step, while names() reads the list's adapter items as address
 * names.
 */
package com.zentafen.android.my.favor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.my.R;

import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.my.Login;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavouriteAddressTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void twoNamedPlacesAreSavedAndListedAmongTheFavourites() throws Exception {
        Login.asNewUser("13800000030", "abc12345");
        // The edit page is given an empty list of kept names, so no name counts as taken on this
        // first save.
        Activity edit = Robolectric.buildActivity(FavouriteAddrEditActivity.class,
                new Intent().putExtra("normal_address", new ArrayList<String>())).setup().get();
        Login.settle();

        // Saving with nothing filled in is refused first for the missing name; once a name is
        // typed, it is refused for the missing place.
        Login.click(edit, "button_right");
        assertEquals("请给常用地址起个名", ShadowToast.getTextOfLatestToast());
        Login.type(edit, "address_edit_name", "家");
        Login.click(edit, "button_right");
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        pick(edit, "国贸大厦");
        save(edit);

        // the second one is added from the list, which hands on the names the backend keeps
        Activity list = Robolectric.buildActivity(FavouriteAddressActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.favorite_address_list);
        Login.waitFor(() -> names(rows).contains("家"));
        rows.performItemClick(null, names(rows).indexOf("add"), 0);
        Intent add = shadowOf(list).getNextStartedActivity();
        edit = Robolectric.buildActivity(FavouriteAddrEditActivity.class, add).setup().get();
        Login.type(edit, "address_edit_name", "家");
        pick(edit, "王府井");
        Login.click(edit, "button_right");
        // The list passed on the kept names, so reusing "家" is refused. Only the name is then
        // changed to "公司"; the place already picked stays.
        assertEquals("常用地址名称已经存在", ShadowToast.getTextOfLatestToast());
        Login.type(edit, "address_edit_name", "公司");
        save(edit);

        // A new list activity is built so the rows come from a fresh load rather than from the
        // earlier instance.
        ListView again = Robolectric.buildActivity(FavouriteAddressActivity.class).setup().get().findViewById(R.id.favorite_address_list);
        Login.waitFor(() -> names(again).contains("家") && names(again).contains("公司"));
    }

    /** Picks the place on the address screen. */
    private static void pick(Activity edit, String place) throws Exception {
        // Every picked place gets the same city code and coordinates; only the address text
        // differs between calls.
        AddressFromWebEntity picked = new AddressFromWebEntity();
        picked.address = place;
        picked.address_desc = place;
        picked.cityShort = "bj";
        picked.lat = "39.909";
        picked.lng = "116.459";
        Login.click(edit, "address_edit_point_layout");
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult delivers the entity to the edit page's onActivityResult, as if the picker
        // had returned RESULT_OK.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        Login.settle();
    }

    /**
     * Saves, then waits until the page finishes. The toast is read after that, so it is the one
     * shown on success.
     */
    private static void save(Activity edit) throws Exception {
        Login.click(edit, "button_right");
        Login.waitFor(edit::isFinishing);
        assertEquals("添加常用地址成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressRowShowsItsWordsAndATapOpensItsEditPage() throws Exception {
        Activity list = Robolectric.buildActivity(FavouriteAddressActivity.class).setup().get();
        Login.settle();
        ListView rows = list.findViewById(R.id.favorite_address_list);
        // Row 0 is expected to be the "家" address. getChildAt reads the laid-out row view, which
        // is why the delete label's size can be checked.
        View home = rows.getChildAt(0);
        TextView delete = home.findViewById(R.id.item_right);
        assertEquals("家", ((TextView) home.findViewById(R.id.common_title)).getText().toString());
        assertEquals("删除", delete.getText().toString());
        assertTrue(delete.isShown() && delete.getWidth() > 0 && delete.getHeight() > 0);

        // A tap on the row itself, not on its delete label, starts the edit page with the row's
        // AddressEntity as a serializable extra.
        rows.performItemClick(home, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(FavouriteAddrEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("家", ((AddressEntity) edit.getSerializableExtra("addressEntity")).getAddressName());
    }

    /**
     * Returns one entry per adapter item: the address name for AddressEntity items and null for
     * any other kind, so indexes match list positions. With no adapter set, the result is an empty
     * list.
     */
    private static List<String> names(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            names.add(row instanceof AddressEntity ? ((AddressEntity) row).getAddressName() : null);
        }
        return names;
    }
}
