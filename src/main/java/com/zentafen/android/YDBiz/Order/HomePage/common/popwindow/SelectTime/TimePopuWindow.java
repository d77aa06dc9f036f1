/*
 * Shows a bottom popup with three wheels (day, hour, ten-minute step) for picking an appointment
 * time in the current city's time zone, and passes the chosen Date to an OnDateSetListener. The
 * constructor builds the day labels, inflates the layout and preselects the current time rounded
 * up to the next ten minutes. Each time a wheel stops, onScrollingFinished updates the dayIndex,
 * hour and minuteIndex fields and moves the wheels forward so the pick cannot fall before now or,
 * once setControlDate has run, before the limit or control date. The set button builds the Date
 * from those fields, and cancel restores the last confirmed or opening time.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectTime;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

/**
 * 日期弹出框
 */
public class TimePopuWindow extends PopupWindow implements View.OnClickListener, OnWheelScrollListener {


    private WheelView dayWheelView;

    private View view;

    private String[] dateStrs; // 日期

    /**
     * Minute choices in ten-minute steps; analyzeMinute rounds by minItems[1], so this array also
     * sets the rounding step, and minuteIndex indexes into it.
     */
    private Integer[] minItems = {0, 10, 20, 30, 40, 50}; // 分钟

    private ArrayWheelAdapter<String> dayAdapter;

    private NumericWheelAdapter hourAdapter;

    private ArrayWheelAdapter<Integer> minAdapter;

    private Button button_set;

    private Button button_cancel;

    private WheelView hourWheelView;

    private WheelView minWheelView;

    private Context mContext;

    /**
     * Selected hour 0–23, read by the set button; the scroll handlers and setControlDate keep it
     * rather than the button reading the hour wheel.
     */
    private int hour;

    private OnDateSetListener onDateSetListener;

    private Calendar mCalendar; // 今天的日历

    private int dayIndex; // 日索引

    private int minuteIndex; //分钟索引

    /**
     * setControlDate later replaces it with the rounded control date, and after that it is the
     * lower bound the scroll handlers use when no limitDate is set.
     */
    private Date currentDate;//打开当前页面的日期
    private Date limitDate;//预约时间可以选到的最晚日期

    /**
     * Once setControlDate runs this turns true, switching the scroll handlers from checking
     * against now to checking against limitDate or currentDate.
     */
    private boolean isSetDate = false;//是否指定日期

    private View view_bg;

    private View vg_content;

    private int maxDays;

    private TextView title;

    /**
     * Date the cancel button restores: the opening time, until the set button stores each
     * confirmed date here.
     */
    private Date tempDate;

    /**
     * Zone id of the current city region; when empty, getTimeZone falls back to the device
     * default.
     */
    private String currentCityTimeZone;

