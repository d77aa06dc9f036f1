/*
 * Holds two city lists, one for a domestic mode and one for a foreign mode, and shows whichever
 * one mIsForeign selects as rows of clickable city names. Callers load the current mode's list
 * with appendToList, and setAllCityEntrys supplies the pool that getFilter's AdapterFilter
 * searches by phonetic, name and English name. A published match list replaces the current mode's
 * list, while an empty query restores the last appended one. Domestic rows get a letter header on
 * the first row of each phonetic initial, found through getSectionForPosition and
 * getPositionForSection, and a tap on a row passes its bound entry to ItemClick.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAdatper extends BaseAdapter  {
    private LayoutInflater miInflater;
    private ItemClick mItemClick;
    /**
     * Shown by publishResults when the current list is null or empty; setEmptyView must be called
     * before any filter result is published, because that code uses it without a null check.
     */
    private TextView tv_city_search_result_null_title;
    /**
     * Pool that AdapterFilter searches; it must be set before the first filter call, since
     * performFiltering iterates it directly.
     */
    private List<CityEntry> allCityEntrys;
    private AdapterFilter mAdapterFilter;
    /**
     * Last list given to appendToList; publishResults falls back to it on an empty query, so
     * clearing the search restores the unfiltered rows.
     */
    private List<CityEntry> mmCityEntrys;

    private List<CityEntry> mDomesticCityEntrys = new ArrayList<>();
    private List<CityEntry> mForeignCityEntrys = new ArrayList<>();
    private boolean mIsForeign;

    public interface ItemClick {
        void onItemClick(CityEntry cityEntry);
    }

    public SortAdatper(LayoutInflater inf, ItemClick click){
        this.miInflater = inf;
        this.mItemClick = click;
    }

    public void setEmptyView(TextView city_search_result_null_title) {
        tv_city_search_result_null_title = city_search_result_null_title;
    }

    public void setAllCityEntrys(List<CityEntry> cityEntries) {
        allCityEntrys = cityEntries;
    }

    /**
     * A null list becomes an empty one so getCount never sees null; the list goes into the slot of
     * the current mode, so doInternationalSwitch must be called first when loading the other mode.
     */
    public void appendToList(List<CityEntry> cityEntrys){
        mmCityEntrys = cityEntrys == null ? new ArrayList<CityEntry>() : cityEntrys;
        if (!mIsForeign) {
            mDomesticCityEntrys = mmCityEntrys;
        } else {
            mForeignCityEntrys = mmCityEntrys;
        }
        notifyDataSetChanged();
    }

    //国内外切换
    public void doInternationalSwitch(boolean isForeign) {
        // Only flips the mode and does not notify, so the other list appears after the next
        // notifyDataSetChanged, for example the one appendToList makes.
        mIsForeign = isForeign;
    }

    @Override
    public int getCount() {
        return getListData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the CityEntry at that row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Filter getFilter() {
        if (this.mAdapterFilter == null) {
            this.mAdapterFilter = new AdapterFilter();
        }
        return this.mAdapterFilter;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char
     */
    public int getSectionForPosition(int position) {
        CityEntry cityEntry = getListData().get(position);
        if (cityEntry !=null && !TextUtils.isEmpty(cityEntry.getCn_phonetic())) {
            // The upper-cased first phonetic letter is the section, so phonetic "beijing" gives
            // 'B'; an entry with null or empty phonetic falls into the '#' section.
            return cityEntry.getCn_phonetic().toUpperCase().charAt(0);
        }
        return "#".charAt(0);
    }

    /**
     * 根据分类的首字母的char获取ListView的位置
     */
    public int getPositionForSection(int section) {
        // '常' 与 '热' 分组
        if (24120 == section) {
            // These two sections have no row in the list, so negative markers -2 and -1 are
            // returned in place of a position.
            return -2;
        }
        if (28909 == section) {
            return -1;
        }
        // Linear scan for the first row of this section, which is the group's header row; sections
        // B, B, C give 0 for B and 2 for C, and a section with no row gives -4.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CityEntry cityEntry = getListData().get(position);
        if (convertView == null) {
            // Inflated without a parent; the ViewHolder stored as the tag lets recycled rows skip
            // the findViewById calls.
            convertView = miInflater.inflate(R.layout.city_select_item, null);
            holder = new ViewHolder();
            holder.rootLy = (LinearLayout) convertView.findViewById(R.id.city_select_item_ly);
            holder.alpha = (TextView) convertView.findViewById(R.id.city_select_alpha_text);
            holder.name = (TextView) convertView.findViewById(R.id.city_select_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Domestic rows show the letter header only when this row is the first of its section, so
        // each bind scans the list from the top up to this row.
        int selection = getSectionForPosition(position);
        if (!cityEntry.isForeign()) {
            // Padding is reset here because a recycled view may still carry the top padding of a
            // foreign first row.
            holder.rootLy.setPadding(0,0,0,0);
            if ( position == getPositionForSection(selection)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(String.valueOf((char) selection));
                holder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // Non-header rows use the top-border drawable to separate them from the row above.
                holder.name.setBackgroundResource(R.drawable.border_top_gray_solid_white);
                holder.alpha.setVisibility(View.GONE);
            }
        } else {
            // Foreign rows never show a letter header; only the first row gets 8dp top padding and
            // a plain white background, and later rows use the other border drawable.
            holder.alpha.setVisibility(View.GONE);
            if (position == 0) {
                holder.rootLy.setPadding(0, UIUtils.dip2px(holder.rootLy.getContext(),8),0,0);
                holder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.rootLy.setPadding(0,0,0,0);
                holder.name.setBackgroundResource(R.drawable.border_top_gray_solid_white_new);
            }
        }
        holder.name.setText(cityEntry.getName());
        // The listener is replaced on every bind so a recycled view reports the entry it now
        // shows, not the one it was created for.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to VdsAgent before forwarding the entry to ItemClick.
                VdsAgent.onClick(this, v);
                mItemClick.onItemClick(cityEntry);
            }
        });
        return convertView;
    }



    /**
     * Caches the root layout, letter header and name views of one row; stored as the row view's
     * tag.
     */
    static final class ViewHolder {
        LinearLayout rootLy;
        TextView alpha;
        TextView name;
    }

    private class AdapterFilter extends Filter {
        private AdapterFilter() {
        }

        /**
         * Runs on the Filter's worker thread; a null or empty query yields null results, which
         * publishResults treats as a request to show the last appended list.
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result;
            if (charSequence == null || charSequence.length() <= 0) {
                result = null;
            } else {
                result = new FilterResults();
                // Only the query is lower-cased; fields are compared as stored, so matching is
                // case-sensitive against them.
                String mSearchArr = charSequence.toString().toLowerCase();
                String[] mSearchCharArr = new String[mSearchArr.length()];
                int[] mIndex = new int[mSearchArr.length()];
                int mSearchLength = mSearchArr.length();
                List<CityEntry> mCityEntrys = new ArrayList<CityEntry>();
                // Each city is tried against phonetic, then name, then English name; a match adds
                // it and continue skips the remaining fields, so no city is added twice.
                for (CityEntry city : allCityEntrys) {
                    String mCityName = city.getName();
                    String enName = city.getEnName();
                    String mPhonetics = city.getCn_phonetic();
                    if (!StringUtils.isEmpty(new String[]{mPhonetics})) {
                        for (int i = 0; i < mSearchArr.length(); i++) {
                            mSearchCharArr[i] = mSearchArr.substring(i, i + 1);
                            mIndex[i] = mPhonetics.indexOf(mSearchCharArr[i]);
                        }
                        // A match needs the first query character at index 0 and each later
                        // character at a first-occurrence index no smaller than the previous one;
                        // a missing character gives -1, which is below any earlier index and
                        // breaks the loop. "bj" against "beijing" gives 0 and 3, a match; "jb"
                        // starts at 3, no match.
                        if (mIndex[0] == 0) {
                            int i = 0;
                            while (i < mSearchLength - 1) {
                                if (mIndex[i] == -1 || mIndex[i + 1] < mIndex[i]) {
                                    break;
                                }
                                i++;
                            }
                            // i reaches mSearchLength - 1 only if no pair broke the loop; a
                            // one-character query skips the loop and matches whenever that
                            // character starts the field.
                            if (i >= mSearchLength - 1) {
                                mCityEntrys.add(city);
                                continue;
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(mCityName)) {
                        if (mSearchLength == 1) {
                            mSearchCharArr[0] = mSearchArr;
                            mIndex[0] = mCityName.indexOf(mSearchCharArr[0]);
                        }
                        for (int i = 0; i < mSearchArr.length(); i++) {
                            mSearchCharArr[i] = mSearchArr.substring(i, i + 1);
                            mIndex[i] = mCityName.indexOf(mSearchCharArr[i]);
                        }
                        if (mIndex[0] == 0) {
                            int i=0;
                            while (i < mSearchLength - 1) {
                                if (mIndex[i] == -1 || mIndex[i + 1] < mIndex[i]) {
                                    break;
                                }
                                i++;
                            }
                            if (i >= mSearchLength - 1) {
                                mCityEntrys.add(city);
                                continue;
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(enName)) {
                        if (mSearchLength == 1) {
                            mSearchCharArr[0] = mSearchArr;
                            mIndex[0] = enName.indexOf(mSearchCharArr[0]);
                        }
                        for (int i = 0; i < mSearchArr.length(); i++) {
                            mSearchCharArr[i] = mSearchArr.substring(i, i + 1);
                            mIndex[i] = enName.indexOf(mSearchCharArr[i]);
                        }
                        if (mIndex[0] == 0) {
                            int i = 0;
                            while (i < mSearchLength - 1) {
                                if (mIndex[i] == -1 || mIndex[i + 1] < mIndex[i]) {
                                    break;
                                }
                                i++;
                            }
                            if (i >= mSearchLength - 1) {
                                mCityEntrys.add(city);
                            }
                        }
                    }
                }
                // An empty list is still a non-null result, so a query with no matches shows the
                // empty view instead of restoring the full list.
                result.values = mCityEntrys;
                result.count = mCityEntrys.size();
            }
            return result;
        }

        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; null results come from an empty query and restore
            // mmCityEntrys into the current mode's slot.
            if (filterResults == null || filterResults.values == null) {
                if (!mIsForeign) {
                    mDomesticCityEntrys = mmCityEntrys;
                } else {
                    mForeignCityEntrys = mmCityEntrys;
                }
            } else if (!mIsForeign) {
                mDomesticCityEntrys = ((List) filterResults.values);
            } else {
                mForeignCityEntrys = ((List) filterResults.values);
            }

            // Empty view visibility follows the list of the current mode only.
            if (!mIsForeign) {
                if (mDomesticCityEntrys == null || mDomesticCityEntrys.size() == 0) {
                    tv_city_search_result_null_title.setVisibility(View.VISIBLE);
                } else {
                    tv_city_search_result_null_title.setVisibility(View.GONE);
                }
            } else {
                if (mForeignCityEntrys == null || mForeignCityEntrys.size() == 0) {
                    tv_city_search_result_null_title.setVisibility(View.VISIBLE);
                } else {
                    tv_city_search_result_null_title.setVisibility(View.GONE);
                }
            }
            // Notifies after the swap so getCount and getView read the new list.
            SortAdatper.this.notifyDataSetChanged();
        }
    }

    private List<CityEntry> getListData() {
        // Every row lookup goes through here, so mIsForeign alone decides which list the adapter
        // shows.
        return !mIsForeign ? mDomesticCityEntrys : mForeignCityEntrys;
    }
}
