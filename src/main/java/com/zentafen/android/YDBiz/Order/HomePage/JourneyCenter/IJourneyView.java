package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.text.SpannableString;

/**
 * The journey card a journey state fills: HomeNotificationFragment shows the latest journey, the
 * rows of JourneyViewWindow show the others.
 */
public interface IJourneyView {

    void setMsgNum(int msgNum);

    void setOtherState(boolean isVisible);

    void setStateText(String state);

    void setJourneyTime(String time);

    void setCarBrand(String brand);

    void setCarNum(String carNum);

    void setPassenger(String passenger);

    void setJourneyTips(String journeyTips);

    void setJourneyTips(SpannableString journeyTips);

    void setCarImage(String url);

    void setCarImage(boolean isDefaultUrl);

    void setDispatchCarImage(boolean isVisible);
}
