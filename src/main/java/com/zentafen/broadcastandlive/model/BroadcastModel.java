/*
 * Keeps one shared player controller that switches between three audio sources: a live broadcast,
 * its replays, and per-tag Ximalaya album lists. State and currentTagIndex decide which source
 * every command is sent to. Commands for Live and LiveReplay go to fmAudioTagBean, which is the
 * first tag. Commands for XimalayaPoint go to ximalayaTagList.get(currentTagIndex), built from the
 * remaining tags. Data is never fetched here: each request method sets an in-flight flag and calls
 * PlayConstant's data listener, and the results come back through setTagList and the setXxx data
 * methods, where the first success can trigger autoplay. BroadcastLocalRecord stores the last tag
 * and its live flag, so the chosen source can be restored once the tag list arrives.
 */
package com.zentafen.broadcastandlive.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.AudioTagBean;
import com.zentafen.broadcastandlive.bean.FMAudioTagBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.mediautils.MediaPlayerUtils;
import com.zentafen.broadcastandlive.mediautils.MpListUtils;
import com.zentafen.broadcastandlive.mediautils.XimalayaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播逻辑类
 */
public class BroadcastModel {
    private static final String TAG = "BroadcastModel";
    /**
     * Created on the first getInstance call; every caller shares the state held below.
     */
    private static BroadcastModel broadcastModel = null;
    /**
     * Set by init and passed on to BroadcastLocalRecord and XimalayaPlayer.
     */
    private Context context;

    //主广播状态
    private State state = State.Live;
    /**
     * Cleared by the first successful data reply (live, replay or either album list), so only that
     * reply starts playback through playByState; setAutoplay can set it again.
     */
    private boolean isAutoplay = true;
    /**
     * Live and LiveReplay both act on fmAudioTagBean; XimalayaPoint acts on the tag at
     * currentTagIndex in ximalayaTagList.
     */
    public enum State {
        Live,
        LiveReplay,
        XimalayaPoint
    }

    private BroadcastModel() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static BroadcastModel getInstance() {
        if (broadcastModel == null) {
            broadcastModel = new BroadcastModel();
        }
        return broadcastModel;
    }

