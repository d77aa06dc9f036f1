/*
 * Merges four address sources (matched search results, common, history and hot) into one sorted
 * display list for a ListView, and tracks a highlighted row plus a chosen entity. appendToList
 * replaces the one source named by its code, then rebuilds the display list by concatenating all
 * four and sorting with SearchAddressEntity's natural ordering. getView marks the row at mPosition
 * and uses the section methods to find the first row of each address-type group, giving the prefix
 * only to a type-0 group's first row. clear and clearYiDaoAddress rebuild or trim the display list
 * while leaving some source lists intact.
 */
package com.zentafen.android.my.favor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择地址的Adapter
 */
public class SelectAddressAdapter extends BaseAdapter {

    private static final String TAG = SelectAddressAdapter.class.getSimpleName();
    /**
     * These codes are the second argument of appendToList; SELECT_CANCLE has no branch of its own
     * and is handled like any unlisted code.
     */
    public static final int SELECT_FIRST = 1;//刷新地址后，位置默认定位第一个
    public static final int SELECT_NONE = 2;//刷新地址后，清除选中的点
    public static final int SELECT_CANCLE = 3;
    public static final int SELECT_YIDAO_COMMON = 5;//更新常用地址
    public static final int SELECT_YIDAO_HISTORY = 6;//更新历史地址
    public static final int SELECT_YIDAO_HOT = 8;//更新热门地址


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 当前操作位置，进行高亮显示
     */
    private int mPosition = -1;

    /**
     * 当前选中的地址
     */
    private SearchAddressEntity mChoiceAddress = null;
    /**
     * 需要展示的地址列表
     */
    private List<SearchAddressEntity> mAddressEntitys = new ArrayList<SearchAddressEntity>();
    /**
     * 自动匹配的地址列表
     */
    private List<SearchAddressEntity> mAddressEntityWebs = new ArrayList<SearchAddressEntity>();
    /**
     * 常用地址
     */
    private List<SearchAddressEntity> mAddressEntityWebsCommon = new ArrayList<SearchAddressEntity>();
    /**
     * 历史地址
     */
    private List<SearchAddressEntity> mAddressEntityWebsHistory = new ArrayList<SearchAddressEntity>();
    /**
     * 热门地址
     */
    private List<SearchAddressEntity> mAddressEntityWebsHot = new ArrayList<SearchAddressEntity>();

    /**
     * Shown before the first row of the type-0 group.
     */
    private static final String prefix1 = "[当前]";//[当前]

