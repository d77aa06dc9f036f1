/*
 * Fills the activity's reason radio buttons from the cancel-reason answer. RadioButton children of
 * reasonGroup are taken in order, and other children are skipped. With n reasons, the first n
 * buttons get the reasons, button n becomes "other" with id 107, and any buttons after that are
 * hidden. With fewer buttons than that, the later reasons and the "other" choice are not shown.
 */
package com.zentafen.android.business.journey;

import android.view.View;
import android.widget.RadioButton;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the cancel reasons: they fill the choice buttons in order, each carrying its reason
 * id as tag; buttons left over are hidden. The last button is always "other" (107).
 */
public class ReasonListListener implements HttpRequestTaskListener {

    private final CancelReasonActivity activity;

    public ReasonListListener(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        JSONArray reasons = null;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                reasons = json.optJSONArray("result");
            }
        } catch (Exception e) {
            // no reasons
        }
        // A non-200 code, an unparsable body or a missing result array leaves the buttons as they
        // were and only shows a toast.
        if (reasons == null) {
            activity.showToast("获取取消原因失败");
            return;
        }
        int button = 0;
        for (int i = 0; i < activity.reasonGroup.getChildCount(); i++) {
            View child = activity.reasonGroup.getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton radio = (RadioButton) child;
            if (button < reasons.length()) {
                Object reason = reasons.opt(button);
                if (reason instanceof JSONObject) {
                    radio.setText(((JSONObject) reason).optString("reason"));
                    // A reason object without reason_id falls back to 101 plus its index: the
                    // third reason gets 103.
                    radio.setTag(((JSONObject) reason).optInt("reason_id", 101 + button));
                } else {
                    // An entry that is not an object becomes its own label and gets the
                    // index-based id.
                    radio.setText(String.valueOf(reason));
                    radio.setTag(101 + button);
                }
                radio.setVisibility(View.VISIBLE);
            } else if (button == reasons.length()) {
                radio.setText("其他原因");
                radio.setTag(ReasonCheckedChangeListener.OTHER_REASON);
                radio.setVisibility(View.VISIBLE);
            } else {
                radio.setVisibility(View.GONE);
            }
            // Counts radio buttons only, so other children never take up a reason.
            button++;
        }
    }
}
