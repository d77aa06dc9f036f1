/*
 * Declares the abstract operations a home-page business Fragment must supply: resetting its views,
 * taking start and guessed end addresses, refreshing, and returning its current YCProduct. It
 * holds no state and no logic of its own.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew;

import androidx.fragment.app.Fragment;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;

public abstract class BaseBusinessFragment extends Fragment {

    public abstract void resetViewStatusWhileBackHome();
    /**
     * 点推荐去向或相同起点设置推荐终点
     * @param startAddress
     * @param endAddress
     */
    public abstract void setStartAddressAndGuessWhere(AddressModle startAddress, AddressModle endAddress);

    /**
     * 点击常用地址
     * @param address
     * @param isPoi
     */
    public abstract void handleStartAddressFromPoi(String address, boolean isPoi);

    public abstract void setStartAddress(String startAddress);

    public abstract void refreshPage();

    public abstract YCProduct getCurrYCProduct();

}
