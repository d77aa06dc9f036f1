package com.zentafen.broadcastandlive.mediautils;

/**
 * Keeps the one player in use. getMediaPlayerUtils lets the previous player go and hands out a
 * fresh one wired to the listeners set here.
 */
public class MpListUtils {
    private static MpListUtils instance;

    private MediaPlayerUtils currentMediaPlayer;
    private MediaPlayerUtils.OnCompletionListener onCompletionListener;
    private MediaPlayerUtils.OnPlayerProgressListener onMediaPlayerProgressListener;
    private MediaPlayerUtils.OnPlayerStateListener onMediaPlayerStateListener;

    public static synchronized MpListUtils getInstance() {
        if (instance == null) {
            instance = new MpListUtils();
        }
        return instance;
    }

    public MediaPlayerUtils getMediaPlayerUtils() {
        if (currentMediaPlayer != null) {
            currentMediaPlayer.release();
        }
        currentMediaPlayer = new MediaPlayerUtils();
        currentMediaPlayer.setCompletionListener(onCompletionListener);
        currentMediaPlayer.setPlayerProgressListener(onMediaPlayerProgressListener);
        currentMediaPlayer.setPlayerStateListener(onMediaPlayerStateListener);
        return currentMediaPlayer;
    }

    public MediaPlayerUtils getCurrentMediaPlayer() {
        return currentMediaPlayer;
    }

    /**
     * Plays the given player, which becomes the current one.
     */
    public void start(MediaPlayerUtils mediaPlayerUtils) {
        if (currentMediaPlayer != null && currentMediaPlayer != mediaPlayerUtils) {
            currentMediaPlayer.release();
        }
        currentMediaPlayer = mediaPlayerUtils;
        mediaPlayerUtils.start();
    }

    public void setOnCompletionListener(MediaPlayerUtils.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnMediaPlayerProgressListener(MediaPlayerUtils.OnPlayerProgressListener listener) {
        this.onMediaPlayerProgressListener = listener;
    }

    public void setOnMediaPlayerStateListener(MediaPlayerUtils.OnPlayerStateListener listener) {
        this.onMediaPlayerStateListener = listener;
    }
}
