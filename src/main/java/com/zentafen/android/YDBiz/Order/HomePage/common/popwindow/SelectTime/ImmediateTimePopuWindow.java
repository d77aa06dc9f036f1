/*
 * Shows a full-screen popup with a day wheel, an hour wheel and a ten-minute wheel, and reports
 * the pick to an OnDateSetListener. The day wheel's first entry "现在" means an immediate choice: it
 * hides the other two wheels and is reported as new Date(0). Entry n (n ≥ 1) is n-1 days after the
 * moment the popup was built. All dates are worked in the current city's time zone, or the device
 * default if that is empty. When a wheel stops, onScrollingFinished compares the pick with a floor
 * and, in the branches that check it, moves earlier wheels up to that floor. The floor is the
 * current time rounded up to ten minutes, or after setControlDate the limit date. The set button
 * turns dayIndex, hour and minuteIndex into a Date, and cancel rolls the wheels back to the last
 * confirmed choice.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectTime;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnWheelScrollListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.WheelView;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.ArrayWheelAdapter;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.NumericWheelAdapter;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ImmediateTimePopuWindow extends PopupWindow implements OnWheelScrollListener, View.OnClickListener {
    private WheelView dayWheelView;
    private WheelView hourWheelView;
    private WheelView minWheelView;

    private ArrayWheelAdapter<String> dayAdapter;
    private NumericWheelAdapter hourAdapter;
    private ArrayWheelAdapter<Integer> minAdapter;

    /**
     * After init this holds the unrounded construction time; setControlDate replaces it with the
     * rounded chosen date. In limit mode with no limitDate, it is the floor the wheels are held
     * to.
     */
    private Date currentDate;

    private String[] dateStrs;
    /**
     * The step minItems[1] (10) also drives rounding in analyzeMinute, so the wheel entries and
     * the rounded floors always line up.
     */
    private Integer[] minItems ={0, 10, 20, 30, 40, 50};

    private Button button_cancel;
    private Button button_set;
    private TextView title;

    /**
     * Set by setControlDate with a non-null date; from then on scroll handling uses setDay,
     * setHour and setMinute against a limit instead of the current time.
     */
    private boolean isSetDate = false;

    /**
     * Days after mCalendar's day, which is the day-wheel item minus one; the set button adds it to
     * mCalendar.
     */
    private int dayIndex;
    private int hour;
    /**
     * Index into minItems, not a minute value; for example index 3 means minute 30.
     */
    private int minuteIndex;

    private Context mContext;

    private View view;
    private View view_bg;

    private View vg_content;

    /**
     * Captured once in the constructor; day offsets and the final date are measured from this
     * moment, not from the time of the click.
     */
    private Calendar mCalendar;

    private OnDateSetListener onDateSetListener;

    /**
     * Zero means the default of 14 days (see getDate).
     */
    private int maxDays;

    /**
     * Earliest allowed time, already rounded by analyzeMinute; null until setControlDate passes a
     * control date.
     */
    private Date limitDate;

    /**
     * True while the confirmed choice is "现在" or nothing has been confirmed yet; cancel then
     * resets the day wheel to entry 0 instead of restoring tempDate.
     */
    private boolean isOnCall = true;

    /**
     * Last confirmed date, which cancel restores. It starts as the construction time.
     */
    private Date tempDate;

    /**
     * The width and height arguments reach the superclass but are replaced by MATCH_PARENT below,
     * so the popup covers its parent's whole area.
     */
    public ImmediateTimePopuWindow(int width, int height, Context context, OnDateSetListener listener, int maxDays) {
        super(width, height);
        this.mContext = context;
        this.onDateSetListener = listener;
        this.maxDays = maxDays;
        mCalendar = Calendar.getInstance(getTimeZone());
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.time_dialog_new, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.view_bg = view.findViewById(R.id.view_bg);
        this.vg_content = view.findViewById(R.id.vg_content);
        // Tapping the dimmed background goes through the animated dismiss below, not an immediate
        // close.
        this.view_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        this.setOutsideTouchable(true);

        this.setFocusable(true);

        // A background drawable is set because older PopupWindow versions need one for outside
        // touches and the back key to dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());

        // Must run before initViewAndData, because the day adapter is built from dateStrs.
        getDate(maxDays);
        initViewAndData();
    }

    /**
     * Starts the fade on the background and the slide-up on the content before the window is
     * shown, so both run on first display.
     */
    public void show(View parent, int gravity, int x, int y) {

        Animation show_animation = AnimationUtils.loadAnimation(mContext,
                R.anim.pop_fade_in);

        Animation show_translate = AnimationUtils.loadAnimation(mContext,  R.anim.translate_bottom_in);

        this.view_bg.startAnimation(show_animation);
        this.vg_content.startAnimation(show_translate);

        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * The window stays up until the fade-out ends; only then does onAnimationEnd call the real
     * PopupWindow.dismiss. Outside touches and both buttons also go through this method.
     */
    @Override
    public void dismiss() {
        //对Window的關閉進行管理
        Animation dismiss_animation = AnimationUtils.loadAnimation(mContext,
                R.anim.pop_fade_out);
        dismiss_animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImmediateTimePopuWindow.super.dismiss();
            }
        });
        this.view_bg.startAnimation(dismiss_animation);

        Animation dismiss_translate = AnimationUtils.loadAnimation(mContext,
                R.anim.translate_bottom_out);
        this.vg_content.startAnimation(dismiss_translate);
    }


    /**
     * The city zone is read again on every call, so a city change while the popup is open moves
     * later results to the new zone.
     */
    private TimeZone getTimeZone(){
        TimeZone timeZone = TimeZone.getDefault();
        String regionTimeZone = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getRegion().timezone;
        if(!TextUtils.isEmpty(regionTimeZone)){
            return TimeZone.getTimeZone(regionTimeZone);
        }else{
            return timeZone;
        }
    }
    private void getDate(int num) {
        // Example: num 0 gives 14 days and 15 entries ("现在" plus 14 dates); num 3 gives 4 entries.
        int dayAmount = num == 0 ? 14 : num;
        dateStrs = new String[dayAmount + 1];
        dateStrs[0] = "现在";
        SimpleDateFormat format_Today = new SimpleDateFormat("MM月dd日 EE");
        for (int i = 0; i < dayAmount; i++) {
            Calendar c = Calendar.getInstance(getTimeZone());
            c.add(Calendar.DATE, i);
            SimpleDateFormat format;

            // Entry i is today plus i days: today, tomorrow and the day after are labelled.
            if (i == 0) {
                format = new SimpleDateFormat("MM月dd日 今天");
            } else if (i == 1) {
                format = new SimpleDateFormat("MM月dd日 明天");
            } else if (i == 2) {
                format = new SimpleDateFormat("MM月dd日 后天");
            } else {
                format = new SimpleDateFormat("MM月dd日 EE");
            }
            // c is in the city zone, but SimpleDateFormat defaults to the device zone. Setting the
            // zone here keeps the label's date the same as c's.
            format.setTimeZone(getTimeZone());

            dateStrs[i + 1] = format.format(c.getTime());
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewAndData() {
        title = (TextView) view.findViewById(R.id.title);
        button_cancel = (Button) view.findViewById(R.id.button_cancel);
        button_set = (Button) view.findViewById(R.id.button_set);

        button_cancel.setOnClickListener(this);
        button_set.setOnClickListener(this);

        dayWheelView = (WheelView) view.findViewById(R.id.day);
        hourWheelView = (WheelView) view.findViewById(R.id.hour);
        minWheelView = (WheelView) view.findViewById(R.id.mins);

        dayAdapter = new ArrayWheelAdapter<String>(dateStrs);
        dayWheelView.setAdapter(dayAdapter);

        // The item index equals the hour, so setCurrentItem(h) and getCurrentItem() can be used as
        // hours directly.
        hourAdapter = new NumericWheelAdapter(0, 23, "%02d");
        hourWheelView.setAdapter(hourAdapter);

        minAdapter = new ArrayWheelAdapter<Integer>(minItems);
        minWheelView.setAdapter(minAdapter);


        if (dayWheelView.getCurrentItem() == 0) {
            hourWheelView.setVisibility(View.GONE);
            minWheelView.setVisibility(View.GONE);
        } else {
            hourWheelView.setVisibility(View.VISIBLE);
            minWheelView.setVisibility(View.VISIBLE);
        }

        dayIndex = 0;

        // Example: at 14:23 the rounded time is 14:30, so the hour wheel goes to 14 and the minute
        // wheel to index 3. At 23:55 the rounding crosses midnight and the hour wheel goes to 0.
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.setTimeZone(getTimeZone());
        currentDate = analyzeMinute(new Date());
        calendar.setTime(currentDate);
        hourWheelView.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        hour = calendar.get(Calendar.HOUR_OF_DAY);

        minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));
        minWheelView.setCurrentItem(minuteIndex);

        // Overwritten with the unrounded current time; only the wheel positions above use the
        // rounded value.
        currentDate = Calendar.getInstance(getTimeZone()).getTime();
        tempDate = currentDate;
        setListener();
    }

    private void setListener() {
        dayWheelView.addScrollingListener(this);
        hourWheelView.addScrollingListener(this);
        minWheelView.addScrollingListener(this);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Floor used in limit mode when no limitDate is set.
        int well_id = wheel.getId();
        Calendar limitCalendar = Calendar.getInstance(getTimeZone());
        limitCalendar.setTime(currentDate);
        switch (well_id) {
            case R.id.day:
                if (!isSetDate) {
                    if (wheel.getCurrentItem() == 0) {
                        hourWheelView.setVisibility(View.GONE);
                        minWheelView.setVisibility(View.GONE);
                    } else {
                        hourWheelView.setVisibility(View.VISIBLE);
                        minWheelView.setVisibility(View.VISIBLE);
                        // Item 1 is the opening day, the only day whose hours can lie before the
                        // current time.
                        if (wheel.getCurrentItem() == 1) {

                            dayIndex = 0;
                            Calendar c = (Calendar) mCalendar.clone();
                            c.setTimeZone(getTimeZone());
                            c.setTime(analyzeMinute(new Date()));
                            // An hour at or after the floor hour is left as is, and the minute
                            // wheel is not checked here.
                            if (hourWheelView.getCurrentItem() < c.get(Calendar.HOUR_OF_DAY)) {
                                hourWheelView.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
                                hour = c.get(Calendar.HOUR_OF_DAY);

                                minuteIndex = getMinuteIndex(c.get(Calendar.MINUTE));

                                minWheelView.setCurrentItem(minuteIndex);
                            }
                        } else {
                            // Later days take any hour and minute, so only the day offset is
                            // recorded.
                            dayIndex = wheel.getCurrentItem() - 1;
                        }
                    }
                } else {
                    if (limitDate == null) {
                        setDay(wheel, limitCalendar);
                    } else {
                        Calendar limit_calendar = Calendar.getInstance(getTimeZone());
                        limit_calendar.setTime(limitDate);

                        setDay(wheel, limit_calendar);
                    }
                }
                break;

            case R.id.hour:
                if (!isSetDate) {
                    // The floor check applies only when the opening day (item 1) is selected;
                    // other days accept any hour.
                    if (dayWheelView.getCurrentItem() == 1) {
                        Calendar c = (Calendar) mCalendar.clone();
                        c.setTimeZone(getTimeZone());
                        c.setTime(analyzeMinute(new Date()));

                        // On the floor hour the minute is reset to the floor minute even if a
                        // later one was picked. Example: floor 14:30 with minute 50 shown, and the
                        // hour scrolled to 14, gives 14:30.
                        if (hourWheelView.getCurrentItem() > c.get(Calendar.HOUR_OF_DAY)) {
                            hour = hourWheelView.getCurrentItem();
                        } else if (hourWheelView.getCurrentItem() == c.get(Calendar.HOUR_OF_DAY)) {
                            minuteIndex = getMinuteIndex(c.get(Calendar.MINUTE));
                            minWheelView.setCurrentItem(minuteIndex);
                            hour = hourWheelView.getCurrentItem();
                        } else {
                            minuteIndex = getMinuteIndex(c.get(Calendar.MINUTE));
                            minWheelView.setCurrentItem(minuteIndex);
                            hourWheelView.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
                            hour = c.get(Calendar.HOUR_OF_DAY);
                        }
                    } else {
                        hour = hourWheelView.getCurrentItem();
                    }
                } else {
                    if (limitDate == null) {

                        setHour(limitCalendar);
                    } else {
                        Calendar limit_calendar = Calendar.getInstance(getTimeZone());
                        limit_calendar.setTime(limitDate);

                        setHour(limit_calendar);
                    }
                }
                break;

            case R.id.mins:
                if (!isSetDate) {

                    // Recomputes the rounded current time at each stop, so the floor advances
                    // while the popup stays open.
                    Calendar c = (Calendar) mCalendar.clone();
                    c.setTimeZone(getTimeZone());
                    c.setTime(analyzeMinute(new Date()));

                    int pickerMinute = minWheelView.getCurrentItem();
                    int minute = c.get(Calendar.MINUTE);
                    int pickerHour = hourWheelView.getCurrentItem();
                    // This local hour and minuteIndex hide the fields of the same name;
                    // this.minuteIndex is the field.
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int pickerDay = dayWheelView.getCurrentItem();


                    int minuteIndex = getMinuteIndex(minute);
                    // Picks at or after the floor minute are stored. Below it they are stored only
                    // for a later day or a later hour, snapped on the floor hour, and otherwise
                    // the field keeps its old value.
                    if (minuteIndex > pickerMinute) {
                        if (pickerDay > 1) {
                            this.minuteIndex = minWheelView.getCurrentItem();
                        } else if (pickerDay == 1) {
                            if (pickerHour > hour) {
                                this.minuteIndex = minWheelView.getCurrentItem();
                            } else if (pickerHour == hour) {

                                this.minuteIndex = minuteIndex;
                                minWheelView.setCurrentItem(minuteIndex);
                            }
                        }
                    } else {

                        this.minuteIndex = minWheelView.getCurrentItem();
                    }
                } else {

                    if (limitDate == null) {

                        setMinute(limitCalendar);
                    } else {
                        Calendar limit_calendar = Calendar.getInstance(getTimeZone());
                        limit_calendar.setTime(limitDate);

                        setMinute(limit_calendar);
                    }
                }

                break;
        }

    }

    /**
     * Same rules as the "mins" branch, but the floor is the given calendar. Its day is mapped to a
     * wheel item as offset plus one.
     */
    private void setMinute(Calendar calendar) {
        int pickerMinute = minWheelView.getCurrentItem();
        int day = getDayOffset(calendar) + 1;
        int minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));

        // Compared first, so a minute at or past the limit's minute is stored regardless of day or
        // hour.
        if (minuteIndex <= pickerMinute) {

            this.minuteIndex = pickerMinute;
        } else if (dayWheelView.getCurrentItem() > day) {

            this.minuteIndex = minWheelView.getCurrentItem();
        } else if (dayWheelView.getCurrentItem() == day) {
            if (hourWheelView.getCurrentItem() > calendar.get(Calendar.HOUR_OF_DAY)) {

                this.minuteIndex = minWheelView.getCurrentItem();
            } else if (hourWheelView.getCurrentItem() == calendar.get(Calendar.HOUR_OF_DAY)) {

                this.minuteIndex = minuteIndex;
                minWheelView.setCurrentItem(minuteIndex);
            }
        }
    }

    /**
     * Holds the hour to the limit's hour on the limit's day. When the hour matches, the minute is
     * checked through setMinute.
     */
    private void setHour(Calendar calendar) {
        int pickerHour = hourWheelView.getCurrentItem();
        int day = getDayOffset(calendar) + 1;

        // In this branch a day before the limit's day stores nothing, and snapping up to the limit
        // hour does not recheck the minute.
        if (calendar.get(Calendar.HOUR_OF_DAY) > pickerHour) {
            if (dayWheelView.getCurrentItem() > day) {
                hour = hourWheelView.getCurrentItem();
            } else if (dayWheelView.getCurrentItem() == day) {
                hour = calendar.get(Calendar.HOUR_OF_DAY);

                hourWheelView.setCurrentItem(hour);
            }
        } else if (calendar.get(Calendar.HOUR_OF_DAY) == pickerHour) {
            hour = hourWheelView.getCurrentItem();

            setMinute(calendar);
        } else {

            hour = hourWheelView.getCurrentItem();
        }
    }

    /**
     * Holds the day to the limit's day. Choosing that day, or one before it, moves all three
     * wheels to the limit. Choosing "现在" only hides the time wheels and returns before any check.
     */
    private void setDay(WheelView wheel, Calendar calendar) {
        int today = getDayOffset(calendar);

        // The limit falls on the opening day, so the only day that can break it is item 1.
        if (today == 0) {
            if (wheel.getCurrentItem() == 0) {
                hourWheelView.setVisibility(View.GONE);
                minWheelView.setVisibility(View.GONE);
                return;
            } else {
                hourWheelView.setVisibility(View.VISIBLE);
                minWheelView.setVisibility(View.VISIBLE);
            }
            int day = wheel.getCurrentItem() - 1;

            if (day == 0) {

                hour = calendar.get(Calendar.HOUR_OF_DAY);

                hourWheelView.setCurrentItem(hour);

                minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));

                minWheelView.setCurrentItem(minuteIndex);

                // today is 0 here, so this keeps the day wheel on item 1.
                dayWheelView.setCurrentItem(today + 1);
                dayIndex = today;
            } else {

                dayIndex = wheel.getCurrentItem() - 1;
            }
        } else {
            if (wheel.getCurrentItem() == 0) {
                hourWheelView.setVisibility(View.GONE);
                minWheelView.setVisibility(View.GONE);
                return;
            } else {
                hourWheelView.setVisibility(View.VISIBLE);
                minWheelView.setVisibility(View.VISIBLE);
            }
            // Example: limit offset 2 (item 3) with item 2 picked gives 2 ≥ 1, so the wheels jump
            // to item 3 at the limit's hour and minute.
            if (today >= (wheel.getCurrentItem() - 1)) {

                hour = calendar.get(Calendar.HOUR_OF_DAY);

                hourWheelView.setCurrentItem(hour);

                minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));

                minWheelView.setCurrentItem(minuteIndex);

                dayWheelView.setCurrentItem(today + 1);
                dayIndex = today;
            } else {

                dayIndex = wheel.getCurrentItem() - 1;
            }
        }
    }

    /**
     * Moves the wheels to the later of date and controlDate, both rounded up by analyzeMinute, and
     * switches scroll handling to the limit rules. date is compared with limitDate, stored by this
     * call or an earlier one; with no limit, date is used. With a null date only the limit is stored.
     */
    public void setControlDate(Date date, Date controlDate) {

        if (controlDate != null)
            this.limitDate = analyzeMinute(controlDate);
        if (date == null)
            return;
        if (limitDate == null || date.after(limitDate))
            this.currentDate = analyzeMinute(date);
        else
            this.currentDate = analyzeMinute(controlDate);
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTime(currentDate);
        // The offset from mCalendar is the day-wheel item minus one.
        dayIndex = getDayOffset(calendar);
        dayWheelView.setCurrentItem(dayIndex + 1);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourWheelView.setCurrentItem(hour);

        minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));
        minWheelView.setCurrentItem(minuteIndex);
        // Set only after the wheels are positioned, so their own scroll callbacks, if any run
        // during positioning, still use the current-time rules.
        isSetDate = true;

        if (dayWheelView.getCurrentItem() == 0) {
            hourWheelView.setVisibility(View.GONE);
            minWheelView.setVisibility(View.GONE);
        } else {
            hourWheelView.setVisibility(View.VISIBLE);
            minWheelView.setVisibility(View.VISIBLE);
        }

    }

    // Rounds the minutes up to the next step of the minute wheel.
    public Date analyzeMinute(Date date) {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTime(date);
        // Example: 14:23 gives 23 % 10 = 3, so 7 minutes are added for 14:30. 14:55 becomes 15:00
        // and 23:57 becomes 00:00 the next day. Seconds and milliseconds are left as they are.
        if (calendar.get(Calendar.MINUTE) % minItems[1] != 0) {
            calendar.add(Calendar.MINUTE, minItems[1] - calendar.get(Calendar.MINUTE) % minItems[1]);
        }
        return calendar.getTime();
    }

    /**
     * Values that are not exact multiples return index 0. For example 25 gives 0, i.e. minute 0,
     * not 20. Values from analyzeMinute always match.
     */
    public int getMinuteIndex(int minute) {
        for (int i = 0; i < minItems.length; i++) {
            if (minute == minItems[i])
                return i;
        }
        return 0;
    }

    private int getDayOffset(Calendar calendar) {
        // The result is used as a day-wheel item minus one, measured from the construction moment
        // held in mCalendar.
        return TimePopuWindow.getDayOffset(mCalendar, calendar);
    }

    public void setTitle(String str) {
        // Null or empty text is ignored, so the layout's own title stays.
        if (str != null && !"".equals(str)) {
            title.setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.button_cancel:
                // Rolls back whatever the wheels show to the last confirmed state. It is "现在" if
                // that was confirmed or nothing was, and otherwise tempDate, held against the
                // stored limit.
                if(isOnCall){
                    setDayToCurrent();
                }else{
                    if (tempDate != null) {

                        setControlDate(tempDate, limitDate);
                    }
                }
                dismiss();
                break;

            case R.id.button_set: {
                if (onDateSetListener != null) {
                    // "现在" is reported as the epoch Date(0), not as the current time.
                    if (dayWheelView.getCurrentItem() == 0) {
                        onDateSetListener.onDateSet(new Date(0));
                        isOnCall = true;
                        dismiss();
                        return;
                    }
                    // Built in the city zone from the opening day. add rolls a day past the
                    // month's end into the next month. Example: day 30 + 3 in a 31-day month
                    // gives the 2nd of the next month.
                    Calendar calendar = (Calendar) mCalendar.clone();
                    // Seconds and milliseconds stay those of the construction moment, because only
                    // HOUR_OF_DAY and MINUTE are set.
                    calendar.add(Calendar.DATE, dayIndex);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minItems[minuteIndex]);
                    Date date = calendar.getTime();
                    // Saved so a later cancel can restore this choice.
                    tempDate = date;
                    isOnCall = false;
                    onDateSetListener.onDateSet(date);
                    dismiss();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns the picker to "现在" with the hour and minute wheels hidden, without touching hour or
     * minuteIndex.
     */
    public void setDayToCurrent() {
        dayIndex = 0;
        dayWheelView.setCurrentItem(0);
        hourWheelView.setVisibility(View.GONE);
        minWheelView.setVisibility(View.GONE);
    }
}
