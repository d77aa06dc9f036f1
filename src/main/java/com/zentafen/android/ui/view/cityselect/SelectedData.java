/*
 * Holds the chosen city as static state shared across screens, starting with index 0 and "北京".
 * changeCity records a pick and sets the flag, while setNoChange clears only the flag and leaves
 * index and name in place.
 */
package com.zentafen.android.ui.view.cityselect;

/**
 * 选中item数据
 */
public class SelectedData {

    private static boolean isChange = false;
    private static int index = 0;
    private static String cityName = "北京";

    public static void changeCity(boolean change, int Index, String name) {
        isChange = change;
        index = Index;
        cityName = name;
    }

    public static void setNoChange() {
        isChange = false;
    }

    public static boolean isChange() {
        return isChange;
    }

    public static int getIndex() {
        return index;
    }

    public static String getCityName() {
        return cityName;
    }

}
