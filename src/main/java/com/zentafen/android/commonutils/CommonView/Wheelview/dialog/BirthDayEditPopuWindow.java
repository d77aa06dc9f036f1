/*
 * Shows a full-screen popup with year, month and day wheels for picking a birth date, preset from
 * the given date or today, and passes the chosen date to an OnDateSetListener on confirm. The
 * constructor inflates the layout and then runs initView, initData and setListener in that order,
 * because each step uses the views the previous step found. Scroll-finish callbacks copy the wheel
 * positions into yearIndex, monthIndex and dayIndex, and rebuild the day wheel when the year or
 * month changes. onClick turns those three fields into a Date.
 */
package com.zentafen.android.commonutils.CommonView.Wheelview.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnWheelScrollListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.WheelView;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.ArrayWheelAdapter;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.NumericWheelAdapter;
import com.zentafen.android.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 生日popu
 *
 */
public class BirthDayEditPopuWindow extends PopupWindow implements
        OnWheelScrollListener, View.OnClickListener {
    // 可选年份跨度
    private static final int YEARSPAN = 115;
    private WheelView dayWheelView;
    private WheelView monthWheelView;
    private WheelView yearWheelView;
    private Button button_cancel;
    private Button button_set;
    /**
     * Wheel positions as last read after a scroll ends. yearIndex counts from the oldest
     * selectable year, monthIndex is 0-based like Calendar.MONTH, and dayIndex is the day of month
     * minus one.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    private Context mContext;
    private OnDateSetListener onDateSetListener;
    private String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * Moment of construction. Both the selectable year range and the confirmed date's time of day
     * come from it.
     */
    private Calendar mCalendar;
    /**
     * Preset date; it stays at today when no birthday is given.
     */
    private Calendar mBirthDay;

    private View view;

    public BirthDayEditPopuWindow(Date birthday, int width, int height, Context mContext, OnDateSetListener onDateSetListener) {
        super(width, height);
        this.mContext = mContext;
        this.onDateSetListener = onDateSetListener;
        mCalendar = Calendar.getInstance();
        mBirthDay = Calendar.getInstance();
        if (birthday != null) {
            mBirthDay.setTime(birthday);
        }

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.birthday_edit_pop, null);
        setContentView(view);

        /*****POPU面板样式调整 start*******/
        setOutsideTouchable(true); //点击外部可关闭POPU;
        setFocusable(true);
        // These replace the width and height passed to the constructor, so the popup always fills
        // its parent.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupAnimation);
        /*****POPU面板样式调整 end*******/
        initView();
        initData();
        setListener();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        button_cancel = (Button) view.findViewById(R.id.button_cancel);
        button_set = (Button) view.findViewById(R.id.button_set);
        yearWheelView = (WheelView) view.findViewById(R.id.year);
        monthWheelView = (WheelView) view.findViewById(R.id.month);
        dayWheelView = (WheelView) view.findViewById(R.id.day);

    }

    private void initData() {
        // 给每个WhellView设置值。
        int curYear = mCalendar.get(Calendar.YEAR);
        // 设置年份上下限
        yearWheelView.setAdapter(new NumericWheelAdapter(curYear - YEARSPAN, curYear, "%s年"));
        // 获取与当前时间的年份差值,并设置当前WheelView的值
        yearIndex = mBirthDay.get(Calendar.YEAR) + YEARSPAN - curYear;
        yearWheelView.setCurrentItem(yearIndex);
        monthIndex = mBirthDay.get(Calendar.MONTH);
        monthWheelView.setAdapter(new ArrayWheelAdapter<String>(months));
        monthWheelView.setCurrentItem(monthIndex);
        // Calendar days are 1-based and wheel items are 0-based, hence the minus one.
        dayIndex = mBirthDay.get(Calendar.DAY_OF_MONTH) - 1;
        // The day wheel is rebuilt for the preset year and month before its item is set, so that a
        // day index up to 30 fits the month.
        updateDays(yearWheelView, monthWheelView, dayWheelView);
        dayWheelView.setCurrentItem(dayIndex);
    }

    private void updateDays(WheelView yearWheelView, WheelView monthWhellView,
                            WheelView dayWheelView) {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 before changing the year and month keeps the month from rolling
        // over, for example when February is set while today is the 31st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 对年份进行设置
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - YEARSPAN
                + yearWheelView.getCurrentItem());
        // 对月份进行设置
        calendar.set(Calendar.MONTH, monthWhellView.getCurrentItem());
        // maxday 是对月份有效日期的判断，已经包含的闰年的2月份的天数设置。
        int maxday = calendar.getActualMaximum(Calendar.DATE);
        dayWheelView.setAdapter(new NumericWheelAdapter(1, maxday, "%s日"));
        // A previously picked day beyond the new month's length is clamped to the last day. For
        // example, day 31 moved into a 30-day month becomes 30, which is item 29.
        int current = dayWheelView.getCurrentItem() + 1;
        dayWheelView.setCurrentItem(Math.min(maxday, current) - 1);
    }

    private void setListener() {
        button_cancel.setOnClickListener(this);
        button_set.setOnClickListener(this);
        yearWheelView.addScrollingListener(this);
        monthWheelView.addScrollingListener(this);
        dayWheelView.addScrollingListener(this);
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
                // The clone keeps the construction time's hour and minutes on the returned date.
                // Only year, month and day are replaced, using the year arithmetic of initData in
                // reverse.
                Calendar calendar = (Calendar) mCalendar.clone();
                calendar.set(mCalendar.get(Calendar.YEAR) - YEARSPAN
                                + yearIndex, monthIndex,
                        dayIndex + 1);
                onDateSetListener.onDateSet(calendar.getTime());
                dismiss();
            }
        }
    }

    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * 停止滚轮，切换日期
     */
    public void onScrollingFinished(WheelView wheel) {
        int id = wheel.getId();
        if (id == R.id.year) {
            // Year and month changes can shorten the month, so dayIndex is reread after updateDays
            // may have clamped the day wheel.
            yearIndex = wheel.getCurrentItem();
            updateDays(yearWheelView, monthWheelView, dayWheelView);
            dayIndex = dayWheelView.getCurrentItem();
        } else if (id == R.id.month) {
            monthIndex = monthWheelView.getCurrentItem();
            updateDays(yearWheelView, monthWheelView, dayWheelView);
            dayIndex = dayWheelView.getCurrentItem();
        } else if (id == R.id.day) {
            dayIndex = wheel.getCurrentItem();
        }
    }
}
