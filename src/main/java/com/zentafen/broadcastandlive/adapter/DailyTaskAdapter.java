/*
 * Lists daily tasks from a list the caller supplies, each row showing the task name, its
 * description and a claim button styled by status. Tapping the button reports the task to an
 * OnDailyTaskItemClickListener, then marks it claimed locally and rebinds that row. setData swaps
 * the whole list and redraws it.
 */
package com.zentafen.broadcastandlive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;

import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.RecyclerHolder> {
    private List<DailyTaskItemBean> dailyTaskItemBeanList;
    private OnDailyTaskItemClickListener onDailyTaskItemClickListener;

    public DailyTaskAdapter(List<DailyTaskItemBean> dailyTaskItemBeanList) {
        this.dailyTaskItemBeanList = dailyTaskItemBeanList;
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_sign_type, tv_sign_desc, tv_receive;
        RelativeLayout rl_content;

        private RecyclerHolder(View view) {
            super(view);
            tv_sign_type = view.findViewById(R.id.tv_sign_type);
            tv_sign_desc = view.findViewById(R.id.tv_sign_desc);
            tv_receive = view.findViewById(R.id.tv_receive);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coin, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        final DailyTaskItemBean dailyTaskItemBean = dailyTaskItemBeanList.get(position);
        holder.tv_sign_type.setText(dailyTaskItemBean.getTask_name());
        holder.tv_sign_desc.setText(dailyTaskItemBean.getTask_des());
        // Status 0 gives a selected, disabled button reading "not done", 1 a selected, enabled one
        // reading "claim now", and 2 an unselected, disabled one reading "claimed". Any other
        // status leaves the button as a recycled holder last had it.
        switch (dailyTaskItemBean.getStatus()) {
            case 0: {
                holder.tv_receive.setSelected(true);
                holder.tv_receive.setEnabled(false);
                holder.tv_receive.setText("未完成");
                break;
            }
            case 1: {
                holder.tv_receive.setSelected(true);
                holder.tv_receive.setEnabled(true);
                holder.tv_receive.setText("立即领");
                break;
            }
            case 2: {
                holder.tv_receive.setSelected(false);
                holder.tv_receive.setEnabled(false);
                holder.tv_receive.setText("已领取");
                break;
            }
        }
        // Disabled views receive no clicks, so only rows bound with status 1 reach this listener.
        holder.tv_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDailyTaskItemClickListener != null) {
                    onDailyTaskItemClickListener.onDailyTaskItemClick(dailyTaskItemBean);
                }
                // Runs whether or not a listener is set, so the row switches to claimed at once
                // without waiting on any result from the listener.
                dailyTaskItemBean.setStatus(2);
                // Uses the position captured at bind time to rebind only this row.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (dailyTaskItemBeanList == null) {
            return 0;
        } else {
            return dailyTaskItemBeanList.size();
        }
    }

    public void setData(List<DailyTaskItemBean> dailyTaskItemBeanList) {
        // Keeps the caller's list reference as given, so later changes to that list show on the
        // next bind.
        this.dailyTaskItemBeanList = dailyTaskItemBeanList;
        notifyDataSetChanged();
    }

    public void setOnDailyTaskItemClickListener(OnDailyTaskItemClickListener onDailyTaskItemClickListener) {
        this.onDailyTaskItemClickListener = onDailyTaskItemClickListener;
    }

    public interface OnDailyTaskItemClickListener {
        void onDailyTaskItemClick(DailyTaskItemBean dailyTaskItemBean);
    }
}
