/*
 * Each row of the region picker gets a listener bound to its region; a click adds that region to
 * the page's path, rebuilds the name of the whole path, then either shows the next level in the
 * same list or returns the path as the result.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.zentafen.android.my.coupon.entity.CouponRegionEntity;

import java.util.List;

/**
 * A province opens its cities, a city its counties; the last level picked closes the page with
 * the names ("location", space separated) and the regions ("location_data").
 */
class RegionClickListener implements View.OnClickListener {

    private final BaseAdapter adapter;
    private final CouponRegionEntity region;

    RegionClickListener(BaseAdapter adapter, CouponRegionEntity region) {
        this.adapter = adapter;
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be the LocationSelectActivity, since the path and list live
        // there.
        LocationSelectActivity activity = (LocationSelectActivity) v.getContext();
        // Added before the children are checked, so the picked region is part of both the shown
        // path and the returned data.
        activity.displayedRegions.add(region);
        // Level 1 uses cities, level 2 counties; any other level has no children and ends the
        // pick.
        List<CouponRegionEntity> children = region.level == 1 ? region.getCities()
                : region.level == 2 ? region.getCounties() : null;
        StringBuilder names = new StringBuilder();
        for (CouponRegionEntity r : activity.displayedRegions) {
            // The separator is added only after the first name, so two picks give "A B" with no
            // leading space.
            names.append(names.length() == 0 ? "" : " ").append(r.getCn());
        }
        if (children != null && !children.isEmpty()) {
            activity.regionData = children;
            activity.topLocationText.setText(names);
            activity.topLocationText.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Scrolls back to the top for the new level.
            activity.locationList.setSelection(0);
            return;
        }
        Intent data = new Intent();
        data.putExtra("location", names.toString());
        data.putExtra("location_data", activity.displayedRegions);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
