/*
 * Plays a local audio file through the earpiece on its own thread. run() first switches audio
 * routing with initSoundFromEarPiece, then prepares and starts a MediaPlayer. When playback ends,
 * the completion callback frees the player, restores the normal audio mode and notifies the
 * PlayCompleteListener.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaPlayLocalFile extends Thread {

    private AudioManager audioManager = null;
    MediaPlayer mediaPlayer = null;
    private String filePath = null;
    private Context context = null;
    private MediaPlayer player = null;
    public static String ACTION_SET_VOLUME_CONTROL_STREAM_CALL = "com.packge.name.action.set.action.control.stream.call";
    private PlayCompleteListener listener = null;

    public MediaPlayLocalFile(Context context, String filePath, PlayCompleteListener listener){
        this.filePath = filePath;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // If there is no context or AudioManager, nothing plays and the listener is not
            // called.
            if (initSoundFromEarPiece()) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filePath);
                // prepare() blocks until the file is ready, and here it blocks this thread, not
                // the caller's.
                mediaPlayer.prepare();

                // Set before start() so the end of even a very short file is seen; listener must
                // be non-null by then.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                        uninitSoundBackToNormal();
                        listener.onPlayComplete();
                    }
                });
                mediaPlayer.start();

            }
        } catch (Exception e) {
            // On failure, such as a bad path or a failed prepare(), the player is released and
            // the audio mode is set back to normal; the listener is not called.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            uninitSoundBackToNormal();
        }
    }


    /**
     * Turns the speakerphone off, broadcasts ACTION_SET_VOLUME_CONTROL_STREAM_CALL and sets
     * MODE_IN_CALL; returns false when no AudioManager could be had.
     */
    public boolean initSoundFromEarPiece() {
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);

                Intent intentBroadCastSystemSet = new Intent();
                intentBroadCastSystemSet.setAction(ACTION_SET_VOLUME_CONTROL_STREAM_CALL);
                context.sendBroadcast(intentBroadCastSystemSet);

                audioManager.setMode(AudioManager.MODE_IN_CALL);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless initSoundFromEarPiece stored an AudioManager.
     */
    public void uninitSoundBackToNormal() {
        if (audioManager != null)
            audioManager.setMode(AudioManager.MODE_NORMAL);

    }
}
