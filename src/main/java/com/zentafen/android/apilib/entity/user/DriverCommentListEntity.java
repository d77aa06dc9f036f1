package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.apilib.entity.user.entity.DriverCommentEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One page of a driver's comments and their total count.
 */
public class DriverCommentListEntity implements Serializable {
    public int count;

    public List<DriverCommentEntity> list;
}
