/*
 * Wraps one MediaRecorder at a time, which records to fileName. startRecord makes sure the folder
 * exists and then sets up and starts a new recorder; stopRecord stops and releases it. recorder is
 * null whenever nothing is recording, so both methods can be called again safely.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AMR file. Each startRecord makes a new MediaRecorder, which
 * stopRecord releases, so one VoiceRecord can record several files in turn.
 */
public class VoiceRecord {

    private String fileName;
    private MediaRecorder recorder;

    public VoiceRecord(String fileName) {
        this.fileName = fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void startRecord() throws IOException {
        File parent = new File(fileName).getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Path to file could not be created");
        }
        // A recorder left from an earlier start is released without stop, so that earlier
        // recording is not finished.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder and file, then prepare, then
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(fileName);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Releasing on failure leaves recorder null, so stopRecord after a failed start does
            // nothing.
            recorder.release();
            recorder = null;
            throw e;
        }
    }

    public void stopRecord() {
        if (recorder != null) {
            try {
                // stop can throw if nothing usable was recorded; finally still releases the
                // recorder, and the exception reaches the caller.
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }
}
