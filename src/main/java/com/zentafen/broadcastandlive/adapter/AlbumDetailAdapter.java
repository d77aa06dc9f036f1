/*
 * RecyclerView adapter for the albums of one audio tag; each row holds an album title, a sort
 * control and a nested ListView of that album's tracks. It reads the playing album and track from
 * BroadcastModel's current tag bean to decide which row starts expanded and which track is
 * highlighted. Sorting reverses a track list in place and remaps the current track index so the
 * same track stays current. Tapping a track starts playback through BroadcastModel, notifies
 * PlayConstant's play listener, sends a report event and finishes the host activity.
 */
package com.zentafen.broadcastandlive.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.CurrentAudioBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.broadcastandlive.utils.ReportUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDetailAdapter extends RecyclerView.Adapter<AlbumDetailAdapter.RecyclerHolder> {
    private ArrayList<AlbumListBean> datas;
    private Activity context;

    /**
     * An index of 1 marks the recommended list and any other value the program list; the resulting
     * albumType is passed on when a track is played.
     */
    public AlbumDetailAdapter(int index, ArrayList<AlbumListBean> datas, Activity context) {
        this.datas = datas;
        this.context = context;
        if(index==1){
            albumType=CurrentAudioBean.AlbumType.RECOMMEND_LIST;
        }else{
            albumType=CurrentAudioBean.AlbumType.PROGRAM_LIST;
        }
    }

    /**
     * Adapter position of the last album row whose title was tapped; it starts at 0, so the first
     * row counts as last tapped until another row is.
     */
    private int mLastPosition;

    /**
     * Sort state of the album last tapped; each album's own state is kept in sortedAlbumIds.
     */
    private boolean isSort = false;

    /**
     * Ids of albums whose track lists are currently reversed, kept only for this adapter instance.
     */
    private final HashSet<String> sortedAlbumIds = new HashSet<>();


    private CurrentAudioBean.AlbumType albumType;
    /**
     * Used only as play_column_id in the play report; stays 0 unless setTag_id is called.
     */
    private int tag_id;

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }
    /**
     * Shared scratch field, refreshed from BroadcastModel right before each use in the sort
     * handler and in getView.
     */
    XimalayaPointAudioTagBean currentTagBean;
    /**
     * Replaces the list reference without notifying; the caller has to trigger a refresh before
     * the rows change.
     */
    public void setDatas(ArrayList<AlbumListBean> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_detail, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder recyclerHolder, final int position) {
        final AlbumListBean bean = datas.get(position);
        if (bean != null) {
            recyclerHolder.albumName.setText(bean.album_title);
            // A new track adapter is built on every bind over the album's own audio_list, so a
            // sort that reverses that list shows through it.
            final MyListViewAdapter adapter = new MyListViewAdapter(datas.get(position).audio_list,datas.get(position).source_album_id);
            recyclerHolder.listView.setAdapter(adapter);
// Only the album matching the current tag bean's current album is expanded on bind; every other
// row is collapsed, which also resets recycled holders.
if(datas.get(position).source_album_id.equals(BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean().getCurrentAlbum().source_album_id))
            recyclerHolder.listView.setVisibility(View.VISIBLE);else
    recyclerHolder.listView.setVisibility(View.GONE);
            recyclerHolder.llSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    currentTagBean =
                            BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean();
                    // The icon is set from the state before the toggle: an album not yet reversed
                    // shows sort_down once it becomes reversed, and one being restored shows
                    // sort_up.
                    isSort = sortedAlbumIds.contains(bean.source_album_id);
                    if (isSort) {
                        recyclerHolder.sort.setImageResource(R.drawable.sort_up);
                    } else {
                        recyclerHolder.sort.setImageResource(R.drawable.sort_down);
                    }
                    isSort = !isSort;
                    if (isSort) {
                        sortedAlbumIds.add(bean.source_album_id);
                    } else {
                        sortedAlbumIds.remove(bean.source_album_id);
                    }
                    // Reverses the album's track list in place, so the new order lives in the bean
                    // itself.
                    Collections.reverse(bean.audio_list);
                    // When this is the playing album, the current index is mirrored so it keeps
                    // pointing at the same track; with 10 tracks, index 2 becomes 10 - 1 - 2 = 7.
                    if(currentTagBean!=null&&currentTagBean.getCurrentAlbum().source_album_id.equals(datas.get(position).source_album_id))
                        currentTagBean.setCurrentTrackIndex(currentTagBean.getCurrentAlbum().audio_list.size()
                                -1 -  currentTagBean.getCurrentTrackIndex());
                    adapter.notifyDataSetChanged();
                }
            });


            recyclerHolder.rl_album_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Both branches toggle the track list; tapping a different row also calls the
                    // album-name hook first and records that row as last tapped.
                    if (mLastPosition == recyclerHolder.getAdapterPosition()) {
                        if (recyclerHolder.listView.getVisibility() == View.VISIBLE) {
                            recyclerHolder.listView.setVisibility(View.GONE);
                        } else {
                            recyclerHolder.listView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mAlbumNameClick != null) {
                            mAlbumNameClick.onClick();
                        }
                        if (recyclerHolder.listView.getVisibility() != View.VISIBLE) {
                            recyclerHolder.listView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerHolder.listView.setVisibility(View.GONE);
                        }
                        mLastPosition = recyclerHolder.getAdapterPosition();
                    }
                }
            });
            recyclerHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemposition, long id) {
                    VdsAgent.onItemClick(this, parent, view, itemposition, id);
                    // Plays using the model's current tag index, the list type, this album's bind
                    // position and the tapped track position.
                    int ximalayaPointProgramIndex=BroadcastModel.getInstance().getXimalayaPointProgramCurrentTagIndex();
                    BroadcastModel.getInstance().playXimalayaPoint(
                            ximalayaPointProgramIndex
                            , albumType==CurrentAudioBean.AlbumType.RECOMMEND_LIST,
                            position,itemposition);
                    if (PlayConstant.getInstance().onUpdatePlayListener != null) {
                        PlayConstant.getInstance().onUpdatePlayListener.updatePlay(albumType);
                    }
                    //上报
                    JSONObject properties = new JSONObject();

                    // Time is in whole seconds; a JSON error is printed and the event is still
                    // reported with whatever was put.
                    try {
                        properties.put("page_name", "XimalayaAudioListActivity");
                        properties.put("time",  System.currentTimeMillis()/1000);
                        properties.put("play_column_id",tag_id);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ReportUtils.report("audio_play_list_open_click", properties);
                    // Closes the host activity after playback is requested and reported.
                    context.finish();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list reads as zero albums.
        return datas == null ? 0 : datas.size();
    }


    public void setAlbumNameClick(OnAlbumNameClick albumNameClick) {
        this.mAlbumNameClick = albumNameClick;
    }

    /**
     * Optional hook run when the title of a row other than the last tapped one is tapped; null
     * means no callback.
     */
    private OnAlbumNameClick mAlbumNameClick;

    interface OnAlbumNameClick {
        void onClick();
    }

    // item的ViewHolder
    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView albumName;

        ImageView sort;
        ListView listView;
        LinearLayout llSort;
        RelativeLayout rl_album_name;

        RecyclerHolder(View view) {
            super(view);
            albumName = (TextView) view.findViewById(R.id.tv_album_name);
            listView = (ListView) view.findViewById(R.id.list_view);
            sort = (ImageView) view.findViewById(R.id.iv_sort);
            llSort = (LinearLayout) view.findViewById(R.id.ll_sort);
            rl_album_name = (RelativeLayout) view.findViewById(R.id.rl_album_name);
        }
    }

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd date in the device's default time zone; a new
     * formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    private String getNowDate(long timeMiles) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timeMiles);
    }

    /**
     * Per-album ListView adapter; albumId is used only to match the playing album when
     * highlighting a track.
     */
    class MyListViewAdapter extends BaseAdapter {
        ArrayList<AlbumListBean.AudioBean> audioDatas;
       String albumId;
        public MyListViewAdapter(ArrayList<AlbumListBean.AudioBean> datas,String id) {
            this.audioDatas = datas;
            this.albumId = id;
        }

        @Override
        public int getCount() {
            return audioDatas==null?0:audioDatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the track bean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: views are inflated and looked up once, then reused through the tag
            // on recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_info, null);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_audio_name);
                holder.updateTime = (TextView) convertView.findViewById(R.id.date_time);
                holder.tv_play_num = (TextView) convertView.findViewById(R.id.tv_play_num);
                holder.tv_play_time = (TextView) convertView.findViewById(R.id.tv_play_time);
                holder.iv_play_num =  convertView.findViewById(R.id.iv_play_num);
                holder.iv_play_time =  convertView.findViewById(R.id.iv_play_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (audioDatas != null) {
                final AlbumListBean.AudioBean bean = audioDatas.get(position);
                if (bean != null) {
                    holder.tv_name.setText(bean.title);
                    holder.tv_play_time.setText(bean.play_time);
                    holder.tv_play_num.setText("" + bean.play_count);
                    holder.updateTime.setText(getNowDate(bean.updated_at));
                    currentTagBean =
                            BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean();
                   // A track is highlighted when the current album id matches this album and its
                   // title equals the current track's title, so two tracks with the same title in
                   // that album are both highlighted.
                   if(currentTagBean!=null&&
                            currentTagBean.getCurrentAlbum().source_album_id.equals(albumId)&&
                            bean.title.equals(
                            currentTagBean.getCurrentBean().title
                    )){
                       holder.tv_name.setTextColor(Color.parseColor("#FF5252"));
                       holder.tv_play_num.setTextColor(Color.parseColor("#FF5252"));
                       holder.tv_play_time.setTextColor(Color.parseColor("#FF5252"));
                       holder.iv_play_num.setImageResource(R.drawable.num_playing);
                       holder.iv_play_time.setImageResource(R.drawable.time_playing);
                   }else{
                       // Every property is reset in this branch so a recycled row does not keep an
                       // earlier highlight.
                       holder.tv_name.setTextColor(Color.parseColor("#323232"));
                       holder.tv_play_num.setTextColor(Color.parseColor("#888888"));
                       holder.tv_play_time.setTextColor(Color.parseColor("#888888"));
                       holder.iv_play_num.setImageResource(R.drawable.num_play);
                       holder.iv_play_time.setImageResource(R.drawable.time_play);
                   }
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_play_num;
            TextView  updateTime;
            TextView tv_play_time;
            ImageView iv_play_num;
            ImageView iv_play_time;

        }
    }
}
