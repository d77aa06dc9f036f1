/*
 * Copies the city names into a ListView and shows it in a focusable drop-down PopupWindow under
 * the anchor. A tap closes the popup. If the tapped city's short code differs from currentCity,
 * the global selected city is replaced, written back, and a change is notified on CityUris.URI.
 */
package com.zentafen.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.city.CityUris;
import com.zentafen.android.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the title, dropped under it. Picking another city makes it the selected city and
 * tells the city observers; the arrow stops animating while the list is open.
 */
public class CityPopup {

    private final Activity activity;
    private final View anchor;
    private final View arrow;
    private final PopupWindow window;

    public CityPopup(Activity activity, View anchor, final List<CityItem> cities, View arrow, final String currentCity) {
        this.activity = activity;
        this.anchor = anchor;
        this.arrow = arrow;
        // names mirrors cities by index, so a list position also indexes cities in the tap
        // handler. The cities list therefore must not change after construction.
        List<String> names = new ArrayList<String>();
        for (CityItem item : cities) {
            names.add(item.name);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        // The transparent background together with the outside-touchable flag lets a touch outside
        // the window close it.
        window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window.dismiss();
                CityItem item = cities.get(position);
                // equals is called on the item's code, so items need a non-null enShort. A null
                // currentCity makes every pick count as a change.
                if (!item.enShort.equals(currentCity)) {
                    ZentafenApplication.selectedCity.parseCityEntity(new CityEntity(item.name, item.enShort));
                    ZentafenApplication.selectedCity.writeLastInfo();
                    CityPopup.this.activity.getContentResolver().notifyChange(CityUris.URI, null);
                }
            }
        });
    }

    public void show() {
        // The arrow's animation is cleared before showing, and nothing here restarts it when the
        // popup closes.
        arrow.clearAnimation();
        window.showAsDropDown(anchor);
    }
}
