// Stand-in for the Ximalaya open SDK play list control: only its play modes are used.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {

    public enum PlayMode {
        PLAY_MODEL_LIST
    }
}
