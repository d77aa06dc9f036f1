/*
 * Holds the two album lists of one tag, a default list and a recommended list, and walks one
 * shared album/track cursor through whichever list currentIsRecommend selects. When either list
 * arrives, its setter marks that request finished and, if the saved last-played record for tag_id
 * points into that list, moves the cursor to the matching album and track. Playback methods read
 * the cursor, save it to BroadcastLocalRecord, hand the audio id to the shared MediaPlayerUtils
 * and notify the floating view listener. Per-track playback positions are stored, cleared and
 * restored separately, keyed by source_audio_id, against the player that MpListUtils reports as
 * current.
 */
package com.zentafen.broadcastandlive.bean;

import android.util.Log;

import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.mediautils.MediaPlayerUtils;
import com.zentafen.broadcastandlive.mediautils.MpListUtils;
import com.zentafen.broadcastandlive.model.BroadcastLocalRecord;

import java.util.ArrayList;

/**
 * 喜马拉雅数据类，包含默认与推荐两个专辑列表，控制播放列表的变换
 * 结构: 专辑列表....source_album_id......audio_list{....source_audio_id}
 */

public class XimalayaPointAudioTagBean extends AudioTagBean {
    private static final String TAG = "XimalayaPointAudioTag";

    /**
     * 默认播放列表
     */
    public ArrayList<AlbumListBean> albumListBeans;
    /**
     * 推荐播放列表
     */
    public ArrayList<AlbumListBean> ximalayaAudioRecommends;

    /**
     * 是否请求数据中
     */
    private boolean isRequestingDefaultData = false;
    /**
     * 是否已经成功请求数据
     */
    private boolean isRequestDefaultDataSuccess = false;
    /**
     * 是否请求数据中
     */
    private boolean isRequestingRecommendData =false;
    /**
     * 是否已经成功请求数据
     */
    private boolean isRequestRecommendDataSuccess = false;

    /**
     * 移动计数当前播放专辑下标
     */
    private int currentAlbumIndex = 0;
    /**
     * 移动计数当前播放节目下标
     */
    private int currentTrackIndex = 0;
    /**
     * 当前是否为推荐节目
     */
    private boolean currentIsRecommend=false;

    public boolean isRequestingDefaultData() {
        return isRequestingDefaultData;
    }

    /**
     * Setting this is left to callers; setAlbumListBeans clears it again once the default list
     * arrives.
     */
    public void setRequestingDefaultData(boolean requestingDefaultData) {
        isRequestingDefaultData = requestingDefaultData;
    }

    public boolean isRequestingRecommendData() {
        return isRequestingRecommendData;
    }

    public void setRequestingRecommendData(boolean requestingRecommendData) {
        isRequestingRecommendData = requestingRecommendData;
    }

    public boolean isRequestDefaultDataSuccess() {
        return isRequestDefaultDataSuccess;
    }

    public void setRequestDefaultDataSuccess(boolean requestDefaultDataSuccess) {
        isRequestDefaultDataSuccess = requestDefaultDataSuccess;
    }

    public boolean isRequestRecommendDataSuccess() {
        return isRequestRecommendDataSuccess;
    }

    public void setRequestRecommendDataSuccess(boolean requestRecommendDataSuccess) {
        isRequestRecommendDataSuccess = requestRecommendDataSuccess;
    }

    /**
     * Picks the list the cursor indexes: the recommended list when currentIsRecommend is true,
     * otherwise the default list. Either may still be null before its setter has run, and the
     * navigation methods below all go through this method.
     */
    public ArrayList<AlbumListBean> getCurrentAlbumListBean() {
        return currentIsRecommend?ximalayaAudioRecommends:albumListBeans;
    }

    public ArrayList<AlbumListBean> getAlbumListBeans() {
        return albumListBeans;
    }

