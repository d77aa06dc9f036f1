/*
 * Holds the process-wide state for live and replay audio playback as static fields, plus callback
 * interfaces whose static listener slots let screens react to playback changes. startPlay switches
 * to the live stream of anchorBean. startReplay plays one replay entry, wires the shared seek bar
 * and time labels to the player, and installs a completion handler that walks replayListBean's
 * list and wraps to the first entry. Both methods stop the previous currentMediaPlayer before
 * taking a new one from mpListUtils, and then notify each listener that is non-null. The singleton
 * instance's methods only forward data and settings to the BroadcastModel singleton.
 */
package com.zentafen.broadcastandlive;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.AudioTagBean;
import com.zentafen.broadcastandlive.bean.CurrentAudioBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.mediautils.DateUtil;
import com.zentafen.broadcastandlive.mediautils.MediaPlayerUtils;
import com.zentafen.broadcastandlive.mediautils.MpListUtils;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 广播电台相关
 */
public class PlayConstantOld {

    public static final int REQ_CODE_MEDIA_LIST = 0x63;
    public static AnchorBean anchorBean;
    public static AnchorProgramListBean anchorProgramListBean;
    public static List<AudioTagBean> audioTagList;
    public static ReplayListBean replayListBean;

    /**
     * Captured once when the class loads; every player used by startPlay and startReplay comes
     * from its getMediaPlayerUtils and is started through it.
     */
    public static MpListUtils mpListUtils = MpListUtils.getInstance();

    public static boolean isLive = true;//true为直播页面，false为回播页面
    /**
     * Last value reported by the replay player's onProgress callback, in the same units as
     * duration.
     */
    public static int replayProgress;
    /**
     * Index into replayListBean.getList() of the playing replay; it stays -1 until startReplay
     * sets it, and the completion handler advances it and wraps it to 0.
     */
    public static int replayPostion = -1;
    public static ReplayListBean.ListBean currentReplayBean;
    public static int playIndex = -1;
    /**
     * The single active player; both start methods stop it before replacing it, so the previous
     * stream does not keep playing.
     */
    public static MediaPlayerUtils currentMediaPlayer;
    public static int mAnchorId = -1;//电台真实id
    public static boolean isManualPause = false;
    public static int currentMaterialId = -1;//控制播放项目是否存在播放列表
    public static boolean isAllPlayed = false;//是否开启循环播放
    /**
     * Cleared by startPlay when live playback begins; startReplay leaves it untouched.
     */
    public static boolean isPause = false;
    /**
     * Defaults to false; both start methods set it to true.
     */
    public static boolean isPlay;

    public static String myCoin = "0";// 履约币

    /**
     * Written by seek bar progress changes that come from user drags, and read when a drag ends.
     */
    public static int seekBarProgress;
    /**
     * Total length reported by the replay player's onDuration; the same value becomes the seek
     * bar's max.
     */
    public static int duration;

    public static CurrentAudioBean currentAudioBean;

    public static HashMap<Integer, ArrayList<AlbumListBean>> ximalayaAudioPrograms = new HashMap<>();
    public static HashMap<Integer, ArrayList<AlbumListBean>> ximalayaAudioRecommends = new HashMap<>();
    //记录用户是否手动点击暂停键，默认false
    public static boolean isReplayPause = false;

    /**
     * startReplay checks only seekBar before writing to tvDuration and tvPlayTime, so both labels
     * need to be non-null whenever seekBar is set.
     */
    public static AppCompatSeekBar seekBar;
    public static TextView tvDuration;
    public static TextView tvPlayTime;
    /**
     * Dismissed by startReplay if it is showing when a replay starts.
     */
    public static PopupWindow homePop;

    public static AnchorProgramListBean.ListBean currentMaterial;//当前特色项目

    /**
     * 直播和回播
     */
    public interface OnRefreshPlayUIListener {
        /**
         * 刷新播放界面（切换直播、回播；播放回播;播放列表）
         */
        void onRefreshPlayUI();
    }

    /**
     * Both start methods call this before the new player is started, so the record reflects the
     * stream about to play.
     */
    public interface OnRecordPlayListener {
        /**
         * 记录播放的直播的电台
         */
        void onPlayLiveRecord(AnchorBean bean);

