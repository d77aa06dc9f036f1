package com.zentafen.android.apilib.entity.media;

import java.io.Serializable;

/**
 * The coins the user owns.
 */
public class MyCoinBean implements Serializable {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
