package com.zentafen.android.apilib.entity.media;

import java.io.Serializable;

/**
 * Answer of opening a red envelope: its status and the lucky number drawn.
 */
public class ReceiveRedEnvelopeBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    private String luckNum;

    public String getLuckNum() {
        return luckNum;
    }
}
