/*
 * Builds a drop-down popup listing journeys. setJourneyList inflates one row per entry, lets the
 * state from JourneyStateFactory fill it through a JourneyRow, and wires the row tap to that
 * state. show then anchors the popup below a view. setJourneyList must run before show, because
 * show does nothing while the list holds no rows.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.IJourneyState;

import java.util.List;

/**
 * The list of all current journeys, opened from the "more" arrow of the journey card. A tap on a
 * row opens that order, as a tap on the card does.
 */
public class JourneyViewWindow extends PopupWindow {

    private final Activity mActivity;
    private final LinearLayout mJourneyList;
    private final JourneyStateFactory mJourneyStateFactory = new JourneyStateFactory();

    public JourneyViewWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_journey_list_home, null);
        mJourneyList = (LinearLayout) content.findViewById(R.id.ll_journey_list);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setJourneyList(List<HomeNotificationEntity> journeys) {
        // Old rows are removed first, so each call shows exactly the given journeys.
        mJourneyList.removeAllViews();
        for (final HomeNotificationEntity item : journeys) {
            final IJourneyState state = mJourneyStateFactory.createJourneyState(item);
            // Entries whose status the factory does not map get no row, so the list can be shorter
            // than journeys.
            if (state == null) {
                continue;
            }
            View row = LayoutInflater.from(mActivity).inflate(R.layout.item_journey_window_home, mJourneyList, false);
            state.performLayout(new JourneyRow(row), item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the state's click handling runs.
                    dismiss();
                    state.performClickEvent(mActivity, item);
                }
            });
            mJourneyList.addView(row);
        }
    }

    public void show(View anchor) {
        // Nothing is shown while the activity is finishing, or when no row was built.
        if (mActivity.isFinishing() || mJourneyList.getChildCount() == 0) {
            return;
        }
        showAsDropDown(anchor);
    }

    /**
     * One row of the list, filled by a journey state like the card.
     */
    private static class JourneyRow implements IJourneyView {
        /**
         * Holds the row's text views. The car image, dispatch image and other-state setters do
         * nothing here, so a state can fill a row with the same calls it makes on the card.
         */
        private final TextView state, passenger, time, carBrand, carNum, tips, msgNum;

        JourneyRow(View row) {
            state = (TextView) row.findViewById(R.id.tv_journey_state);
            passenger = (TextView) row.findViewById(R.id.tv_passenger);
            time = (TextView) row.findViewById(R.id.tv_journey_time);
            carBrand = (TextView) row.findViewById(R.id.tv_car_info);
            carNum = (TextView) row.findViewById(R.id.tv_car_num);
            tips = (TextView) row.findViewById(R.id.tv_order_tips);
            msgNum = (TextView) row.findViewById(R.id.tv_msg_num);
        }

        /**
         * Null or empty text hides the view instead of leaving a blank line. setStateText does not
         * use this helper, so the state text's visibility is left as the layout sets it.
         */
        private static void show(TextView view, CharSequence text) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            view.setText(text);
        }

        @Override
        public void setMsgNum(int num) {
            // Zero unread passes null, which hides the count; 5 shows "5".
            show(msgNum, num == 0 ? null : String.valueOf(num));
        }

        @Override
        public void setOtherState(boolean isVisible) {
        }

        @Override
        public void setStateText(String text) {
            state.setText(text);
        }

        @Override
        public void setJourneyTime(String text) {
            show(time, text);
        }

        @Override
        public void setCarBrand(String text) {
            show(carBrand, text);
        }

        @Override
        public void setCarNum(String text) {
            show(carNum, text);
        }

        @Override
        public void setPassenger(String text) {
            show(passenger, text);
        }

        @Override
        public void setJourneyTips(String text) {
            show(tips, text);
        }

        @Override
        public void setJourneyTips(SpannableString text) {
            show(tips, text);
        }

        @Override
        public void setCarImage(String url) {
        }

        @Override
        public void setCarImage(boolean isDefaultUrl) {
        }

        @Override
        public void setDispatchCarImage(boolean isVisible) {
        }
    }
}
