package com.talrazo.maptoollib.android.playback;

import android.os.Handler;
import android.os.Looper;

import com.talrazo.maptoollib.assistants.os.BaseStateMachine;
import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.LocReader;
import com.talrazo.maptoollib.locRecorder.base.Interfaces.ILocReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Plays a loaded list of locations back on a Handler, spacing the points by their recorded time
 * gaps. Each point goes to the subclass hook onLocationPlayback and then to the listener. States
 * move unload → loaded → started ⇄ paused. Started, paused and ended can each return to loaded
 * through setSource.
 */
public abstract class HandlerLocationPlayer extends BaseStateMachine implements ILocationPlayer {
    private static final int STATE_UNLOAD = 0;
    private static final int STATE_LOADED = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_ENDED = 4;
    /**
     * The array order must match the STATE_ constants, because every lookup is STATES[STATE_X].
     */
    private static final State[] STATES = {
            new State("unload", STATE_UNLOAD),
            new State("loaded", STATE_LOADED),
            new State("started", STATE_STARTED),
            new State("paused", STATE_PAUSED),
            new State("ended", STATE_ENDED)
    };

    private Handler mHandler = null;
    private ILocReader mLocReader = null;
    private List<MyLocation> mLocationList = null;
    /**
     * Index of the next point to emit; it is only written while mTaskLock is held.
     */
    private volatile int mPlaybackIndex = 0;
    private final Object mTaskLock = new Object();
    private State mCurrentState = STATES[STATE_UNLOAD];
    private PlayBackStatusListener mListener = null;

