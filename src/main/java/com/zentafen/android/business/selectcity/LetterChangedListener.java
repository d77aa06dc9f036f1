package com.zentafen.android.business.selectcity;

import com.zentafen.android.YDBiz.Order.DataSubpage.city.SideBar;

/**
 * A letter of the side bar was touched: the list jumps to the cities starting with it (to the
 * top for the entries that are no letter).
 */
public class LetterChangedListener implements SideBar.OnTouchingLetterChangedListener {

    private final SelectCityZCActivity activity;

    public LetterChangedListener(SelectCityZCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (activity.cityAdapter == null) {
            return;
        }
        int position = activity.cityAdapter.getPositionForLetter(s);
        if (position >= 0) {
            activity.cityListView.setSelection(position + activity.cityListView.getHeaderViewsCount());
        } else {
            activity.cityListView.setSelection(0);
        }
    }
}
