/*
 * Booking-form row for choosing the ride time and the passenger. Taps on the time or passenger
 * area are logged to analytics and handed to a TPDEventInterface, which can then call
 * selectCarUseTime or selectCarPassenger. initTimeSelect must run before selectCarUseTime, because
 * it chooses and creates one of two time popups, and both send the picked date to the
 * TimeResultInterface. The row starts with the passenger area hidden (defaultLayout). flat reveals
 * it and re-lays out the time labels, and setTimeText and setTime restyle the day and time labels
 * from the strings they are given.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View.OOrderCarSelectPassengerActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectTime.ImmediateTimePopuWindow;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectTime.TimePopuWindow;
import com.zentafen.android.YDBiz.Order.utils.BookCarDateTime;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import java.util.Date;

// 选择乘车人和时间
public class TPDRowView extends BaseRowView {
    /**
     * Must be set before the time or passenger area is tapped, since onClick calls it directly.
     */
    private TPDEventInterface tpdEventInterface;

    private TextView mDayText, mTimeText, mSelectPassenger, mPhoneNum;
    private LinearLayout mLlPassenger;
    private RelativeLayout mLlTime;
    private ImageView mIVPassenger;
    private View timeLayout, dividingLine1;
    /**
     * Captured once in initView and then changed in place by setTimeText, setTime and flat, so
     * they are the same objects the views hold.
     */
    private RelativeLayout.LayoutParams dayTextParams,
            timeTextParams, timeLayoutParams;
    /**
     * Set by initTimeSelect. It decides whether the immediate popup or the plain time popup is
     * used in selectCarUseTime.
     */
    private boolean isHasFromNow;
    /**
     * Also set by initTimeSelect. When true, the immediate popup is moved to the current day
     * before it is shown.
     */
    private boolean hasAsap;
    protected TimePopuWindow timePopuWindow;
    protected ImmediateTimePopuWindow immediatetimePopuWindow;

    private TimeResultInterface resultInterface;


    public TPDRowView(Context context) {
        super(context);
    }

    public TPDRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TPDRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int contentView() {
        return R.layout.order_row_tpd_layout;
    }

    @Override
    void initView() {
        mDayText = (TextView) findViewById(R.id.tv_day_text);

        // These casts assume the day text, the time layout and the time text sit directly inside a
        // RelativeLayout.
        dayTextParams = (RelativeLayout.LayoutParams) mDayText.getLayoutParams();

        timeLayout = findViewById(R.id.time_layout);
        timeLayoutParams = (RelativeLayout.LayoutParams) timeLayout
                .getLayoutParams();

        mTimeText = (TextView) findViewById(R.id.tv_time_text);

        timeTextParams = (RelativeLayout.LayoutParams) mTimeText
                .getLayoutParams();

        mLlTime = (RelativeLayout) findViewById(R.id.ll_select_time);
        dividingLine1 = findViewById(R.id.dividing_line1);
        mLlTime.setOnClickListener(this);

        mLlPassenger = (LinearLayout) findViewById(R.id.ll_passenger);
        mLlPassenger.setOnClickListener(this);
        mIVPassenger = (ImageView) findViewById(R.id.iv_passenger);
        mSelectPassenger = (TextView) findViewById(R.id.tv_select_passenger);
        mPhoneNum = (TextView) findViewById(R.id.tv_phone_num);

        // Starts in the compact state with the passenger area and its divider hidden; flat later
        // shows them.
        defaultLayout();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_select_time:
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "time", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_time_click", "home", "click");
                }
                MobclickAgent.onEvent(getContext(),"determine_more_time");
                tpdEventInterface.onSelectTimeEvent();
                break;

            case R.id.ll_passenger:
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "ChangePassenger", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_ChangePassenger_click", "home", "click");
                }
                MobclickAgent.onEvent(getContext(),"determine_more_rider");
                // There is no break, so control falls into default, which only breaks.
                tpdEventInterface.onSelectPassengerEvent();
            default:
                break;
        }
    }

    public void defaultLayout() {
        mLlPassenger.setVisibility(View.GONE);
        dividingLine1.setVisibility(View.GONE);
        mDayText.setVisibility(View.VISIBLE);
        mTimeText.setVisibility(View.VISIBLE);
    }

    /**
     * Stops taps on the whole time area and disables the day label, which can change how its
     * state-dependent style draws.
     */
    public void setTimeClickable(boolean isClickable) {
        mLlTime.setClickable(isClickable);
        mDayText.setEnabled(isClickable);
    }

    /**
     * Three cases. If date equals the select-time tip string, only the tip is shown with style3
     * and a 12dp margin, and the time label is hidden. Otherwise the day label shows the date, or
     * is hidden and cleared if the date is empty. A non-empty time then gets style2, 15sp and a
     * visible time label, while an empty time gets style1 and cleared time text. For example,
     * ("Today", "14:30") gives a visible day in style2 and a visible time with a 7dp gap.
     */
    public void setTimeText(String date, String time,boolean isChanged) {
        if (isTipShow(date)) {
            mDayText.setVisibility(View.VISIBLE);
            mDayText.setText(date);
            mDayText.setTextAppearance(getContext(), R.style.book_time_day_text_style3);
            timeLayoutParams.setMargins(UIUtils.dip2px(getContext(), 12), 0, 0, 0);
            mTimeText.setVisibility(View.GONE);
            mDayText.invalidate();
        } else {
            if (!TextUtils.isEmpty(date)) {
                mDayText.setVisibility(View.VISIBLE);
                mDayText.setText(date);
            } else {
                mDayText.setVisibility(View.GONE);
                mDayText.setText("");
            }

            if (!TextUtils.isEmpty(time)) {
                mDayText.setTextAppearance(getContext(), R.style.book_time_day_text_style2);
                timeLayoutParams.setMargins(UIUtils.dip2px(getContext(), 14), 0, 0, 0);
                mTimeText.setVisibility(View.VISIBLE);
                // Set after setTextAppearance so that it overrides any size the style sets.
                mDayText.setTextSize(15f);
                // Called after the day label is updated, so setTime's margin check sees the
                // current day state.
                setTime(time);
            } else {
                mDayText.setTextAppearance(getContext(), R.style.book_time_day_text_style1);
                timeLayoutParams.setMargins(UIUtils.dip2px(getContext(), 14), 0, 0, 0);
                // The time label's visibility is left as it was in this branch; only its text is
                // cleared.
                mTimeText.setText("");
            }
        }
    }

    private void setTime(String time) {
        mTimeText.setTextAppearance(getContext(), R.style.book_time_time_text_style1);
        mTimeText.setSingleLine(true);
        mTimeText.setText(time);
        // The time label has no left gap when the day label is empty or gone, and 7dp otherwise,
        // so the two only get spacing when both appear.
        if (TextUtils.isEmpty(mDayText.getText().toString())
                || mDayText.getVisibility() == View.GONE) {
            timeTextParams.leftMargin = 0;
        } else {
            timeTextParams.leftMargin = UIUtils.dip2px(getContext(),
                    7f);
        }
    }

    public void setPassenger(String passengerName) {
        // An empty name is ignored and the previous text stays.
        if (!TextUtils.isEmpty(passengerName)) {
            mSelectPassenger.setText(passengerName);
        }
    }

    /**
     * With a phone number, the number is shown, the icon is hidden, and the name becomes 12sp
     * grey. Without one, all of this is reversed, and the name returns to 14sp in a darker colour.
     */
    public void setPhoneNum(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            mPhoneNum.setVisibility(View.VISIBLE);
            mPhoneNum.setText(phoneNum);
            mIVPassenger.setVisibility(View.GONE);
            mSelectPassenger.setTextSize(12f);
            mSelectPassenger.setTextColor(Color
                    .parseColor("#888888"));
        } else {
            mSelectPassenger.setTextColor(Color
                    .parseColor("#323232"));
            mIVPassenger.setVisibility(View.VISIBLE);
            mSelectPassenger.setTextSize(14f);
            mPhoneNum.setVisibility(View.GONE);
        }
    }

    public void flat() {
        mLlPassenger.setVisibility(View.VISIBLE);
        dividingLine1.setVisibility(View.VISIBLE);
        // Reads back the texts currently shown so they can be re-applied through setTimeText under
        // the new centred layout rules.
        String date = mDayText.getText().toString();
        String time = mTimeText.getText().toString();
        dayTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        timeTextParams.addRule(RelativeLayout.CENTER_VERTICAL);

        setTimeText(date, time, false);
    }

    /**
     * Matches only the exact localized tip string, so any other non-empty text counts as a real
     * date.
     */
    private boolean isTipShow(String text) {
        return !TextUtils.isEmpty(text)
                && text.equals(getResources().getString(R.string.book_select_time_tip));
    }

    /**
     * Creates only the popup that matches isHasFromNow and leaves the other field unchanged. Both
     * listeners pass isLast as true.
     */
    public void initTimeSelect(boolean isHasFromNow,
                               int wheelMode, boolean hasAsap) {
        this.isHasFromNow = isHasFromNow;
        this.hasAsap = hasAsap;
        if (isHasFromNow) {
            immediatetimePopuWindow = new ImmediateTimePopuWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getContext(), new OnDateSetListener() {
                @Override
                public void onDateSet(Date date) {
                    if (resultInterface != null) {
                        resultInterface.handleResult(date, true);
                    }
                }
            }, wheelMode);
        } else {
            timePopuWindow = new TimePopuWindow(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, getContext(),
                    new OnDateSetListener() {
                        @Override
                        public void onDateSet(Date date) {
                            if (resultInterface != null) {
                                resultInterface.handleResult(date, true);
                            }
                        }
                    }, wheelMode);
        }
    }

    /**
     * Does nothing if initTimeSelect has not created the matching popup. Otherwise it passes
     * bookCarDateTime.toDate() and date as the popup's control dates, then shows it at the bottom
     * of the Activity's decor view. bookCarDateTime must not be null.
     */
    public void selectCarUseTime(BookCarDateTime bookCarDateTime, Date date) {
        if (isHasFromNow) {
            if (immediatetimePopuWindow != null) {
                immediatetimePopuWindow.setControlDate(
                        bookCarDateTime.toDate(), date);
                // hasAsap only affects the immediate popup; the plain popup has no equivalent
                // step.
                if (hasAsap) {
                    immediatetimePopuWindow.setDayToCurrent();
                }
                immediatetimePopuWindow.show(((Activity) getContext())
                        .getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                immediatetimePopuWindow.update();
            }
        } else {
            if (timePopuWindow != null) {
                timePopuWindow.setControlDate(bookCarDateTime.toDate(), date);
                timePopuWindow.show(((Activity) getContext()).getWindow()
                        .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                timePopuWindow.update();
            }
        }
    }

    /**
     * A logged-in user gets the passenger picker, with the current passenger passed under the
     * activity's simple name. The result goes to the fragment with request code SELECT_PASSENGER_REQUEST_CODE. Otherwise
     * the login screen is opened through the message bus.
     */
    public void selectCarPassenger(BaseBookFragment baseBookFragment, PassengerModle passengerModle) {
        if (UserCenter.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), OOrderCarSelectPassengerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(OOrderCarSelectPassengerActivity.class.getSimpleName(), passengerModle);
            baseBookFragment.startActivityForResult(intent, BaseBookFragment.SELECT_PASSENGER_REQUEST_CODE);
        } else {
            LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(baseBookFragment.getActivity())));
        }

    }


    public void setTimeResultInterface(TimeResultInterface resultInterface) {
        this.resultInterface = resultInterface;
    }

    /**
     * Receives the date picked in either time popup; this class always passes isLast as true.
     */
    public interface TimeResultInterface {
        void handleResult(Date date, boolean isLast);
    }

    public void setEventInterface(TPDEventInterface tpdEventInterface) {
        this.tpdEventInterface = tpdEventInterface;
    }

    /**
     * Implemented by the owner to react to taps on the passenger and time areas.
     */
    public interface TPDEventInterface {
        void onSelectPassengerEvent();
        void onSelectTimeEvent();
    }
}