    public SelectAddressAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * A null list is ignored without a refresh. Each branch replaces exactly one source list and
     * then rebuilds the whole display list, so the other sources survive the update.
     */
    public void appendToList(List<SearchAddressEntity> addressList, int position) {
        if (addressList == null) {
            return;
        }
        if (position == SELECT_YIDAO_COMMON) {
            mAddressEntitys.clear();
            mAddressEntityWebsCommon.clear();
            mAddressEntityWebsCommon.addAll(addressList);
            mAddressEntitys.addAll(mAddressEntityWebs);
            mAddressEntitys.addAll(mAddressEntityWebsCommon);
            mAddressEntitys.addAll(mAddressEntityWebsHistory);
            mAddressEntitys.addAll(mAddressEntityWebsHot);
            // Collections.sort is stable, so entries that compare equal keep concatenation order:
            // search results, common, history, then hot.
            Collections.sort(mAddressEntitys);
        } else if (position == SELECT_YIDAO_HISTORY) {
            mAddressEntitys.clear();
            mAddressEntityWebsHistory.clear();
            mAddressEntityWebsHistory.addAll(addressList);
            mAddressEntitys.addAll(mAddressEntityWebs);
            mAddressEntitys.addAll(mAddressEntityWebsCommon);
            mAddressEntitys.addAll(mAddressEntityWebsHistory);
            mAddressEntitys.addAll(mAddressEntityWebsHot);
            Collections.sort(mAddressEntitys);
        } else if (position == SELECT_YIDAO_HOT) {
            mAddressEntitys.clear();
            mAddressEntityWebsHot.clear();
            mAddressEntityWebsHot.addAll(addressList);
            mAddressEntitys.addAll(mAddressEntityWebs);
            mAddressEntitys.addAll(mAddressEntityWebsCommon);
            mAddressEntitys.addAll(mAddressEntityWebsHistory);
            mAddressEntitys.addAll(mAddressEntityWebsHot);
            Collections.sort(mAddressEntitys);
        } else {
            mAddressEntitys.clear();
            mAddressEntityWebs.clear();
            mAddressEntityWebs.addAll(addressList);
            mAddressEntitys.addAll(mAddressEntityWebs);
            mAddressEntitys.addAll(mAddressEntityWebsCommon);
            mAddressEntitys.addAll(mAddressEntityWebsHistory);
            mAddressEntitys.addAll(mAddressEntityWebsHot);
            Collections.sort(mAddressEntitys);
            //刷新地址后，位置默认定位第一个
            if (position == SELECT_FIRST && !mAddressEntitys.isEmpty()) {
                mPosition = 0;
                mChoiceAddress = mAddressEntitys.get(0);
                Logger.d(TAG, "当前选中的地址 : " + mChoiceAddress.getAddress());
            } else if (position == SELECT_NONE || mAddressEntitys.isEmpty())//清除选中的点
            {
                mPosition = -1;
                mChoiceAddress = null;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Search results and hot entries leave the display, but their source lists are kept, so the
     * next appendToList brings them back. The chosen address is cleared while mPosition is left as
     * is.
     */
    public void clear() {
        mChoiceAddress = null;
        mAddressEntitys.clear();
        mAddressEntitys.addAll(mAddressEntityWebsCommon);
        mAddressEntitys.addAll(mAddressEntityWebsHistory);
        Collections.sort(mAddressEntitys);
        notifyDataSetChanged();
    }


    /**
     * 清除常用和历史地址
     */
    public void clearYiDaoAddress() {
        // removeAll drops every display entry equal to any common or history entry, including
        // equal entries that came from the other sources.
        mAddressEntitys.removeAll(mAddressEntityWebsCommon);
        mAddressEntitys.removeAll(mAddressEntityWebsHistory);
        mAddressEntityWebsCommon.clear();
        mAddressEntityWebsHistory.clear();
        Collections.sort(mAddressEntitys);
        notifyDataSetChanged();
    }


    /**
     * 改变选择的item位置
     *
     * @param locate 选中的位置
     */
    public void changeChoicePosition(int locate) {
        // Selection goes through getItem, so a locate equal to the count picks the last row, and a
        // negative one stores null.
        mPosition = locate;
        mChoiceAddress = (SearchAddressEntity) getItem(locate);
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public SearchAddressEntity getChoiceAddress() {
        return mChoiceAddress;
    }

    // 数据分组处理
    public int getSectionForPosition(int position) {
        // A row's section is its entity's address type.
        return mAddressEntitys.get(position).getAddressType();
    }

    /**
     * Linear scan returning the first row whose type equals section, or 0 if none does. With row
     * types [0, 0, 2, 2, 3], section 2 gives 2.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            int sortKey = getSectionForPosition(i);
            if (sortKey == section) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return mAddressEntitys.size();
    }

    @Override
    public Object getItem(int position) {
        // A position equal to the size is mapped to the last element: with four entries, position
        // 4 returns index 3. A negative position or an empty list returns null.
        if (position >= 0 && mAddressEntitys != null && mAddressEntitys.size() >= 1) {
            return mAddressEntitys.size() == position ? mAddressEntitys.get(position - 1)
                    : mAddressEntitys.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through ViewHolder, so every visibility, text and color below is set
        // on each call to overwrite the previous row's state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.select_address_item, null);
            holder = new ViewHolder();
            holder.tv_chioce_tag = (TextView) convertView.findViewById(R.id.tv_chioce_tag);
            holder.tv_address_Prefix = (TextView) convertView.findViewById(R.id.tv_address_Prefix);
            holder.tv_address_name = (TextView) convertView.findViewById(R.id.tv_address_name);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_address_hot = (TextView) convertView.findViewById(R.id.tv_address_hot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置高亮
        if (mPosition == position) {
            holder.tv_chioce_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tv_chioce_tag.setVisibility(View.GONE);
        }
        SearchAddressEntity addressEntity = mAddressEntitys.get(position);
        String addressName = addressEntity.getAddressName();
        String address = addressEntity.getAddress();
        String addressDetail = addressEntity.getAddressDetail();
        int type = addressEntity.getAddressType();
        if (!TextUtils.isEmpty(addressName)) {
            holder.tv_address_name.setText(addressName + " - " + address);
        } else {
            holder.tv_address_name.setText(address);
        }
        holder.tv_address.setVisibility(View.VISIBLE);
        // For types 2 and 3 the detail line is hidden when it repeats the address; other types
        // show any non-empty detail.
        if (type == 3 || type == 2) {
            if (!TextUtils.isEmpty(addressDetail) && !address.equals(addressDetail)) {
                holder.tv_address.setText(addressDetail);
            } else {
                holder.tv_address.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(addressDetail)) {
                holder.tv_address.setText(addressDetail);
            } else {
                holder.tv_address.setVisibility(View.GONE);
            }
        }

        // A row starts its group when it is the first with its type: with row types [0, 0, 2], row
        // 0 gets prefix1, while row 1 (not first) and row 2 (not type 0) get an empty prefix.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            if (type != 0)// 只有类型0的分组首项显示当前标示
            {
                holder.tv_address_Prefix.setText("");
            } else {
                holder.tv_address_Prefix.setText(prefix1);
            }
        } else {
            holder.tv_address_Prefix.setText("");
        }
        // Types 3 and 4 use the cor_888888 color for prefix and name; all other types use
        // cor_222222.
        if (type == 3 || type == 4) {
            holder.tv_address_Prefix.setTextColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.cor_888888));
            holder.tv_address_name.setTextColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.cor_888888));
        } else {
            holder.tv_address_Prefix.setTextColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.cor_222222));
            holder.tv_address_name.setTextColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.cor_222222));
        }
        return convertView;
    }

    /**
     * Holds the row's text views, found once when the row is inflated and reused while it is
     * recycled.
     */
    static class ViewHolder {
        TextView tv_chioce_tag;
        TextView tv_address_Prefix;
        TextView tv_address_name;
        TextView tv_address;
        TextView tv_address_hot;
    }
}
