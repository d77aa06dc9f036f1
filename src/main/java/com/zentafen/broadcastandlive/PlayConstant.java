package com.zentafen.broadcastandlive;

import android.app.Activity;
import android.content.Context;

import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.AudioInfoBean;
import com.zentafen.broadcastandlive.bean.AudioTagBean;
import com.zentafen.broadcastandlive.bean.CurrentAudioBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.FMAudioTagBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.bean.ShareInfo;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 广播电台相关
 * The meeting point of the broadcast module and its host app: the host sets the listeners through
 * which the module asks for data, sign-in, sharing and statistics, and hands the answers back
 * through the setters here, which forward them to BroadcastModel.
 */
public class PlayConstant {

    private static PlayConstant playConstant;

    public static PlayConstant getInstance() {
        if (playConstant == null) {
            playConstant = new PlayConstant();
        }
        return playConstant;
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
        void onRefreshLiveProgram(int anchorId);
    }

    public interface OnSingleReplayListener {
        /**
         * 收藏单个节目
         */
        void onSingleReplay(int programId);
    }

    public interface OnCancelReplayListener {
        /**
         * 取消收藏
         */
        void onCancelReplay(int programId);
    }

    public interface OnAllReplayListener {
        /**
         * 收藏主播的全部节目
         */
        void onAllReplay(int anchorId);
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

    public interface OnUpdateStateListener {
        void updateState();
    }

    public interface OnShareClickListener {
        void onShareClick(ShareInfo shareInfo);
    }

    public interface OnUpdateFloatViewListener {
        /**
         * 更新floatView播放进度
         */
        void onUpdateProgress(int currentProgress, int maxProgress);

        /**
         * 更新floatView播放信息
         */
        void onUpdateProgramInfo();

        void onFloatPause();

        void onFavorite(boolean isFavorite);
    }

    public interface OnUpdatePlayListener {
        void updatePlay(CurrentAudioBean.AlbumType albumType);
    }

    public interface OnLoadCoinListener {
        void loadCoinCallBack();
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

    /**
     * The module's requests for data; the host answers through the setters of this class.
     */
    public interface OnBroadcastUpdateProgremDataListener {
        void onPostSeverLiveReplayProgrem();

        void onUpdateLiveProgram();

        void onUpdateLiveReplayProgrem();

        void onUpdateTagList();

        void onUpdateXimalayaAlbum(int tagId);

        void onUpdateXimalayaRecommendsAlbum(int tagId);

        void onCoverClick(String albumId);
    }

    private OnBroadcastUpdateProgremDataListener onBroadcastUpdateProgremDataListener;
    private OnClearAllFavoriteListener onClearAllFavoriteListener;
    private OnRefreshPlayListStatusListener onRefreshPlayListStatusListener;
    public OnRefreshLiveProgramListListener onRefreshLiveProgramListListener;
    public OnSingleReplayListener onSingleReplayListener;
    public OnAllReplayListener onAllReplayListener;
    public OnCancelReplayListener onCancelReplayListener;
    public OnPlayDadaUploadListener onPlayDadaUploadListener;
    public OnStopDataUploadListener onStopDataUploadListener;
    public OnUpdateStateListener onUpdateStateListener;
    public OnShareClickListener onShareClickListener;
    public OnUpdateFloatViewListener onUpdateFloatViewListener;
    public OnUpdatePlayListener onUpdatePlayListener;
    public OnLoadCoinListener onLoadCoinListener;
    public OnLoadCoinSuccessListener onLoadCoinSuccessListener;
    public OnLoadDailyTaskSuccessListener onLoadDailyTaskSuccessListener;
    public OnRefreshDailyTaskListener onRefreshDailyTaskListener;
    public OnReceiveDailyTaskListener onReceiveDailyTaskListener;
    public OnLoadDailyTaskListListener onLoadDailyTaskListListener;
    public OnShowH5PageListener onShowMyTaskPageListener;
    public OnStatisticsListener statisticsListener;

    public void init(Context context) {
        BroadcastModel.getInstance().init(context);
    }

    public void setTagList(List<AudioTagBean> list) {
        BroadcastModel.getInstance().setTagList(list);
    }

    public void setLiveProgramListBean(AnchorBean anchorBean, AnchorProgramListBean bean) {
        BroadcastModel.getInstance().setLiveProgramListBean(anchorBean, bean);
    }

    public void setLiveReplayListBean(ReplayListBean bean) {
        BroadcastModel.getInstance().setLiveReplayListBean(bean);
    }

