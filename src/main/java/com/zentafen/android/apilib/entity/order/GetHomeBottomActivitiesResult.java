/*
 * Wraps a map from a key to a list of bottom activity entries. It offers lookup by key, and its
 * equality depends only on that map.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;

public class GetHomeBottomActivitiesResult extends BaseResult<HashMap<String, ArrayList<HomeBottomActivitiesEntity>>> {

    /**
     * Returns null both when the map itself is absent and when the key is not in it.
     */
    public ArrayList<HomeBottomActivitiesEntity> getHomeBottomActivitiesEntities(String key) {
        if (getResult() == null) return null;
        return getResult().get(key);
    }

    /**
     * Equality and hash look only at getResult(); two null results count as equal and hash to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        GetHomeBottomActivitiesResult o = (GetHomeBottomActivitiesResult) obj;
        if (getResult() != null) return getResult().equals(o.getResult());
        return o.getResult() == null;
    }

    @Override
    public int hashCode() {
        return getResult() != null ? getResult().hashCode() : 0;
    }
}
