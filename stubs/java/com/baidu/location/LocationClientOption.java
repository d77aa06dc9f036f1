// Stand-in for LocationClientOption of the Baidu location SDK. The stand-in client reads the fix
// interval and whether to add the address; the other options change nothing for a fixed or recorded point.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean open) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Fixes come in the coordinates they are set in (bd09ll, the type the code asks for). */
    public void setCoorType(String type) {
    }

    /** Under 1000 ms: one fix per start or request. */
    public void setScanSpan(int ms) {
        scanSpan = ms;
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setTimeOut(int ms) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }
}
