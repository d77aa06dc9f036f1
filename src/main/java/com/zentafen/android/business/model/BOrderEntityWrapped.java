/*
 * Wraps a single order list as a serializable unit; the list starts empty.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BOrderEntityWrapped implements Serializable {

    private static final long serialVersionUID = 383204335754608892L;

    public ArrayList<BOrderEntity> entityLists = new ArrayList<BOrderEntity>();


}
