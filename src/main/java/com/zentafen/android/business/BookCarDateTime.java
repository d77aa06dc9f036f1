/*
 * Holds a pickup time as zero-padded year, month, day, hour and minute strings, along with a trip
 * estimate and a booking-day limit, and turns it into Dates and labels. updateFields is the single
 * writer of all five strings and of calendarDate. addHour and addMinute round-trip through toDate
 * and Calendar so that rollover is handled before the fields are rewritten. toString and toDate
 * share the "yyyy:MM:dd:HH:mm" shape, which is what lets a time be parsed back.
 * parseCarTypeAndServiceTypeAndServiceIDTime moves the time forward by a car type's minimum
 * response time, using a time table cached in a static field shared by every instance, and
 * constructing an instance changes the process-wide default time zone.
 */
package com.zentafen.android.business;

import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.PriceRepository;
import com.zentafen.android.model.BookTimeModel;
import com.zentafen.android.model.CarTypeTimeTable;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BookCarDateTime implements Serializable {

	private static final long serialVersionUID = -6495544847004148031L;

	public static final String KEY = "_bookCarDateTime";

	/**
	 * The text fields are stored raw by the setters and re-padded by the getters, so setMonth("3")
	 * reads back as "03" through getMonth.
	 */
	private String year = "";
	private String month = "";
	private String day = "";
	private String hour = "";
	private String minute = "";
	private TimeZone timeZone = null;
	/**
	 * Trip time length taken from the matched BookTimeModel; initNow resets it to 0.
	 */
	private double estimate = 0;
	private int orderMaxDays;

	/**
	 * Static cache shared by all instances; it is replaced whenever a table built from the current
	 * order's key is not equal to it.
	 */
	public static CarTypeTimeTable carTypeList = null;

	private final String dateTimePattern = "yyyy:MM:dd:HH:mm";

	/**
	 * Set only by updateFields, so getDayText reflects the last initNow, parseDate or add call and
	 * ignores later setter calls.
	 */
	private Date calendarDate;

	public BookCarDateTime() {
		super();
		// resolveTimeZone prefers the timezone of the last shown location's region and otherwise
		// keeps the current default.
		setTimeZone(resolveTimeZone());
	}

	public BookCarDateTime(TimeZone timeZone) {
		super();
		setTimeZone(resolveTimeZone());
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public BookCarDateTime setTimeZone(TimeZone timeZone) {
		// Replaces the JVM default zone, so every later Calendar.getInstance and SimpleDateFormat
		// in the process, including those in this class, works in this zone.
		TimeZone.setDefault(timeZone);
		this.timeZone = timeZone;
		return this;
	}

	public BookCarDateTime initNow() {
		updateFields(Calendar.getInstance());
		estimate = 0;
		return this;
	}

	public void parseDate(Date da) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(da);
		updateFields(calendar);
	}

	/**
	 * 根据格式更新字段
	 * 
	 * @param calendar
	 */
	private void updateFields(Calendar calendar) {

		year = padTwo(calendar.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so the +1 stores January as "01".
		month = padTwo(calendar.get(Calendar.MONTH) + 1);
		day = padTwo(calendar.get(Calendar.DAY_OF_MONTH));
		hour = padTwo(calendar.get(Calendar.HOUR_OF_DAY));
		minute = padTwo(calendar.get(Calendar.MINUTE));
		calendarDate = calendar.getTime();
	}

	public BookCarDateTime addHour(int hour) {
		Calendar c = Calendar.getInstance();
		// Starting from toDate picks up values set through the setters; Calendar.add carries
		// overflow, so 23:50 plus 15 minutes becomes 00:05 on the next day.
		c.setTime(toDate());
		c.add(Calendar.HOUR_OF_DAY, hour);
		updateFields(c);
		return this;
	}

	public BookCarDateTime addMinute(int minut) {
		Calendar c = Calendar.getInstance();
		c.setTime(toDate());
		c.add(Calendar.MINUTE, minut);
		updateFields(c);
		return this;
	}

	private String padTwo(int num) {
		return String.format("%02d", num);
	}

	@Override
	public String toString() {
		StringBuilder strb = new StringBuilder();

		// Produces the same colon-separated shape as dateTimePattern, which toDate relies on to
		// parse it back.
		strb.append(getYear()).append(":").append(getMonth()).append(":").append(getDay()).append(":").append(getHour()).append(":")
				.append(getMinute());

		return strb.toString();
	}

	/**
	 * The day of the given time as yyyy-MM-dd (a flight's departure day).
	 */
	public String format(BookCarDateTime dateTime) {
		// Reads the argument's fields, not this instance's.
		return dateTime.getYear() + "-" + dateTime.getMonth() + "-" + dateTime.getDay();
	}

	public Date toDate() {
		// 解析失败时返回当前时间
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date da = calendar.getTime();
		try {
			// A new formatter is built on each call and parses in the default zone set through
			// setTimeZone.
			SimpleDateFormat sdf = new SimpleDateFormat(dateTimePattern);
			da = sdf.parse(this.toString());

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return da;
	}

	// getter setter
	public String getYear() {
		return year;
	}

	public BookCarDateTime setYear(String year) {
		this.year = year;
		return this;
	}

	public String getMonth() {
		return padTwo(Integer.parseInt(month));
	}

	public BookCarDateTime setMonth(String month) {
		this.month = month;
		return this;
	}

	public String getDay() {
		return padTwo(Integer.parseInt(day));
	}

	public BookCarDateTime setDay(String day) {
		this.day = day;
		return this;
	}

	public String getHour() {
		return padTwo(Integer.parseInt(hour));
	}

	public BookCarDateTime setHour(String hour) {
		this.hour = hour;
		return this;
	}

	public String getMinute() {
		return padTwo(Integer.parseInt(minute));
	}

	public BookCarDateTime setMinute(String minute) {
		this.minute = minute;
		return this;
	}

	public double getEstimate() {
		return estimate;
	}

	public BookCarDateTime setEstimate(double estimate) {
		this.estimate = estimate;
		return this;
	}

	/**
	 * Compares year and day of year, giving 今天, 明天 or 后天 for today, +1 and +2. Other days get
	 * the short weekday name from "EEE" in the default locale.
	 */
	public String getDayText() {
		SimpleDateFormat sdf = new SimpleDateFormat("EEE"); // 周
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(calendarDate);
		String dateText = "";
		if (isDaysFromToday(calendar, 0)) {
			dateText = "今天";
		} else if (isDaysFromToday(calendar, 1)) {
			dateText = "明天";
		} else if (isDaysFromToday(calendar, 2)) {
			dateText = "后天";
		} else {
			dateText = sdf.format(calendar.getTime());
		}

		return dateText;
	}

	private static boolean isDaysFromToday(Calendar calendar, int days) {
		Calendar day = Calendar.getInstance();
		// Adding to DAY_OF_YEAR carries into YEAR, so from a year's last day an offset of 1
		// matches day 1 of the next year; both fields must match.
		day.add(Calendar.DAY_OF_YEAR, days);
		return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * 获取默认地址的时区
	 * */
	private TimeZone resolveTimeZone() {
		TimeZone timeZone = TimeZone.getDefault();
		String tempTimeZoneStr = ZentafenApplication.lastShowLocation.getPoi().getRegion().timezone;
		if (!TextUtils.isEmpty(tempTimeZoneStr)) {
			// TimeZone.getTimeZone returns GMT for an ID it does not recognise.
			timeZone = TimeZone.getTimeZone(tempTimeZoneStr);
		}
		return timeZone;
	}

	/**
	 * 
	 * @Description:根据orderentity获取司机距离乘客上车时间
	 * @param :carType 车辆类型
	 * @param : entity
	 */
	public BookCarDateTime parseCarTypeAndServiceTypeAndServiceIDTime(String carType, List<CarPriceEntity> carlist, BusinessCommitOrderEntity entity) {
		// A null entity leaves the time untouched and returns this.
		if (entity != null) {
			int car_type_ids = parseCarTypeIds(entity);
			parseFixedProductId(entity);
			int product_type_id = parseProductTypeId(entity);
			if (carTypeList == null) {

				// Filled on first use and then reused across calls and instances.
				carTypeList = PriceRepository.loadCarTypeTimeTable(carType, carlist, entity);

			}
			if (carTypeList != null) {
				// The key is built from the car type, product type id, area code and fixed product
				// id; when it is not equal to the cached table, the table is reloaded for this
				// order.
				CarTypeTimeTable dbCarTypeList = new CarTypeTimeTable(carType, product_type_id, entity.area_code, entity.fixed_product_id);
				if (!dbCarTypeList.equals(carTypeList)) {
					carTypeList = PriceRepository.loadCarTypeTimeTable(carType, carlist, entity);
				}
			}
			// The time is shifted only when the map has an entry for the parsed car type id;
			// otherwise the time, estimate and max days stay as they were.
			if (carTypeList.getTimeMap() != null && carTypeList.getTimeMap().size() > 0 && carTypeList.getTimeMap().containsKey(car_type_ids)) {
				BookTimeModel model = carTypeList.getTimeMap().get(car_type_ids);
				LogUtils.log("panda", "==getmMinResponseTime==" + model.getmMinResponseTime() * 60 + "==getmTimeLength()==" + model.getmTimeLength());
				// The minimum response time is scaled by 60 and truncated to whole minutes: 0.5
				// gives addMinute(30), and 0.26 gives 15.
				addMinute((int) (model.getmMinResponseTime() * 60));
				setEstimate(model.getmTimeLength());
				setOrder_max_days(model.getOrder_max_days());
			}

		}

		return this;

	}

	protected int parseFixedProductId(BusinessCommitOrderEntity entity) {
		// Yields -1 when the entity is null or fixed_product_id is null or not an integer, since
		// Integer.valueOf throws NumberFormatException for both strings and the catch swallows it.
		int fixed_product_id = -1;
		try {
			if (entity != null) {
				fixed_product_id = Integer.valueOf(entity.fixed_product_id);
			}
		} catch (NumberFormatException e) {
		}
		return fixed_product_id;
	}

	protected int parseCarTypeIds(BusinessCommitOrderEntity entity) {
		// Defaults to 0 for a null entity or non-numeric text, the same rule parseProductTypeId
		// uses.
		int car_type_ids = 0;
		try {
			if (entity != null) {
				car_type_ids = Integer.valueOf(entity.car_type_ids);
			}
		} catch (NumberFormatException e) {
		}
		return car_type_ids;
	}

	protected int parseProductTypeId(BusinessCommitOrderEntity entity) {
		int product_type_id = 0;
		try {
			if (entity != null) {
				product_type_id = Integer.valueOf(entity.product_type_id);
			}
		} catch (NumberFormatException e) {
		}
		return product_type_id;
	}

	public int getOrder_max_days() {
		return orderMaxDays;
	}

	public BookCarDateTime setOrder_max_days(int order_max_days) {
		this.orderMaxDays = order_max_days;
		return this;
	}

}
