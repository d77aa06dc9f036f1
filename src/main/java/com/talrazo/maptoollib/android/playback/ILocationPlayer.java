package com.talrazo.maptoollib.android.playback;

import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.LocReader;

import java.io.File;
import java.io.InputStream;

/**
 * The STATUS_ values are the codes passed to onPlayBackStatusChanged.
 */
public interface ILocationPlayer {
    public static final int STATUS_INIT = 0, STATUS_STARTED = 1, STATUS_FINISHED = 2;

    interface PlayBackStatusListener {
        void onPlayBackStatusChanged(int status);
        void onLocationPlayback(MyLocation location);
    }

    void destroy();

    void setPlayBackStatusListener(PlayBackStatusListener l);

    boolean setSource(File locVdataFile, LocReader.FORMAT format);

    boolean setSource(InputStream locVdataInputStream, LocReader.FORMAT format);

    /**
     * startIndex is a position in the loaded location list.
     */
    boolean start(int startIndex);

    void pause();

    void resume();

    void onLocationPlayback(MyLocation location);
}
