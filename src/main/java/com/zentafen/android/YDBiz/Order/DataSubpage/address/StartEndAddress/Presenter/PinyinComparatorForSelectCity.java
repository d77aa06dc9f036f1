/*
 * Orders city entities by phonetic spelling, ignoring case, for sorting city lists.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;

import java.util.Comparator;

public class PinyinComparatorForSelectCity implements Comparator<WholeCityEntity> {

    public int compare(WholeCityEntity o1, WholeCityEntity o2) {
        // A null entity sorts before any non-null one, and two nulls compare equal.
        if (o1 == null || o2 == null) {
            if (o1 != null) {
                return 1;
            } else if (o2 != null) {
                return -1;
            } else {
                return 0;
            }
        }
        return o1.getCn_phonetic().compareToIgnoreCase(o2.getCn_phonetic());
    }

}
