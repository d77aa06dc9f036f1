/*
 * Shows a radio station's program schedule, reading every row from the live program list held by
 * the BroadcastModel singleton instead of keeping a list of its own. Each bind works out the
 * current server time, marks the program as finished, live or upcoming, and styles the row by that
 * status and by whether the model is in Live state. Row clicks forward live programs to an
 * OnLiveItemClickListener and otherwise show a toast while a live program is set. notifyRefresh
 * enables the passed-in replay text view when any program is not yet favorited, then rebinds every
 * row.
 */
package com.zentafen.broadcastandlive.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BroadcastRecyclerViewAdapter extends RecyclerView.Adapter<BroadcastRecyclerViewAdapter.RecyclerHolder> {
    private OnLiveItemClickListener onLiveItemClickListener;
    /**
     * Text view from the caller; notifyRefresh only ever enables it and never disables it.
     */
    private TextView tv_all_replay;
    private Context context;

    public BroadcastRecyclerViewAdapter(TextView th,Context contenxt){
        tv_all_replay = th;
        this.context = contenxt;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_media_name, tv_start_time;
        RelativeLayout rl_media_item;
        ImageView iv_playing;

        private RecyclerHolder(View view) {
            super(view);
            tv_media_name = view.findViewById(R.id.tv_media_name);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            iv_playing = view.findViewById(R.id.iv_playing);
            rl_media_item = view.findViewById(R.id.rl_media_item);
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerHolder holder, final int position) {
        AnchorProgramListBean bean = BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean();
        // With no program list the holder keeps whatever it showed before.
        if (bean== null || bean.getList().size()<=0){
            return;
        }
        final AnchorProgramListBean.ListBean listBean = bean.getList().get(position);
        long elapsedRealtime = bean.getElapsedRealtime();
        long sys_now = bean.getSystemTime();
        // Server time in seconds advanced by the time elapsed since the list was stored:
        // systemTime 1000, stored elapsedRealtime 50000 ms and current 80000 ms give now = 1000 +
        // 30000 / 1000 = 1030. The status chosen next is written into the shared bean: end 1020
        // gives 1 (finished), start 1040 gives 3 (upcoming), and a program whose end equals 1030
        // still counts as 2 (live).
        long now = sys_now + (SystemClock.elapsedRealtime() - elapsedRealtime) / 1000;
        //设置节目状态
        if (listBean.getEnd_time() < now) {
            //已播完
            listBean.setStatus(1);
        } else if (listBean.getStart_time() > now) {
            //未开始
            listBean.setStatus(3);
        } else {
            //直播中
            listBean.setStatus(2);
        }
        holder.tv_media_name.setText(listBean.getMaterial_name());

        // Every case sets both views' visibility and the enabled and selected flags because
        // holders carry state from an earlier bind.
        switch (listBean.getStatus()) {
            case 1: {
                //已播完
                holder.iv_playing.setVisibility(View.GONE);
                holder.tv_start_time.setVisibility(View.VISIBLE);
                holder.tv_start_time.setText("已播完");

                holder.tv_media_name.setEnabled(false);
                holder.tv_media_name.setSelected(false);
                holder.tv_start_time.setEnabled(false);
                break;
            }
            case 2: {
                //直播中
                holder.iv_playing.setVisibility(View.VISIBLE);
                holder.tv_start_time.setVisibility(View.GONE);

                // Live rows are highlighted only while the model itself is in Live state;
                // otherwise they stay enabled but unselected.
                if (BroadcastModel.getInstance().getState() == BroadcastModel.State.Live) {
                    holder.iv_playing.setSelected(true);
                    holder.tv_media_name.setEnabled(true);
                    holder.tv_media_name.setSelected(true);
                } else {
                    holder.iv_playing.setSelected(false);
                    holder.tv_media_name.setEnabled(true);
                    holder.tv_media_name.setSelected(false);
                }
                break;
            }
            case 3: {
                //未开始
                holder.iv_playing.setVisibility(View.GONE);
                holder.tv_start_time.setVisibility(View.VISIBLE);
                // Start times are seconds, so they are scaled to milliseconds before formatting;
                // start_time 3600 becomes 3600000 ms, shown as an HH:mm clock time in the device
                // time zone.
                holder.tv_start_time.setText(String.format("%s 播放", stampToDate(listBean.getStart_time() * 1000L)));

                holder.tv_media_name.setEnabled(true);
                holder.tv_media_name.setSelected(false);
                holder.tv_start_time.setEnabled(true);
                break;
            }
        }

        holder.rl_media_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the status stored at the latest bind, so a program that has since ended
                // still acts as live until its row is rebound.
                if (listBean.getStatus() == 2) {
                    //直播中
                    if (null != onLiveItemClickListener) {
                        // Passes the holder's current adapter position, which can differ from the
                        // position captured at bind time.
                        onLiveItemClickListener.onLiveClick(holder.getAdapterPosition());
                    }
                } else {
                    //非直播节目，电台正在播放时提示不能切换
                    if (BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean() != null) {
                        // Shown only while the model holds a current live bean; otherwise a click
                        // on a non-live row does nothing.
                        Toast.makeText(context,"电台播放中，不能切换节目，请收藏后自由收听",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the same model list as onBindViewHolder, so a null list means zero rows and no
        // binding.
        if (BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean() == null){
            return 0;
        }else {
            return BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean().getList().size();
        }
    }

    public static String stampToDate(long timeMillis) {
        // Builds a new formatter on each call, using the default locale and time zone with 24-hour
        // hours.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(timeMillis));
    }

    public void setOnLiveItemClickListener(OnLiveItemClickListener onLiveItemClickListener) {
        this.onLiveItemClickListener = onLiveItemClickListener;
    }

    public interface OnLiveItemClickListener {
        void onLiveClick(int position);
    }

    public void notifyRefresh() {
        boolean recyclerViewCollect = true;
        // Expects a non-null program list; the loop only ever clears the flag, so a single item
        // whose is_favorite is not 1 is enough to enable the text view.
        for (int i = 0; i < BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean().getList().size(); i++) {
            if (BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean().getList().get(i).getIs_favorite() != 1) {
                recyclerViewCollect = false;
            }
        }
        if (!recyclerViewCollect) {
            tv_all_replay.setEnabled(true);
        }
        notifyDataSetChanged();
    }
}
