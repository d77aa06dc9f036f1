/*
 * Shows a popup with year, month and day wheels for choosing a date from today on, optionally
 * bounded below by a limit date given to setDate. The result goes to an OnDateSetListener only
 * when it lies within 90 days of the popup's creation. yearIndex, monthIndex and dayIndex hold the
 * selection as offsets from that creation moment, not as wheel positions. onScrollingFinished
 * keeps them current and snaps wheels forward when a choice falls before the allowed start.
 * updateDays reads monthIndex to size the day wheel, and onClick adds all three offsets to a copy
 * of mCalendar.
 */
package com.zentafen.android.commonutils.CommonView.Wheelview.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnWheelScrollListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.WheelView;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.ArrayWheelAdapter;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.NumericWheelAdapter;
import com.zentafen.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YMDDatePopuWindow extends PopupWindow implements
        OnWheelScrollListener, View.OnClickListener {
    private WheelView yearWheelView;
    private TextView title;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private Button button_cancel;
    private Button button_set;
    private TextView queryFlightTip;
    private TextView timeTip;
    /**
     * Today's year, 0-based month and day of month, read once in initData. Every offset and the
     * default lower bound are measured against them.
     */
    private int curYear;
    private int curMonth;
    private int curDay;

    /**
     * Offsets from today. yearIndex is in years and equals the year wheel's item, since that wheel
     * starts at the current year. monthIndex is the selected month minus the current month, and
     * dayIndex is the selected day of month minus today's.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    /**
     * Stored as one less than the limit; onClick compares against MaximumDate + 1, which is 90
     * days.
     */
    private int MaximumDate = 90 - 1; // 用车日期最大日期
    private Context mContext;
    private OnDateSetListener onDateSetListener;
    /**
     * Earliest date that may be chosen once setDate has run; until then today is the lower bound.
     */
    private Date limitDate;
    private Date currentDate;
    /**
     * Set by setDate. It switches the scroll handler from today-based bounds to limitDate-based
     * bounds.
     */
    private boolean isSet = false;
    private boolean isQueryFlight = false; // 是否为接机服务,用于不同的提示显示

    String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月",
            "8月", "9月", "10月", "11月", "12月"};

    /**
     * Moment of construction. The offsets are relative to it, and the delivered date keeps its
     * time of day.
     */
    private Calendar mCalendar;
    private View view;

    public YMDDatePopuWindow(int width, int height, Context mContext,
                             OnDateSetListener onDateSetListener, boolean isQueryFlight) {
        super(width, height);
        this.mContext = mContext;
        this.onDateSetListener = onDateSetListener;
        this.isQueryFlight = isQueryFlight;
        mCalendar = Calendar.getInstance();

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.date_dialog_layout_new, null);
        setContentView(view);

        /*****POPU面板样式调整 start*******/
        setOutsideTouchable(true); //点击外部可关闭POPU;
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupAnimation);
        /*****POPU面板样式调整 end*******/
        initView();
        // initView has already found the wheels this fills. Listeners are attached only after the
        // wheels hold their starting items.
        initData();
        setListener();
    }

    private void setListener() {
        button_cancel.setOnClickListener(this);
        button_set.setOnClickListener(this);
        yearWheelView.addScrollingListener(this);
        monthWheelView.addScrollingListener(this);
        dayWheelView.addScrollingListener(this);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // 给每个WhellView设置值。
        curYear = mCalendar.get(Calendar.YEAR);
        // 设置年份上下限
        yearWheelView.setAdapter(new NumericWheelAdapter(curYear, curYear + 50));
        // dayIndex is still 0 here, so the year wheel starts at item 0, the current year. The
        // adapter spans the current year to 50 years later.
        yearWheelView.setCurrentItem(dayIndex);
        curMonth = mCalendar.get(Calendar.MONTH);
        monthWheelView.setAdapter(new ArrayWheelAdapter<String>(months));
        monthWheelView.setCurrentItem(curMonth);
        curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // The day adapter is built from year item 0 and a monthIndex of 0, both pointing at today,
        // before today's day is selected.
        updateDays(yearWheelView, monthWheelView, dayWheelView);
        dayWheelView.setCurrentItem(mCalendar.get(Calendar.DATE) - 1);
    }

    private void updateDays(WheelView yearWheelView, WheelView monthWhellView,
                            WheelView dayWheelView) {
        // Builds a calendar for the selected year and month, starting from today. The month wheel
        // itself is not read, so callers must update monthIndex before calling.
        Calendar calendar = Calendar.getInstance();
        // 对年份进行设置
        calendar.set(Calendar.YEAR,
                calendar.get(Calendar.YEAR) + yearWheelView.getCurrentItem());
        // 对月份进行设置
        calendar.add(Calendar.MONTH, monthIndex);
        // maxday 是对月份有效日期的判断，已经包含的闰年的2月份的天数设置。
        int maxday = calendar.getActualMaximum(Calendar.DATE);
        // Example: with February of a leap year selected, maxday is 29. Calendar.add keeps today's
        // day of month within that month, so no rollover occurs.
        dayWheelView.setAdapter(new NumericWheelAdapter(1, maxday));
        int current = dayWheelView.getCurrentItem() + 1;
        // A day beyond the new month's end is clamped to its last day; for example, item 30 in a
        // 30-day month becomes item 29.
        dayWheelView.setCurrentItem(Math.min(maxday, current) - 1);
    }

    private void initView() {
        button_cancel = (Button) view.findViewById(R.id.button_cancel);
        button_set = (Button) view.findViewById(R.id.button_set);
        yearWheelView = (WheelView) view.findViewById(R.id.year);
        monthWheelView = (WheelView) view.findViewById(R.id.month);
        dayWheelView = (WheelView) view.findViewById(R.id.day);
        title = (TextView) view.findViewById(R.id.title);
        timeTip = (TextView) view.findViewById(R.id.time_tip);
        queryFlightTip = (TextView) view.findViewById(R.id.query_flight_tip);

        // Relies on isQueryFlight, which the constructor assigns before calling initView.
        showTip();
    }

    // 显示符合条件的提示
    private void showTip() {
        if (isQueryFlight) {
            queryFlightTip.setVisibility(View.VISIBLE);
            timeTip.setVisibility(View.GONE);
        } else {
            queryFlightTip.setVisibility(View.GONE);
            timeTip.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String text) {
        // Null or empty text leaves the layout's title unchanged.
        if (text != null && !"".equals(text)) {
            title.setText(text);
        }
    }

    public void onClick(View v) {
        // Every click is passed to VdsAgent.onClick first.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.button_cancel) {
            dismiss();
        } else if (id == R.id.button_set) {
            // With no listener, the confirm button does nothing and the popup stays open.
            if (onDateSetListener != null) {
                Calendar calendar = (Calendar) mCalendar.clone();
                // Offsets are added to a copy of the creation time in the order year, day, month.
                // Example: today is the 10th of month 2, and the 5th of month 4 in the same year
                // is picked, giving offsets 0, -5 and 2. The 10th first becomes the 5th of month
                // 2, then the 5th of month 4.
                calendar.add(Calendar.YEAR, yearIndex);
                calendar.add(Calendar.DATE, dayIndex);
                calendar.add(Calendar.MONTH, monthIndex);
                try {
                    // A date more than 90 calendar days after creation shows a toast and returns
                    // without delivering the date or dismissing the popup. Exactly 90 days is
                    // accepted.
                    if (daysBetween(mCalendar.getTime(),
                            calendar.getTime()) > MaximumDate + 1) {
                        Toast toast = Toast.makeText(mContext, "请选择" + (MaximumDate + 1)
                                + "天以内的日期", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        return;
                    }

                    onDateSetListener.onDateSet(calendar.getTime());
                    dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * 停止滚轮，按限制日期调整年月日
     */
    public void onScrollingFinished(WheelView wheel) {
        int id = wheel.getId();
        if (id == R.id.year) {
            // With a limit set, the year cannot go below the limit's year, and choosing the limit
            // year moves the month and day to the limit's.
            if (isSet) {
                // If setDate never received a limit, year scrolls leave all offsets unchanged.
                if (limitDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(limitDate);
                    int year = calendar.get(Calendar.YEAR);
                    // The limit's year offset from today equals the selected item, so the
                    // selection sits in the limit year.
                    if (year - curYear == wheel.getCurrentItem()) {
                        // 年份设置为限制值时， 月份、日期同步为限制值
                        if (monthWheelView.getCurrentItem() != calendar
                                .get(Calendar.MONTH)) {
                            monthWheelView.setCurrentItem(calendar
                                    .get(Calendar.MONTH));
                            monthIndex = calendar.get(Calendar.MONTH)
                                    - curMonth;
                        }
                        // The month and day wheels are forced to the limit's values, and the
                        // offsets are recomputed from today's month and day.
                        if (dayWheelView.getCurrentItem() != calendar
                                .get(Calendar.DATE)) {
                            dayWheelView.setCurrentItem(calendar
                                    .get(Calendar.DATE) - 1);
                            dayIndex = calendar.get(Calendar.DATE) - curDay;
                        }
                        yearIndex = wheel.getCurrentItem();
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                    } else if (year - curYear > wheel.getCurrentItem()) {
                        // 年份设置比限制值小
                        wheel.setCurrentItem(year - curYear);
                        // Scrolled before the limit year: all three wheels and offsets jump to the
                        // limit date. The day wheel is set only after updateDays has rebuilt it
                        // for the limit month.
                        yearIndex = year - curYear;
                        int x = calendar.get(Calendar.MONTH) - curMonth;
                        monthIndex = x;
                        dayIndex = calendar.get(Calendar.DATE) - curDay;
                        yearWheelView.setCurrentItem(yearIndex);
                        monthWheelView.setCurrentItem(calendar
                                .get(Calendar.MONTH));
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                        dayWheelView.setCurrentItem(calendar
                                .get(Calendar.DATE) - 1);
                    } else {
                        // Later than the limit year, any month and day are allowed, so only the
                        // year offset and day range change.
                        yearIndex = wheel.getCurrentItem();
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                    }
                }
            } else {
                // 当前年份时，月份和日期不能早于今天
                if (wheel.getCurrentItem() == 0) {
                    // Without a limit, item 0 is the current year. There, a month before today's
                    // snaps to today's month with offset 0, and in today's month a day before
                    // today snaps to today.
                    if (monthWheelView.getCurrentItem() < mCalendar
                            .get(Calendar.MONTH)) {
                        monthWheelView.setCurrentItem(mCalendar
                                .get(Calendar.MONTH));
                        monthIndex = 0;
                    }
                    if (monthWheelView.getCurrentItem() == mCalendar
                            .get(Calendar.MONTH)
                            && dayWheelView.getCurrentItem() + 1 < curDay) {
                        dayWheelView.setCurrentItem(mCalendar
                                .get(Calendar.DATE) - 1);
                        dayIndex = 0;
                    }
                }
                // updateDays runs after any snapping, so the day wheel matches the final year and
                // month.
                yearIndex = wheel.getCurrentItem();
                updateDays(yearWheelView, monthWheelView, dayWheelView);
            }
        } else if (id == R.id.month) {
            if (isSet) {
                if (limitDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(limitDate);
                    // When the selected year is after the limit year, any month is accepted.
                    if (calendar.get(Calendar.YEAR) - curYear < yearWheelView
                            .getCurrentItem()) {
                        // 比限制的年份大
                        int x = monthWheelView.getCurrentItem() - curMonth;
                        monthIndex = x;
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                    } else {
                        int month = calendar.get(Calendar.MONTH);
                        // Otherwise, months after the limit month are accepted as they are.
                        if (month < wheel.getCurrentItem()) {
                            monthIndex = monthWheelView.getCurrentItem()
                                    - curMonth;
                            updateDays(yearWheelView, monthWheelView,
                                    dayWheelView);
                        } else if (month == wheel.getCurrentItem()) {
                            // At the limit month the day jumps to the limit's day. This happens
                            // after updateDays, so the rebuilt wheel contains that day.
                            monthIndex = monthWheelView.getCurrentItem()
                                    - curMonth;
                            updateDays(yearWheelView, monthWheelView,
                                    dayWheelView);
                            if (dayWheelView.getCurrentItem() != calendar
                                    .get(Calendar.DATE)) {
                                dayWheelView.setCurrentItem(calendar
                                        .get(Calendar.DATE) - 1);
                                dayIndex = calendar.get(Calendar.DATE)
                                        - curDay;
                            }
                        } else {
                            // 当前的月份比限制月份小，设置为限制月份
                            wheel.setCurrentItem(month);
                            // A month before the limit month snaps back to it.
                            monthIndex = month - curMonth;
                            updateDays(yearWheelView, monthWheelView,
                                    dayWheelView);
                        }
                    }
                }
            } else {
                // Without a limit, only the current year restricts months. A later month is
                // accepted, today's month pulls a past day up to today, and an earlier month snaps
                // back to today's month.
                if (yearWheelView.getCurrentItem() == 0) {
                    if (monthWheelView.getCurrentItem() > mCalendar
                            .get(Calendar.MONTH)) {
                        monthIndex = monthWheelView.getCurrentItem()
                                - curMonth;
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                    } else if (monthWheelView.getCurrentItem() == mCalendar
                            .get(Calendar.MONTH)) {
                        monthIndex = monthWheelView.getCurrentItem()
                                - curMonth;
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                        if (dayWheelView.getCurrentItem() + 1 < curDay) {
                            dayWheelView.setCurrentItem(mCalendar
                                    .get(Calendar.DATE) - 1);
                            dayIndex = 0;
                        }
                    } else {
                        monthWheelView.setCurrentItem(mCalendar
                                .get(Calendar.MONTH));
                        monthIndex = 0;
                        updateDays(yearWheelView, monthWheelView,
                                dayWheelView);
                        if (dayWheelView.getCurrentItem() + 1 < curDay) {
                            dayWheelView.setCurrentItem(mCalendar
                                    .get(Calendar.DATE) - 1);
                            dayIndex = 0;
                        }
                    }
                } else {
                    // In later years every month is accepted.
                    monthIndex = monthWheelView.getCurrentItem() - curMonth;
                    updateDays(yearWheelView, monthWheelView, dayWheelView);
                }
            }
        } else if (id == R.id.day) {
            if (isSet) {
                if (limitDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(limitDate);
                    // 当前为限制年份
                    if (calendar.get(Calendar.YEAR) - curYear == yearWheelView
                            .getCurrentItem()) {
                        // In the limit year, days in months after the limit month are accepted. In
                        // the limit month, a day before the limit's snaps to it. Days in earlier
                        // months leave dayIndex unchanged.
                        if (monthWheelView.getCurrentItem() > calendar
                                .get(Calendar.MONTH)) {
                            // Example: today is the 10th and wheel item 14 (the 15th) is picked,
                            // so dayIndex is 14 + 1 - 10 = 5.
                            dayIndex = wheel.getCurrentItem() + 1 - curDay;
                        } else if (monthWheelView.getCurrentItem() == calendar
                                .get(Calendar.MONTH)) {
                            // 当前为限制月份
                            if (dayWheelView.getCurrentItem() + 1 >= calendar
                                    .get(Calendar.DATE)) {
                                dayIndex = wheel.getCurrentItem() + 1
                                        - curDay;
                            } else {
                                dayWheelView.setCurrentItem(calendar
                                        .get(Calendar.DATE) - 1);
                                dayIndex = calendar.get(Calendar.DATE)
                                        - curDay;
                            }
                        }

                    } else {
                        // In a year after the limit's, every day is accepted.
                        if (calendar.get(Calendar.YEAR) - curYear < yearWheelView
                                .getCurrentItem()) {
                            dayIndex = wheel.getCurrentItem() + 1 - curDay;
                        }

                    }
                }
            } else {
                // Without a limit the same rule uses today: in the current year and month, a past
                // day snaps to today with offset 0.
                if (yearWheelView.getCurrentItem() == 0) {
                    if (monthWheelView.getCurrentItem() > mCalendar
                            .get(Calendar.MONTH)) {
                        dayIndex = wheel.getCurrentItem() + 1 - curDay;
                    } else if (monthWheelView.getCurrentItem() == mCalendar
                            .get(Calendar.MONTH)) {
                        if (dayWheelView.getCurrentItem() + 1 >= curDay) {
                            dayIndex = wheel.getCurrentItem() + 1 - curDay;
                        } else {
                            dayWheelView.setCurrentItem(mCalendar
                                    .get(Calendar.DATE) - 1);
                            dayIndex = 0;
                        }
                    }

                } else {
                    // In later years any day is accepted.
                    dayIndex = wheel.getCurrentItem() + 1 - curDay;
                }

            }
        }
    }

    /**
     * Null arguments keep the values from an earlier call, so current must be non-null on the
     * first call, since it is passed to Calendar.setTime. After this call, scroll handling uses
     * limitDate as the lower bound. The current date becomes offsets from today and is shown on
     * the wheels. monthIndex is assigned before updateDays, which reads it, and the day is set
     * after the day wheel is rebuilt. This must run after construction, because curYear, curMonth
     * and curDay come from initData.
     */
    public void setDate(Date limit, Date current) {
        if (limit != null) {
            limitDate = limit;
        }
        if (current != null) {
            currentDate = current;
        }
        isSet = true;// 启用限制日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        yearIndex = calendar.get(Calendar.YEAR) - curYear;
        monthIndex = calendar.get(Calendar.MONTH) - curMonth;
        dayIndex = calendar.get(Calendar.DATE) - curDay;
        yearWheelView.setCurrentItem(yearIndex);
        monthWheelView.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays(yearWheelView, monthWheelView, dayWheelView);
        dayWheelView.setCurrentItem(calendar.get(Calendar.DATE) - 1);
    }

    /**
     * Counts calendar days from d1 to d2. Formatting with yyyy-MM-dd and parsing back drops the
     * time of day. The millisecond gap is then divided by one day and rounded, so a 23- or 25-hour
     * day still counts as 1. A later d2 gives a positive count, and a failed round-trip throws
     * ParseException.
     */
    public static int daysBetween(Date d1, Date d2) throws ParseException {
        long diff;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        d1 = sdf.parse(sdf.format(d1));
        d2 = sdf.parse(sdf.format(d2));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        long time1 = calendar.getTimeInMillis();
        calendar.setTime(d2);
        long time2 = calendar.getTimeInMillis();
        diff = Math.round((time2 - time1) / (1000.0 * 60 * 60 * 24));
        return Integer.parseInt(String.valueOf(diff));
    }
}