    /**
     * Must run before playback or data calls, because it sets up BroadcastLocalRecord, which the
     * play and restore methods use. The MpListUtils listeners registered here carry player events
     * to onPlayerStateListener and to the play-record methods.
     */
    public void init(Context context) {
        Log.i(TAG, "init");
        this.context = context;
        BroadcastLocalRecord.getInstance().init(this.context);
        XimalayaPlayer.init(this.context, new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                // The connect listener removes itself first, so this setup and the tag list
                // request are tied to one connection; list play mode is then set on the Ximalaya
                // player.
                XimalayaPlayer.getPlayerManager().removeOnConnectedListerner(this);
                XimalayaPlayer.getPlayerManager().setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST);
                Log.i(TAG, "ximalaya service connect!");
                // The tag list is requested here only after the Ximalaya service reports it is
                // connected.
                requestTagList();
            }
        });
        MpListUtils.getInstance().setOnCompletionListener(onMediaCompletionListener);
        MpListUtils.getInstance().setOnMediaPlayerProgressListener(onMediaPlayerProgressListener);
        MpListUtils.getInstance().setOnMediaPlayerStateListener(onMediaPlayerStateListener);
    }


    public void setAutoplay(boolean autoplay) {
        isAutoplay = autoplay;
    }

    public State getState() {
        return state;
    }

    private void setState(State state) {
        this.state = state;
    }

    public FMAudioTagBean getFMAudioTagBean() {
        return fmAudioTagBean;
    }

    public List<XimalayaPointAudioTagBean> getXimalayaTagList() {
        return ximalayaTagList;
    }

    /**
     * Index into ximalayaTagList; it means something only in XimalayaPoint state and starts at 0.
     */
    public int getXimalayaPointProgramCurrentTagIndex() {
        return currentTagIndex;
    }

    /**
     * Returns without pausing when isLastProgrem is true, which it always is in Live, so Live is
     * never paused here. Otherwise it pauses the current source and lets that bean choose the next
     * item.
     */
    public void playNext() {
        if (isLastProgrem()) return;

        pause();
        switch (state) {
            case Live:
                break;
            case LiveReplay:
                this.fmAudioTagBean.playReplayNext();
                break;
            case XimalayaPoint:
                this.ximalayaTagList.get(currentTagIndex).playNext();
                break;
        }
    }

    /**
     * Has no first-item check, unlike playNext: it always pauses first, and in Live it does
     * nothing more than pause.
     */
    public void playPre() {
        pause();
        switch (state) {
            case Live:
                break;
            case LiveReplay:
                this.fmAudioTagBean.playReplayPre();
                break;
            case XimalayaPoint:
                this.ximalayaTagList.get(currentTagIndex).playPre();
                break;
        }
    }

    /**
     * Returns false when MpListUtils has no current player; otherwise returns that player's
     * isPlayer result.
     */
    public boolean isPlaying() {
        if (MpListUtils.getInstance().getCurrentMediaPlayer() == null) {
            return false;
        } else
            return MpListUtils.getInstance().getCurrentMediaPlayer().isPlayer();
    }

    /**
     * The float view is told to show a paused state even when nothing plays. The source bean
     * chosen by state is asked to pause only while something is playing.
     */
    public void pause() {
        if (PlayConstant.getInstance().onUpdateFloatViewListener!=null){
            PlayConstant.getInstance().onUpdateFloatViewListener.onFloatPause();
        }
        if (isPlaying()) {
            switch (state) {
                case Live:
                    this.fmAudioTagBean.pauseLive();
                    break;
                case LiveReplay:
                    this.fmAudioTagBean.pauseLiveReplay();
                    break;
                case XimalayaPoint:
                    this.ximalayaTagList.get(currentTagIndex).pause();
                    break;
            }
        }
    }

    /**
     * Resumes the current player directly instead of going through a source bean, so state is not
     * read. The float view's program info is refreshed first, and playback is left alone when
     * there is no current player.
     */
    public void play() {
        if (PlayConstant.getInstance().onUpdateFloatViewListener!=null){
            PlayConstant.getInstance().onUpdateFloatViewListener.onUpdateProgramInfo();
        }
        if (MpListUtils.getInstance().getCurrentMediaPlayer()!=null) {
            MpListUtils.getInstance().getCurrentMediaPlayer().start();
        }
        
    }

    /**
     * Assumes a current player exists; progress is passed to it unchanged.
     */
    public void seekTo(int progress) {
        MpListUtils.getInstance().getCurrentMediaPlayer().seekTo(progress);
    }

    /**
     * Skips the call when the requested source is already playing: the same Live or LiveReplay
     * state, or XimalayaPoint with the same tag index. Example: while XimalayaPoint plays index 2,
     * a call with (XimalayaPoint, 3) goes on, pauses, stores 3 and starts that tag. For Live and
     * LiveReplay the index is ignored and the stored one is kept.
     */
    public void playByState(State state, int currentTagIndex) {
        Log.d(TAG, "platByState:" + state + " tagIndex=" + currentTagIndex);
        if (isPlaying() && ((this.state == state && state == State.XimalayaPoint && currentTagIndex == this.currentTagIndex)
                || this.state==state && state != State.XimalayaPoint)) return;
        // Pause must run before setState, because pause routes by the old state to the bean that
        // is actually playing.
        pause();
        setState(state);
        switch (this.state) {
            case Live:
                // Saves the FM tag and whether it was live, so reloadTagLocalRecord can restore
                // this choice after the next tag list load.
                BroadcastLocalRecord.getInstance().setLastTagId(this.fmAudioTagBean.tag_id);
                BroadcastLocalRecord.getInstance().setTagFMIsLive(true);
                this.fmAudioTagBean.playLive();
                break;
            case LiveReplay:
                BroadcastLocalRecord.getInstance().setLastTagId(this.fmAudioTagBean.tag_id);
                BroadcastLocalRecord.getInstance().setTagFMIsLive(false);
                this.fmAudioTagBean.playLiveReplay();
                break;
            case XimalayaPoint:
                // The index is stored before use, so later calls routed by state reach the same
                // tag.
                this.currentTagIndex = currentTagIndex;
                BroadcastLocalRecord.getInstance().setLastTagId(this.ximalayaTagList.get(this.currentTagIndex).tag_id);
                this.ximalayaTagList.get(this.currentTagIndex).playXimalayaPoint();
                break;
        }
    }

    /**
     * Skips only while replay item replayTagIndex is already playing. Otherwise it pauses under
     * the old state, switches to LiveReplay, saves the FM tag as not live and plays that item.
     */
    public void playLiveReplay(int replayTagIndex) {
        if (!(isPlaying() && state == State.LiveReplay && fmAudioTagBean.getCurrentLiveIndex() == replayTagIndex)) {
            pause();
            setState(State.LiveReplay);
            BroadcastLocalRecord.getInstance().setLastTagId(this.fmAudioTagBean.tag_id);
            BroadcastLocalRecord.getInstance().setTagFMIsLive(false);
            this.fmAudioTagBean.playLiveReplay(replayTagIndex);
        }
    }

    /**
     * Skips only when the same tag index is playing and that tag reports the same recommend flag,
     * album and program as current. Any difference pauses the old source, switches state and
     * index, saves the tag id and starts the requested program.
     */
    public void playXimalayaPoint(int currentTagIndex, boolean isRecommend, int albumId, int programId) {
        if (!(isPlaying() && state == State.XimalayaPoint && this.currentTagIndex == currentTagIndex
                && this.ximalayaTagList.get(this.currentTagIndex).isCurrentPlayProgrem(isRecommend, albumId, programId))) {
            pause();
            setState(State.XimalayaPoint);
            this.currentTagIndex = currentTagIndex;
            BroadcastLocalRecord.getInstance().setLastTagId(this.ximalayaTagList.get(this.currentTagIndex).tag_id);
            this.ximalayaTagList.get(this.currentTagIndex).playXimalayaPoint(isRecommend, albumId, programId);
        }
    }


    /**
     * Holds a single UI listener; setting a new one replaces the old, and each relay below checks
     * it for null.
     */
    private OnPlayerStateListener onPlayerStateListener;

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    /**
     * Receives events relayed from MpListUtils through the adapters below; onProgress carries the
     * last duration reported to onDuration.
     */
    public interface OnPlayerStateListener {
        void onPrepared();

        void onPlay();

        void onPause();

        void onProgress(int progress, int duration);

        void onDuration(int duration);

        void onCompletion();
    }

    /**
     * Adapts MediaPlayerUtils state events. A stop notifies onPause and writes a play record. A
     * prepared player notifies onPrepared and calls recurrentAudioPlayRecord for the current
     * state.
     */
    private MediaPlayerUtils.OnPlayerStateListener onMediaPlayerStateListener = new MediaPlayerUtils.OnPlayerStateListener() {
        @Override
        public void onMediaPlayerState(boolean isPlaying) {
            if (isPlaying) {
                if (onPlayerStateListener!=null){
                    onPlayerStateListener.onPlay();
                }
            } else {
                if (onPlayerStateListener!=null){
                    onPlayerStateListener.onPause();
                }
                // Every stop, pauses included, writes the record for the state at that moment;
                // Live writes nothing.
                writeAudioPlayRecord();

            }
        }

        @Override
        public void onPrepared() {
            if (onPlayerStateListener!=null){
                onPlayerStateListener.onPrepared();
            }
            // Runs after the listener is told, routed by the state at prepare time.
            recurrentAudioPlayRecord();
        }
    };
    /**
     * Caches duration so each progress tick can report both values; it stays 0 until the first
     * onDuration call. Example: after onDuration(180000), onProgress(60000) sends (60000, 180000)
     * to both the UI listener and the float view.
     */
    private MediaPlayerUtils.OnPlayerProgressListener onMediaPlayerProgressListener = new MediaPlayerUtils.OnPlayerProgressListener() {
        private int duration;

        @Override
        public void onProgress(int curPosition) {
            if (onPlayerStateListener!=null){
                onPlayerStateListener.onProgress(curPosition,duration);
            }
            if (PlayConstant.getInstance().onUpdateFloatViewListener!=null){
                PlayConstant.getInstance().onUpdateFloatViewListener.onUpdateProgress(curPosition,duration);
            }
        }

        @Override
        public void onDuration(int duration) {
            this.duration = duration;
            if (onPlayerStateListener!=null){
                onPlayerStateListener.onDuration(duration);
            }
        }
    };

    /**
     * On completion it notifies the UI listener and the state listener, then clears the finished
     * item's record while state still names its source. After that it moves on by state: Live
     * calls playByState again, while LiveReplay and XimalayaPoint move to their next item.
     */
    private MediaPlayerUtils.OnCompletionListener onMediaCompletionListener = new MediaPlayerUtils.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onPlayerStateListener!=null){
                onPlayerStateListener.onCompletion();
            }
            if (PlayConstant.getInstance().onUpdateStateListener!=null){
                PlayConstant.getInstance().onUpdateStateListener.updateState();
            }

            
            cleanAudioPlayRecord();
            switch (state) {
                case Live:
                    // This call gets past playByState's early return only if isPlaying reports
                    // false at this point.
                    playByState(State.Live,0);
                    break;
                case LiveReplay:
                    fmAudioTagBean.playReplayNext();
                    break;
                case XimalayaPoint:
                    ximalayaTagList.get(currentTagIndex).playNext();
                    break;
            }
        }
    };

    //*****************************-直播提供-****************************************
    private FMAudioTagBean fmAudioTagBean = new FMAudioTagBean();
    /**
     * Stops requestTagList from sending a second request while one is pending; setTagList clears
     * it on any reply, empty included. With isRequestTagListSuccess, a list that loaded is never
     * requested again through requestTagList.
     */
    private boolean isTagListRequesting = false;
    private boolean isRequestTagListSuccess = false;

    //*****************************-喜马拉雅电台-***************************************
    private List<XimalayaPointAudioTagBean> ximalayaTagList = new ArrayList<XimalayaPointAudioTagBean>();
    /**
     * Changes only when a Ximalaya tag is played, found by tag id, or restored from the local
     * record.
     */
    private int currentTagIndex = 0;


    //*****************************-业务层-*********************************************
    public void setTagList(List<AudioTagBean> tagList) {
        // A null or empty list only clears the in-flight flag: success stays false, so
        // requestTagList may ask again.
        if (tagList == null || tagList.size() == 0) {
            isTagListRequesting = false;
            return;
        }
        // The first tag always becomes the FM tag used for live and replay; each later tag becomes
        // one Ximalaya tag.
        this.fmAudioTagBean.tag_id = tagList.get(0).tag_id;
        this.fmAudioTagBean.tag_name = tagList.get(0).tag_name;
        this.fmAudioTagBean.tag_number = tagList.get(0).tag_number;
        this.fmAudioTagBean.update_time = tagList.get(0).update_time;
        // Ximalaya index i holds tagList entry i+1. Example: four tags give FM = entry 0 and
        // Ximalaya indexes 0, 1, 2 = entries 1, 2, 3.
        for (int i = 1; i < tagList.size(); i++) {
            XimalayaPointAudioTagBean xpAudioTagBean = new XimalayaPointAudioTagBean();
            xpAudioTagBean.tag_id = tagList.get(i).tag_id;
            xpAudioTagBean.tag_name = tagList.get(i).tag_name;
            xpAudioTagBean.tag_number = tagList.get(i).tag_number;
            xpAudioTagBean.update_time = tagList.get(i).update_time;
            this.ximalayaTagList.add(xpAudioTagBean);
        }
        // Order matters: reloadTagLocalRecord needs ximalayaTagList filled, and
        // requestBroadcastUpdateProgremData then requests data for the state and tag it restored.
        isTagListRequesting = false;
        isRequestTagListSuccess = true;
        this.reloadTagLocalRecord();
        if (onBroadcastUpdateTagListListener != null) {
            onBroadcastUpdateTagListListener.onUpdateTagList();
        }
        requestBroadcastUpdateProgremData();
    }

    public interface OnBroadcastUpdateTagListListener {
        void onUpdateTagList();
    }

    /**
     * Told after each successful data reply, so views can redraw the matching list.
     */
    private OnBroadcastUpdateDataListener onBroadcastUpdateDataListener;

    public void setOnBroadcastUpdateDataListener(OnBroadcastUpdateDataListener onBroadcastUpdateDataListener) {
        this.onBroadcastUpdateDataListener = onBroadcastUpdateDataListener;
    }

    public interface OnBroadcastUpdateDataListener {
        void onUpdateXimalayaAlbum(int tagId);

        void onUpdateXimalayaRecommendsAlbum(int tagId);

        void onUpdateLiveProgram();

        void onUpdateLiveReplayProgrem();

        void onClearAllReplaySuccess();

        void onPostSeverLiveReplayProgrem();
    }

    private OnBroadcastUpdateTagListListener onBroadcastUpdateTagListListener;

    public void setOnBroadcastUpdateTagListListener(OnBroadcastUpdateTagListListener onBroadcastUpdateTagListListener) {
        this.onBroadcastUpdateTagListListener = onBroadcastUpdateTagListListener;
    }

    /**
     * Live has no next item, so it always counts as last; the other states ask their bean.
     */
    public boolean isLastProgrem() {
        switch (state) {
            case Live:
                return true;
            case LiveReplay:
                return fmAudioTagBean.isLiveReplayLastProgrem();
            case XimalayaPoint:
                return ximalayaTagList.get(currentTagIndex).isLastProgrem();
        }
        return true;
    }

    /**
     * Does nothing while a request is pending or after a list has loaded. Otherwise it marks a
     * request pending and asks PlayConstant's data listener to fetch. If that listener is null the
     * flag stays set, so later calls also do nothing until setTagList runs.
     */
    public void requestTagList() {
        if (!isTagListRequesting && !isRequestTagListSuccess) {
            isTagListRequesting = true;
            if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null) {
                Log.i(TAG, "回调请求标签列表");
                PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onUpdateTagList();
            }
        }
    }

    /**
     * Follows the same guard pattern as requestTagList, using fmAudioTagBean's flags; the reply
     * arrives through setLiveProgramListBean.
     */
    public void requestLiveProgrem() {
        if (!fmAudioTagBean.isRequestingLiveData() && !fmAudioTagBean.isRequestLiveDataSuccess()) {
            fmAudioTagBean.setRequestingLiveData(true);
            if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null) {
                Log.i(TAG, "onUpdateLiveProgram");
                PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onUpdateLiveProgram();
            }
        }
    }


    /**
     * Returns once replay data has loaded; otherwise it goes through the forced path below.
     */
    public void requestLiveReplayProgrem() {
        if (fmAudioTagBean.isRequestLiveReplauDataSuccess()) {
            return;
        }
        requestLiveReplayProgremAfterFavoriteChange();
    }

    /**
     * Ignores any earlier success and is blocked only by a request already pending, which is what
     * favorite changes need. Success is reset first, so the replay data counts as not loaded until
     * setLiveReplayListBean runs.
     */
    public void requestLiveReplayProgremAfterFavoriteChange() {
        if (!fmAudioTagBean.isRequestingLiveReplayData()) {
            fmAudioTagBean.setRequestLiveReplauDataSuccess(false);
            fmAudioTagBean.setRequestingLiveReplayData(true);
            if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null) {
                Log.i(TAG, "onUpdateLiveReplayProgrem");
                PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onUpdateLiveReplayProgrem();
            }
        }
    }


    /**
     * tagIndex must be a valid ximalayaTagList index. The request is keyed by tag_id, and
     * setXimalayaiveAlbumListBeans matches the reply back to the tag by that id.
     */
    public void requestXimalayaAlbum(int tagIndex) {
        if (!ximalayaTagList.get(tagIndex).isRequestingDefaultData() && !ximalayaTagList.get(tagIndex).isRequestDefaultDataSuccess()) {
            ximalayaTagList.get(tagIndex).setRequestingDefaultData(true);
            if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null) {
                Log.i(TAG, "onUpdateXimalayaAlbum:" + ximalayaTagList.get(tagIndex).tag_id);
                PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onUpdateXimalayaAlbum(ximalayaTagList.get(tagIndex).tag_id);
            }
        }
    }

    /**
     * Follows the same pattern for the recommend list; the reply comes back through
     * setXimalayaiveRecommendsAlbumListBeans.
     */
    public void requestXimalayaRecommendsAlbum(int tagIndex) {
        if (!ximalayaTagList.get(tagIndex).isRequestingRecommendData() && !ximalayaTagList.get(tagIndex).isRequestRecommendDataSuccess()) {
            ximalayaTagList.get(tagIndex).setRequestingRecommendData(true);
            if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null) {
                Log.i(TAG, "onUpdateXimalayaRecommendsAlbum:" + ximalayaTagList.get(tagIndex).tag_id);
                PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onUpdateXimalayaRecommendsAlbum(ximalayaTagList.get(tagIndex).tag_id);
            }
        }
    }

    /**
     * After the tag list loads, only the current source's data is requested. In XimalayaPoint, the
     * recommend flag set by reloadTagLocalRecord decides which list is fetched.
     */
    private void requestBroadcastUpdateProgremData() {
        switch (state) {
            case Live:
                requestLiveProgrem();
                break;
            case LiveReplay:
                requestLiveReplayProgrem();
                break;
            case XimalayaPoint:
                if (ximalayaTagList.get(currentTagIndex).isCurrentIsRecommend()) {
                    requestXimalayaRecommendsAlbum(currentTagIndex);
                } else {
                    requestXimalayaAlbum(currentTagIndex);
                }
                break;
        }
    }

    /**
     * Restores state from the saved last tag id. If it matches the FM tag, the saved live flag
     * picks Live or LiveReplay. If it matches a Ximalaya tag, that tag's index and XimalayaPoint
     * are chosen. With no match, state goes back to Live and the record is rewritten as tag -1 and
     * live.
     */
    private void reloadTagLocalRecord() {
        int lastTagId = BroadcastLocalRecord.getInstance().getLastTagId();
        if (lastTagId == this.fmAudioTagBean.tag_id) {
            boolean lastTagFMIsLive = BroadcastLocalRecord.getInstance().getTagFMIsLive();
            this.state = lastTagFMIsLive ? State.Live : State.LiveReplay;
            return;
        }
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            if (ximalayaTagList.get(i).tag_id == lastTagId) {
                this.setState(State.XimalayaPoint);
                currentTagIndex = i;
                // The saved program's isRecommd flag decides whether this tag later requests and
                // plays its recommend list or its default list.
                ximalayaTagList.get(i).setCurrentIsRecommend(
                        BroadcastLocalRecord.getInstance().getXimalayaTagLastProgrem(lastTagId).isRecommd);
                return;
            }
        }
        this.setState(State.Live);
        BroadcastLocalRecord.getInstance().setLastTagId(-1);
        BroadcastLocalRecord.getInstance().setTagFMIsLive(true);
    }

    //--------------------------获取接口数据之后--------------
    public void setLiveProgramListBean(AnchorBean anchorBean, AnchorProgramListBean anchorProgramListBean) {
        // The in-flight flag is cleared before the null check, so a failed reply lets
        // requestLiveProgrem ask again.
        fmAudioTagBean.setRequestingLiveData(false);
        if (anchorBean == null || anchorProgramListBean == null) {
            fmAudioTagBean.setRequestingLiveData(false);
            return;
        }
        fmAudioTagBean.setLiveProgramListBean(anchorBean, anchorProgramListBean);
        if (this.onBroadcastUpdateDataListener != null) {
            this.onBroadcastUpdateDataListener.onUpdateLiveProgram();
        }
        // Autoplay fires once, on the first successful reply of any kind, and plays the current
        // state; playByState ignores index 0 in Live and LiveReplay.
        if (isAutoplay) {
            isAutoplay = false;
            this.playByState(this.state, 0);
        }
    }

    /**
     * A null reply clears both the in-flight flag and success, so requestLiveReplayProgrem will
     * ask again.
     */
    public void setLiveReplayListBean(ReplayListBean liveReplayListBean) {
        fmAudioTagBean.setRequestingLiveReplayData(false);
        if (liveReplayListBean == null) {
            fmAudioTagBean.setRequestLiveReplauDataSuccess(false);
            return;
        }
        fmAudioTagBean.setLiveReplayListBean(liveReplayListBean);
        if (this.onBroadcastUpdateDataListener != null) {
            this.onBroadcastUpdateDataListener.onUpdateLiveReplayProgrem();
        }
        if (isAutoplay) {
            isAutoplay = false;
            this.playByState(this.state, 0);
        }
    }

    /**
     * Matches the reply to a tag by tag_id, not by index, so an unknown tagId is ignored. A null
     * or empty list counts as failure. Autoplay passes the matched index i, which playByState uses
     * only in XimalayaPoint.
     */
    public void setXimalayaiveAlbumListBeans(int tagId, ArrayList<AlbumListBean> albumListBeans) {
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            XimalayaPointAudioTagBean xPointALBean = ximalayaTagList.get(i);
            if (xPointALBean.tag_id == tagId) {
                xPointALBean.setRequestingDefaultData(false);
                if (albumListBeans == null || albumListBeans.size() == 0) {
                    Log.d(TAG, "喜马拉雅频道请求列表失败！");
                    xPointALBean.setRequestDefaultDataSuccess(false);
                } else {
                    xPointALBean.setAlbumListBeans(albumListBeans);
                    if (this.onBroadcastUpdateDataListener != null) {
                        this.onBroadcastUpdateDataListener.onUpdateXimalayaAlbum(xPointALBean.tag_id);
                    }
                    if (isAutoplay) {
                        isAutoplay = false;
                        this.playByState(this.state, i);
                    }
                }
                // Stops after the first tag that matches.
                break;
            }
        }
    }

    /**
     * Unlike the default-list setter, a failed reply returns at once, while a success goes on
     * scanning the remaining tags instead of breaking.
     */
    public void setXimalayaiveRecommendsAlbumListBeans(int tagId, ArrayList<AlbumListBean> albumListBeans) {
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            XimalayaPointAudioTagBean xPointALBean = ximalayaTagList.get(i);
            if (xPointALBean.tag_id == tagId) {
                xPointALBean.setRequestingRecommendData(false);
                if (albumListBeans == null || albumListBeans.size() == 0) {
                    xPointALBean.setRequestRecommendDataSuccess(false);
                    return;
                } else {
                    xPointALBean.setXimalayaAudioRecommends(albumListBeans);
                    if (this.onBroadcastUpdateDataListener != null) {
                        this.onBroadcastUpdateDataListener.onUpdateXimalayaRecommendsAlbum(xPointALBean.tag_id);
                    }
                    if (isAutoplay) {
                        isAutoplay = false;
                        this.playByState(this.state, i);
                    }
                }
            }
        }
    }

