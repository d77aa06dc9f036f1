/*
 * Feeds a swipeable list of chat common phrases, where only entries flagged as user phrases can be
 * swiped to reveal a delete area. appendList replaces the contents and tells the SwipeXListView
 * which rows are locked, shifting each index by one for the list's header. getView marks each row
 * through a tag keyed by R.string.id_can_swipe. It sizes the delete area to the list's right-view
 * width and forwards taps on it to the listener held by SwipeAdapter, with the item position.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.Chat.ChatCommon;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.CommonView.SwipeAdapter;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;

import java.util.ArrayList;

public class ChatCommonAdapter extends SwipeAdapter {
    private LayoutInflater inflater;
    /**
     * The adapter's own list; appendList clears and refills it rather than keeping the caller's
     * list.
     */
    private ArrayList<ChatCommon> mChatCommons = new ArrayList<>();
    private SwipeXListView mListview;

    public ChatCommonAdapter(Context context, SwipeXListView listview,
                             IOnItemRightClickListener listener) {
        super(listener);
        inflater = LayoutInflater.from(context);
        mListview = listview;
    }

    /**
     * Replaces all current items with the given list, marks locked rows and refreshes.
     */
    public void appendList(ArrayList<ChatCommon> list) {
        mChatCommons.clear();
        mChatCommons.addAll(list);

        for (int i = 0; i < mChatCommons.size(); i++) {
            if (!mChatCommons.get(i).isUserCommonWord) {
                // Example: with one header row, a non-user phrase at data index 2 is marked as
                // list row 3.
                mListview.setCannotSwipeItem(i + 1);//添加header 的数量
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mChatCommons.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatCommons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        TextView tv_commen;
        RelativeLayout rl_common_right_del;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatCommon item = mChatCommons.get(position);
        ViewHolder holder;
        // A row left scrolled open (scrollX above 0) is not reused; a fresh one is inflated so a
        // recycled view does not appear with its delete area exposed.
        if (convertView == null || convertView.getScrollX() > 0) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.chat_common_item, null);
            holder.tv_commen = (TextView) convertView
                    .findViewById(R.id.tv_chat_common_text);
            holder.rl_common_right_del = (RelativeLayout) convertView
                    .findViewById(R.id.rl_common_right_del);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The swipe tag is reset first so a recycled row does not keep the lock from its previous
        // item.
        convertView.setTag(R.string.id_can_swipe, null);
        if (!item.isUserCommonWord) {
            holder.rl_common_right_del.setVisibility(View.GONE);
            // The "cannot" tag marks this row as not swipeable.
            convertView.setTag(R.string.id_can_swipe, "cannot");
        } else {
            holder.rl_common_right_del.setVisibility(View.VISIBLE);
            // The delete area's width follows the list's configured right-view width, at full row
            // height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (mListview.getRightViewWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rl_common_right_del.setLayoutParams(lp);
            holder.rl_common_right_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is passed to the GrowingIO agent before it is handled.
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        // The position reported is the data index, without the header offset used
                        // in appendList.
                        mListener.onRightClick(v, position);
                    }
                }
            });
            convertView.setTag(R.string.id_can_swipe, null);
        }
        holder.tv_commen.setText(item.commonText);
        return convertView;
    }
}
