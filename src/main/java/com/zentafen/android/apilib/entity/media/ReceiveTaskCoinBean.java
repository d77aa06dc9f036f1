package com.zentafen.android.apilib.entity.media;

import java.io.Serializable;

/**
 * Answer of collecting a task's coins; status "1" means collected, msg says why not.
 */
public class ReceiveTaskCoinBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }
}
