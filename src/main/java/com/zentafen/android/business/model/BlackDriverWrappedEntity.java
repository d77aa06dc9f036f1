/*
 * Wraps a serializable list of driver entries; the list starts empty, never null.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BlackDriverWrappedEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<StoreDriverEntity> driverList = new ArrayList<StoreDriverEntity>();

}
