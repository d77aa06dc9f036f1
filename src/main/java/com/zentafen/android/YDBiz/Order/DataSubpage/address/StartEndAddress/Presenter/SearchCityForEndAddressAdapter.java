/*
 * Shows the cities from a full list that match typed text, and reports a tapped city through the
 * supplied ItemClick callback. Callers set the full list and the empty-result view, then pass text
 * to getFilter(). The Filter matches on a worker thread, and publishResults swaps in the matches
 * on the UI thread, toggles the empty view and redraws.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCityForEndAddressAdapter extends BaseAdapter {

    /**
     * The matches currently shown; publishResults replaces it and clearData empties it in place.
     */
    private List<WholeCityEntity> filterCityEntrys = new ArrayList<>();
    /**
     * Must be set before the first filter run, because performFiltering iterates it directly.
     */
    private List<WholeCityEntity> allCityEntrys;
    private LayoutInflater miInflater;
    private SelectCityForEndAddressAdapter.ItemClick mItemClick;
    /**
     * Shown when a filter run finds no match and hidden otherwise; must be set before results are
     * published.
     */
    private View tv_city_search_result_null_title;

    public SearchCityForEndAddressAdapter(LayoutInflater mInflater,SelectCityForEndAddressAdapter.ItemClick mItemClick) {
        this.miInflater = mInflater;
        this.mItemClick = mItemClick;
    }

    public void setAllCityEntrys(List<WholeCityEntity> allCityEntrys) {
        this.allCityEntrys = allCityEntrys;
    }

    public void setEmptyView(View tv_city_search_result_null_title){
        this.tv_city_search_result_null_title = tv_city_search_result_null_title;
    }

    /**
     * Empties the shown matches but leaves the empty-result view's visibility as it was.
     */
    public void clearData(){
        filterCityEntrys.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filterCityEntrys.size();
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    private AdapterFilter mAdapterFilter;

    /**
     * One filter is created on first use and reused for every query.
     */
    public Filter getFilter() {
        if (mAdapterFilter == null) {
            mAdapterFilter = new AdapterFilter();
        }
        return mAdapterFilter;
    }

    private class AdapterFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResult = null;
            // A null or empty query returns null results, which publishResults turns into an empty
            // list and the empty view.
            if (constraint != null && constraint.length() > 0) {
                filterResult = new FilterResults();
                // Only the query is lowercased and the fields are searched as stored, so an
                // uppercase Latin letter in a field cannot match a typed letter.
                String filterString = constraint.toString().toLowerCase();
                int filterLen = filterString.length();

                List<WholeCityEntity> newCityEntrys = new ArrayList<>();

                // Each city is tested on its phonetic spelling, then its name, then its code, and
                // is added once, at the first field that matches; the continue statements skip the
                // later fields.
                for (WholeCityEntity cityEntry : allCityEntrys) {
                    String cityName = cityEntry.getCity_name();
                    String ydCode = cityEntry.getYd_code();
                    String cn = cityEntry.getCn_phonetic();
                    if (TextUtils.isEmpty(cn)) {

                    } else {
                        String[] filterSplit = new String[filterLen];
                        int[] findCityNameIndexs = new int[filterLen];
                        for (int i = 0; i < filterString.length(); i++) {
                            /*
                            * 建立字母索引
                            * */
                            filterSplit[i] = filterString.substring(i, i + 1);
                            // indexOf returns the first occurrence of each typed character, so a
                            // repeated character maps to the same position.
                            findCityNameIndexs[i] = cn.indexOf(filterSplit[i]);
                        }

                        // A match needs the first typed character at the start of the field and
                        // each following character's position at or after the previous one; a
                        // character that is absent gives -1 and fails. With "beijing", "bj" gives
                        // 0,3 and matches, "jb" fails because 3 is not 0, and "bb" gives 0,0 and
                        // matches.
                        if (findCityNameIndexs[0] == 0) {
                            boolean append = true;
                            for (int i = 0; i < filterLen - 1; i++) {
                                /*
                                *      检测真实字母的下标是否一致。
                                *  */
                                if (findCityNameIndexs[i] == -1 || findCityNameIndexs[i + 1] < findCityNameIndexs[i]) {
                                    append = false;
                                    break;
                                }
                            }
                            if (append) {
                                newCityEntrys.add(cityEntry);
                                continue;
                            }
                        }
                    }

                    // The name gets the same first-position test, so the first typed character
                    // must equal the name's first character.
                    if (!TextUtils.isEmpty(cityName)) {
                        String[] filterSplit = new String[filterLen];
                        int[] findCityNameIndexs = new int[filterLen];
                        if(filterLen == 1){
                            filterSplit[0] = filterString;
                            findCityNameIndexs[0] = cityName.indexOf(filterSplit[0]);
                        }
                        for (int i = 0; i < filterString.length(); i++) {
                            filterSplit[i] = filterString.substring(i, i + 1);
                            findCityNameIndexs[i] = cityName.indexOf(filterSplit[i]);
                        }
                        if (findCityNameIndexs[0] == 0) {
                            boolean append = true;
                            for (int i = 0; i < filterLen - 1; i++) {
                                if (findCityNameIndexs[i] == -1 || findCityNameIndexs[i + 1] < findCityNameIndexs[i]) {
                                    append = false;
                                    break;
                                }
                            }
                            if (append) {
                                newCityEntrys.add(cityEntry);
                                continue;
                            }
                        }
                    }

                    // The code is tested the same way; as the last field, it needs no continue.
                    if (!TextUtils.isEmpty(ydCode)) {
                        String[] filterSplit = new String[filterLen];
                        int[] findCityNameIndexs = new int[filterLen];
                        if(filterLen == 1){
                            filterSplit[0] = filterString;
                            findCityNameIndexs[0] = ydCode.indexOf(filterSplit[0]);
                        }
                        for (int i = 0; i < filterString.length(); i++) {
                            filterSplit[i] = filterString.substring(i, i + 1);
                            findCityNameIndexs[i] = ydCode.indexOf(filterSplit[i]);
                        }
                        if (findCityNameIndexs[0] == 0) {
                            boolean append = true;
                            for (int i = 0; i < filterLen - 1; i++) {
                                if (findCityNameIndexs[i] == -1 || findCityNameIndexs[i + 1] < findCityNameIndexs[i]) {
                                    append = false;
                                    break;
                                }
                            }
                            if (append) {
                                newCityEntrys.add(cityEntry);
                            }
                        }
                    }
                }
                filterResult.values = newCityEntrys;
                filterResult.count = newCityEntrys.size();
            }
            return filterResult;
        }

        @Override
        protected void publishResults(CharSequence cs, FilterResults fr) {
            if (fr == null) {
                filterCityEntrys = new ArrayList<>();
            } else {
                // The adapter keeps the list built in performFiltering itself rather than a copy.
                filterCityEntrys = (List<WholeCityEntity>) fr.values;
            }
            tv_city_search_result_null_title.setVisibility(filterCityEntrys.size() == 0 ? View.VISIBLE : View.GONE);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        final WholeCityEntity entry = filterCityEntrys.get(position);
        if (convertView == null) {
            convertView = miInflater.inflate(R.layout.city_select_item, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.city_select_name);
            viewHolder.city_select_item_ly = convertView.findViewById(R.id.city_select_item_ly);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Row views are recycled, so both branches set padding and background: the first row gets
        // 8dp of top padding and plain white, and later rows get a top-border drawable and no
        // padding.
        if (position == 0) {
            viewHolder.city_select_item_ly.setPadding(0, UIUtils.dip2px(viewHolder.city_select_item_ly.getContext(), 8), 0, 0);
            viewHolder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.name.setBackgroundResource(R.drawable.border_top_gray_solid_white_new);
            viewHolder.city_select_item_ly.setPadding(0, 0, 0, 0);
        }

        // The listener is set again on every bind so that it captures this row's entity, not the
        // one the recycled view showed before.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mItemClick.onItemClick(entry);
            }
        });

        viewHolder.name.setText(entry.getCity_name());
        return convertView;
    }

    /**
     * Kept in the row's tag so findViewById runs only when a row is first inflated.
     */
    static final class ViewHolder {
        TextView name;
        View city_select_item_ly;
    }

}
