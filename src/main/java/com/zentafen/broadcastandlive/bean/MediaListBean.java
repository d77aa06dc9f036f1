package com.zentafen.broadcastandlive.bean;

/**
 * An anchor's play list, made of its audio entries.
 */
public class MediaListBean {

    public static class AudioListBean {
    }
}
