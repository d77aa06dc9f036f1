/*
 * Read-only view of one ride preference: a key, a display name, an icon url for the normal and one
 * for the picked state, and the picked flag held as an int.
 */
package com.zentafen.android.business.model;

/**
 * One ride preference the user can pick; selected is 1 when picked.
 */
public class FavouriteItem {

    private String key;
    private String name;
    private String iconUrl;
    private String selectedIconUrl;
    private int selected;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public int getSelected() {
        return selected;
    }
}
