/*
 * Supplies the map and filterable car list panels of the classic car choice, plus fixed texts for
 * a timeout and for the cancel prompt.
 */
package com.zentafen.android.business.ordercar.fragment.factory;

import androidx.fragment.app.Fragment;

import com.zentafen.android.business.ordercar.fragment.CarListFragment;
import com.zentafen.android.business.ordercar.fragment.MapFragment;

/**
 * The panels of the classic car choice: the map and the car list with its car type filter.
 */
public class DefaultFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createMapFragment() {
        return new MapFragment();
    }

    @Override
    public Fragment createListFragment() {
        return new CarListFragment();
    }

    @Override
    public String getTimeoutMessage() {
        return "选择司机超时，订单已失效";
    }

    @Override
    public String getCancelMessage(int mapType, int carCount, double corporateId) {
        // Only the driver count picks the text: 3 gives a question naming 3 drivers who answered,
        // while 0 or less gives the still-searching question.
        if (carCount > 0) {
            return "已有" + carCount + "位司机响应，确定要取消行程吗？";
        }
        return "正在为您寻找司机，确定要取消行程吗？";
    }

    @Override
    public String getCancelButtonText() {
        return "取消行程";
    }
}
