/*
 * Single shared, mutable record of the audio in use: album and track positions and sizes, a play
 * flag, and the list kind, which defaults to PROGRAM_LIST.
 */
package com.zentafen.broadcastandlive.bean;

public class CurrentAudioBean {
    public String source_album_id;
    public String cover_url;
    public int tag_id;
    public String nextTitle;
    public AlbumListBean.AudioBean audioBean;
    public AlbumType albumType = AlbumType.PROGRAM_LIST;
    public int albumPos;
    public int audioPos;
    public int albumSize;
    public int audioSize;
    public boolean isPlay;


    private CurrentAudioBean() {}

    /**
     * The holder creates the instance on the first getInstance call, and class initialization runs
     * only once.
     */
    private static class SingleTonHolder {
        public static CurrentAudioBean INSTANCE = new CurrentAudioBean();
    }

    public static CurrentAudioBean getInstance(){
        return CurrentAudioBean.SingleTonHolder.INSTANCE;
    }



    public enum AlbumType {
        PROGRAM_LIST, //节目列表
        RECOMMEND_LIST //推荐列表
    }
}
