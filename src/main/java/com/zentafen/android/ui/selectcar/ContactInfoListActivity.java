/*
 * onCreate queries all phone entries sorted by display name and shows name and number in a
 * two-line list backed by the cursor. A tap reads columns 1 and 2 of the tapped row, returns them
 * and finishes. The cursor is closed in onDestroy.
 */
package com.zentafen.android.ui.selectcar;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Picks a contact from the phone book for ContactInfoActivity: the result is RESULT_OK with the
 * contact's "name" and "phone".
 */
public class ContactInfoListActivity extends ListActivity {

	/**
	 * Column order matters: the adapter and onListItemClick read index 1 as the name and 2 as the
	 * number. _ID is included because CursorAdapter requires an _id column.
	 */
	private static final String[] PROJECTION = { ContactsContract.CommonDataKinds.Phone._ID,
			ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		// Flag 0 turns off auto-requery; the adapter keeps this cursor until onDestroy closes it.
		setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				new String[] { PROJECTION[1], PROJECTION[2] }, new int[] { android.R.id.text1, android.R.id.text2 }, 0));
	}

	@Override
	protected void onDestroy() {
		Cursor cursor = ((SimpleCursorAdapter) getListAdapter()).getCursor();
		if (cursor != null) {
			cursor.close();
		}
		// Closed before super.onDestroy while the adapter still holds it; a null cursor from the
		// query is skipped.
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// getItemAtPosition returns the adapter's cursor moved to the tapped row, so getString
		// reads that contact.
		Cursor cursor = (Cursor) l.getItemAtPosition(position);
		Intent data = new Intent();
		data.putExtra("name", cursor.getString(1));
		data.putExtra("phone", cursor.getString(2));
		// Leaving with back gives RESULT_CANCELED with no extras, since setResult runs only here.
		setResult(RESULT_OK, data);
		finish();
	}
}
