package com.zentafen.android.business.model;

import java.io.File;
import java.io.Serializable;

/**
 * An order being made on the voice and quick order screens: where from, when, for how long and the
 * recorded voice message.
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String cityName;
    public String startAddress;
    public String startPoiName;
    public String startLatitude;
    public String startLongitude;
    public long startTime;
    public long timeLength;
    public File voiceFile;
    public String isVoice = "0";
    public String isAsap = "1";
    public String productTypeId;

    public void setIsVoice(String isVoice) {
        this.isVoice = isVoice;
    }

    public void setIsAsap(String isAsap) {
        this.isAsap = isAsap;
    }
}