    public void setXimalayaiveAlbumListBeans(int tagId, ArrayList<AlbumListBean> albumListBeans) {
        BroadcastModel.getInstance().setXimalayaiveAlbumListBeans(tagId, albumListBeans);
    }

    public void setXimalayaiveRecommendsAlbumListBeans(int tagId, ArrayList<AlbumListBean> albumListBeans) {
        BroadcastModel.getInstance().setXimalayaiveRecommendsAlbumListBeans(tagId, albumListBeans);
    }

    public void setAutoplay(boolean autoplay) {
        BroadcastModel.getInstance().setAutoplay(autoplay);
    }

    public void singleReplaySuccess(int programId) {
        BroadcastModel.getInstance().singleReplaySuccess(programId);
    }

    public void cancelSingleReplaySuccess(int programId) {
        BroadcastModel.getInstance().cancelSingleReplaySuccess(programId);
    }

    public void allReplaySuccess(int anchorId) {
        BroadcastModel.getInstance().allReplaySuccess(anchorId);
    }

    public void clearAllReplaySuccess() {
        BroadcastModel.getInstance().clearAllReplaySuccess();
    }

    public void playXimalayaSubscribe(int tagId, int albumId, int trackId) {
        BroadcastModel.getInstance().playXimalayaSubscribe(tagId, albumId, trackId);
    }

    public BroadcastModel.State getState() {
        return BroadcastModel.getInstance().getState();
    }

    public boolean isPlaying() {
        return BroadcastModel.getInstance().isPlaying();
    }

    /**
     * The live anchor's id, or -1 before the anchor is known.
     */
    public int getAnchorId() {
        AnchorBean anchorBean = BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean();
        return anchorBean == null ? -1 : anchorBean.getAnchor_id();
    }

    public XimalayaPointAudioTagBean getCurrentXMLY() {
        return BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean();
    }

    /**
     * What is playing now, for the floating player; null before the tags are loaded.
     */
    public AudioInfoBean getCurrentAudioInfo() {
        BroadcastModel model = BroadcastModel.getInstance();
        if (!model.isRequestTagListSuccess()) {
            return null;
        }
        AudioInfoBean info = new AudioInfoBean();
        info.state = model.getState();
        info.avatar = model.getCurrentProgremAvatar();
        info.program_id = model.getCurrentProgramId();
        info.tag_id = model.getCurrentTagId();
        info.program_name = model.getCurrentProgremName();
        info.material_name = model.getCurrentMaterialName();
        info.isPlaying = model.isPlaying();
        FMAudioTagBean fm = model.getFMAudioTagBean();
        if (info.state == BroadcastModel.State.Live && fm.getCurrentLiveBean() != null) {
            info.is_favorite = fm.getCurrentLiveBean().getIs_favorite() == 1;
        } else if (info.state == BroadcastModel.State.LiveReplay && fm.getCurrentLiveReplayBean() != null) {
            info.is_favorite = fm.getCurrentLiveReplayBean().getIs_favorite() == 1;
        }
        return info;
    }

    public void setOnBroadcastUpdateListener(OnBroadcastUpdateProgremDataListener listener) {
        this.onBroadcastUpdateProgremDataListener = listener;
    }

    public OnBroadcastUpdateProgremDataListener getOnBroadcastUpdateProgremDataListener() {
        return onBroadcastUpdateProgremDataListener;
    }

    public void setOnClearAllFavoriteListener(OnClearAllFavoriteListener listener) {
        this.onClearAllFavoriteListener = listener;
    }

    public OnClearAllFavoriteListener getOnClearAllFavoriteListener() {
        return onClearAllFavoriteListener;
    }

    public void setOnRefreshPlayListStatusListener(OnRefreshPlayListStatusListener listener) {
        this.onRefreshPlayListStatusListener = listener;
    }

    public OnRefreshPlayListStatusListener getOnRefreshPlayListStatusListener() {
        return onRefreshPlayListStatusListener;
    }

    public OnSingleReplayListener getOnSingleReplayListener() {
        return onSingleReplayListener;
    }

    public OnCancelReplayListener getOnCancelReplayListener() {
        return onCancelReplayListener;
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnLoadCoinSuccessListener(OnLoadCoinSuccessListener listener) {
        this.onLoadCoinSuccessListener = listener;
    }

    public void setOnLoadDailyTaskSuccessListener(OnLoadDailyTaskSuccessListener listener) {
        this.onLoadDailyTaskSuccessListener = listener;
    }

    public void setOnRefreshDailyTaskListener(OnRefreshDailyTaskListener listener) {
        this.onRefreshDailyTaskListener = listener;
    }
}
