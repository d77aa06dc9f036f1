/*
 * Response model for a paged list of collected drivers: the public result field holds the count,
 * the offset and the CollectDriverEntity list.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;

import java.io.Serializable;
import java.util.List;

public class GetCollectDriverListResult extends BaseResult{
    public CollectDriverResult  result;
    public static class CollectDriverResult implements Serializable{
        public int count;
        public int offset;
        public List<CollectDriverEntity> list;

        public List<CollectDriverEntity> getList() {
            return list;
        }
        /**
         * Despite its name, this replaces only the list field; count and offset keep their values.
         */
        public void setResult(List<CollectDriverEntity> list){
            this.list = list;
        }
    }
}