        /**
         * 记录播放的回播
         */
        void onPlayReplayRecord(ReplayListBean.ListBean bean);
    }

    public interface OnRefreshReplayListener {
        /**
         * 刷新回播列表
         */
        void onResfreshReplay();
    }

    public interface OnStatisticsListener {
        /**
         * 统计点击事件
         */
        void report(String name, JSONObject object);
    }

    public interface OnRefreshPlayListStatusListener {
        /**
         * 刷新播放列表播放状态
         */
        void onRefreshPlayListStatus();
    }

    public interface OnClearAllFavoriteListener {
        /**
         * 清空所有收藏的电台
         */
        void onClearAllFavorite();
    }

    public interface OnRefreshLiveProgramListListener {
        /**
         * 刷新直播列表
         */
        void onRefreshLiveProgram(int replayButton);
    }

    public interface OnRefreshLiveProgramSuccessListListener {
        /**
         * 刷新直播成功后的列表
         */
        void onRefreshLiveProgramSuccess(int replayButton);
    }

    public interface OnChangeToLiveListener {
        /**
         * 切换直播
         */
        void onChangeToLive();
    }

    public interface OnClearAllReplaySuccessListener {
        /**
         * 清空当前的所有添加的回播任务
         */
        void onClearAllReplaySuccess();
    }

    /**
     * 播放回播
     */
    public interface OnSingleReplayListener {
        /**
         * 发布单次回播
         */
        void onSingleReplay(int position);
    }

    public interface OnCancelReplayListener {
        /**
         * 取消预约回播
         */
        void onCancelReplay(int position);
    }

    public interface OnAllReplayListener {
        /**
         * 开启循环回播
         */
        void onAllReplay(int position);
    }

    public interface OnRefreshReplaySuccessListener {
        /**
         * 刷新回播成功
         */
        void onRefreshReplaySuccess();
    }

    public interface OnReplayOrCancelSuccessListener {
        /**
         * 单次回播、取消回播成功；从回播页去直播页；退登都需刷新回播列表
         * 回播相关
         */
        void onCancelReplaySingleSuccess(int position);

        void onReplaySingleSuccess(int position);
    }

    public interface OnReplayAllSuccessListener {
        /**
         * 开启循环回播成功
         */
        void onReplayAllSuccess(int position);
    }

    public interface OnPlayDadaUploadListener {
        /**
         * 播放相关数据收集
         */
        void onPlayDadaUpload();
    }

    public interface OnStopDataUploadListener {
        /**
         * 播放相关数据收集停止
         */
        void onStopDataUpload();
    }

    public interface OnLoadAnchorInfoToStartListener {
        /**
         * 电台信息获取失败，重新获取电台信息
         */
        void onLoadAnchorInfoToStart();
    }

    public interface OnUpdateStateListener {
        /**
         * 查询电台是否可加入（项目）列表，粉丝数更改
         */
        void updateState();
    }

    public interface OnShareClickListener {
        /**
         * 分享
         */
        void onShareClick(Activity activity);
    }

    public interface OnUpdateFloatViewListener {

        /**
         * 更新floatView播放信息
         */
        void onUpdateProgramInfo();

        /**
         * 更新floatView播放进度
         */
        void onUpdateProgress(int progress);

    }

    public interface OnUpdatePlayListener {
        /**
         * 更新播放的进度列表及相关信息
         */
        void updatePlay(CurrentAudioBean.AlbumType albumType);
    }

    public interface OnAlbumRefreshListener {
        void updateAlbum();
    }

    public interface OnRequestAlbumListener {
        void requestAlbum(int albumId, int pageNum, int pageSize, int intSortType);
    }

    public interface OnRequestAlbumRecommendListener {
        void requestRecommendList(int albumId, int pageNum, int pageSize, int intSortType);//请求专题全部数据（推荐）
    }

    public interface OnRefreshReplayPlayingListener {

        /**
         * 刷新正在播放
         */
        void onRefreshReplayPlaying();

    }

    public interface OnCoverClickListener {
        void onClick(String mCover);
    }

    public interface OnAudioTagsRefreshListener {
        void updateTags();
    }

