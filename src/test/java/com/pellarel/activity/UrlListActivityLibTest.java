/*
 * Drives the URL-set pages under Robolectric: the list page, the add page it opens from its menu,
 * and the detail page it opens on a long press. Robolectric only records started intents, so each
 * next page is built by hand from the intent the previous page asked for. Saved sets live in
 * UrlDao and the chosen set in UrlStorage, both opened on the application context. That lets a
 * test check what a page stored after the page is destroyed, or what a newly built page loads.
 */
package com.pellarel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;

import com.pellarel.bean.URLBeanLib;
import com.pellarel.bean.URLItemLib;
import com.pellarel.db.UrlDao;
import com.pellarel.util.UrlStorage;
import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlListActivityLibTest {
    /**
     * Plain Application from the Config annotation; UrlDao and UrlStorage opened on it read what
     * the pages wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the add page from the list's menu, sets the base URL (and the alias if given), saves. */
    private ActivityController<UrlAddActivityLib> saveFromMenu(UrlListActivityLib list, String alias, String baseUrl) {
        // Menu item id 1 on the list page opens the add page; the click only queues the intent,
        // which the next line takes back.
        shadowOf(list).clickMenuItem(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityController<UrlAddActivityLib> add = Robolectric.buildActivity(UrlAddActivityLib.class, next).setup();
        // With a null alias the field keeps whatever the add page filled in itself, which is the
        // stored set's alias once one exists.
        if (alias != null) {
            ((EditText) add.get().findViewById(R.id.alias_et)).setText(alias);
        }
        ((EditText) add.get().findViewById(R.id.base_url_et)).setText(baseUrl);
        add.get().findViewById(R.id.ok_btn).performClick();
        return add;
    }

    @Test
    public void addListPickAndEditTheUrlSetInForce() {
        ActivityController<UrlListActivityLib> list = Robolectric.buildActivity(UrlListActivityLib.class).setup();
        ListView rows = list.get().findViewById(R.id.url_list_lib);
        // The base URL is given with a space on each side; the picked result below holds it
        // trimmed.
        ActivityController<UrlAddActivityLib> add = saveFromMenu(list.get(), "staging", " http://10.0.0.2/api/ ");
        assertTrue(add.get().isFinishing());
        add.destroy();
        // The list's adapter already counts the saved set without the list page being rebuilt.
        assertEquals(1, rows.getAdapter().getCount());

        shadowOf(rows).performItemClick(0);
        // Confirming after a row click returns the set as a serializable extra and also records it
        // as the selected set in UrlStorage.
        list.get().findViewById(R.id.ok_btn_lib).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        URLBeanLib picked = (URLBeanLib) shadowOf(list.get()).getResultIntent()
                .getSerializableExtra(UrlListActivityLib.KEY_URL_ITEM);
        assertEquals("http://10.0.0.2/api/", picked.BASE_URL);
        assertEquals(picked.ID, UrlStorage.getSelectedUrl(app).ID);
        list.destroy();

        // the add page opens filled with the stored set; saving it under the same alias edits it
        list = Robolectric.buildActivity(UrlListActivityLib.class).setup();
        // The alias stays as filled, here staging, so the save edits that set: one row remains and
        // the selected set follows the new base URL.
        saveFromMenu(list.get(), null, "http://10.0.0.3/api/").destroy();
        list.destroy();
        assertEquals(1, new UrlDao(app).queryAll().size());
        assertEquals("http://10.0.0.3/api/", UrlStorage.getSelectedUrl(app).BASE_URL);
    }

    @Test
    public void aSetWithoutAliasIsRefusedAndNothingIsPickedWithoutAChoice() {
        ActivityController<UrlListActivityLib> list = Robolectric.buildActivity(UrlListActivityLib.class).setup();
        // Without an alias the page shows a toast and stays open, and nothing reaches the store.
        ActivityController<UrlAddActivityLib> add = saveFromMenu(list.get(), null, "http://10.0.0.2/api/");
        assertEquals("请填写别名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.get().isFinishing());
        add.destroy();
        assertEquals(0, new UrlDao(app).queryAll().size());

        // No row was clicked, so confirming does not close the page.
        list.get().findViewById(R.id.ok_btn_lib).performClick();
        assertFalse(list.get().isFinishing());
        list.destroy();
    }

    @Test
    public void aLongPressedSetShowsItsDetailsAndIsDeletedAfterConfirming() {
        ActivityController<UrlListActivityLib> list = Robolectric.buildActivity(UrlListActivityLib.class).setup();
        ListView rows = list.get().findViewById(R.id.url_list_lib);
        saveFromMenu(list.get(), "staging", "http://10.0.0.2/api/").destroy();
        shadowOf(rows).performItemClick(0);
        list.get().findViewById(R.id.ok_btn_lib).performClick();
        list.destroy();

        // A fresh list page, so its rows are loaded from the store rather than left over from the
        // saves above.
        list = Robolectric.buildActivity(UrlListActivityLib.class).setup();
        rows = list.get().findViewById(R.id.url_list_lib);
        // The long-click listener is called directly with a row view built by the adapter,
        // skipping touch handling.
        View row = rows.getAdapter().getView(0, null, rows);
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(UrlDetailActivityLib.class.getName(), next.getComponent().getClassName());
        ActivityController<UrlDetailActivityLib> detail = Robolectric.buildActivity(UrlDetailActivityLib.class, next).setup();
        ListView items = detail.get().findViewById(R.id.listview);
        // The detail page shows the set as 15 title/content rows, and row 1 is BASE_URL with the
        // stored value.
        assertEquals(15, items.getAdapter().getCount());
        URLItemLib second = (URLItemLib) items.getAdapter().getItem(1);
        assertEquals("BASE_URL", second.sTitle);
        assertEquals("http://10.0.0.2/api/", second.sContent);

        // cancelling the confirmation keeps the set; confirming deletes it, clears the pick and closes the page
        View delete = detail.get().findViewById(R.id.delete_btn);
        delete.performClick();
        // The delete button adds a dialog fragment tagged hint; committing pending transactions
        // makes it findable by that tag.
        detail.get().getFragmentManager().executePendingTransactions();
        DialogFragment hint = (DialogFragment) detail.get().getFragmentManager().findFragmentByTag("hint");
        ((AlertDialog) hint.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the dialog button posted before the store is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, new UrlDao(app).queryAll().size());
        delete.performClick();
        detail.get().getFragmentManager().executePendingTransactions();
        hint = (DialogFragment) detail.get().getFragmentManager().findFragmentByTag("hint");
        ((AlertDialog) hint.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, new UrlDao(app).queryAll().size());
        assertNull(UrlStorage.getSelectedUrl(app));
        assertTrue(detail.get().isFinishing());
        // The list page opened above, never rebuilt, already shows no rows.
        assertEquals(0, rows.getAdapter().getCount());
        detail.destroy();
        list.destroy();
    }
}