    public void setAlbumListBeans(ArrayList<AlbumListBean> albumListBeans) {

        // The size is read for the log before the assignment, so a null argument throws here and
        // leaves the state unchanged.
        Log.i(TAG, "设置喜马拉雅节目列表:"+tag_id+" size="+albumListBeans.size());
        this.albumListBeans = albumListBeans;
        // Delivering data ends the request: the success flag becomes true and the in-progress flag
        // false.
        isRequestDefaultDataSuccess = true;
        isRequestingDefaultData = false;
        BroadcastLocalRecord.XimalayaTagLastPlayProgrem ximalayaTagLastProgrem =
                BroadcastLocalRecord.getInstance().getXimalayaTagLastProgrem(tag_id);
        // currentIsRecommend is overwritten from the saved record even though this is the default
        // list, so whichever list was playing last time decides which list the cursor refers to.
        currentIsRecommend = ximalayaTagLastProgrem.isRecommd;
        // The saved position is restored only when the default list was last playing. The labeled
        // break leaves both loops at the first album/track pair matching the saved ids. Without a
        // match the cursor keeps its prior values, for example 0 and 0 on a fresh object.
        if(!currentIsRecommend){
            out://上次播放的是默认列表，尝试重设播放进度
            for(int i= 0;i<this.albumListBeans.size();i++){
                AlbumListBean albumListBean = this.albumListBeans.get(i);
                if(Long.valueOf(albumListBean.source_album_id) == ximalayaTagLastProgrem.albumId){
                    for(int j=0;j<albumListBean.audio_list.size();j++){
                        if(albumListBean.audio_list.get(j).source_audio_id==ximalayaTagLastProgrem.trackId){
                            currentAlbumIndex=i;
                            currentTrackIndex=j;
                            break out;
                        }
                    }
                }
            }
        }


    }

    public ArrayList<AlbumListBean> getXimalayaAudioRecommends() {
        return ximalayaAudioRecommends;
    }

    public void setXimalayaAudioRecommends(ArrayList<AlbumListBean> ximalayaAudioRecommends) {

        Log.i(TAG, "设置喜马拉雅推荐节目列表:"+tag_id+" size"+ximalayaAudioRecommends.size());
        this.ximalayaAudioRecommends = ximalayaAudioRecommends;
        isRequestRecommendDataSuccess = true;
        isRequestingRecommendData = false;
        BroadcastLocalRecord.XimalayaTagLastPlayProgrem ximalayaTagLastProgrem =
                BroadcastLocalRecord.getInstance().getXimalayaTagLastProgrem(tag_id);
        // As in setAlbumListBeans, the saved record decides the list choice, whichever list has
        // just arrived.
        currentIsRecommend = ximalayaTagLastProgrem.isRecommd;
        // The if has no braces and governs the whole labeled loop below. The recommended position
        // is searched only when the record says the recommended list was last playing; otherwise
        // the indices stay as they are.
        if(currentIsRecommend)
        out://上次播放的是推荐列表，尝试重设播放进度
        for(int i= 0;i<ximalayaAudioRecommends.size();i++){
            AlbumListBean albumListBean = ximalayaAudioRecommends.get(i);
            if(Long.valueOf(albumListBean.source_album_id) == ximalayaTagLastProgrem.albumId){
                for(int j=0;j<albumListBean.audio_list.size();j++){
                    if(albumListBean.audio_list.get(j).source_audio_id==ximalayaTagLastProgrem.trackId){
                        currentAlbumIndex=i;
                        currentTrackIndex=j;
                        break out;
                    }
                }
            }
        }


    }

    public int getCurrentAlbumIndex() {
        return currentAlbumIndex;
    }

    public void setCurrentAlbumIndex(int currentAlbumIndex) {
        this.currentAlbumIndex = currentAlbumIndex;
    }

    public int getCurrentTrackIndex() {
        return currentTrackIndex;
    }

    public void setCurrentTrackIndex(int currentTrackIndex) {
        this.currentTrackIndex = currentTrackIndex;
    }

    /**
     * 当前是否为推荐节目
     */
    public boolean isCurrentIsRecommend() {
        return currentIsRecommend;
    }

    public void setCurrentIsRecommend(boolean currentIsRecommend) {
        this.currentIsRecommend = currentIsRecommend;
    }

