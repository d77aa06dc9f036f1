/*
 * Lists a station's replay programs, reading rows straight from the replay list of the
 * BroadcastModel singleton's FM tag bean. Each bind fills the names and play time. It marks the
 * row as playing when the model is in LiveReplay state and its current replay has the same
 * program_id. It also wires a click that notifies an OnReplayClickListener and then sends an
 * analytics event. getItemCount and onBindViewHolder read the same list, so binding happens only
 * while it is non-null.
 */
package com.zentafen.broadcastandlive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.broadcastandlive.utils.ReportUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayReplayListAdapter extends RecyclerView.Adapter<ReplayReplayListAdapter.RecyclerHolder> {

    /**
     * Optional; when it is null, a click still sends the analytics event.
     */
    private OnReplayClickListener onReplayClickListener;

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_media_name, tv_media_label, tv_anchor_name, tv_duration;
        RelativeLayout rl_replay_item;
        ImageView iv_playing;

        private RecyclerHolder(View view) {
            super(view);
            tv_media_name = view.findViewById(R.id.tv_media_name);
            tv_media_label = view.findViewById(R.id.tv_media_label);
            tv_anchor_name = view.findViewById(R.id.tv_anchor_name);
            tv_duration = view.findViewById(R.id.tv_duration);
            rl_replay_item = view.findViewById(R.id.rl_replay_item);
            iv_playing = view.findViewById(R.id.iv_playing);
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replay, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerHolder holder, final int position) {
        // Indexes the shared model list directly; the adapter holds no copy, so changes to that
        // list show only after a notify call from outside.
        final ReplayListBean.ListBean listBean = BroadcastModel.getInstance().getFMAudioTagBean().getLiveReplayListBean().getList().get(position);
        holder.tv_anchor_name.setText(listBean.getAnchor_name());
        holder.tv_media_name.setText(listBean.getMaterial_name());
        holder.tv_media_label.setText(listBean.getProgram_name());
        holder.tv_duration.setText(listBean.getMaterial_playtime());
        holder.rl_replay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplayClickListener != null) {
                    // Gets the position captured at bind time, not the holder's current adapter
                    // position.
                    onReplayClickListener.onReplayClick(listBean, position);
                }
                JSONObject properties = new JSONObject();
                try {
                    properties.put("page_name", "MediaListActivity");
                    // Event time in whole seconds; 1234567 ms becomes 1234.
                    properties.put("time", System.currentTimeMillis() / 1000);
                    properties.put("play_column_id", BroadcastModel.getInstance().getFMAudioTagBean().tag_id);
                } catch (JSONException e) {
                    // A JSON error is only printed; the event is still reported with whatever
                    // properties were added before it.
                    e.printStackTrace();
                }
                ReportUtils.report("audio_play_list_open_click", properties);
            }
        });
        // Both branches set both views because holders are reused; the playing icon replaces the
        // duration only for the row whose program_id matches the current replay while the model is
        // in LiveReplay state.
        if (BroadcastModel.getInstance().getState() == BroadcastModel.State.LiveReplay && BroadcastModel.getInstance().getFMAudioTagBean().getLiveReplayListBean() != null && BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveReplayBean().getProgram_id() == listBean.getProgram_id()) {
            holder.iv_playing.setVisibility(View.VISIBLE);
            holder.tv_duration.setVisibility(View.GONE);
        } else {
            holder.iv_playing.setVisibility(View.GONE);
            holder.tv_duration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null replay list yields zero rows, which keeps onBindViewHolder from reading that
        // list.
        if (BroadcastModel.getInstance().getFMAudioTagBean().getLiveReplayListBean() == null) {
            return 0;
        } else {
            return BroadcastModel.getInstance().getFMAudioTagBean().getLiveReplayListBean().getList().size();
        }
    }

    public void setOnReplayClickListener(OnReplayClickListener onReplayClickListener) {
        this.onReplayClickListener = onReplayClickListener;
    }

    public interface OnReplayClickListener {
        void onReplayClick(ReplayListBean.ListBean listBean, int postion);
    }
}
