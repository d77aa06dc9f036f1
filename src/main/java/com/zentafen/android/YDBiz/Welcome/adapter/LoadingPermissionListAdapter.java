/*
 * Feeds a list widget with permission rows. Each row is inflated from loading_permission_item and
 * filled with a bean's icon resource, title and summary. Rows are recycled: a ViewHolder stored in
 * the row's tag caches the three child views, so findViewById runs only when a row is first
 * inflated. The caller's list is kept as given.
 */
package com.zentafen.android.YDBiz.Welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.bean.LoadingPermissionBean;

import java.util.List;

/**
 * 权限说明列表，每行显示一个权限的图标、标题和用途说明
 */
public class LoadingPermissionListAdapter extends BaseAdapter {

    private Context mContext;
    private List<LoadingPermissionBean> mPermissions;

    public LoadingPermissionListAdapter(Context context, List<LoadingPermissionBean> permissions) {
        this.mContext = context;
        this.mPermissions = permissions;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows and getItem is never reached
        // with a null list.
        return mPermissions == null ? 0 : mPermissions.size();
    }

    @Override
    public LoadingPermissionBean getItem(int position) {
        // There is no bounds check, so it relies on the widget asking only for positions below
        // getCount.
        return mPermissions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its slot and not its bean when the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the list widget adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.loading_permission_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.permission_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.permission_item_title);
            holder.summary = (TextView) convertView.findViewById(R.id.permission_item_summary);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts and icon below are
            // reset.
            holder = (ViewHolder) convertView.getTag();
        }
        LoadingPermissionBean bean = getItem(position);
        holder.icon.setImageResource(bean.getResId());
        holder.title.setText(bean.getTitle());
        holder.summary.setText(bean.getSummary());
        return convertView;
    }

    /**
     * Holds the three child views of one row so that rebinding skips the view lookups.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView summary;
    }
}
