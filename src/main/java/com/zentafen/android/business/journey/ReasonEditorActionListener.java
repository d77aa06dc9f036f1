package com.zentafen.android.business.journey;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on the reason text: the keyboard closes and the reason is sent. A
 * key event sends only on its key down, so an Enter key does not send twice.
 */
public class ReasonEditorActionListener implements TextView.OnEditorActionListener {

    private final CancelReasonActivity activity;

    public ReasonEditorActionListener(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        activity.hideKeyboard();
        activity.submit();
        return true;
    }
}
