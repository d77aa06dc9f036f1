/*
 * Audio pages shown by the list pager extend this class. onCreateView asks the subclass to inflate
 * its view, stores the host activity, and only then calls init. onResume calls show, and the list
 * fragment calls pageSelect when this page becomes current. The report methods build JSON payloads
 * with times in whole seconds and send them either to the statistics listener held by PlayConstant
 * or through ReportUtils.report.
 */
package com.zentafen.broadcastandlive.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.broadcastandlive.utils.ReportUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: fragment基类
 */
public abstract class BaseAudioFragment extends Fragment {
    protected View mRootView;
    protected Activity mActivity;
    /**
     * Set through setAudioTag before the page is shown; it stays 0 on a page that is never given a
     * tag. seekReport and coverClickReport send it.
     */
    public int mTagId;
    public long mTimeStart,mTimeEnd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and mActivity are assigned before init runs, so init can use both.
        mRootView = inflateView(inflater);
        mActivity = getActivity();
        init();
        return mRootView;
    }

    public void setAudioTag(int id) {
        this.mTagId = id;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (((Object) this) instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) this);
        } else {
            // Runs on every resume, not only the first, so subclasses should refresh their state
            // in show.
            show();
        }
    }

    /**
     * Sends only when a statistics listener is set, and uses the model's current tag rather than
     * mTagId.
     */
    public void nextClickReport() {
        int currentTagId = BroadcastModel.getInstance().getCurrentTagId();
        if (PlayConstant.getInstance().statisticsListener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", "FMAudioFragment");
                jsonObject.put("time", System.currentTimeMillis() / 1000);
                jsonObject.put("play_column_id", currentTagId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PlayConstant.getInstance().statisticsListener.report("audio_play_next_vocal_click", jsonObject);
        }

    }

    /**
     * Needs PlayConstant's statisticsListener to be set before it is called. The int passed as
     * pageName goes into play_column_id.
     */
    public void playClickReport(int flowType, int audioType, int pageName, long startTime, long endTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            jsonObject.put("play_column_id", pageName);
            jsonObject.put("playtype", flowType);
            jsonObject.put("audio_type", audioType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PlayConstant.getInstance().statisticsListener.report("aduio_play_click", jsonObject);
    }

    /**
     * The caller supplies the timestamp, and the statistics listener must already be set.
     */
    public void singleReplayClickReport(String pageName, int flowType, int audioType, int backType, long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", pageName);
            jsonObject.put("flowtype", flowType);
            jsonObject.put("audiotype", audioType);
            jsonObject.put("backtype", backType);
            jsonObject.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PlayConstant.getInstance().statisticsListener.report("audio_play_back_click", jsonObject);
    }

    /**
     * Sent through ReportUtils, not the statistics listener, and includes this page's mTagId as
     * the play column.
     */
    public void seekReport(String pageName) {
        //加上滚动区域id和当前时间
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", pageName);
            jsonObject.put("play_column", mTagId);
            jsonObject.put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.report("audio_play_progress_bar_move", jsonObject);

    }

    public void shareReport(String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", pageName);
            jsonObject.put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.report("audio_play_share_friend_click", jsonObject);
    }

    /**
     * The caller picks the event name, so several events can share this payload of page, tag and
     * time.
     */
    public void coverClickReport(String eventName, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", pageName);
            jsonObject.put("play_column_id", mTagId);
            jsonObject.put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.report(eventName, jsonObject);
    }

    /**
     * Called from onResume.
     */
    public abstract void show();

    public abstract View inflateView(LayoutInflater inflater);

    public abstract void init();

    /**
     * Called by the list fragment when this page becomes the pager's current page.
     */
    public abstract void pageSelect();
}