//******************************--播放记录--***************************************

    private void writeAudioPlayRecord() {
        // Called on every stop; the record goes to the bean for the state at that moment.
        switch (state) {
            case Live://直播不记录播放进度
                break;
            case LiveReplay:
                fmAudioTagBean.writeAudioPlayRecord();
                break;
            case XimalayaPoint:
                ximalayaTagList.get(currentTagIndex).writeAudioPlayRecord();
                break;
        }
    }

    /**
     * Called when a player is prepared; unlike writing, Live also has a handler here.
     */
    private void recurrentAudioPlayRecord() {
        switch (state) {
            case Live:
                fmAudioTagBean.recurrentLivePlayRecord();
                break;
            case LiveReplay:
                fmAudioTagBean.recurrentLiveReplayPlayRecord();
                break;
            case XimalayaPoint:
                ximalayaTagList.get(currentTagIndex).recurrentAudioPlayRecord();
                break;
        }
    }

    /**
     * Called on completion before moving on, so the finished item's record is cleared under the
     * state it played in; Live has nothing to clear.
     */
    private void cleanAudioPlayRecord() {
        switch (state) {
            case Live:

                break;
            case LiveReplay:
                fmAudioTagBean.cleanAudioPlayRecord();
                break;
            case XimalayaPoint:
                ximalayaTagList.get(currentTagIndex).cleanAudioPlayRecord();
                break;
        }
    }

    public boolean isRequestTagListSuccess() {
        return isRequestTagListSuccess;
    }


    public interface OnClearAllReplaySuccessListener {
        void onClearAllReplaySuccess();
    }

