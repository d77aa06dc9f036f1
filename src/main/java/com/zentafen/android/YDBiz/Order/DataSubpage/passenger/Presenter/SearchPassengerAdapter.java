/*
 * Filters the static contact list held by ChangePassengerActivitySecond against a typed key and
 * shows the matching passengers as clickable name rows. A caller gets the filter from getFilter
 * and calls filter on it. performFiltering runs on the filter's worker thread and tests each
 * passenger's pinyin, then name, then short name. publishResults then swaps in the result list on
 * the UI thread, toggles the empty view and refreshes the list. A row tap goes straight to the
 * ItemClick passed to the constructor.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View.ChangePassengerActivitySecond;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.commonutils.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPassengerAdapter extends BaseAdapter {
    private LayoutInflater miInflater;
    /**
     * Rows currently shown; replaced by each published filter result and emptied by clearData.
     */
    private List<PassengerEntity> filterPassengers = new ArrayList<>();
    private AdapterFilter mAdapterFilter;
    /**
     * Shown when a published result is empty and hidden otherwise; it has to be set through
     * setEmptyView before any filter result is published, because publishResults uses it without a
     * null check.
     */
    private View tv_city_search_result_null_title;

    private ItemClick mItemClick;

    public SearchPassengerAdapter(LayoutInflater inflater, ItemClick mItemClick) {
        this.miInflater = inflater;
        this.mItemClick = mItemClick;
    }

    public void setEmptyView(View emptyView) {
        tv_city_search_result_null_title = emptyView;
    }

    /**
     * Empties the shown rows without touching the filter or the source list, so a later filter
     * call fills it again.
     */
    public void clearData() {
        filterPassengers.clear();
        notifyDataSetChanged();
    }

    /**
     * Creates the filter lazily and reuses that one instance on later calls.
     */
    public Filter getFilter() {
        if (mAdapterFilter == null) {
            mAdapterFilter = new AdapterFilter();
        }
        return mAdapterFilter;
    }

    @Override
    public int getCount() {
        return filterPassengers.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Read first so the click listener below can capture the passenger for this position.
        final PassengerEntity entity = filterPassengers.get(i);
        ViewHolder vh;
        // A recycled row already carries its ViewHolder as its tag, so only a new row is inflated
        // and has its child views looked up.
        if (view == null) {
            //缓存View
            view = this.miInflater.inflate(R.layout.search_passenger_select_item, null);
            vh = new ViewHolder();
            vh.name = (TextView) view.findViewById(R.id.city_select_name);
            vh.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            view.setTag(vh);

        } else {
            vh = (ViewHolder) view.getTag();

        }


        // The listener is replaced on every bind, because a recycled row would otherwise report
        // the passenger it showed before.
        vh.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mItemClick.onItemClick(entity);
            }
        });

        vh.name.setText(entity.passenger_name);

        return view;
    }

    /**
     * Caches the two child views of a row so rebinding skips findViewById.
     */
    static final class ViewHolder {
        TextView name;
        LinearLayout ll_item;
    }

    /**
     * Receives the passenger whose row was tapped.
     */
    public interface ItemClick {
        void onItemClick(PassengerEntity entity);
    }

    private class AdapterFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Stays null when the key is empty or the contact list has no entries; publishResults
            // turns that into an empty list and shows the empty view.
            FilterResults mFilterResults = null;
            // Reads ChangePassengerActivitySecond.phonebookPsgs directly, so results depend on
            // whatever that screen has loaded when the filter runs.
            if (constraint != null && constraint.length() > 0 && ChangePassengerActivitySecond.phonebookPsgs.size() > 0) {
                mFilterResults = new FilterResults();
                // Only the key is lowercased; the candidate strings keep their case, so an
                // uppercase letter in a name or short name never matches a key character.
                String fullSearchKey = constraint.toString().toLowerCase();//查询语句
                int keyLen = fullSearchKey.length();
                // Both arrays are reused for every candidate string; each pass below rewrites all
                // keyLen slots before reading them, so nothing carries over between candidates.
                String[] searchKey = new String[keyLen];
                int[] startIndex = new int[keyLen];
                List<PassengerEntity> filterList = new ArrayList<>();
                // An entity is added at most once: the first of pinyin, name and short name that
                // matches adds it and skips the rest with continue.
                for (PassengerEntity entity : ChangePassengerActivitySecond.phonebookPsgs) {
                    String name = entity.passenger_name;
                    String city = entity.getShortName();
                    String m = StringUtils.getPinYin(entity.passenger_name);
                    if (!StringUtils.isEmpty(m)) {
                        //设置字符串
                        for (int i = 0; i < fullSearchKey.length(); i++) {
                            searchKey[i] = fullSearchKey.substring(i, i + 1);
                            if (i <= 0) {
                                startIndex[i] = m.indexOf(searchKey[i]);
                            } else {
                                // The length test keeps substring from running past the end when
                                // the previous position is the last character.
                                if (startIndex[i - 1] + 2 <= m.length() && searchKey[i].equals(m.substring(startIndex[i - 1] + 1, startIndex[i - 1] + 2))) {
                                    startIndex[i] = startIndex[i - 1] + 1;
                                } else {
                                    startIndex[i] = m.indexOf(searchKey[i]);
                                }
                            }
                        }

                        // The match must start at the first character of the candidate; a
                        // one-character key passes on this test alone, since the loop below then
                        // does not run.
                        if (startIndex[0] == 0) {
                            boolean isOk = true;
                            // Rejects the candidate when a position is missing or positions do not
                            // strictly increase; a -1 in the last slot fails the increasing test,
                            // because the slot before it was already checked to be at least 0.
                            for (int i = 0; i < keyLen - 1; i++) {
                                if (startIndex[i] == -1) {
                                    isOk = false;
                                    break;
                                }
                                if (startIndex[i + 1] <= startIndex[i]) {
                                    isOk = false;
                                    break;
                                }
                                // A gap between two matched positions is allowed only if no
                                // skipped character matches the pattern below. For example, key
                                // "ac" on the name "abc" gives positions 0 and 2, and the skipped
                                // 'b' is a lowercase letter inside the class, so that name is
                                // rejected.
                                if (startIndex[i + 1] - startIndex[i] > 1) {
                                    String cStr;
                                    String pattern = "[a-zA-Z0-9u4E00-u9FA5]";
                                    Pattern p = Pattern.compile(pattern);
                                    Matcher matcher;
                                    for (int j = startIndex[i] + 1; j < startIndex[i + 1]; ++j) {
                                        cStr = "" + m.charAt(j);
                                        matcher = p.matcher(cStr);
                                        if (matcher.matches()) {
                                            isOk = false;
                                            break;
                                        }
                                    }
                                    if (!isOk) {
                                        break;
                                    }
                                }
                            }
                            // continue moves on to the next passenger, so the same entity is not
                            // tested, and added, again by name or short name.
                            if (isOk) {
                                filterList.add(entity);
                                continue;
                            }
                        }
                    }

                    // Same positional match as above, run on the raw passenger name when the
                    // pinyin did not match.
                    if (!StringUtils.isEmpty(name)) {
                        //设置字符串
                        for (int i = 0; i < fullSearchKey.length(); i++) {
                            searchKey[i] = fullSearchKey.substring(i, i + 1);
                            if (i <= 0) {
                                startIndex[i] = name.indexOf(searchKey[i]);
                            } else {
                                if (startIndex[i - 1] + 2 <= name.length() && searchKey[i].equals(name.substring(startIndex[i - 1] + 1, startIndex[i - 1] + 2))) {
                                    startIndex[i] = startIndex[i - 1] + 1;
                                } else {
                                    startIndex[i] = name.indexOf(searchKey[i]);
                                }
                            }
                        }

                        if (startIndex[0] == 0) {
                            boolean isOk = true;
                            for (int i = 0; i < keyLen - 1; i++) {
                                if (startIndex[i] == -1) {
                                    isOk = false;
                                    break;
                                }
                                if (startIndex[i + 1] <= startIndex[i]) {
                                    isOk = false;
                                    break;
                                }
                                if (startIndex[i + 1] - startIndex[i] > 1) {
                                    String cStr;
                                    String pattern = "[a-zA-Z0-9u4E00-u9FA5]";
                                    Pattern p = Pattern.compile(pattern);
                                    Matcher matcher;
                                    for (int j = startIndex[i] + 1; j < startIndex[i + 1]; ++j) {
                                        cStr = "" + name.charAt(j);
                                        matcher = p.matcher(cStr);
                                        if (matcher.matches()) {
                                            isOk = false;
                                            break;
                                        }
                                    }
                                    if (!isOk) {
                                        break;
                                    }
                                }
                            }
                            if (isOk) {
                                filterList.add(entity);
                                continue;
                            }
                        }
                    }

                    // Same match once more on the short name; it is the last test, so a success
                    // needs no continue.
                    if (!StringUtils.isEmpty(city)) {
                        //设置字符串
                        for (int i = 0; i < fullSearchKey.length(); i++) {
                            searchKey[i] = fullSearchKey.substring(i, i + 1);
                            if (i <= 0) {
                                startIndex[i] = city.indexOf(searchKey[i]);
                            } else {
                                if (startIndex[i - 1] + 2 <= city.length() && searchKey[i].equals(city.substring(startIndex[i - 1] + 1, startIndex[i - 1] + 2))) {
                                    startIndex[i] = startIndex[i - 1] + 1;
                                } else {
                                    startIndex[i] = city.indexOf(searchKey[i]);
                                }
                            }
                        }

                        if (startIndex[0] == 0) {
                            boolean isOk = true;
                            for (int i = 0; i < keyLen - 1; i++) {
                                if (startIndex[i] == -1) {
                                    isOk = false;
                                    break;
                                }
                                if (startIndex[i + 1] <= startIndex[i]) {
                                    isOk = false;
                                    break;
                                }
                                if (startIndex[i + 1] - startIndex[i] > 1) {
                                    String cStr;
                                    String pattern = "[a-zA-Z0-9u4E00-u9FA5]";
                                    Pattern p = Pattern.compile(pattern);
                                    Matcher matcher;
                                    for (int j = startIndex[i] + 1; j < startIndex[i + 1]; ++j) {
                                        cStr = "" + city.charAt(j);
                                        matcher = p.matcher(cStr);
                                        if (matcher.matches()) {
                                            isOk = false;
                                            break;
                                        }
                                    }
                                    if (!isOk) {
                                        break;
                                    }
                                }
                            }
                            if (isOk) {
                                filterList.add(entity);
                            }
                        }

                    }
                }
                // count mirrors the list size for Filter callers; publishResults itself reads only
                // values.
                mFilterResults.values = filterList;
                mFilterResults.count = filterList.size();
            }
            return mFilterResults;
        }

        /**
         * Called by Filter on the UI thread with the result of performFiltering, so views and the
         * adapter can be changed here.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Any null result, including the one performFiltering returns for an empty key,
            // becomes a new empty list rather than keeping the previous rows.
            if (results != null && results.values != null) {
                filterPassengers = (List<PassengerEntity>) results.values;
            } else {
                filterPassengers = new ArrayList<PassengerEntity>();
            }
            tv_city_search_result_null_title.setVisibility(filterPassengers.size() ==0 ? View.VISIBLE : View.GONE);
            notifyDataSetChanged();
        }

    }


}
