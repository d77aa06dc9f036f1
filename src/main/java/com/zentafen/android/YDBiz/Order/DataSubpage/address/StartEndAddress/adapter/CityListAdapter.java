/*
 * Backs the city search list: setCities holds the full list, and the Filter from getFilter picks
 * the matches for the typed text. publishResults swaps those matches into the shown list that
 * getCount, getItem and getView read. Nothing is shown until a filter runs, and reset empties the
 * shown list again. Each row keeps a CityListItem in its view tag, which forwards taps to the
 * listener given to the constructor.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按输入的城市名、拼音或城市代码前缀筛选城市；没有结果时显示 setEmptyView 给出的视图
 */
public class CityListAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private CityListItem.OnCityClickListener listener;
    /**
     * The full source list; it is never null, because setCities turns null into an empty list.
     */
    private List<WholeCityEntity> cities = new ArrayList<>();
    /**
     * What the list displays; it starts empty and is replaced whole by each filter result or by
     * reset.
     */
    private List<WholeCityEntity> shown = new ArrayList<>();
    private View emptyView;
    private Filter filter;

    public CityListAdapter(LayoutInflater inflater, CityListItem.OnCityClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    public void setCities(List<WholeCityEntity> cities) {
        // Changing the source does not refresh the shown rows; the new cities take effect on the
        // next filter run.
        this.cities = cities == null ? new ArrayList<WholeCityEntity>() : cities;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void reset() {
        shown = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public WholeCityEntity getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_select_item, parent, false);
            // The layout's letter header is hidden once, when the row view is created, because
            // these results are a flat list with no letter groups.
            convertView.findViewById(R.id.city_select_alpha_text).setVisibility(View.GONE);
            convertView.setTag(new CityListItem(convertView, listener));
        }
        ((CityListItem) convertView.getTag()).bind(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // The Filter is created on first request and the same instance is returned afterwards.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<WholeCityEntity> found = new ArrayList<>();
                    // The key is trimmed and lowercased, and each field is lowercased in
                    // startsWith, so matching ignores case; for example, typing " BJ " tests every
                    // field against the prefix "bj".
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                    // A blank key gives an empty result, so clearing the box shows the empty view
                    // rather than every city.
                    if (key.length() > 0) {
                        for (WholeCityEntity city : cities) {
                            // A city is added once even when several of its fields match, because
                            // the three tests share one condition.
                            if (startsWith(city.getCity_name(), key) || startsWith(city.getCn_phonetic(), key)
                                    || startsWith(city.getYd_code(), key)) {
                                found.add(city);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown = (List<WholeCityEntity>) results.values;
                    if (emptyView != null) {
                        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private static boolean startsWith(String value, String key) {
        // Null or empty fields never match.
        return !TextUtils.isEmpty(value) && value.toLowerCase().startsWith(key);
    }
}