    public interface OnRecommendRefreshListener {
        void updateRecommend(int position);
    }

    public interface OnLoadCoinSuccessListener {
        void onLoadCoinSuccess(String myCoin);
    }

    public interface OnLoadDailyTaskSuccessListener {
        void onLoadDailyTaskSuccess(List<DailyTaskItemBean> data);
    }

    public interface OnRefreshDailyTaskListener {
        void onRefreshDailyTask(List<DailyTaskItemBean> data);
    }

    public interface OnReceiveDailyTaskListener {
        void onReceiveDailyTask(DailyTaskItemBean data);
    }

    public interface OnLoadDailyTaskListListener {
        void onLoadDailyTask();
    }

    public interface OnShowH5PageListener {
        void onShowH5Page(Activity activity);
    }

    public interface OnBroadcastUpdateProgremDataListener {
        void onPostSeverLiveReplayProgrem();

        void onUpdateLiveProgram();

        void onUpdateLiveReplayProgrem();

        void onUpdateTagList();

        void onUpdateXimalayaAlbum(int albumPosition);

        void onUpdateXimalayaRecommendsAlbum(int albumPosition);
    }

    /**
     * The only listener slot kept private; it is set through setOnBroadcastUpdateListener and read
     * through getOnBroadcastUpdateProgremDataListener.
     */
    private static OnBroadcastUpdateProgremDataListener onBroadcastUpdateProgremDataListener;
    /**
     * Each public slot holds at most one listener, and assigning replaces the previous one; null
     * means no callback, and the start methods check each slot before calling it.
     */
    public static OnRefreshPlayUIListener onRefreshPlayUIListener;
    public static OnAudioTagsRefreshListener onAudioTagsRefreshListener;
    public static OnAlbumRefreshListener onAlbumRefreshListener;
    public static OnRecommendRefreshListener onRecommendRefreshListener;
    public static OnRequestAlbumListener onRequestAlbumListener;
    public static OnRequestAlbumRecommendListener onRequestAlbumRecommendListener;
    public static OnRecordPlayListener onRecordPlayListener;
    public static OnRefreshPlayListStatusListener onRefreshPlayListStatusListener;
    public static OnRefreshLiveProgramListListener onRefreshLiveProgramListListener;
    public static OnRefreshLiveProgramSuccessListListener onRefreshLiveProgramSuccessListListener;
    public static OnChangeToLiveListener onChangeToLiveListener;
    public static OnRefreshReplayListener onRefreshReplayListener;
    public static OnRefreshReplaySuccessListener onRefreshReplaySuccessListener;
    public static OnReplayOrCancelSuccessListener onReplayOrCancelSuccessListener;
    public static OnClearAllReplaySuccessListener onClearAllReplaySuccessListener;
    public static OnSingleReplayListener onSingleReplayListener;
    public static OnAllReplayListener onAllReplayListener;
    public static OnCancelReplayListener onCancelReplayListener;
    public static OnReplayAllSuccessListener onReplayAllSuccessListener;
    public static OnClearAllFavoriteListener onClearAllFavoriteListener;
    public static OnPlayDadaUploadListener onPlayDadaUploadListener;
    public static OnStopDataUploadListener onStopDataUploadListener;
    public static OnLoadAnchorInfoToStartListener onLoadAnchorInfoToStartListener;
    public static OnUpdateStateListener onUpdateStateListener;

    public static OnShareClickListener onShareClickListener;
    public static OnUpdateFloatViewListener onUpdateFloatViewListener;

    public static OnCoverClickListener onCoverClickListener;

    public static OnLoadCoinSuccessListener onLoadCoinSuccessListener;
    public static OnLoadDailyTaskSuccessListener onLoadDailyTaskSuccessListener;
    public static OnRefreshDailyTaskListener onRefreshDailyTaskListener;
    public static OnReceiveDailyTaskListener onReceiveDailyTaskListener;
    public static OnLoadDailyTaskListListener onLoadDailyTaskListListener;
    public static OnShowH5PageListener onShowMyTaskPageListener;
    public static OnRefreshReplayPlayingListener onRefreshReplayPlayingListener;
    public static OnStatisticsListener statisticsListener;
    public static OnUpdatePlayListener onUpdatePlayListener;

