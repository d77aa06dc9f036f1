package com.zentafen.android.ui.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import com.zentafen.android.utils.CheckSD;

import java.io.File;
import java.io.IOException;

@SuppressLint("NewApi")
public class AudioRecorder {
	private static int SAMPLE_RATE_IN_HZ = 8000;
	public static int SAMPLE_BIT_RATE = 12200;
	private boolean isSdcardMounted;
	final MediaRecorder recorder = new MediaRecorder();
	private final String path;
	/**
	 * Static, so getAMRPath returns the path of the most recently constructed recorder for every
	 * caller.
	 */
	private static String amrPath;

	/**
	 * Creates a new audio recording at the given path (relative to the
	 * "zentafen" directory on the SD card or in the app's files directory).
	 * 
	 * @param path
	 *            The path
	 * @param context
	 *            The context
	 */
	public AudioRecorder(String path, Context context) {
		this.path = sanitizePath(path, context);
		amrPath = this.path;
	}

	/**
	 * "voice/a" becomes "/voice/a.amr" under the base directory plus "/zentafen"; a dot anywhere in
	 * the path suppresses the ".amr" suffix.
	 */
	private String sanitizePath(String path, Context context) {
		if (!path.startsWith("/")) {
			path = "/" + path;
		}
		if (!path.contains(".")) {
			path += ".amr";
		}
		if (CheckSD.checkSD(context)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/zentafen" + path;
		}
		return context.getFilesDir().getAbsolutePath() + "/zentafen" +path;
	}

	public static String getAMRPath(Context context) {
		if (amrPath != null) {
			return amrPath;
		}
		if(CheckSD.checkSD(context)){
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/zentafen/person/voice/temp.amr";			
		}else{
			return context.getFilesDir().getAbsolutePath()+"/zentafen/person/voice/temp.amr";
		}
	}

	/** Returns the absolute path to the recording file. */
	public String getFilePath() {
		return path;
	}

	/**
	 * Initializes the recorder and begins recording.
	 * 
	 * @throws IOException
	 */
	public void start() throws IOException {
		// make sure the directory we plan to store the recording in exists
		File directory = new File(path).getParentFile();
		// Fails early with an IOException if the parent directory is missing and cannot be
		// created.
		if (!directory.exists() && !directory.mkdirs()) {
			throw new IOException("Path to file could not be created");
		}

		// MediaRecorder needs source, then output format, then encoder, all before prepare;
		// another order throws IllegalStateException.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// Sampling and bit rate are set only above API level 7.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			recorder.setAudioSamplingRate(SAMPLE_RATE_IN_HZ);
			recorder.setAudioEncodingBitRate(SAMPLE_BIT_RATE);
		}
		recorder.setOutputFile(path);
		recorder.prepare();
		recorder.start();
	}

	/**
	 * Stops recording and releases the recorder.
	 * 
	 * @throws IOException
	 */
	public void stop() throws IOException {
		recorder.stop();
		// After release, this final recorder cannot be reused; recording again needs a new
		// AudioRecorder.
		recorder.release();
	}

	/**
	 * Gets the amplitude of the current sample.
	 * 
	 * @return the amplitude
	 */
	public double getAmplitude() {
		// getMaxAmplitude gives the peak since the previous call, so polling frequency shapes the
		// values.
		return (recorder != null) ? (recorder.getMaxAmplitude()) : 0;
	}
}