//*****************************-回放分割线-**********************************************
    //--------------------------回调--------------
    //---------------收藏操作成功后类似直播回调---------
    private OnReplayOrCancelSuccessListener onReplayOrCancelSuccessListener;

    public OnReplayOrCancelSuccessListener getOnReplayOrCancelSuccessListener() {
        return onReplayOrCancelSuccessListener;
    }

    public void setOnReplayOrCancelSuccessListener(OnReplayOrCancelSuccessListener onReplayOrCancelSuccessListener) {
        this.onReplayOrCancelSuccessListener = onReplayOrCancelSuccessListener;
    }

    /**
     * Callbacks for single-program favorite changes; each gets the affected program id.
     */
    public interface OnReplayOrCancelSuccessListener {
        void onCancelReplaySingleSuccess(int programId);

        void onReplaySingleSuccess(int programId);
    }

    private OnReplayAllSuccessListener onReplayAllSuccessListener;

    public OnReplayAllSuccessListener getOnReplayAllSuccessListener() {
        return onReplayAllSuccessListener;
    }

    public void setOnReplayAllSuccessListener(OnReplayAllSuccessListener onReplayAllSuccessListener) {
        this.onReplayAllSuccessListener = onReplayAllSuccessListener;
    }

    /**
     * oldStartWeek is passed on unchanged from allReplaySuccess.
     */
    public interface OnReplayAllSuccessListener {
        void onReplayAllSuccess(int oldStartWeek);
    }



    private OnClearAllReplaySuccessListener onClearAllReplaySuccessListener;

    public OnClearAllReplaySuccessListener getOnClearAllReplaySuccessListener() {
        return onClearAllReplaySuccessListener;
    }

    public void setOnClearAllReplaySuccessListener(OnClearAllReplaySuccessListener onClearAllReplaySuccessListener) {
        this.onClearAllReplaySuccessListener = onClearAllReplaySuccessListener;
    }



    /**
     * Starts a forced replay reload, then removes the program from the local bean and tells the
     * listener at once; the reloaded list arrives later through setLiveReplayListBean.
     */
    public void cancelSingleReplaySuccess(int cancelRpById) {
        requestLiveReplayProgremAfterFavoriteChange();
        fmAudioTagBean.cancelSingleReplay(cancelRpById);
        if (onReplayOrCancelSuccessListener != null) {
            onReplayOrCancelSuccessListener.onCancelReplaySingleSuccess(cancelRpById);
        }
    }

    /**
     * Follows the same sequence as cancelSingleReplaySuccess, but adds the program to the local
     * bean.
     */
    public void singleReplaySuccess(int replayByProgremId) {
        requestLiveReplayProgremAfterFavoriteChange();
        fmAudioTagBean.addlSingleReplay(replayByProgremId);
        if (onReplayOrCancelSuccessListener != null) {
            onReplayOrCancelSuccessListener.onReplaySingleSuccess(replayByProgremId);
        }
    }

    /**
     * Forces a replay reload, marks every replay as added in the local bean, and passes
     * oldStartWeek to the listener.
     */
    public void allReplaySuccess(int oldStartWeek) {
        requestLiveReplayProgremAfterFavoriteChange();
        fmAudioTagBean.addAllReplay();
        if (this.onReplayAllSuccessListener != null) {
            this.onReplayAllSuccessListener.onReplayAllSuccess(oldStartWeek);
        }
    }

    /**
     * Unlike the three methods above, no replay reload is requested; only the local bean is
     * cleared before the listener runs.
     */
    public void clearAllReplaySuccess() {
        fmAudioTagBean.clearAllReplay();
        if (onClearAllReplaySuccessListener != null) {
            onClearAllReplaySuccessListener.onClearAllReplaySuccess();
        }
    }

    public void setliveProgremAllLiveReplay() {
    }

    public void setliveProgremLiveReplay(int position, boolean isAddedEd) {
    }


