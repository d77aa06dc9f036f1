/*
 * Compares cities by getEnName ignoring case. A null name counts as the empty string, so unnamed
 * cities sort first.
 */
package com.zentafen.android.business.home;

import com.zentafen.android.model.CityEntry;

import java.util.Comparator;

/**
 * Orders cities by their English (pinyin) name, ignoring case.
 */
public class CityEntryComparator implements Comparator<CityEntry> {

    @Override
    public int compare(CityEntry lhs, CityEntry rhs) {
        String l = lhs.getEnName() == null ? "" : lhs.getEnName();
        String r = rhs.getEnName() == null ? "" : rhs.getEnName();
        return l.compareToIgnoreCase(r);
    }
}
