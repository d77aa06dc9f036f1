/*
 * Keeps playback memory in one private SharedPreferences file through a lazily created singleton:
 * the last tag id, whether the FM tag is live, the live-replay program id, each tag's last
 * Ximalaya album and track, and each program's saved progress. init must be called before any
 * getter or setter, because it creates both the preferences and the single editor that every
 * setter reuses.
 */
package com.zentafen.broadcastandlive.model;

import android.content.Context;
import android.content.SharedPreferences;

public class BroadcastLocalRecord {

    private static final String TAG = "BroadcastLocalRecord";

    private static final String SHARED_PREFERENCES_FILE_NAME = "broadcast_local_record";
    private static final String LAST_TAG_ID = "last_tag_id";
    private static final String TAG_FM_IS_LIVE = "tag_fm_is_live";
    private static final String XIMALAYA_LAST_PLAY_PROGREM_ID_TAG = "ximalay_progrem_id_";
    private static final String LIVE_REPLAY_LAST_PLAY_PROGREM_ID = "live_replay_last_play_progrem_id";
    private static final String PLAY_RECORD_TAG = "play_record_";

    private static BroadcastLocalRecord broadcastLocalRecord;
    private Context context;

    private SharedPreferences sharedPreferences;
    /**
     * Shared by all setters; each setter puts its values and calls commit, which writes
     * synchronously, so the values are stored before the setter returns.
     */
    private SharedPreferences.Editor editor;

    private BroadcastLocalRecord() {

    }

    public static BroadcastLocalRecord getInstance() {
        if (broadcastLocalRecord == null) {
            broadcastLocalRecord = new BroadcastLocalRecord();
        }
        return broadcastLocalRecord;
    }

    public void init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public int getLastTagId() {
        // Returns -1 when no tag id has been stored yet.
        return sharedPreferences.getInt(LAST_TAG_ID, -1);
    }

    public void setLastTagId(int id) {
        editor.putInt(LAST_TAG_ID, id);
        editor.commit();
    }

    public boolean getTagFMIsLive() {
        // Defaults to true when nothing has been saved.
        return sharedPreferences.getBoolean(TAG_FM_IS_LIVE, true);
    }

    public void setTagFMIsLive(boolean isLive) {
        editor.putBoolean(TAG_FM_IS_LIVE, isLive);
        editor.commit();
    }

    /**
     * 直播回放 上一次播放的节目id
     */
    public int getLiveReplayLastPlayProgremID() {
        // Returns -1 when no replay program has been recorded.
        return sharedPreferences.getInt(LIVE_REPLAY_LAST_PLAY_PROGREM_ID, -1);
    }

    public void setLiveReplayLastPlayProgremID(int id) {
        editor.putInt(LIVE_REPLAY_LAST_PLAY_PROGREM_ID, id);
        editor.commit();
    }

    /**
     * 设置频道 的上次播放记录
     * @param tagId
     * @param isRecommd 是否是推荐节目
     * @param albumId
     * @param trackId
     */
    public void setXimalayaTagLastProgrem(int tagId, boolean isRecommd, int albumId, int trackId) {
        // All three values go under keys built from tagId and are written in one commit, so they
        // are saved together.
        editor.putBoolean(getXimalayaTagLastProgremIsRecommdName(tagId), isRecommd);
        editor.putInt(getXimalayaTagLastProgremAlbumIdName(tagId), albumId);
        editor.putInt(getXimalayaTagLastProgremTrackIdName(tagId), trackId);
        editor.commit();
    }

    private String getXimalayaTagLastProgremIsRecommdName(int tagId) {
        // For tagId 5 this gives "ximalay_progrem_id_5_isRecommd"; the album and track keys differ
        // only in their suffix.
        return XIMALAYA_LAST_PLAY_PROGREM_ID_TAG + tagId + "_isRecommd";
    }

    private String getXimalayaTagLastProgremAlbumIdName(int tagId) {
        return XIMALAYA_LAST_PLAY_PROGREM_ID_TAG + tagId + "_albumId";
    }

    private String getXimalayaTagLastProgremTrackIdName(int tagId) {
        return XIMALAYA_LAST_PLAY_PROGREM_ID_TAG + tagId + "_trackId";
    }

    /**
     * Always returns a new object; for a tag never saved it holds isRecommd false and albumId and
     * trackId -1.
     */
    public XimalayaTagLastPlayProgrem getXimalayaTagLastProgrem(int tagId) {
        XimalayaTagLastPlayProgrem ximalayaTagLastPlayProgrem = new XimalayaTagLastPlayProgrem();
        ximalayaTagLastPlayProgrem.isRecommd = sharedPreferences.getBoolean(getXimalayaTagLastProgremIsRecommdName(tagId), false);
        ximalayaTagLastPlayProgrem.albumId = sharedPreferences.getInt(getXimalayaTagLastProgremAlbumIdName(tagId), -1);
        ximalayaTagLastPlayProgrem.trackId = sharedPreferences.getInt(getXimalayaTagLastProgremTrackIdName(tagId), -1);
        return ximalayaTagLastPlayProgrem;
    }

    /**
     * 获取某个节目 切换频道之前 的 上次播放进度
     * @param progremId 节目id
     */
    public int getProgremLastPlayRecord(long progremId) {
        // The key is "play_record_" plus the id, so id 42 reads "play_record_42"; 0 comes back
        // when no progress was stored.
        return sharedPreferences.getInt(PLAY_RECORD_TAG + progremId, 0);
    }

    /**
     * 记录某个节目的 切换频道之前 的 上次播放进度
     * @param progremId
     * @param lastPlayRecord 上次播放进度
     */
    public void setProgremLastPlayRecord(long progremId, int lastPlayRecord) {
        editor.putInt(PLAY_RECORD_TAG + progremId, lastPlayRecord);
        editor.commit();
    }

    /**
     * Inner, non-static holder for one tag's last program; the ids are declared long but are
     * stored and read as int.
     */
    public class XimalayaTagLastPlayProgrem {
        public boolean isRecommd;
        public long albumId;
        public long trackId;
    }
}
