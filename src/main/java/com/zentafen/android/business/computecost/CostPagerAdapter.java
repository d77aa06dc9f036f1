package com.zentafen.android.business.computecost;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zentafen.android.business.ordercar.price.CarfareItem;

/**
 * One page per priced car type: its picture and its name.
 */
public class CostPagerAdapter extends PagerAdapter {

    private final ComputeCostActivityNew activity;

    public CostPagerAdapter(ComputeCostActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.priceItems == null ? 0 : activity.priceItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CarfareItem item = activity.priceItems.get(position);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(activity);
        page.addView(image);
        activity.imageLoader.displayImage(item.imageUrl, image, activity.displayOptions);
        TextView name = new TextView(activity);
        name.setText(item.name);
        page.addView(name);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
