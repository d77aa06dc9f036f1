/*
 * Builds each ViewPager page in code as a white vertical LinearLayout holding the car's name, an
 * optional description from the car type map, the fare text and a rules link. The page count
 * follows the cars list, and each fare is looked up in the CarfareResult by car type id.
 * instantiateItem adds a page to the container and destroyItem removes it. The page view is itself
 * the key object, which isViewFromObject checks by identity.
 */
package com.zentafen.android.business.ordercar.price;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.model.CarTypeEntry;

import java.util.HashMap;
import java.util.List;

/**
 * One page per car type: its name, its estimated fare (when the trip's ends are known) and a link
 * to the pricing rules.
 */
public class CarfarePagerAdapter extends PagerAdapter {

    private final Context context;
    private final CarfareResult carfare;
    private final List<CarPriceEntity> cars;
    private final String rulesUrl;
    private final boolean routeKnown;
    /**
     * Optional and keyed by car type id as a String. It can be set after construction, but setting
     * it does not rebuild pages that already exist.
     */
    private HashMap<String, CarTypeEntry> carTypeMap;

    public CarfarePagerAdapter(Context context, String productType, CarfareResult carfare, List<CarPriceEntity> cars,
                               String rulesUrl, boolean routeKnown, String cityShort) {
        this.context = context;
        this.carfare = carfare;
        this.cars = cars;
        this.rulesUrl = rulesUrl;
        this.routeKnown = routeKnown;
    }

    public void setCarTypeMap(HashMap<String, CarTypeEntry> carTypeMap) {
        this.carTypeMap = carTypeMap;
    }

    public int getPageCount() {
        // A null list gives zero pages instead of failing.
        return cars == null ? 0 : cars.size();
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CarPriceEntity car = cars.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        TextView name = new TextView(context);
        name.setTextSize(18);
        name.setText(car.getName());
        page.addView(name);
        // The int id is turned into a String because the map's keys are Strings, so car type 3 is
        // looked up as "3".
        CarTypeEntry entry = carTypeMap == null ? null : carTypeMap.get(String.valueOf(car.getCarTypeId()));
        if (entry != null && entry.getDesc() != null) {
            TextView desc = new TextView(context);
            desc.setText(entry.getDesc());
            page.addView(desc);
        }
        TextView price = new TextView(context);
        price.setTextSize(24);
        price.setTextColor(Color.RED);
        CarfareResultEntity fare = carfare == null ? null : carfare.getCurrCarfareResultByCarTypeId(car.getCarTypeId());
        // Shows the estimate only when routeKnown is true, this car type has a result and its
        // estimated price is not null. For example, a price of 35 shows "约35元". In every other
        // case a fixed prompt is shown instead.
        price.setText(routeKnown && fare != null && fare.getEstimated_price() != null
                ? "约" + fare.getEstimated_price() + "元" : "起终点确定后可预估车费");
        page.addView(price);
        TextView rules = new TextView(context);
        rules.setText("计价规则");
        rules.setTextColor(Color.BLUE);
        rules.setPadding(0, 30, 0, 0);
        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page opens the same rulesUrl, whichever car it shows.
                context.startActivity(CommonWebViewActivity.createIntent(context, rulesUrl));
            }
        });
        page.addView(rules);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
