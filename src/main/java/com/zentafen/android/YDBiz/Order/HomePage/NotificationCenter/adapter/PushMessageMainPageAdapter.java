/*
 * Turns a map of account message lists into one row per account, showing the last message of each
 * list and a count of its unread messages, and opens that account's messages on tap. setData
 * copies every non-empty list into mAccounts, so each row has at least one message and later
 * changes to the caller's lists do not reach the rows. setData does not notify the RecyclerView
 * itself.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.AccountMessageItemActivity;
import com.zentafen.android.commonutils.Utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One row per public account: its icon, name, latest message and the number of unread messages.
 * A tap opens the account's messages.
 */
public class PushMessageMainPageAdapter extends RecyclerView.Adapter<PushMessageMainPageAdapter.Holder> {

    private final Context mContext;
    /**
     * One entry per account; each inner list is a private copy that is never empty.
     */
    private final List<List<AccountMessageEntity>> mAccounts = new ArrayList<>();

    public PushMessageMainPageAdapter(Context context, HashMap<String, List<AccountMessageEntity>> data) {
        mContext = context;
        setData(data);
    }

    /**
     * Clearing first means a null map leaves the adapter with no rows; null or empty lists are
     * skipped. Row order follows the map's value iteration, which HashMap does not define.
     */
    public void setData(HashMap<String, List<AccountMessageEntity>> data) {
        mAccounts.clear();
        if (data != null) {
            for (List<AccountMessageEntity> messages : data.values()) {
                if (messages != null && !messages.isEmpty()) {
                    mAccounts.add(new ArrayList<>(messages));
                }
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_push_account_home, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final List<AccountMessageEntity> messages = mAccounts.get(position);
        // The row shows the last element of the list; the emptiness check in setData keeps this
        // index valid.
        AccountMessageEntity latest = messages.get(messages.size() - 1);
        int unread = 0;
        for (AccountMessageEntity message : messages) {
            // Only a read value of 0 counts as unread: read flags 0, 1, 0 give 2.
            if (message.getRead() == 0) {
                unread++;
            }
        }
        holder.name.setText(latest.getAccount_name());
        holder.summary.setText(latest.getMsg_summary());
        holder.time.setText(DateUtil.dateFormatYyMmDdHhMm(latest.getCreate_time() * 1000));
        // A count of zero hides the badge, though its text is still set.
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(String.valueOf(unread));
        ImageLoader.getInstance().displayImage(latest.getAccount_icon(), holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AccountMessageItemActivity.class);
                // A fresh copy is made for each tap, so the opened screen cannot change this row's
                // list.
                intent.putExtra("extradata", new ArrayList<>(messages));
                // This is the adapter position at bind time, not an account key.
                intent.putExtra("extraposition", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, summary, time, unread;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_account_icon);
            name = (TextView) itemView.findViewById(R.id.tv_account_name);
            summary = (TextView) itemView.findViewById(R.id.tv_msg_summary);
            time = (TextView) itemView.findViewById(R.id.tv_msg_time);
            unread = (TextView) itemView.findViewById(R.id.tv_msg_num);
        }
    }
}