    //判断是否是列表最后一项
    public boolean isLastProgrem(){
        ArrayList<AlbumListBean> currentAlbumListBean = getCurrentAlbumListBean();
        // Every degenerate state counts as the end, so playNext then does nothing: index -1, a
        // null or empty list, or a current album that is missing or has no tracks.
        if (currentAlbumIndex == -1||currentAlbumListBean==null||currentAlbumListBean.size()==0
                ||currentAlbumListBean.get(currentAlbumIndex)==null
                ||currentAlbumListBean.get(currentAlbumIndex).audio_list==null
                ||currentAlbumListBean.get(currentAlbumIndex).audio_list.size()==0
                ){
            return true;
        }else if (currentAlbumListBean.size()==currentAlbumIndex + 1
                && currentAlbumListBean.get(currentAlbumIndex).audio_list.size() == this.currentTrackIndex+1) {
            // Example: with 3 albums and album index 2 holding 5 tracks, track index 4 gives 3 ==
            // 2+1 and 5 == 4+1, so this is the last program.
            return true;
        } else
            return false;
    }

    /**
     * 开始播放喜马拉雅电台节目点
     * 依据当前状态确定播放哪个专辑
     */
    public void playXimalayaPoint(){

        ArrayList<AlbumListBean> currentAlbumListBean = getCurrentAlbumListBean();
        // Returns silently when the selected list has not arrived or is empty; nothing is saved or
        // played.
        if(currentAlbumListBean==null||currentAlbumListBean.size()==0)
            return;

        AlbumListBean albumListBean = currentAlbumListBean.get(currentAlbumIndex);

        // An album with no tracks also stops here, even when the cursor has already moved onto it.
        if(albumListBean==null||albumListBean.audio_list==null
                ||albumListBean.audio_list.size()==0)
            return;


        //当前播放节目
        AlbumListBean.AudioBean audioBean = albumListBean.audio_list.get(currentTrackIndex);

        //保存播放状态
        BroadcastLocalRecord.getInstance().
                setXimalayaTagLastProgrem(tag_id,currentIsRecommend,Integer.valueOf(albumListBean.source_album_id),(int) audioBean.source_audio_id);

        // The save above runs before playback and writes under tag_id the record that both list
        // setters read back to restore the cursor. Album and audio ids are narrowed to int for it.
        MediaPlayerUtils mediaPlayerUtils = MpListUtils.getInstance().getMediaPlayerUtils();

        Log.i(TAG, "play:"
                +" tag_id="+tag_id
                +" currentIsRecommend="+ currentIsRecommend
                +" currentAlbumIndex="+ currentAlbumIndex
                +" currentTrackIndex="+ currentTrackIndex
                +" source_audio_id="+audioBean.source_audio_id);
        // The player receives the audio id as a Long, and setData is called before start so
        // playback begins on the new track.
        mediaPlayerUtils.setData(Long.valueOf(audioBean.source_audio_id));
        mediaPlayerUtils.start();

        // The floating view is refreshed only when a listener is registered.
        if (PlayConstant.getInstance().onUpdateFloatViewListener != null) {
            PlayConstant.getInstance().onUpdateFloatViewListener.onUpdateProgramInfo();
        }
    }

    /**
     * 通过指定下标播放喜马拉雅电台节目点
     * @param currentIsRecommend 是否从推荐列表中选取
     * @param currentAlbumIndex 播放对应专辑下标
     * @param currentTrackIndex 播放对应节目下标
     */
    public void playXimalayaPoint(boolean currentIsRecommend,int currentAlbumIndex,int currentTrackIndex){
        // The three fields are assigned before delegating, so the no-argument overload reads the
        // new list choice and indices. They are not range-checked here.
        this.currentIsRecommend = currentIsRecommend;
        this.currentTrackIndex=currentTrackIndex;
        this.currentAlbumIndex=currentAlbumIndex;
        playXimalayaPoint();
    }