    private static PlayConstantOld playConstant;

    /**
     * Created on the first call and reused afterwards; all playback state is static, so the
     * instance exists only to reach the forwarding methods below.
     */
    public static PlayConstantOld getInstance() {
        if (playConstant == null) {
            playConstant = new PlayConstantOld();
        }
        return playConstant;
    }

    public void init(Context context) {
        BroadcastModel.getInstance().init(context);
    }

    /**
     * The setters forward their arguments unchanged to BroadcastModel and do not write the static
     * fields here, such as audioTagList or replayListBean.
     */
    public void setTagList(List<AudioTagBean> list) {
        BroadcastModel.getInstance().setTagList(list);
    }

    public void setLiveProgramListBean(AnchorBean anchorBean, AnchorProgramListBean bean) {
        BroadcastModel.getInstance().setLiveProgramListBean(anchorBean, bean);
    }

    public void setLiveReplayListBean(ReplayListBean bean) {
        BroadcastModel.getInstance().setLiveReplayListBean(bean);
    }

    public void setXimalayaiveAlbumListBeans(int albumPosition, ArrayList<AlbumListBean> albumListBeans) {
        BroadcastModel.getInstance().setXimalayaiveAlbumListBeans(albumPosition, albumListBeans);
    }

    public void setXimalayaiveRecommendsAlbumListBeans(int albumPosition, ArrayList<AlbumListBean> albumListBeans) {
        BroadcastModel.getInstance().setXimalayaiveRecommendsAlbumListBeans(albumPosition, albumListBeans);
    }

    public void setAutoplay(boolean autoplay) {
        BroadcastModel.getInstance().setAutoplay(autoplay);
    }

    /**
     * Stores one listener; a later call replaces it, and passing null clears it.
     */
    public static void setOnBroadcastUpdateListener(OnBroadcastUpdateProgremDataListener onBroadcastUpdateProgremDataListener) {
        PlayConstantOld.onBroadcastUpdateProgremDataListener = onBroadcastUpdateProgremDataListener;
    }

    public static OnBroadcastUpdateProgremDataListener getOnBroadcastUpdateProgremDataListener() {
        return onBroadcastUpdateProgremDataListener;
    }

    public static void startReplay(final ReplayListBean.ListBean replayInfo, int postion) {
        // The popup is closed before the switch, so it is not left over the replay screen.
        if (homePop != null) {
            if (homePop.isShowing()) {
                homePop.dismiss();
            }
        }
        // The flags, currentReplayBean and replayPostion are all set before onPlayReplayRecord, so
        // the listener sees the new replay state and receives the new entry.
        isLive = false;
        isPlay = true;
        isReplayPause = false;
        currentReplayBean = replayInfo;
        replayPostion = postion;
        if (onRecordPlayListener != null) {
            onRecordPlayListener.onPlayReplayRecord(currentReplayBean);
        }

        // Stopping the old player first keeps two streams from playing at once.
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
        }

        // Both labels are reset to 00:00 until the new player reports its duration and progress.
        if (seekBar != null) {
            tvDuration.setText("00:00");
            tvPlayTime.setText("00:00");
        }