//*****************************-喜马拉雅订阅专属-**********************************************
    public void playXimalayaSubscribe(int tagId, int albumId, int programId) {
        // Both the default list and the recommend list are searched by tag id. State and
        // currentTagIndex are switched to the matched tag before it plays.
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            // A list counts only after its own request succeeded. When both lists hold the item,
            // the default list wins. If neither has it, nothing plays and state stays unchanged.
            if (ximalayaTagList.get(i).tag_id == tagId) {
                XimalayaPointAudioTagBean xpaTagBean = ximalayaTagList.get(i);
                if (xpaTagBean.isRequestDefaultDataSuccess() && xpaTagBean.inDefaultPlayList(albumId, programId)) {
                    pause();
                    setState(State.XimalayaPoint);
                    currentTagIndex = i;
                    // false selects the default list; the branch below passes true for the
                    // recommend list.
                    xpaTagBean.playXimalayaPointById(false, albumId, programId);
                    return;
                } else if (xpaTagBean.isRequestRecommendDataSuccess() && xpaTagBean.inRecommendPlayList(albumId, programId)) {
                    pause();
                    setState(State.XimalayaPoint);
                    currentTagIndex = i;
                    xpaTagBean.playXimalayaPointById(true, albumId, programId);
                    return;
                }
            }
        }
    }

    /**
     * Returns the first tag with this id, or null when none has it.
     */
    public XimalayaPointAudioTagBean getXimalayaPointAudioTagBeanByTagId(int tagId) {
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            if (ximalayaTagList.get(i).tag_id == tagId) {
                return ximalayaTagList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the first index with this id, or -1 when none has it.
     */
    public int getXimalayaPointAudioTagBeanIndexByTagId(int tagId) {
        for (int i = 0; i < ximalayaTagList.size(); i++) {
            if (ximalayaTagList.get(i).tag_id == tagId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the tag at currentTagIndex whatever the state is, so the list must not be empty.
     */
    public XimalayaPointAudioTagBean getCurrentXimalayaPointAudioTagBean() {
        int index = getXimalayaPointProgramCurrentTagIndex();
        return ximalayaTagList.get(index);
    }

    /**
     * The FM states return an empty string when there is no current bean, but XimalayaPoint
     * returns null in that case, so callers must handle both.
     */
    public String getCurrentProgremAvatar() {
        switch (state) {
            case Live:
                if (fmAudioTagBean.getCurrentLiveBean() == null)
                    return "";
                else return fmAudioTagBean.getCurrentLiveBean().getMaterial_image();
            case LiveReplay:
                if (fmAudioTagBean.getCurrentLiveReplayBean() == null)
                    return "";
                else return fmAudioTagBean.getCurrentLiveReplayBean().getMaterial_image();
            case XimalayaPoint:
                if (currentTagIndex == -1) {
                    return null;
                }
                if (ximalayaTagList.get(currentTagIndex) == null)
                    return null;
                if (ximalayaTagList.get(currentTagIndex).getCurrentBean() == null) {
                    return null;
                }
                return ximalayaTagList.get(currentTagIndex).getCurrentBean().cover_url;
            default:
                return null;
        }
    }

    /**
     * In XimalayaPoint, a tag with no current bean falls through to default and yields an empty
     * string.
     */
    public String getCurrentMaterialName() {
        switch (state) {
            case Live:
                if (fmAudioTagBean!=null && fmAudioTagBean.getCurrentLiveBean() != null) {
                    return fmAudioTagBean.getCurrentLiveBean().getMaterial_name();
                }
                return "";

            case LiveReplay:
                if (fmAudioTagBean !=null&&  fmAudioTagBean.getCurrentLiveReplayBean() != null) {
                    return fmAudioTagBean.getCurrentLiveReplayBean().getMaterial_name();
                }
                return "";

            case XimalayaPoint:
                if (ximalayaTagList.get(currentTagIndex) == null)
                    return "";
                if (ximalayaTagList.get(currentTagIndex).getCurrentBean() != null)
                    return ximalayaTagList.get(currentTagIndex).getCurrentBean().title;

            default:
                return "";

        }
    }

    /**
     * Returns null for any missing value; in XimalayaPoint the album title is returned, not the
     * item title.
     */
    public String getCurrentProgremName() {
        switch (state) {
            case Live:
                if (fmAudioTagBean!=null&&fmAudioTagBean.getCurrentLiveBean() != null)
                    return fmAudioTagBean.getCurrentLiveBean().getProgram_name();
                break;
            case LiveReplay:
                if (fmAudioTagBean!=null&&fmAudioTagBean.getCurrentLiveReplayBean() != null)
                    return fmAudioTagBean.getCurrentLiveReplayBean().getProgram_name();
                break;
            case XimalayaPoint:
                if (currentTagIndex == -1)
                    return null;
                if (ximalayaTagList.get(currentTagIndex) != null && ximalayaTagList.get(currentTagIndex).getCurrentAlbum() != null)
                    return ximalayaTagList.get(currentTagIndex).getCurrentAlbum().album_title;
        }
        return null;
    }

    /**
     * Live and LiveReplay share the FM tag id; 0 is the value when no branch returns.
     */
    public int getCurrentTagId() {
        switch (state) {
            case Live:
            case LiveReplay:
                if (fmAudioTagBean != null)
                    return this.fmAudioTagBean.tag_id;
            case XimalayaPoint:
                if (ximalayaTagList != null && ximalayaTagList.get(currentTagIndex) != null)
                    return ximalayaTagList.get(currentTagIndex).tag_id;
        }
        return 0;
    }

    /**
     * Only the FM states supply a program id here; XimalayaPoint, or a missing current bean,
     * yields 0.
     */
    public int getCurrentProgramId() {
        if (fmAudioTagBean==null){
            return 0;
        }
        switch (state) {
            case Live:
                if (fmAudioTagBean.getCurrentLiveBean() == null)
                    return 0;
                else return fmAudioTagBean.getCurrentLiveBean().getProgram_id();
            case LiveReplay:
                if (fmAudioTagBean.getCurrentLiveReplayBean() == null)
                    return 0;
                else return fmAudioTagBean.getCurrentLiveReplayBean().getProgram_id();
        }
        return 0;
    }

    private String myCoin;

    public String getMyCoin() {
        return myCoin;
    }

    public void setMyCoin(String myCoin) {
        this.myCoin = myCoin;
    }

    /**
     * Stays true until the first successful data reply triggers autoplay, unless setAutoplay
     * changes it.
     */
    public boolean isAutoplay() {
        return isAutoplay;
    }

}