    public TimePopuWindow(int w, int h, Context ctx, OnDateSetListener onDateSetListener, int maxDays) {
        super(w, h);
        this.mContext = ctx;
        this.onDateSetListener = onDateSetListener;
        // currentCityTimeZone is still unassigned here, so this uses the device zone; the lines
        // below switch mCalendar to the city zone when one exists.
        this.mCalendar = Calendar.getInstance(getTimeZone()); // 今天的日历
        this.maxDays = maxDays;
        currentCityTimeZone = MapCurrentInfo.getInstance().getCurrentShowCityRegion().timezone;
        if(!TextUtils.isEmpty(currentCityTimeZone))
            this.mCalendar.setTimeZone(TimeZone.getTimeZone(currentCityTimeZone));;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.time_dialog_new, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the parent, so view_bg can cover the whole screen as the tappable
        // backdrop.
        setHeight(WindowManager.LayoutParams.FILL_PARENT);

        view_bg = view.findViewById(R.id.view_bg);
        vg_content = view.findViewById(R.id.vg_content);
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Goes through the overridden dismiss so the exit animation plays before the
                // window closes.
                dismiss();
            }
        });

        setOutsideTouchable(true);
        setFocusable(true);
        // Together with the two flags above, a background drawable lets outside touches and the
        // back key close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        // getDate must run before initViewAndData, which wraps dateStrs in the day adapter.
        getDate(this.maxDays);
        initViewAndData();
    }

    public void show(View parent, int gravity, int x, int y) {
        view_bg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_in));
        vg_content.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_in));
        // Shown through VdsAgent at the given gravity and offset while the enter animations run.
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // The window stays attached until the fade-out ends; only then does super.dismiss remove
        // it, so the fade and slide-out are visible.
        Animation fade_out = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_out);
        fade_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TimePopuWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view_bg.startAnimation(fade_out);
        vg_content.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out));
    }

    /**
     * Returns the city zone when one is set, else the device default; the calendars and formatters
     * here use it so labels, rounding and day offsets agree.
     */
    private TimeZone getTimeZone(){
        TimeZone timeZone = TimeZone.getDefault();
        if(!TextUtils.isEmpty(currentCityTimeZone))
            timeZone = TimeZone.getTimeZone(currentCityTimeZone);
        return timeZone;
    }


    /**
     * @param maxDays 配置的最大预约天数，为0时默认14
     */
    private void getDate(int maxDays) {
        // Zero means unset, so the wheel falls back to 14 entries; index i is today plus i days,
        // e.g. index 0 is labelled today, 1 tomorrow, and 2 with its weekday.
        if (maxDays == 0)
            maxDays = 14;

        dateStrs = new String[maxDays];
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 EE");
        for (int i = 0; i < maxDays; i++) {
            Calendar sysCalendar = Calendar.getInstance(getTimeZone());
            sysCalendar.add(Calendar.DATE, i);
            SimpleDateFormat sdf1 = null;

            // Today is found by day-of-year and tomorrow by index. All other entries show
            // the weekday.
            boolean isSameDay = sysCalendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(getTimeZone()).get(Calendar.DAY_OF_YEAR);
            boolean isNextDay = i == 1;
            if (isSameDay) {
                sdf1 = new SimpleDateFormat("MM月dd日 今天");
            } else {
                if (isNextDay) {
                    sdf1 = new SimpleDateFormat("MM月dd日 明天");
                } else {
                    sdf1 = new SimpleDateFormat("MM月dd日 EE");
                }
            }
            // Formatting in the city zone keeps each label on the same calendar day that the
            // offset logic uses.
            sdf1.setTimeZone(getTimeZone());
            dateStrs[i] = sdf1.format(sysCalendar.getTime());
        }
    }

    /**
     * 初始化组件
     */
    private void initViewAndData() {

        title = (TextView) view.findViewById(R.id.title);

        button_cancel = (Button) view.findViewById(R.id.button_cancel);
        button_set = (Button) view.findViewById(R.id.button_set);

        button_cancel.setOnClickListener(this);
        button_set.setOnClickListener(this);

        dayWheelView = (WheelView) view.findViewById(R.id.day);
        hourWheelView = (WheelView) view.findViewById(R.id.hour);
        minWheelView = (WheelView) view.findViewById(R.id.mins);

        dayAdapter = new ArrayWheelAdapter<>(dateStrs);
        dayWheelView.setAdapter(dayAdapter);
        // Hours 0–23 shown zero-padded, so the hour wheel index equals the hour.
        hourAdapter = new NumericWheelAdapter(0, 23, "%02d");
        hourWheelView.setAdapter(hourAdapter);
        minAdapter = new ArrayWheelAdapter<>(minItems);
        minWheelView.setAdapter(minAdapter);
        dayIndex = 0;

        Calendar clone = (Calendar) mCalendar.clone();//显示当前时间，向上取整 11：01 = 11：10
        // Rounding can cross midnight: at 23:55 the clone becomes 00:00 the next day, giving
        // dayIndex 1 and hour 0.
        clone.setTime(analyzeMinute(new Date()));
        dayIndex = getDayOffset(clone);
        dayWheelView.setCurrentItem(dayIndex);
        hourWheelView.setCurrentItem(clone.get(Calendar.HOUR_OF_DAY));
        hour = clone.get(Calendar.HOUR_OF_DAY);//获取时
        // The rounded minute is always a multiple of ten, so getMinuteIndex finds an exact match,
        // e.g. 11:10 gives index 1.
        int minuteIndex = getMinuteIndex(clone.get(Calendar.MINUTE));
        this.minuteIndex = minuteIndex;
        minWheelView.setCurrentItem(minuteIndex);

        // The unrounded opening time becomes the fallback bound and the date that cancel restores.
        currentDate = mCalendar.getTime();

        tempDate = currentDate;
        setListener();
    }

    /**
     * All three wheels report to onScrollingFinished, which switches on the wheel id.
     */
    private void setListener() {

        dayWheelView.addScrollingListener(this);
        hourWheelView.addScrollingListener(this);
        minWheelView.addScrollingListener(this);

    }

    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.button_cancel:
                // Puts the wheels back to the last confirmed date or the opening time; this also
                // sets isSetDate, so later scrolls are checked against limitDate or that date.
                if(tempDate != null){
                    setControlDate(tempDate, limitDate);
                }
                dismiss();
                break;

            case R.id.button_set:

                // Reads the fields, not the wheel positions; with no listener the button does
                // nothing and the popup stays open.
                if (onDateSetListener != null) {
                    // Built from the opening day in the city zone, so seconds and milliseconds come
                    // from the opening time. add normalises overflow: day 30 plus 5 in a 30-day
                    // month gives the 5th of the next month.
                    Calendar calendar = (Calendar) mCalendar.clone();
                    calendar.add(Calendar.DATE, dayIndex);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minItems[minuteIndex]);
                    Date date = calendar.getTime();
                    // Remembered so a later cancel returns the wheels to this choice.
                    tempDate = date;
                    onDateSetListener.onDateSet(date);
                    dismiss();
                }
                break;
        }
    }

    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Runs when a wheel stops and clamps the pick. Without a control date the bound is now,
     * rounded up to ten minutes; with one, it is limitDate or, failing that, currentDate, handled
     * by setDay, setHour and setMinute.
     */
    public void onScrollingFinished(WheelView wheel) {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        // Used as the bound when no limitDate is set.
        calendar.setTime(currentDate);
        switch (wheel.getId()) {
            case R.id.day:
                if (!isSetDate) {
                    dayIndex = wheel.getCurrentItem();
                    // Today picked with an hour already past: e.g. at 14:23 (rounded to 14:30)
                    // with the hour wheel on 13, the wheels jump to 14 and minute index 3.
                    if (wheel.getCurrentItem() == 0) {
                        Calendar clone = (Calendar) mCalendar.clone();
                        clone.setTime(analyzeMinute(new Date()));
                        if (hourWheelView.getCurrentItem() < clone.get(Calendar.HOUR_OF_DAY)) {
                            hourWheelView.setCurrentItem(clone.get(Calendar.HOUR_OF_DAY), true);
                            int i = getMinuteIndex(clone.get(Calendar.MINUTE));
                            this.minuteIndex = i;
                            minWheelView.setCurrentItem(i);
                        }
                    }
                } else {
                    if (limitDate == null) {
                        setDay(wheel, calendar);
                    } else {
                        Calendar calendar_ = Calendar.getInstance(getTimeZone());
                        calendar_.setTime(limitDate);
                        setDay(wheel, calendar_);
                    }
                }
                break;
            case R.id.hour:
                if (isSetDate) {
                    int v = hourWheelView.getCurrentItem();
                    if (limitDate == null) {
                        setHour(calendar, v);
                    } else {
                        Calendar calendar_ = Calendar.getInstance(getTimeZone());
                        calendar_.setTime(limitDate);
                        setHour(calendar_, v);
                    }
                } else {
                    if (dayWheelView.getCurrentItem() == 0) { //如果选择的是当前时间
                        Calendar clone = (Calendar) mCalendar.clone();
                        clone.setTime(analyzeMinute(new Date()));
                        // A later hour today is accepted, the same hour resets the minutes to the
                        // earliest allowed, and an earlier hour snaps hour and minute to the
                        // rounded now.
                        if (hourWheelView.getCurrentItem() > clone.get(Calendar.HOUR_OF_DAY)) {
                            hour = hourWheelView.getCurrentItem();
                        } else if (hourWheelView.getCurrentItem() == clone.get(Calendar.HOUR_OF_DAY)) {
                            int i = getMinuteIndex(clone.get(Calendar.MINUTE));
                            this.minuteIndex = i;
                            minWheelView.setCurrentItem(i);
                            hour = hourWheelView.getCurrentItem();
                        } else {
                            //当前选择的分钟已过期，直接选择当前时间的整时
                            int i = getMinuteIndex(clone.get(Calendar.MINUTE));
                            this.minuteIndex = i;
                            minWheelView.setCurrentItem(i);
                            hourWheelView.setCurrentItem(clone.get(Calendar.HOUR_OF_DAY), true);
                            hour = clone.get(Calendar.HOUR_OF_DAY);
                        }
                    } else {
                        hour = hourWheelView.getCurrentItem();
                    }
                }
                break;
            case R.id.mins:
                if (isSetDate) {
                    int v = minWheelView.getCurrentItem();
                    if (limitDate == null) {
                        setMinute(calendar, v);
                    } else {
                        Calendar calendar_ = Calendar.getInstance(getTimeZone());
                        calendar_.setTime(limitDate);
                        setMinute(calendar_, v);
                    }
                } else {
                    Calendar clone = (Calendar) mCalendar.clone();
                    clone.setTime(analyzeMinute(new Date()));
                    int minuteIndex = getMinuteIndex(clone.get(Calendar.MINUTE));
                    // Example at 14:23: minuteIndex is 3, so picking index 1 today at hour 14
                    // snaps back to 3, while index 1 on a later day or at a later hour is kept.
                    if (minuteIndex <= minWheelView.getCurrentItem()) {//用户选择分钟大于等于当前时间，正常跳转
                        this.minuteIndex = minWheelView.getCurrentItem();
                    } else if (dayWheelView.getCurrentItem() > 0) {
                        //如果选择的时间大于当前日期   直接重置选择的分钟
                        this.minuteIndex = minWheelView.getCurrentItem();
                    } else if (dayWheelView.getCurrentItem() == 0) {
                        if (hourWheelView.getCurrentItem() > clone.get(Calendar.HOUR_OF_DAY)) {
                            this.minuteIndex = minWheelView.getCurrentItem();
                        } else if (hourWheelView.getCurrentItem() == clone.get(Calendar.HOUR_OF_DAY)) {
                            this.minuteIndex = minuteIndex;
                            minWheelView.setCurrentItem(minuteIndex);
                        }
                    }
                }
                break;

        }
    }

    /**
     * 分钟
     *
     * @param calendar
     * @param v
     */
    private void setMinute(Calendar calendar, int v) {
        // Same rule as the unset minute case, but against the given bound: a minute before the
        // bound's is kept only on a later day or later hour; at the bound's day and hour it snaps
        // to the bound minute.
        int days = getDayOffset(calendar);
        int minuteIndex = getMinuteIndex(calendar.get(Calendar.MINUTE));
        if (minuteIndex <= v) {
            this.minuteIndex = v;
        } else if (dayWheelView.getCurrentItem() > days) {
            this.minuteIndex = v;
        } else if (dayWheelView.getCurrentItem() == days) {
            if (hourWheelView.getCurrentItem() > calendar.get(Calendar.HOUR_OF_DAY)) {
                this.minuteIndex = v;
            } else if (hourWheelView.getCurrentItem() == calendar.get(Calendar.HOUR_OF_DAY)) {
                int i = getMinuteIndex(calendar.get(Calendar.MINUTE));
                this.minuteIndex = i;
                minWheelView.setCurrentItem(i);
            }
        }
    }

    /**
     * 小时
     *
     * @param calendar
     * @param v
     */
    private void setHour(Calendar calendar, int v) {
        // If the bound hour is after the pick, the pick is kept on a later day and snapped to the
        // bound on the bound's day. An equal hour re-checks the minutes, and a later hour is kept.
        // E.g. with the bound on day 2 at 09:40, picking 08 on day 2 gives 09 and minute index 4.
        int days = getDayOffset(calendar);
        if (calendar.get(Calendar.HOUR_OF_DAY) > v) {
            //如果选择的时间大于当前日期   直接重置选择的小时
            if (dayWheelView.getCurrentItem() > days) {
                hour = v;
            } else if (dayWheelView.getCurrentItem() == days) {
                this.hour = calendar.get(Calendar.HOUR_OF_DAY);
                hourWheelView.setCurrentItem(hour);
                setMinute(calendar, minWheelView.getCurrentItem());
            }
        } else if (calendar.get(Calendar.HOUR_OF_DAY) == v) {
            hour = v;
            setMinute(calendar, minWheelView.getCurrentItem());
        } else {
            this.hour = v;
        }
    }

    /**
     * 天
     *
     * @param wheel
     * @param calendar
     */
    private void setDay(WheelView wheel, Calendar calendar) {
        // A day on or before the bound's day resets all three wheels to the bound; e.g. with the
        // bound on index 2 at 09:40, scrolling to index 1 gives day 2, 09 and index 4. Later days
        // keep the hour and minute.
        int days = getDayOffset(calendar);
        if (days >= wheel.getCurrentItem()) {
            this.hour = calendar.get(Calendar.HOUR_OF_DAY);
            hourWheelView.setCurrentItem(hour);
            int i = getMinuteIndex(calendar.get(Calendar.MINUTE));
            this.minuteIndex = i;
            minWheelView.setCurrentItem(i);
            dayWheelView.setCurrentItem(days);
            dayIndex = days;
        } else {
            dayIndex = wheel.getCurrentItem();
        }
    }

    /**
     * 设置控制时间
     *
     * @param date
     * @param limitDate
     */
    public void setControlDate(Date date, Date limitDate) {
        // limitDate is stored rounded up first; a null date only updates the limit.
        if (limitDate != null) {
            this.limitDate = analyzeMinute(limitDate);
        }
        if (date == null) {
            return;
        }
        /**
         * 判断传入的日期是否超出限定日期
         */
        if (this.limitDate == null || date.after(this.limitDate)) {
            // A date after the limit is used as given, otherwise the limit is used; either is
            // rounded up, so 09:35 becomes 09:40 and 09:55 becomes 10:00.
            this.currentDate = analyzeMinute(date);
        } else {
            this.currentDate = analyzeMinute(limitDate);
        }

        /**
         * 设置日期
         */
        Calendar currentDateCalendar = Calendar.getInstance(getTimeZone());
        currentDateCalendar.setTime(currentDate);

        // Calendar-day difference from today, used directly as the day wheel index.
        int dayOffset = getDayOffset(currentDateCalendar);

        dayIndex = dayOffset;
        dayWheelView.setCurrentItem(dayOffset);

        /**
         * 设置小时
         */
        hour = currentDateCalendar.get(Calendar.HOUR_OF_DAY);
        hourWheelView.setCurrentItem(hour);

        /**
         * 设置分钟
         */
        int i = currentDateCalendar.get(Calendar.MINUTE);
        // After rounding, the minute is a multiple of ten, so this yields 0–5.
        int minuteIndex = getMinuteIndex(i);
        this.minuteIndex = minuteIndex;
        minWheelView.setCurrentItem(minuteIndex);


        // From here on, the scroll handlers check against limitDate or currentDate instead of now.
        isSetDate = true;
        if (limitDate != null)
            this.limitDate = analyzeMinute(limitDate);
    }

    /**
     * Rounds up to the next multiple of minItems[1] (ten) in the city zone and leaves seconds
     * untouched: 11:01 gives 11:10, 11:50 stays, and 23:57 gives 00:00 the next day because add
     * carries into hour and date.
     */
    public Date analyzeMinute(Date date) {
        Calendar instance = Calendar.getInstance(getTimeZone());
        instance.setTime(date);
        if (instance.get(Calendar.MINUTE) % (minItems[1]) != 0) {
            instance.add(Calendar.MINUTE, minItems[1] - (instance.get(Calendar.MINUTE) % minItems[1]));
        }
        return instance.getTime();
    }

    /**
     * Exact lookup in minItems; a minute that is not a step, e.g. 35, returns 0, so callers pass
     * rounded minutes.
     */
    public int getMinuteIndex(int i) {
        for (int index = 0; index < minItems.length; index++) {
            if (i == minItems[index]) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Offset from mCalendar, the opening day, which is the day that wheel index 0 shows.
     */
    private int getDayOffset(Calendar calendar) {
        return getDayOffset(mCalendar, calendar);
    }

    /** Calendar days from the day of fromDay to the day of calendar, whatever their zones' hours. */
    static int getDayOffset(Calendar fromDay, Calendar calendar) {
        // Only year, month and date are copied into cleared UTC calendars, so both sit at
        // midnight. UTC has no DST, so each day is exactly 86,400,000 ms and the division is
        // exact: 31 Jan to 2 Feb gives 2, and an earlier day gives a negative value.
        Calendar from = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        from.clear();
        from.set(fromDay.get(Calendar.YEAR), fromDay.get(Calendar.MONTH), fromDay.get(Calendar.DATE));
        Calendar to = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        to.clear();
        to.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        return (int) ((to.getTimeInMillis() - from.getTimeInMillis()) / (24L * 60 * 60 * 1000));
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, leaving the layout's own text.
        if (title != null && !"".equals(title)) {
            this.title.setText(title);
        }
    }
}
