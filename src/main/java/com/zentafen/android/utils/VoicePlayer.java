package com.zentafen.android.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one recorded voice file. The listener hears when it has played to the end, or could not
 * be played (then after the caller's start() has returned); stop() ends it without a word.
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener {

    public interface OnPlayListener {
        void onPlayFinished(boolean is_playing);
    }

    private final String path;
    private MediaPlayer player;
    private OnPlayListener listener;

    public VoicePlayer(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            stop();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    finished();
                }
            });
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
        finished();
    }

    private void finished() {
        if (listener != null) {
            listener.onPlayFinished(false);
        }
    }
}
