/*
 * Reacts to a reason radio button being checked: the reason id held in its tag is stored on the
 * activity, the free-text input is shown only for reason 107, and the keyboard is hidden for any
 * other reason.
 */
package com.zentafen.android.business.journey;

import android.view.View;
import android.widget.RadioGroup;

/**
 * A reason was picked: its id is kept, and the text box is offered for the "other" reason (107).
 */
public class ReasonCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The same id that ReasonListListener puts on the button after the server's reasons.
     */
    static final int OTHER_REASON = 107;

    private final CancelReasonActivity activity;

    public ReasonCheckedChangeListener(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checked = group.findViewById(checkedId);
        // A button without an Integer tag changes nothing, so reasonId keeps its previous value.
        if (checked == null || !(checked.getTag() instanceof Integer)) {
            return;
        }
        activity.reasonId = (Integer) checked.getTag();
        boolean other = activity.reasonId == OTHER_REASON;
        activity.reasonInput.setVisibility(other ? View.VISIBLE : View.GONE);
        // For "other" the keyboard is left as it is.
        if (!other) {
            activity.hideKeyboard();
        }
    }
}
