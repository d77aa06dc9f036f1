/*
 * A list adapter that shows the cities matching a typed query and passes a tapped city to the
 * click callback. The full list comes in through setAllCityEntrys. Calling filter on getFilter
 * runs performFiltering on a background thread, which builds a new list from the full list.
 * publishResults then swaps that list into filterCityEntrys, shows or hides the empty view and
 * refreshes the rows. Both setAllCityEntrys and setEmptyView must be called before any filter
 * runs, because performFiltering iterates the full list and publishResults sets the empty view's
 * visibility. clearData empties only the shown rows.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends BaseAdapter {
    private LayoutInflater miInflater;
    /**
     * The rows currently shown, which publishResults replaces wholesale. It starts empty, so
     * getCount is 0 until the first filter completes.
     */
    private List<CityEntry> filterCityEntrys=new ArrayList<>();
    private SortAdatper.ItemClick mItemClick;
    /**
     * The source list that the filter searches. It is kept by reference and is not modified here.
     */
    private List<CityEntry> allCityEntrys;
    private AdapterFilter mAdapterFilter;
    private View tv_city_search_result_null_title;

    public SearchCityAdapter(LayoutInflater inflater,
                             SortAdatper.ItemClick itemClick) {
        super();
        miInflater = inflater;
        mItemClick = itemClick;
    }
    public void setAllCityEntrys(List<CityEntry> allCityEntrys) {
        this.allCityEntrys = allCityEntrys;
    }

    public void setEmptyView(View tv_city_search_result_null_title) {
        this.tv_city_search_result_null_title=tv_city_search_result_null_title;
    }

    public void clearData() {
        filterCityEntrys.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views on the recycled convertView's tag, so findViewById runs only
     * when a row is first inflated.
     */
    static final class ViewHolder {
        TextView name;
        View city_select_item_ly;
    }

    @Override
    public int getCount() {
        return filterCityEntrys.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CityEntry. getView reads the entry directly from
        // filterCityEntrys.
        return position;
    }

    /**
     * Creates the filter lazily and reuses that one instance for every query.
     */
    public Filter getFilter() {
        if (mAdapterFilter== null) {
            mAdapterFilter =new AdapterFilter();
        }
        return mAdapterFilter;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CityEntry cityEntry = filterCityEntrys.get(position);

        if (convertView == null) {
            convertView = miInflater.inflate(R.layout.city_select_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.city_select_name);
            holder.city_select_item_ly=convertView.findViewById(R.id.city_select_item_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first row gets 8dp of top padding and a plain white background. Every other row gets
        // the top-border drawable and no padding. Each branch sets both values because a recycled
        // view may still carry the other kind of row's settings.
        if (position ==0){
            holder.city_select_item_ly.setPadding(0,UIUtils.dip2px(holder.city_select_item_ly.getContext(), 8),0,0);
            holder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.name.setBackgroundResource(R.drawable.border_top_gray_solid_white_new);
            holder.city_select_item_ly.setPadding(0,0,0,0);
        }
        //condition to add padding 8 dp at the netsted view in layout at top
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // cityEntry is captured on each bind, so a recycled row reports the city now at
                // its position, not the one it first showed.
                mItemClick.onItemClick(cityEntry);
            }
        });
        holder.name.setText(cityEntry.getName());
        return convertView;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * A city matches when the query's characters appear, in order, in its phonetic, Chinese or
     * English name. These three fields are tried in that order. A match on an earlier field jumps
     * to the next city, so each city is added at most once.
     */
    private class AdapterFilter extends Filter {
        // invoked in background thread
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // results stays null for a null or empty prefix, and publishResults turns that into an
            // empty list.
            SearchCityAdapter.AdapterFilter.FilterResults results = null;
            if (prefix != null&&prefix.length()>0) {
                results = new SearchCityAdapter.AdapterFilter.FilterResults();
                String substr = prefix.toString().toLowerCase();// 转换成小写,防止大小写不同
                int strlenth = substr.length();
                List<CityEntry> newCityEntrys=new ArrayList<>();
                out:
                for (CityEntry cityEntry : allCityEntrys) {
                    String cn_name = cityEntry.getName();
                    String en_name= cityEntry.getEnName();
                    String cn_phonetic=cityEntry.getCn_phonetic();
                    //数据过滤
                    if (!StringUtils.isEmpty(cn_phonetic)){
                        // Each query character is located by its first occurrence in the field. A
                        // match needs the first character at index 0, and each later position must
                        // be no smaller than the one before it; a missing character fails this
                        // test because -1 is smaller than any earlier position. For phonetic
                        // "beijing", query "bj" gives positions 0 and 3, so it matches. Query "jb"
                        // starts at 3, so it fails.
                        String[] strs=new String[strlenth];
                        int[] strs_pos=new int[strlenth];
                        for (int j = 0; j < substr.length(); j++) {
                            strs[j]=substr.substring(j, j+1);
                            strs_pos[j]=cn_phonetic.indexOf(strs[j]);
                        }
                        if (strs_pos[0]==0){
                            boolean add=true;
                            for (int j = 0; j < strlenth-1; j++) {
                                if (strs_pos[j]==-1||(strs_pos[j+1]<strs_pos[j])){
                                    add=false;
                                    break;
                                }
                            }
                            if (add){
                                newCityEntrys.add(cityEntry);
                                continue out;
                            }
                        }
                    }
                    //数据过滤
                    if (!StringUtils.isEmpty(cn_name)){
                        // The same ordered-character test, run against the Chinese name.
                        String[] strs=new String[strlenth];
                        int[] strs_pos=new int[strlenth];
                        if (strlenth==1){
                            strs[0]=substr;
                            strs_pos[0]=cn_name.indexOf(strs[0]);
                        }
                        for (int j = 0; j < substr.length(); j++) {
                            strs[j]=substr.substring(j, j+1);
                            strs_pos[j]=cn_name.indexOf(strs[j]);
                        }
                        if (strs_pos[0]==0){
                            boolean add=true;
                            for (int j = 0; j < strlenth-1; j++) {
                                if (strs_pos[j]==-1||(strs_pos[j+1]<strs_pos[j])){
                                    add=false;
                                    break;
                                }
                            }
                            if (add){
                                newCityEntrys.add(cityEntry);
                                continue out;
                            }
                        }

                    }
                    //数据过滤
                    if (!StringUtils.isEmpty(en_name)){
                        // The same test against the English name. No continue is needed here
                        // because this is the last field checked.
                        String[] strs=new String[strlenth];
                        int[] strs_pos=new int[strlenth];
                        if (strlenth==1){
                            strs[0]=substr;
                            strs_pos[0]=en_name.indexOf(strs[0]);
                        }
                        for (int j = 0; j < substr.length(); j++) {
                            strs[j]=substr.substring(j, j+1);
                            strs_pos[j]=en_name.indexOf(strs[j]);
                        }
                        if (strs_pos[0]==0){
                            boolean add=true;
                            for (int j = 0; j < strlenth-1; j++) {
                                if (strs_pos[j]==-1||(strs_pos[j+1]<strs_pos[j])){
                                    add=false;
                                    break;
                                }
                            }
                            if (add){
                                newCityEntrys.add(cityEntry);
                            }
                        }
                    }
                }
                // count mirrors the list size; publishResults reads only values.
                results.values = newCityEntrys;
                results.count = newCityEntrys.size();

            }
            return results;
        }

        // invoked in UI thread
        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // A null result, which comes from an empty or null prefix, becomes an empty list. An
            // empty list makes the empty view visible, because the view is shown exactly when no
            // city matched.
            if (results == null ) {
                filterCityEntrys =new ArrayList<>();
            }else {
                filterCityEntrys = (List<CityEntry>)results.values;
            }
            tv_city_search_result_null_title.setVisibility(filterCityEntrys.size() ==0?View.VISIBLE:View.GONE);
            notifyDataSetChanged();
        }
    }
}
