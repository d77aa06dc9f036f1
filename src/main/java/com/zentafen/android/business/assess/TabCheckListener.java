package com.zentafen.android.business.assess;

import android.widget.RadioGroup;

import com.zentafen.android.R;

/**
 * A tab of the comment screen was checked: the pager shows its page.
 */
public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final CommentActivity activity;

    public TabCheckListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int page = checkedId == R.id.tab_3 ? 2 : checkedId == R.id.tab_2 ? 1 : 0;
        if (activity.viewPager.getCurrentItem() != page) {
            activity.viewPager.setCurrentItem(page);
        }
    }
}
