// Stand-in for the Ximalaya open SDK player manager. The app plays its audio through its own media
// player; from this one it only needs the connection to the player service, which is made here at
// once (reported on the main thread), and the play mode setting. No audio is played.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;

public class XmPlayerManager {

    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IConnectListener> connectListeners = new ArrayList<IConnectListener>();
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /** Starts the player service, shown by the given notification. */
    public void init(int notificationId, Notification notification) {
    }

    /** The listener hears, on the main thread, that the player service is connected. */
    public void addOnConnectedListerner(final IConnectListener listener) {
        connectListeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectListeners.contains(listener)) {
                    listener.onConnected();
                }
            }
        });
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    public interface IConnectListener {

        void onConnected();
    }
}
