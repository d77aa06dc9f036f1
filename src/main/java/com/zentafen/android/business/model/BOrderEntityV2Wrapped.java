/*
 * Holds two order lists, unfinished and untreated, as one serializable unit. Both start empty
 * rather than null.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BOrderEntityV2Wrapped implements Serializable {
    private static final long serialVersionUID = 3832043357524704602L;
    public ArrayList<BOrderEntity> entityList_unfinished = new ArrayList<BOrderEntity>();
    public ArrayList<BOrderEntity> entityList_untreated = new ArrayList<BOrderEntity>();
}
