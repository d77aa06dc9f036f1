package com.zentafen.android.apilib.entity.user;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Answer of asking for a voice code: how many more may be asked for today.
 */
public class UserVoiceValidateCodeResultBean implements Serializable {
    @SerializedName("left_count")
    private int leftCount;

    public int getLeftCount() {
        return leftCount;
    }
}
