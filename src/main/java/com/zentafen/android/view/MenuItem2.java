package com.zentafen.android.view;

/**
 * One entry of the product menu: its title and icons, whether it is selected, and for configured
 * menus its id, icon url, position and page url.
 */
public class MenuItem2 {

    public final String title;
    public final int iconRes;
    public final int selectedIconRes;
    public final boolean selected;
    public final boolean first;
    public final int id;
    public final String iconUrl;
    public final int sortOrder;
    public final String url;

    public MenuItem2(String title, int iconRes, int selectedIconRes, boolean selected, boolean first, int id) {
        this(title, iconRes, selectedIconRes, selected, first, id, null, 0, null);
    }

    public MenuItem2(String title, int iconRes, int selectedIconRes, boolean selected, boolean first, int id,
                     String iconUrl, int sortOrder, String url) {
        this.title = title;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.selected = selected;
        this.first = first;
        this.id = id;
        this.iconUrl = iconUrl;
        this.sortOrder = sortOrder;
        this.url = url;
    }
}