    public void playXimalayaPointById(boolean currentIsRecommend,int albumid,int trackId){
        this.currentIsRecommend = currentIsRecommend;
        // Scans the chosen list for the album id and track id. The loops do not break, so if the
        // pair appears more than once the last match wins. If nothing matches, the previous
        // indices are kept and applied to the newly chosen list.
        ArrayList<AlbumListBean> albumListBeans = currentIsRecommend?ximalayaAudioRecommends:this.albumListBeans;
        for (int ai=0;ai<albumListBeans.size();ai++) {
            AlbumListBean albumListBean = albumListBeans.get(ai);
            // Integer.valueOf gives a boxed value; comparing it with the int albumid unboxes it,
            // so the comparison is numeric.
            if(Integer.valueOf(albumListBean.source_album_id) == albumid)
                for (int li=0;li<albumListBean.audio_list.size();li++) {
                    if(albumListBean.audio_list.get(li).source_audio_id==trackId){
                        currentAlbumIndex=ai;
                        currentTrackIndex=li;
                    }
                }
        }
        playXimalayaPoint();
    }


    public void playNext(){

        // isLastProgrem also covers missing or empty lists, so the get below only runs on a
        // populated album.
        if (!isLastProgrem()) {
            // Stays in the album while a later track exists, otherwise moves to track 0 of the
            // next album. Example: album 0 with 3 tracks at track 2 becomes album 1, track 0.
            if (getCurrentAlbumListBean().get(currentAlbumIndex).audio_list.size() - 1 > currentTrackIndex)
                currentTrackIndex++;
            else {
                currentAlbumIndex ++;
                currentTrackIndex = 0;
            }
            playXimalayaPoint();
        }
    }

    public void playPre(){

        // At the first track of the first album there is nothing earlier, so the call is ignored.
        if(currentTrackIndex==0&&currentAlbumIndex==0)
            return;

       ArrayList<AlbumListBean> albumListBeans = getCurrentAlbumListBean();
        // At track 0 this moves to the previous album and starts at its last track. Example: album 2,
        // track 0 becomes album 1, last track.
        if(currentTrackIndex>0)
            currentTrackIndex--;
        else{
            currentAlbumIndex--;
            AlbumListBean preAlbum = albumListBeans.get(currentAlbumIndex);
            // A missing or empty previous album yields track 0, and playXimalayaPoint then returns
            // without playing.
            currentTrackIndex = (preAlbum == null || preAlbum.audio_list == null || preAlbum.audio_list.isEmpty())
                    ? 0 : preAlbum.audio_list.size() - 1;
        }
        playXimalayaPoint();

    }

    /**
     * Pauses whichever player MpListUtils reports as current; the cursor and saved records stay
     * untouched.
     */
    public void pause() {
        MpListUtils.getInstance().getCurrentMediaPlayer().pause();
    }

    /**
     * 判断对应的节目是否是当前播放节目
     * @param currentIsRecommend  是否从推荐列表中选取
     * @param currentAlbumIndex   播放对应专辑下标
     * @param currentTrackIndex   播放对应节目下标
     */
    public boolean isCurrentPlayProgrem(boolean currentIsRecommend, int currentAlbumIndex, int currentTrackIndex){
        // Returns true only when the list choice, album index and track index all equal the
        // cursor, so the same index pair in the other list does not count.
        return (currentIsRecommend==this.currentIsRecommend
                &&currentAlbumIndex==this.currentAlbumIndex
                &&currentTrackIndex==this.currentTrackIndex);
    }


    //记录当前播放进度
    public void writeAudioPlayRecord(){
        // Stores the player's current position under the current track's source_audio_id. Unlike
        // playXimalayaPoint there is no null or empty check, so the list and the album must
        // already be loaded.
        ArrayList<AlbumListBean> albumListBeans = getCurrentAlbumListBean();
        AlbumListBean albumListBean = albumListBeans.get(currentAlbumIndex);
        AlbumListBean.AudioBean audioBean = albumListBean.audio_list.get(currentTrackIndex);
        BroadcastLocalRecord.getInstance().setProgremLastPlayRecord(audioBean.source_audio_id,
                MpListUtils.getInstance().getCurrentMediaPlayer().getCurrentPosition());
    }

