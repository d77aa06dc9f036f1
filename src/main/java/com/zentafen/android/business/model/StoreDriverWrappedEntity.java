/*
 * Keeps a list of collected drivers and matches them by driver id, comparing each entity's int id,
 * turned into decimal text, with the given string. Add and remove both scan the public driverList
 * from the start.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreDriverWrappedEntity implements Serializable{

    private static final long serialVersionUID = 8392133216298249091L;

    /**
     * Returns true when the id is already present, in which case nothing is added, and false when
     * a new entity was appended; for example, "7" matches an entity whose id is 7.
     */
    public boolean saveCollectDriver(String driverId, DriverInfo info, String city) {
        boolean result;
        boolean isAdd = true;
        for (StoreDriverEntity entity : driverList) {
            if ((entity.getDirverId() + "").equals(driverId)) {
                isAdd = false;
                break;
            }
        }
        result = isAdd ? false : true;
        if (isAdd) {
            driverList.add(new StoreDriverEntity(driverId, city, info));
        }
        return result;
    }

    /**
     * Returns the result of remove when a match exists, and true when no entry matches.
     */
    public boolean removeCollectDriver(String driverId) {
        boolean remove = true;

        for (StoreDriverEntity entity : driverList) {
            if ((entity.getDirverId() + "").equals(driverId)) {
                // Returning right after remove stops the for-each before it would touch the
                // changed list again.
                return driverList.remove(entity);
            }
        }
        return remove;
    }

    public ArrayList<StoreDriverEntity> driverList = new ArrayList<>();
}
