/*
 * Feeds a city list view: setCities stores the full list, which is also what is shown until the
 * filter publishes a narrower one. getView builds each row anew and puts a letter header above the
 * first city of each initial when foreignMode is off. getPositionForLetter searches the shown
 * list, so side-bar jumps follow the current filter. The filter always scans allCities, replaces
 * shownCities and toggles the empty view.
 */
package com.zentafen.android.business.selectcity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.model.CityEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cities in a list, under the initial letter of their English (pinyin) name unless foreign
 * cities are shown. The filter keeps the cities whose name, English name or short name holds the
 * typed text; a tap hands the city to the listener.
 */
public class CityListAdapter extends BaseAdapter implements Filterable {

    public interface CitySelectListener {
        void onCitySelected(CityEntry city);
    }

    private final LayoutInflater inflater;
    private final CitySelectListener listener;
    /**
     * allCities is what the filter always scans; shownCities is either the same list object or the
     * filter's result list.
     */
    private List<CityEntry> allCities = new ArrayList<CityEntry>();
    private List<CityEntry> shownCities = new ArrayList<CityEntry>();
    private boolean foreignMode;
    private View emptyView;

    public CityListAdapter(LayoutInflater inflater, CitySelectListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    public void setData(List<CityEntry> cities) {
        setCities(cities);
    }

    public void setCities(List<CityEntry> cities) {
        // A null list becomes an empty one, so getCount and the filter never see null; the
        // caller's list is kept by reference, not copied.
        allCities = cities == null ? new ArrayList<CityEntry>() : cities;
        // Setting new data drops any earlier filter result until the filter runs again.
        shownCities = allCities;
        notifyDataSetChanged();
    }

    public void setForeignMode(boolean foreignMode) {
        this.foreignMode = foreignMode;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Position of the first shown city whose English name starts with the letter, or -1.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < shownCities.size(); i++) {
            // A city with no English name never matches a one-letter key, and the case of the
            // letter does not matter.
            if (initial(shownCities.get(i)).equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    private static String initial(CityEntry city) {
        String en = city.getEnName();
        // Locale.ENGLISH keeps the uppercasing independent of the device locale, so initials
        // compare the same on every device.
        return TextUtils.isEmpty(en) ? "" : en.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    @Override
    public int getCount() {
        return shownCities.size();
    }

    @Override
    public Object getItem(int position) {
        return shownCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CityEntry city = shownCities.get(position);
        // convertView is never reused; each call builds a new row, so a header can never carry
        // over from a recycled row.
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        String letter = initial(city);
        // A header appears when the initial differs from the previous shown city's: shown Beijing,
        // Baoding, Chengdu gives a B header at 0 and a C header at 2; cities of one initial must
        // be adjacent or their letter repeats.
        if (!foreignMode && (position == 0 || !letter.equals(initial(shownCities.get(position - 1))))) {
            TextView header = new TextView(inflater.getContext());
            header.setText(letter);
            header.setTextColor(Color.GRAY);
            header.setPadding(30, 10, 30, 10);
            row.addView(header);
        }
        TextView name = new TextView(inflater.getContext());
        name.setText(city.getName());
        name.setTextSize(16);
        name.setPadding(30, 24, 30, 24);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCitySelected(city);
            }
        });
        row.addView(name);
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<CityEntry> result = new ArrayList<CityEntry>();
                // A null or all-space constraint keeps every city; the key is lowercased once and
                // compared with lowercased fields.
                String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
                for (CityEntry city : allCities) {
                    // Any of the three names may match; e.g. key "bei" keeps a city whose English
                    // name is Beijing.
                    if (key.length() == 0 || contains(city.getName(), key) || contains(city.getEnName(), key)
                            || contains(city.getShortName(), key)) {
                        result.add(city);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping shownCities changes what getView, getCount and getPositionForLetter
                // read.
                shownCities = (List<CityEntry>) results.values;
                if (emptyView != null) {
                    // The empty view shows only when the filter kept no city; setCities does not
                    // touch it.
                    emptyView.setVisibility(results.count == 0 ? View.VISIBLE : View.GONE);
                }
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String text, String key) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.ENGLISH).contains(key);
    }
}
