/*
 * Holds one page of CollectDriverEntity items with its count and offset, all as public fields.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;

import java.io.Serializable;
import java.util.List;

public class CollectDriverBean implements Serializable {

    public int count;// 返回条数
    public int offset;// 偏移量
    public List<CollectDriverEntity> list;

    public List<CollectDriverEntity> getList() {
        return list;
    }

    /**
     * Despite its name it replaces list, the same field getList returns.
     */
    public void setResult(List<CollectDriverEntity> list) {
        this.list = list;
    }

}
