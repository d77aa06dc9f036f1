/*
 * Edit-text preference whose summary shows the current text on a new line after the summary it had
 * when it was built.
 */
package com.zentafen.android.optional.dev;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

public class ShowValueEditTextPreference  extends EditTextPreference {
	/**
	 * Captured once at construction, so repeated updates rebuild from the same prefix instead of
	 * stacking values.
	 */
	private CharSequence baseSummary;

	public ShowValueEditTextPreference(Context context) {
		super(context);
		baseSummary = super.getSummary();
	}

	public ShowValueEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		baseSummary = super.getSummary();
	}

	public ShowValueEditTextPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		baseSummary = super.getSummary();
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
		// Refreshes after the stored or default value is applied, so the first display already
		// shows it.
		updateSummary();
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		updateSummary();
	}

	/**
	 * A null base becomes empty, and a null text shows only the base. For example, base Port with
	 * text 8080 gives Port, a newline, then 当前: 8080.
	 */
	private void updateSummary() {
		CharSequence summary = baseSummary;
		if (summary == null) {
			summary = "";
		}
		String currentValue = super.getText();
		if (currentValue != null) {
			super.setSummary(summary + "\n当前: " + super.getText());
		} else {
			super.setSummary(summary);
		}
	}
}
