/*
 * Feeds a ListView of cities and draws a first-letter header on the first row of each letter. Rows
 * are grouped by the uppercased first character of each entity's phonetic field, which
 * getSectionForPosition works out on demand. getPositionForSection scans from the top for the
 * first row with that character, and getView shows the header only where the two agree.
 * setAllCityEntrys must be given a list before the adapter is shown, since getCount reads it
 * directly. Tapping a city name hands its entity to the ItemClick passed in the constructor.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.R;

import java.util.List;

public class SelectCityForEndAddressAdapter extends BaseAdapter {


    /**
     * Rows sharing a first character need to be adjacent, because only the first row of each
     * character gets a header; a later run of the same letter would get none.
     */
    private List<WholeCityEntity> wholeCityEntityList;
    private LayoutInflater mInflater = null;
    private ItemClick mItemClick;

    public void setAllCityEntrys(List<WholeCityEntity> cityentrys) {
        wholeCityEntityList = cityentrys;
    }

    public SelectCityForEndAddressAdapter(LayoutInflater inflater, ItemClick itemClick) {
        this.mInflater = inflater;
        this.mItemClick = itemClick;
    }

    @Override
    public int getCount() {
        return wholeCityEntityList.size();
    }

    @Override
    public Object getItem(int positon) {
        return positon;
    }

    /**
     * 根据相应的position获取不同的char的ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is a char widened to int: phonetic "beijing" gives 'B', that is 66. A null
        // entity or an empty phonetic falls into '#' (35).
        WholeCityEntity cityEntry = wholeCityEntityList.get(position);
        if (cityEntry == null || TextUtils.isEmpty(cityEntry.getCn_phonetic())) {
            return "#".charAt(0);
        }
        return cityEntry.getCn_phonetic().toUpperCase().charAt(0);
    }

    /**
     * 根据不同char的ascii值获取第一次出现该值的position
     */
    public int getPositionForSection(int section) {
        // A linear scan, so each getView call costs O(n). It returns -4 when no row matches, which
        // never equals a real position.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WholeCityEntity cityEntry = wholeCityEntityList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // 根据自定义的item布局加载布局
            convertView = mInflater.inflate(R.layout.city_select_item, null);
            holder = new ViewHolder();
            holder.alpha = (TextView) convertView.findViewById(R.id.city_select_alpha_text);
            holder.name = (TextView) convertView.findViewById(R.id.city_select_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为该位置为该分类的第一个item
        if (position == getPositionForSection(section)) {
            holder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.alpha.setVisibility(View.VISIBLE);
            // A section whose char is 周 gets the longer label 周边城市 instead of the single
            // character.
            if (String.valueOf((char) section).equals("周")) {
                holder.alpha.setText("周边城市");
            } else {
                holder.alpha.setText(String.valueOf((char) section));
            }
        } else {
            holder.name.setBackgroundResource(R.drawable.border_top_gray_solid_white);
            holder.alpha.setVisibility(View.GONE);
        }

        holder.name.setText(cityEntry.getCity_name());
        // A new listener is set on each bind, so a recycled row always reports the entity it
        // currently shows.
        holder.name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mItemClick.onItemClick(cityEntry);
            }
        });
        return convertView;
    }

    static final class ViewHolder {
        /**
         * 首字母
         */
        TextView alpha;
        /**
         * 城市名称
         */
        TextView name;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface ItemClick {
        void onItemClick(WholeCityEntity cityEntry);
    }
}
