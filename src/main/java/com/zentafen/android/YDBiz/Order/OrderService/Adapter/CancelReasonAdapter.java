/*
 * Binds a list of cancellation-reason entities to list rows, each showing a checkbox, a title and
 * an optional subtitle. getView reuses recycled rows through a ViewHolder stored as the view tag,
 * then copies the entity's checked flag and texts into it. The subtitle shows only when the entity
 * is checked and has non-empty sub text. The list is kept by reference, so when callers change the
 * entities or the list they must call notifyDataSetChanged for the rows to refresh.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.Model.CancelOrderReasonEntity;

import java.util.List;

public class CancelReasonAdapter extends BaseAdapter {
    private Activity mActivity;


    /**
     * Backing list held by reference; getCount, getItem and getView all read it, so it must not be
     * null.
     */
    private List<CancelOrderReasonEntity> cancelReasonEntityList;

    /**
     * Returns the same list instance the adapter reads, so checked flags set on its entities show
     * up on the next refresh.
     */
    public List<CancelOrderReasonEntity> getCancelReasonEntityList() {
        return cancelReasonEntityList;
    }

    public CancelReasonAdapter(Activity activity, List<CancelOrderReasonEntity> cancelReasonEntityList, ICheckStatusChangeListener listener) {
        this.mActivity = activity;
        this.cancelReasonEntityList = cancelReasonEntityList;
    }

    @Override
    public int getCount() {
        return cancelReasonEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cancelReasonEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }
    private static class ViewHolder {
        CheckBox cb;
        TextView tv_title;
        TextView tv_sub_title;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CancelOrderReasonEntity entity = cancelReasonEntityList.get(position);
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in the tag is reused, which is why every branch below sets the subtitle visibility
        // explicitly.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.cancel_reason_adapter_item, null);

            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_sub_title = (TextView) convertView.findViewById(R.id.tv_sub_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips binding entirely, leaving the views as inflated or as last bound.
        if (entity != null) {
            holder.cb.setChecked(entity.isChecked());
            holder.tv_title.setText(entity.getReasonStr());
            // Example: a checked entity with sub text shows that text; a checked entity with empty
            // sub text, or any unchecked one, gets GONE so the subtitle takes no space.
            if (entity.isChecked()) {
                if (!TextUtils.isEmpty(entity.getSubReasonStr())) {
                    holder.tv_sub_title.setText(entity.getSubReasonStr());
                    holder.tv_sub_title.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_sub_title.setVisibility(View.GONE);
                }
            } else {
                holder.tv_sub_title.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Callback type for reporting a checked-state change by row index.
     */
    public interface ICheckStatusChangeListener {
        void onCheckStatusChange(int index);
    }
}
