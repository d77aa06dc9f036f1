/*
 * Binds one public account's message list to rows that show title, text, time and an optional
 * image, and opens a web page on tap for messages whose open type is "url" and whose link is not
 * empty. The list is held as given, not copied, so changes the caller makes show up once the
 * adapter is notified. Each bind replaces the row's click listener, so a recycled row always acts
 * on the message it now shows.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.h5.View.CommonWebViewActivity;

import java.util.List;

/**
 * The messages of one public account. A message that opens a web page opens it on tap.
 */
public class PushMessageInnerAdapter extends RecyclerView.Adapter<PushMessageInnerAdapter.Holder> {

    private final Context mContext;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder both read it directly.
     */
    private final List<AccountMessageEntity> mMessages;

    public PushMessageInnerAdapter(Context context, List<AccountMessageEntity> messages) {
        mContext = context;
        mMessages = messages;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_push_message_home, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AccountMessageEntity message = mMessages.get(position);
        holder.title.setText(message.getMsg_title());
        // Full content is shown when present; the summary is used only when the content is null or
        // empty.
        holder.summary.setText(TextUtils.isEmpty(message.getMsg_content()) ? message.getMsg_summary() : message.getMsg_content());
        // The stored time is multiplied by 1000 before formatting, so it is read as seconds: 90
        // becomes 90000.
        holder.time.setText(DateUtil.dateFormatYyMmDdHhMm(message.getCreate_time() * 1000));
        // An empty URL hides the image, but the load below still runs.
        holder.image.setVisibility(TextUtils.isEmpty(message.getImg_url()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(message.getImg_url(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass, so any other open type, or a "url" message with no link,
                // makes the tap do nothing; calling equals on the literal also copes with a null
                // open type.
                if ("url".equals(message.getOpen_type()) && !TextUtils.isEmpty(message.getOpen_url())) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", message.getOpen_url());
                    intent.putExtra("title", message.getMsg_title());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, summary, time;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_msg_title);
            summary = (TextView) itemView.findViewById(R.id.tv_msg_summary);
            time = (TextView) itemView.findViewById(R.id.tv_msg_time);
            image = (ImageView) itemView.findViewById(R.id.iv_msg_image);
        }
    }
}
