package com.zentafen.android.business.computecost;

import java.io.Serializable;

/**
 * One line of a fare: its name, its value as shown and a description.
 */
public class FareItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String value;
    public String description;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
