package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.apilib.entity.user.entity.BlackDriverEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's blocked drivers and their total count.
 */
public class BlackDriverListBean implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    private List<BlackDriverEntity> list;

    public List<BlackDriverEntity> getList() {
        return list;
    }
}
