package com.zentafen.broadcastandlive.mediautils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

/**
 * One audio item played through android.media.MediaPlayer: a stream address, or a Ximalaya track
 * by its id. start() prepares the item the first time and plays it once prepared, later calls
 * resume it. Times (progress, duration, seek) are in seconds. While it plays, the progress
 * listener hears the position once a second.
 */
public class MediaPlayerUtils {
    private static final String TAG = "MediaPlayerUtils";
    /** Where a Ximalaya track's audio is fetched from, by track id. */
    private static final String XIMALAYA_TRACK_URL = "https://audio.ximalaya.example/track/%d.m4a";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean isPrepared;
    private boolean isPreparing;
    private boolean playWhenPrepared;
    private boolean released;

    private OnCompletionListener completionListener;
    private OnPlayerProgressListener progressListener;
    private OnPlayerStateListener stateListener;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnPlayerProgressListener {
        void onProgress(int progress);

        void onDuration(int duration);
    }

    public interface OnPlayerStateListener {
        void onMediaPlayerState(boolean isPlaying);

        void onPrepared();
    }

    MediaPlayerUtils() {
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                isPreparing = false;
                if (progressListener != null) {
                    progressListener.onDuration(mp.getDuration() / 1000);
                }
                if (stateListener != null) {
                    stateListener.onPrepared();
                }
                if (playWhenPrepared) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra);
                isPrepared = false;
                isPreparing = false;
                notifyState(false);
                return true;
            }
        });
    }

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (isPlayer() && progressListener != null) {
                progressListener.onProgress(getCurrentPosition());
            }
            if (isPlayer()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setData(String path) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            Log.e(TAG, "can't play " + path, e);
        }
    }

    public void setData(long ximalayaTrackId) {
        setData(String.format(Locale.US, XIMALAYA_TRACK_URL, ximalayaTrackId));
    }

    public void start() {
        if (released) {
            return;
        }
        playWhenPrepared = true;
        try {
            if (isPrepared) {
                mediaPlayer.start();
                notifyState(true);
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            } else if (!isPreparing) {
                isPreparing = true;
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            Log.e(TAG, "start", e);
            isPreparing = false;
            notifyState(false);
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (isPlayer()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            notifyState(false);
        }
    }

    /**
     * Stops and lets the player go; it can't be started again.
     */
    public void stop() {
        boolean wasPlaying = isPlayer();
        release();
        if (wasPlaying) {
            notifyState(false);
        }
    }

    /**
     * Lets the player go without telling the state listener.
     */
    void release() {
        released = true;
        playWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            Log.e(TAG, "release", e);
        }
        isPrepared = false;
    }

    public boolean isPlayer() {
        try {
            return !released && isPrepared && mediaPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public void seekTo(int seconds) {
        if (isPrepared) {
            mediaPlayer.seekTo(seconds * 1000);
        }
    }

    public int getCurrentPosition() {
        return isPrepared ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    public void setCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setPlayerProgressListener(OnPlayerProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    void setPlayerStateListener(OnPlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    private void notifyState(boolean isPlaying) {
        if (stateListener != null) {
            stateListener.onMediaPlayerState(isPlaying);
        }
    }
}
