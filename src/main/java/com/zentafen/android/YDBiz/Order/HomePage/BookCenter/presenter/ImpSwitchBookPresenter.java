/*
 * Booking presenter for a two-tab page. isLeft chooses which of the first two products the
 * presenter serves, while isSelected, set separately, is what isLeftSelected reports. The fluent
 * setters return this for chaining, and isLeft must be set before initYCProduct or
 * getSelectProductPosition run for the chosen tab to apply. For meet-plane products it also fills
 * the airport and destination and, on the left tab only, the flight number, with departure and
 * arrival times formatted for the view. clearFlightNumber empties both the view field and the
 * stored flight info.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.ISwitchBookPageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

//状态切换启动逻辑
public class ImpSwitchBookPresenter extends ABookBasePresenter {
    /**
     * True uses product 0; false uses product 1 when the list holds two or more products.
     */
    private boolean isLeft;
    private boolean isSelected = true;

    public ImpSwitchBookPresenter(ISwitchBookPageView mIBookPageView, Context activity, BookCarModle mBookCarModle) {
        super(mIBookPageView, activity, mBookCarModle);
    }

    @Override
    public boolean isLeftSelected() {
        return isSelected;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public ImpSwitchBookPresenter setLeftSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public ImpSwitchBookPresenter setIsLeft(boolean left) {
        isLeft = left;
        return this;
    }

    @Override
    public YCProduct initYCProduct() {
        // With a single product, both tabs use product 0.
        if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() > 1) {
            return mBookCarModle.getYcProductList().get(isLeft ? 0 : 1);
        } else if (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() == 1) {
            return mBookCarModle.getYcProductList().get(0);
        }
        return null;
    }

    @Override
    public void initAllViewsData() {
        super.initAllViewsData();
    }

    @Override
    public int getSelectProductPosition() {
        // Mirrors initYCProduct: it returns 0 for the left tab or a single-product list, and 1
        // otherwise.
        return isLeft || (mBookCarModle != null && mBookCarModle.getYcProductList() != null && mBookCarModle.getYcProductList().size() == 1) ? 0 : 1;
    }


    /**
     * 处理航班号（来自查询航班号的结果）
     *
     * @param flightModle 航班信息，为null时不处理
     */
    public void handleFlightNumber(FlightInfoModle flightModle) {
        if (flightModle == null) return;
        if (mYCProduct instanceof MeetPlaneYCProduct) {
            ((MeetPlaneYCProduct) mYCProduct).setmFlightInfoModle(flightModle);
        }
        // Each airport display string appends the _t field to its base field with no separator.
        String fromAirportTime = flightModle.getFlight_dep() + flightModle.getFlight_dep_t();
        String endAirportTime = flightModle.getFlight_arr() + flightModle.getFlight_arr_t();

        // Both times are formatted in the arrival timezone given by the flight data;
        // TimeZone.getTimeZone falls back to GMT for an unknown id.
        TimeZone timeZoneStart = TimeZone.getTimeZone(flightModle.getFlight_arr_timezone());
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM月dd日 HH:mm");

        //先读取时区
        timeFormat.setTimeZone(timeZoneStart);
        String departureTime = "";
        String arriveTime = "";
        // The std and sta values are parsed as seconds and multiplied by 1000 for Date
        // milliseconds, so 1700000000 becomes 1700000000000. If parsing fails, any time not yet
        // formatted stays an empty string.
        try {
            departureTime = timeFormat.format(new Date(Long.parseLong(flightModle.getFlight_std()) * 1000));
            arriveTime = timeFormat.format(new Date(Long.parseLong(flightModle.getFlight_sta()) * 1000));
        } catch (Exception e) {

        }

        ((ISwitchBookPageView) mIBookPageView).setFlightNumber(flightModle.getFlight_number(), fromAirportTime, endAirportTime, departureTime, arriveTime);


    }

    @Override
    public void loadAddress(YCProduct targetYCProduct) {
        // After the base loads the addresses, a meet-plane product's start is handled as an
        // airport and its end as an address, both with isOpen false.
        super.loadAddress(targetYCProduct);
        //只用于加载MettPlaneProduct 航班号逻辑
        if (targetYCProduct instanceof MeetPlaneYCProduct) {
            //地址数据
            handleAirPort((AirportModle) targetYCProduct.getmStartAddress(), false);
            handleEndAddress((AddressModle) targetYCProduct.getmEndAddress(), false);
            //左边tab才有航班号
            if (isLeft) {
                // Only the left tab shows a flight number, and a null flight info is ignored by
                // handleFlightNumber.
                handleFlightNumber(((MeetPlaneYCProduct) targetYCProduct).getmFlightInfoModle());
            }
        }
    }


    /**
     * 实际清除航班号码控制器，
     */
    public void clearFlightNumber() {
        // Only meet-plane products carry a flight number, so for other products the view is left
        // untouched.
        if (mYCProduct instanceof MeetPlaneYCProduct) {
            ((ISwitchBookPageView) mIBookPageView).clearFlightNumber();
            if (mYCProduct instanceof MeetPlaneYCProduct) {
                ((MeetPlaneYCProduct) mYCProduct).setmFlightInfoModle(null);
            }

        }
    }


}
