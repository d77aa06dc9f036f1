/*
 * List preference whose summary shows the readable entry for the selected value, on a new line
 * after the summary it was created with.
 */
package com.zentafen.android.optional.dev;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ShowValueListPreference extends ListPreference {

	private CharSequence baseSummary;

	public ShowValueListPreference(Context context) {
		super(context);
		CharSequence summary = super.getSummary();
		// Stored as a String snapshot, so later summary changes do not alter the prefix.
		baseSummary = summary != null ? summary.toString() : null;
	}

	public ShowValueListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		CharSequence summary = super.getSummary();
		baseSummary = summary != null ? summary.toString() : null;
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
		// Refreshes once the persisted or default value is in place, so the first display shows
		// the selection.
		updateSummary();
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
		updateSummary();
	}

	private void updateSummary() {
		CharSequence summary = baseSummary;
		if (summary == null) {
			summary = "";
		}
		String currentValue = super.getValue();
		// findIndexOfValue returns -1 for a null or unknown value, which leaves only the base. For
		// example, entryValues 1 and 2 with entries Low and High and value 2 give index 1, so the
		// summary ends with 当前: High.
		int index = super.findIndexOfValue(currentValue);
		if (index >= 0) {
			super.setSummary(summary + "\n当前: " + super.getEntries()[index]);
		} else {
			super.setSummary(summary);
		}
	}
}
