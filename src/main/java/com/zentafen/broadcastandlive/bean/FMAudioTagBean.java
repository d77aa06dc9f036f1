/*
 * Keeps the state for one audio source that has both a live program schedule and a replay list,
 * and plays either through the shared player from MpListUtils. A schedule comes in through
 * setLiveProgramListBean, which stamps the local receive time. selectLiveProgrem later estimates
 * the server's current time from that stamp and picks the entry to play; playLive,
 * getCurrentLiveBean and getNextLiveBeanName all rerun that selection. A replay list comes in
 * through setLiveReplayListBean, which restores the last played program from BroadcastLocalRecord.
 * The play, next, previous and progress-record methods then move and use currentLiveRePlayIndex,
 * where -1 means nothing is selected.
 */
package com.zentafen.broadcastandlive.bean;

import android.os.SystemClock;
import android.util.Log;

import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.mediautils.MediaPlayerUtils;
import com.zentafen.broadcastandlive.mediautils.MpListUtils;
import com.zentafen.broadcastandlive.model.BroadcastLocalRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FMAudioTagBean extends AudioTagBean {

    private static final String TAG = "FMAudioTagBean";

    /**
     * Live schedule from the last setLiveProgramListBean call; while null, selectLiveProgrem and
     * cancelSingleReplay do nothing.
     */
    private AnchorProgramListBean liveProgramListBean;
    /**
     * Replay list; clearAllReplay, cleanAudioPlayRecord, recurrentLiveReplayPlayRecord and
     * isLiveReplayLastProgrem use it without a null check, so it must be set before they run.
     */
    private ReplayListBean liveReplayListBean;

    /**
     * Position in the live schedule chosen by selectLiveProgrem, or -1 when every entry has
     * already ended.
     */
    private int currentLiveIndex;
    /**
     * Position in the replay list; -1 when the list is empty or cleared, which the getters and
     * play methods use as the empty marker.
     */
    private int currentLiveRePlayIndex;
    /**
     * Seconds already elapsed in the current xmly-sourced live entry, used by
     * recurrentLivePlayRecord as the seek target.
     */
    private int ximalayaProgremStartTime;
    /**
     * Local wall-clock seconds at the moment the schedule was stored, the base for estimating the
     * server's current time.
     */
    private long requestLiveDataSuccessTime;

    private boolean isRequestLiveDataSuccess = false;
    private boolean isRequestingLiveData = false;

    private boolean isRequestLiveReplauDataSuccess = false;
    private boolean isRequestingLiveReplayData = false;


    private AnchorBean anchorBean;

    public AnchorBean getAnchorBean() {
        return anchorBean;
    }

    public AnchorProgramListBean getLiveProgramListBean() {
        return liveProgramListBean;
    }

    /***
     * 直播内容
     * @param liveProgramListBean
     */
    public void setLiveProgramListBean(AnchorBean anchorBean, AnchorProgramListBean liveProgramListBean) {
        Log.i(TAG, "设置直播节目列表");
        // Stored in seconds because selectLiveProgrem subtracts it from the current time in
        // seconds, so both values must share a unit.
        requestLiveDataSuccessTime = (int) (System.currentTimeMillis() / 1000l);
        this.liveProgramListBean = liveProgramListBean;
        this.liveProgramListBean.setElapsedRealtime(SystemClock.elapsedRealtime());   //获取上次开机到现在的毫秒数
        this.anchorBean = anchorBean;
        // Marks the schedule as received and ends the in-flight request, so isRequestingLiveData
        // reports false afterwards.
        isRequestLiveDataSuccess = true;
        isRequestingLiveData = false;
    }

    public boolean isRequestingLiveData() {
        return isRequestingLiveData;
    }

    public void setRequestingLiveData(boolean requestingLiveData) {
        isRequestingLiveData = requestingLiveData;
    }

    public boolean isRequestingLiveReplayData() {
        return isRequestingLiveReplayData;
    }

    public void setRequestingLiveReplayData(boolean requestingLiveReplayData) {
        isRequestingLiveReplayData = requestingLiveReplayData;
    }

    /**
     * Formats an epoch time in milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public static String date2TimeStamp(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(Long.parseLong(String.valueOf(timeStamp))));
    }


    /**
     * Stores the entry to play now in currentLiveIndex. It expects a non-null entry list and takes
     * the first entry that matches, so list order decides the result.
     */
    private void selectLiveProgrem() {

        if (liveProgramListBean == null) {
            return;
        }
        // Estimates the server's current time as the seconds passed locally since the schedule
        // arrived plus the server time sent with it. Example: stored at local 1000 with systemTime
        // 5000 and now 1060 gives 5060.
        long currentTime = (int) (System.currentTimeMillis() / 1000l) - requestLiveDataSuccessTime
                + liveProgramListBean.getSystemTime();


        int num = liveProgramListBean.getList().size();
        for (int i = 0; i < num; i++) {
            AnchorProgramListBean.ListBean listBean = liveProgramListBean.getList().get(i);
            // Matches an entry playing now (both bounds inclusive) or one not yet started, so a
            // clock that falls in a gap picks the next entry. Example: entries 4000-5000 and
            // 5100-6000 with currentTime 5060 select the second.
            if ((currentTime >= listBean.getStart_time() && currentTime <= listBean.getEnd_time())
                    || currentTime < listBean.getStart_time()) {
                currentLiveIndex = i;

                if (listBean.isXimalayaSource()) {
                    // Offset into the xmly entry, or 0 if it has not started yet: start 5000 and
                    // currentTime 5060 give 60.
                    ximalayaProgremStartTime = currentTime > listBean.getStart_time() ? (int) (currentTime - listBean.getStart_time()) : 0;
                }
                Log.d(TAG, "currentLiveIndex :" + currentLiveIndex);
                return;
            }
        }
        // Every entry has ended, so nothing is live.
        currentLiveIndex = -1;
        Log.d(TAG, "currentLiveIndex :" + currentLiveIndex);


    }


    public boolean isRequestLiveDataSuccess() {
        return isRequestLiveDataSuccess;
    }

    public void setRequestLiveDataSuccess(boolean requestLiveDataSuccess) {
        isRequestLiveDataSuccess = requestLiveDataSuccess;
    }

    public boolean isRequestLiveReplauDataSuccess() {
        return isRequestLiveReplauDataSuccess;
    }

    public void setRequestLiveReplauDataSuccess(boolean requestLiveReplauDataSuccess) {
        isRequestLiveReplauDataSuccess = requestLiveReplauDataSuccess;
    }


    public int getCurrentLiveIndex() {
        return currentLiveIndex;
    }

    public void setCurrentLiveIndex(int currentLiveIndex) {
        this.currentLiveIndex = currentLiveIndex;
    }

    public ReplayListBean getLiveReplayListBean() {
        return liveReplayListBean;
    }

    public void setLiveReplayListBean(ReplayListBean liveReplayListBean) {
        Log.i(TAG, "设置回放节目列表");
        this.liveReplayListBean = liveReplayListBean;
        isRequestLiveReplauDataSuccess = true;
        isRequestingLiveReplayData = false;
        // An empty or missing list leaves nothing to select, and the saved last program id is
        // reset as well.
        if (liveReplayListBean.getList() == null || liveReplayListBean.getList().size() == 0) {
            currentLiveRePlayIndex = -1;


            BroadcastLocalRecord.getInstance().setLiveReplayLastPlayProgremID(-1);
        } else {
            // Resumes at the program last played through playLiveReplay. When ids repeat, the
            // first entry with that id wins, and an id that is not found falls back to index 0.
            int lastProgremID = BroadcastLocalRecord.getInstance().getLiveReplayLastPlayProgremID();
            int size = liveReplayListBean.getList().size();
            int i = 0;
            for (; i < size; i++) {
                if (liveReplayListBean.getList().get(i).getProgram_id() == lastProgremID) {
                    currentLiveRePlayIndex = i;

                    return;
                }
            }
            currentLiveRePlayIndex = 0;
        }

    }

    public int getCurrentLiveRePlayIndex() {
        return currentLiveRePlayIndex;
    }

    public void setCurrentLiveRePlayIndex(int recullectList) {
        this.currentLiveRePlayIndex = recullectList;
    }

    /**
     * True when nothing follows the current replay entry; emptiness is read from count, which
     * clearAllReplay zeroes. Example: with 3 entries, index 2 is last and index 1 is not; index -1
     * is not last, so playReplayNext moves it to 0.
     */
    public boolean isLiveReplayLastProgrem() {
        if (liveReplayListBean.getCount() == 0 || currentLiveRePlayIndex == liveReplayListBean.getList().size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 直播
     */
    public void playLive() {
        // Re-selects on each call because the live entry changes with the clock.
        selectLiveProgrem();
        if (currentLiveIndex == -1) {
            return;
        }

        AnchorProgramListBean.ListBean listBean = liveProgramListBean.getList().get(currentLiveIndex);
        MediaPlayerUtils mediaPlayerUtils = MpListUtils.getInstance().getMediaPlayerUtils();
        // The floating view, if one is registered, is told to refresh its program info before
        // playback starts.
        if (PlayConstant.getInstance().onUpdateFloatViewListener != null) {
            PlayConstant.getInstance().onUpdateFloatViewListener.onUpdateProgramInfo();
        }
        // xmly entries play by numeric track id, and Long.valueOf throws NumberFormatException on
        // a non-numeric one. All other entries play the anchor's single live path, which needs
        // anchorBean from setLiveProgramListBean.
        if (listBean.isXimalayaSource()) {
            mediaPlayerUtils.setData(Long.valueOf(listBean.getMaterial_source_track_id()));
        } else {
            mediaPlayerUtils.setData(anchorBean.getLive_path());
        }
        mediaPlayerUtils.start();


    }

    /**
     * 播放回放
     */
    public void playLiveReplay() {
        // Nothing to play when the replay list is empty or cleared.
        if (currentLiveRePlayIndex == -1) {
            return;
        }
        playLiveReplay(currentLiveRePlayIndex);
    }

    // 当前的索引是 index 上一集和下一集区分
    public void playLiveReplay(int index) {
        this.currentLiveRePlayIndex = index;
        // index must lie within the list, or get throws IndexOutOfBoundsException.
        ReplayListBean.ListBean listBean = liveReplayListBean.getList().get(index);
        // Saving the program id lets the next setLiveReplayListBean resume at this entry.
        BroadcastLocalRecord.getInstance().setLiveReplayLastPlayProgremID(listBean.getProgram_id());
        MediaPlayerUtils mediaPlayerUtils = MpListUtils.getInstance().getMediaPlayerUtils();
        if (PlayConstant.getInstance().onUpdateFloatViewListener != null) {
            PlayConstant.getInstance().onUpdateFloatViewListener.onUpdateProgramInfo();
        }
        // Same source choice as playLive, except that non-xmly replays play their own
        // material_path.
        if (listBean.isXimalayaSource()) {
            mediaPlayerUtils.setData(Long.valueOf(listBean.getMaterial_source_track_id()));
        } else {
            mediaPlayerUtils.setData(listBean.getMaterial_path());
        }
        mediaPlayerUtils.start();

    }


    public void pauseLive() {
        MpListUtils.getInstance().getCurrentMediaPlayer().pause();
    }

    /**
     * 播放下一条 回放数据
     */
    public void playReplayNext() {
        if (!isLiveReplayLastProgrem()) {
            currentLiveRePlayIndex++;
            playLiveReplay();
        }
    }


    /**
     * 播放上一条 回放数据
     */
    public void playReplayPre() {
        // Stops at the first entry; at -1 nothing happens.
        if (currentLiveRePlayIndex >= 1) {
            currentLiveRePlayIndex--;
            playLiveReplay();
        }
    }

    public void pauseLiveReplay() {
        MpListUtils.getInstance().getCurrentMediaPlayer().pause();
    }

    /**
     * Saves the player's current position under the current replay program id, but only while a
     * replay entry is selected.
     */
    public void writeAudioPlayRecord() {
        if (currentLiveRePlayIndex != -1 && liveReplayListBean != null
                && liveReplayListBean.getList() != null
                && liveReplayListBean.getList().size() != 0) {
            BroadcastLocalRecord.getInstance().setProgremLastPlayRecord(liveReplayListBean.getList().
                            get(currentLiveRePlayIndex).getProgram_id(),
                    MpListUtils.getInstance().getCurrentMediaPlayer().getCurrentPosition());
        }
    }


    /**
     * Resets the saved position to 0, which recurrentLiveReplayPlayRecord skips. There are no
     * guards here, so a valid replay index and list must be held.
     */
    public void cleanAudioPlayRecord() {
        BroadcastLocalRecord.getInstance().setProgremLastPlayRecord(liveReplayListBean.getList().
                get(currentLiveRePlayIndex).getProgram_id(), 0);
    }

    public void recurrentLiveReplayPlayRecord() {
        if (liveReplayListBean.getList() == null
                || currentLiveRePlayIndex == -1) {
            return;
        }
        int recullectList = BroadcastLocalRecord.getInstance().getProgremLastPlayRecord(
                liveReplayListBean.getList().get(currentLiveRePlayIndex).getProgram_id()
        );
        // Only positive values seek, so a record of 0, as cleanAudioPlayRecord writes, leaves the
        // player where it is.
        if (recullectList > 0) {
            MpListUtils.getInstance().getCurrentMediaPlayer().seekTo(recullectList);
        }
    }

    /**
     * Seeks into an xmly live entry that is already in progress, using the offset from
     * selectLiveProgrem; currentLiveIndex must be valid, as after playLive started an entry.
     */
    public void recurrentLivePlayRecord() {
        AnchorProgramListBean.ListBean listBean = liveProgramListBean.getList().get(currentLiveIndex);
        if (listBean.isXimalayaSource() && ximalayaProgremStartTime > 0) {
            MpListUtils.getInstance().getCurrentMediaPlayer().seekTo(ximalayaProgremStartTime);
        }
    }


    public AnchorProgramListBean.ListBean getCurrentLiveBean() {
        // Selection runs first, so the entry returned follows the clock; null means nothing is
        // live or no schedule is held.
        selectLiveProgrem();
        if (currentLiveIndex == -1 || liveProgramListBean == null
                || liveProgramListBean.getList() == null
                || liveProgramListBean.getList().size() == 0) {
            return null;
        }
        return liveProgramListBean.getList().get(currentLiveIndex);

    }


    public String getNextLiveBeanName() {
        selectLiveProgrem();
        // Empty when nothing is live or the current entry is last. With 3 entries and index 1, it
        // returns the name at index 2 after the label prefix.
        if (currentLiveIndex == -1 || liveProgramListBean == null
                || liveProgramListBean.getList() == null
                || liveProgramListBean.getList().size() == 0 || currentLiveIndex ==
                liveProgramListBean.getList().size() - 1) {
            return "";
        }
        return "下一首:" + liveProgramListBean.getList().get(currentLiveIndex + 1).getMaterial_name();
    }

    public ReplayListBean.ListBean getCurrentLiveReplayBean() {
        // The list size is not checked here; this relies on setLiveReplayListBean and
        // clearAllReplay pairing an empty list with index -1.
        if (currentLiveRePlayIndex == -1 || liveReplayListBean == null ||
                liveReplayListBean.getList() == null) {
            return null;
        }
        return liveReplayListBean.getList().get(currentLiveRePlayIndex);
    }


    public String getNextLiveReplayBeanName() {


        if (currentLiveRePlayIndex == -1 || liveReplayListBean == null ||
                liveReplayListBean.getList() == null || liveReplayListBean.getList().size() == 0
                || liveReplayListBean.getList().size() - 1 == currentLiveRePlayIndex) {
            return "";
        }

        return "下一首:" + liveReplayListBean.getList().get(currentLiveRePlayIndex + 1).getMaterial_name();
    }

    /**
     * Clears the favorite flag on the first live schedule entry with this program id; an id that
     * is not found changes nothing.
     */
    public void cancelSingleReplay(int programId) {
        if (liveProgramListBean == null) {
            return;
        }
        for (AnchorProgramListBean.ListBean listBean : liveProgramListBean.getList()) {
            if (listBean.getProgram_id() == programId) {
                listBean.setIs_favorite(0);
                break;
            }
        }
    }


    /**
     * Sets the flag to 1 on the first matching live entry, and needs a schedule to be held.
     */
    public void addlSingleReplay(int programId) {

        for (AnchorProgramListBean.ListBean listBean : liveProgramListBean.getList()) {
            if (listBean.getProgram_id() == programId) {
                listBean.setIs_favorite(1);
                break;
            }
        }
    }

    /**
     * Marks every live schedule entry as favorite.
     */
    public void addAllReplay() {
        for (AnchorProgramListBean.ListBean listBean : liveProgramListBean.getList()) {
            listBean.setIs_favorite(1);
        }
    }

    /**
     * Empties the held list in place, so any code sharing that list object also sees it empty. It
     * then resets count and the index so the last-entry check and the getters treat the list as
     * empty.
     */
    public void clearAllReplay() {
        if (liveReplayListBean.getList() != null) {
            liveReplayListBean.getList().clear();
        }
        liveReplayListBean.setCount(0);
        currentLiveRePlayIndex = -1;
    }


    public void setLiveProgremAllLiveReplay() {

    }

    public void setLiveProgremLiveReplay(int programId, boolean isLiveReplay) {

    }


}