    /**
     * Each run emits one point and reposts itself for the next, so at most one run is pending at a
     * time. An empty list never reaches this, because start() rejects every index.
     */
    private Runnable mPlayBackRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (mTaskLock) {
                List<MyLocation> list = mLocationList;
                Handler handler = mHandler;
                if (list != null && handler != null) {
                    int max = list.size();
                    // Normal case
                    if (mPlaybackIndex <= max - 2) {
                        MyLocation next = list.get(mPlaybackIndex);
                        MyLocation nextnext = list.get(mPlaybackIndex + 1);
                        onLocationPlaybackInternal(next);
                        mPlaybackIndex++;
                        // For recorded times 1000 and 1500 the next run comes 500 ms later.
                        // Handler treats a negative gap as zero, so out-of-order times play back
                        // at once.
                        handler.postDelayed(this, nextnext.getTime() - next.getTime());
                    }
                    // End case
                    else if (mPlaybackIndex == max - 1) {
                        MyLocation last = list.get(mPlaybackIndex);
                        onLocationPlaybackInternal(last);
                        // Ended is set here directly, not through the transition check; from
                        // ended, only a new setSource is accepted.
                        mCurrentState = STATES[STATE_ENDED];
                        if (mListener != null) {
                            mListener.onPlayBackStatusChanged(STATUS_FINISHED);
                        }
                    }
                }
            }
        }
    };

    /**
     * With a null looper, playback and listener callbacks run on the main thread.
     */
    public HandlerLocationPlayer(final Looper looper) {
        Looper handlerLooper = looper != null ? looper : Looper.getMainLooper();
        mHandler = new Handler(handlerLooper);
        initStateMachine();
    }

    @Override
    public void setPlayBackStatusListener(PlayBackStatusListener l) {
        this.mListener = l;
    }

    @Override
    public boolean setSource(File locVdataFile, LocReader.FORMAT format) {
        try {
            // Accepted only if the state machine allows a move to loaded from the current state.
            if (isStateTransferValid(mCurrentState, STATES[STATE_LOADED])) {
                Handler handler = mHandler;
                if (handler != null) {
                    synchronized (mTaskLock) {
                        // Cancels any pending run, because the runnable reads mLocationList on
                        // each run and would otherwise keep playing the new list.
                        handler.removeCallbacks(mPlayBackRunnable);
                    }
                }

                if (mLocReader != null) {
                    mLocReader.destroy();
                }

                mLocReader = LocReader.getInstance(format, locVdataFile);
                mLocationList = mLocReader.readAll();

                mCurrentState = STATES[STATE_LOADED];
                if (mListener != null) {
                    mListener.onPlayBackStatusChanged(STATUS_INIT);
                }

                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setSource(InputStream locVdataInputStream, LocReader.FORMAT format) {
        try {
            if (isStateTransferValid(mCurrentState, STATES[STATE_LOADED])) {
                Handler handler = mHandler;
                if (handler != null) {
                    synchronized (mTaskLock) {
                        handler.removeCallbacks(mPlayBackRunnable);
                    }
                }

                if (mLocReader != null) {
                    mLocReader.destroy();
                }

                mLocReader = LocReader.getInstance(format, locVdataInputStream);
                mLocationList = mLocReader.readAll();

                mCurrentState = STATES[STATE_LOADED];
                if (mListener != null) {
                    mListener.onPlayBackStatusChanged(STATUS_INIT);
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean start(int startIndex) {
        boolean successful = false;
        if (isStateTransferValid(mCurrentState, STATES[STATE_STARTED])) {
            List<MyLocation> list = mLocationList;
            Handler handler = mHandler;
            if (list != null && handler != null && startIndex >= 0 && startIndex < list.size()) {
                synchronized (mTaskLock) {
                    mPlaybackIndex = startIndex;
                    handler.removeCallbacks(mPlayBackRunnable);
                    mCurrentState = STATES[STATE_STARTED];
                    handler.post(mPlayBackRunnable);
                    if (mListener != null) {
                        mListener.onPlayBackStatusChanged(STATUS_STARTED);
                    }
                }
                successful = true;
            }
        }
        return successful;
    }

    @Override
    public void pause() {
        if (isStateTransferValid(mCurrentState, STATES[STATE_PAUSED])) {
            List<MyLocation> list = mLocationList;
            Handler handler = mHandler;
            if (list != null && handler != null) {
                synchronized (mTaskLock) {
                    handler.removeCallbacks(mPlayBackRunnable);
                    mCurrentState = STATES[STATE_PAUSED];
                }
            }
        }
    }

    @Override
    public void resume() {
        if (mCurrentState == STATES[STATE_PAUSED]
                && isStateTransferValid(mCurrentState, STATES[STATE_STARTED])) {
            List<MyLocation> list = mLocationList;
            Handler handler = mHandler;
            if (list != null && handler != null) {
                synchronized (mTaskLock) {
                    handler.removeCallbacks(mPlayBackRunnable);
                    mCurrentState = STATES[STATE_STARTED];
                    handler.post(mPlayBackRunnable);
                }
            }
        }
    }

    @Override
    public void destroy() {
        Handler handler = mHandler;
        if (handler != null) {
            synchronized (mTaskLock) {
                handler.removeCallbacks(mPlayBackRunnable);
            }
        }

        ILocReader reader = mLocReader;
        if (reader != null) {
            try {
                reader.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initStateMachine() {
        // Every move the public methods request must be joined here. Started → ended is not
        // joined, because the runnable sets ended directly.
        joinStates(STATES[STATE_UNLOAD], STATES[STATE_LOADED]);
        joinStates(STATES[STATE_LOADED], STATES[STATE_STARTED]);
        joinStates(STATES[STATE_STARTED], STATES[STATE_PAUSED]);
        joinStates(STATES[STATE_PAUSED], STATES[STATE_STARTED]);

        // reload source will clear playback status
        joinStates(STATES[STATE_UNLOAD], STATES[STATE_LOADED]);
        joinStates(STATES[STATE_STARTED], STATES[STATE_LOADED]);
        joinStates(STATES[STATE_PAUSED], STATES[STATE_LOADED]);
        joinStates(STATES[STATE_ENDED], STATES[STATE_LOADED]);
    }

    @Override
    public State[] initStates() {
        return STATES;
    }

    /**
     * Called with mTaskLock held, on the handler's thread; the subclass hook runs before the
     * listener.
     */
    private void onLocationPlaybackInternal(MyLocation location) {
        onLocationPlayback(location);
        PlayBackStatusListener listener = mListener;
        if (listener != null) {
            listener.onLocationPlayback(location);
        }
    }
}