    //清除当前播放进度
    public void cleanAudioPlayRecord(){
        ArrayList<AlbumListBean> albumListBeans = getCurrentAlbumListBean();
        AlbumListBean albumListBean = albumListBeans.get(currentAlbumIndex);
        AlbumListBean.AudioBean audioBean = albumListBean.audio_list.get(currentTrackIndex);
        // Writing 0 clears the entry in effect, because recurrentAudioPlayRecord seeks only for
        // positions above 0.
        BroadcastLocalRecord.getInstance().setProgremLastPlayRecord(audioBean.source_audio_id,0);
    }

    //恢复缓存中的播放进度
    public void recurrentAudioPlayRecord(){
        ArrayList<AlbumListBean> albumListBeans = getCurrentAlbumListBean();
        AlbumListBean albumListBean = albumListBeans.get(currentAlbumIndex);
        AlbumListBean.AudioBean audioBean = albumListBean.audio_list.get(currentTrackIndex);
        int lastPosition =
                BroadcastLocalRecord.getInstance().getProgremLastPlayRecord(audioBean.source_audio_id);
        // Example: a stored 90000 seeks to that position, while 0 leaves the player where it is.
        if(lastPosition>0)
            MpListUtils.getInstance().getCurrentMediaPlayer().seekTo(lastPosition);
    }


    /**
     * 获得当前播放的节目muisc,不存在时return null
     */
    public AlbumListBean.AudioBean getCurrentBean() {
        ArrayList<AlbumListBean> currentAlbumListBean = getCurrentAlbumListBean();
        // Only the list is checked; the album at the cursor and its track list are assumed
        // present.
        if (currentAlbumListBean==null||currentAlbumListBean.size()==0)
            return null;
        else
            return currentAlbumListBean.get(currentAlbumIndex).audio_list.get(currentTrackIndex);
    }

    /**
     * 获得下一个节目的musicbean,不存在时return null
     */
    public AlbumListBean.AudioBean getNextBean() {

        ArrayList<AlbumListBean> currentAlbumListBean = getCurrentAlbumListBean();
        if (currentAlbumListBean==null||currentAlbumListBean.size()==0)
            return null;

        ArrayList<AlbumListBean.AudioBean> audio_list = currentAlbumListBean.get(currentAlbumIndex).audio_list;
        // Example: 2 albums, album 0 with 4 tracks. Track 1 gives track 2, and track 3 gives album
        // 1, track 0. The last track of album 1 falls through to null.
        if (currentTrackIndex < audio_list.size() - 1) {
            return currentAlbumListBean.get(currentAlbumIndex).audio_list.get(currentTrackIndex+1);
        } else if (currentTrackIndex == audio_list.size() - 1
                && currentAlbumIndex < currentAlbumListBean.size() - 1) {
            return currentAlbumListBean.get(currentAlbumIndex + 1).audio_list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获得当前播放的专辑，不存在时return null
     */
    public AlbumListBean getCurrentAlbum() {
        ArrayList<AlbumListBean> currentAlbumListBean = getCurrentAlbumListBean();
        // Like getCurrentBean, this checks only the list, not whether currentAlbumIndex is in
        // range.
        if (currentAlbumListBean==null||currentAlbumListBean.size()==0)
            return null;
        else
            return  currentAlbumListBean.get(currentAlbumIndex);

    }

    /**
     * 查询某个节目是否在默认列表中
     */

    public boolean inDefaultPlayList(int album_id,int audio_id){
        return inPlayList(albumListBeans,album_id,audio_id);
    }

    /**
     * 查询某个节目是否在推荐列表中
     */
    public boolean inRecommendPlayList(int album_id,int audio_id){
        return inPlayList(ximalayaAudioRecommends,album_id,audio_id);
    }

    /**
     * Linear search over albums, then over each matching album's tracks. Returns true on the first
     * album id and audio id match, and false when none match or the list is empty. The list must
     * not be null, since the for-each dereferences it.
     */
    private boolean inPlayList(ArrayList<AlbumListBean> albumListBeans,int album_id,int audio_id){
        for (AlbumListBean albumListBean : albumListBeans) {
            if(Integer.valueOf(albumListBean.source_album_id) == album_id)
                for (AlbumListBean.AudioBean audioBean : albumListBean.audio_list) {
                    if(audioBean.source_audio_id==audio_id)
                        return true;
                }
        }
        return false;
    }


}
