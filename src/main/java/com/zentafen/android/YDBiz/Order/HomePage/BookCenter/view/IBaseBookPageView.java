/*
 * Declares the calls a booking presenter makes back into its page: time-row setup and
 * clickability, car and fare details, luxury-only and bargaining controls, and the date,
 * passenger, account and address rows. It also covers no-car tips and the fare-estimate loading
 * and no-network states. AnimationBookFragment and NormalBookFragment implement it and pass
 * themselves to their presenters' constructors.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;

public interface IBaseBookPageView {
    void initTimeView(boolean showAsap, int mRequirement, boolean timeStringIsAsapOrNowStr);

    void setTimeClickable(boolean timeClickable);

    void initCarInfoRelevantData(CarModle carmodle, CarfareResult mCarFareResult, String productDesc, int productid, int productStyle, Integer[] seatlavel, int maxReward, String priceDisplayRatio, boolean isOnlySelectSpecial);

    void refreshTaxiRowViewStatus(YCProduct ycProduct, boolean isTimeUncertain, boolean isLuxurySpecial, boolean isFareUnknown);

    void setOnlySelectLuxuryVisiable(boolean isSelectLuxury);

    void setOnlySelectLuxuryTxtAndStatus(String statusTips, boolean isLuxuryUseAble);

    void resetBargainingViewStatus(YCProduct ycProduct, boolean isOnlySelectLuxury);

    /**
     * Bounds for the editable bargain value, passed as a low and a high fare in that order.
     */
    void setEditBargainValueRange(int nocarFareLow, int fareHigh);

    void setDataTime(String clickStrDataTip, String clickStrTime, boolean isEstimate);

    void setPassenger(String clickStrName, String clickStrTel);

    void setAccountText(String clickStrAccount);

    void showOrHideAccount(boolean showAccount);

    void setStartAddress(String startAddress);

    void setStartLocationLock(boolean finishLoctionFlag);

    void setEndAddress(String endAddress);

    void setEndLocationLock(boolean finishLoctionFlag);

    void refreshAddressSwitchViewStatus(boolean isCanSwitch);

    void setEditBargainTaxiTips(String defaultMessage);


    void initNOCarTips(boolean isHiddenTipImg);

    void showTimeSelect();

    void showFareEstimateLoading();

    /**
     * The only query in this interface; every other method pushes state into the view.
     */
    boolean isShowFareEstimateLoading();

    void showNoNetwork();
}