        // The progress, seek and completion listeners are attached to this player before
        // mpListUtils.start is called on it.
        currentMediaPlayer = mpListUtils.getMediaPlayerUtils();
        // 获取文件总时长
        currentMediaPlayer.setPlayerProgressListener(new MediaPlayerUtils.OnPlayerProgressListener() {
            @Override
            public void onDuration(int time) {
                // The seek bar's max equals the duration, so progress values map straight onto it;
                // with onDuration(180000), a later onProgress(90000) puts the thumb halfway.
                duration = time;
                if (seekBar != null) {
                    tvDuration.setText(DateUtil.long2String(time));
                    seekBar.setMax(time);
                }
            }

            @Override
            public void onProgress(int progress) {
                // One progress tick updates replayProgress, the float view and the seek bar with
                // its label; setProgress from code reaches onProgressChanged with fromUser false,
                // so ticks never overwrite seekBarProgress.
                replayProgress = progress;
                if (onUpdateFloatViewListener != null) {
                    onUpdateFloatViewListener.onUpdateProgress(progress);
                }
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                    tvPlayTime.setText(DateUtil.long2String(progress));
                }
            }
        });

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are recorded, so onStopTrackingTouch seeks to the position
                    // the user picked rather than to the latest playback tick.
                    if (fromUser) {
                        seekBarProgress = progress;
                    }
                    // The label follows both playback ticks and user drags, so it shows the target
                    // time while the thumb moves.
                    tvPlayTime.setText(DateUtil.long2String(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // When isXimalayaAudioType() is false, the player's seek-complete auto-play
                    // flag is set and playback is paused for the drag; otherwise playback
                    // continues during the drag.
                    if (!currentMediaPlayer.isXimalayaAudioType()) {
                        currentMediaPlayer.setSeekCompleterAutoPlay(true);
                        currentMediaPlayer.pause();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    VdsAgent.onStopTrackingTouch(this, seekBar);
                    // The seek goes through mpListUtils using the last dragged value.
                    mpListUtils.seekTo(currentMediaPlayer, seekBarProgress);
                }
            });
        }

        // The shared completion handler makes each finished replay start the next entry of
        // replayListBean.
        currentMediaPlayer.setCompletionListener(onCompletionListener);
        mpListUtils.start(currentMediaPlayer);
        isPlay = true;
        // After the player starts, listeners are notified in this order: float view info, play UI,
        // data upload, and then the replay-playing view.
        if (onUpdateFloatViewListener != null) {
            onUpdateFloatViewListener.onUpdateProgramInfo();
        }
        if (onRefreshPlayUIListener != null) {
            onRefreshPlayUIListener.onRefreshPlayUI();
        }
        if (onPlayDadaUploadListener != null) {
            onPlayDadaUploadListener.onPlayDadaUpload();
        }
        if (onRefreshReplayPlayingListener != null) {
            onRefreshReplayPlayingListener.onRefreshReplayPlaying();
        }
    }

    /**
     * Advances to the next entry and wraps at the end: with 3 entries, position 0 becomes 1, while
     * position 2 fails 2 < 2 and becomes 0. With an empty list, size - 1 is -1, so the position is
     * reset to 0 and nothing starts. Each restart goes through startReplay, which attaches this
     * same handler to the new player.
     */
    private static MediaPlayerUtils.OnCompletionListener onCompletionListener = new MediaPlayerUtils.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (replayPostion < replayListBean.getList().size() - 1) {
                replayPostion++;
            } else {
                replayPostion = 0;
            }
            if (replayListBean.getList().size() > 0) {
                startReplay(replayListBean.getList().get(replayPostion), replayPostion);
            }
        }
    };

    public static void startPlay() {
        // With a null or empty live path, nothing is stopped and no flags change;
        // onLoadAnchorInfoToStartListener is only asked to load the station info again.
        if (TextUtils.isEmpty(anchorBean.getLive_path())) {
            if (onLoadAnchorInfoToStartListener != null) {
                onLoadAnchorInfoToStartListener.onLoadAnchorInfoToStart();
            }
        } else {
            // Unlike startReplay, this sets live mode without attaching any progress, seek bar or
            // completion listener, and leaves isReplayPause and replayPostion as they were.
            isLive = true;
            isPlay = true;
            isPause = false;
            if (currentMediaPlayer != null) {
                currentMediaPlayer.stop();
            }
            // Here the record callback runs after the old player is stopped and before the new one
            // is obtained and started.
            if (onRecordPlayListener != null) {
                onRecordPlayListener.onPlayLiveRecord(anchorBean);
            }
            currentMediaPlayer = mpListUtils.getMediaPlayerUtils();
            mpListUtils.start(currentMediaPlayer);

            if (onUpdateFloatViewListener != null) {
                onUpdateFloatViewListener.onUpdateProgramInfo();
            }
            if (onRefreshPlayUIListener != null) {
                onRefreshPlayUIListener.onRefreshPlayUI();
            }
            if (onPlayDadaUploadListener != null) {
                onPlayDadaUploadListener.onPlayDadaUpload();
            }
        }
    }
}
